package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.callbacks.SplashPermissionListener;
import app.prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity startSplash(boolean storageGranted) {
        if (storageGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PrefsHelper.setIsAllVehicleReceive(true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void opensMainActivityAfterTheDelayWhenVehiclesAreStored() {
        SplashActivity splash = startSplash(true);

        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storagePermissionGatesTheStart() {
        SplashActivity splash = startSplash(false);
        SplashPermissionListener listener = new SplashPermissionListener(splash);

        splash.startupDone = true;
        listener.onPermissionDenied(new PermissionDeniedResponse(
                new PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE), false));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(splash.startupDone);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        listener.onPermissionGranted(null);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
