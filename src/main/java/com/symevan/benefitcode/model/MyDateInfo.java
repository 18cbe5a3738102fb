package com.symevan.benefitcode.model;

/**
 * One month of the charts: year, month (1-12), the selected day, the number of days in the month
 * and the month's amount once a query has brought it.
 */
public class MyDateInfo {
    private int year;
    private int month;
    private int day;
    private int monthdays;
    private String amount;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonthdays() {
        return monthdays;
    }

    public void setMonthdays(int monthdays) {
        this.monthdays = monthdays;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The month as the requests name it, "yyyyMM": May 2019 gives "201905".
     */
    public String getHaveZeroWithoutDivider() {
        return year + (month < 10 ? "0" : "") + month;
    }
}
