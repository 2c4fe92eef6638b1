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
        owner.carInfoBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                owner.carInfoBinding.scrollView.scrollTo(0, owner.carInfoBinding.scrollView.getHeight());
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The start icon is shown only while the input has text. The first character fires the
        // owner's callback; the third moves focus on to fourthInput, as the other plate watchers do.
        if (charSequence.length() > 0) {
            owner.carInfoBinding.thirdInputLayout.setStartIconVisible(true);
            if (charSequence.length() == 3) {
                owner.carInfoBinding.thirdInput.clearFocus();
                owner.carInfoBinding.fourthInput.requestFocus();
            } else if (charSequence.length() == 1) {
                owner.callback.onReceive(true);
            }
        } else
            owner.carInfoBinding.thirdInputLayout.setStartIconVisible(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
