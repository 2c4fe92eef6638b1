/*
 * Closes the reminder delete dialog stored on the history row's holder; no alarm or record is
 * touched.
 */
package app.adapter;

import android.view.View;

public class ReminderDialogDismissListener implements View.OnClickListener {

    public final HistoryAdapter.ItemViewHolder holder;

    public ReminderDialogDismissListener(HistoryAdapter.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
