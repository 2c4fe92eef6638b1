/*
 * Re-arms every time-based alarm. On each broadcast it sets one weekly reminder alarm per profile,
 * the coin-sync alarm aimed at FridayReceiver, and CoinSyncer's own schedule. Reminder alarms
 * deliver to AlarmReceiver with the ".ASK" action and the profile id as both extra and request
 * code. hasScheduledAlarm probes for those same PendingIntents, and requestReschedule sends the
 * ".SCHEDULE_ASK" broadcast that AlarmReceiver relies on.
 */
package com.fenrezo.pricing.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fenrezo.pricing.manager.ProfileManager;
import com.fenrezo.pricing.model.ProfileInfo;
import com.fenrezo.pricing.model.ProfileSchedule;
import com.fenrezo.pricing.sync.CoinSyncer;
import com.fenrezo.pricing.util.AppUtils;

import java.util.GregorianCalendar;
import java.util.List;

public class WeeklyReminderSetter extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(getClass().getName(), intent.toString());

        if (AppUtils.appContext == null)
            AppUtils.appContext = context.getApplicationContext();

        List<ProfileSchedule> profileSchedules = ProfileManager.getInstance().getProfiles();
        // An empty profile list still schedules the Friday alarm and the coin sync.
        for (ProfileSchedule profileSchedule : profileSchedules) {
            scheduleProfileAlarm(context, profileSchedule);
        }
        scheduleFridayAlarm(context);
        CoinSyncer.scheduleSync(context);

    }

    public static void scheduleProfileAlarm(Context context, ProfileSchedule profileSchedule) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(context.getPackageName() + ".ASK");
        intent.putExtra("profileIdKey", profileSchedule.getId());
        // Using the profile id as request code gives each profile its own PendingIntent;
        // FLAG_CANCEL_CURRENT and cancel drop any older one before the new alarm is set.
        PendingIntent sender = PendingIntent.getBroadcast(context, profileSchedule.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        long time = nextReminderTime();
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
        Log.d("PRICING", "cur time:" + System.currentTimeMillis() + ", askTime:" + time);
    }

    public static void scheduleFridayAlarm(Context context) {
        Intent intent = new Intent(context, FridayReceiver.class);
        intent.setAction(context.getPackageName() + ".FridayReceiver");
        // A fixed request code makes repeated scheduling replace the same Friday alarm instead of
        // adding another.
        int id = 184;
        PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        long time = FridayReceiver.nextFridayTime();
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
        Log.d("PRICING", "cur time:" + System.currentTimeMillis() + ", time:" + time);
    }

    private static long nextReminderTime() {
        final long MILLI = 1;
        final long SECOND = 1000 * MILLI;
        final long Minute = 60 * SECOND;
        final long Hour = 60 * Minute;

        final int MINUTE_OF_WEEK = 24 * 7 * 60;
        // With MINUTE_OF_WEEK at 10080 and curTime 8000, the expression gives (8340 - 8001) %
        // 10080 = 339 minutes plus one, so the alarm is 340 minutes ahead.
        int curTime = currentMinuteOfWeek();
        // minutes left until the weekly reminder minute, plus one minute
        long time = System.currentTimeMillis() + (8340 - curTime - 1) % MINUTE_OF_WEEK * Minute + Minute * 1;

        // When curTime is past the target, Java's % keeps the sign: curTime 9000 gives -661 + 1 =
        // -660 minutes, a past time, so one week is added.
        while (time <= System.currentTimeMillis())
            time += 7 * 24 * Hour;
        return time;
    }

    private static int currentMinuteOfWeek() {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Conversion of the calendar fields to a minute of the week is left to
        // ProfileSchedule.toMinuteOfWeek.
        return ProfileSchedule.toMinuteOfWeek(calendar.get(GregorianCalendar.DAY_OF_WEEK), calendar.get(GregorianCalendar.HOUR_OF_DAY), calendar.get(GregorianCalendar.MINUTE));
    }

    /**
     * This needs the same action, target class and request code used by scheduleProfileAlarm,
     * since extras play no part in PendingIntent matching.
     */
    public static boolean hasScheduledAlarm(Context context, List<ProfileInfo> profileInfoList) {
        for (ProfileInfo profileInfo : profileInfoList) {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.setAction(context.getPackageName() + ".ASK");
            intent.putExtra("profileIdKey", profileInfo.getProfileId());

            // FLAG_NO_CREATE returns null instead of making a PendingIntent, so non-null means one
            // is still registered.
            boolean isWorking = (PendingIntent.getBroadcast(context, profileInfo.getProfileId(), intent, PendingIntent.FLAG_NO_CREATE) != null);

            // It returns on the first profile found, and an empty list gives false.
            if (isWorking)
                return true;
        }
        return false;
    }

    public static void requestReschedule(Context context) {
        // This is an implicit broadcast carrying only the package-prefixed action.
        Intent brIntent = new Intent(context.getPackageName() + ".SCHEDULE_ASK");
        context.sendBroadcast(brIntent);
    }
}
