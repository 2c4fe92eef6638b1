/*
 * Switches a reminder row between active and inactive when it is tapped. An active reminder is
 * shown as off at once: the status text, the off icon and a grey tint are set directly on the
 * row's binding. It is then saved as inactive through the database handler, whose result goes to
 * ReminderUpdateCallback. An inactive reminder is passed to the holder's activateReminder instead.
 */
package app.adapter;

import android.view.View;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;

public class ReminderToggleClickListener implements View.OnClickListener {
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;

    public ReminderToggleClickListener(ReminderAdapter.ReminderViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.reminders.get(position).getIs_active()) {
            holder.binding.statusText.setText("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644");
            holder.binding.alarmIcon.setImageResource(R.drawable.ic_alarm_off_black_24dp);
            holder.binding.alarmIcon.setColorFilter(holder.binding.getRoot().getContext().getResources().getColor(R.color.grey_60));

            // The row's look changes before this write is started, so the row shows the new state
            // without waiting for the database.
            new ReminderDatabaseHandler.updateReminderAction(
                    holder.adapter.reminders.get(position), "active", false,
                    new ReminderUpdateCallback(holder, position))
                    .execute();

        } else {
            holder.activateReminder(position);
        }
    }

}
