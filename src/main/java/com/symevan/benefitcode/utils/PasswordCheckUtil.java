package com.symevan.benefitcode.utils;

/**
 * Password strength as the reset screen shows it.
 */
public class PasswordCheckUtil {

	/**
	 * How many kinds of character the password holds, 0 to 3: digits, letters, and anything else
	 * (symbols). "abc" gives 1, "abc123" 2, "abc123!" 3, "" 0.
	 */
	public static int NewCheckPassword(String password) {
		int level = 0;
		if (password.matches(".*[0-9].*")) {
			level++;
		}
		if (password.matches(".*[a-zA-Z].*")) {
			level++;
		}
		if (password.matches(".*[^0-9a-zA-Z].*")) {
			level++;
		}
		return level;
	}
}
