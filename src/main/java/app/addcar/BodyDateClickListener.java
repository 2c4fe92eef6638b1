/*
 * Opens a Persian date picker for the body insurance date of an InsuranceFragment. The chosen date
 * is written back into that fragment's bodyDate calendar, its codeLabel text and its bodyDateSet
 * flag, which getFragmentData later reads.
 */
package app.addcar;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import android.view.View;

import app.prefs.PrefsHelper;

public class BodyDateClickListener implements View.OnClickListener
{

    public final InsuranceFragment fragment;

    public BodyDateClickListener(InsuranceFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v)
    {
        DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
            {
                // The calendar keeps the picker's zero-based month, and only the label adds one,
                // so a picked month index 0 shows as 1.
                fragment.bodyDate.setPersianDate(year, (monthOfYear), dayOfMonth);
                String replace = (year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth));
                fragment.insuranceBinding.codeLabel.setText(replace);
                // Marks the date as chosen so that getFragmentData saves this calendar instead of
                // the vehicle's stored date.
                fragment.bodyDateSet = true;
            }
        };

        // The picker opens on the calendar's current value: today for a fresh fragment, or the
        // date that fillForm parsed.
        DatePickerDialog picker =
                          DatePickerDialog.newInstance(callback, fragment.bodyDate.persianYear,
                                                              (fragment.bodyDate.persianMonth),
                                                              fragment.bodyDate.persianDay);
        picker.darkTheme = PrefsHelper.isNightModeState();
        picker.fontName = "iransans-fanum_Light";
        picker.show(fragment.getChildFragmentManager(), "dialogb");
    }
}
