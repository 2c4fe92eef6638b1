package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import app.ui.settings.SettingFragment;
import com.fenrezo.pricing.R;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** The start drawer opens the settings screen, and back closes that screen without leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class NavigationBackTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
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
}
