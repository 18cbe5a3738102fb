/*
 * Holds a response whose data member lists user-type entries. The outer bean carries the common
 * response header fields as strings, and DataBean wraps resultList, one ResultListBean per entry
 * with its name, type code, account and password descriptions, an account rule, two show flags and
 * a URL. Every field starts as null and nothing here sets defaults. A response without data
 * therefore leaves getData() null, and callers must check it before calling getResultList().
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.io.Serializable;
import java.util.List;

/**
 * Has the same header fields as BaseJavaBean plus data. Both extend NetData directly and share no
 * code, so a new header field has to be added to each bean separately.
 */
public class AppUserTypeBean extends NetData {
    private String respCode;
    private String application;
    /**
     * Null unless set; getData() returns it as stored.
     */
    private DataBean data;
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

    /**
     * respDesc is declared below its accessors; field position in a Java class has no effect, so
     * it behaves like the other header fields.
     */
    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    private String respDesc;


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
     * Not declared Serializable, unlike the ResultListBean it holds.
     */
    public static class DataBean {
        private List<ResultListBean> resultList;

        /**
         * Returns the stored list object itself, so edits made through it change this bean.
         * Returns null if the list was never set, not an empty list.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Serializable with a fixed serialVersionUID of 1L, so serialized instances stay readable
         * after compatible field changes without relying on a computed UID.
         */
        public static class ResultListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String loginAppUserName;
            private String loginAppUserType;
            private String loginAppAccountRegularDesc;
            private String loginAppAccountRegular;
            private String loginAppPassDesc;
            private String loginAppAccountDesc;
            /**
             * Both show flags are kept as text, so callers must compare the string value rather
             * than test a boolean.
             */
            private String isShowPassword;
            private String isShowAgency;
            private String loginAppUserUrl;

            public String getLoginAppUserUrl() {
                return loginAppUserUrl;
            }

            public void setLoginAppUserUrl(String loginAppUserUrl) {
                this.loginAppUserUrl = loginAppUserUrl;
            }

            public String getIsShowAgency() {
                return isShowAgency;
            }

            public void setIsShowAgency(String isShowAgency) {
                this.isShowAgency = isShowAgency;
            }

            public String getLoginAppUserName() {
                return loginAppUserName;
            }

            public void setLoginAppUserName(String loginAppUserName) {
                this.loginAppUserName = loginAppUserName;
            }

            public String getLoginAppUserType() {
                return loginAppUserType;
            }

            public void setLoginAppUserType(String loginAppUserType) {
                this.loginAppUserType = loginAppUserType;
            }

            public String getLoginAppAccountRegularDesc() {
                return loginAppAccountRegularDesc;
            }

            public void setLoginAppAccountRegularDesc(String loginAppAccountRegularDesc) {
                this.loginAppAccountRegularDesc = loginAppAccountRegularDesc;
            }

            public String getLoginAppAccountRegular() {
                return loginAppAccountRegular;
            }

            public void setLoginAppAccountRegular(String loginAppAccountRegular) {
                this.loginAppAccountRegular = loginAppAccountRegular;
            }

            public String getLoginAppPassDesc() {
                return loginAppPassDesc;
            }

            public void setLoginAppPassDesc(String loginAppPassDesc) {
                this.loginAppPassDesc = loginAppPassDesc;
            }

            public String getLoginAppAccountDesc() {
                return loginAppAccountDesc;
            }

            public void setLoginAppAccountDesc(String loginAppAccountDesc) {
                this.loginAppAccountDesc = loginAppAccountDesc;
            }

            public String getIsShowPassword() {
                return isShowPassword;
            }

            public void setIsShowPassword(String isShowPassword) {
                this.isShowPassword = isShowPassword;
            }
        }
    }
}
