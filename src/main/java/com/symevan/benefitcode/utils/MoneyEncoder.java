package com.symevan.benefitcode.utils;

import java.io.UnsupportedEncodingException;

public class MoneyEncoder {
    /**
     * Returns false unless the string starts with "￥". Only the integer part before the first "."
     * is checked, never the decimals. A null argument throws NullPointerException.
     */
    public static boolean IsEncoded(String paramString)
    {
	        int yuanidx = 0;
	        if(paramString.indexOf("￥") == 0) {
	        	//有小数点情况
	        	yuanidx = paramString.indexOf(".");
	        	String intSt = "";
	        	if(yuanidx == -1) {
	        		intSt = paramString.substring(1,paramString.length());
	        	} else{
	        		intSt = paramString.substring(1,yuanidx);}

	        	 int f = 0;  //index counter
	        	 // Commas are expected at every fourth position counted from the right end, as in
	        	 // "1,234,567", and every other character must be a digit. The last rest characters
	        	 // are digits. An empty integer part runs neither loop and passes.
	        	 int rest = intSt.length()%3;  //整数部分长度除以3的余数
	        	 
	        	 // 前n位判断：从右数每第四位应为逗号，其余为数字
	        	 for( f = 0; f < intSt.length()-rest;f++){ 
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
	 * Every character outside ASCII takes two or more bytes in UTF-8, so any such character, "￥"
	 * included, makes the counts differ.
	 */
	public static boolean isCN(String paramString) {
		boolean result = false;

		try {
			// 获得byte[]形式的编码
			byte[] bytes = paramString.getBytes("UTF-8");
			// 如果byte.length大于字符串的长度，说明包含双字节字符
			if (bytes.length != paramString.length()) {
				result = true;
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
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
		// The input is an amount in hundredths, and its last two digits become the decimals.
		// "12345" becomes "123.45" and then "￥123.45", and "5" becomes "0.05" and then "￥0.05".
		// Null or empty gives "￥0.00".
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
	 * Removes "￥" and "," and then one ".", and left-pads with "0" to 12 characters. Longer
	 * results are returned unpadded. "￥1,234.56" becomes "000000123456". Digits are taken as they
	 * are, so the number of decimals is not normalised.
	 */
	public static String encodeToPost(String paramString) {
		String str1 = paramString;
		for (int i = str1.indexOf("￥"); i != -1; i = str1.indexOf("￥")) {
			String str2 = str1.substring(0, i);
			str1 = str2 + str1.substring(i + 1, str1.length());
		}
		for (int i = str1.indexOf(","); i != -1; i = str1.indexOf(",")) {
			String str2 = str1.substring(0, i);
			str1 = str2 + str1.substring(i + 1, str1.length());
		}
		for (int i = str1.indexOf("."); i != -1; i = str1.indexOf(",")) {
			String str2 = str1.substring(0, i);
			str1 = str2 + str1.substring(i + 1, str1.length());
		}
		// 左侧补0至12位
		String str2 = "";
		for (int i = str1.length(); i < 12; i++) {
			str2 = str2 + "0";
		}
		return str2 + str1;
	}
	
	/**
	 * Drops leading zeros from the padded form but always keeps at least 3 characters.
	 * "000000123456" becomes "123456" and "000000000005" becomes "005".
	 */
	public static String encodeForSwiper(String paramString) {
		String str = encodeToPost(paramString);
		int k = 0;
		
		for (int j =k+ str.length(); j> 3; j--) {
			String str3 = str.substring(0, 1);
			if ("0".equals(str3)) {
				str = str.substring(1, str.length());
			}
			else {
				break;
			}
		}
		return str;
		
	}

	/**
	 * Removes "￥" and "," and then leading zeros, but stops once a "0" sits right before the ".".
	 * "￥0.50" stays "0.50" and "007.5" becomes "7.5". A dotless all-zero string ends up empty.
	 */
	public static String CleanFormat(String paramString) {
		String str;
		int i;
		for (i = paramString.indexOf("￥"); i != -1; i = paramString.indexOf("￥")) {
			str = paramString.substring(0, i);
			paramString = str + paramString.substring(i + 1, paramString.length());
		}
		for (i = paramString.indexOf(","); i != -1; i = paramString.indexOf(",")) {
			str = paramString.substring(0, i);
			paramString = str + paramString.substring(i + 1, paramString.length());
		}

		i = paramString.indexOf("0");
		int j = paramString.indexOf(".");
		if (j != i+1) {
			while (i == 0) {
				paramString = paramString.substring(1, paramString.length());
				i = paramString.indexOf("0");
				j = paramString.indexOf(".");
				if (j == i+1) {
					break;
				}
			}
		}
		return paramString;
	}

	/**
	 * Removes "￥", "," and leading zeros, groups the integer digits in threes from the right and
	 * prefixes "￥". "1234567" becomes "￥1,234,567.00", "1234.5" becomes "￥1,234.50" and ".5"
	 * becomes "￥0.50".
	 */
	public static String EncodeFormat(String paramString) {
		String str1 = paramString;
		int i;
		for (i = str1.indexOf("￥"); i != -1; i = str1.indexOf("￥")) {
			String str2 = str1.substring(0, i);
			str1 = str2 + str1.substring(i + 1, str1.length());
		}
		for (i = str1.indexOf(","); i != -1; i = str1.indexOf(",")) {
			String str2 = str1.substring(0, i);
			str1 = str2 + str1.substring(i + 1, str1.length());
		}
		i = str1.indexOf("0");
		int j = str1.indexOf(".");
		if (j != -1) {
			if (j != i + 1) {
				while (i == 0) {
					str1 = str1.substring(1, str1.length());
					i = str1.indexOf("0");
					j = str1.indexOf(".");
					if (j == i + 1) {
						break;
					}
				}
			}
		} else {
			// The length check keeps one digit, so "000" becomes "0" and then "￥0.00".
			while (i == 0 && str1.length() > 1) {
				str1 = str1.substring(1, str1.length());
				i = str1.indexOf("0");
			}
		}
		String str3 = str1;
		int k = 0;

		if (str1.indexOf(".") == -1) {
			int m = str3.length();
			String str4 = "￥";
			str4 = str4 + str3.substring(k, m % 3);
			k = m % 3;
			int count = m / 3;
			for (int n = 0; n < count; n++) {
				// A comma comes before each full group, except before the first one when there is
				// no shorter leading group. This makes "123456" give "123,456" with no leading
				// comma.
				if (m % 3 != 0) {
					str4 = str4 + ",";
				} else if (n != 0) {
					str4 = str4 + ",";
				}
				str4 = str4 + str3.substring(k, k + 3);
				k += 3;
			}
			str1 = str4 + ".00";
		} else {
			int m = str1.indexOf(".");
			String str4 = "￥";
			str4 = str4 + str3.substring(k, m % 3);
			k = m % 3;
			int count = m / 3;
			for (int n = 0; n < count; n++) {
				if (m % 3 != 0) {
					str4 = str4 + ",";
				} else if (n != 0) {
					str4 = str4 + ",";
				}
				str4 = str4 + str3.substring(k, k + 3);
				k += 3;
			}
			str4 = str4 + str3.substring(m, str3.length());
			// A single decimal digit gets a trailing "0". Three or more decimals are kept as they
			// are, so "1.234" gives "￥1.234".
			if (str4.indexOf(".") == str4.length() - 2) {
				str4 = str4 + "0";
			}
			str1 = str4;
		}

		// A dot straight after "￥" means the integer part was empty, as with ".5".
		if (str1.indexOf(".") == 1) {
			str1 = str1.replace("￥", "￥0");
		}

		if (str1.indexOf(".") == str1.length() - 1) {
			str1 = str1 + "00";
		}
		return str1;
	}

}
