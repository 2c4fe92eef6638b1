package app.addcar;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the third input. On every change it scrolls to the bottom so the fields stay visible.
 */
public class ClearTextWatcher implements TextWatcher {

    public final CarInfoFragment owner;

    public ClearTextWatcher(CarInfoFragment owner) {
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
        // The start icon is shown only while the input has text.
        if (charSequence.length() > 0)
            owner.binding9.thirdInputLayout.setStartIconVisible(true);
        else {
            owner.binding9.thirdInputLayout.setStartIconVisible(false);
            if (charSequence.length() == 3) {
                owner.binding9.thirdInput.clearFocus();
                owner.binding9.fourthInput.requestFocus();
            } else if (charSequence.length() == 1) {
                owner.callback.onReceive();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
