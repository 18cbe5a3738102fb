/*
 * Holds a share-code reply as one flat object. The usual envelope strings sit beside shareCode,
 * shareNum, shareUrl, qrcodeUrl and customerId, with no nested payload. Every getter returns the
 * stored value unchanged, with no null guard, so any key the reply left out reads as null. Callers
 * that display share data must check each field they use.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

public class GetShareCode extends NetData {
    private String respCode;
    private String application;
    /**
     * qrcodeUrl and shareUrl are held independently; nothing here derives one from the other.
     */
    private String qrcodeUrl;
    private String mobileSerialNum;
    private String respDesc;
    private String osType;
    /**
     * shareCode is kept as text exactly as received.
     */
    private String shareCode;
    private String version;
    private String transLogNo;
    private String sign;
    private String transDate;
    private String appUser;
    /**
     * A count held as text; parse it before doing arithmetic, and expect null if the key was
     * missing.
     */
    private String shareNum;
    private String dataType;
    /**
     * customerId is stored as received and not checked against mobileNo or any other field.
     */
    private String customerId;
    private String transTime;
    /**
     * 分享链接
     */
    private String shareUrl;

    private String mobileNo;
    private String clientType;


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

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getMobileSerialNum() {
        return mobileSerialNum;
    }

    public void setMobileSerialNum(String mobileSerialNum) {
        this.mobileSerialNum = mobileSerialNum;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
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

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * Returns the raw value, which may be null; unlike some other models here, it has no checknull
     * wrapper.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
