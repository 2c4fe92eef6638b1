package app.adapter;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.FactorModel_Save;

import app.prefs.PrefsHelper;

import app.util.helper.ResponseHelper;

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
        // Only rows whose item is checked may change their date; others get a toast instead of the
        // picker.
        if (holder.adapter.factors.get(position).itemChecked) {
            f.m.a.c.b.d_2 dateSetListener = new f.m.a.c.b.d_2() {
                @Override
                public void a(f.m.a.c.b persianDatePickerDialog, int i, int i1, int i2) {
                    holder.calendar.a(i, i1, i2);
                    holder.binding.iconOne.setText(holder.calendar.g());
                    factor.setDate(holder.calendar.getTimeInMillis());
                }

            };
            // The picker opens on the date the holder's calendar currently holds.
            f.m.a.c.b fragment = f.m.a.c.b.a(dateSetListener, holder.calendar.e, holder.calendar.f_4, holder.calendar.g);

            fragment.x = PrefsHelper.isNightModeState();
            fragment.E = "iransans-fanum_Light";

            // Assumes the row's context is a MainActivity; any other host throws
            // ClassCastException.
            fragment.show(((MainActivity) holder.binding.e.getContext()).c(), "dialog");

        } else {
            ResponseHelper.show(holder.binding.e.getContext().getString(R.string.factorDateCantUpdateFromThisPlace));
        }
    }
}
