package app.addcar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the second input. On every change it scrolls to the bottom so the fields stay visible.
 */
public class FocusTextWatcher implements TextWatcher {

    public final CarInfoFragment owner;

    public FocusTextWatcher(CarInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        owner.binding9.scrollView.post(new Runnable() {
            @Override
            public void run() {
                owner.binding9.scrollView.scrollTo(0, owner.binding9.scrollView.getHeight());
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The first character fires the owner's callback. The second moves focus to thirdInput, so
        // this field takes two characters.
        if (charSequence.length() > 0) {
            owner.binding9.secondInputLayout.setStartIconVisible(true);
            if (charSequence.length() == 2)
                owner.binding9.thirdInput.requestFocus();
            else if (charSequence.length() == 1)
                owner.callback.onReceive();
        } else
            owner.binding9.secondInputLayout.setStartIconVisible(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
