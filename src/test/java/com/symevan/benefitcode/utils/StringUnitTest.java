package com.symevan.benefitcode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUnitTest {

    @Test
    public void idCardCheckCharacter() {
        assertTrue(StringUnit.IDCardValidate("11010519491231002X"));
        assertTrue(StringUnit.IDCardValidate("11010519491231002x"));
        assertTrue(StringUnit.IDCardValidate("440300199001011238"));
        assertFalse(StringUnit.IDCardValidate("440300199001011237")); // wrong check digit
        assertFalse(StringUnit.IDCardValidate("110105491231002"));    // old 15-digit form
        assertFalse(StringUnit.IDCardValidate(null));
    }

    @Test
    public void phoneNumbers() {
        assertTrue(StringUnit.checkPhoneNumValid("13812345678"));
        assertFalse(StringUnit.checkPhoneNumValid("23812345678"));
        assertFalse(StringUnit.checkPhoneNumValid("1381234567"));
        assertEquals("138****5678", StringUnit.phoneJiaMi("13812345678"));
        assertEquals("138 1234 5678", StringUnit.addPhoneNumBlanks("13812345678"));
    }

    /** Amounts are cut to the cent for display and counted in fen for shares. */
    @Test
    public void amounts() {
        assertEquals("1234.50", StringUnit.subStringToShow("1,234.5", ""));
        assertEquals("12.34元", StringUnit.subStringToShow("12.349", "元"));
        assertEquals("0.00", StringUnit.subStringToShow(null, ""));
        assertEquals(123456L, StringUnit.stringTolong("1,234.56"));
        assertEquals(0L, StringUnit.stringTolong("abc"));
        assertEquals(25.0f, StringUnit.getFloatEntry("25", StringUnit.stringTolong("100.00"), 100.0), 0f);
        assertEquals(0f, StringUnit.getFloatEntry("25", 0, 100.0), 0f);
    }

    @Test
    public void displayRules() {
        assertEquals("2019-05-15 14:30:05", StringUnit.timeToShow("20190515143005"));
        assertEquals("2019-05-15", StringUnit.timeToShow("20190515"));
        assertEquals("昨天", StringUnit.timeToShow("昨天"));
        assertEquals("1234****2345", StringUnit.encryptTermId("123456789012345", "未绑定终端"));
        assertEquals("未绑定终端", StringUnit.encryptTermId("", "未绑定终端"));
        assertEquals("*三", StringUnit.realNameJiaMi("张三"));
        assertNull(StringUnit.realNameJiaMi(""));
        assertEquals("0000123", StringUnit.fillNumZero("123", 7, "0"));
        assertEquals("0", StringUnit.checkZero(""));
        assertEquals(StringUnit.DEFAULT_COLOR, StringUnit.checkColorNull(null));
        assertEquals(2, PasswordCheckUtil.NewCheckPassword("abc12345"));
        assertEquals(3, PasswordCheckUtil.NewCheckPassword("abc123!"));
    }
}
