/*
 * Groups one month string with a list of MonthdataBean records. The list starts empty rather than
 * null, and both fields are public.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileDetailsResultListDataBean implements Serializable {
    public String month;
    public ArrayList<ProfileDetailsDataBean.DataBean.ResultListBean.MonthdataBean> monthdataBeanArrayList = new ArrayList<>();

}
