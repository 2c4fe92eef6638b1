/*
 * Watches the first plate input like the other plate watchers, but hides the keyboard once the
 * field holds two characters instead of moving focus.
 */
package app.addcar;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final CarInfoFragment owner;

    public SearchTextWatcher(CarInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The scroll is posted so it runs after the current edit, keeping the end of the form in
        // view while the user types.
        owner.carInfoBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                owner.carInfoBinding.scrollView.scrollTo(0, owner.carInfoBinding.scrollView.getHeight());
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: A shows the start icon and fires owner.callback with true, AB hides the
        // keyboard, and clearing the field hides the icon.
        if (charSequence.length() > 0) {
            owner.carInfoBinding.firstInputLayout.setStartIconVisible(true);
            if (charSequence.length() == 2)
                owner.hideKeyboard();
            else if (charSequence.length() == 1) {
                owner.callback.onReceive(true);
            }
        } else
            owner.carInfoBinding.firstInputLayout.setStartIconVisible(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
