package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.util.PersianDate;

/**
 * The day-number and Persian-calendar rules the reminders, backups and payment lists use, and the
 * marker split of the content lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsDateTest {

    @Test
    public void gregorianDayMapsToPersianDateAndBack() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1, 12, 0);
        long julianDay = ToastUtils.toJulianDay(calendar.getTimeInMillis());
        assertEquals(2451545L, julianDay);

        PersianDate date = ToastUtils.toPersianDate(julianDay);
        assertEquals("1378/10/11", date.toString());
        assertEquals(julianDay, ToastUtils.persianToJulianDay(date.year, date.month, date.day));

        // Nowruz 1403 fell on 2024-03-20; month 7 ends the 31-day months and month 12 the year.
        assertEquals(2460390L, ToastUtils.persianToJulianDay(1403, 1, 1));
        assertEquals("1403/7/30", ToastUtils.toPersianDate(2460390L + 6 * 31 + 29).toString());
        assertEquals("1404/1/1", ToastUtils.toPersianDate(ToastUtils.persianToJulianDay(1403, 12, 29) + 1).toString());

        CalendarUtil gregorian = ToastUtils.fromJulianDay(2460390L);
        assertEquals(2024, gregorian.year);
        assertEquals(3, gregorian.month);
        assertEquals(20, gregorian.day);
    }

    @Test
    public void markedTextIsCutBetweenMarkers() {
        assertArrayEquals(new String[]{"x", "yz"}, ToastUtils.substringsBetween("a&%x%&b&%yz%&c", "&%", "%&"));
        // An open marker without a close ends the search; no marker at all gives null.
        assertArrayEquals(new String[]{"x"}, ToastUtils.substringsBetween("&%x%&b&%y", "&%", "%&"));
        assertNull(ToastUtils.substringsBetween("plain text", "&%", "%&"));
    }
}
