package com.symevan.benefitcode.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an XML reply: <response><application>NAME.Rsp</application><resultCode>0000</resultCode>
 * <resultMsg>text</resultMsg> and further fields</response>. Every child element of <response>
 * lands in getHashMap() by tag name; a repeated tag keeps its last text.
 */
public class XmlParser {

	private HashMap<String, String> hashMap = new HashMap<String, String>();

	/**
	 * Forgets the previous reply, so a failed parse leaves every value null.
	 */
	public void clear() {
		hashMap = new HashMap<String, String>();
	}

	/**
	 * Throws when the reply is not well-formed XML; what was read before stays cleared.
	 */
	public void parseResultXML(String xml) throws Exception {
		clear();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		NodeList children = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				hashMap.put(child.getNodeName(), child.getTextContent());
			}
		}
	}

	public String getResultCode() {
		return hashMap.get("resultCode");
	}

	public String getResultMsg() {
		return hashMap.get("resultMsg");
	}

	public String getApplication() {
		return hashMap.get("application");
	}

	public HashMap<String, String> getHashMap() {
		return hashMap;
	}
}
