/*
 * Models a nested response. The envelope is a set of flat strings plus one data field. data holds
 * a DataBean, which contains a ResultBeanBean with a single isLast string and a list of
 * ResultListBean entries. Each entry pairs a month string with one MonthdataBean of trade and
 * amount strings. Every getter here returns its field unchanged, with no StringUnit.checknull
 * step. Absent values therefore come back as null, and a caller walking from data to resultList to
 * monthdata has to check each level.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.net.NetData;

import java.io.Serializable;
import java.util.List;

public class ProfileDetailsDataBean extends NetData {

    /**
     * respCode and respDesc are stored as plain strings; this class never compares or interprets
     * them.
     */
    private String respCode;
    private String application;
    /**
     * data is the only non-string envelope field and starts as null, so getData().getResultList()
     * needs a null check whenever no payload was set.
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
    private String appJson;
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
     * The class is a static nested class, so an instance can be created without an enclosing
     * ProfileDetailsDataBean. The same holds for each class nested inside it.
     */
    public static class DataBean {

        private ResultBeanBean resultBean;
        /**
         * The list is held by reference and keeps whatever order the setter received. No sorting
         * or grouping by month happens here.
         */
        private List<ResultListBean> resultList;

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

        /**
         * Wraps a single isLast string, returned as stored and not interpreted in this class.
         */
        public static class ResultBeanBean {

            private String isLast;

            public String getIsLast() {
                return isLast;
            }

            public void setIsLast(String isLast) {
                this.isLast = isLast;
            }
        }

        /**
         * Each entry carries exactly one month and one MonthdataBean, so holding several records
         * for the same month takes several entries with the same month value.
         */
        public static class ResultListBean {

            private String month;
            private MonthdataBean monthdata;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public MonthdataBean getMonthdata() {
                return monthdata;
            }

            public void setMonthdata(MonthdataBean monthdata) {
                this.monthdata = monthdata;
            }

            /**
             * Only this innermost class implements Serializable. That lets
             * ProfileDetailsResultListDataBean, which is itself Serializable, keep MonthdataBean
             * objects in its list. It declares no serialVersionUID, so the default ID is computed
             * from the class shape, and adding or renaming fields changes that ID.
             */
            public static class MonthdataBean implements Serializable {

                /**
                 * All amounts, dates and times are kept as strings, so any sum, comparison or date
                 * ordering needs the caller to parse them first.
                 */
                private String frAmount;
                private String tradeDate;
                private String subordinateFr;
                private String tradeTime;
                private String branchId;
                private String profitAmount;
                private String terminalType;
                private String branchName;
                private String tradeAmount;
                private String rateAmount;
                private String psamId;
                private String frTotalAmount;

                public String getFrAmount() {
                    return frAmount;
                }

                public void setFrAmount(String frAmount) {
                    this.frAmount = frAmount;
                }

                public String getTradeDate() {
                    return tradeDate;
                }

                public void setTradeDate(String tradeDate) {
                    this.tradeDate = tradeDate;
                }

                public String getSubordinateFr() {
                    return subordinateFr;
                }

                public void setSubordinateFr(String subordinateFr) {
                    this.subordinateFr = subordinateFr;
                }

                public String getTradeTime() {
                    return tradeTime;
                }

                public void setTradeTime(String tradeTime) {
                    this.tradeTime = tradeTime;
                }

                public String getBranchId() {
                    return branchId;
                }

                public void setBranchId(String branchId) {
                    this.branchId = branchId;
                }

                public String getProfitAmount() {
                    return profitAmount;
                }

                public void setProfitAmount(String profitAmount) {
                    this.profitAmount = profitAmount;
                }

                public String getTerminalType() {
                    return terminalType;
                }

                public void setTerminalType(String terminalType) {
                    this.terminalType = terminalType;
                }

                public String getBranchName() {
                    return branchName;
                }

                public void setBranchName(String branchName) {
                    this.branchName = branchName;
                }

                public String getTradeAmount() {
                    return tradeAmount;
                }

                public void setTradeAmount(String tradeAmount) {
                    this.tradeAmount = tradeAmount;
                }

                public String getRateAmount() {
                    return rateAmount;
                }

                public void setRateAmount(String rateAmount) {
                    this.rateAmount = rateAmount;
                }

                public String getPsamId() {
                    return psamId;
                }

                public void setPsamId(String psamId) {
                    this.psamId = psamId;
                }

                public String getFrTotalAmount() {
                    return frTotalAmount;
                }

                public void setFrTotalAmount(String frTotalAmount) {
                    this.frTotalAmount = frTotalAmount;
                }
            }
        }
    }
}
