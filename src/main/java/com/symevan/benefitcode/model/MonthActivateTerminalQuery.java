/*
 * Holds the parsed reply as nested beans reached through getData().getResultBean(): the month's
 * total sits beside a list with one entry per terminal type, each pairing a name with its count.
 * Every value, counts included, is kept as a String, so callers parse numbers themselves. Any
 * level stays null when the reply leaves it out, since nothing here sets a default.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to MonthActivateTerminalQuery: terminals activated in a month, in all and by terminal type.
 */
public class MonthActivateTerminalQuery extends NetData {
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
            /**
             * activateSum is the reply's own total; it is not computed from the list entries here.
             */
            private String activateSum;
            private List<ListBean> list;

            public String getActivateSum() {
                return activateSum;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String terminalName;
                private String activateNum;

                public String getTerminalName() {
                    return terminalName;
                }

                public String getActivateNum() {
                    return activateNum;
                }
            }
        }
    }
}
