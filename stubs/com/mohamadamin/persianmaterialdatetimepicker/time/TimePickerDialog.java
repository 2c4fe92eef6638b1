/*
 * Stand-in for the time picker dialog of the Persian material date/time picker library (not served
 * here), written from the app's callers: a dialog with hour and minute wheels that hands the chosen
 * time of day to the caller's listener.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    public boolean darkTheme;
    /** Name of a font under assets/fonts; the wheels keep the system font. */
    public String fontName;

    OnTimeSetListener listener;
    int hourOfDay, minute;

    /** The wheels always run over the 24 hours, whatever is24HourMode says. */
    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RadialPickerLayout view = new RadialPickerLayout(requireContext(), hourOfDay, minute);
        return new AlertDialog.Builder(requireContext(), darkTheme
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null)
                        listener.onTimeSet(view, view.hourPicker.getValue(), view.minutePicker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
