/*
 * Closes the kilometer delete dialog stored on the history row's holder, leaving the row and its
 * record in place.
 */
package app.adapter;

import android.view.View;

public class KilometerDialogDismissListener implements View.OnClickListener {

    public final HistoryAdapter.ItemViewHolder holder;

    public KilometerDialogDismissListener(HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
