/*
 * Holds a notice-list response. It has a flat set of envelope strings: response code and
 * description, signature, transaction date and time, and client and device details. It also has a
 * DataBean that wraps a list of notice items. Every top-level accessor stores or returns its field
 * unchanged. The only processing is in the item getters for the two time fields, which route
 * through StringUnit.checknull. Only the item type is Serializable, so single notices can be
 * serialized apart from the envelope and DataBean.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;
import java.util.List;

public class SelectFansNotice extends NetData {

    /**
     * respCode and respDesc are kept as plain strings with no parsing, so deciding success from
     * them is left to callers.
     */
    private String respCode;
    private String application;
    /**
     * Stays null until setData is called, so callers must check it before calling getResultBean.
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

    /**
     * Wraps the notice list. getResultBean returns the stored list reference itself, so changes a
     * caller makes to that list show up in this object.
     */
    public static class DataBean {

        private List<ResultBeanBean> resultBean;


        public List<ResultBeanBean> getResultBean() {
            return resultBean;
        }

        public void setResultBean(List<ResultBeanBean> resultBean) {
            this.resultBean = resultBean;
        }

        /**
         * One notice item, Serializable on its own, unlike DataBean. Its serialVersionUID is fixed
         * at 1, so changing its field types needs care if instances serialized earlier are read
         * back.
         */
        public static class ResultBeanBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String effectTime;
            private String activeTime;
            private String title;
            private String noticeContent;
            private String noticeCode;


            /**
             * Returns the stored text as it is, which is null when setNoticeContent was never
             * called.
             */
            public String getNoticeContent() {
                return noticeContent;
            }

            public void setNoticeContent(String noticeContent) {
                this.noticeContent = noticeContent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Unlike title, content and code, the two time getters go through StringUnit.checknull
             * instead of returning the raw field.
             */
            public String getEffectTime() {
                return StringUnit.checknull(effectTime);
            }

            public void setEffectTime(String effectTime) {
                this.effectTime = effectTime;
            }

            public String getActiveTime() {
                return StringUnit.checknull(activeTime);
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public String getNoticeCode() {
                return noticeCode;
            }

            public void setNoticeCode(String noticeCode) {
                this.noticeCode = noticeCode;
            }
        }
    }
}
