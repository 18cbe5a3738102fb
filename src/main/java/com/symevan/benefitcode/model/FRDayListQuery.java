/*
 * Holds a daily amount listing: reply metadata and one DataBean wrapping a ResultBeanBean, which
 * has a default selected date, a day count and a list of ListBean date/amount rows. The nesting
 * matches DayActivateTerminalListQuery down to ResultBeanBean, but each row here carries a single
 * amount instead of a per-terminal sub-list. Setters store raw values. The day-level and row
 * getters, plus getClientType, filter through StringUnit helpers when read.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

public class FRDayListQuery extends NetData {

    private String respCode;
    private String application;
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

    /**
     * The only top-level getter here that goes through a StringUnit helper; the other top-level
     * getters return the field unchanged.
     */
    public String getClientType() {
        return StringUnit.checkZero(clientType);
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public static class DataBean {

        private ResultBeanBean resultBean;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        public static class ResultBeanBean {

            /**
             * Both scalars are stored raw and filtered through StringUnit.checkZero in their
             * getters, as in DayActivateTerminalListQuery.
             */
            private String defSelDate;
            private String monthDayNum;
            /**
             * The list has no default and reads as null until setList runs.
             */
            private List<ListBean> list;

            public String getMonthDayNum() {
                return StringUnit.checkZero(monthDayNum);
            }

            public void setMonthDayNum(String monthDayNum) {
                this.monthDayNum = monthDayNum;
            }

            public String getDefSelDate() {
                return StringUnit.checkZero(defSelDate);
            }

            public void setDefSelDate(String defSelDate) {
                this.defSelDate = defSelDate;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One day's entry: the date is filtered like the day-level fields, while the amount
             * uses a different helper.
             */
            public static class ListBean {

                private String date;
                private String amount;

                /**
                 * The amount goes through StringUnit.subStringToShow with an empty second
                 * argument, not checkZero, so how it reads follows that helper rather than the one
                 * used for dates.
                 */
                public String getAmount() {
                    return StringUnit.subStringToShow(amount,"");
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                /**
                 * The row date uses the same checkZero helper as defSelDate, so dates at both
                 * levels get the same handling on read.
                 */
                public String getDate() {
                    return StringUnit.checkZero(date);
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }
    }
}
