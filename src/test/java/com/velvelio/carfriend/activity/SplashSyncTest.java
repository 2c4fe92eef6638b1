package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import app.prefs.PrefsHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** The vehicle catalogue sync on a first start, against the server stand-in, and the second start without it. */
@RunWith(RobolectricTestRunner.class)
public class SplashSyncTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static Intent awaitNext(SplashActivity splash, int maxMillis) throws InterruptedException {
        for (int waited = 0; waited < maxMillis; waited += 50) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        return null;
    }

    @Test
    public void firstStartStoresTheCatalogueAndTheSecondGoesOnWithoutTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(PrefsHelper.prefs.getBoolean("is_all_vehicle_receive", false));

        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNext(first, 2400); // the answer opens the dashboard before the 2.5 s delay
        assertNotNull("the sync opens the dashboard", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsHelper.prefs.getBoolean("is_all_vehicle_receive", false));
        Dao<CompaniesCar_Save, String> cars = OpenHelperManager.getHelper(first, Orm_Helper.class).getCompaniesCarDao();
        for (int i = 0; i < 100 && cars.countOf() <= 5; i++) Thread.sleep(20);
        assertTrue("the catalogue is stored", cars.countOf() > 5);

        server.server.stop();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(second).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
