package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to GetOldFrTemplate: one page of an agent's earlier templates, each with the dates it was in
 * force and its costs by business; isLast tells whether more pages follow.
 */
public class GetOldFrTemplate extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isLast;
        private List<ResultListBean> resultList;

        public String getIsLast() {
            return isLast;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String startDate;
            private String endDate;
            private List<ListBean> list;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String businessName;
                private String costValue;

                public String getBusinessName() {
                    return businessName;
                }

                public String getCostValue() {
                    return costValue;
                }
            }
        }
    }
}
