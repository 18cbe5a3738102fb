/*
 * Fixes PaymentUtils' fee, net amount and price strings with worked cases, including blank and
 * empty inputs.
 */
package com.symevan.toolboxlibrary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Fee, real amount and price formatting: amounts are cut, never rounded, except the fee's half-up. */
public class PaymentUtilsTest {

    @Test
    public void feeRoundsHalfUpToTheCent() {
        assertEquals("1.24", PaymentUtils.getFee("123.67", 0.01));   // 1.2367
        assertEquals("1.23", PaymentUtils.getFee("123.40", "0.01")); // 1.234
        assertEquals("0.01", PaymentUtils.getFee("1", 0.005));       // exactly half a cent
        // A blank amount or an empty rate gives a fee of 0.00.
        assertEquals("0.00", PaymentUtils.getFee(" ", 0.01));
        assertEquals("0.00", PaymentUtils.getFee("100", ""));
    }

    @Test
    public void realAmountIsAmountLessFeeCutToTheCent() {
        // 100 less a fee of 1.24 is 98.76, and an empty fee leaves the amount at 100.00.
        assertEquals("98.76", PaymentUtils.getRealAmt("100", "1.24"));
        assertEquals("0.10", PaymentUtils.getRealAmt("0.3", 0.2));   // 0.09999... kept at 0.10
        assertEquals("100.00", PaymentUtils.getRealAmt("100", ""));
    }

    @Test
    public void priceIsCutNotRounded() {
        assertEquals("12.34", PaymentUtils.formatPriceToString(12.3456, 2));
        // At one place, 12.39 becomes 12.3, because the digits are dropped rather than rounded.
        assertEquals("12.3", PaymentUtils.formatPriceToString(12.39, 1));
        assertEquals("12.345", PaymentUtils.formatPriceToString(12.3456, 3));
        // Zero is shown with two places even when three are asked for, and a request for ten
        // places gives an empty string.
        assertEquals("0.00", PaymentUtils.formatPriceToString(0d, 3));
        assertEquals("", PaymentUtils.formatPriceToString(1d, 10));
    }
}
