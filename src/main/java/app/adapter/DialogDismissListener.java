/*
 * Click listener that dismisses the dialog held by the given history row holder when tapped.
 */
package app.adapter;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final HistoryAdapter2.HistoryViewHolder holder;

    public DialogDismissListener(HistoryAdapter2.HistoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
