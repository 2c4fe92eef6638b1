package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.profile.ProfileFragment;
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

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void splashOpensTheDashboardAndTheProfileTabShowsItsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dashRecycler).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.mainFrame)).getChildCount());

        main.findViewById(R.id.navigation_profile).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        assertTrue("the profile tab shows the profile screen", shown instanceof ProfileFragment);
    }
}
