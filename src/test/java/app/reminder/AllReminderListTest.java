package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.receiver.BootReceiver;

import org.junit.After;
import server.ServerRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ReminderAdapter;
import app.prefs.PrefsHelper;

/**
 * The dashboard's reminder list: the vehicle's reminders, one marked done, one deactivated and one
 * deleted, with the alarms of the last two cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class AllReminderListTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetDatabase() {
        ServerRule.forgetDatabase();
    }

    private static void settle() throws InterruptedException {
        ServerRule.settle(30);
    }

    private Dao<ReminderModel_Save, String> dao() throws Exception {
        return OpenHelperManager.getHelper(app, Orm_Helper.class).getReminderDao();
    }

    private void store(int postId, String title, long due, boolean weekly) throws Exception {
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setId("car1_" + postId + "D_custom");
        reminder.setVehicle_id("car1");
        reminder.setPost_id(postId);
        reminder.setTitle(title);
        reminder.setContent(title);
        reminder.setNotifType("remind");
        reminder.setRemindType("date");
        reminder.setRemindDate(due);
        reminder.setWeeklyPeriodicEnable(weekly);
        reminder.setWeeklyPeriodicDate(weekly ? "1111111" : null);
        dao().createOrUpdate(reminder);
    }

    private int alarmsFor(int postId) {
        int count = 0;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getIntExtra("id", 0) == postId) count++;
        }
        return count;
    }

    private static ReminderAdapter.ReminderViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return (ReminderAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void remindersAreListedMarkedDoneDeactivatedAndDeleted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        long hour = 3_600_000L;
        store(31, "Oil change", System.currentTimeMillis() + hour, false);
        store(32, "Wash", System.currentTimeMillis() + 2 * hour, true);
        store(33, "Insurance", System.currentTimeMillis() + 3 * hour, false);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(1, alarmsFor(33));

        main.onClick(main.findViewById(R.id.allReminderFrame));
        settle();
        AllReminderFragment list = main.mainFragment;
        assertNotNull(list);
        RecyclerView recycler = list.reminderBinding.recyclerView;
        assertEquals(3, recycler.getAdapter().getItemCount());
        ReminderAdapter adapter = (ReminderAdapter) recycler.getAdapter();
        int oil = -1, wash = -1, insurance = -1;
        for (int i = 0; i < adapter.reminders.size(); i++) {
            if (adapter.reminders.get(i).getPost_id() == 31) oil = i;
            if (adapter.reminders.get(i).getPost_id() == 32) wash = i;
            if (adapter.reminders.get(i).getPost_id() == 33) insurance = i;
        }

        assertEquals("Wash", row(recycler, wash).binding.titleText.getText().toString());
        assertEquals("سفارشی (دوره ای)", row(recycler, wash).binding.typeText.getText().toString());
        assertEquals("انجام هفته", row(recycler, wash).binding.statusText.getText().toString());
        assertEquals("سفارشی (غیر دوره ای)", row(recycler, oil).binding.typeText.getText().toString());
        assertEquals("انجام نشده", row(recycler, oil).binding.statusText.getText().toString());

        // Marking the weekly reminder done keeps it active with its weekday alarms set again.
        row(recycler, wash).binding.statusText.performClick();
        settle();
        assertTrue(dao().queryForId("car1_32D_custom").getIs_done());
        assertTrue(dao().queryForId("car1_32D_custom").getIs_active());
        assertEquals("انجام شده", row(recycler, wash).binding.statusText.getText().toString());
        assertTrue(alarmsFor(32) > 0);

        // Deactivating cancels the alarm.
        assertEquals(1, alarmsFor(31));
        row(recycler, oil).binding.toggleButton.performClick();
        settle();
        assertFalse(dao().queryForId("car1_31D_custom").getIs_active());
        assertEquals(0, alarmsFor(31));
        assertEquals("غیرفعال", row(recycler, oil).binding.statusText.getText().toString());

        row(recycler, insurance).binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dismissBtn).performClick();
        settle();
        assertNull(dao().queryForId("car1_33D_custom"));
        assertEquals(0, alarmsFor(33));
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void aDoneReminderThatIsStillActiveIsSwitchedOffWhenListed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PrefsHelper.setLoginType("logged_in");
        PrefsHelper.setChosenVehicleId(1);
        PrefsHelper.setChosenVehicleUuid("car1");
        store(34, "Inspection", System.currentTimeMillis() - 3_600_000L, false);
        ReminderModel_Save inspection = dao().queryForId("car1_34D_custom");
        inspection.setIs_done(true);
        dao().update(inspection);

        main.onClick(main.findViewById(R.id.allReminderFrame));
        settle();
        row(main.mainFragment.reminderBinding.recyclerView, 0);
        settle();
        assertFalse(dao().queryForId("car1_34D_custom").getIs_active());
    }

    @Test
    public void aWeeklyReminderStoredInAnEarlierWeekIsScheduledAgainOnItsWeekdays() {
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setPost_id(34);
        reminder.setTitle("Wash");
        reminder.setIs_active(true);
        reminder.setRemindType("date");
        reminder.setPreRemind(0L);
        reminder.setRemindDate(System.currentTimeMillis() - 10 * 86_400_000L);
        reminder.setWeeklyPeriodicEnable(true);
        reminder.setWeeklyPeriodicDate("1111111");

        // reloaded with the vehicles, and set again when the list marks it done
        new VehicleReminderLoadTask(app, null).singleReminderActivationAlarmSetup(reminder);
        assertWeekdayAlarms();
        new ReminderSaveTask(app, reminder).doInBackground();
        assertWeekdayAlarms();
    }

    /** Each of the seven alarms ("w0" Saturday .. "w6" Friday) first rings on its own weekday. */
    private void assertWeekdayAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(7, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            String action = shadowOf(alarm.operation).getSavedIntent().getAction();
            PersianCalendar first = new PersianCalendar();
            first.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(action, PersianCalendarConstants.persianWeekDays[action.charAt(1) - '0'], first.getPersianWeekDayName());
        }
    }
}
