/*
 * Holds a monthly profit summary whose only field is one DataBean of five amount strings. Three
 * getters pass their value through StringUnit.checkZero on each read. The two surplus amounts
 * start as "0" and are returned as stored, so they read as "0" only until a setter replaces them,
 * even with null.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

public class FRMonthAmountQuery extends NetData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String sendDownMoney;
        private String myProfit;
        private String totalMoney;
        /**
         * These defaults apply only while no setter has run, and unlike the three fields above,
         * these two are not filtered on read.
         */
        private String surplusDayFrAmount = "0";
        private String surplusMonthFrAmount = "0";

        public String getSurplusDayFrAmount() {
            return surplusDayFrAmount;
        }

        public void setSurplusDayFrAmount(String surplusDayFrAmount) {
            this.surplusDayFrAmount = surplusDayFrAmount;
        }

        public String getSurplusMonthFrAmount() {
            return surplusMonthFrAmount;
        }

        public void setSurplusMonthFrAmount(String surplusMonthFrAmount) {
            this.surplusMonthFrAmount = surplusMonthFrAmount;
        }

        public String getMyProfit() {
            return StringUnit.checkZero(myProfit);
        }

        public void setMyProfit(String myProfit) {
            this.myProfit = myProfit;
        }

        public String getSendDownMoney() {
            return StringUnit.checkZero(sendDownMoney);
        }

        public void setSendDownMoney(String sendDownMoney) {
            this.sendDownMoney = sendDownMoney;
        }

        public String getTotalMoney() {
            return StringUnit.checkZero(totalMoney);
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
