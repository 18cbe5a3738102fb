/*
 * Holds a paged reply listing agencies. It has the usual String envelope plus a DataBean with an
 * isLast marker and a list of agency rows. Each agency-row getter routes through
 * StringUnit.checknull, while the envelope and DataBean getters return stored values unchanged, so
 * those can be null. This envelope has no mobileNo field, unlike the other replies in this
 * package.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * 获取开通通道的获取未成为用户机构列表
 */

public class GetOpenUnUserAgencyListInfo extends NetData {

    private String respCode;
    private String application;
    /**
     * The only non-String envelope field. It is null until setData is called, so check it before
     * reading isLast or the rows.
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

    /**
     * Returns the stored reference, so changes through it affect this object.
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

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * isLast is kept as the text the reply sent. Nothing in this class reads it, so any test for
     * when to stop paging belongs to the caller.
     */
    public static class DataBean {

        private String isLast;
        private List<ResultListBean> resultList;

        public String getIsLast() {
            return isLast;
        }

        public void setIsLast(String isLast) {
            this.isLast = isLast;
        }

        /**
         * The same list instance that was set, or null if the reply omitted resultList. An empty
         * page and a missing key are therefore different cases.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One agency row. Each getter wraps its field in StringUnit.checknull, while the setters
         * store raw values, so what a getter returns may differ from what was set.
         */
        public static class ResultListBean {

            private String agencyId;
            /**
             * createDate and createTime are separate strings; they are never combined or parsed
             * here.
             */
            private String createDate;
            private String agencyName;
            /**
             * registerUrl is stored as given; its format is not checked.
             */
            private String registerUrl;
            private String createTime;


            public String getCreateTime() {
                return  StringUnit.checknull(createTime);
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getRegisterUrl() {
                return StringUnit.checknull(registerUrl);
            }

            public void setRegisterUrl(String registerUrl) {
                this.registerUrl = registerUrl;
            }

            public String getCreateDate() {
                return StringUnit.checknull(createDate);
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getAgencyName() {
                return StringUnit.checknull(agencyName);
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }

            /**
             * agencyId is text, so equality between rows needs String comparison rather than ==.
             */
            public String getAgencyId() {
                return StringUnit.checknull(agencyId);
            }

            public void setAgencyId(String agencyId) {
                this.agencyId = agencyId;
            }
        }
    }
}
