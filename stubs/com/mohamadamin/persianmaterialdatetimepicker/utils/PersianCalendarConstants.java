/*
 * Stand-in for the name tables of the Persian material date/time picker library (not served here),
 * written from the app's callers: Persian month names, and week-day names from Saturday on.
 */
package com.mohamadamin.persianmaterialdatetimepicker.utils;

public class PersianCalendarConstants {

    public static final String[] persianMonthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public static final String[] persianWeekDays = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه",
            "جمعه"};
}
