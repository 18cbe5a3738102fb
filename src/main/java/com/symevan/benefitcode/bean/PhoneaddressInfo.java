/*
 * Holds one contact's five text fields. toString renders them as one comma-separated line, and
 * toStrings gives a matching header line. The getters return the raw fields.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

/**
 * 通讯录信息类
 */
public class PhoneaddressInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    private String desplayName;//显示名称
    private String phoneNum;//电话号码
    private String mailaddress;//邮箱地址
    private String homeaddress;//家庭住址
    private String workunit;//工作单位

    public PhoneaddressInfo(String desplayName, String phoneNum, String mailaddress, String homeaddress, String workunit) {
        this.desplayName = desplayName;
        this.phoneNum = phoneNum;
        this.mailaddress = mailaddress;
        this.homeaddress = homeaddress;
        this.workunit = workunit;
    }
    /**
     * The no-arg constructor leaves every field null, and toString then writes the text "null" in
     * each column.
     */
    public PhoneaddressInfo(){}

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMailaddress() {
        return mailaddress;
    }

    public void setMailaddress(String mailaddress) {
        this.mailaddress = mailaddress;
    }

    public String getHomeaddress() {
        return homeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        this.homeaddress = homeaddress;
    }

    public String getWorkunit() {
        return workunit;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }


    @Override
    public String toString() {
        // The five values appear in the same order as the column names from toStrings, so keeping
        // the two in step keeps each row aligned with the header. The trailing "\n" ends each row,
        // so several results can be joined directly.
        return desplayName+","+phoneNum+","+mailaddress+","+homeaddress+","+workunit+"\n";
    }
    /**
     * Returns a constant header and reads no fields, so it gives the same text on any instance.
     */
    public String toStrings() {
        return "姓名, 电话号码, email地址, 家庭住址, 工作单位\n";
    }
}
