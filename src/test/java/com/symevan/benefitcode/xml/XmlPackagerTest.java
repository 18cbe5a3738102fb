/*
 * Checks that XmlPackager and XmlParser agree with each other. A request that RequestUtils builds
 * with the XML packager is parsed back to the same application name and field values. Its field
 * names must also match those of the same request built with JsonPackager. Replies are parsed into
 * a result code, a message, an application name and a map of fields, and a truncated reply must
 * throw.
 */
package com.symevan.benefitcode.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.symevan.benefitcode.json.JsonPackager;
import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.net.RequestUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlPackagerTest {

    /** The XML request carries the JSON request's fields, escaped, and reads back unchanged. */
    @Test
    public void packedRequestReadsBack() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // The second value contains &, < and >, so that escaping is exercised.
        Param[] params = {new Param("mobileNo", "13812345678"), new Param("appType", "a&b<c>")};
        // Both packagers return a string prefixed with requestXml=, and the prefix is stripped
        // before parsing.
        String xml = RequestUtils.getInstance(c).sendRequestToServer("GetMobileMac", XmlPackager.getInstance(c), params);
        // The request names its application as the action name plus .Req.
        assertTrue(xml, xml.startsWith("requestXml=<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>"
                + "<application>GetMobileMac.Req</application>"));
        assertTrue(xml, xml.contains("<appType>a&amp;b&lt;c&gt;</appType>"));

        XmlParser parser = new XmlParser();
        parser.parseResultXML(xml.substring("requestXml=".length()));
        assertEquals("GetMobileMac.Req", parser.getApplication());
        assertEquals("a&b<c>", parser.getHashMap().get("appType"));

        // The JSON request built from the same parameters serves as the reference. An equal field
        // count, together with every JSON key being present in the parsed XML, means both
        // packagers send the same field names.
        String json = RequestUtils.getInstance(c).sendRequestToServer("GetMobileMac", JsonPackager.getInstance(c), params);
        JSONObject fields = new JSONObject(json.substring("requestXml=".length()));
        assertEquals(fields.length(), parser.getHashMap().size());
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            assertTrue(parser.getHashMap().containsKey(keys.next()));
        }
    }

    @Test
    public void replyFieldsAndBrokenReply() throws Exception {
        XmlParser parser = new XmlParser();
        // The parser exposes the result code, message and application through their own getters,
        // and other elements such as mobileNo through the map.
        parser.parseResultXML("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><application>GetMobileMac.Rsp</application>"
                + "<resultCode>0000</resultCode><resultMsg>短信已发送</resultMsg><mobileNo>13812345678</mobileNo></response>");
        assertEquals("0000", parser.getResultCode());
        assertEquals("短信已发送", parser.getResultMsg());
        assertEquals("GetMobileMac.Rsp", parser.getApplication());
        assertEquals("13812345678", parser.getHashMap().get("mobileNo"));
        try {
            parser.parseResultXML("<response><resultCode>0000");
            fail();
        } catch (Exception expected) {
            // The failed parse leaves no result code behind, even though the parse before it had
            // set 0000.
            assertNull(parser.getResultCode());
        }
    }
}
