package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.fragment.app.Fragment;
import app.addcar.AddCarFragment;
import app.calendar.TimelineFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.prefs.PrefsHelper;
import app.util.PersianDate;
import app.ui.settings.SettingFragment;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** Back closes the screen on top (settings, the vehicle form, the history timeline) without leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class NavigationBackTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static boolean shows(MainActivity main, Class<?> type) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(shown) && shown.isVisible()) return true;
        }
        return false;
    }

    @Test
    public void startDrawerOpensSettingsAndBackClosesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        main.findViewById(R.id.menuBtn).performClick();
        idle();
        main.findViewById(R.id.settingFrame).performClick();
        idle();
        assertFalse(main.binding.drawerLayout.isDrawerOpen(main.binding.secondNavigation));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof SettingFragment);

        main.onBackPressed();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backClosesTheVehicleFormAndTheTimelineAndTheHomeTabClosesTheForm() throws Exception {
        server.logIn("09121234567");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        main.findViewById(R.id.firstAddVehicleBtn).performClick();
        idle();
        assertTrue(shows(main, AddCarFragment.class));
        // it opens over the home content, from the top, not inside the collapsed dashboard panel
        int[] at = new int[2];
        main.addVehicleFragment.getView().getLocationInWindow(at);
        assertTrue(at[1] < main.binding.slidingPanel.getHeight() / 2);
        main.onBackPressed();
        idle();
        assertFalse(shows(main, AddCarFragment.class));

        main.findViewById(R.id.navigation_history).performClick();
        idle();
        assertTrue(shows(main, TimelineFragment.class));
        main.onBackPressed();
        idle();
        assertFalse(shows(main, TimelineFragment.class));
        assertEquals(R.id.navigation_home, main.binding.bottomNavigation.getSelectedItemId());

        // the home tab closes a form left open over the dashboard
        main.findViewById(R.id.firstAddVehicleBtn).performClick();
        idle();
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        assertFalse(shows(main, AddCarFragment.class));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backClosesTheLastViolationsOverTheDashboard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        VioInquiryItem speeding = new VioInquiryItem();
        speeding.setAmount(5000000);
        speeding.setDate(new PersianDate(1405, 9, 1));
        final boolean[] saved = {false};
        new ViolationDatabaseHandler.saveViolations(Collections.singletonList(speeding), "", v -> saved[0] = true).execute();
        ServerRule.until(() -> saved[0]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        main.findViewById(R.id.lastVioBtn).performClick();
        ServerRule.until(() -> shows(main, KhalafiHistoryFragment.class));
        main.onBackPressed();
        idle();
        assertFalse(shows(main, KhalafiHistoryFragment.class));
        assertFalse(main.isFinishing());
    }
}
