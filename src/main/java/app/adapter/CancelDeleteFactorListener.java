/*
 * Closes the factor-group delete dialog without deleting anything. The dialog is reached through
 * the adapter of the row that opened it.
 */
package app.adapter;

import android.view.View;

public class CancelDeleteFactorListener implements View.OnClickListener {
    public final DeleteFactorGroupListener listener;
    public CancelDeleteFactorListener(DeleteFactorGroupListener listener) {
        this.listener=listener;
    }
    @Override
    public void onClick(View v) {
            listener.holder.getAdapter().dialog.dismiss();
    }
}
