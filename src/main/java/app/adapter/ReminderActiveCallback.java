/*
 * Runs once a reminder has been deactivated. It disables and dims the row's activate button, marks
 * the reminder at the stored position inactive in the adapter's list, and passes that reminder to
 * the adapter's callback.
 */
package app.adapter;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderActiveCallback implements ReminderCallback {

    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderActiveCallback(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReceive(ReminderModel_Save reminder) {
        // disable button
        holder.binding.activateButton.setEnabled(false);
        // Half alpha makes the disabled state visible.
        holder.binding.activateButton.setAlpha(0.5f);

        // change active value
        holder.adapter.reminders.get(position).setIs_active(false);

        // notify listener
        holder.adapter.callback.onReceive(holder.adapter.reminders.get(position));
    }
}
