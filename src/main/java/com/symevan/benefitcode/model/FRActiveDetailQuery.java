/*
 * Holds an activation detail reply with no transformation on read. Every getter returns its field
 * as stored, so nulls and raw server text reach the caller unchanged. The outer object carries
 * reply metadata strings, including a mobile number, plus one DataBean. DataBean groups three
 * independent parts: a ResultBeanBean summary, a list of ResultListBean per-date rows and a list
 * of TradeRewardListBean reward rows. Each part has its own setter, so any one can be null while
 * the others are set.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * All money, count and flag values are Strings; nothing here parses them, so numeric checks and
 * arithmetic fall to callers.
 */
public class FRActiveDetailQuery extends NetData {

    private String respCode;
    private String application;
    /**
     * Stays null until setData is called; the summary and both lists hang off it, so callers
     * reading any of them must check it first.
     */
    private DataBean data;
    private String respDesc;
    private String mobileSerialNum;
    private String osType;
    private String version;
    private String transLogNo;
    private String sign;
    private String transDate;
    private String appUser;
    private String dataType;
    private String transTime;
    /**
     * An extra field compared with DayActivateTerminalListQuery, which has no mobileNo.
     */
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

    public static class DataBean {


        private ResultBeanBean resultBean;
        /**
         * Neither list has a default value, so an absent list reads as null, not empty, and
         * callers must guard before iterating.
         */
        private List<ResultListBean> resultList;
        private List<TradeRewardListBean> tradeRewardList;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public List<TradeRewardListBean> getTradeRewardList() {
            return tradeRewardList;
        }

        public void setTradeRewardList(List<TradeRewardListBean> tradeRewardList) {
            this.tradeRewardList = tradeRewardList;
        }

        /**
         * One reward row: a trade amount, a returned amount, a reward day and a text label, all
         * kept as received.
         */
        public static class TradeRewardListBean {

            /**
             * These amounts are not filtered through StringUnit, so a missing value reads as null
             * here, unlike the filtered amount getter in FRDayListQuery.
             */
            private String tradeAmount;
            private String returnAmount;
            private String rewardDay;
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

        /**
         * A per-date activation row. activeReturnAmount and dailySettleAmount reuse names from
         * ResultBeanBean, but the two classes share no state, so setting one does not change the
         * other.
         */
        public static class ResultListBean {

            /**
             * activeNumber holds a count as text; no conversion or zero fallback happens on read.
             */
            private String activeDate;
            private String activeNumber;
            private String activeReturnAmount;
            private String dailySettleAmount;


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

            public String getActiveNumber() {
                return activeNumber;
            }

            public void setActiveNumber(String activeNumber) {
                this.activeNumber = activeNumber;
            }

            public String getActiveDate() {
                return activeDate;
            }

            public void setActiveDate(String activeDate) {
                this.activeDate = activeDate;
            }
        }

        /**
         * A summary block of twelve String fields covering terminal, reward, coupon and settlement
         * values plus isLast and activeRewardStatus. None of their values are checked or
         * normalised here.
         */
        public static class ResultBeanBean {

            private String dailySettleAmount;
            private String terminalType;
            private String terminalAmount;
            private String returnDay;
            /**
             * The coupon count, day and amount are stored as independent Strings with no
             * cross-check between them.
             */
            private String couponsNumber;
            private String rewardType;
            private String couponsDay;
            /**
             * cashReturnRule is stored as one String; any structure inside it is not parsed in
             * this class.
             */
            private String cashReturnRule;
            private String activeRewardStatus;
            private String activeReturnAmount;
            /**
             * isLast is a String rather than a boolean, so callers must compare its text value.
             */
            private String isLast;
            private String couponsAmount;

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

            public String getCashReturnRule() {
                return cashReturnRule;
            }

            public void setCashReturnRule(String cashReturnRule) {
                this.cashReturnRule = cashReturnRule;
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

            public String getIsLast() {
                return isLast;
            }

            public void setIsLast(String isLast) {
                this.isLast = isLast;
            }
        }
    }
}
