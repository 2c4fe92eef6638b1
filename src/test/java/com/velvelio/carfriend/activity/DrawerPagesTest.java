package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.settle;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrezo.pricing.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.addcar.VehiclePriceFragment;
import app.dynamic.content.DynamicFragment;
import app.dynamic.content.GuideFragment;
import server.ServerRule;

/** The drawers' content entries: each opens its page with the server's items, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void eachContentEntryOpensItsPageAndBackClosesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        int[] entries = {R.id.guideFrame, R.id.newsFrame, R.id.channelFrame, R.id.vendorFrame, R.id.studyFrame,
                R.id.adminFrame, R.id.aboutKyFrame};
        int[] pages = {R.string.guideUUID, R.string.newsUUID, R.string.channelsUUID, R.string.vendorUUID,
                R.string.educationUUID, R.string.adminUUID, R.string.aboutUsUUID};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            settle();
            DynamicFragment page = main.filterSheetFragment;
            String name = main.getResources().getResourceEntryName(entries[i]);
            assertNotNull(name, page);
            assertTrue(name, page.isVisible());
            assertEquals(name, main.getString(pages[i]), page.targetUuid);
            RecyclerView items = page.binding.itemsRecycler;
            assertNotNull(name, items.getAdapter());
            assertTrue(name + " lists the server's items", items.getAdapter().getItemCount() > 0);
            assertEquals(name, View.GONE, page.binding.placeholderView.getVisibility());
            main.onBackPressed();
            settle();
            assertFalse(name + " is closed by back", page.isAdded());
        }
        assertFalse(main.isFinishing());

        // the intro's category is a pop-up slider: its posts open over the page, with their own close button
        main.findViewById(R.id.kyIntroFrame).performClick();
        settle();
        assertEquals(main.getString(R.string.kyIntroUUID), main.filterSheetFragment.targetUuid);
        GuideFragment slider = main.bottomSheetFragment;
        assertTrue(slider != null && slider.isVisible());
        assertEquals(2, slider.details.size());
        slider.binding.closeButton.performClick();
        settle();
        assertFalse(slider.isAdded());
        assertTrue(main.filterSheetFragment.isVisible());
        main.onBackPressed();
        settle();
        assertFalse(main.filterSheetFragment.isAdded());

        main.findViewById(R.id.vehiclePriceFrame).performClick();
        settle();
        Fragment prices = main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        assertTrue(prices instanceof VehiclePriceFragment);
        main.onBackPressed();
        settle();
        assertFalse("the price list is closed by back", prices.isAdded());
        assertFalse(main.isFinishing());
    }
}
