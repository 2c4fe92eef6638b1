/*
 * When invoked, marks the reminder at the stored position as not done in the adapter's list and
 * asks the adapter to rebind only that row; the reminder passed in is not used.
 */
package app.adapter;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderDoneCallback2 implements ReminderCallback {

    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderDoneCallback2(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReceive(ReminderModel_Save data) {
        holder.adapter.reminders.get(position).setIs_done(false);
        holder.adapter.notifyItemChanged(position);
    }
}
