/*
 * Sets alarms for the reminders of a list of vehicles. doInBackground asks
 * ReminderDatabaseHandler.getAllVehicleReminders for each vehicle's uuid, passing a new
 * ReminderListAlarmHandler bound to this task; that handler hands every reminder it receives back
 * to singleReminderActivationAlarmSetup. That method builds the weekly, monthly or one-time alarms
 * for RemindAlarmService with the same request codes, actions and extras as ReminderSaveTask, so
 * alarms set by either one replace the other's. Inactive reminders are skipped here and nothing is
 * cancelled.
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

import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VehicleReminderLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Used for the AlarmManager lookup and for every PendingIntent built in
     * singleReminderActivationAlarmSetup.
     */
    public Context context;
    public List<VehicleModel_Save> vehicles;

    public VehicleReminderLoadTask(Context context, List<VehicleModel_Save> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    public Void doInBackground(Void... params) {
        // A null or empty vehicle list returns at once with no database request.
        if (vehicles != null && vehicles.size() > 0) {
            for (int i = 0; i < vehicles.size(); i++) {
                // One handler per vehicle, each holding this task as parentTask; the reminders it
                // receives are scheduled with this task's context.
                new ReminderDatabaseHandler.getAllVehicleReminders(vehicles.get(i).getUuid(), new ReminderListAlarmHandler(this));
            }
        }
        return null;
    }

    void singleReminderActivationAlarmSetup(ReminderModel_Save reminder) {
        // An inactive reminder gets no alarms and, unlike in ReminderSaveTask, its existing alarms
        // are not cancelled; an active reminder whose type is not "date" is skipped too.
        if (reminder.getIs_active()) {
            if (reminder.getRemindType().equalsIgnoreCase("date")) {//if the reminder has the care alarm regarding the date

                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Zero turns the early alarm off; any other value subtracts that many milliseconds
                // from each trigger time below, for example 600000 for ten minutes before.
                boolean preNotifEnabled = (reminder.getPreRemind() != 0);
                long preNotifySeconds = reminder.getPreRemind();//the pre notification offset
                // If both the weekly and monthly flags are set, the weekly branch runs and the
                // monthly one never does.
                if (reminder.getWeeklyPeriodicEnable()) {
                    Boolean isSaturday = false;
                    Boolean isSunday = false;
                    Boolean isMonday = false;
                    Boolean isTuesday = false;
                    Boolean isWednesday = false;
                    Boolean isThursday = false;
                    Boolean isFriday = false;

                    String weeklyDate = reminder.getWeeklyPeriodicDate();
                    // Without exactly seven characters, nothing is scheduled for a weekly
                    // reminder.
                    if (weeklyDate != null && weeklyDate.length() == 7) {

                        // Position i of the string, persianWeekDays[i] and the action "w" + i
                        // share the index i; only the character '1' turns a day on.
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
                        // now is taken once, so the past-date test and the date copied into calend
                        // agree.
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
                            if (calend.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[i])) {
                                nowDayOfWeek = i;
                            }
                        }

                        // weekDays[day] is true exactly when character day of weeklyDate is '1'.
                        Boolean[] weekDays = new Boolean[]{isSaturday, isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday};

                        // Each enabled day repeats every 604800000 ms (7 × 86400000), starting on
                        // its next occurrence counted from calend's date.
                        for (int day = 0; day < weekDays.length; ++day) {
                            if (weekDays[day]) {
                                // Built anew for each day so the "pre" extra added for one day's
                                // early alarm does not reach the next day's main alarm.
                                Intent weeklyRemindIntent = new Intent(context, RemindAlarmService.class);

                                weeklyRemindIntent.putExtra("title", reminder.getTitle());
                                weeklyRemindIntent.putExtra("desc", reminder.getContent());
                                weeklyRemindIntent.putExtra("id", reminder.getPost_id());
                                weeklyRemindIntent.putExtra("isCustom", reminder.getCustom());
                                weeklyRemindIntent.putExtra("vId", reminder.getVehicle_id());
                                weeklyRemindIntent.putExtra("type", reminder.getNotifType());
                                weeklyRemindIntent.putExtra("startDate", reminder.getRemindDate());
                                // Here periodDate is the day index as a long; the monthly path
                                // puts an interval in milliseconds under the same key.
                                weeklyRemindIntent.putExtra("periodDate", (long) day);
                                // The seven days share one request code, and PendingIntent
                                // identity ignores extras, so only this action keeps their alarms
                                // from replacing one another.
                                weeklyRemindIntent.setAction("w" + day);

                                // FLAG_UPDATE_CURRENT updates the extras of a matching
                                // PendingIntent, and AlarmManager replaces an alarm set with an
                                // equal one, so loading the same reminder again does not stack
                                // alarms.
                                PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                // Days later this week add (day − first day) days; days already past
                                // add 7 − first day + day days, so every first trigger falls within
                                // the coming week.
                                if (day > nowDayOfWeek) {
                                    am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (day - nowDayOfWeek) * 86400000L, 604800000L, pi);
                                    if (preNotifEnabled) {
                                        weeklyRemindIntent.putExtra("pre", true);
                                        // The negated post id gives the early alarm its own
                                        // PendingIntent, so the main one stays scheduled.
                                        PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() + (day - nowDayOfWeek) * 86400000L - preNotifySeconds, 604800000L, preNotifyPi);

                                    }
                                } else if (day == nowDayOfWeek) {
                                    // On the first day itself the trigger is calend as is; a time
                                    // of day already passed today puts it in the past, and
                                    // AlarmManager then fires it at once.
                                    am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), 604800000L, pi);
                                    if (preNotifEnabled) {
                                        weeklyRemindIntent.putExtra("pre", true);
                                        PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), weeklyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, 604800000L, preNotifyPi);
                                    }
                                } else {
                                    // Example: the first day at index 6 and day 0 gives 7 − 6 + 0
                                    // = 1 day ahead, that is 86400000 ms.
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
                    // The monthly start is the stored remind date unchanged; a past date is not
                    // moved forward as in the weekly branch.
                    PersianCalendar calend = new PersianCalendar();
                    calend.setTimeInMillis(reminder.getRemindDate());

                    Intent monthlyRemindIntent = new Intent(context, RemindAlarmService.class);
                    monthlyRemindIntent.putExtra("title", reminder.getTitle());
                    monthlyRemindIntent.putExtra("desc", reminder.getContent());
                    monthlyRemindIntent.putExtra("id", reminder.getPost_id());
                    monthlyRemindIntent.putExtra("isCustom", reminder.getCustom());
                    monthlyRemindIntent.putExtra("vId", reminder.getVehicle_id());
                    monthlyRemindIntent.putExtra("type", reminder.getNotifType());

                    // A stored interval is used as is; the label is translated only when there is
                    // none.
                    if (reminder.getMonthlyPeriodicTime() == null) {
                        if (reminder.getMonthlyPeriodicDate() != null && reminder.getMonthlyPeriodicDate() != null && !reminder.getMonthlyPeriodicDate().isEmpty()) {
                            // The label is matched, ignoring case, against these six in order, and
                            // the first match sets the interval on the reminder object passed in.
                            List<String> monthsPeriodic = new ArrayList<String>();
                            monthsPeriodic.add("هر ماه");
                            monthsPeriodic.add("هر 2 ماه");
                            monthsPeriodic.add("هر فصل");
                            monthsPeriodic.add("هر 5 ماه");
                            monthsPeriodic.add("هر 8 ماه");
                            monthsPeriodic.add("هر سال");

                            // The intervals are 30, 60, 90, 150, 240 and 360 days of 86400000 ms:
                            // fixed day counts, not calendar months.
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

                    // An unmatched or missing label leaves the interval null, and no monthly alarm
                    // is set.
                    if (reminder.getMonthlyPeriodicTime() != null) {
                        // Action "m" separates the monthly PendingIntent from the one-time one and
                        // is what ReminderSaveTask.cancelAlarms targets.
                        monthlyRemindIntent.setAction("m");
                        PendingIntent pi = PendingIntent.getBroadcast(context, reminder.getPost_id(), monthlyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), reminder.getMonthlyPeriodicTime(), pi);

                        if (preNotifEnabled) {
                            monthlyRemindIntent.putExtra("pre", true);
                            PendingIntent preNotifyPi = PendingIntent.getBroadcast(context, -reminder.getPost_id(), monthlyRemindIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // The early monthly alarm repeats on the same interval, shifted back
                            // by the pre-remind value.
                            am.setRepeating(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis() - preNotifySeconds, reminder.getMonthlyPeriodicTime(), preNotifyPi);

                        }
                    }

                } else {

                    // A single alarm at the stored remind date; its intent carries no action, like
                    // the one-time alarm in ReminderSaveTask.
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
                    // setExact is used from API 19, where set may be delivered inexactly; older
                    // releases use set, which is exact there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        am.setExact(AlarmManager.RTC_WAKEUP, calend.getTimeInMillis(), pi);
                        if (preNotifEnabled) {
                            // pre=true and the negated post id mark the early one-time alarm.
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
        }
    }

}
