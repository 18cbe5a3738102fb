/*
 * Holds a business type ID, an agent share value and a cost value as strings. Each starts as ""
 * and is read back through StringUnit.checknull. The class implements Serializable with a fixed
 * serialVersionUID of 1, so its ID stays the same when fields change.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;

public class TemplateBean implements Serializable{
    private static final long serialVersionUID = 1L;

    private String businessType="";//业务类型ID
    private String frValue="";//代理商分成
    private String costValue="";//做业务的费用（成本）

    public String getBusinessType() {
        return StringUnit.checknull(businessType);
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFrValue() {
        return StringUnit.checknull(frValue);
    }

    public void setFrValue(String frValue) {
        this.frValue = frValue;
    }

    public String getCostValue() {
        return StringUnit.checknull(costValue);
    }

    public void setCostValue(String costValue) {
        this.costValue = costValue;
    }
}
