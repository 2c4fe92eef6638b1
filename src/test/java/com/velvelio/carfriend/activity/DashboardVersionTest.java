package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.PrefsHelper;
import app.profile.ProfileFragment;
import com.fenrezo.pricing.R;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.ServerRule;

/** The dashboard's version check against the server stand-in: stored settings and main buttons. */
@RunWith(RobolectricTestRunner.class)
public class DashboardVersionTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(50, () -> PrefsHelper.prefs.getLong("fuelPetrolPrice", 0) != 0);
        return main;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void versionCheckStoresSettingsAndItsStoreButtonAsksAGuestToLogIn() throws Exception {
        MainActivity main = start();
        assertEquals(15000, PrefsHelper.prefs.getLong("fuelPetrolPrice", 0));
        assertEquals(3500, PrefsHelper.prefs.getLong("fuelGasPrice", 0));
        assertTrue(PrefsHelper.prefs.getBoolean("storeEnable", false));
        assertTrue(PrefsHelper.prefs.getBoolean("pricingEnable", false));
        assertTrue(PrefsHelper.prefs.getString("mainPageButtons", "").contains("mb-shop"));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("no update dialog for the current version", latest == null || !latest.isShowing());

        RecyclerView buttons = main.binding.secondList;
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertEquals(6, buttons.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = buttons.getAdapter();
        RecyclerView.ViewHolder shop = adapter.createViewHolder(buttons, adapter.getItemViewType(2));
        adapter.bindViewHolder(shop, 2);
        clickable(shop.itemView).performClick(); // "Shop" as a guest: the login gate opens the profile tab
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment);
    }
}
