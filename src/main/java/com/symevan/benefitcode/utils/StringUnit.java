package com.symevan.benefitcode.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display and input rules for the values the server sends and the user types. Amounts are yuan
 * with up to two decimals, e.g. "1234.5".
 */
public class StringUnit {

	/** Shown where a colour the server should send is missing. */
	public static final String DEFAULT_COLOR = "#999999";

	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK_CODES = "10X98765432";

	private static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** null gives "", anything else is returned as it is. */
	public static String checknull(String str) {
		return str == null ? "" : str;
	}

	/** null or "" gives "0". */
	public static String checkZero(String str) {
		return isEmpty(str) ? "0" : str;
	}

	/** null or "" gives DEFAULT_COLOR, so Color.parseColor always gets a colour. */
	public static String checkColorNull(String str) {
		return isEmpty(str) ? DEFAULT_COLOR : str;
	}

	/** The same rule as StringUtils.isStringToNUll: false for null, "" and blanks only. */
	public static boolean checkStrValid(String str) {
		return StringUtils.isStringToNUll(str);
	}

	/** Eleven digits starting with 1 (the field's text as it is typed). */
	public static boolean checkPhoneNumValid(CharSequence phone) {
		return phone != null && phone.toString().matches("1\\d{10}");
	}

	/** Digits only, at least one. */
	public static boolean isNumeric(String str) {
		return str != null && str.matches("\\d+");
	}

	/**
	 * An amount cut (not rounded) to two decimals for display, with unit appended: "1234.5" gives
	 * "1234.50", "12.349" gives "12.34", "1,234" gives "1234.00", null or "" gives "0.00". Text
	 * that is not a number is returned unchanged.
	 */
	public static String subStringToShow(String amount, String unit) {
		BigDecimal value = toDecimal(isEmpty(amount) ? "0" : amount);
		String shown = value == null ? amount : value.setScale(2, RoundingMode.DOWN).toPlainString();
		return shown + checknull(unit);
	}

	/**
	 * An amount in fen (cents) as a whole number, so shares of amounts keep both decimals:
	 * "1,234.56" gives 123456; null or text that is not a number gives 0.
	 */
	public static long stringTolong(String amount) {
		BigDecimal value = toDecimal(amount);
		return value == null ? 0L : value.movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
	}

	/**
	 * value's share of total (both as stringTolong reads them) times percent: "25" of 100 yuan
	 * (10000 fen) with 100.0 gives 25.0f. A total of 0 or less gives 0.
	 */
	public static float getFloatEntry(String value, long total, double percent) {
		if (total <= 0) {
			return 0f;
		}
		return (float) (stringTolong(value) * percent / total);
	}

	private static BigDecimal toDecimal(String amount) {
		if (isEmpty(amount)) {
			return null;
		}
		try {
			return new BigDecimal(amount.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** str padded on the left with fill up to length: ("123", 7, "0") gives "0000123". */
	public static String fillNumZero(String str, int length, String fill) {
		StringBuilder sb = new StringBuilder(checknull(str));
		while (sb.length() < length) {
			sb.insert(0, fill);
		}
		return sb.toString();
	}

	/**
	 * The server's digits as a date: "20190515" gives "2019-05-15", "201905151430" gives
	 * "2019-05-15 14:30", "20190515143005" gives "2019-05-15 14:30:05"; other text is returned as
	 * it is (null as "").
	 */
	public static String timeToShow(String time) {
		if (time == null || !time.matches("\\d{8}|\\d{12}|\\d{14}")) {
			return checknull(time);
		}
		String shown = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
		if (time.length() >= 12) {
			shown += " " + time.substring(8, 10) + ":" + time.substring(10, 12);
		}
		if (time.length() == 14) {
			shown += ":" + time.substring(12, 14);
		}
		return shown;
	}

	/** All but the last character hidden: "张三" gives "*三"; null or "" gives null. */
	public static String realNameJiaMi(String name) {
		if (isEmpty(name)) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < name.length(); i++) {
			sb.append('*');
		}
		return name.length() == 1 ? "*" : sb + name.substring(name.length() - 1);
	}

	/** The middle four digits of a mobile number hidden: "13812345678" gives "138****5678". */
	public static String phoneJiaMi(String phone) {
		if (phone == null || phone.length() != 11) {
			return checknull(phone);
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * A terminal number with its middle hidden, first and last four kept: "123456789012345" gives
	 * "1234****2345"; eight characters or fewer are shown whole; null or "" gives defaultStr.
	 */
	public static String encryptTermId(String termId, String defaultStr) {
		if (isEmpty(termId)) {
			return defaultStr;
		}
		if (termId.length() <= 8) {
			return termId;
		}
		return termId.substring(0, 4) + "****" + termId.substring(termId.length() - 4);
	}

	/** "13812345678" shown as "138 1234 5678". */
	public static String addPhoneNumBlanks(String phone) {
		StringBuilder sb = new StringBuilder(checknull(phone));
		if (sb.length() > 7) {
			sb.insert(7, ' ');
		}
		if (sb.length() > 3) {
			sb.insert(3, ' ');
		}
		return sb.toString();
	}

	/**
	 * The 18-character resident ID: 17 digits and a check character. The check character is
	 * "10X98765432" at (sum of digit i times weight i) mod 11, weights 7 9 10 5 8 4 2 1 6 3 7 9 10 5
	 * 8 4 2; a lower-case x counts as X.
	 */
	public static boolean IDCardValidate(String id) {
		if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
	}
}
