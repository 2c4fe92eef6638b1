/*
 * Sets is_done on the adapter's reminder at the stored position and refreshes only that row. The
 * reminder passed in is ignored, so the stored position must still point at the same item.
 */
package app.adapter;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderMarkDoneCallback implements ReminderCallback {
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderMarkDoneCallback(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReceive(ReminderModel_Save data) {
        holder.adapter.reminders.get(position).setIs_done(true);
        holder.adapter.notifyItemChanged(position);
    }

}
