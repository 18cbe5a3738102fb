/*
 * Holds four generic text slots plus money, termId and relationship, and turns them into
 * label-value pairs for display. Each getString method returns a new two-element String array: a
 * fixed Chinese label first, then the value read through this class's getters. The phone number,
 * terminal id and money values are also passed through a StringUnit formatter. All getters except
 * getMoney route through StringUnit.checknull.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

public class FourTextViewAdapterInfo extends NetData {
    private String left_top_info;
    private String left_bottom_info;
    private String right_top_info;
    private String right_bottom_info;
    private String money;
    private String termId;

    private String relationship;

    /**
     * Pins the identifier that Java serialization compares when an instance is read back, if
     * instances are serialized.
     */
    private static final long serialVersionUID = 1L;


    public FourTextViewAdapterInfo() {
    }

    /**
     * Sets every slot except termId, which stays null until setTermId is called.
     */
    public FourTextViewAdapterInfo(String left_top_info, String left_bottom_info, String right_top_info, String right_bottom_info, String money, String relationship) {
        this.left_top_info = left_top_info;
        this.left_bottom_info = left_bottom_info;
        this.right_top_info = right_top_info;
        this.right_bottom_info = right_bottom_info;
        this.money = money;
        this.relationship = relationship;
    }

    public String getLeft_top_info() {
        return StringUnit.checknull(left_top_info);
    }

    public void setLeft_top_info(String left_top_info) {
        this.left_top_info = left_top_info;
    }

    public String getLeft_bottom_info() {
        return StringUnit.checknull(left_bottom_info);
    }

    public void setLeft_bottom_info(String left_bottom_info) {
        this.left_bottom_info = left_bottom_info;
    }

    public String getRight_top_info() {
        return StringUnit.checknull(right_top_info);
    }

    public void setRight_top_info(String right_top_info) {
        this.right_top_info = right_top_info;
    }

    public String getRight_bottom_info() {
        return StringUnit.checknull(right_bottom_info);
    }

    public void setRight_bottom_info(String right_bottom_info) {
        this.right_bottom_info = right_bottom_info;
    }

    /**
     * Unlike the other getters, this one writes back. A null or empty money is replaced by "0" in
     * the field itself, so later reads and getStringtrademoney see "0".
     */
    public String getMoney() {
        if (money == null || "".equals(money)) {
            money = "0";
        }
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRelationship() {
        return StringUnit.checknull(relationship);
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getTermId() {
        return StringUnit.checknull(termId);
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    /**
     * Returns {"好友", left-top value}. A new array is built on each call, so callers may change it
     * without affecting this object.
     */
    public String[] getStringname() {
        String[] str = {"好友", getLeft_top_info()};
        return str;
    }

    public String[] getStringrelation() {
        String[] str = {"关系", getRelationship()};
        return str;
    }

    /**
     * The left-bottom slot holds the phone number, which goes through phoneJiaMi before display.
     */
    public String[] getStringmobileNo() {
        String[] str = {"手机号", StringUnit.phoneJiaMi(getLeft_bottom_info())};
        return str;
    }

    //注册时间
    public String[] getStringtradeTime() {
        String[] str = {"注册时间", getRight_bottom_info()};
        return str;
    }

    /**
     * Passes termId together with the second argument "未绑定终端" to encryptTermId. What shows for a
     * missing termId is decided there.
     */
    public String[] getStringtermId() {
        String[] str = {"终端号", StringUnit.encryptTermId(getTermId(),"未绑定终端")};
        return str;
    }

    /**
     * Uses getMoney, so an empty amount reaches subStringToShow as "0".
     */
    public String[] getStringtrademoney() {
        String[] str = {"累计总返利", StringUnit.subStringToShow(getMoney(), "")};
        return str;
    }
}
