/*
 * Closes the dialog held by a history row's view holder when the view it is attached to is
 * clicked.
 */
package app.adapter;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final HistoryAdapter2.HistoryViewHolder holder;

    public DismissClickListener(HistoryAdapter2.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.dialog.dismiss();
    }
}
