/*
 * Holds the response of an open-sub-agency request as accessors on top of NetData. It uses the
 * same envelope fields as the sibling response classes and wraps its payload in DataBean, then
 * ResultBeanBean. That innermost bean holds the new agency's id, name, creation date and time, and
 * a registration URL. Each of its getters passes the stored string through StringUnit.checknull on
 * every read, while the envelope getters return raw values.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

/**
 * Description: 代理商大数类请求  开通代理商
 */

public class OpenDownAgencyInfo extends NetData {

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
     * Wrapper level holding only resultBean; a caller walking getData().getResultBean() must
     * null-check both steps.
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
         * Details of the newly opened agency; all five fields are strings and every getter filters
         * through StringUnit.checknull.
         */
        public static class ResultBeanBean {

            /**
             * Stored as plain text with no URL validation or encoding in this class.
             */
            private String registerUrl;
            private String agencyName;
            /**
             * createTime and createDate are kept as two separate strings, and nothing here
             * combines or checks them against each other.
             */
            private String createTime;
            private String createDate;
            private String agencyId;

            /**
             * Filtering happens on read only; setCreateTime stores the raw value, and the other
             * getters in this class follow the same pattern.
             */
            public String getCreateTime() {
                return StringUnit.checknull(createTime);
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

            /**
             * The id is a string, so any leading zeros or non-digit text is kept as given.
             */
            public String getAgencyId() {
                return StringUnit.checknull(agencyId);
            }

            public void setAgencyId(String agencyId) {
                this.agencyId = agencyId;
            }

            public String getAgencyName() {
                return StringUnit.checknull(agencyName);
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }
        }
    }
}
