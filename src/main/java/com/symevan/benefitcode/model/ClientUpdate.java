package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to ClientUpdate: resultCode "0000" when a newer version exists, its change notes one per
 * entry, and in summary the version, the download URL and must ("n" or "N": the update may be
 * skipped).
 */
public class ClientUpdate extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String resultCode;
        private List<ResultBeanBean> resultBean;
        private SummaryBean summary;

        public String getResultCode() {
            return resultCode;
        }

        public List<ResultBeanBean> getResultBean() {
            return resultBean;
        }

        public SummaryBean getSummary() {
            return summary;
        }

        public static class ResultBeanBean {
            private String updateContent;

            public String getUpdateContent() {
                return updateContent;
            }
        }

        public static class SummaryBean {
            private String version;
            private String updateUrl;
            private String must;

            public String getVersion() {
                return version;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }

            public String getMust() {
                return must;
            }
        }
    }
}
