/*
 * Holds figures for a transaction summary view: monthly, cumulative, withdrawable and other
 * amounts, four per-type amounts with their names, and a label for each headline amount. It also
 * holds lists for chart axis values, colours and type names. Getters shape values on the way out
 * in three groups. Amounts, including daily and monthly, go through StringUnit.subStringToShow
 * with an empty second argument. Per-type amounts go through StringUnit.checkZero, and names
 * through StringUnit.checknull. Setters store raw input, and the three list getters return the
 * stored references.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, with every field a String or a List<String>; the list fields serialize only if the
 * List implementation assigned to them is itself serializable.
 */
public class TransactionQueryInfo implements Serializable {


    /**
     *
     * 明细收益查询 名称
     */
    private String monthlyName;//本月入账
    private String myName;//累计收益
    private String nextName;//可提现
    private String otherName;//其他
    /**
     * The three list fields have no shaping in their getters. Each returns null when never set,
     * and edits to a returned list change this object.
     */
    private List<String> listAmount;//横坐标
    private List<String> listColor;//颜色
    private String daily;
    private String monthly;

    /**
     * Amount getters apply StringUnit.subStringToShow on each call, while the field keeps the raw
     * value given to the setter.
     */
    public String getMonthlyTrade() {
        return StringUnit.subStringToShow(monthlyTrade,"");
    }

    public void setMonthlyTrade(String monthlyTrade) {
        this.monthlyTrade = monthlyTrade;
    }

    public String getMyTrade() {
        return StringUnit.subStringToShow(myTrade,"");
    }

    public void setMyTrade(String myTrade) {
        this.myTrade = myTrade;
    }

    public String getNextTrade() {
        return StringUnit.subStringToShow(nextTrade,"");
    }

    public void setNextTrade(String nextTrade) {
        this.nextTrade = nextTrade;
    }

    /**
     * Declared after their getters; Java allows fields anywhere in the class body, so moving them
     * changes nothing.
     */
    private String monthlyTrade;//本月入账
    private String myTrade;//累计收益
    private String nextTrade;//可提现

    /**
     * Per-type amounts use StringUnit.checkZero rather than the subStringToShow call used for the
     * headline amounts, so the two groups go through different shaping.
     */
    public String getOneTypeTrade() {
        return StringUnit.checkZero(oneTypeTrade);
    }

    public void setOneTypeTrade(String oneTypeTrade) {
        this.oneTypeTrade = oneTypeTrade;
    }

    public String getTwoTypeTrade() {
        return StringUnit.checkZero(twoTypeTrade);
    }

    public void setTwoTypeTrade(String twoTypeTrade) {
        this.twoTypeTrade = twoTypeTrade;
    }

    public String getThreeTypeTrade() {
        return StringUnit.checkZero(threeTypeTrade);
    }

    public void setThreeTypeTrade(String threeTypeTrade) {
        this.threeTypeTrade = threeTypeTrade;
    }

    public String getFourTypeTrade() {
        return StringUnit.checkZero(fourTypeTrade);
    }

    public void setFourTypeTrade(String fourTypeTrade) {
        this.fourTypeTrade = fourTypeTrade;
    }

    private String oneTypeTrade;//消费类型1
    private String twoTypeTrade;//消费类型2
    private String threeTypeTrade;//消费类型3
    private String fourTypeTrade;//消费类型4

    public String getOneTypeName() {
        return StringUnit.checknull(oneTypeName);
    }

    public void setOneTypeName(String oneTypeName) {
        this.oneTypeName = oneTypeName;
    }

    public String getTwoTypeName() {
        return StringUnit.checknull(twoTypeName);
    }

    public void setTwoTypeName(String twoTypeName) {
        this.twoTypeName = twoTypeName;
    }

    public String getThreeTypeName() {
        return StringUnit.checknull(threeTypeName);
    }

    public void setThreeTypeName(String threeTypeName) {
        this.threeTypeName = threeTypeName;
    }

    public String getFourTypeName() {
        return StringUnit.checknull(fourTypeName);
    }

    public void setFourTypeName(String fourTypeName) {
        this.fourTypeName = fourTypeName;
    }

    /**
     * Paired by number with the TypeTrade fields: oneTypeName labels oneTypeTrade, and so on up to
     * four.
     */
    private String oneTypeName;//消费类型1
    private String twoTypeName;//消费类型2
    private String threeTypeName;//消费类型3
    private String fourTypeName;//消费类型4

    /**
     * The lowercase t in othertrade differs from the other amount names, so tools that match bean
     * properties by name see othertrade, not otherTrade.
     */
    public String getOthertrade() {
        return StringUnit.subStringToShow(othertrade,"");
    }

    public void setOthertrade(String othertrade) {
        this.othertrade = othertrade;
    }

    private String othertrade;//其他

    public String getMonthlyName() {
        return StringUnit.checknull(monthlyName);
    }

    public void setMonthlyName(String monthlyName) {
        this.monthlyName = monthlyName;
    }

    public String getMyName() {
        return StringUnit.checknull(myName);
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getNextName() {
        return StringUnit.checknull(nextName);
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public String getOtherName() {
        return StringUnit.checknull(otherName);
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    private List<String> listTypeName;//金额类型

    public List<String> getListTypeName() {
        return listTypeName;
    }

    public void setListTypeName(List<String> listTypeName) {
        this.listTypeName = listTypeName;
    }

    public List<String> getListAmount() {
        return listAmount;
    }

    public void setListAmount(List<String> listAmount) {
        this.listAmount = listAmount;
    }

    public List<String> getListColor() {
        return listColor;
    }

    public void setListColor(List<String> listColor) {
        this.listColor = listColor;
    }

    /**
     * daily and monthly are shaped like the other amounts, through the same subStringToShow call
     * with an empty second argument.
     */
    public String getDaily() {
        return StringUnit.subStringToShow(daily,"");
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public String getMonthly() {
        return StringUnit.subStringToShow(monthly,"");
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }
}
