package app.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.KilometerAdapter;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.ServerRule;

/** The odometer log: readings from the kilometre dialog, a due kilometre reminder, the daily average, the list and chart. */
@RunWith(RobolectricTestRunner.class)
public class KilometerChartDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    private KilometerDialog openKilometerDialog() throws InterruptedException {
        main.findViewById(R.id.addKilometerFrame).performClick();
        until(100, () -> main.kilometerDialog != null && main.kilometerDialog.binding != null && main.kilometerDialog.isResumed());
        return main.kilometerDialog;
    }

    private void enterReading(String kilometer) throws InterruptedException {
        KilometerDialog dialog = openKilometerDialog();
        dialog.binding.kilometerEditText.setText(kilometer);
        dialog.binding.enterButton.performClick();
        until(100, () -> kilometer.equals(main.vehicles.get(0).getKilometer()) && !dialog.isAdded());
    }

    private static Orm_Helper db() {
        return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Orm_Helper.class);
    }

    @Test
    public void readingsFireTheDueReminderAndAreListedChartedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550031");
        PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply(); // not the first start
        VehicleModel_Save car = server.addVehicle("Family car", "42000");
        // a one-time reminder due at 43000 km
        saveKilometerReminder(car.getUuid(), 9, "Tyre check", 43000L);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(500, () -> main.vehicles != null && !main.vehicles.isEmpty() && main.binding39.viewPager.getAdapter() != null);

        // with no reading yet, the chart tells so and closes
        KilometerDialog first = openKilometerDialog();
        first.binding.kmDetailButton.performClick();
        until(100, () -> main.getString(R.string.noKilometerExistForShowLogging).equals(ServerRule.lastToast()));
        assertFalse(first.keypadDialog.isAdded());
        first.dismiss();
        until(() -> !first.isAdded());

        // a reading below the reminder's target fires nothing; one past it fires the reminder
        shadowOf(app).clearBroadcastIntents();
        enterReading("42800");
        assertTrue(reminderBroadcasts(app).isEmpty());
        enterReading("43500");
        List<Intent> fired = reminderBroadcasts(app);
        assertEquals(1, fired.size());
        assertEquals("Tyre check", fired.get(0).getStringExtra("title"));
        assertEquals(car.getUuid(), fired.get(0).getStringExtra("vId"));

        // the daily average, switched on and set, is stored on the vehicle
        KilometerDialog average = openKilometerDialog();
        assertFalse(average.binding.averageKmEditText.isEnabled());
        average.binding.averageSwitch.performClick();
        assertTrue(average.binding.averageKmEditText.isEnabled());
        average.binding.averageKmEditText.setText("120");
        until(() -> {
            try {
                VehicleModel_Save stored = db().getVehicleDao().queryForId(car.getUuid());
                return stored.getAutoKm() == 120L && stored.getAutoKmDate() != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // the list and the chart of the two readings, newest first
        average.binding.kmDetailButton.performClick();
        KilometerChartDialog chart = average.keypadDialog;
        until(100, () -> chart.binding != null && chart.binding.list.getAdapter() != null);
        KilometerAdapter rows = (KilometerAdapter) chart.binding.list.getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals(43500L, (long) rows.kilometers.get(0).getKilometer());
        assertEquals(42800L, (long) rows.kilometers.get(1).getKilometer());
        LineData data = chart.binding.chart.getData();
        assertNotNull(data);
        List<Entry> points = data.mDataSets.get(0).mValues;
        assertEquals(2, points.size());
        List<Float> heights = java.util.Arrays.asList(points.get(0).getY(), points.get(1).getY());
        assertTrue(heights.contains(42800f) && heights.contains(43500f));

        // deleting the older reading, once confirmed
        RecyclerView list = chart.binding.list;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        KilometerAdapter.KilometerViewHolder newest = (KilometerAdapter.KilometerViewHolder) list.findViewHolderForAdapterPosition(0);
        KilometerAdapter.KilometerViewHolder older = (KilometerAdapter.KilometerViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, newest.binding.icon.getVisibility());
        older.binding.icon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dismissBtn).performClick();
        assertEquals(1, rows.getItemCount());
        until(() -> {
            try {
                List<KilometerModel_Save> left = db().getKilometerDao().queryForEq("vehicleUUID", car.getUuid());
                return left.size() == 1 && left.get(0).getKilometer() == 43500L;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void dailyAverageRollsTheKilometerForwardOnLoadAndFiresADueReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550032");
        PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply(); // not the first start
        VehicleModel_Save car = server.addVehicle("Family car", "42000");
        // 120 km a day, set three and a half days ago, as the kilometre dialog stores it
        car.setAutoKm(120L);
        car.setAutoKmDate(System.currentTimeMillis() - 84L * 60 * 60 * 1000);
        final boolean[] saved = new boolean[1];
        new com.velvelio.carfriend.database.VehicleDatabaseHandler.addVehicle(car, v -> saved[0] = true).execute();
        until(() -> saved[0]);
        saveKilometerReminder(car.getUuid(), 3, "Oil change", 42300L);
        // offline, so the server's copy does not replace the device's
        server.server.stop();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(100, () -> {
            try {
                return "42360".equals(db().getVehicleDao().queryForId(car.getUuid()).getKilometer());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("42360", main.vehicles.get(0).getKilometer());
        assertEquals("42360 km", main.binding39.footerText.getText().toString());
        List<Intent> fired = reminderBroadcasts(app);
        assertEquals(1, fired.size());
        assertEquals("Oil change", fired.get(0).getStringExtra("title"));
    }

    @Test
    public void aPeriodicReminderFiresOnlyWhenAReadingCompletesAnotherInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550033");
        PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply(); // not the first start
        VehicleModel_Save car = server.addVehicle("Family car", "42000");
        // every 5000 km from 0
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setId(car.getUuid() + "_4K");
        reminder.setPost_id(4);
        reminder.setTitle("Oil change");
        reminder.setRemindType("kilometer");
        reminder.setIs_active(true);
        reminder.setPeriodicKilometerEnable(true);
        reminder.setRemindStartKilometer(0L);
        reminder.setRemindKilometer(5000L);
        final boolean[] saved = new boolean[1];
        new ReminderDatabaseHandler.saveReminders(reminder, car.getUuid(), r -> saved[0] = true).execute();
        until(() -> saved[0]);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(500, () -> main.vehicles != null && !main.vehicles.isEmpty() && main.binding39.viewPager.getAdapter() != null);
        shadowOf(app).clearBroadcastIntents();
        enterReading("43000"); // still the ninth interval, as 42000 was
        assertTrue(reminderBroadcasts(app).isEmpty());
        enterReading("45500"); // the tenth
        assertEquals(1, reminderBroadcasts(app).size());
    }

    /** Stores an active one-time kilometre reminder of the vehicle, due at the given reading. */
    public static void saveKilometerReminder(String vehicleUuid, int postId, String title, long kilometer) throws InterruptedException {
        ReminderModel_Save reminder = new ReminderModel_Save();
        reminder.setId(vehicleUuid + "_" + postId + "K");
        reminder.setPost_id(postId);
        reminder.setTitle(title);
        reminder.setRemindType("kilometer");
        reminder.setIs_active(true);
        reminder.setPeriodicKilometerEnable(false);
        reminder.setRemindKilometer(kilometer);
        final boolean[] saved = new boolean[1];
        new ReminderDatabaseHandler.saveReminders(reminder, vehicleUuid, r -> saved[0] = true).execute();
        until(() -> saved[0]);
    }

    /** The reminders handed to RemindAlarmService, which shows them. */
    public static List<Intent> reminderBroadcasts(Application app) {
        List<Intent> sent = new java.util.ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getComponent() != null && RemindAlarmService.class.getName().equals(intent.getComponent().getClassName())) {
                sent.add(intent);
            }
        }
        return sent;
    }
}
