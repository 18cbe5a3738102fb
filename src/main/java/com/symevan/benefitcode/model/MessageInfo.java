/*
 * Mutable key/value pair with a public integer tag that starts at zero.
 */
package com.symevan.benefitcode.model;

public class MessageInfo {
    public MessageInfo() {
    }

    public MessageInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public int tag = 0;
    public String key;
    public String value;
}
