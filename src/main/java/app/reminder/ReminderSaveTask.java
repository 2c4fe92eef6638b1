/*
 * Schedules or removes the AlarmManager broadcasts to RemindAlarmService for one reminder, on the
 * AsyncTask background thread. An active reminder of type "date" gets weekly repeats for its
 * enabled days, or else a repeating interval resolved from a monthly label, or else one exact
 * alarm. Main alarms use the post id as request code and early "pre" alarms use its negation. The
 * action ("w" plus day index, "m" or none) keeps the schedules apart. An inactive reminder has all
 * those request code and action pairs cancelled, through cancelAlarms and a seven-day loop.
 */
package app.reminder;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReminderSaveTask extends AsyncTask<Void, Void, Void> {
    public Context context;
    public ReminderModel_Save reminder;

    public ReminderSaveTask(Context context, ReminderModel_Save reminder) {
        this.context = context;
        this.reminder = reminder;
    }

    @Override
    public Void doInBackground(Void... params) {

        // is_active alone chooses between scheduling and cancelling; an active reminder whose type
        // is not "date" (ignoring case) falls through and leaves any existing alarms in place.
        if (reminder.getIs_active()) {
            if (reminder.getRemindType().equalsIgnoreCase("date")) {//if the reminder has the care alarm regarding the date

                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                boolean preNotifEnabled = (reminder.getPreRemind() != 0);
                // The value is subtracted as-is from millisecond trigger times below, so 3600000
                // puts the early alarm one hour before the main one; zero means no early alarm.
                long preNotifySeconds = reminder.getPreRemind();//the pre notification offset
                // Weekly wins over monthly: when both flags are set, only weekly alarms are
                // created.
                if (reminder.getWeeklyPeriodicEnable()) {
                    Boolean isSaturday = false;
                    Boolean isSunday = false;
                    Boolean isMonday = false;
                    Boolean isTuesday = false;
                    Boolean isWednesday = false;
                    Boolean isThursday = false;
                    Boolean isFriday = false;

                    String weeklyDate = reminder.getWeeklyPeriodicDate();
                    // A null string, or one whose length is not exactly 7, schedules nothing for a
                    // weekly reminder, with no fallback to the other schedules.
                    if (weeklyDate != null && weeklyDate.length() == 7) {

                        // Only the character '1' enables a day; character i of the string,
                        // persianWeekDays[i] below and the action suffix "w" + i all refer to the
                        // same index i.
                        if (weeklyDate.charAt(0) == '1') {
                            isSaturday = true;
                        }
                        if (weeklyDate.charAt(1) == '1') {
                            isSunday = true;
                        }
                        if (weeklyDate.charAt(2) == '1') {
                            isMonday = true;
                        }
                        if (weeklyDate.charAt(3) == '1') {
                            isTuesday = true;
                        }
                        if (weeklyDate.charAt(4) == '1') {
                            isWednesday = true;
                        }
                        if (weeklyDate.charAt(5) == '1') {
                            isThursday = true;
                        }
                        if (weeklyDate.charAt(6) == '1') {
                            isFriday = true;
                        }
                        PersianCalendar now = new PersianCalendar();
                        PersianCalendar calend = new PersianCalendar();
                        calend.setTimeInMillis(reminder.getRemindDate());
                        // A start date already passed is moved to today, keeping its time of day,
                        // so the alarms start in the coming week.
                        if (calend.before(now))
                            calend.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                        // index of that first day's week day name
                        int nowDayOfWeek = 0;
                        for (int i = 0; i < 7; ++i) {
                            // If the name matches none of the seven entries, nowDayOfWeek stays 0
                            // and offsets are counted as if that day were the first day.
                            if (calend.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[i])) {
                                nowDayOfWeek = i;
                            }
                        }

                        Boolean[] weekDays = new Boolean[]{isSaturday, isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday};

                        // Each enabled day gets its own alarm repeating every 604800000 ms, which
                        // is 7 × 86400000, so it recurs on that week day.
                        for (int day = 0; day < weekDays.length; ++day) {
                            if (weekDays[day]) {
                                // A fresh intent for each day keeps the "pre" extra added for one
                                // day's early alarm off the next day's main alarm.
                                Intent weeklyRemindIntent = new Intent(context, RemindAlarmService.class);

                                weeklyRemindIntent.putExtra("title", reminder.getTitle());
                                weeklyRemindIntent.putExtra("desc", reminder.getContent());
                                weeklyRemindIntent.putExtra("id", reminder.getPost_id());
                                weeklyRemindIntent.putExtra("isCustom", reminder.getCustom());
                                weeklyRemindIntent.putExtra("vId", reminder.getVehicle_id());
                                weeklyRemindIntent.putExtra("type", reminder.getNotifType());
                                weeklyRemindIntent.putExtra("startDate", reminder.getRemindDate());
                                // For weekly alarms periodDate holds the day index 0 to 6 as a
                                // long, not a duration as in the monthly path.
                                weeklyRemindIntent.putExtra("periodDate", (long) day);
                                // PendingIntent identity ignores extras but compares the action,
                                // so this action is what keeps the enabled days, which share one
                                // request code, from replacing each other's alarm.
                                weeklyRemindIntent.setAction("w" + day);

                                // With FLAG_UPDATE_CURRENT a matching PendingIntent takes the new
                                // extras, and AlarmManager replaces any alarm set with an equal
                                // PendingIntent, so saving a reminder again reschedules instead of
                                // adding alarms.
                                PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                // A later day this week is reached by adding whole days to the
                                // first day; for example that day at index 1 and day 4 adds 3 ×
                                // 86400000 ms.
                                if (day > nowDayOfWeek) {
                                    am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (day - nowDayOfWeek) * 86400000L, 604800000L, pi);
                                    if (preNotifEnabled) {
                                        // The early alarm differs from the main one by the pre
                                        // extra and by the negated post id used as request code,
                                        // so both stay scheduled.
                                        weeklyRemindIntent.putExtra("pre", true);
                                        PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (day - nowDayOfWeek) * 86400000L - preNotifySeconds, 604800000L, preNotifyPi);

                                    }
                                } else if (day == nowDayOfWeek) {
                                    // The first day starts at calend unchanged; if its time of day
                                    // has already passed today, this trigger time is in the past,
                                    // and AlarmManager delivers such an alarm at once before
                                    // repeating weekly.
                                    am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), 604800000L, pi);
                                    if (preNotifEnabled) {
                                        weeklyRemindIntent.putExtra("pre", true);
                                        PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, 604800000L, preNotifyPi);
                                    }
                                } else {
                                    // Days before the first day wrap into next week: with the
                                    // first day at index 5 and day 1, the offset is 7 − 5 + 1 = 3
                                    // days, or 259200000 ms.
                                    am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (7 - nowDayOfWeek + day) * 86400000L, 604800000L, pi);
                                    if (preNotifEnabled) {
                                        weeklyRemindIntent.putExtra("pre", true);
                                        PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (7 - nowDayOfWeek + day) * 86400000L - preNotifySeconds, 604800000L, preNotifyPi);

                                    }
                                }
                            }
                        }
                    }
                } else if (reminder.getMonthlyPeriodicEnable()) {//if the reminder is on month
                    // Unlike the weekly start, the stored remind date is used as is, without
                    // moving a past date to today.
                    PersianCalendar calend = new PersianCalendar();
                    calend.setTimeInMillis(reminder.getRemindDate());

                    Intent monthlyRemindIntent = new Intent(context, RemindAlarmService.class);
                    monthlyRemindIntent.putExtra("title", reminder.getTitle());
                    monthlyRemindIntent.putExtra("desc", reminder.getContent());
                    monthlyRemindIntent.putExtra("id", reminder.getPost_id());
                    monthlyRemindIntent.putExtra("isCustom", reminder.getCustom());
                    monthlyRemindIntent.putExtra("vId", reminder.getVehicle_id());
                    monthlyRemindIntent.putExtra("type", reminder.getNotifType());

                    // An interval already stored on the reminder is used directly; the label is
                    // looked up only when none is stored.
                    if (reminder.getMonthlyPeriodicTime() == null) {
                        if (reminder.getMonthlyPeriodicDate() != null && reminder.getMonthlyPeriodicDate() != null && !reminder.getMonthlyPeriodicDate().isEmpty()) {
                            // The stored label is compared, ignoring case, with these six in
                            // order; the first match writes its interval into the reminder object
                            // itself, so the caller's object carries it afterwards.
                            List<String> monthsPeriodic = new ArrayList<String>();
                            monthsPeriodic.add("هر ماه");
                            monthsPeriodic.add("هر 2 ماه");
                            monthsPeriodic.add("هر فصل");
                            monthsPeriodic.add("هر 5 ماه");
                            monthsPeriodic.add("هر 8 ماه");
                            monthsPeriodic.add("هر سال");

                            // Each interval is a whole number of 86400000 ms days: 30, 60, 90,
                            // 150, 240 and 360 for the six labels in order, so repeats follow
                            // fixed day counts rather than calendar months.
                            if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(0)))
                                reminder.setMonthlyPeriodicTime(2592000000L);
                            else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(1)))
                                reminder.setMonthlyPeriodicTime(5184000000L);
                            else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(2)))
                                reminder.setMonthlyPeriodicTime(7776000000L);
                            else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(3)))
                                reminder.setMonthlyPeriodicTime(12960000000L);
                            else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(4)))
                                reminder.setMonthlyPeriodicTime(20736000000L);
                            else if (reminder.getMonthlyPeriodicDate().equalsIgnoreCase(monthsPeriodic.get(5)))
                                reminder.setMonthlyPeriodicTime(31104000000L);
                        }
                    }
                    monthlyRemindIntent.putExtra("startDate", reminder.getRemindDate());
                    monthlyRemindIntent.putExtra("periodDate", reminder.getMonthlyPeriodicTime());

                    // A missing label, or one matching none of the six, leaves the interval null,
                    // and then no monthly alarm is set.
                    if (reminder.getMonthlyPeriodicTime() != null) {
                        // Action "m" keeps the monthly PendingIntent apart from the one-time one,
                        // which has no action, and is the action cancelAlarms is given to remove
                        // it.
                        monthlyRemindIntent.setAction("m");
                        PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), monthlyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), reminder.getMonthlyPeriodicTime(), pi);

                        if (preNotifEnabled) {
                            monthlyRemindIntent.putExtra("pre", true);
                            PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), monthlyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, reminder.getMonthlyPeriodicTime(), preNotifyPi);

                        }
                    }

                } else {

                    // Neither weekly nor monthly: one alarm at the stored remind date; its intent
                    // has no action, matching the action-less intent the inactive path cancels
                    // first.
                    PersianCalendar calend = new PersianCalendar();
                    calend.setTimeInMillis(reminder.getRemindDate());
                    Intent remindIntent = new Intent(context, RemindAlarmService.class);
                    remindIntent.putExtra("title", reminder.getTitle());
                    remindIntent.putExtra("desc", reminder.getContent());
                    remindIntent.putExtra("id", reminder.getPost_id());
                    remindIntent.putExtra("isCustom", reminder.getCustom());
                    remindIntent.putExtra("vId", reminder.getVehicle_id());
                    remindIntent.putExtra("type", reminder.getNotifType());

                    PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // From API 19, AlarmManager.set may deliver late to batch alarms, so setExact
                    // is used there to keep the chosen time; before API 19 set is already exact.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        am.setExact(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), pi);
                        if (preNotifEnabled) {
                            remindIntent.putExtra("pre", true);
                            PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            am.setExact(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, preNotifyPi);

                        }
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), pi);
                        if (preNotifEnabled) {
                            remindIntent.putExtra("pre", true);
                            PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), remindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            am.set(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, preNotifyPi);
                        }
                    }
                }
            }

        } else {//turn off all notifications
            // Cancelling works by rebuilding PendingIntents equal to the scheduled ones: same
            // target class, request code and action; extras need not match.
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent cancelIntent = new Intent(context, RemindAlarmService.class);
            // The post id must not be null, because it is unboxed for the negation below and in
            // cancelAlarms.
            Integer reminderId = reminder.getPost_id();
            int reminderPreId = -1 * reminderId;

            // The call order matters because cancelIntent is shared and its action is never
            // cleared: the first call runs with no action set, matching one-time alarms, the
            // second sets "m", and then the loop sets "w0" to "w6".
            cancelAlarms(reminderId, "", am, cancelIntent);
            cancelAlarms(reminderId, "m", am, cancelIntent);

            // All seven weekly actions are cancelled whatever the stored day string now says, so
            // days turned off since scheduling are removed as well.
            for (int i = 0; i < 7; i++) {
                cancelIntent.setAction("w" + i);

                PendingIntent pi = PendingIntent.getBroadcast(context, reminderId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                pi.cancel();
                am.cancel(pi);

                PendingIntent pi2 = PendingIntent.getBroadcast(context, reminderPreId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                pi2.cancel();
                am.cancel(pi2);
            }
        }
        return null;
    }

    /**
     * Cancels the alarms under reminderId and −reminderId for the intent's action. Only "m",
     * ignoring case, is written onto the intent; "" or any other value keeps whatever action the
     * intent already has, so the effect of a call depends on earlier ones. A null reminderId
     * throws NullPointerException when negated.
     */
    public final void cancelAlarms(Integer reminderId, String action, AlarmManager am, Intent cancelIntent) {

        if (!action.isEmpty() && action.equalsIgnoreCase("m"))
            cancelIntent.setAction(action);

        PendingIntent pi = PendingIntent.getBroadcast(context, reminderId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pi.cancel();
        am.cancel(pi);

        PendingIntent pi2 = PendingIntent.getBroadcast(context, -reminderId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pi2.cancel();
        am.cancel(pi2);
    }
}
