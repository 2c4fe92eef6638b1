/*
 * Stand-in for the Persian date picker dialog of the Persian material date/time picker library (not
 * served here), written from the app's callers: a dialog with year, month and day wheels on the Persian
 * calendar that hands the chosen date (month 0-based) to the caller's listener.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    public boolean darkTheme;
    /** Name of a font under assets/fonts (without ".ttf"), used for the dialog's date line. */
    public String fontName;
    /** Earliest date that can be picked, or null. */
    public PersianCalendar minDate;
    /** The wheels; null until the dialog is created. */
    public DayPickerView dayPickerView;

    OnDateSetListener listener;
    int year, month, day;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Typeface typeface = null;
        if (fontName != null) {
            try {
                typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/" + fontName + ".ttf");
            } catch (RuntimeException missingFont) {
                typeface = null;
            }
        }
        dayPickerView = new DayPickerView(requireContext(), this, typeface);
        return new AlertDialog.Builder(requireContext(), darkTheme
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setView(dayPickerView)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onDateSet(this, year, month, day);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
