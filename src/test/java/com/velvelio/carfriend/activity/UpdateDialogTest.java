package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrezo.pricing.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import server.ServerRule;

/** The version check's update dialogs (a forced update, minimum version above this one, and a preferred one) and its service switches. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.until(50, () -> main.updateDialog != null);
        return main;
    }

    @Test
    public void aForcedUpdateStaysUpAndAPreferredOneCanBePutOff() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.server.versionSettings().addProperty("min_version", 40);
        server.server.versionSettings().addProperty("prefered_version", 41);
        server.server.versionSettings().addProperty("msg_min_version", "This version is no longer served");

        MainActivity forced = start();
        Dialog dialog = forced.updateDialog;
        assertTrue(dialog.isShowing());
        assertFalse("a forced update can't be cancelled", shadowOf(dialog).isCancelable());
        assertEquals("This version is no longer served", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dismissBtn).getVisibility());
        dialog.findViewById(R.id.approveBtn).performClick();
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + forced.getPackageName()));
        assertTrue("the forced dialog stays", dialog.isShowing());

        server.server.versionSettings().addProperty("min_version", 30);
        server.server.versionSettings().addProperty("prefered_version", 38);
        server.server.versionSettings().addProperty("msg_prefered_version", "A new version is out");
        server.server.versionSettings().addProperty("pricing_Enable", 0);
        server.server.versionSettings().addProperty("store_Enable", 2); // only 1 turns a service on
        MainActivity preferred = start();
        Dialog later = preferred.updateDialog;
        assertTrue(later.isShowing());
        assertEquals("A new version is out", ((TextView) later.findViewById(R.id.message)).getText().toString());
        later.findViewById(R.id.dismissBtn).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(preferred).getNextStartedActivity());
        assertFalse(PrefsHelper.prefs.getBoolean("pricingEnable", true));
        assertFalse(PrefsHelper.prefs.getBoolean("storeEnable", true));
    }
}
