/*
 * Holds the reply that carries cost settings per business type. It has the usual String envelope
 * plus a DataBean with a settlement-flag object (ResultBeanBean) and a list of ResultListBean
 * rows, one per business type in the sample. Each row pairs the current costFix and costRate with
 * default values, maxima and minimum scales, plus display controls (watchStatus, buttonContorl,
 * wordDesc). All values are strings, so any numeric comparison needs parsing first. The two
 * settlement flags are the only fields here with a non-null starting value. Readers go through
 * getData(), then getResultBean() for the flags and getResultList() for the rows.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

public class GetCostDefaultAndMax extends NetData {
    /**
     * data : {"resultBean":{"dailySettleStatus":"1","ifSetDailySettle":"1"},"resultList":[{"businessType":"4","businessName":"终端","costFix":"0.1","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"2.5","defaultCostRate":"0","costMaxRate":"7.6","costMaxFix":"0.1","watchStatus":0,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"2","businessName":"扫码","costFix":"0.1","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"0","defaultCostRate":"0","costMaxRate":"0.45","costMaxFix":"0.1","watchStatus":0,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"3","businessName":"借记卡","costFix":"2.00","costRate":"0.00","status":"1","fixMinScala":"1.00","defaultCostFix":"1","defaultCostRate":"0.6","costMaxRate":"0.85","costMaxFix":"0.9","watchStatus":1,"buttonContorl":"0","wordDesc":"贵机构提现平台需要默认费率权限，否则无法成为其上级机构！"},{"businessType":"1","businessName":"刷卡","costFix":"0","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"0","defaultCostRate":"0","costMaxRate":"0.65","costMaxFix":"0.2","watchStatus":1,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"5","businessName":"信用卡","costFix":"0","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"6.3","defaultCostRate":"0.3","costMaxRate":"0.55","costMaxFix":"0.8","watchStatus":1,"buttonContorl":"0","wordDesc":"贵机构提现平台需要默认费率权限，否则无法成为其上级机构！"}]}
     */

    private String respCode;
    private String application;
    /**
     * The only non-String envelope field. It is null until setData runs, so callers check it
     * before reading flags or rows.
     */
    private DataBean data;
    private String respDesc;
    private String mobileSerialNum;
    private String osType;
    private String version;
    /**
     * transLogNo is kept as received; nothing here generates it.
     */
    private String transLogNo;
    /**
     * Stored as received; no code in this class computes or checks sign.
     */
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

    /**
     * Returns the stored reference, not a copy, so edits made through it change this object.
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

    /**
     * Either member may be null when the reply omits its key. Only the flags inside ResultBeanBean
     * have starting values.
     */
    public static class DataBean {
        /**
         * resultBean : {"dailySettleStatus":"1","ifSetDailySettle":"1"}
         * resultList : [{"businessType":"4","businessName":"终端","costFix":"0.1","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"2.5","defaultCostRate":"0","costMaxRate":"7.6","costMaxFix":"0.1","watchStatus":0,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"2","businessName":"扫码","costFix":"0.1","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"0","defaultCostRate":"0","costMaxRate":"0.45","costMaxFix":"0.1","watchStatus":0,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"3","businessName":"借记卡","costFix":"2.00","costRate":"0.00","status":"1","fixMinScala":"1.00","defaultCostFix":"1","defaultCostRate":"0.6","costMaxRate":"0.85","costMaxFix":"0.9","watchStatus":1,"buttonContorl":"0","wordDesc":"贵机构提现平台需要默认费率权限，否则无法成为其上级机构！"},{"businessType":"1","businessName":"刷卡","costFix":"0","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"0","defaultCostRate":"0","costMaxRate":"0.65","costMaxFix":"0.2","watchStatus":1,"buttonContorl":"1","wordDesc":"由于贵机构未提现此业务权限，暂不能修改"},{"businessType":"5","businessName":"信用卡","costFix":"0","costRate":"0.00","status":"1","fixMinScala":"0","defaultCostFix":"6.3","defaultCostRate":"0.3","costMaxRate":"0.55","costMaxFix":"0.8","watchStatus":1,"buttonContorl":"0","wordDesc":"贵机构提现平台需要默认费率权限，否则无法成为其上级机构！"}]
         */

        private ResultBeanBean resultBean;
        /**
         * businessType : 4
         * businessName : 终端
         * costFix : 0.1
         * costRate : 0.00
         * status : 1
         * fixMinScala : 0
         * defaultCostFix : 2.5
         * defaultCostRate : 0
         * costMaxRate : 7.6
         * costMaxFix : 0.1
         * watchStatus : 0
         * buttonContorl : 1
         * wordDesc : 由于贵机构未提现此业务权限，暂不能修改
         */

        private List<ResultListBean> resultList;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public void setResultBean(ResultBeanBean resultBean) {
            this.resultBean = resultBean;
        }

        /**
         * Rows stay in reply order. The sample lists businessType 4, 2, 3, 1, 5, so a row's
         * position does not follow its businessType; match on getBusinessType() to find a specific
         * row.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Two settlement flags held as text codes ("1" in the sample).
         */
        public static class ResultBeanBean {
            /**
             * dailySettleStatus : 1
             * ifSetDailySettle : 1
             */
            private String dailySettleStatus = "0";
            /**
             * Both flags start as "0". An object whose setters are never called, or one filled by
             * a mapper that keeps field initializers when a key is missing, reports "0" instead of
             * null.
             */
            private String ifSetDailySettle = "0";

            public String getIfSetDailySettle() {
                return ifSetDailySettle;
            }

            public void setIfSetDailySettle(String ifSetDailySettle) {
                this.ifSetDailySettle = ifSetDailySettle;
            }

            public String getDailySettleStatus() {
                return dailySettleStatus;
            }

            public void setDailySettleStatus(String dailySettleStatus) {
                this.dailySettleStatus = dailySettleStatus;
            }
        }

        /**
         * One business type's cost row. Nothing in this class ties costFix or costRate to the
         * default or maximum values. In the sample the 借记卡 row has costFix "2.00" beside
         * defaultCostFix "1" and costMaxFix "0.9", so any bounds rule is enforced by callers.
         */
        public static class ResultListBean {
            private String businessType;
            private String businessName;
            private String costFix;
            private String costRate;
            /**
             * status is a text code ("1" in every sample row) and is never interpreted here.
             */
            private String status;
            /**
             * fixMinScala and rateMinScale are spelled differently. Each is filled only from a
             * reply key spelled exactly the same way, so renaming either one would leave it null.
             */
            private String fixMinScala;
            private String defaultCostFix;
            private String defaultCostRate;
            private String costMaxRate;
            private String costMaxFix;
            /**
             * Held as text even though the sample reply sends a bare number such as 0. Compare it
             * with "0" or "1" strings, not ints.
             */
            private String watchStatus;
            /**
             * The name buttonContorl must match the reply key as written; correcting its spelling
             * would stop the value from being filled.
             */
            private String buttonContorl;
            /**
             * Message that goes with buttonContorl. In the sample, rows with "0" carry one message
             * and rows with "1" another, but nothing here enforces that pairing.
             */
            private String wordDesc;
            /**
             * rateMinScale does not appear in the sample reply, so expect null when the reply
             * leaves it out.
             */
            private String rateMinScale;


            /**
             * Default values sit beside the current ones. In the sample the 信用卡 row has
             * defaultCostFix "6.3" and defaultCostRate "0.3" while its costFix is "0".
             */
            public String getDefaultCostFix() {
                return defaultCostFix;
            }

            public void setDefaultCostFix(String defaultCostFix) {
                this.defaultCostFix = defaultCostFix;
            }

            public String getDefaultCostRate() {
                return defaultCostRate;
            }

            public void setDefaultCostRate(String defaultCostRate) {
                this.defaultCostRate = defaultCostRate;
            }

            public String getRateMinScale() {
                return rateMinScale;
            }

            public void setRateMinScale(String rateMinScale) {
                this.rateMinScale = rateMinScale;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getCostFix() {
                return costFix;
            }

            public void setCostFix(String costFix) {
                this.costFix = costFix;
            }

            public String getFixMinScala() {
                return fixMinScala;
            }

            public void setFixMinScala(String fixMinScala) {
                this.fixMinScala = fixMinScala;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCostRate() {
                return costRate;
            }

            public void setCostRate(String costRate) {
                this.costRate = costRate;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            /**
             * Upper limits per row, for example a rate of "0.65" and a fix of "0.2" for
             * businessType 1 in the sample. Parse them before comparing them with costRate or
             * costFix.
             */
            public String getCostMaxRate() {
                return costMaxRate;
            }

            public void setCostMaxRate(String costMaxRate) {
                this.costMaxRate = costMaxRate;
            }

            public String getCostMaxFix() {
                return costMaxFix;
            }

            public void setCostMaxFix(String costMaxFix) {
                this.costMaxFix = costMaxFix;
            }

            public String getWatchStatus() {
                return watchStatus;
            }

            public void setWatchStatus(String watchStatus) {
                this.watchStatus = watchStatus;
            }

            public String getButtonContorl() {
                return buttonContorl;
            }

            public void setButtonContorl(String buttonContorl) {
                this.buttonContorl = buttonContorl;
            }

            public String getWordDesc() {
                return wordDesc;
            }

            public void setWordDesc(String wordDesc) {
                this.wordDesc = wordDesc;
            }
        }
    }
}
