/*
 * Keeps a factor's amount in step with the quantity field of a factor row as the user types. Each
 * edit strips the comma separators, stores the parsed number on the factor and reports the
 * adapter's whole factor list to its callback. It then either moves the cursor to the end or
 * rewrites the field in separated form.
 */
package app.adapter;

import app.util.AppUtils;
import android.text.Editable;
import android.text.TextWatcher;

import com.velvelio.carfriend.database.model.FactorModel_Save;

public class AmountTextWatcher implements TextWatcher {
    public final FactorListAdapter.FactorViewHolder holder;
    public final FactorModel_Save factor;

    public AmountTextWatcher(FactorListAdapter.FactorViewHolder holder, FactorModel_Save factor) {
        this.holder = holder;
        this.factor = factor;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Commas are removed so that text shown as "1,200" parses as 1200.
        String given = holder.binding.quantityInput.getText().toString().replace(",", "");
        if (!given.isEmpty()) {
            factor.setAmount(Long.valueOf(given));
            holder.adapter.callback.onReceive(holder.adapter.factors);
        }
        // If the text already matches its separated form, only the cursor is moved to the end;
        // otherwise setText rewrites the field, which calls this watcher again.
        if (AppUtils.formatStringWithSeparators(given, false).contentEquals(holder.binding.quantityInput.getText().toString())) {
            holder.binding.quantityInput.setSelection(holder.binding.quantityInput.getText().toString().length());
        } else {
            holder.binding.quantityInput.setText(AppUtils.formatBoxedLongWithSeparators(Long.valueOf(given), false));
        }
    }
}
