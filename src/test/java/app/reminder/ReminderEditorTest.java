package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.idle;
import static server.ServerRule.lastToast;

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
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.prefs.PrefsHelper;
import server.ServerRule;

/** The reminder editor opened from the dashboard: a dated reminder is stored and its alarm set. */
@RunWith(RobolectricTestRunner.class)
public class ReminderEditorTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void tearDown() {
        ServerRule.forgetDatabase();
    }

    @Test
    public void aDatedReminderIsSavedWithItsAlarmAndAnEmptyTitleIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(50);
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        PrefsHelper.setLastCustomNotifId(10050);

        // Dashboard reminders card -> the vehicle's reminder list -> its add button.
        main.onClick(main.findViewById(com.fenrezo.pricing.R.id.allReminderFrame));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        idle(50);
        main.mainFragment.reminderBinding.backButton.performClick();
        idle(50);
        ReminderFragment editor = (ReminderFragment) main.dialogFragment;
        editor.binding.submitButton.performClick();
        idle(50);
        assertEquals("عنوان یادآور را وارد نمایید", lastToast());
        assertEquals(0, OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class)
                .getReminderDao().queryForEq("post_id", 10050).size());

        editor.binding.codeInput.setText("Oil change");
        editor.binding.priceInput.setText("Engine oil");
        // the pre-remind stays off, with its count left empty
        editor.binding.mileageInput.setText("");
        editor.binding.submitButton.performClick();
        idle(50);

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
