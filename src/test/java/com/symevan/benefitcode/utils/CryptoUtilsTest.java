package com.symevan.benefitcode.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CryptoUtilsTest {
    /** The login password is sent as this upper-case MD5 (lower-cased by BaseActivity.encryptUserPwd). */
    @Test
    public void digestIsUpperCaseMd5() {
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E",
                CryptoUtils.getInstance().EncodeDigest("123456".getBytes()));
    }
}
