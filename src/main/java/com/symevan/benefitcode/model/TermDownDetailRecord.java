/*
 * Holds the detail of one record: sending and receiving branch, start and end numbers, a count, a
 * creation date and a status. It carries the same envelope strings as the rate model, and its
 * DataBean wraps a single ResultBeanBean rather than a list. Envelope accessors store and return
 * fields unchanged. The record getters shape values for display. Most pass through
 * StringUnit.checknull, and getStatus turns the status code into a Chinese label before falling
 * back to that same check. sendBranch is the only record field returned raw.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

public class TermDownDetailRecord extends NetData {

    private String application;
    /**
     * Null until setData runs, and getData returns it without a check.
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
    private String respCode;
    private String dataType;
    private String mobileNo;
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

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        /**
         * Every field is a String, including termCount, so any arithmetic on the count or on the
         * number range needs parsing first.
         */
        public static class ResultBeanBean {

            private String createDate;  //申请日期
            private String endNum;
            private String recvBranch;
            private String sendBranch;
            private String startNum;
            private String status;
            private String termCount;  //机具数量

            public String getRecvBranch() {
                return StringUnit.checknull(recvBranch);
            }

            public void setRecvBranch(String recvBranch) {
                this.recvBranch = recvBranch;
            }

            /**
             * sendBranch skips StringUnit.checknull, so it returns null when never set, unlike
             * recvBranch, which is routed through that check.
             */
            public String getSendBranch() {
                return sendBranch;
            }

            public void setSendBranch(String sendBranch) {
                this.sendBranch = sendBranch;
            }

            public String getTermCount() {
                return StringUnit.checknull(termCount);
            }

            public void setTermCount(String termCount) {
                this.termCount = termCount;
            }



            public String getCreateDate() {
                return StringUnit.checknull(createDate);
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Maps codes by exact string match: "0" gives "申请", "1" "对方认可", "2" "对方驳回", "3"
             * "处理完毕", "4" "处理异常". Any other value skips the map and goes to StringUnit.checknull;
             * this includes "5", " 1" with a space, and null. The constants sit on the left of
             * equals, so a null status never throws here. For codes 0 to 4 the getter never
             * returns the raw code that setStatus stored.
             */
            public String getStatus() {
                return "0".equals(status) ? "申请" : "1".equals(status) ? "对方认可" : "2".equals(status) ? "对方驳回" : "3".equals(status) ? "处理完毕" : "4".equals(status) ? "处理异常" : StringUnit.checknull(status);
            }

            /**
             * Expects the raw code, not a label; a label passed back in would reach getStatus's
             * fallback branch instead of a mapped case.
             */
            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * startNum and endNum are returned independently; nothing here relates them to each
             * other or to termCount.
             */
            public String getStartNum() {
                return StringUnit.checknull(startNum);
            }

            public void setStartNum(String startNum) {
                this.startNum = startNum;
            }

            public String getEndNum() {
                return StringUnit.checknull(endNum);
            }

            public void setEndNum(String endNum) {
                this.endNum = endNum;
            }
        }
    }
}
