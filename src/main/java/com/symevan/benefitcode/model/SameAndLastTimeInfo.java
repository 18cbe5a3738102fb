/*
 * Holds three amount strings and two date strings. Each amount getter cleans the stored text with
 * StringUnit.subStringToShow, parses it with Double.valueOf and formats it with mDoubleFormat,
 * while the date getters pass their value through StringUnit.checkZero.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.text.DecimalFormat;

/**
 * 同期实体类
 */

public class SameAndLastTimeInfo extends NetData {

	/**
	 * 当前本期
	 */
	private String sameTime;
	/**
	 * 上期
	 */
	private String lastSameTime;
	/**
	 * 上月交易额
	 */
	private String lastMonthTrade;
	/**
	 * 上期的数据显示的日期(月份)
	 */
	private String upDate;
	/**
	 * 当前数据显示的日期(月份)
	 */
	private String nowDate;
	/**
	 * The pattern groups digits by thousands and always shows at least one integer digit and two
	 * decimals, so 1234567.5 becomes "1,234,567.50" and 0.5 becomes "0.50"; each object has its
	 * own formatter.
	 */
	private DecimalFormat mDoubleFormat = new DecimalFormat("###,###,###,###,##0.00");

	public String getSameTime() {
		String amount = StringUnit.subStringToShow(sameTime, "");
		// If the cleaned text is not a number, Double.valueOf throws NumberFormatException, and if
		// it is null it throws NullPointerException; neither is caught here.
		return mDoubleFormat.format(Double.valueOf(amount));
	}

	public void setSameTime(String sameTime) {
		this.sameTime = sameTime;
	}

	public String getLastSameTime() {
		String amount = StringUnit.subStringToShow(lastSameTime, "");
		return mDoubleFormat.format(Double.valueOf(amount));
	}

	public void setLastSameTime(String lastSameTime) {
		this.lastSameTime = lastSameTime;
	}

	public String getLastMonthTrade() {
		String amount = StringUnit.subStringToShow(lastMonthTrade, "");
		return mDoubleFormat.format(Double.valueOf(amount));
	}

	public void setLastMonthTrade(String lastMonthTrade) {
		this.lastMonthTrade = lastMonthTrade;
	}

	public String getUpDate() {
		return StringUnit.checkZero(upDate);
	}

	public void setUpDate(String upDate) {
		this.upDate = upDate;
	}

	public String getNowDate() {
		return StringUnit.checkZero(nowDate);
	}

	public void setNowDate(String nowDate) {
		this.nowDate = nowDate;
	}
}
