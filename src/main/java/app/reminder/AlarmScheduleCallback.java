/*
 * Turns a saved reminder into AlarmManager alarms that deliver RemindAlarmService broadcasts,
 * reading its choices from the ReminderFragment it holds. That fragment's activity, binding,
 * remindDateTime, title, content and weekDays must be set before onReceive runs. If weekly is
 * checked, each checked weekday gets a weekly repeating alarm. If monthly is checked, one alarm
 * repeats every monthlyPeriodTime. Otherwise one alarm fires once at the chosen time. Each main
 * alarm uses the reminder's post id as its request code. When preOffset is nonzero, a second alarm
 * carrying a pre flag fires preOffset milliseconds earlier under the negated id. After scheduling
 * it triggers the activity's back press.
 */
package app.reminder;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderCallback;

import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

public class AlarmScheduleCallback implements ReminderCallback
{
    public final ReminderFragment fragment;
    /**
     * Lead time in milliseconds taken off each alarm time for the pre-notification; zero turns the
     * pre alarm off.
     */
    public final Long preOffset;

    public AlarmScheduleCallback(final ReminderFragment fragment, final Long preOffset)
    {
        this.fragment = fragment;
        this.preOffset = preOffset;
    }

    @Override
    public void onReceive(final ReminderModel_Save reminder)
    {
        final AlarmManager alarmManager = (AlarmManager) fragment.activity.getSystemService(Context.ALARM_SERVICE);
        final boolean hasPreNotification = preOffset != 0;

        // Weekly takes priority; the monthly check is read only when weekly is off.
        if (fragment.binding.weeklyCheck.isChecked()){
            // Weekly scheduling needs at least one true entry in weekDays.
            boolean selected = false;
            for (boolean item : fragment.weekDays) {
                if (item) {
                    selected = true;
                    break;
                }
            }
            if (selected){
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                int currentIndex = 0;
                for (int i = 0; i < 7; i++) {
                    // Finds the chosen date's index among the seven weekday names; if none
                    // matches, the index stays 0.
                    if (fragment.remindDateTime.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[i]))
                        currentIndex = i;
                }
                // one weekly repeating alarm per selected weekday, offset from the chosen date's weekday
                for (int i = 0; i < fragment.weekDays.length; i++) {
                    if (fragment.weekDays[i]){
                        // A fresh intent per weekday, so a pre flag added in one pass never
                        // carries into the next day.
                        Intent notificationIntent = new Intent(fragment.activity, RemindAlarmService.class);
                        notificationIntent.putExtra("title",fragment.title);
                        notificationIntent.putExtra("desc",fragment.content);
                        notificationIntent.putExtra("isCustom",reminder.getCustom());
                        notificationIntent.putExtra("vId",PrefsHelper.getChosenVehicleUuid());
                        notificationIntent.putExtra("id",reminder.getPost_id());
                        notificationIntent.putExtra("type",reminder.getNotifType());
                        notificationIntent.putExtra("startDate",reminder.getRemindDate());
                        // For weekly alarms periodDate holds the weekday index, 0 to 6, not a
                        // duration.
                        notificationIntent.putExtra("periodDate",(long) i);
                        // The actions w0 to w6 keep each weekday's PendingIntent separate even
                        // though all share the post id as request code. With one action,
                        // FLAG_UPDATE_CURRENT would return the same PendingIntent and each
                        // setRepeating would replace the previous day's alarm.
                        notificationIntent.setAction("w"+i);

                        PendingIntent notificationPendingIntent =
                                PendingIntent.getBroadcast(fragment.activity,reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (i > currentIndex){
                            // Later this week: shift by the day gap, for example chosen day index 1 and
                            // target 4 gives 3 days, 259200000 ms.
                            long time = fragment.remindDateTime.getTimeInMillis() + (i-currentIndex) * 24*60*60*1000;
                            // Repeats every 7 days, 604800000 ms.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time,
                                    7 * 24*60*60*1000, notificationPendingIntent);
                            if (hasPreNotification){
                                // The main PendingIntent was already created from the intent, so
                                // adding the flag now only marks the pre alarm's broadcast.
                                notificationIntent.putExtra("pre",true);
                                PendingIntent preNotificationPendingIntent =
                                        PendingIntent.getBroadcast(fragment.activity,-reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time-preOffset,
                                        7 * 24*60*60*1000, preNotificationPendingIntent);
                            }
                        }else if(i == currentIndex){
                            // The chosen date's own weekday fires at the chosen time itself, with
                            // no day shift.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis(),
                                    7 * 24*60*60*1000, notificationPendingIntent);
                            if (hasPreNotification){
                                notificationIntent.putExtra("pre",true);
                                PendingIntent preNotificationPendingIntent =
                                        PendingIntent.getBroadcast(fragment.activity,-reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis()-preOffset,
                                        7 * 24*60*60*1000, preNotificationPendingIntent);
                            }
                        }else {
                            // Earlier weekday: wrap into next week, for example chosen day 5 and target
                            // 2 gives 4 days.
                            long time = fragment.remindDateTime.getTimeInMillis() + (7-currentIndex+i) * 24*60*60*1000;
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time,
                                    7 * 24*60*60*1000, notificationPendingIntent);
                            if (hasPreNotification){
                                notificationIntent.putExtra("pre",true);
                                PendingIntent preNotificationPendingIntent =
                                        PendingIntent.getBroadcast(fragment.activity,-reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time-preOffset,
                                        7 * 24*60*60*1000, preNotificationPendingIntent);
                            }
                        }
                    }
                }
                // Leaves the screen once every checked weekday has its alarms.
                fragment.activity.onBackPressed();
            }else {
                // No weekday checked: only a message is shown, nothing is scheduled and the screen
                // stays open.
                ToastUtils.show("\u06cc\u06a9 \u0631\u0648\u0632 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f");
            }
        }else {
            if (fragment.binding.monthlyCheck.isChecked()){
                Intent notificationIntent = new Intent(fragment.activity, RemindAlarmService.class);
                notificationIntent.putExtra("title",fragment.title);
                notificationIntent.putExtra("desc",fragment.content);
                notificationIntent.putExtra("isCustom",reminder.getCustom());
                notificationIntent.putExtra("vId",PrefsHelper.getChosenVehicleUuid());
                notificationIntent.putExtra("id",reminder.getPost_id());
                notificationIntent.putExtra("type",reminder.getNotifType());
                notificationIntent.putExtra("startDate",reminder.getRemindDate());
                // Here periodDate is the repeat interval itself, the same value passed to
                // setRepeating below.
                notificationIntent.putExtra("periodDate",fragment.monthlyPeriodTime);
                // A period of zero or less schedules no alarm, but the screen still closes below.
                if (fragment.monthlyPeriodTime > 0){
                    // The single action "m" keeps the monthly PendingIntent apart from the weekly
                    // w0 to w6 ones that share the request code.
                    notificationIntent.setAction("m");
                    PendingIntent notificationPendingIntent =
                            PendingIntent.getBroadcast(fragment.activity,reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // First fires at the chosen time, then again every monthlyPeriodTime
                    // milliseconds.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis(),
                            fragment.monthlyPeriodTime, notificationPendingIntent);
                    if (hasPreNotification){
                        notificationIntent.putExtra("pre",true);
                        PendingIntent preNotificationPendingIntent =
                                PendingIntent.getBroadcast(fragment.activity,-reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis()-preOffset,
                                fragment.monthlyPeriodTime, preNotificationPendingIntent);
                    }
                }
                fragment.activity.onBackPressed();
            }else {
                // One-shot alarm: neither weekly nor monthly is checked.
                fragment.binding.loadingView.setVisibility(View.VISIBLE);
                Intent notificationIntent = new Intent(fragment.activity, RemindAlarmService.class);
                notificationIntent.putExtra("title", fragment.title);
                notificationIntent.putExtra("desc", fragment.content);
                // One-shot intents carry no startDate or periodDate extras and keep the default
                // empty action.
                notificationIntent.putExtra("vId", PrefsHelper.getChosenVehicleUuid());
                notificationIntent.putExtra("id", reminder.getPost_id());
                notificationIntent.putExtra("isCustom", reminder.getCustom());
                notificationIntent.putExtra("type", reminder.getNotifType());

                PendingIntent notificationPendingIntent =
                        PendingIntent.getBroadcast(fragment.activity, reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // From KITKAT on, set() may be deferred and batched, so setExact is used to fire
                // at the chosen instant; older versions fire set() at the given time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis(), notificationPendingIntent);
                    if (hasPreNotification) {
                        notificationIntent.putExtra("pre", true);
                        PendingIntent preNotificationPendingIntent =
                                PendingIntent.getBroadcast(fragment.activity, -reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // For example, with the chosen time T and preOffset 3600000, the pre alarm
                        // fires at T minus one hour.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis() - preOffset, preNotificationPendingIntent);
                    }
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis(), notificationPendingIntent);
                    if (hasPreNotification) {
                        notificationIntent.putExtra("pre", true);
                        PendingIntent preNotificationPendingIntent =
                                PendingIntent.getBroadcast(fragment.activity, -reminder.getPost_id(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, fragment.remindDateTime.getTimeInMillis() - preOffset, preNotificationPendingIntent);
                    }
                }
                fragment.activity.onBackPressed();
            }
        }
    }
}
