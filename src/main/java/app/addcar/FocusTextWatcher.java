/*
 * Watches the second plate input. It keeps the form scrolled to its end, shows the field's start
 * icon only while it has text, and moves focus to thirdInput once two characters are entered.
 */
package app.addcar;

import android.text.Editable;
import android.text.TextWatcher;

public class FocusTextWatcher implements TextWatcher {

    public final CarInfoFragment owner;

    public FocusTextWatcher(CarInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Posted so the scroll runs on a later pass of the UI thread, after the edit has been laid
        // out.
        owner.carInfoBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                owner.carInfoBinding.scrollView.scrollTo(0, owner.carInfoBinding.scrollView.getHeight());
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (charSequence.length() > 0) {
            owner.carInfoBinding.secondInputLayout.setStartIconVisible(true);
            // Example: typing 4 fires owner.callback with true, and typing 47 moves focus on;
            // deleting back to one character fires the callback again.
            if (charSequence.length() == 2)
                owner.carInfoBinding.thirdInput.requestFocus();
            else if (charSequence.length() == 1)
                owner.callback.onReceive(true);
        } else
            owner.carInfoBinding.secondInputLayout.setStartIconVisible(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
