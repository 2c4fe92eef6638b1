package app.pricing.binding.util.dialog;

import android.view.View;

import app.util2.ToastUtils;

/**
 * The button of the message dialog that ToastUtils.handleResponse shows: it closes the dialog.
 */
public class DialogListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (ToastUtils.activeDialog != null) {
            ToastUtils.activeDialog.dismiss();
        }
    }
}
