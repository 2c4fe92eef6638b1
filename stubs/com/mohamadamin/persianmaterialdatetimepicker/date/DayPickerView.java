/*
 * Stand-in for the day picker view of the Persian material date/time picker library (not served here),
 * written from the app's callers: the year, month and day wheels of the date picker dialog, kept at or
 * after the dialog's minimum date, under a line that shows the chosen date.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;

public class DayPickerView extends LinearLayout {

    private static final int LAST_YEAR = 1500;

    private final DatePickerDialog dialog;
    private final TextView dateLine;
    private final NumberPicker yearPicker, monthPicker, dayPicker;

    public DayPickerView(Context context, DatePickerDialog dialog, Typeface typeface) {
        super(context);
        this.dialog = dialog;
        setOrientation(VERTICAL);
        dateLine = new TextView(context);
        dateLine.setGravity(Gravity.CENTER);
        dateLine.setTextSize(18);
        dateLine.setPadding(0, 24, 0, 8);
        if (typeface != null) dateLine.setTypeface(typeface);
        addView(dateLine);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        dayPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        yearPicker = new NumberPicker(context);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        addView(wheels);
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            dialog.year = yearPicker.getValue();
            dialog.month = monthPicker.getValue();
            dialog.day = dayPicker.getValue();
            onChange();
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
        onChange();
    }

    /** Re-applies the limits (minimum date, month length) to the wheels and shows the chosen date. */
    public void onChange() {
        PersianCalendar min = dialog.minDate;
        int minYear = min != null ? min.persianYear : 1300;
        dialog.year = Math.max(minYear, Math.min(LAST_YEAR, dialog.year));
        int minMonth = min != null && dialog.year == min.persianYear ? min.persianMonth : 0;
        dialog.month = Math.max(minMonth, Math.min(11, dialog.month));
        int minDay = min != null && dialog.year == min.persianYear && dialog.month == min.persianMonth ? min.persianDay : 1;
        int days = monthLength(dialog.year, dialog.month);
        dialog.day = Math.max(minDay, Math.min(days, dialog.day));

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(LAST_YEAR);
        yearPicker.setValue(dialog.year);
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(11);
        String[] names = new String[12 - minMonth];
        System.arraycopy(PersianCalendarConstants.persianMonthNames, minMonth, names, 0, names.length);
        monthPicker.setDisplayedValues(names);
        monthPicker.setValue(dialog.month);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(days);
        dayPicker.setValue(dialog.day);

        PersianCalendar chosen = new PersianCalendar();
        chosen.setPersianDate(dialog.year, dialog.month, dialog.day);
        dateLine.setText(chosen.getPersianLongDate());
    }

    private static int monthLength(int year, int month) {
        if (month < 6) return 31;
        if (month < 11) return 30;
        PersianCalendar last = new PersianCalendar();
        last.setPersianDate(year, month, 30);
        return last.persianMonth == month ? 30 : 29;
    }
}
