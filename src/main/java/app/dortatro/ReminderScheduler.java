/*
 * Sets two wake-up alarms on the system AlarmManager once a reminder record has been saved. Both
 * alarms carry the same intent extras, taken from the saved record, the title and the chosen
 * vehicle; the second also carries "pre" set to true. The main alarm fires getVioRemindDay days
 * before reminderDate, and the early one fires getVioPreRemindDay days earlier still.
 */
package app.dortatro;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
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

public class ReminderScheduler implements ReminderCallback {

    public final ViolationInquiryFragment fragment;
    public final String title;
    /**
     * The reference time from which both alarm offsets are subtracted.
     */
    public final PersianCalendar reminderDate;

    public ReminderScheduler(ViolationInquiryFragment fragment, String title, PersianCalendar calendar) {

        this.fragment = fragment;
        this.title = title;
        this.reminderDate = calendar;
    }

    @Override
    public void onReceive(ReminderModel_Save saveReminder) {

        AlarmManager alarmManager = (AlarmManager) fragment.activity.getSystemService(Context.ALARM_SERVICE);
        // contentLayout is made visible as soon as the save result arrives, before any alarm is
        // set.
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);

        Intent intent = new Intent(fragment.activity, RemindAlarmService.class);
        intent.putExtra("title", title);
        intent.putExtra("id", saveReminder.getPost_id());
        // A fixed description text, the same for every reminder.
        intent.putExtra("desc", "\u0645\u0628\u0644\u063a \u062c\u0631\u06cc\u0645\u0647 \u0631\u0627 \u0628\u0631\u0627\u06cc \u062c\u0644\u0648\u06af\u06cc\u0631\u06cc \u0627\u0632 \u062f\u0648\u0628\u0631\u0627\u0628\u0631 \u0634\u062f\u0646 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646\u06cc\u062f");
        intent.putExtra("isCustom", saveReminder.getCustom());
        intent.putExtra("vId", PrefsHelper.getChosenVehicleUuid());
        intent.putExtra("type", saveReminder.getNotifType());

        // The post id is the request code. With FLAG_UPDATE_CURRENT, a later save with the same id
        // updates this PendingIntent's extras, and setting its alarm replaces the earlier one.
        PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(fragment.activity, saveReminder.getPost_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // setExact is used from KitKat on, where plain set may be delivered inexactly. The 24L
        // keeps the math in long: 30 days is 2,592,000,000 ms, which would overflow an int.
        // Example: with 3 remind days the alarm is 259,200,000 ms before reminderDate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderDate.getTimeInMillis() - PrefsHelper.getVioRemindDay() * 24L * 60 * 60 * 1000, pendingAlarmIntent);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminderDate.getTimeInMillis() - PrefsHelper.getVioRemindDay() * 24L * 60 * 60 * 1000, pendingAlarmIntent);

        // This alarm notifies ahead of the reminder itself
        intent.putExtra("pre", true);
        // Negating the id gives the early alarm a different request code, for example 7 becomes
        // -7, so it does not replace the main alarm.
        pendingAlarmIntent = PendingIntent.getBroadcast(fragment.activity, saveReminder.getPost_id() * -1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Example: with 3 remind days and 2 pre-remind days the offset is 5 days, which is
        // 432,000,000 ms before reminderDate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderDate.getTimeInMillis() - (PrefsHelper.getVioRemindDay() + PrefsHelper.getVioPreRemindDay()) * 24L * 60 * 60 * 1000, pendingAlarmIntent);
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminderDate.getTimeInMillis() - (PrefsHelper.getVioRemindDay() + PrefsHelper.getVioPreRemindDay()) * 24L * 60 * 60 * 1000, pendingAlarmIntent);
    }
}
