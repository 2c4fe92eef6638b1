/*
 * Lets the user change a factor's date with a Persian date picker, but only for rows marked as
 * checked; other rows get a toast instead. The picker opens on the date held in the holder's
 * calendar. Its result updates that calendar, then the short date shown in the row, then the
 * factor's stored time in milliseconds.
 */
package app.adapter;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.FactorModel_Save;

import app.prefs.PrefsHelper;

import app.util2.ToastUtils;

public class FactorDateClickListener implements View.OnClickListener {
    public final FactorListAdapter.FactorViewHolder holder;
    public final int position;
    public final FactorModel_Save factor;

    public FactorDateClickListener(FactorListAdapter.FactorViewHolder holder, int position, FactorModel_Save factor) {
        this.holder = holder;
        this.position = position;
        this.factor = factor;
    }

    @Override
    public void onClick(View view) {
        // The check reads the adapter's list at the stored position, while the picked date is
        // written to the factor given at construction; both are expected to be the same item.
        if (holder.adapter.factors.get(position).itemChecked) {
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog persianDatePickerDialog, int i, int i1, int i2) {
                    // The calendar is set first so that the label and the millisecond value both
                    // come from the picked date.
                    holder.calendar.setPersianDate(i, i1, i2);
                    holder.binding.iconOne.setText(holder.calendar.getPersianShortDate());
                    factor.setDate(holder.calendar.getTimeInMillis());
                }

            };
            DatePickerDialog fragment = DatePickerDialog.newInstance(dateSetListener, holder.calendar.persianYear, holder.calendar.persianMonth, holder.calendar.persianDay);

            // The dialog theme follows the night-mode preference, and its text uses the named
            // font.
            fragment.darkTheme = PrefsHelper.isNightModeState();
            fragment.fontName = "iransans-fanum_Light";

            // The cast requires the row to sit inside MainActivity; any other context throws
            // ClassCastException here.
            fragment.show(((MainActivity) holder.binding.getRoot().getContext()).getSupportFragmentManager(), "dialog");

        } else {
            ToastUtils.show(holder.binding.getRoot().getContext().getString(R.string.factorDateCantUpdateFromThisPlace));
        }
    }
}
