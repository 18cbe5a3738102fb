/*
 * Gson fills these nested classes from the reply's data.resultBean.list, matching field names to
 * JSON keys. Any level missing from the reply stays null.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to FRTemplateQuery: an agent's profit template, one row per business type with its profit
 * share (frValue) and cost (costValue).
 */
public class FRTemplateQuery extends NetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBeanBean resultBean;

        public ResultBeanBean getResultBean() {
            return resultBean;
        }

        public static class ResultBeanBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String businessType;
                private String frValue;
                /**
                 * All three stay the strings sent; no number parsing happens here.
                 */
                private String costValue;

                public String getBusinessType() {
                    return businessType;
                }

                public String getFrValue() {
                    return frValue;
                }

                public String getCostValue() {
                    return costValue;
                }
            }
        }
    }
}
