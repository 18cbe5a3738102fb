package com.symevan.benefitcode.xml;

import android.content.Context;

import com.symevan.benefitcode.json.JsonPackager;
import com.symevan.benefitcode.net.BasePackager;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds the XML request body: "requestXml=" + <?xml ...?><request> with one element per field
 * </request>. The fields and the sign are exactly those JsonPackager sends for the same
 * parameters (it is asked for them), written as XML-escaped elements, application first.
 */
public class XmlPackager extends BasePackager {
	private static final String PREFIX = "requestXml=";
	private static XmlPackager instance = null;
	private static Context context;

	private XmlPackager() {
	}

	/**
	 * Like JsonPackager, each call replaces the static context.
	 */
	public static XmlPackager getInstance(Context mcontext) {
		context = mcontext;
		if (instance == null) {
			instance = new XmlPackager();
		}
		return instance;
	}

	/**
	 * Returns null when the fields cannot be packed, as JsonPackager does.
	 */
	@Override
	public String packageData(String doAction) {
		JsonPackager json = JsonPackager.getInstance(context);
		json.clear();
		json.addParamList(paramsList);
		String packed = json.packageData(doAction);
		if (packed == null) {
			return null;
		}
		try {
			JSONObject fields = new JSONObject(packed.substring(PREFIX.length()));
			StringBuilder xml = new StringBuilder(PREFIX + "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request>");
			element(xml, "application", fields.getString("application"));
			Iterator<String> keys = fields.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (!"application".equals(key)) {
					element(xml, key, fields.getString(key));
				}
			}
			return xml.append("</request>").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void element(StringBuilder xml, String name, String value) {
		xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
