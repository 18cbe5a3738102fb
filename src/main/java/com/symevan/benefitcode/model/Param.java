package com.symevan.benefitcode.model;

/**
 * One request parameter. BasePackager.addParams sends getValue().toString(), so numbers may be
 * passed as they are.
 */
public class Param {
    private String key;
    private Object value;

    public Param(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
