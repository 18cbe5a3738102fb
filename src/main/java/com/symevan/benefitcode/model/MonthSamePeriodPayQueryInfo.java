/*
 * Holds the response comparing the current payment amount with last month's total and same-period
 * amount, as accessors on top of NetData. It uses the same envelope fields as the sibling response
 * classes, and its payload nests DataBean, then ResultBeanBean. That innermost bean holds three
 * amounts and two dates as strings. Its getters do the shaping: the date getters call
 * StringUnit.checknull and the amount getters call StringUnit.checkZero on each read, so two
 * helpers split the fields by kind while setters store raw values.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

/**
 * Description: 服务收益类请求 上期同期支付金额查询
 */

public class MonthSamePeriodPayQueryInfo extends NetData {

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

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Wrapper level that only holds resultBean; both it and data may be null before parsing fills
     * them.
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
         * The amount fields use checkZero and the date fields use checknull, so a new amount field
         * should follow the amount pattern to match the others.
         */
        public static class ResultBeanBean {

            private String lastMonthAmount;
            private String nowAmount;
            private String nowDate;
            private String lastMonthSamePeriodAmount;
            private String upDate;

            /**
             * The date text passes through StringUnit.checknull on every read; the stored value is
             * never modified.
             */
            public String getUpDate() {
                return StringUnit.checknull(upDate);
            }

            public void setUpDate(String upDate) {
                this.upDate = upDate;
            }

            /**
             * lastMonthAmount, nowAmount and lastMonthSamePeriodAmount all route through
             * StringUnit.checkZero, not checknull, so amounts and dates may come back in different
             * forms.
             */
            public String getLastMonthAmount() {
                return StringUnit.checkZero(lastMonthAmount);
            }

            public void setLastMonthAmount(String lastMonthAmount) {
                this.lastMonthAmount = lastMonthAmount;
            }

            /**
             * Filtered the same way as upDate.
             */
            public String getNowDate() {
                return StringUnit.checknull(nowDate);
            }

            public void setNowDate(String nowDate) {
                this.nowDate = nowDate;
            }

            public String getNowAmount() {
                return StringUnit.checkZero(nowAmount);
            }

            public void setNowAmount(String nowAmount) {
                this.nowAmount = nowAmount;
            }

            public String getLastMonthSamePeriodAmount() {
                return StringUnit.checkZero(lastMonthSamePeriodAmount);
            }

            public void setLastMonthSamePeriodAmount(String lastMonthSamePeriodAmount) {
                this.lastMonthSamePeriodAmount = lastMonthSamePeriodAmount;
            }
        }
    }
}
