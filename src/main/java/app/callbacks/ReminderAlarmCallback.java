/*
 * Schedules a weekly repeating alarm for a reminder once it has been saved. It builds an intent
 * for RemindAlarmService that carries the title and description given at construction and the
 * saved reminder's ids, type and start date. The intent is wrapped as a broadcast PendingIntent
 * keyed by the reminder's post id and registered with AlarmManager to fire first at the given
 * calendar time.
 */
package app.callbacks;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;


public class ReminderAlarmCallback implements ReminderCallback
{
    public final MainActivity activity;
    public final String title;
    public final String description;
    public final VehicleModel_Save vehicle;
    public final int period;
    public final PersianCalendar calendar;

    public ReminderAlarmCallback(MainActivity activity, String title, String description, VehicleModel_Save vehicle, int period, PersianCalendar calendar)
    {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.vehicle = vehicle;
        this.period = period;
        this.calendar = calendar;
    }

    @Override
    public void onReceive(ReminderModel_Save item)
    {
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(activity, RemindAlarmService.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", description);
        intent.putExtra("isCustom", item.getCustom());
        intent.putExtra("vId", vehicle.getUuid());
        intent.putExtra("id", item.getPost_id());
        intent.putExtra("type", item.getNotifType());
        intent.putExtra("startDate", item.getRemindDate());
        // period is widened to long for the periodDate extra.
        intent.putExtra("periodDate", (long) period);
        // The action "w" plus period (for example "w2" for period 2) keeps intents with different
        // periods distinct when PendingIntents are matched, since extras are not part of that
        // match.
        intent.setAction("w" + period);
        // With the post id as request code and FLAG_UPDATE_CURRENT, scheduling the same reminder
        // again updates the existing PendingIntent's extras instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, item.getPost_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Repeats every 7 days (7 × 86,400,000 = 604,800,000 ms) whatever period is; period only
        // travels in the extras and the action.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 7 * AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
