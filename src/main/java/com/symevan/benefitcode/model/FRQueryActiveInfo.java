/*
 * Holds the reply to an activity query. It has a flat envelope of String fields and a nested
 * DataBean, which carries one activity summary (ResultBeanBean) and a list of reward tiers
 * (TradeRewardListBean). Every value, amounts and day counts included, is kept as a String, so
 * callers parse numbers themselves and must expect null for any key the reply left out. The field
 * names match the keys in the sample reply below, so a mapper that matches names can fill the
 * object through its setters. Readers then walk getData() to getResultBean() or
 * getTradeRewardList().
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/*
  活动查询返回实体类
 */
public class FRQueryActiveInfo extends NetData {

    /**
     * tradeRewardList : [{"tradeAmount":"100","returnAmount":"1","rewardDay":"2","rewardText":"剩余单笔消费意外保险1份"},{"tradeAmount":"1000","returnAmount":"3","rewardDay":"2","rewardText":"剩余钻石会员1份"},{"tradeAmount":"5000","returnAmount":"6","rewardDay":"2","rewardText":"剩余华熙网红面膜5份"}]
     * resultBean : {"couponsAmount":"10","activeRewardStatus":"1","rewardType":"0","couponsNumber":"5","couponsDay":"30","terminalType":"0","terminalAmount":"1","activeReturnAmount":"1","dailySettleAmount":"1","returnDay":"6"}
     */

    private String respCode;
    private String application;
    /**
     * The only envelope field that is not a String. It stays null until setData is called, so code
     * reaching into the payload through getData() must check for null first.
     */
    private DataBean data;
    private String respDesc;
    private String mobileSerialNum;
    private String osType;
    private String version;
    /**
     * Kept as received; nothing in this class builds or checks transLogNo.
     */
    private String transLogNo;
    /**
     * Stored exactly as received; no code here computes or verifies sign.
     */
    private String sign;
    /**
     * transDate and transTime are held separately and never combined or parsed in this class.
     */
    private String transDate;
    private String appUser;
    private String dataType;
    private String transTime;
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

    /**
     * Returns the stored DataBean reference itself, so changes made through it show up in this
     * object.
     */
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
     * Splits the payload into one summary object and an ordered list of tiers. Either may be null
     * when the reply omits its key.
     */
    public static class DataBean {
        /**
         * couponsAmount : 10
         * activeRewardStatus : 1
         * rewardType : 0
         * couponsNumber : 5
         * couponsDay : 30
         * terminalType : 0
         * terminalAmount : 1
         * activeReturnAmount : 1
         * dailySettleAmount : 1
         * returnDay : 6
         */

        private ResultBeanBean resultBean;
        /**
         * tradeAmount : 100
         * returnAmount : 1
         * rewardDay : 2
         * rewardText : 剩余单笔消费意外保险1份
         */

        private List<TradeRewardListBean> tradeRewardList;

        /**
         * Null when the reply had no resultBean key.
         */
        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        /**
         * Hands back the same list instance that was set, with no copy. An absent key leaves it
         * null rather than empty, so loops need a null guard.
         */
        public List<TradeRewardListBean> getTradeRewardList() {
            return tradeRewardList;
        }

        public void setTradeRewardList(List<TradeRewardListBean> tradeRewardList) {
            this.tradeRewardList = tradeRewardList;
        }

        /**
         * Flat summary of the activity settings. In the sample every value is a short numeric
         * string, for example couponsNumber "5" and couponsDay "30", so callers must parse it
         * before doing arithmetic.
         */
        public static class ResultBeanBean {
            private String couponsAmount;
            /**
             * A code kept as text ("1" in the sample). This class defines no constants for it, so
             * what each value means is settled by the code that reads it.
             */
            private String activeRewardStatus;

            /**
             * Also a text code ("0" in the sample). Compare it as a String, since no conversion
             * happens here.
             */
            private String rewardType;

            private String couponsNumber;
            private String couponsDay;
            private String terminalType;
            private String terminalAmount;
            /**
             * Amount fields such as activeReturnAmount and dailySettleAmount are strings like "1",
             * not numbers.
             */
            private String activeReturnAmount;

            private String dailySettleAmount;
            /**
             * returnDay is a text count ("6" in the sample) and is not checked to be positive.
             */
            private String returnDay;

            public String getCouponsAmount() {
                return couponsAmount;
            }

            public void setCouponsAmount(String couponsAmount) {
                this.couponsAmount = couponsAmount;
            }

            public String getActiveRewardStatus() {
                return activeRewardStatus;
            }

            public void setActiveRewardStatus(String activeRewardStatus) {
                this.activeRewardStatus = activeRewardStatus;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public String getCouponsNumber() {
                return couponsNumber;
            }

            public void setCouponsNumber(String couponsNumber) {
                this.couponsNumber = couponsNumber;
            }

            public String getCouponsDay() {
                return couponsDay;
            }

            public void setCouponsDay(String couponsDay) {
                this.couponsDay = couponsDay;
            }

            public String getTerminalType() {
                return terminalType;
            }

            public void setTerminalType(String terminalType) {
                this.terminalType = terminalType;
            }

            public String getTerminalAmount() {
                return terminalAmount;
            }

            public void setTerminalAmount(String terminalAmount) {
                this.terminalAmount = terminalAmount;
            }

            public String getActiveReturnAmount() {
                return activeReturnAmount;
            }

            public void setActiveReturnAmount(String activeReturnAmount) {
                this.activeReturnAmount = activeReturnAmount;
            }

            public String getDailySettleAmount() {
                return dailySettleAmount;
            }

            public void setDailySettleAmount(String dailySettleAmount) {
                this.dailySettleAmount = dailySettleAmount;
            }

            public String getReturnDay() {
                return returnDay;
            }

            public void setReturnDay(String returnDay) {
                this.returnDay = returnDay;
            }
        }

        /**
         * One reward tier. The sample list runs tradeAmount "100", "1000", "5000" in ascending
         * order, but nothing here sorts or validates the order, so it is whatever the reply sent.
         */
        public static class TradeRewardListBean {
            private String tradeAmount;
            private String returnAmount;
            private String rewardDay;
            /**
             * Free display text shown as is; it is not parsed.
             */
            private String rewardText;

            public String getTradeAmount() {
                return tradeAmount;
            }

            public void setTradeAmount(String tradeAmount) {
                this.tradeAmount = tradeAmount;
            }

            public String getReturnAmount() {
                return returnAmount;
            }

            public void setReturnAmount(String returnAmount) {
                this.returnAmount = returnAmount;
            }

            public String getRewardDay() {
                return rewardDay;
            }

            public void setRewardDay(String rewardDay) {
                this.rewardDay = rewardDay;
            }

            public String getRewardText() {
                return rewardText;
            }

            public void setRewardText(String rewardText) {
                this.rewardText = rewardText;
            }
        }
    }
}
