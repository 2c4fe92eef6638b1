/*
 * Stand-in for the Persian (Jalali) calendar of the Persian material date/time picker library, which no
 * registry here serves. Written from the app's callers: a GregorianCalendar that also keeps the Persian
 * year, month (0-based) and day, converts between the two calendars, and formats dates as the screens
 * show them.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    // Set by computeFields(), which the super constructor already runs: no initialisers here.
    public int persianYear;
    public int persianMonth;
    public int persianDay;

    public PersianCalendar() {
        super();
    }

    /** Moves to the given Persian date (month 0-based), keeping the time of day; a day past the month's end runs on. */
    public void setPersianDate(int year, int month, int day) {
        int[] g = dayToGregorian(persianToDay(year, month + 1, 1) + day - 1);
        set(g[0], g[1] - 1, g[2]);
        get(YEAR); // recomputes the fields, and with them the Persian date
    }

    /** Moves to the given day of the current Persian month. */
    public void setPersianDay(int day) {
        setPersianDate(persianYear, persianMonth, day);
    }

    public String getPersianMonthName() {
        return PersianCalendarConstants.persianMonthNames[persianMonth];
    }

    public String getPersianWeekDayName() {
        return PersianCalendarConstants.persianWeekDays[get(DAY_OF_WEEK) % 7];
    }

    /** Week day, day, month name and year. */
    public String getPersianLongDate() {
        return getPersianWeekDayName() + " " + getPersianDate();
    }

    /** Day, month name and year. */
    public String getPersianDate() {
        return persianDay + " " + getPersianMonthName() + " " + persianYear;
    }

    /** year/MM/dd */
    public String getPersianShortDate() {
        return persianYear + "/" + twoDigits(persianMonth + 1) + "/" + twoDigits(persianDay);
    }

    /** year/MM/dd HH:mm */
    public String getPersianShortDateTime() {
        return getPersianShortDate() + " " + getPersianTime();
    }

    /** HH:mm */
    public String getPersianTime() {
        return twoDigits(get(HOUR_OF_DAY)) + ":" + twoDigits(get(MINUTE));
    }

    @Override
    public void add(int field, int amount) {
        super.add(field, amount);
        get(YEAR); // recomputes the Persian date
    }

    @Override
    protected void computeFields() {
        super.computeFields();
        int year = internalGet(ERA) == BC ? 1 - internalGet(YEAR) : internalGet(YEAR);
        int[] p = dayToPersian(gregorianToDay(year, internalGet(MONTH) + 1, internalGet(DAY_OF_MONTH)));
        persianYear = p[0];
        persianMonth = p[1] - 1;
        persianDay = p[2];
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    // Conversion through the Julian day number. The Persian leap years follow the astronomical table
    // of break years (valid for Persian years -61 to 3177).

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /** {leap (0 when leap), Gregorian year, day of March on which the Persian year begins}. */
    private static int[] persianYearInfo(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ++;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    private static int persianToDay(int jy, int jm, int jd) {
        int[] r = persianYearInfo(jy);
        return gregorianToDay(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    private static int[] dayToPersian(int jdn) {
        int gy = dayToGregorian(jdn)[0];
        int jy = gy - 621;
        int[] r = persianYearInfo(jy);
        int k = jdn - gregorianToDay(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) k++;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    private static int gregorianToDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] dayToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gd = i % 153 / 5 + 1;
        int gm = i / 153 % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
