/*
 * Holds only the common response header fields (code, description, action name, device, version
 * and transaction values), all strings that start as null, with no data member.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Has the same header set as AppUserTypeBean and CompareLoad, minus their data member. Each class
 * extends NetData directly, so a header change has to be made in every one of them.
 */
public class BaseJavaBean extends NetData {

    /**
     * No check or default is applied to respCode or respDesc here; both stay null until set.
     */
    private String respCode;
    private String application;
    private String respDesc;
    private String dataType;
    private String mobileSerialNum;
    private String osType;
    private String version;
    private String clientType;
    private String transLogNo;
    private String sign;
    private String transDate;
    private String appUser;
    private String transTime;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }



    public String getMobileSerialNum() {
        return mobileSerialNum;
    }

    public void setMobileSerialNum(String mobileSerialNum) {
        this.mobileSerialNum = mobileSerialNum;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public String getTransLogNo() {
        return transLogNo;
    }

    public void setTransLogNo(String transLogNo) {
        this.transLogNo = transLogNo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getAppUser() {
        return appUser;
    }

    public void setAppUser(String appUser) {
        this.appUser = appUser;
    }


    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
