/*
 * Holds four strings for a limit, a daily limit, a validity value and an end date. All four start
 * as "", so an unset instance never returns null from its plain getters. The class is Serializable
 * with serialVersionUID 1, and nothing here parses or validates the amounts or the date.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

public class TerminalCashBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cashamount="";//额度
    private String dailyamount="";//日额度
    private String validitynumber="";//有效期
    private String date="";//截至日期

    public String getCashamount() {
        return cashamount;
    }

    public void setCashamount(String cashamount) {
        this.cashamount = cashamount;
    }

    public String getDailyamount() {
        return dailyamount;
    }

    public void setDailyamount(String dailyamount) {
        this.dailyamount = dailyamount;
    }

    public String getValiditynumber() {
        return validitynumber;
    }

    public void setValiditynumber(String validitynumber) {
        this.validitynumber = validitynumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
