/*
 * Re-creates the app's reminder alarms with AlarmManager once the device reports BOOT_COMPLETED.
 * The receiver asks ReminderDatabaseHandler for the stored reminders and does all its work in the
 * callback that receives the list. Each active reminder of type "date" or "multiple" takes one of
 * three paths: weekly repeats on chosen weekdays, a fixed-interval repeat derived from a period
 * label, or a single exact alarm for a date still ahead. Every path targets RemindAlarmService
 * through a broadcast PendingIntent whose request code is the reminder's post id, plus a second
 * one under the negated id for an optional early warning.
 */
package com.velvelio.carfriend.receiver;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.viewModel.callback.ReminderListCallback;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Broadcasts other than boot completion are ignored, and the class has no fields, so each boot
 * rebuilds alarms purely from the database rows.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check comes first because getAction() may return null and equals() would then
        // throw; only the exact boot-completed action string leads to rescheduling.
        if (intent.getAction() != null)
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {

                // The reminders are not read here directly: execute() hands the list to the
                // callback below, and all scheduling happens inside that callback.
                new ReminderDatabaseHandler.getAllReminders(new ReminderListCallback() {
                    // Receives the stored list; reminders that are inactive or of another remind
                    // type are skipped without any alarm being touched.
                    @Override
                    public void onReceive(List<ReminderModel_Save> reminderModels) {
                        // The try spans the whole loop, so an exception on one reminder (for
                        // example a null remind type) ends scheduling for that reminder and every
                        // later one.
                        try {
                            for (int i = 0; i < reminderModels.size(); i++) {
                                // Both conditions must hold; the type comparison ignores case, so
                                // "Date" or "MULTIPLE" also qualify.
                                if (reminderModels.get(i).getIs_active())
                                    if (reminderModels.get(i).getRemindType().equalsIgnoreCase("date") ||
                                            reminderModels.get(i).getRemindType().equalsIgnoreCase("multiple")) {


                                        long diff;
                                        boolean remindBefore = false;

                                        AlarmManager mAlarmManager = (AlarmManager)
                                                context.getSystemService(Context.ALARM_SERVICE);
                                        // The pre-remind value is an offset in milliseconds
                                        // subtracted from each trigger time; zero means no early
                                        // warning alarm is created.
                                        diff = reminderModels.get(i).getPreRemind();
                                        if (reminderModels.get(i).getPreRemind() != 0)
                                            remindBefore = true;


                                        // The branches are exclusive and checked in order: weekly
                                        // wins over monthly, and either wins over the one-time
                                        // path, so a reminder with both flags set gets only
                                        // weekday alarms.
                                        if (reminderModels.get(i).getWeeklyPeriodicEnable()) {
                                            Boolean[] days = new Boolean[7];
                                            days[0] = false;
                                            days[1] = false;
                                            days[2] = false;
                                            days[3] = false;
                                            days[4] = false;
                                            days[5] = false;
                                            days[6] = false;

                                            // The weekday pattern is a seven-character string, one
                                            // character per weekday slot, where '1' enables that
                                            // slot; e.g. "1010000" enables slots 0 and 2. A null
                                            // or wrongly sized pattern schedules nothing for this
                                            // reminder.
                                            String w = reminderModels.get(i).getWeeklyPeriodicDate();
                                            if (w != null && w.length() == 7) {
                                                // Any character other than '1' leaves the slot
                                                // false.
                                                if (w.charAt(0) == '1')
                                                    days[0] = true;
                                                if (w.charAt(1) == '1')
                                                    days[1] = true;
                                                if (w.charAt(2) == '1')
                                                    days[2] = true;
                                                if (w.charAt(3) == '1')
                                                    days[3] = true;
                                                if (w.charAt(4) == '1')
                                                    days[4] = true;
                                                if (w.charAt(5) == '1')
                                                    days[5] = true;
                                                if (w.charAt(6) == '1')
                                                    days[6] = true;


                                                // pc starts at the stored remind date and supplies
                                                // both the time of day and the weekday from which
                                                // all offsets are counted.
                                                PersianCalendar pc = new PersianCalendar();
                                                pc.setTimeInMillis(reminderModels.get(i).getRemindDate());
                                                // A start date already passed is moved to today, keeping
                                                // its time of day, so the alarms start in the coming week.
                                                PersianCalendar today = new PersianCalendar();
                                                if (pc.before(today))
                                                    pc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                                                int currentDayIndex = 0;
                                                for (int k = 0; k < 7; k++) {
                                                    // Finds that first day's position by matching the name
                                                    // returned by getPersianWeekDayName() against the seven entries of persianWeekDays;
                                                    // if none match, the index stays 0.
                                                    if (pc.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[k]))
                                                        currentDayIndex = k;
                                                }


                                                // firstDay is a separate calendar holding the same
                                                // instant as pc; every trigger time below is its
                                                // millis plus whole-day offsets.
                                                PersianCalendar firstDay = new PersianCalendar();
                                                firstDay.setTimeInMillis(pc.getTimeInMillis());
                                                // Slot k lines up with persianWeekDays[k], the same
                                                // indexing used to find currentDayIndex, so the
                                                // offset from the first day is the difference of
                                                // indices, wrapped into the next week when negative.
                                                for (int k = 0; k < 7; k++) {
                                                    if (days[k]) {
                                                        // A new Intent per enabled day carries the
                                                        // reminder's fields plus periodDate set to the slot
                                                        // index k, so the service can tell which weekday
                                                        // fired.
                                                        Intent mIntent = new Intent(context, RemindAlarmService.class);
                                                        mIntent.putExtra("title", reminderModels.get(i).getTitle());
                                                        mIntent.putExtra("desc", reminderModels.get(i).getContent());
                                                        mIntent.putExtra("id", reminderModels.get(i).getPost_id());
                                                        mIntent.putExtra("vId", reminderModels.get(i).getVehicle_id());
                                                        mIntent.putExtra("isCustom", reminderModels.get(i).getCustom());
                                                        mIntent.putExtra("type", reminderModels.get(i).getNotifType());
                                                        mIntent.putExtra("startDate", reminderModels.get(i).getRemindDate());
                                                        mIntent.putExtra("periodDate", (long) k);
                                                        // The action "w"+k makes each weekday's intent
                                                        // distinct; all days share the post id as request
                                                        // code, so without a differing action PendingIntent
                                                        // matching would treat the seven days as one and
                                                        // each FLAG_UPDATE_CURRENT call would replace the
                                                        // last.
                                                        mIntent.setAction("w" + k);
                                                        // Create a PendingIntent and point the Receiver

                                                        PendingIntent mPendingIntent = PendingIntent.getBroadcast(context, reminderModels.get(i).getPost_id()
                                                                , mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                                        // All offsets are added to that first day, whose
                                                        // weekday they are counted from.
                                                        if (k > currentDayIndex) {
                                                            // plus this period
                                                            long period = (k - currentDayIndex) * 24 * 60 * 60 * 1000L;
                                                            // Example: currentDayIndex 3 and k 5 give period = 2
                                                            // * 86,400,000 = 172,800,000 ms, so the first alarm
                                                            // is two days after firstDay and then repeats every
                                                            // 604,800,000 ms, seven days.
                                                            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                    firstDay.getTimeInMillis() + period,
                                                                    7 * 24 * 60 * 60 * 1000L, mPendingIntent);
                                                            // The early alarm reuses mIntent with "pre" set to
                                                            // true and the negated post id as request code, so
                                                            // it stays separate from the main alarm while
                                                            // keeping the same action; it fires diff ms before
                                                            // each main trigger.
                                                            if (remindBefore) {
                                                                mIntent.putExtra("pre", true);
                                                                PendingIntent beforePending = PendingIntent.getBroadcast(context, -reminderModels.get(i).getPost_id()
                                                                        , mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                        firstDay.getTimeInMillis() + period - diff,
                                                                        7 * 24 * 60 * 60 * 1000L, beforePending);
                                                            }
                                                        } else if (k == currentDayIndex) {
                                                            // The first day's own slot fires at firstDay itself,
                                                            // with no added offset.
                                                            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                    firstDay.getTimeInMillis(),
                                                                    7 * 24 * 60 * 60 * 1000L, mPendingIntent);

                                                            if (remindBefore) {
                                                                mIntent.putExtra("pre", true);
                                                                PendingIntent beforePending = PendingIntent.getBroadcast(context, -reminderModels.get(i).getPost_id()
                                                                        , mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                        firstDay.getTimeInMillis() - diff,
                                                                        7 * 24 * 60 * 60 * 1000L, beforePending);
                                                            }
                                                        } else {
                                                            // A slot earlier in the week than the first day is
                                                            // pushed into the following week; e.g.
                                                            // currentDayIndex 3 and k 1 give 7 - 3 + 1 = 5 days,
                                                            // 432,000,000 ms after firstDay.
                                                            long fd = (7 - currentDayIndex + k) * 24 * 60 * 60 * 1000L;

                                                            mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                    firstDay.getTimeInMillis() + fd,
                                                                    7 * 24 * 60 * 60 * 1000L, mPendingIntent);
                                                            if (remindBefore) {
                                                                mIntent.putExtra("pre", true);
                                                                PendingIntent beforePending = PendingIntent.getBroadcast(context, -reminderModels.get(i).getPost_id()
                                                                        , mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                                        firstDay.getTimeInMillis() + fd - diff,
                                                                        7 * 24 * 60 * 60 * 1000L, beforePending);
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        } else if (reminderModels.get(i).getMonthlyPeriodicEnable()) {

                                            // firstDate is the stored remind date, the anchor from
                                            // which every interval is counted.
                                            PersianCalendar firstDate = new PersianCalendar();
                                            firstDate.setTimeInMillis(reminderModels.get(i).getRemindDate());
                                            // A stored interval wins; only when none is stored is
                                            // one derived from the period label.
                                            if (reminderModels.get(i).getMonthlyPeriodicTime() == null &&
                                                    reminderModels.get(i).getMonthlyPeriodicDate() != null) {

                                                if(reminderModels.get(i).getMonthlyPeriodicDate() != null && !reminderModels.get(i).getMonthlyPeriodicDate().isEmpty()) {
                                                    // The six labels are matched in order, ignoring
                                                    // case, to fixed day counts of 30, 60, 90, 150, 240
                                                    // and 360. A label that matches none leaves the
                                                    // interval null, and the null check further down
                                                    // then skips scheduling.
                                                    ArrayList<String> dates = new ArrayList<>();
                                                    dates.add("هر ماه");
                                                    dates.add("هر 2 ماه");
                                                    dates.add("هر فصل");
                                                    dates.add("هر 5 ماه");
                                                    dates.add("هر 8 ماه");
                                                    dates.add("هر سال");


                                                    if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(0))) {
                                                        // 30 * 24 * 3600000L = 2,592,000,000 ms; the long
                                                        // literal keeps the product out of int range, which
                                                        // the larger counts need, e.g. 360 days is
                                                        // 31,104,000,000 ms. The value is set on the
                                                        // in-memory model, where the extras and scheduling
                                                        // below read it.
                                                        reminderModels.get(i).setMonthlyPeriodicTime(30 * 24 * 3600000L);
                                                    } else if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(1))) {
                                                        reminderModels.get(i).setMonthlyPeriodicTime(60 * 24 * 3600000L);
                                                    } else if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(2))) {
                                                        reminderModels.get(i).setMonthlyPeriodicTime(90 * 24 * 3600000L);
                                                    } else if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(3))) {
                                                        reminderModels.get(i).setMonthlyPeriodicTime(150 * 24 * 3600000L);
                                                    } else if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(4))) {
                                                        reminderModels.get(i).setMonthlyPeriodicTime(240 * 24 * 3600000L);
                                                    } else if (reminderModels.get(i).getMonthlyPeriodicDate().equalsIgnoreCase(dates.get(5))) {
                                                        reminderModels.get(i).setMonthlyPeriodicTime(360 * 24 * 3600000L);
                                                    }
                                                }
                                            }

                                            // Unlike the weekly intents, this one uses the fixed
                                            // action "m" and puts the interval in milliseconds
                                            // into periodDate.
                                            Intent mIntent = new Intent(context, RemindAlarmService.class);
                                            mIntent.putExtra("title", reminderModels.get(i).getTitle());
                                            mIntent.putExtra("desc", reminderModels.get(i).getContent());
                                            mIntent.putExtra("id", reminderModels.get(i).getPost_id());
                                            mIntent.putExtra("vId", reminderModels.get(i).getVehicle_id());
                                            mIntent.putExtra("isCustom", reminderModels.get(i).getCustom());
                                            mIntent.putExtra("type", reminderModels.get(i).getNotifType());
                                            mIntent.putExtra("startDate", reminderModels.get(i).getRemindDate());
                                            mIntent.putExtra("periodDate", reminderModels.get(i).getMonthlyPeriodicTime());
                                            mIntent.setAction("m");
                                            // Create a PendingIntent and point the Receiver


                                            if (reminderModels.get(i).getMonthlyPeriodicTime() != null) {
                                                // todayDate holds the current instant; comparing it
                                                // with firstDate gives how many whole intervals have
                                                // already elapsed.
                                                PersianCalendar todayDate = new PersianCalendar();
                                                todayDate.setTimeInMillis(System.currentTimeMillis());


                                                // number of whole periods already passed since the first date
                                                long period =-1;
                                                // period stays -1 when the first date is now or
                                                // later, so (period + 1) becomes 0 and the first
                                                // alarm falls exactly on firstDate.
                                                if (todayDate.getTimeInMillis() > firstDate.getTimeInMillis()) {
                                                    // Integer division rounds down to whole intervals.
                                                    // Example: firstDate 45 days ago with a 30-day
                                                    // interval gives period 1, so the next alarm is
                                                    // firstDate + 2 * 30 days, 15 days from now.
                                                    period = (todayDate.getTimeInMillis() - firstDate.getTimeInMillis())/reminderModels.get(i).getMonthlyPeriodicTime();
                                                }

                                                PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                                                        reminderModels.get(i).getPost_id(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                                                // From then on the alarm repeats at the fixed
                                                // interval; the 30-day label keeps a 30-day step
                                                // rather than following calendar months.
                                                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                        firstDate.getTimeInMillis() +
                                                                (period +1)*reminderModels.get(i).getMonthlyPeriodicTime(),
                                                        reminderModels.get(i).getMonthlyPeriodicTime(), mPendingIntent);
                                                // As with weekly reminders, the early alarm uses the
                                                // negated post id and "pre" set to true, starting
                                                // diff ms before the main trigger and repeating at
                                                // the same interval.
                                                if (remindBefore) {
                                                    mIntent.putExtra("pre", true);
                                                    PendingIntent beforePending = PendingIntent.getBroadcast(context, -reminderModels.get(i).getPost_id()
                                                            , mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                    mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                                                            firstDate.getTimeInMillis() + (period + 1)*reminderModels.get(i).getMonthlyPeriodicTime() - diff,
                                                            reminderModels.get(i).getMonthlyPeriodicTime(), beforePending);
                                                }

                                            }


                                        } else if (reminderModels.get(i).getRemindDate() > System.currentTimeMillis()) {
                                            // A one-time reminder is rescheduled only while its
                                            // date is still ahead; one whose date has passed gets
                                            // no alarm at all.
                                            PersianCalendar remindDate = new PersianCalendar();
                                            remindDate.setTimeInMillis(reminderModels.get(i).getRemindDate());
                                            // This intent sets no action and no startDate or
                                            // periodDate extras, only the reminder's identifying
                                            // fields.
                                            Intent mIntent = new Intent(context, RemindAlarmService.class);
                                            mIntent.putExtra("title", reminderModels.get(i).getTitle());
                                            mIntent.putExtra("desc", reminderModels.get(i).getContent());
                                            mIntent.putExtra("id", reminderModels.get(i).getPost_id());
                                            mIntent.putExtra("vId", reminderModels.get(i).getVehicle_id());
                                            mIntent.putExtra("isCustom", reminderModels.get(i).getCustom());
                                            mIntent.putExtra("type", reminderModels.get(i).getNotifType());
                                            // Create a PendingIntent and point the Receiver
                                            PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
                                                    reminderModels.get(i).getPost_id(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            // Use AlarmManager to schedule the reminder.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                // From KitKat on, setExact asks for delivery at the
                                                // stored instant; older releases take the plain set
                                                // call in the else branch.
                                                mAlarmManager.setExact(
                                                        AlarmManager.RTC_WAKEUP,
                                                        remindDate.getTimeInMillis(),
                                                        mPendingIntent
                                                );

                                                // The early warning uses the negated post id so it
                                                // does not replace the main alarm's PendingIntent;
                                                // it is set diff ms before the remind date.
                                                if (remindBefore) {
                                                    mIntent.putExtra("pre", true);
                                                    PendingIntent pendingIntentBefore = PendingIntent.getBroadcast(context,
                                                            -reminderModels.get(i).getPost_id(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                    mAlarmManager.setExact(
                                                            AlarmManager.RTC_WAKEUP,
                                                            remindDate.getTimeInMillis() - diff,
                                                            pendingIntentBefore
                                                    );
                                                }
                                            } else {
                                                // Below KitKat, set schedules the same main and
                                                // early alarms at the same times.
                                                mAlarmManager.set(
                                                        AlarmManager.RTC_WAKEUP,
                                                        remindDate.getTimeInMillis(),
                                                        mPendingIntent
                                                );

                                                if (remindBefore) {
                                                    mIntent.putExtra("pre", true);
                                                    PendingIntent pendingIntentBefore = PendingIntent.getBroadcast(context,
                                                            -reminderModels.get(i).getPost_id(), mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                    mAlarmManager.set(
                                                            AlarmManager.RTC_WAKEUP,
                                                            remindDate.getTimeInMillis() - diff,
                                                            pendingIntentBefore
                                                    );
                                                }
                                            }
                                        }
                                    }

                            }
                        } catch (Exception e) {
                            // Only the stack trace is printed; alarms set before the failure stay
                            // scheduled, and later reminders are not processed.
                            e.printStackTrace();
                        }
                    }
                }).execute();


            }
    }
}
