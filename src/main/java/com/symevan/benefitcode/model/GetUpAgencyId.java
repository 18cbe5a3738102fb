/*
 * Holds the response of an upper-level agency lookup as plain accessors on top of NetData. The
 * envelope carries the same string fields as the other model classes here plus a mobileNo. The
 * payload is wrapped twice, data then resultBean, before the three result fields appear. Every
 * getter returns its stored field exactly as set, with no StringUnit filtering, so nulls and raw
 * server text reach callers unchanged.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Description: 代理商类请求 上级代理商查询
 */

public class GetUpAgencyId extends NetData {

    /**
     * Root of the nested payload; stays null until set, so the chain getData().getResultBean()
     * needs a null check at each step.
     */
    private DataBean data;
    private String respDesc;
    private String mobileSerialNum;
    private String osType;
    private String version;
    private String application;
    private String transLogNo;
    private String sign;
    private String transDate;
    private String appUser;
    private String dataType;
    private String transTime;
    /**
     * The only envelope field here that the sibling response classes lack; a plain string with no
     * format checks.
     */
    private String mobileNo;
    private String clientType;
    private String respCode;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Single-field wrapper whose only job is to hold the resultBean level.
     */
    public static class DataBean {

        private ResultBeanBean resultBean;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        /**
         * Holds the looked-up parent agency's name and id together with a return flag, all as raw
         * strings.
         */
        public static class ResultBeanBean {

            private String upAgencyName;
            private String upAgencyId;
            /**
             * Stored and returned as free text; no code here reads or interprets its value.
             */
            private String returnFlag;

            public String getReturnFlag() {
                return returnFlag;
            }

            public void setReturnFlag(String returnFlag) {
                this.returnFlag = returnFlag;
            }

            public String getUpAgencyId() {
                return upAgencyId;
            }

            public void setUpAgencyId(String upAgencyId) {
                this.upAgencyId = upAgencyId;
            }

            /**
             * The getters in this inner class return null for a field that was never set, unlike
             * most filtered getters in the sibling classes.
             */
            public String getUpAgencyName() {
                return upAgencyName;
            }

            public void setUpAgencyName(String upAgencyName) {
                this.upAgencyName = upAgencyName;
            }


        }
    }
}
