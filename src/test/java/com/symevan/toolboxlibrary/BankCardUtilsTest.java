/*
 * Checks BankCardUtils' lookups by bank code. These cover short names with a fallback supplied by
 * the caller, the last four digits of a card number, and mipmap icon ids resolved in the app's R.
 */
package com.symevan.toolboxlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.symevan.benefit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankCardUtilsTest {

    @Test
    public void shortNameByBankCode() {
        assertEquals("工商银行", BankCardUtils.selectShortName("102", "银行卡"));
        assertEquals("上海浦东发展银行", BankCardUtils.selectShortName("310", "银行卡"));
        // An unknown code and a null code both return the fallback passed as the second argument.
        assertEquals("银行卡", BankCardUtils.selectShortName("999", "银行卡"));
        assertEquals("银行卡", BankCardUtils.selectShortName(null, "银行卡"));
    }

    @Test
    public void lastFourDigits() {
        assertEquals("7890", BankCardUtils.getCardLastFour("6222021234567890"));
        // A number shorter than four digits is returned whole, and null stays null.
        assertEquals("123", BankCardUtils.getCardLastFour("123"));
        assertNull(BankCardUtils.getCardLastFour(null));
    }

    /** Icons are found by name in the app's R; codes without their own icon get bank_default. */
    @Test
    public void iconByBankCode() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.mipmap.bank_icbc, BankCardUtils.selectIconId(context, "102"));
        assertEquals(R.mipmap.bank_spabank, BankCardUtils.selectIconId(context, "307"));
        // Code 313 has no icon of its own, and neither does an empty code, so both resolve to
        // bank_default.
        assertEquals(R.mipmap.bank_default, BankCardUtils.selectIconId(context, "313"));
        assertEquals(R.mipmap.bank_default, BankCardUtils.selectIconId(context, ""));
        // The overload that takes a package name returns 0, not an id, when the context is null.
        assertEquals(0, BankCardUtils.selectIconId(null, "com.symevan.benefit", "102"));
    }
}
