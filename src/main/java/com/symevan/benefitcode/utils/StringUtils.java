/*
 * String checks and conversions, all static except one checkChineseName overload: blank tests,
 * Chinese-name and color-prefix checks, rate strings scaled by 100 in either direction through
 * Arith, BigDecimal comparison and thousands grouping. isStringToNUll is the shared non-blank test
 * that the other methods call first. The rate methods log their input through LogUtil, and nothing
 * is kept between calls.
 */
package com.symevan.benefitcode.utils;

import java.math.BigDecimal;

/**
 * 字符串工具类.
 *
 * 此类中包含一些对字符串操作的实用函数。在编程过程中可能会用到这些函数。
 *
 */
public class StringUtils {




    /**
     * 验证是否空字符串
     * */
    public static boolean isBlank(String paramString)
    {
        // trim drops every character up to U+0020, so any string that passes isStringToNUll has
        // one above it. That character is none of the four tested, so the loop always clears the
        // flag, and the result is true exactly for null or text made only of such characters.
        boolean flag = true;
        if (isStringToNUll(paramString))
        {
            for (int i = 0 ; i < paramString.length(); i++)
            {
                char c = paramString.charAt(i);
                if ((c != ' ') && (c != '\t') && (c != '\r') && (c != '\n')) {
                    flag = false;
                }
            }
            return flag;
        }
        return flag;
    }
    /**
     * Needs an instance, unlike its overload. It is true only when every character lies in U+4E00
     * to U+9FA5 and there are at most length of them; empty text fails the pattern's "+", and a
     * null Name throws NullPointerException.
     */
    public boolean checkChineseName(String Name,int length){
        return  Name.matches("^[\u4e00-\u9fa5]+$")&& Name.length()<=length;
    }
    public static boolean checkChineseName(String Name){
        return  Name.matches("^[\u4e00-\u9fa5]+$");
    }
    /**
     * 验证是否是空字节
     *
     * @param paramString
     *            byte[] paramString
     * @return boolean
     */
    public static boolean isByteArrayBlank(byte[] paramString) {
        boolean flag = false;
        // Null or an empty array returns true.
        if (paramString == null || paramString.length == 0) {
            flag = true;
        }
        return flag;
    }
    /**
     * 验证字符串是否非空
     *
     * @param paramString
     *            String
     * @return 为null或去空格后为空时返回false，否则返回true
     */
    public static boolean isStringToNUll(String paramString) {
        boolean flag = true;
        if (paramString == null || "".equals(paramString.trim())) {
            flag = false;
        }
        return flag;
    }
    /**
     * @param paramString
     *  费率字符串，为空时返回空字符串
     * @return  根据规则显示字符串
     */
    public static  String formatRateFee(String paramString) {
        // Multiplies a rate by 100 through Arith.mul, padding a bare leading or trailing dot
        // first, so ".05" goes in as "0.05" and "5." as "5.0". Blank input gives "" and exactly
        // "0" gives "0" without calling Arith.
        LogUtil.printInfo("formatRateFee==input==" + paramString);
        // 处理费率
        if(!isStringToNUll(paramString)){
            return "";
        }
        if(paramString.equals("0")){
            return "0";
        }
        if(paramString.startsWith(".")){
            return  Arith.mul("0"+paramString,"100");
        }
        if(paramString.endsWith(".")){
            return  Arith.mul(paramString+"0","100");
        }
        return Arith.mul(paramString,"100");
    }
    /**
     * @param paramString
     *  费率字符串，为空时返回"0"
     * @param paramint  小数点后几位
     * @return  根据规则显示字符串
     */
    public static  String transferRateFee(String paramString,int paramint) {
        LogUtil.printInfo("transferRateFee==input==" + paramString);
        // Divides by 100 through Arith.div. Blank input gives "0", a string of dots only gives "",
        // and a failed division leaves "".
        String result = "";
        // 处理费率
        if(!isStringToNUll(paramString)){
            return  "0";
        }else{
            if(("".equals(paramString.replace(".","")))){
                return result;
            }else{
                int number=  paramString.indexOf(".");
                if(number!=-1){
                    // Keeps the first dot and drops later ones, so "1.2.3" becomes "1.23"; the
                    // first dot's index, number, stays valid.
                    paramString = paramString.substring(0, number+1) + paramString.substring(number+1, paramString.length()).replace(".", "");
                }
                try {
                    if(number!=-1){
                        // length is the fraction digit count plus 2, the places a division by 100
                        // can add, and the scale is the smaller of it and paramint. For "1.23",
                        // length is 4 - 1 + 1 = 4, so with paramint 6 the call is
                        // Arith.div("1.23", "100", 4).
                        int length=paramString.length()-number+1;
                        if (length<paramint){
                            result= Arith.div(paramString,"100",length);
                        }else{
                            result= Arith.div(paramString,"100",paramint);
                        }
                    }else{
                        result= Arith.div(paramString,"100",paramint);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }
        return  result;
    }
    /**
     * @param paramString
     *            费率字符串，为空时返回空字符串
     * @return  根据规则显示字符串
     */
    public static  String transferRateFix(String paramString) {
        // Multiplies a rate by 100 through Arith.mul after normalizing it: "0", "0.0" and "0.00"
        // give "0", dots only give "", and later dots are removed.
        LogUtil.printInfo("transferRateFix==input==" + paramString);
        String result = "";

        // 处理费率
        if(!isStringToNUll(paramString)){

            return result;
        }else{
            if("0".equals( paramString)||"0.0".equals( paramString)||"0.00".equals(paramString)){
                return  "0";
            }
            if(("".equals(paramString.replace(".","")))){
                return result;
            }else{
                int number=  paramString.indexOf(".");
                if(number!=-1){
                    paramString = paramString.substring(0, number+1) + paramString.substring(number+1, paramString.length()).replace(".", "");
                }
                // These checks run on the collapsed string, so ".5" becomes "0.5" and "5.."
                // becomes "5." and then "5.0".
                if(number==0){
                    paramString="0"+ paramString;
                }else if(number+1==paramString.length()){
                    paramString=paramString+"0";
                }
                result= Arith.mul(paramString,"100");
            }

        }
        return  result;
    }

    /**
     * @param paramString
     *            费率字符串，为空时返回空字符串
     * @return  根据规则显示字符串
     */
    public static  String formatRateFix(String paramString) {
        // Divides a rate by 100 to two decimals through Arith.div, padding a bare leading or
        // trailing dot with "0"; extra dots are not removed. A failed division leaves "".
        LogUtil.printInfo("formatRateFix==input==" + paramString);
        // 处理费率
        String result = "";
        if(!isStringToNUll(paramString)){
            return result;
        }
        if(paramString.equals("0")){
            result= "0";
        }else if(paramString.startsWith(".")){
            paramString="0"+paramString;
            try {
                result= Arith.div(paramString,"100",2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }else if(paramString.endsWith(".")){
            paramString=paramString+"0";
            try {
                result= Arith.div(paramString,"100",2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }else{
            try {
                result= Arith.div(paramString,"100",2);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return  result;
    }

    /**
     * 比较两个字符串.
     *
     * <p>该函数通过将入参传入BigDecimal类型中，直接使用compareTo将结果进行返回。<br>
     *
     * @param paramString1 入参1，可以为null
     * @param paramString2 入参2，可以为null
     * @return 通过compareTo返回的值
     */
    public static int compareString(String paramString1, String paramString2) {
        // null or "" count as zero, while other text BigDecimal cannot parse, spaces included,
        // throws NumberFormatException. compareTo ignores scale, so "1.0" and "1.00" give 0.
        if (paramString1 == null || "".equals(paramString1)) {
            paramString1 = "0";
        }
        if (paramString2 == null || "".equals(paramString2)) {
            paramString2 = "0";
        }
        return new BigDecimal(paramString1).compareTo(new BigDecimal(paramString2));
    }
    /**
     * 将paramString进行千分位处理.
     *
     * @param amount 入参
     * @return 千分位处理完成的字符串
     */
    public static String formatThound(String amount) {
        // Same stripping and grouping as MoneyEncoder.EncodeFormat but with no "￥" and no ".00"
        // added when there is no dot; "0001234.5" becomes "1,234.50".
        String money;//最后返回的String

        // 对当前的数字字符串进行判断，如果为空返回空字符串，如果不为空进入逻辑
        if(!isStringToNUll(amount)){
           return "";
        }
        int i;
        // 对当前的数字字符串进行判断，如果不为空进入逻辑
        money = amount;
        // 去除输入值中掺杂的",",如果出现多个","进行依次删除
        for (i = money.indexOf(","); i != -1; i = money.indexOf(",")) {
            String head = money.substring(0, i);
            money = head + money.substring(i + 1, money.length());
        }
        //去掉首位的0，如果0后面紧跟小数点则不再去0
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
            //没有小数点，直接去首位的0，直至为一位停止
            while (i == 0 && money.length() > 1) {
                money = money.substring(1, money.length());
                i = money.indexOf("0");
            }
        }
        //执行千分位计算的对象
        String digits = money;
        int k;
        //没有小数点的
        if (money.indexOf(".") == -1) {
            int m = digits.length();//获取当前字符串的长度
            String grouped = "";//创建输出的对象
            k = m % 3;//计算首段长度
            grouped = grouped + digits.substring(0, k);
            int count = m / 3;
            for (int n = 0; n < count; n++) {
                // When m is a multiple of three the first group opens the string and gets no
                // comma: "123456" gives "123" and then ",456".
                if (m % 3 != 0){
                    grouped = grouped + ",";
                }else if (n != 0) {
                    grouped = grouped + ",";
                }
                grouped = grouped + digits.substring(k, k + 3);
                k += 3;
            }
            money = grouped;
        } else {
            //有小数点的
            int m = money.indexOf(".");//获取当前小数点出现的index位置
            String grouped = "";
            k = m % 3;//计算首段长度
            grouped = grouped + digits.substring(0, k);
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
            // Only a one-digit fraction is padded; a leading or trailing dot stays, so ".5" gives
            // ".50" and "12." stays "12.".
            grouped = grouped + digits.substring(m, digits.length());
            if (grouped.indexOf(".") == grouped.length() - 2) {
                grouped = grouped + "0";
            }

            money = grouped;
            return money;
        }

        return money;

    }
    /**
     * Only the leading '#' is checked, so "#zz" also gives true; null or blank gives false.
     */
    public static boolean checkColor(String colorString){
        boolean iscolor=false;
        if(isStringToNUll(colorString) && colorString.indexOf("#")==0){
            iscolor=true;
        }

        return iscolor;
    }
}
