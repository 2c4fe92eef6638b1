package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.Orm_Helper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PrefsHelper;
import host.Device;
import host.ShadowGmsRpc;
import server.ServerRule;

/** Settings: night mode restarts the main screen, a topic switch subscribes and is stored, and a database backup can be restored. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static SettingFragment openSettings(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.settingFrame).performClick();
        idle();
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    @Test
    public void nightModeIsStoredAndRestartsTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SettingFragment settings = openSettings(main);
        assertEquals(false, settings.binding27.thirdSwitch.isChecked());

        settings.binding27.thirdSwitch.setChecked(true);
        assertTrue(PrefsHelper.isNightModeState());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void topicSwitchSubscribesAndIsStored() throws Exception {
        Device.startProviders(); // Firebase starts from its settings, as on a device
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SettingFragment settings = openSettings(main);
        assertFalse(settings.binding27.tenthSwitch.isChecked());

        settings.binding27.tenthSwitch.setChecked(true);
        ServerRule.until(() -> PrefsHelper.prefs.getBoolean("keySaveCm_SpecialsTopics", false));
        assertTrue(ShadowGmsRpc.topics.contains("cm_specials"));
        SettingFragment reopened = openSettings(main);
        assertTrue("the switch is on again when settings reopen", reopened.binding27.tenthSwitch.isChecked());

        reopened.binding27.tenthSwitch.setChecked(false);
        ServerRule.until(() -> !PrefsHelper.prefs.getBoolean("keySaveCm_SpecialsTopics", true));
        assertFalse(ShadowGmsRpc.topics.contains("cm_specials"));
    }

    @Test
    public void backupNeedsANameThenRestoresTheDatabase() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsHelper.setLoginType("logged_in");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        new Orm_Helper(main).getWritableDatabase(); // the app's database, as its first save creates it
        File database = main.getDatabasePath("DATABASE.db");
        assertTrue("the app's database exists", database.exists());
        SettingFragment settings = openSettings(main);
        assertEquals(View.GONE, settings.binding27.firstButton.getVisibility());

        settings.binding27.saveButton.performClick();
        idle();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        nameDialog.findViewById(R.id.approveBtn).performClick();
        assertTrue("an empty name is refused", nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.editET)).setText("before-trip");
        nameDialog.findViewById(R.id.approveBtn).performClick();
        idle();
        File backup = new File(Environment.getExternalStorageDirectory(), "khodroyar/db9/before-trip");
        assertEquals(database.length(), backup.length());
        assertEquals("the restore button appears", View.VISIBLE, settings.binding27.firstButton.getVisibility());

        try (FileOutputStream out = new FileOutputStream(database, true)) {
            out.write(new byte[100]); // the database changes after the backup
        }
        settings.binding27.firstButton.performClick();
        idle();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertNotNull(recycler.getLayoutManager());
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.getChildAt(0).performClick();
        idle();
        assertEquals("the backup is copied back", backup.length(), database.length());
        assertTrue(PrefsHelper.prefs.getBoolean("firstActionAfterMigrateKy9", false));
    }
}
