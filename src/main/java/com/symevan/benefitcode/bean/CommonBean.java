/*
 * Pairs a name string with a value string, both read back through StringUnit.checknull. Declaring
 * only the two-argument constructor removes the default one, so every instance starts with both
 * fields supplied.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;

public class CommonBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String commonName;
    private String CommonValue;

    public CommonBean(String commonName, String commonValue) {
        this.commonName = commonName;
        // The field is spelled CommonValue, which differs in case from the parameter commonValue,
        // so nothing is shadowed and no this. is needed.
        CommonValue = commonValue;
    }

    public String getCommonName() {
        return StringUnit.checknull(commonName);
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getCommonValue() {
        return StringUnit.checknull(CommonValue);
    }

    public void setCommonValue(String commonValue) {
        CommonValue = commonValue;
    }
}
