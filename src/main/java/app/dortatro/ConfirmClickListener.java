/*
 * Handles the confirm button of an AvarezListDialog: it starts the dialog's loader, then passes
 * the adapter's checked items to the dialog's callback, or shows a toast when none are checked. It
 * reads owner's binding, adapter and callback at click time, so all three must be set by then.
 */
package app.dortatro;

import android.view.View;

import app.util2.ToastUtils;

public class ConfirmClickListener implements View.OnClickListener {
    public final AvarezListDialog owner;

    public ConfirmClickListener(AvarezListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.binding.loader.start();
        if (this.owner.adapter.getCheckedItems().size() > 0) {
            this.owner.callback.onReceive(this.owner.adapter.getCheckedItems());
        } else {
            ToastUtils.showToast("\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0645\u0648\u0631\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
        }
    }
}
