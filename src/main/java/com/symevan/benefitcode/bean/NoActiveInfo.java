/*
 * Turns stored agency fields into display text. getCreateDate and getAgencyId prepend fixed
 * labels, so those two getters do not return what their setters stored.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

public class NoActiveInfo {
    private String agencyName;
    private String createDate;
    private String agencyId;
    private String createTime;

    public String getCreateTime() {
        return StringUnit.checknull(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRegisterUrl() {
        return StringUnit.checknull(registerUrl);
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    private String registerUrl;

    public String getCreateDate() {
        // Joins the date and time fields before formatting them with StringUnit.timeToShow, so
        // setCreateDate and setCreateTime both feed this one result, and then adds the
        // creation-time label in front.
        return "开设时间："+ StringUnit.timeToShow(StringUnit.checknull(createDate)+getCreateTime());
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAgencyName() {
        return StringUnit.checknull(agencyName);
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyId() {
        // There is no checknull here, so a null agencyId is concatenated as the text "null" after
        // the label.
        return "机构号："+agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }
}
