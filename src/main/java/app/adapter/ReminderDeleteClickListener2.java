/*
 * Confirms deletion of a reminder row in the history list. It starts the delete task for the
 * reminder the row points at. When the callback returns the reminder, it cancels every alarm
 * registered for the reminder's post id and only then drops the row. The dialog is closed as soon
 * as the task starts.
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

public class ReminderDeleteClickListener2 implements View.OnClickListener {

    public final HistoryAdapter.ItemViewHolder holder;
    public final int position;
    /**
     * Used to build the pending intents; the AlarmManager itself comes from the row view's
     * context.
     */
    public final Context context;

    public ReminderDeleteClickListener2(HistoryAdapter.ItemViewHolder holder, int position, Context c) {
        this.holder = holder;
        this.position = position;
        this.context = c;
    }

    @Override
    public void onClick(View v) {
        new ReminderDatabaseHandler
                .deleteReminder(
                holder.getAdapter().reminders.get(holder.getAdapter().logs.get(position).getItemPosition()).get(holder.getAdapter().logs.get(position).getPosition()),
                new ReminderCallback() {
                    @Override
                    public void onReceive(ReminderModel_Save reminder) {
                        AlarmManager am = (AlarmManager) holder.binding.getRoot().getContext().getSystemService(Context.ALARM_SERVICE);

                        Intent intent = new Intent(holder.binding.getRoot().getContext(), RemindAlarmService.class);
                        // The first call leaves the fresh intent without an action, and the second
                        // sets "m". Together with the seven weekly actions that makes nine
                        // actions, each cancelled under the post id and its negative, 18 in all.
                        holder.cancelAlarm(context, reminder.getPost_id(), "", am, intent);
                        holder.cancelAlarm(context, reminder.getPost_id(), "m", am, intent);
                        // weekly alarms use the actions w0 to w6
                        for (int i = 0; i < 7; i++) {
                            // Overwrites the "m" action that the call above left on the shared
                            // intent.
                            intent.setAction("w" + i);
                            PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            pi.cancel();
                            am.cancel(pi);

                            PendingIntent pi2 = PendingIntent.getBroadcast(context, -reminder.getPost_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            pi2.cancel();
                            am.cancel(pi2);
                        }

                        // The row index is the one captured when the dialog was built.
                        holder.getAdapter().logs.remove(position);
                        holder.getAdapter().notifyDataSetChanged();
                    }
                }
        ).execute();
        holder.dialog.dismiss();
    }

}
