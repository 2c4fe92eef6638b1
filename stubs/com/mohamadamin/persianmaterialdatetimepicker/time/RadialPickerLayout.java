/*
 * Stand-in for the time picker view of the Persian material date/time picker library (not served here),
 * written from the app's callers: the hour (0-23) and minute wheels of the time picker dialog.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class RadialPickerLayout extends LinearLayout {

    final NumberPicker hourPicker, minutePicker;

    public RadialPickerLayout(Context context, int hourOfDay, int minute) {
        super(context);
        setGravity(Gravity.CENTER);
        minutePicker = new NumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);
        hourPicker = new NumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hourOfDay);
        addView(hourPicker);
        addView(minutePicker);
    }
}
