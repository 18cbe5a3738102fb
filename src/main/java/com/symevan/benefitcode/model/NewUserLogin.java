/*
 * Keeps the login reply as a token and a log number at the top level, with the agent's branch,
 * customer id and setup flags nested under getData().getResultBean(). There are getters only: the
 * fields are filled when the reply is parsed, and nothing here checks or changes them. Every flag
 * is a String, so a check compares text such as "1" rather than a boolean.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

/**
 * Reply to FRUserLogin: the session token (which JsonPackager then sends) and the agent who logged
 * in; a "1" in isNeedBind, mobileMacFlag or isFinishInfo sends the user through that step first.
 */
public class NewUserLogin extends NetData {
    private String token;
    private String transLogNo;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public String getTransLogNo() {
        return transLogNo;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBeanBean resultBean;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public static class ResultBeanBean {
            private String branchId;
            private String branchName;
            private String customerId;
            /**
             * Each flag is null when the reply leaves it out, and any value other than "1" is
             * simply carried as it came.
             */
            private String isNeedBind;
            private String mobileMacFlag;
            private String isFinishInfo;
            /**
             * isSetupCost and isGrab are carried like the other flags; no meaning is given to them
             * here.
             */
            private String isSetupCost;
            private String isGrab;

            public String getBranchId() {
                return branchId;
            }

            public String getBranchName() {
                return branchName;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getIsNeedBind() {
                return isNeedBind;
            }

            public String getMobileMacFlag() {
                return mobileMacFlag;
            }

            public String getIsFinishInfo() {
                return isFinishInfo;
            }

            public String getIsSetupCost() {
                return isSetupCost;
            }

            public String getIsGrab() {
                return isGrab;
            }
        }
    }
}
