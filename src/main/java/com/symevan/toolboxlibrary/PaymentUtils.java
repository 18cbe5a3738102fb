/*
 * Computes fee and net-amount strings from decimal text. Results are formatted by
 * formatPriceToString, which truncates to two decimals, so the constants added beforehand decide
 * the rounding. Blank amounts count as zero.
 */
package com.symevan.toolboxlibrary;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PaymentUtils
{
	public static String getFee (String amt,double rate)
	{
		String s = "";
		if (StringUtils.isBlank (amt))
		{
			s = "0.00";
			return s;
		} else
		{
            double dbamt = Double.parseDouble (amt);
			double dbrate = rate;
			// Adding 0.005 before truncation rounds half up. A product near 1.236 becomes 1.241
			// and gives "1.24", while 1.246 becomes 1.251 and gives "1.25".
			double fee = dbamt * dbrate + 0.005d;
			s = formatPriceToString (fee, 2);
			return s;
		}
	}

	public static String getFee (String amt,String rate)
	{
		String s = "";
		if (StringUtils.isBlank (amt))
		{
			s = "0.00";
			return s;
		} else if(StringUtils.isBlank (rate))
		{
			s = "0.00";
			return s;
		}else {
			 double dbamt = Double.parseDouble (amt);
			 double dbrate = Double.parseDouble(rate);
			 double fee = dbamt * dbrate + 0.005d;
			 s = formatPriceToString(fee, 2);
			 return s;
		}
	}

	/*
	金额+0.001 截取两位小数（直接舍弃后丢弃，不需要进行四舍五入）
	*/
	public static String getRealAmt (String amt,String fee)
	{

		if (StringUtils.isBlank (amt))
			amt = "0.00";
		if (StringUtils.isBlank (fee))
			fee = "0.00";
		double dbamt = Double.parseDouble(amt);
		double dbfee = Double.parseDouble(fee);
		// 0.001 is less than a cent, so truncation keeps the cent digit of amt minus fee. A
		// difference stored just below a cent boundary is lifted past it.
		double dbrealamt = dbamt-dbfee+0.001d;
		return formatPriceToString(dbrealamt,2);
	}


	public static String getRealAmt (String amt,double fee)
	{

		if (StringUtils.isBlank (amt))
			amt = "0.00";
		double dbamt = Double.parseDouble(amt);
		double dbfee = fee;
		double dbrealamt = dbamt-dbfee+0.001d;
		return formatPriceToString(dbrealamt,2);
	}

	/*
	去掉尾数的一位数字
	*/
	public static String formatPriceToString (Double price, int length)
	{
		if (length > 9 || length < 1)
			return "";
		// For length 2 the pattern is "0.001", one decimal beyond length, and FLOOR rounding is
		// applied. Cutting the last character then leaves length decimals. A null or zero price
		// returns "0.00" whatever length is.
		Double divider = 1 / Math.pow (10, length + 1);
		DecimalFormat df = new DecimalFormat (java.math.BigDecimal.valueOf (divider).stripTrailingZeros ().toPlainString (), DecimalFormatSymbols.getInstance (Locale.ROOT));
		df.setRoundingMode (RoundingMode.FLOOR);
		String s = "";
		if (price == null || price == 0)
			return "0.00";
		else
		{
			s = "" + df.format (price);
			return s.substring (0, s.length () - 1);
		}
	}

}
