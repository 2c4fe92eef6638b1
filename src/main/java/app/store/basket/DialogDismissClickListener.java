/*
 * Closes RequestToBuyDialog on click. It uses dismissAllowingStateLoss so the dialog also closes
 * after the host has saved its state.
 */
package app.store.basket;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final RequestToBuyDialog requestDialog;

    public DialogDismissClickListener(RequestToBuyDialog requestDialog) {

        this.requestDialog = requestDialog;
    }

    @Override
    public void onClick(View view) {

        requestDialog.dismissAllowingStateLoss();
    }
}
