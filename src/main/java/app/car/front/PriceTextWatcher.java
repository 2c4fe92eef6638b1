/*
 * Keeps the price input shown with digit separators and mirrors its numeric value into the owner's
 * lastUpdateTime, which becomes 0 when the field is empty.
 */
package app.car.front;

import app.util.AppUtils;
import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.SettingsFormBinding3;

public class PriceTextWatcher implements TextWatcher {
    public final CarPriceCompleteFragment owner;

    public PriceTextWatcher(CarPriceCompleteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            String total = AppUtils.toStringOrEmpty(((SettingsFormBinding3) owner.binding).nameInput.getText()).replace(",", "");
            owner.lastUpdateTime = Long.parseLong(total);
            // Replacing the text fires this watcher again, and on that pass the text already
            // matches, so only the cursor moves and the loop stops. If 12345 formats to 12,345,
            // the first pass rewrites the field; the second strips the commas back to 12345, finds
            // a match and places the cursor at the end.
            if (AppUtils.formatStringWithSeparators(total, false).contentEquals(((SettingsFormBinding3) owner.binding).nameInput.getText().toString())) {
                ((SettingsFormBinding3) owner.binding).nameInput.setSelection(((SettingsFormBinding3) owner.binding).nameInput.getText().toString().length());
                return;
            } else {
                ((SettingsFormBinding3) owner.binding).nameInput.setText(AppUtils.formatStringWithSeparators(total, false));
                return;
            }
        }
        owner.lastUpdateTime = 0L;
    }
}
