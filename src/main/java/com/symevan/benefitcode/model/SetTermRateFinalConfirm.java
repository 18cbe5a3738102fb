/*
 * Holds a term-rate response: the same envelope strings as the notice model plus mobileNo, and a
 * DataBean whose list holds one rate row per ResultListBean. Envelope accessors only store and
 * return fields, with no conversion. Rate rows mix types: businessType and termFix are int and
 * termRate is double, while the maximum and minimum values are strings. A caller comparing a value
 * with its limit must therefore convert the string side itself.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

public class SetTermRateFinalConfirm extends NetData{

    private String application;
    /**
     * Null until setData runs, and getData hands back that reference without any check.
     */
    private DataBean data;
    private String mobileSerialNum;
    private String osType;
    private String version;
    private String transLogNo;
    private String sign;
    private String transDate;
    private String appUser;
    private String respCode;
    private String respDesc;
    private String dataType;
    private String mobileNo;
    private String transTime;
    private String clientType;

    /**
     * The respCode accessors come first although the field is declared later; field order in the
     * class has no effect on access.
     */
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
     * Wraps the rate rows. getResultList returns the stored list itself, not a copy, so a caller
     * that edits it changes this object.
     */
    public static class DataBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One rate row. Its numeric fields are primitives that default to 0 when never set, so an
         * absent value and a real zero look the same; the string fields default to null instead.
         */
        public static class ResultListBean {
            private int businessType;
            private String minFixScale;
            private String minRateScale;
            /**
             * status is a raw string with no mapping here, unlike the status getter in the term
             * detail record.
             */
            private String status;
            /**
             * termFix is an int while its limit termMaxFix is a String, so comparing the two needs
             * the string parsed first.
             */
            private int termFix;
            private String termMaxFix;
            private String termMaxRate;
            /**
             * termRate is a double, held in binary floating point, while its limit termMaxRate is
             * a string. Checking termRate 0.55 against termMaxRate "0.60" therefore means parsing
             * "0.60" to 0.6 before the comparison.
             */
            private double termRate;

            public double getTermRate() {
                return termRate;
            }

            public void setTermRate(double termRate) {
                this.termRate = termRate;
            }

            public String getTermMaxFix() {
                return termMaxFix;
            }

            public void setTermMaxFix(String termMaxFix) {
                this.termMaxFix = termMaxFix;
            }

            public int getTermFix() {
                return termFix;
            }

            public void setTermFix(int termFix) {
                this.termFix = termFix;
            }

            public String getTermMaxRate() {
                return termMaxRate;
            }

            public void setTermMaxRate(String termMaxRate) {
                this.termMaxRate = termMaxRate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMinFixScale() {
                return minFixScale;
            }

            public void setMinFixScale(String minFixScale) {
                this.minFixScale = minFixScale;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public String getMinRateScale() {
                return minRateScale;
            }

            public void setMinRateScale(String minRateScale) {
                this.minRateScale = minRateScale;
            }

        }
    }
}
