package com.velvelio.carfriend.fragment.remindFrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.receiver.BootReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.prefs.PrefsHelper;
import app.reminder.ReminderFragment;
import app.util.AppUtils;

/**
 * A reminder's alarm: re-armed after a reboot, shown as a notification when it fires, and the
 * notification's buttons acting on the stored reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() {
        OpenHelperManager.getHelper(app, Orm_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void saveReminder(int postId, long remindDate) {
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setId("car1_" + postId + "D_custom");
        reminder.setPost_id(postId);
        reminder.setTitle("Oil change");
        reminder.setContent("Engine oil");
        reminder.setNotifType("remind");
        reminder.setRemindType("date");
        reminder.setRemindDate(remindDate);
        reminder.setPreRemind(0L);
        reminder.setIs_active(true);
        reminder.setIs_done(false);
        reminder.setCustom(true);
        reminder.setWeeklyPeriodicEnable(false);
        reminder.setMonthlyPeriodicEnable(false);
        ReminderDatabaseHandler.saveReminders save = new ReminderDatabaseHandler.saveReminders(reminder, "car1", r -> { });
        save.doInBackground();
    }

    private ReminderModel_Save stored(int postId) throws Exception {
        List<ReminderModel_Save> rows = OpenHelperManager.getHelper(app, Orm_Helper.class).getReminderDao().queryForEq("post_id", postId);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    // The car's picture is kept as the app keeps it: a file encrypted in place, its path stored.
    private void saveVehicleWithPicture(String uuid) throws Exception {
        AppUtils.generateSecretKey();
        File picture = new File(AppUtils.getVehicleImageDirectory(), uuid + ".png");
        Files.copy(new File("stubs/server/car.png").toPath(), picture.toPath());
        AppUtils.encryptFile(picture.getPath());
        VehicleModel_Save vehicle = new VehicleModel_Save();
        vehicle.setUuid(uuid);
        vehicle.setName("Family car");
        vehicle.setVehicleImageSave(picture.getPath());
        OpenHelperManager.getHelper(app, Orm_Helper.class).getVehicleDao().create(vehicle);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the car's picture is decoded as on a device
    public void bootReArmsAFutureReminderWhoseAlarmShowsTheNotification() throws Exception {
        saveVehicleWithPicture("car1");
        long due = System.currentTimeMillis() + 3_600_000L;
        saveReminder(7, due);
        saveReminder(8, System.currentTimeMillis() - 3_600_000L); // past and one-off: not re-armed

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(due, scheduled.get(0).triggerAtTime);
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals(RemindAlarmService.class.getName(), fired.getComponent().getClassName());

        new RemindAlarmService().onReceive(app, fired);
        settle();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("car1", 7);
        assertNotNull(shown);
        assertEquals("Oil change", shown.tickerText.toString());
        assertEquals(4, shown.actions.length);
        // the car's picture, decrypted from its file, is in both views
        for (RemoteViews views : new RemoteViews[] {shown.contentView, shown.bigContentView}) {
            View drawn = views.apply(app, null);
            assertTrue(((ImageView) drawn.findViewById(R.id.notifImage)).getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void bootReArmsAWeeklyReminderOnItsWeekdayInTheComingWeek() throws Exception {
        long day = 86_400_000L;
        PersianCalendar start = new PersianCalendar();
        start.setTimeInMillis(System.currentTimeMillis() - 35 * day + 3_600_000L);
        PersianCalendar tomorrow = new PersianCalendar();
        tomorrow.setTimeInMillis(System.currentTimeMillis() + day);
        StringBuilder days = new StringBuilder();
        for (int k = 0; k < 7; k++) {
            days.append(tomorrow.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[k]) ? '1' : '0');
        }
        saveReminder(11, start.getTimeInMillis());
        ReminderModel_Save weekly = stored(11);
        weekly.setWeeklyPeriodicEnable(true);
        weekly.setWeeklyPeriodicDate(days.toString());
        OpenHelperManager.getHelper(app, Orm_Helper.class).getReminderDao().update(weekly);

        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        PersianCalendar first = new PersianCalendar();
        first.setTimeInMillis(scheduled.get(0).triggerAtTime);
        assertEquals(tomorrow.getPersianShortDate(), first.getPersianShortDate());
        assertEquals(start.getPersianTime(), first.getPersianTime());
    }

    private Intent action(Notification shown, String prefix) {
        for (Notification.Action a : shown.actions) {
            if (a.title.toString().startsWith(prefix)) return shadowOf(a.actionIntent).getSavedIntent();
        }
        throw new AssertionError("no action " + prefix);
    }

    @Test
    public void notificationButtonsOpenMarkDoneAndDeactivateTheReminder() throws Exception {
        saveReminder(9, System.currentTimeMillis() + 3_600_000L);
        Intent alarm = new Intent(app, RemindAlarmService.class)
                .putExtra("title", "Tyres").putExtra("desc", "Check").putExtra("id", 9)
                .putExtra("vId", "car1").putExtra("type", "remind").putExtra("isCustom", true)
                .putExtra("startDate", 5L).putExtra("periodDate", 1000L);
        new RemindAlarmService().onReceive(app, alarm);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification("car1", 9);

        new RemindNotifActionClick().onReceive(app, action(shown, "open"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("openRemind", opened.getAction());
        assertEquals(9, opened.getIntExtra("id", 0));
        assertNull(shadowOf(manager).getNotification("car1", 9));

        new RemindNotifActionClick().onReceive(app, action(shown, "doingState"));
        settle();
        ReminderModel_Save done = stored(9);
        assertEquals(Boolean.TRUE, done.getIs_done());
        assertEquals(Boolean.TRUE, done.getIs_active());

        new RemindNotifActionClick().onReceive(app, action(shown, "activeState"));
        settle();
        assertFalse(stored(9).getIs_active());

        // The opened MainActivity shows the reminder's editor on the stored reminder.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsHelper.setChosenVehicleUuid("car1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        settle();
        ReminderFragment editor = (ReminderFragment) main.dialogFragment;
        assertEquals("Tyres", editor.binding.codeInput.getText().toString());
        assertTrue(editor.isEditing);
        assertEquals("Engine oil", editor.binding.contentInput.getText().toString());
    }
}
