/*
 * Carries the settings for one rate entry. For both a percentage value and a fixed value it holds
 * minimum, maximum, default and step strings, plus temporary and display copies of each value and
 * two focus flags. Nothing here checks a value against its bounds or step. Every number is a
 * string, so any comparison needs parsing outside this class. Only getRate_hint passes through
 * StringUnit.checknull; status starts as "", the other strings start as null, and the flags start
 * as false.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the default ID is derived from the class
 * shape and changes when fields are added or renamed.
 */
public class SetRateInfo implements Serializable {
    private String status = "";
    /**
     * rateStep goes with percentMin, percentMax and percentDeafult, while fixStep further down
     * goes with the three fixed-value bounds. The class keeps the two groups fully independent.
     */
    private String rateStep;
    private String percentMax;
    private String percentMin;
    private String percentDeafult;
    private String fixedValueMax;
    private String fixedValueMin;
    private String fixedValueDefault;
    private String rate_hint;
    private String rate_hint_id;

    /**
     * The Temp and ShowTemp fields have no link in code. Setting percentTemp leaves
     * percentShowTemp unchanged, and the same holds for the fixed-value pair.
     */
    private String percentTemp;
    private String fixedValueTemp;
    private String fixStep;
    private String fixedShowTemp;
    private String percentShowTemp;
    /**
     * Both focus flags are primitive booleans that start false. Neither setter clears the other,
     * so both can be true at once.
     */
    private boolean fixfocus;
    private boolean ratefocus;

    public String getWordDesc() {
        return wordDesc;
    }

    public void setWordDesc(String wordDesc) {
        this.wordDesc = wordDesc;
    }

    /**
     * wordDesc, buttonContorl and watchStatus are declared after their accessors. Field position
     * has no effect on behavior, and each of them starts as null.
     */
    private String  wordDesc;

    public boolean isFixfocus() {
        return fixfocus;
    }

    public void setFixfocus(boolean fixfocus) {
        this.fixfocus = fixfocus;
    }

    public boolean isRatefocus() {
        return ratefocus;
    }

    public void setRatefocus(boolean ratefocus) {
        this.ratefocus = ratefocus;
    }

    public String getButtonContorl() {
        return buttonContorl;
    }

    public void setButtonContorl(String buttonContorl) {
        this.buttonContorl = buttonContorl;
    }

    private String buttonContorl;

    public String getFixStep() {
        return fixStep;
    }

    public void setFixStep(String fixStep) {
        this.fixStep = fixStep;
    }

    /**
     * This is the only getter in this class that routes through StringUnit.checknull;
     * rate_hint_id, just below, returns its raw value.
     */
    public String getRate_hint() {
        return StringUnit.checknull(rate_hint);
    }

    public void setRate_hint(String rate_hint) {
        this.rate_hint = rate_hint;
    }

    public String getRate_hint_id() {
        return rate_hint_id;
    }

    public void setRate_hint_id(String rate_hint_id) {
        this.rate_hint_id = rate_hint_id;
    }

    /**
     * status starts as "", so an unset instance returns "" here. The other string getters return
     * null until their setter runs.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPercentMax() {
        return percentMax;
    }

    public void setPercentMax(String percentMax) {
        this.percentMax = percentMax;
    }

    public String getPercentMin() {
        return percentMin;
    }

    public void setPercentMin(String percentMin) {
        this.percentMin = percentMin;
    }

    public String getPercentDeafult() {
        return percentDeafult;
    }

    public void setPercentDeafult(String percentDeafult) {
        this.percentDeafult = percentDeafult;
    }

    public String getRateStep() {
        return rateStep;
    }

    public void setRateStep(String rateStep) {
        this.rateStep = rateStep;
    }

    public String getFixedValueMax() {
        return fixedValueMax;
    }

    public void setFixedValueMax(String fixedValueMax) {
        this.fixedValueMax = fixedValueMax;
    }

    public String getFixedValueMin() {
        return fixedValueMin;
    }

    public void setFixedValueMin(String fixedValueMin) {
        this.fixedValueMin = fixedValueMin;
    }

    public String getFixedValueDefault() {
        return fixedValueDefault;
    }

    public void setFixedValueDefault(String fixedValueDefault) {
        this.fixedValueDefault = fixedValueDefault;
    }

    public String getPercentTemp() {
        return percentTemp;
    }

    public void setPercentTemp(String percentTemp) {
        this.percentTemp = percentTemp;
    }

    public String getFixedValueTemp() {
        return fixedValueTemp;
    }

    public void setFixedValueTemp(String fixedValueTemp) {
        this.fixedValueTemp = fixedValueTemp;
    }

    public String getFixedShowTemp() {
        return fixedShowTemp;
    }

    public void setFixedShowTemp(String fixedShowTemp) {
        this.fixedShowTemp = fixedShowTemp;
    }

    public String getPercentShowTemp() {
        return percentShowTemp;
    }

    public void setPercentShowTemp(String percentShowTemp) {
        this.percentShowTemp = percentShowTemp;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }

    private String watchStatus;
}
