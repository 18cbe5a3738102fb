package com.symevan.benefitcode.utils;

import com.symevan.benefitcode.model.MyDateInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dates of the charts. Date strings are the server's digits "yyyyMM" or "yyyyMMdd" (separators
 * such as "2019-05-15" are skipped).
 */
public class DateUtil {

	private static Calendar calendar(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c;
	}

	private static String digits(String date) {
		return date == null ? "" : date.replaceAll("[^0-9]", "");
	}

	public static int getYear(Date date) {
		return calendar(date).get(Calendar.YEAR);
	}

	public static int getMonth(Date date) {
		return calendar(date).get(Calendar.MONTH) + 1;
	}

	public static int getDay(Date date) {
		return calendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * "201905" gives 2019; shorter text gives 0.
	 */
	public static int getYear(String date) {
		String d = digits(date);
		return d.length() >= 4 ? Integer.parseInt(d.substring(0, 4)) : 0;
	}

	/**
	 * "201905" and "20190515" give 5; shorter text gives 0.
	 */
	public static int getMonth(String date) {
		String d = digits(date);
		return d.length() >= 6 ? Integer.parseInt(d.substring(4, 6)) : 0;
	}

	/**
	 * "20190515" gives 15; a bare day such as "7" is that day; anything else gives 0.
	 */
	public static int getDay(String date) {
		String d = digits(date);
		if (d.length() >= 8) {
			return Integer.parseInt(d.substring(6, 8));
		}
		return d.length() > 0 && d.length() <= 2 ? Integer.parseInt(d) : 0;
	}

	/**
	 * Days in that month of the current year.
	 */
	public static int getMonthEndDay(int month) {
		return getMonthEndDay(getYear(new Date()), month);
	}

	private static int getMonthEndDay(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * count months of the current year going back from month, that month first: in March,
	 * getLastMonth(3, 4) gives March, February, January and the December before. The current month
	 * is selected at today, every other month at its last day.
	 */
	public static List<MyDateInfo> getLastMonth(int month, int count) {
		List<MyDateInfo> list = new ArrayList<MyDateInfo>();
		Date now = new Date();
		int year = getYear(now);
		for (int i = 0; i < count; i++) {
			MyDateInfo info = new MyDateInfo();
			info.setYear(year);
			info.setMonth(month);
			info.setMonthdays(getMonthEndDay(year, month));
			boolean current = year == getYear(now) && month == getMonth(now);
			info.setDay(current ? getDay(now) : info.getMonthdays());
			list.add(info);
			if (--month == 0) {
				month = 12;
				year--;
			}
		}
		return list;
	}

	/**
	 * Two digits: 5 gives "05", 12 gives "12".
	 */
	public static String dateTofillero(int number) {
		return number < 10 ? "0" + number : "" + number;
	}
}
