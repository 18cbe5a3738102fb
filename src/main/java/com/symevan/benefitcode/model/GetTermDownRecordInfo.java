/*
 * Holds the response of a terminal record query as plain accessors on top of NetData. An outer
 * envelope of string fields sits beside a nested DataBean, which carries a paging marker and a
 * list of ResultListBean rows. Setters store values unchanged, and no validation happens anywhere
 * in the class. Row getters for text fields pass the stored value through StringUnit helpers on
 * each read, so what a caller gets back may differ from what was set, while the envelope getters
 * return raw fields.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * Description: 终端开通类请求  终端下发记录查询
 */

public class GetTermDownRecordInfo extends NetData {

    /**
     * Only payload of the response, reached through getData; stays null until setData is called,
     * so callers must check it before going into the rows.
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
     * Payload wrapper that pairs the row list with the isLast marker, so a caller can tell from
     * one object whether more pages follow.
     */
    public static class DataBean {

        /**
         * Kept as a String rather than a boolean, so callers compare its text themselves; its
         * getter returns it unfiltered.
         */
        private String isLast;
        /**
         * getResultList hands back this same list reference with no copy and no null or empty
         * handling, so changes made through it show up here.
         */
        private List<ResultListBean> resultList;

        public String getIsLast() {
            return isLast;
        }

        public void setIsLast(String isLast) {
            this.isLast = isLast;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One record row; its text getters are filtered per read and never alter the stored field.
         */
        public static class ResultListBean {

            private String batchNo;
            private String status;
            private String createDate;
            private String agencyName;
            /**
             * Primitive int, so an unset count reads as 0 rather than null, and the getter returns
             * it untouched.
             */
            private int termCount;

            public int getTermCount() {
                return termCount;
            }

            public void setTermCount(int termCount) {
                this.termCount = termCount;
            }

            /**
             * batchNo, status and createDate all go through StringUnit.checkColorNull; the stored
             * value stays raw, and the helper runs again on every call.
             */
            public String getBatchNo() {
                return StringUnit.checkColorNull(batchNo);
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public String getStatus() {
                return StringUnit.checkColorNull(status);
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreateDate() {
                return StringUnit.checkColorNull(createDate);
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Unlike the other three text getters, agencyName goes through StringUnit.checknull
             * instead of checkColorNull, so the two kinds of field may come back in different
             * forms.
             */
            public String getAgencyName() {
                return StringUnit.checknull(agencyName);
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }
        }
    }


}
