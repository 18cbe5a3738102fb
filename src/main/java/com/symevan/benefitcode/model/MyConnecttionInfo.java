/*
 * Holds the response of a personal network query as accessors on top of NetData. It uses the same
 * envelope fields as the sibling response classes, and its payload nests DataBean, then
 * ResultBeanBean, which holds a paging marker, a StatisBean of counts and a list of ResultBean
 * member rows. The getters shape data for display: member text fields pass through
 * StringUnit.checknull, count getters append a suffix or clamp negatives, and the list getter
 * collapses an empty list to null. Setters store values unchanged.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * Description:个人中心类请求  我的人脉
 */

public class MyConnecttionInfo extends NetData {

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
     * Wrapper level holding only resultBean; each level may be null until set.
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
         * Combines three things about a member list: the paging marker isLast, the summary counts
         * statis and the rows in result.
         */
        public static class ResultBeanBean {

            private String isLast;
            private StatisBean statis;
            private List<ResultBean> result;

            /**
             * Unlike the similar field in the terminal record response, isLast here is filtered
             * through StringUnit.checknull on read.
             */
            public String getIsLast() {
                return StringUnit.checknull(isLast);
            }

            public void setIsLast(String isLast) {
                this.isLast = isLast;
            }

            public StatisBean getStatis() {
                if (statis == null) {
                    statis = null;
                }
                return statis;
            }

            public void setStatis(StatisBean statis) {
                this.statis = statis;
            }

            /**
             * Returns null both when the list was never set and when it is empty, so callers must
             * null-check rather than call isEmpty; for example, a list of size 0 yields null and a
             * list of size 2 yields that same list reference.
             */
            public List<ResultBean> getResult() {
                if (result != null && result.size() > 0) {
                    return result;
                } else {
                    return null;
                }
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * Summary counts: the total as an int and three per-level counts as strings that gain
             * a display suffix on read.
             */
            public static class StatisBean {

                /**
                 * An unset primitive reads as 0.
                 */
                private int totalCount;
                private String oneCount;
                private String twoCount;
                private String threeCount;

                /**
                 * Clamps negatives to zero on read, so a stored -3 returns 0 and a stored 12
                 * returns 12; the field itself keeps the raw value.
                 */
                public int getTotalCount() {
                    return totalCount > 0 ? totalCount : 0;
                }

                public void setTotalCount(int totalCount) {
                    this.totalCount = totalCount;
                }

                /**
                 * Appends the suffix 人 to the stored text, so "5" reads as "5人"; null reads as
                 * "0人". The returned string is for display and will not parse as a number.
                 */
                public String getOneCount() {
                    return oneCount != null ? oneCount + "人" : "0人";
                }

                public void setOneCount(String oneCount) {
                    this.oneCount = oneCount;
                }

                /**
                 * Same suffix rule as getOneCount: null gives "0人", otherwise the stored text plus
                 * 人.
                 */
                public String getTwoCount() {
                    return twoCount != null ? twoCount + "人" : "0人";
                }

                public void setTwoCount(String twoCount) {
                    this.twoCount = twoCount;
                }

                /**
                 * Same suffix rule as the other two level counts.
                 */
                public String getThreeCount() {
                    return threeCount != null ? threeCount + "人" : "0人";
                }

                public void setThreeCount(String threeCount) {
                    this.threeCount = threeCount;
                }
            }

            /**
             * One member row; every getter in it passes its field through StringUnit.checknull,
             * the amount and phone number included.
             */
            public static class ResultBean {

                private String regDate;
                private String name;
                private String relation;
                /**
                 * Held as a string, so the amount is neither parsed nor formatted here beyond the
                 * checknull pass in its getter.
                 */
                private String hisTotalAmount;
                private String mobileNo;
                private String termId;

                /**
                 * The filtering happens per read, so the raw value set by setRegDate stays stored;
                 * the other row getters follow the same pattern.
                 */
                public String getRegDate() {
                    return StringUnit.checknull(regDate);
                }

                public void setRegDate(String regDate) {
                    this.regDate = regDate;
                }

                public String getName() {
                    return StringUnit.checknull(name);
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRelation() {
                    return StringUnit.checknull(relation);
                }

                public void setRelation(String relation) {
                    this.relation = relation;
                }

                public String getHisTotalAmount() {
                    return StringUnit.checknull(hisTotalAmount);
                }

                public void setHisTotalAmount(String hisTotalAmount) {
                    this.hisTotalAmount = hisTotalAmount;
                }

                public String getMobileNo() {
                    return StringUnit.checknull(mobileNo);
                }

                public void setMobileNo(String mobileNo) {
                    this.mobileNo = mobileNo;
                }

                public String getTermId() {
                    return StringUnit.checknull(termId);
                }

                public void setTermId(String termId) {
                    this.termId = termId;
                }


            }
        }
    }
}
