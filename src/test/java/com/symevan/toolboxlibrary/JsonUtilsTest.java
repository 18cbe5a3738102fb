/*
 * Checks JsonUtils on org.json values: key lookups that fall back to a default, array removal and
 * filtering, type detection of raw text, and conversion of maps and row lists to JSON. It also
 * checks how ConvertJson handles malformed input.
 */
package com.symevan.toolboxlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.symevan.toolboxlibrary.json.ConvertJson;
import com.symevan.toolboxlibrary.json.NetData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilsTest {

    @Test
    public void lookupsDefaultOnlyForMissingKeys() throws Exception {
        JSONObject o = new JSONObject("{\"a\":\"x\",\"n\":5,\"b\":true}");
        assertEquals("x", JsonUtils.getValueFromJSONObject(o, "a"));
        // A number is returned as its text and a missing key gives an empty string. With a null
        // object, the explicit default is returned.
        assertEquals("5", JsonUtils.getValueFromJSONObject(o, "n"));
        assertEquals("", JsonUtils.getValueFromJSONObject(o, "missing"));
        assertEquals("d", JsonUtils.getValueFromJSONObject(null, "a", "d"));
        // A missing boolean reads as false, and the ignore-case lookup finds key a when asked for
        // A.
        assertFalse(JsonUtils.getBooleanValueFromJSONObject(o, "missing"));
        assertEquals("x", JsonUtils.getValueFromJSONObjectIgnoreCase(o, "A"));
    }

    @Test
    public void arrayEditsKeepTheOthersInOrder() throws Exception {
        JSONArray a = new JSONArray("[{\"f\":\"1\",\"n\":\"a\"},{\"f\":\"0\",\"n\":\"b\"},{\"f\":\"1\",\"n\":\"c\"}]");
        // Removing index 0 returns the other elements in their order. Index 4 lies past the three
        // elements and yields an empty array.
        assertEquals("[{\"f\":\"0\",\"n\":\"b\"},{\"f\":\"1\",\"n\":\"c\"}]", JsonUtils.remove(a, 0).toString());
        assertEquals(0, JsonUtils.remove(a, 4).length());
        // Matching objects are dropped, not kept: filtering on f equal to 1 leaves only the object
        // whose f is 0.
        JSONArray filtered = JsonUtils.filterByJsonArrayFieldValue(a, "f", "1");
        assertEquals("[{\"f\":\"0\",\"n\":\"b\"}]", filtered.toString());
    }

    @Test
    public void conversions() {
        assertEquals(JsonUtils.JSON_TYPE.JSON_TYPE_ARRAY, JsonUtils.getJSONType("[1]"));
        // This text differs from a valid object only by its leading whitespace, yet its type is
        // reported as an error.
        assertEquals(JsonUtils.JSON_TYPE.JSON_TYPE_ERROR, JsonUtils.getJSONType(" {}"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("k", 5);
        // Map values are written as strings, so 5 becomes "5", and an empty map gives {}.
        assertEquals("{\"k\":\"5\"}", JsonUtils.hashMapToJson(map));
        assertEquals("{}", JsonUtils.hashMapToJson(new HashMap()));
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        HashMap<String, String> row = new HashMap<>();
        row.put("k", "v");
        row.put("empty", "");
        rows.add(row);
        // The entry with an empty value is left out of the row's object.
        assertEquals("[{\"k\":\"v\"}]", JsonUtils.changeArrayDateToJson(rows).toString());
        // Malformed text converts to null rather than throwing.
        assertNull(ConvertJson.handleInput("{not json", NetData.class));
    }
}
