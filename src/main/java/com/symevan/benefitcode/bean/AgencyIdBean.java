package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * Reply to GetAgencyId: the agencies a mobile number is registered with; the user picks one before
 * logging in or resetting the password.
 */
public class AgencyIdBean extends NetData {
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
            private String agencyId;
            private String agencyName;

            public String getAgencyId() {
                return agencyId;
            }

            public String getAgencyName() {
                return agencyName;
            }
        }
    }
}
