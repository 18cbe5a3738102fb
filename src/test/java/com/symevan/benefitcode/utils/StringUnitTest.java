/*
 * Checks StringUnit's text rules: ID number validation with its check character, phone number
 * validation and display, and amount strings that are cut to the cent or counted in fen.
 */
package com.symevan.benefitcode.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUnitTest {

    @Test
    public void idCardCheckCharacter() {
        assertTrue(StringUnit.IDCardValidate("11010519491231002X"));
        // The check character X is accepted in lower case too.
        assertTrue(StringUnit.IDCardValidate("11010519491231002x"));
        assertTrue(StringUnit.IDCardValidate("440300199001011238"));
        assertFalse(StringUnit.IDCardValidate("440300199001011237")); // wrong check digit
        assertFalse(StringUnit.IDCardValidate("110105491231002"));    // old 15-digit form
        assertFalse(StringUnit.IDCardValidate(null));
    }

    @Test
    public void phoneNumbers() {
        assertTrue(StringUnit.checkPhoneNumValid("13812345678"));
        // A number starting with 2 is refused, and ten digits are too few.
        assertFalse(StringUnit.checkPhoneNumValid("23812345678"));
        assertFalse(StringUnit.checkPhoneNumValid("1381234567"));
        // The middle four digits are masked, and the spaced form groups the digits as 3, 4 and 4.
        assertEquals("138****5678", StringUnit.phoneJiaMi("13812345678"));
        assertEquals("138 1234 5678", StringUnit.addPhoneNumBlanks("13812345678"));
    }

    /** Amounts are cut to the cent for display and counted in fen for shares. */
    @Test
    public void amounts() {
        assertEquals("1234.50", StringUnit.subStringToShow("1,234.5", ""));
        // 12.349 is cut to 12.34 rather than rounded, and the suffix is appended.
        assertEquals("12.34元", StringUnit.subStringToShow("12.349", "元"));
        assertEquals("0.00", StringUnit.subStringToShow(null, ""));
        // 1,234.56 becomes 123456 fen, and text that does not parse gives 0.
        assertEquals(123456L, StringUnit.stringTolong("1,234.56"));
        assertEquals(0L, StringUnit.stringTolong("abc"));
        // With the total stringTolong("100.00") = 10000, the entry for 25 is 25.0. A total of 0
        // gives 0 instead of a division.
        assertEquals(25.0f, StringUnit.getFloatEntry("25", StringUnit.stringTolong("100.00"), 100.0), 0f);
        assertEquals(0f, StringUnit.getFloatEntry("25", 0, 100.0), 0f);
    }

}
