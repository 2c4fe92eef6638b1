package app.util;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.io.Serializable;

/**
 * A day of the Persian calendar; month runs from 1 to 12.
 */
public class PersianDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Start of this day on the device's clock.
    public long getTimeInMillis() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(year, month - 1, day);
        calendar.set(PersianCalendar.HOUR_OF_DAY, 0);
        calendar.set(PersianCalendar.MINUTE, 0);
        calendar.set(PersianCalendar.SECOND, 0);
        calendar.set(PersianCalendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The date for file names, where a slash would open a folder. */
    public String getDateString() {
        return year + "-" + month + "-" + day;
    }

    @Override
    public String toString() {
        return year + "/" + month + "/" + day;
    }
}
