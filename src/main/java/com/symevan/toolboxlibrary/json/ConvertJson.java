/*
 * Parses a JSON string into the requested NetData subclass through JsonPraser, and returns null if
 * parsing throws.
 */
package com.symevan.toolboxlibrary.json;

/**
 * 实现JSON转换为对象的工具类
 */
public class ConvertJson {

	/**
	 * 解析接受到的JSON数据
	 */
	public static NetData handleInput(String inputString, Class<? extends NetData> returnBeanType) {
		NetData ret = null;
		try {
			ret = JsonPraser.getInstance().get(inputString, returnBeanType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
