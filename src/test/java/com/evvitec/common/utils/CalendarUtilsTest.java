/*
 * Checks that CalendarUtils converts between Date and Calendar without losing milliseconds, and
 * that its current-time readings come from the system clock.
 */
package com.evvitec.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class CalendarUtilsTest {

    @Test
    public void dateToCalendarAndBackKeepsTheInstant() {
        Date date = new Date(1234567890123L);
        Calendar cal = CalendarUtils.convertDateToCalendar(date);
        assertEquals(1234567890123L, cal.getTimeInMillis());
        assertEquals(date, CalendarUtils.convertCalendarToDate(cal));
    }

    @Test
    public void currentTimeLiesBetweenTwoClockReadings() {
        long before = System.currentTimeMillis();
        long date = CalendarUtils.getCurrentDate().getTime();
        long millis = CalendarUtils.getCurrentMillSecs();
        long after = System.currentTimeMillis();
        // The chained bounds also require the getCurrentDate reading to be no later than
        // getCurrentMillSecs, because it is taken first.
        assertTrue(before <= date && date <= millis && millis <= after);
    }
}
