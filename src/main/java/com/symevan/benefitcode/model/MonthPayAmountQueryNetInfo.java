/*
 * Holds the response of a team payment amount query as accessors on top of NetData. The envelope
 * matches the sibling response classes, plus an appJson string. The payload nests DataBean, then
 * ResultBeanBean, which holds the lower-level, own and total pay amounts as strings next to a list
 * of ListBean entries, each with a name, an amount and a color. Only getPayName filters its value
 * through StringUnit; every other getter, the amounts included, returns the raw field, so callers
 * must handle null or unformatted amount text themselves.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * Description: 服务收益类请求 团队支付金额查询
 */

public class MonthPayAmountQueryNetInfo extends NetData {

    /**
     * Root of the payload chain data, then resultBean, then list; every level may be null until
     * its setter runs.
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
    /**
     * Extra envelope field not present in most sibling classes; it is held as an opaque string and
     * never parsed here.
     */
    private String appJson;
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

    public String getAppJson() {
        return appJson;
    }

    public void setAppJson(String appJson) {
        this.appJson = appJson;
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
     * Wrapper whose only role is to hold the resultBean level.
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
         * Amount summary: three totals held as strings, so no numeric parsing or rounding happens
         * in this class.
         */
        public static class ResultBeanBean {

            private String lowerLevelPayMoney;
            private String myPayMoney;
            private String totalPayMoney;
            /**
             * The getter returns this list as stored, so it may be null or empty and shares the
             * same reference.
             */
            private List<ListBean> list;

            public String getTotalPayMoney() {
                return totalPayMoney;
            }

            public void setTotalPayMoney(String totalPayMoney) {
                this.totalPayMoney = totalPayMoney;
            }

            public String getLowerLevelPayMoney() {
                return lowerLevelPayMoney;
            }

            public void setLowerLevelPayMoney(String lowerLevelPayMoney) {
                this.lowerLevelPayMoney = lowerLevelPayMoney;
            }

            public String getMyPayMoney() {
                return myPayMoney;
            }

            public void setMyPayMoney(String myPayMoney) {
                this.myPayMoney = myPayMoney;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry of the breakdown list, holding a name, an amount and a color value kept
             * together per entry.
             */
            public static class ListBean {

                private String payName;
                private String payAmount;
                private String showColor;

                /**
                 * Returned raw; an unset amount comes back null rather than a zero string.
                 */
                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                /**
                 * The only filtered getter in this class: the name passes through
                 * StringUnit.checknull on each read, while the amount and color do not.
                 */
                public String getPayName() {
                    return StringUnit.checknull(payName);
                }

                public void setPayName(String payName) {
                    this.payName = payName;
                }

                /**
                 * Kept as the raw string sent in the data; no parsing or conversion happens here.
                 */
                public String getShowColor() {
                    return showColor;
                }

                public void setShowColor(String showColor) {
                    this.showColor = showColor;
                }

            }
        }
    }
}
