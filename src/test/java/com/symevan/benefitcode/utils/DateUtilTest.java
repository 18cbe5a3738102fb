/*
 * Checks DateUtil's month list, which counts back from a given month for a given number of
 * entries. The year is read from the current date, so the expected labels hold in any year.
 */
package com.symevan.benefitcode.utils;

import static org.junit.Assert.assertEquals;

import com.symevan.benefitcode.model.MyDateInfo;

import org.junit.Test;

import java.util.Date;
import java.util.List;

public class DateUtilTest {

    /** The month charts page back through the year boundary; past months are selected at their last day. */
    @Test
    public void monthListGoesBackOverTheNewYear() {
        int year = DateUtil.getYear(new Date());
        // Counting four months back from February gives February and January of this year, then
        // December and November of the year before.
        List<MyDateInfo> list = DateUtil.getLastMonth(2, 4);
        assertEquals(4, list.size());
        assertEquals(year + "02", list.get(0).getHaveZeroWithoutDivider());
        assertEquals(year + "01", list.get(1).getHaveZeroWithoutDivider());
        assertEquals((year - 1) + "12", list.get(2).getHaveZeroWithoutDivider());
        // The third entry is December of the previous year, which has 31 days.
        assertEquals(31, list.get(2).getMonthdays());
        assertEquals(30, list.get(3).getDay());
    }

    @Test
    public void currentMonthIsSelectedAtToday() {
        Date now = new Date();
        // Starting at the current month, the first entry is selected at today's day rather than at
        // the month's last day.
        MyDateInfo first = DateUtil.getLastMonth(DateUtil.getMonth(now), 3).get(0);
        assertEquals(DateUtil.getDay(now), first.getDay());
    }

}
