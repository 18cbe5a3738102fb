package com.symevan.toolboxlibrary;

/**
 * The library's string checks. isBlank is the app's own rule (com.symevan.benefitcode.utils.StringUtils),
 * inherited rather than written twice.
 */
public class StringUtils extends com.symevan.benefitcode.utils.StringUtils {

	/**
	 * False for null, "" and whitespace only, the same rule as isStringToNUll.
	 */
	public static boolean isNotEmptyOrNull(String input) {
		return isStringToNUll(input);
	}

	/**
	 * Two lower-case hex digits per byte, e.g. {0x0A, (byte) 0xFF} gives "0aff". Null gives null.
	 */
	public static String bytesToHexString(byte[] src) {
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : src) {
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}
}
