/*
 * Wraps BigDecimal arithmetic on decimal strings so amounts avoid floating-point error. Most
 * methods turn an empty operand into "0" before parsing. The String variants return toString of
 * the result, and the Decimal variants return the BigDecimal itself.
 */
package com.symevan.benefitcode.utils;

import java.math.BigDecimal;

public class Arith {    
	//默认除法运算精度    
	private static final int DEF_DIV_SCALE = 10;    
	     
	
	/**   
	* 提供精确的加法运算。   
	* @param v1 被加数   
	* @param v2 加数  
	* @return 两个参数的和 
	*/   
	public static String add (String v1, String v2) {  
		// Here neither operand is checked for an empty string before parsing.
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		return b1.add(b2).toString(); 
	}
	
	public static BigDecimal Decimaladd(String v1, String v2) {
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		return b1.add(b2);
}
	public static BigDecimal Decimalsub (String v1, String v2) {  
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		return b1.subtract(b2); 
	}  
	/**   
	* 提供精确的减法运算。   
	* @param v1 被减数   
	* @param v2 减数  
	* @return 两个参数的差   
	*/   
	public static String sub (String v1, String v2) { 
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		return b1.subtract(b2).toString(); 
	}  
	    
	/**   
	* 提供精确的乘法运算。   
	* @param v1 被乘数   
	* @param v2 乘数  
	* @return 两个参数的积  
	*/   
	public static String mul(String v1,String v2) {
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		return b1.multiply(b2).toString();
	}  
	public static BigDecimal Decimalmul(String v1,String v2) {
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		return b1.multiply(b2);
	}  
	/**  
	* 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指  
	* 定精度，以后的数字直接舍去。 
	* @param v1 被除数  
	* @param v2 除数 
	* @param scale 表示表示需要精确到小数点以后几位。 
	* @return 两个参数的商 
	*/   
	public static String div(String v1,String v2,int scale) throws IllegalAccessException {
		if("".equals(v1)){
			v1="0";
		}
		if("".equals(v2)){
			v2="0";
		}
		// Checked after the empty-string defaults, so a divisor of "" becomes zero and divide then
		// throws ArithmeticException.
		if(scale<0){
			throw new IllegalAccessException("精确度不能小于0");
		}
		BigDecimal b1 = new BigDecimal(v1);  
		BigDecimal b2 = new BigDecimal(v2);     
		// ROUND_DOWN truncates toward zero: div("10","3",2) gives "3.33" and div("-10","3",2)
		// gives "-3.33".
		return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
	} 
	
	
	/**   
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，返回余数
	 * @param v1 被除数  
	 * @param v2 除数 
	 * @return 余数
	 */
	public static String divRemainder(String v1,String v2) throws IllegalAccessException {
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(v2);
		// Element 1 of divideAndRemainder is the remainder, which takes the dividend's sign:
		// ("7","3") gives "1" and ("-7","3") gives "-1".
		return b1.divideAndRemainder(b2)[1].toString();
	}
	
	
	/**
     * 判断是否有余数
     * v1/v2
     * @return 有余数们是返回false，否则返回ture   
     */
    public static boolean isdivRemainder(String v1,String v2) throws IllegalAccessException {
	    boolean result=false;
		// Returns true only when both strings are non-empty, the divisor is nonzero and the
		// remainder is zero: ("6","3") is true, ("7","3") is false and ("6","0") is false.
		if(!"".equals(v1) && !"".equals(v2)) {
			BigDecimal b1 = new BigDecimal(v1);
			BigDecimal b2 = new BigDecimal(v2);
			if(b2.compareTo(new BigDecimal("0"))!=0){
				if(b1.divideAndRemainder(b2)[1].compareTo(new BigDecimal("0"))==0){
					result=true;
				}
			}
		}
		return result;
	}
	
	
	
	/**
	 * 将一个数化简成有效数字模式
	 * @param num 要处理的数
     */
	public static String getPrettyNumber(String num){
		String number=num;
		if(number!=null && !"".equals(number)){
			BigDecimal bd = new BigDecimal(number);
			// stripTrailingZeros alone would turn "100.00" into exponent form 1E+2; toPlainString
			// writes it as "100", and "1.500" becomes "1.5".
			number = bd.stripTrailingZeros().toPlainString();
		}else{
			// Null and empty input both come back as "".
			number="";
		}
		return number;
	} 
	
	
}
