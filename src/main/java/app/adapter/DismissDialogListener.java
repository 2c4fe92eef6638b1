/*
 * Closes the dialog stored on a reminder row holder; that field must already be set when the click
 * arrives.
 */
package app.adapter;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final ReminderAdapter.ReminderViewHolder holder;

    public DismissDialogListener(ReminderAdapter.ReminderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
            holder.dialog.dismiss();
    }
}
