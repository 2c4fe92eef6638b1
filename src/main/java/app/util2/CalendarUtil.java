package app.util2;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A Gregorian date, as fromJulianDay in ToastUtils.kt gives it; the month is 1-based.
 */
public class CalendarUtil {
    /** Persian weekday names, indexed by Calendar.DAY_OF_WEEK (1 is Sunday). */
    public static final String[] weekDayNames = {"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

    public final int year;
    public final int month;
    public final int day;
    public final Calendar calendar;

    public CalendarUtil(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        calendar = new GregorianCalendar(year, month - 1, day);
    }
}
