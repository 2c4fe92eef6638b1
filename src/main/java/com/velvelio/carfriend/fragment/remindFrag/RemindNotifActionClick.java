/*
 * Handles the four button broadcasts that RemindAlarmService attaches to a reminder notification.
 * onReceive rereads the extras the alarm carried, applies the same defaults, and picks a branch by
 * comparing the intent action with open, doingState, activeState or dismissState followed by the
 * reminder id. Open and dismiss start an activity chosen by type or just cancel the notification.
 * Done and deactivate build a ReminderModel_Save keyed by the reminder id and hand it to
 * background save and update tasks, whose callbacks receive this receiver.
 */
package com.velvelio.carfriend.fragment.remindFrag;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvelio.carfriend.activity.KMActivity;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.activity.VioPopActivity;
import com.velvelio.carfriend.database.model.ReminderModel_Save;

import app.reminder.EmptyReminderCallback;
import app.reminder.CancelNotifCallback;
import app.reminder.CancelAlarmCallback;
import app.reminder.ReminderSaveTask;
import app.reminder.ReminderUpdateTask;

public class RemindNotifActionClick extends BroadcastReceiver {

    public Integer notifId = 0;
    public String title;
    public String desc;
    public String vehicleId = "";
    public String type = "remind";
    public long lastDone = 0;
    public boolean kmRemind = false;
    public boolean kmDiff = false;
    public long startDate = 0;
    public long periodDate = 0;
    public boolean isCustom = true;

    public NotificationManager notificationManager;

    @Override
    public void onReceive(final Context context, Intent intent) {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        title = intent.getStringExtra("title");
        desc = intent.getStringExtra("desc");

        notifId = intent.getIntExtra("id", 10);
        vehicleId = intent.getStringExtra("vId");
        type = intent.getStringExtra("type");
        lastDone = intent.getLongExtra("lastDone", 0);
        kmRemind = intent.getBooleanExtra("kmRemind", false);
        kmDiff = intent.getBooleanExtra("kmDiff", false);
        startDate = intent.getLongExtra("startDate", 0);
        // The value -1 marks the absence of a date period; the done branch tests for it.
        periodDate = intent.getLongExtra("periodDate", -1);
        // Unlike the alarm side, a missing isCustom here defaults to true.
        isCustom = intent.getBooleanExtra("isCustom", true);


        if (type == null)
            type = "remind";
        if (title == null)
            title = "";
        if (desc == null)
            desc = "";

        if (intent.getBooleanExtra("pre", false))
            title = "پیش اعلان " + title;

        // The action suffix must equal this intent's own id, so a click whose action was built for
        // another id matches no branch and does nothing.
        if (intent.getAction() != null && intent.getAction().equals("open" + notifId)) {

            // Type matching in this branch ignores case. Any type other than km, vio or remind
            // starts nothing and leaves the notification showing.
            if (type == null) {

            } else if (type.equalsIgnoreCase("km")) {
                Intent km = new Intent(context, KMActivity.class);
                // desc here is the raw extra, not the wrapped and shortened text drawn in the
                // notification, since the service only changed its own copy.
                km.putExtra("km", desc);
                km.putExtra("id", vehicleId);
                km.putExtra("name", title);
                km.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(km);
                // Cancelling with the same tag and id pair used to post removes exactly this
                // notification.
                notificationManager.cancel(vehicleId,notifId);
            } else if (type.equalsIgnoreCase("vio")) {
                Intent vio = new Intent(context, VioPopActivity.class);
                vio.putExtra("vioId", notifId);
                vio.putExtra("id", vehicleId);
                vio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(vio);
                notificationManager.cancel(vehicleId,notifId);
            } else if (type.equalsIgnoreCase("remind")) {
                // Reminders open the main activity with action openRemind, passing the reminder id
                // and the isCustom flag.
                Intent remind = new Intent(context, MainActivity.class);
                remind.putExtra("title", title);
                remind.putExtra("vid", vehicleId);
                remind.putExtra("id", notifId);
                remind.putExtra("isCustom", isCustom);
                remind.setAction("openRemind");
                remind.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(remind);
                notificationManager.cancel(vehicleId,notifId);
            }

        } else if (intent.getAction() != null && intent.getAction().equals("doingState" + notifId)) {

            ReminderModel_Save reminder = new ReminderModel_Save();
            reminder.setIs_done(true);
            reminder.setPost_id(notifId);

            // Three cases: a kilometer reminder records lastDone as its last-done value and, with
            // kmDiff, also as the new start kilometer; a dated periodic reminder records the
            // current time; anything else is one-off and is also deactivated. Example: startDate 0
            // with periodDate 30 falls to the one-off case, because both tests must pass.
            if (kmRemind) {
                reminder.setPeriodicLastDone(lastDone);
                if (kmDiff) {
                    reminder.setRemindStartKilometer(lastDone);
                }
            } else if (startDate != 0 && periodDate != -1) {
                reminder.setPeriodicLastDone(System.currentTimeMillis());
            } else {
                ReminderModel_Save reminder1 = new ReminderModel_Save();
                reminder1.setIs_active(false);
                reminder1.setPost_id(notifId);
                // The deactivation is both saved and sent as an active update set to false, the
                // same pair the deactivate button uses.
                new ReminderSaveTask(context, reminder1).execute();
                new ReminderUpdateTask(reminder1, "active", false, new EmptyReminderCallback(this)).execute();
            }

            // Runs in all three cases, after the last-done data above has been filled in.
            new ReminderUpdateTask(reminder, "doing", true, new CancelNotifCallback(this)).execute();


        } else if (intent.getAction() != null && intent.getAction().equals("activeState" + notifId)) {

            ReminderModel_Save reminder = new ReminderModel_Save();
            reminder.setIs_active(false);
            reminder.setPost_id(notifId);

            new ReminderSaveTask(context, reminder).execute();
            new ReminderUpdateTask(reminder, "active", false, new CancelAlarmCallback(this)).execute();

        } else if (intent.getAction() != null && intent.getAction().equals("dismissState" + notifId)) {


            // The third button follows the label the service chose by type: km and vio open the
            // same screens as a tap on the body, while any other type only clears the
            // notification. Matching here is case-sensitive.
            if (type != null && type.equals("km")) {
                Intent km = new Intent(context, KMActivity.class);
                km.putExtra("km", desc);
                km.putExtra("id", vehicleId);
                km.putExtra("name", title);
                km.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(km);
                notificationManager.cancel(vehicleId,notifId);
            } else if (type != null && type.equals("vio")) {

                Intent vio = new Intent(context, VioPopActivity.class);
                vio.putExtra("vioId", notifId);
                vio.putExtra("id", vehicleId);
                vio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(vio);
                notificationManager.cancel(vehicleId,notifId);
            } else {
                notificationManager.cancel(vehicleId,notifId);
            }
        }
    }
}
