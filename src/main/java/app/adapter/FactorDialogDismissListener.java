/*
 * Closes the factor delete dialog stored on the history row's holder, without deleting anything.
 */
package app.adapter;

import android.view.View;

public class FactorDialogDismissListener implements View.OnClickListener {

    public final HistoryAdapter.ItemViewHolder holder;

    public FactorDialogDismissListener(HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
