/*
 * Deletes a reminder chosen from a history row. When the database handler returns the deleted
 * reminder, it cancels the alarms that may have been scheduled for it and then removes the row
 * from the adapter. The dialog is closed as soon as the delete starts, without waiting for that
 * callback. Alarms are cancelled by rebuilding PendingIntents for the alarm service, using the
 * reminder's post id as the request code and each action tried here.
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

public class ReminderDeleteClickListener implements View.OnClickListener {
    public final HistoryAdapter2.HistoryViewHolder holder;
    public final int position;
    public final Context context;

    public ReminderDeleteClickListener(HistoryAdapter2.HistoryViewHolder holder, int position, Context context) {
        this.holder = holder;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        new ReminderDatabaseHandler.deleteReminder(
                holder.adapter.reminders.get(holder.adapter.logs.get(position).getPosition()),
                new ReminderCallback() {
                    @Override
                    public void onReceive(ReminderModel_Save data) {
                        AlarmManager manager = (AlarmManager) holder.binding.getRoot().getContext().getSystemService(Context.ALARM_SERVICE);
                        Intent intent = new Intent(holder.binding.getRoot().getContext(), RemindAlarmService.class);
                        // Cancels the entries registered under the empty action and under the "m"
                        // action, through the holder's helper.
                        holder.cancelReminderAlarm(context, data.getPost_id(), "", manager, intent);
                        holder.cancelReminderAlarm(context, data.getPost_id(), "m", manager, intent);

                        Integer postId = data.getPost_id();
                        // weekday alarms are registered under both the positive and the negative id
                        for (int i = 0; i < 7; i++) {
                            intent.setAction("w" + i);
                            // Each of the seven actions w0 to w6 is tried. For example, with post
                            // id 12, action w3 is cancelled under request codes 12 and -12. The
                            // PendingIntent itself and any alarm set with it are both cancelled.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, postId, intent, 134217728);
                            broadcast.cancel();
                            manager.cancel(broadcast);
                            PendingIntent negativeBroadcast = PendingIntent.getBroadcast(context, -postId.intValue(), intent, 134217728);
                            negativeBroadcast.cancel();
                            manager.cancel(negativeBroadcast);
                        }

                        // The row is removed only in the delete callback, using the position
                        // captured when this listener was made.
                        holder.adapter.logs.remove(position);
                        holder.adapter.notifyDataSetChanged();
                    }
                })
                .execute();

        // Runs right after the delete starts, before the callback above.
        holder.dialog.dismiss();
    }
}
