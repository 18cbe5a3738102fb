/*
 * Orders MessageInfo objects by their key field, ignoring letter case, by comparing upper-cased
 * copies; arguments of any other type fail the cast.
 */
package com.symevan.benefitcode.utils;

import com.symevan.benefitcode.model.MessageInfo;

import java.util.Comparator;

/**
 * MessageInfo比较器
 */
public class CompareUtils implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        MessageInfo key1 = (MessageInfo) o1;
        MessageInfo key2 = (MessageInfo) o2;
        return key1.key.toUpperCase().compareTo(key2.key.toUpperCase());
    }
}
