/*
 * Closes the photo delete dialog without deleting anything. The dialog is the one stored on the
 * photo row holder that opened it.
 */
package app.adapter;

import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final ConfirmDeleteListener confirm;

    public CancelDialogListener(ConfirmDeleteListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View v) {
            confirm.holder.dialog.dismiss();
    }
}
