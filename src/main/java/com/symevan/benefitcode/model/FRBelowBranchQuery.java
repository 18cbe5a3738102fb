/*
 * Holds a reply listing lower-level branches with their amounts and activation counts. The outer
 * object carries reply metadata and one DataBean, which wraps a ResultBeanBean summary and its
 * list of ListBean rows, one per branch. Every String field in the summary and rows starts with a
 * non-null default ("0" or ""), so a bean whose setters were never called reads back those values.
 * Calling a setter with null replaces the default. Seven row getters also route through
 * StringUnit.checknull, while the four cash return rule getters and all summary getters return the
 * field as stored.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * Top-level fields have no defaults and plain getters, so they read as null until set.
 */
public class FRBelowBranchQuery extends NetData {


    private String respCode;
    private String application;
    /**
     * Stays null until setData is called; the defaults below exist only once a ResultBeanBean or
     * ListBean has been constructed.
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

        /**
         * Has no default, so getResultBean returns null until it is set, even though the summary's
         * own fields have defaults.
         */
        private ResultBeanBean resultBean;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        public static class ResultBeanBean {

            /**
             * activateNum starts at "0" while the other summary strings start empty, so an unset
             * count reads as a zero string rather than a blank.
             */
            private String activateNum = "0";
            private String isLast = "";
            private String searchType = "";
            private String terminalAmount = "";
            private String activeReturnAmount = "";
            private String activeReturnDay = "";
            /**
             * Has no initializer, so an absent branch list reads as null even though the scalar
             * fields beside it have defaults.
             */
            private List<ListBean> list;

            public String getActivateNum() {
                return activateNum;
            }

            public void setActivateNum(String activateNum) {
                this.activateNum = activateNum;
            }

            public String getIsLast() {
                return isLast;
            }

            public void setIsLast(String isLast) {
                this.isLast = isLast;
            }

            public String getSearchType() {
                return searchType;
            }

            public void setSearchType(String searchType) {
                this.searchType = searchType;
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

            public String getActiveReturnDay() {
                return activeReturnDay;
            }

            public void setActiveReturnDay(String activeReturnDay) {
                this.activeReturnDay = activeReturnDay;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One branch row. Its activateNum defaults to "" whereas the summary's starts at "0",
             * so the two levels differ when no value is set.
             */
            public static class ListBean {

                private String branchName = "";
                private String branchId = "";
                private String frAmount = "";
                private String payAmount = "";
                private String activateNum = "";
                private String status = "";
                private String isdown = "";
                /**
                 * The four return-rule fields get no StringUnit filtering on read, unlike the
                 * seven fields below, so a null passed to their setters comes back as null.
                 */
                private String cashReturnRule = "";
                private String newCashReturnRule = "";
                private String superCashReturnRule = "";
                /**
                 * Like the other rule fields, it defaults to "", so an unset rule reads as empty
                 * text rather than null.
                 */
                private String newSuperCashReturnRule = "";

                public String getNewSuperCashReturnRule() {
                    return newSuperCashReturnRule;
                }

                public void setNewSuperCashReturnRule(String newSuperCashReturnRule) {
                    this.newSuperCashReturnRule = newSuperCashReturnRule;
                }

                public String getNewCashReturnRule() {
                    return newCashReturnRule;
                }

                public void setNewCashReturnRule(String newCashReturnRule) {
                    this.newCashReturnRule = newCashReturnRule;
                }

                public String getSuperCashReturnRule() {
                    return superCashReturnRule;
                }

                public void setSuperCashReturnRule(String superCashReturnRule) {
                    this.superCashReturnRule = superCashReturnRule;
                }

                public String getCashReturnRule() {
                    return cashReturnRule;
                }

                public void setCashReturnRule(String cashReturnRule) {
                    this.cashReturnRule = cashReturnRule;
                }

                /**
                 * Each of the seven filtered getters applies StringUnit.checknull at read time,
                 * while the stored field keeps whatever its setter received.
                 */
                public String getBranchName() {
                    return StringUnit.checknull(branchName);
                }

                public void setBranchName(String branchName) {
                    this.branchName = branchName;
                }

                public String getBranchId() {
                    return StringUnit.checknull(branchId);
                }

                public void setBranchId(String branchId) {
                    this.branchId = branchId;
                }

                public String getFrAmount() {
                    return StringUnit.checknull(frAmount);
                }

                public void setFrAmount(String frAmount) {
                    this.frAmount = frAmount;
                }

                public String getPayAmount() {
                    return StringUnit.checknull(payAmount);
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public String getActivateNum() {
                    return StringUnit.checknull(activateNum);
                }

                public void setActivateNum(String activateNum) {
                    this.activateNum = activateNum;
                }

                public String getStatus() {
                    return StringUnit.checknull(status);
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIsdown() {
                    return StringUnit.checknull(isdown);
                }

                public void setIsdown(String isdown) {
                    this.isdown = isdown;
                }
            }
        }
    }
}
