/*
 * Holds a terminal activation listing as a tree of plain beans. The outer object carries reply
 * metadata strings plus one DataBean, which wraps a ResultBeanBean with a default selected date, a
 * day count and a list of ListBean rows. Each ListBean holds a color, a terminal name and its own
 * list of ActivateListBean date/count pairs. Setters store values as given. The nested scalar
 * getters pass values through StringUnit helpers on each read, while list getters return the
 * stored list, which stays null until its setter runs.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * Top-level response fields come back from their getters unchanged, so a field the caller never
 * set reads as null.
 */
public class DayActivateTerminalListQuery extends NetData {

    private String respCode;
    private String application;
    /**
     * The only link from the outer object to the payload; it stays null until setData is called,
     * so callers walking data, then resultBean, then list must check each step.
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

    public String getClientType() {
        return clientType;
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
             * Both scalar fields are stored raw and filtered only in the getters below, so the
             * stored value and the value a caller reads can differ.
             */
            private String defSelDate;
            private String monthDayNum;
            private List<ListBean> list;

            /**
             * StringUnit.checkZero runs on every read rather than once at set time, so a later
             * setMonthDayNum call still comes back filtered.
             */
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

            /**
             * Returns the stored list reference itself, so changes a caller makes to it show up in
             * this bean.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One row per terminal: a display color, a name, and that terminal's own per-date
             * activation list.
             */
            public static class ListBean {

                private String showColor;
                private String terminalName;
                private List<ActivateListBean> activateList;

                /**
                 * The color goes through StringUnit.checkColorNull, a separate helper from the
                 * checknull used for terminalName below.
                 */
                public String getShowColor() {
                    return StringUnit.checkColorNull(showColor);
                }

                public void setShowColor(String showColor) {
                    this.showColor = showColor;
                }

                public String getTerminalName() {
                    return StringUnit.checknull(terminalName);
                }

                public void setTerminalName(String terminalName) {
                    this.terminalName = terminalName;
                }

                public List<ActivateListBean> getActivateList() {
                    return activateList;
                }

                public void setActivateList(List<ActivateListBean> activateList) {
                    this.activateList = activateList;
                }

                /**
                 * Date and activation count for one day of one terminal; both getters use the same
                 * StringUnit.checkZero helper as the day-level fields above.
                 */
                public static class ActivateListBean {

                    private String date;
                    private String activateNum;

                    public String getActivateNum() {
                        return StringUnit.checkZero(activateNum);
                    }

                    public void setActivateNum(String activateNum) {
                        this.activateNum = activateNum;
                    }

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
}
