/*
 * Handles the result of deactivating a reminder. It disables the row's deactivate button and dims
 * it to half opacity. It marks the reminder at the stored position inactive in the adapter's list
 * and passes that list entry to the adapter's callback; the reminder argument itself is not read.
 */
package app.adapter;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderUpdateCallback implements ReminderCallback {
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderUpdateCallback(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onReceive(ReminderModel_Save reminder) {
        holder.binding.deactivateButton.setEnabled(false);
        holder.binding.deactivateButton.setAlpha(0.5f);
        holder.adapter.reminders.get(position).setIs_active(false);
        holder.adapter.callback.onReceive(holder.adapter.reminders.get(position));
    }
}
