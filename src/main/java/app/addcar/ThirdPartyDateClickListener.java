/*
 * Opens a Persian date picker for the third-party insurance date of an InsuranceFragment. The
 * choice is stored in that fragment's thirdPartyDate calendar, its valueLabel text and its
 * thirdPartyDateSet flag, which getFragmentData reads.
 */
package app.addcar;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import android.view.View;

import app.prefs.PrefsHelper;

public class ThirdPartyDateClickListener implements View.OnClickListener
{

    public final InsuranceFragment fragment;

    public ThirdPartyDateClickListener(InsuranceFragment fragment)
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
                // The calendar keeps the picker's zero-based month, and only the label text adds
                // one, so a picked month index 0 shows as 1.
                fragment.thirdPartyDate.setPersianDate(year, (monthOfYear), dayOfMonth);
                String replace = (year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth));
                fragment.insuranceBinding.valueLabel.setText(replace);

                // Tells getFragmentData to save this calendar rather than the vehicle's stored
                // date.
                fragment.thirdPartyDateSet = true;
            }
        };

        // The picker opens on the calendar's current date: today, unless fillForm loaded a stored
        // one. Its tag differs from the one the body date picker uses.
        DatePickerDialog picker =
                                    DatePickerDialog.newInstance(callback,
                                    fragment.thirdPartyDate.persianYear, (fragment.thirdPartyDate.persianMonth),
                                    fragment.thirdPartyDate.persianDay);
        picker.darkTheme = PrefsHelper.isNightModeState();
        picker.fontName = "iransans-fanum_Light";
        picker.show(fragment.getChildFragmentManager(), "dialogp");
    }
}
