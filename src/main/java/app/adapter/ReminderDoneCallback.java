/*
 * After a reminder is reported done, marks the reminder at the captured position as done in the
 * adapter's list and redraws only that row. The data argument is not read.
 */
package app.adapter;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderDoneCallback implements ReminderCallback {
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderDoneCallback(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReceive(ReminderModel_Save data) {
        holder.adapter.reminders.get(position).setIs_done(true);
        holder.adapter.notifyItemChanged(position);
    }

}
