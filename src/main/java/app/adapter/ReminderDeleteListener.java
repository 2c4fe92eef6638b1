/*
 * Deletes one reminder row. A database task removes the reminder, and its callback cancels the
 * reminder's scheduled alarms before removing the row from the adapter's list and refreshing it.
 * The holder's dialog is dismissed right after the task starts, without waiting for the callback.
 */
package app.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

public class ReminderDeleteListener implements View.OnClickListener {
    public final ReminderAdapter.ReminderViewHolder holder;
    public final int position;
    /**
     * This context is used for the PendingIntent lookups, while the AlarmManager and the intent
     * are taken from the row view's context.
     */
    public final Context context;
    public ReminderDeleteListener(ReminderAdapter.ReminderViewHolder holder, int position, Context context) {
        this.holder=holder;
        this.position=position;
        this.context=context;
    }
    @Override
    public void onClick(View v) {
        ReminderDatabaseHandler.deleteReminder reminderDatabaseHandler=new ReminderDatabaseHandler.deleteReminder(holder.adapter.reminders.get(position), new ReminderCallback() {
            @Override
            public void onReceive(ReminderModel_Save reminderModel) {
                AlarmManager alarmManager = (AlarmManager) holder.binding.getRoot().getContext().getSystemService(Context.ALARM_SERVICE);
                Intent alarmIntent = new Intent(holder.binding.getRoot().getContext(), RemindAlarmService.class);
                // cancelAlarm handles the plain action and the "m" action; the weekly actions are
                // cancelled inline below.
                ReminderAdapter.ReminderViewHolder.cancelAlarm(holder,context,reminderModel.getPost_id(),"",alarmManager,alarmIntent);
                ReminderAdapter.ReminderViewHolder.cancelAlarm(holder,context,reminderModel.getPost_id(),"m",alarmManager,alarmIntent);
                Integer postId = reminderModel.getPost_id();
                // weekly alarms use the actions "w0".."w6", each under both the id and its negation
                for (int i = 0; i < 7; i++) {
                    alarmIntent.setAction("w" + i);
                    // With FLAG_UPDATE_CURRENT, getBroadcast returns the PendingIntent matching
                    // this request code and action, creating one if none exists. Cancelling it and
                    // passing it to AlarmManager.cancel clears both the intent and any alarm set
                    // with it.
                    PendingIntent weeklyAlarm = PendingIntent.getBroadcast(context, postId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    weeklyAlarm.cancel();
                    alarmManager.cancel(weeklyAlarm);
                    PendingIntent negatedWeeklyAlarm = PendingIntent.getBroadcast(context, -postId.intValue(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    negatedWeeklyAlarm.cancel();
                    alarmManager.cancel(negatedWeeklyAlarm);
                }
                // position is the index captured when the listener was built, so the list must not
                // have shifted before the callback runs.
                holder.adapter.reminders.remove(position);
                holder.adapter.notifyDataSetChanged();
            }
        });
        reminderDatabaseHandler.execute();
        holder.dialog.dismiss();
    }
}
