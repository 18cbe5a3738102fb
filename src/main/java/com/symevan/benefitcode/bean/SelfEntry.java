package com.symevan.benefitcode.bean;

/**
 * One day's amount of a line chart as the server sent it: x is the day of the month.
 */
public class SelfEntry {
    private int x;
    private double y;

    public SelfEntry(int x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getY() {
        return y;
    }
}
