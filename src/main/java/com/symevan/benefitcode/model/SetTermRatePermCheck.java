/*
 * Parses to one ResultListBean per business type under getData().getResultList(). Each entry pairs
 * the current terminal rate and fixed fee with their maximum, their minimum, their step
 * (minRateScale, minFixScale) and a status. All values stay Strings, so a screen that checks an
 * entry against its bounds converts them first. Nothing here checks that termMinRate ≤ termRate ≤
 * termMaxRate, or the same order for the fee.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to SetTermRatePermCheck: per business type, the terminal rate and fixed fee an agent may set,
 * their defaults, bounds and steps.
 */
public class SetTermRatePermCheck extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String businessName;
            /**
             * businessType and businessName are kept side by side as the reply sends them; nothing
             * here links one to the other.
             */
            private String businessType;
            private String termRate;
            private String termMaxRate;
            private String termMinRate;
            private String minRateScale;
            private String termFix;
            private String termMaxFix;
            private String termMinFix;
            private String minFixScale;
            /**
             * status is kept as raw text; no meaning is given to its values here.
             */
            private String status;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getTermRate() {
                return termRate;
            }

            public String getTermMaxRate() {
                return termMaxRate;
            }

            public String getTermMinRate() {
                return termMinRate;
            }

            public String getMinRateScale() {
                return minRateScale;
            }

            public String getTermFix() {
                return termFix;
            }

            public String getTermMaxFix() {
                return termMaxFix;
            }

            public String getTermMinFix() {
                return termMinFix;
            }

            public String getMinFixScale() {
                return minFixScale;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
