/*
 * Re-registers repeating alarms for a list of reminders. Only active reminders whose type is
 * "date", ignoring case, get an alarm. Each sends RemindAlarmService its own title, ids, type,
 * start date and monthly period, is keyed by its post id, and repeats at that period from its
 * remind date. A null or empty list schedules nothing.
 */
package app.callbacks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;

import java.util.List;

public class ReminderScheduler implements ReminderListCallback
{
    public final MainActivity activity;

    public ReminderScheduler(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(List<ReminderModel_Save> reminders)
    {
        if (reminders != null && reminders.size() > 0) {
            for (int i = 0; i < reminders.size(); i++) {
                if (reminders.get(i).getRemindType().equalsIgnoreCase("date") && reminders.get(i).getIs_active()) {
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(activity, RemindAlarmService.class);
                    intent.putExtra("title", reminders.get(i).getTitle());
                    // Sends an empty description; unlike ReminderAlarmCallback, no description is
                    // supplied here.
                    intent.putExtra("desc", "");
                    intent.putExtra("isCustom", reminders.get(i).getCustom());
                    intent.putExtra("vId", reminders.get(i).getVehicle_id());
                    intent.putExtra("id", reminders.get(i).getPost_id());
                    intent.putExtra("type", reminders.get(i).getNotifType());
                    intent.putExtra("startDate", reminders.get(i).getRemindDate());
                    intent.putExtra("periodDate", reminders.get(i).getMonthlyPeriodicTime());
                    // Every alarm here uses action "m", so the post id used as request code is
                    // what separates one reminder's PendingIntent from another's.
                    intent.setAction("m");
                    // FLAG_UPDATE_CURRENT with the post id as request code makes a rerun update
                    // each reminder's existing alarm rather than add another.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, reminders.get(i).getPost_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // getRemindDate() is used as the first trigger time and
                    // getMonthlyPeriodicTime() as the repeat interval, both in milliseconds as
                    // setRepeating reads them.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, reminders.get(i).getRemindDate(), reminders.get(i).getMonthlyPeriodicTime(), pendingIntent);
                }
            }
        }
    }
}
