package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.prefs.PrefsHelper;
import server.AppServer;

/** The reminder editor opened from the dashboard: a dated reminder is stored and its alarm set. */
@RunWith(RobolectricTestRunner.class)
public class ReminderEditorTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class).close();
        OpenHelperManager.setHelper(null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aDatedReminderIsSavedWithItsAlarmAndAnEmptyTitleIsRefused() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        PrefsHelper.setLastCustomNotifId(10050);

        // Dashboard reminders card -> the vehicle's reminder list -> its add button.
        main.onClick(main.findViewById(com.fenrezo.pricing.R.id.allReminderFrame));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        settle();
        main.mainFragment.reminderBinding.backButton.performClick();
        settle();
        ReminderFragment editor = (ReminderFragment) main.dialogFragment;
        editor.binding.submitButton.performClick();
        settle();
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.fenrezo.pricing.R.id.dialog);
        assertEquals("عنوان یادآور را وارد نمایید", toast.getText().toString());
        assertEquals(0, OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class)
                .getReminderDao().queryForEq("post_id", 10050).size());

        editor.binding.codeInput.setText("Oil change");
        editor.binding.priceInput.setText("Engine oil");
        editor.binding.submitButton.performClick();
        settle();

        List<ReminderModel_Save> rows = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class)
                .getReminderDao().queryForEq("post_id", 10050);
        assertEquals(1, rows.size());
        assertEquals("Oil change", rows.get(0).getTitle());
        assertEquals("car1", rows.get(0).getVehicle_id());
        assertEquals("date", rows.get(0).getRemindType());

        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertTrue(alarms.size() >= 1);
        Intent alarm = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(RemindAlarmService.class.getName(), alarm.getComponent().getClassName());
        assertEquals(10050, alarm.getIntExtra("id", 0));
        assertEquals("Oil change", alarm.getStringExtra("title"));
        assertEquals(10051, (int) PrefsHelper.getLastCustomNotifId());
    }
}
