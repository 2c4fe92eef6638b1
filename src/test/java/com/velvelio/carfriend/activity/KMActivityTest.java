package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.await;
import static server.ServerRule.until;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import app.addcar.KilometerChartDialogTest;
import app.prefs.PrefsHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.KilometerModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindNotifActionClick;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

/** The odometer screen opened from a kilometre reminder's notification, with the dashboard running behind it. */
@RunWith(RobolectricTestRunner.class)
public class KMActivityTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void readingFromTheNotificationIsSentStoredAndReloadsTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.logIn("09125550041");
        PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply(); // not the first start
        VehicleModel_Save car = server.addVehicle("Family car", "42000");
        KilometerChartDialogTest.saveKilometerReminder(car.getUuid(), 5, "Timing belt", 45000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(500, () -> main.vehicles != null && !main.vehicles.isEmpty() && main.binding39.viewPager.getAdapter() != null);

        // the notification's "open" button of a weekly kilometre reminder
        Intent tap = new Intent("open" + 77);
        tap.putExtra("id", 77);
        tap.putExtra("vId", car.getUuid());
        tap.putExtra("type", "km");
        tap.putExtra("title", "Family car");
        tap.putExtra("desc", "42000");
        new RemindNotifActionClick().onReceive(app, tap);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(KMActivity.class.getName(), open.getComponent().getClassName());

        // the dashboard is the base of the running task
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        task.topActivity = new ComponentName(app, KMActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        KMActivity km = Robolectric.buildActivity(KMActivity.class, open).setup().get();
        until(() -> km.vehicle != null);
        assertEquals("Family car", km.titleView.getText().toString());
        assertEquals("42000", km.kilometerEditText.getText().toString());

        shadowOf(app).clearBroadcastIntents();
        km.kilometerEditText.setText("45200");
        km.okButton.performClick();
        until(() -> km.isFinishing());
        until(100, () -> "45200".equals(main.vehicles.get(0).getKilometer()));
        assertEquals("45200 km", main.binding39.footerText.getText().toString());

        List<Intent> fired = KilometerChartDialogTest.reminderBroadcasts(app);
        assertEquals(1, fired.size());
        assertEquals("Timing belt", fired.get(0).getStringExtra("title"));

        Orm_Helper db = OpenHelperManager.getHelper(app, Orm_Helper.class);
        until(() -> {
            try {
                List<KilometerModel_Save> readings = db.getKilometerDao().queryForEq("vehicleUUID", car.getUuid());
                return readings.size() == 1 && readings.get(0).getKilometer() == 45200L && readings.get(0).getUpdated();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ProfileViewModel account = new ProfileViewModel(app);
        account.getUserVehicles();
        assertEquals("45200", await(account.getUserVehiclesLiveData()).data.get(0).getKilometer());
    }

    @Test
    public void anEmptyReadingLeavesTheScreenOpen() throws Exception {
        KMActivity km = Robolectric.buildActivity(KMActivity.class, new Intent()).setup().get();
        km.kilometerEditText.setText("");
        km.okButton.performClick();
        assertFalse(km.isFinishing());
    }
}
