/*
 * A plain holder with a getter and setter for each of the three legend values. Nothing is checked
 * or converted, so colour and share stay the strings a caller sets, and each is null until set.
 */
package com.symevan.benefitcode.bean;

/**
 * One slice of the transaction-type legend: name, colour ("#rrggbb") and share ("25%").
 */
public class TransactionTypeInfo {
    private String name;
    private String color;
    private String percent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
