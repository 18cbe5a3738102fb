/*
 * Formats and parses yuan amounts held as strings. EncodeFormat is the core display formatter. It
 * strips "￥" and commas, trims leading zeros, groups the integer part in threes and prefixes "￥".
 * decodeFormat feeds it cent strings, and CleanFormat repeats its stripping steps without
 * regrouping. encodeToPost goes the other way, turning a display amount into a zero-padded digit
 * string that encodeForSwiper then trims. IsEncoded checks the display layout, and isCN is a
 * separate non-ASCII test; every method is static and no state is kept.
 */
package com.symevan.benefitcode.utils;

import java.io.UnsupportedEncodingException;

public class MoneyEncoder {
    /**
     * Returns true only when amount starts with "￥" and the text between the sign and the first
     * "." has a valid comma layout; the digits after the dot are not examined. A null amount
     * throws NullPointerException at the first indexOf.
     */
    public static boolean IsEncoded(String amount)
    {
	        int yuanidx = 0;
	        if(amount.indexOf("￥") == 0) {
	        	//有小数点情况
	        	yuanidx = amount.indexOf(".");
	        	String intSt = "";
	        	if(yuanidx == -1) {
	        		intSt = amount.substring(1,amount.length());
	        	} else{
	        		intSt = amount.substring(1,yuanidx);}

	        	 int f = 0;  //index counter
	        	 // Commas are expected at every fourth position counted from the right end, as in
	        	 // "1,234,567", and every other character must be a digit. The last rest characters
	        	 // are digits. An empty integer part runs neither loop and passes.
	        	 int rest = intSt.length()%3;  //整数部分长度除以3的余数
	        	 
	        	 // 前n位判断：从右数每第四位应为逗号，其余为数字
	        	 for( f = 0; f < intSt.length()-rest;f++){ 
	        		 // For "1,234" the length is 5 and rest is 2. Index 0 is '1', index 1 has 5 -
	        		 // 1 = 4 characters from itself to the end so it must be ',', index 2 must be
	        		 // a digit, and the second loop checks "34".
	        		 char mx = intSt.charAt(f);
	        		 if(f==0){  
	        			 //首位
	        			 if(mx < '0' || mx > '9'){
	        				 return false;
	        			 }
	        		 } else if((intSt.length()-f)%4 != 0) {
	        			 //非逗号位置
	        			 if(mx < '0' || mx > '9'){
	        				  return false;
	        			 }
		        	 } else {
		        		//逗号位置， 不是逗号
		        		 if(mx != ','){
		        			 return false;
		        		 }}
	        	 }
	        	 //后n位 判断是否为数字
	        	for(; f < intSt.length();f++){
	        		char mx = intSt.charAt(f);
	        		 if(mx < '0' || mx > '9'){
	        			 // 非数字
	        			 return false;
	        		 }}

	        	//判断成功
	        	 return true;
	        
	        } else{ 
	        	return false; } 


	}
	/**
	 * Compares the UTF-8 byte count with the char count, so any character outside ASCII, not only
	 * Chinese, gives true, and empty text gives false. Every Java platform must support UTF-8, so
	 * the catch branch is not reached in practice.
	 */
	public static boolean isCN(String text) {
		boolean result = false;

		try {
			// 获得byte[]形式的编码
			byte[] bytes = text.getBytes("UTF-8");
			// 如果byte.length大于字符串的长度，说明包含双字节字符
			if (bytes.length != text.length()) {
				result = true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 金额转换方法
	 * 
	 * @param money
	 *            金额字符串
	 * @return 格式化后的金额字符串
	 */
	public static  String decodeFormat(String money) {
		// money is read as a whole number of fen: the last two characters become the fraction, and
		// shorter input is zero-padded. So "5" becomes "0.05" and "12345" becomes "123.45", which
		// EncodeFormat turns into "￥123.45"; null or empty ends as "￥0.00".
		if (money == null || "".equals(money)) {
			money = "0.00";
		} else {
			if (money.length() == 0) {
				money = "0.00";
			} else if (money.length() == 1) {
				String money2 = "0.0";
				money = money2 + money;
			} else if (money.length() == 2) {
				String money2 = "0.";
				money = money2 + money;
			} else {
				String money2 = "";
				money2 = money.substring(0, money.length() - 2);
				money2 = money2 + ".";
				money2 = money2
						+ money.substring(money.length() - 2, money.length());
				money = money2;
			}
		}
		money = EncodeFormat(money);
		return money;
	}

	/**
	 * Strips "￥", commas and the decimal point, then left-pads with zeros to 12 characters:
	 * "￥1,234.56" becomes "123456" and then "000000123456". Longer results are returned neither
	 * padded nor cut.
	 */
	public static String encodeToPost(String amount) {
		String money = amount;
		for (int i = money.indexOf("￥"); i != -1; i = money.indexOf("￥")) {
			String head = money.substring(0, i);
			money = head + money.substring(i + 1, money.length());
		}
		for (int i = money.indexOf(","); i != -1; i = money.indexOf(",")) {
			String head = money.substring(0, i);
			money = head + money.substring(i + 1, money.length());
		}
		for (int i = money.indexOf("."); i != -1; i = money.indexOf(",")) {
			String head = money.substring(0, i);
			money = head + money.substring(i + 1, money.length());
		}
		// 左侧补0至12位
		String zeros = "";
		for (int i = money.length(); i < 12; i++) {
			zeros = zeros + "0";
		}
		return zeros + money;
	}
	
	/**
	 * j starts at the string length and falls by one with each removed leading zero, so at most
	 * enough zeros go to leave three characters. "000000000005" becomes "005" and "000000123456"
	 * becomes "123456".
	 */
	public static String encodeForSwiper(String amount) {
		String str = encodeToPost(amount);
		int k = 0;
		
		for (int j =k+ str.length(); j> 3; j--) {
			String first = str.substring(0, 1);
			if ("0".equals(first)) {
				str = str.substring(1, str.length());
			}
			else {
				break;
			}
		}
		return str;
		
	}

	/**
	 * Removes "￥", commas and leading zeros but keeps a zero that sits right before the first dot,
	 * without regrouping: "￥0,012.50" becomes "12.50" and "￥0.50" stays "0.50".
	 */
	public static String CleanFormat(String amount) {
		String head;
		int i;
		for (i = amount.indexOf("￥"); i != -1; i = amount.indexOf("￥")) {
			head = amount.substring(0, i);
			amount = head + amount.substring(i + 1, amount.length());
		}
		for (i = amount.indexOf(","); i != -1; i = amount.indexOf(",")) {
			head = amount.substring(0, i);
			amount = head + amount.substring(i + 1, amount.length());
		}

		i = amount.indexOf("0");
		int j = amount.indexOf(".");
		if (j != i+1) {
			while (i == 0) {
				amount = amount.substring(1, amount.length());
				i = amount.indexOf("0");
				j = amount.indexOf(".");
				if (j == i+1) {
					break;
				}
			}
		}
		return amount;
	}

	/**
	 * Output is "￥", the integer part grouped in threes, then the fraction. A missing fraction
	 * becomes ".00", a one-digit fraction gets a trailing "0", a trailing dot gets "00", and three
	 * or more fraction digits are kept as they are.
	 */
	public static String EncodeFormat(String amount) {
		String money = amount;
		int i;
		for (i = money.indexOf("￥"); i != -1; i = money.indexOf("￥")) {
			String head = money.substring(0, i);
			money = head + money.substring(i + 1, money.length());
		}
		for (i = money.indexOf(","); i != -1; i = money.indexOf(",")) {
			String head = money.substring(0, i);
			money = head + money.substring(i + 1, money.length());
		}
		i = money.indexOf("0");
		int j = money.indexOf(".");
		if (j != -1) {
			if (j != i + 1) {
				while (i == 0) {
					money = money.substring(1, money.length());
					i = money.indexOf("0");
					j = money.indexOf(".");
					if (j == i + 1) {
						break;
					}
				}
			}
		} else {
			// Without a dot one character always stays, so "000" becomes "0" and "0070" becomes
			// "70".
			while (i == 0 && money.length() > 1) {
				money = money.substring(1, money.length());
				i = money.indexOf("0");
			}
		}
		String digits = money;
		int k = 0;

		if (money.indexOf(".") == -1) {
			int m = digits.length();
			String grouped = "￥";
			// The first group holds m % 3 characters and may be empty. A comma precedes each full
			// group except the first when m is a multiple of three, since nothing then comes
			// before it. For "1234567", m is 7, giving "￥1", ",234", ",567" and ".00".
			grouped = grouped + digits.substring(k, m % 3);
			k = m % 3;
			int count = m / 3;
			for (int n = 0; n < count; n++) {
				if (m % 3 != 0) {
					grouped = grouped + ",";
				} else if (n != 0) {
					grouped = grouped + ",";
				}
				grouped = grouped + digits.substring(k, k + 3);
				k += 3;
			}
			money = grouped + ".00";
		} else {
			int m = money.indexOf(".");
			String grouped = "￥";
			grouped = grouped + digits.substring(k, m % 3);
			k = m % 3;
			int count = m / 3;
			for (int n = 0; n < count; n++) {
				if (m % 3 != 0) {
					grouped = grouped + ",";
				} else if (n != 0) {
					grouped = grouped + ",";
				}
				grouped = grouped + digits.substring(k, k + 3);
				k += 3;
			}
			grouped = grouped + digits.substring(m, digits.length());
			if (grouped.indexOf(".") == grouped.length() - 2) {
				grouped = grouped + "0";
			}
			money = grouped;
		}

		// A dot at index 1 means the integer part was empty, so ".5", which reaches this point as
		// "￥.50", becomes "￥0.50".
		if (money.indexOf(".") == 1) {
			money = money.replace("￥", "￥0");
		}

		if (money.indexOf(".") == money.length() - 1) {
			money = money + "00";
		}
		return money;
	}

}
