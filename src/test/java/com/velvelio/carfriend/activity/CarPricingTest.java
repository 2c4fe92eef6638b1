package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.lastToast;
import static server.ServerRule.settle;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import app.car.front.CarPriceGeneralFragment;
import app.prefs.PrefsHelper;
import com.fenrezo.pricing.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerRule;

/** The used-car valuation: its login and pricingEnable gates on the dashboard, then a price from the server. */
@RunWith(RobolectricTestRunner.class)
public class CarPricingTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void gatesThenValuationShowsThePrice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        PrefsHelper.setLoginType("logged_out");
        main.onClick(main.findViewById(R.id.pricingFrame));
        assertEquals(main.getString(R.string.doLoginIfYouWantPricing), lastToast());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(started == null || !CarPricingActivity.class.getName().equals(started.getComponent().getClassName()));

        server.logIn("09120000017");
        PrefsHelper.prefs.edit().putBoolean("pricingEnable", false).commit();
        main.onClick(main.findViewById(R.id.carPriceBtn));
        assertNull("pricing switched off by the server", shadowOf(main).getNextStartedActivity());
        PrefsHelper.prefs.edit().putBoolean("pricingEnable", true).commit();
        main.onClick(main.findViewById(R.id.carPriceBtn));
        started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CarPricingActivity.class.getName(), started.getComponent().getClassName());

        CarPricingActivity pricing = Robolectric.buildActivity(CarPricingActivity.class, started).setup().get();
        settle();
        assertTrue("the body parts' pager has room under its indicator lines",
                pricing.bodyComponentsFragment.binding.pager.getHeight() > 0);
        View part = pricing.findViewById(R.id.fsButton), circle = pricing.findViewById(R.id.fsButtonBack);
        part.performClick();
        settle();
        assertTrue("a marked part's light title lies on the dark circle behind it", part.getParent() == circle.getParent()
                && part.getTop() >= circle.getTop() && part.getBottom() <= circle.getBottom());
        CarPriceGeneralFragment general = pricing.vehicleFragment;
        assertTrue("companies from the server", general.binding11.companySpinner.getAdapter().getCount() > 1);
        general.binding11.companySpinner.setSelection(1);
        settle();
        assertNotNull("a car model of the chosen company", general.selectedCompanyCar);
        assertEquals(general.selectedCompany.getId(), general.selectedCompanyCar.getCompany_id());

        general.binding11.basePriceEdit.setText("");
        pricing.binding2.pricingButton.performClick();
        settle();
        assertNotNull("an empty base price is refused", general.binding11.basePriceEdit.getError());
        assertEquals(View.GONE, pricing.binding2.priceTextButton.getVisibility());

        general.binding11.basePriceEdit.setText("450");
        general.binding11.odometerEdit.setText("20000");
        pricing.binding2.pricingButton.performClick();
        settle();
        assertEquals(View.VISIBLE, pricing.binding2.priceTextButton.getVisibility());
        assertNotNull(pricing.priceDetail);
        assertEquals("all eight health bars are sent", 8, pricing.pricingBody.getMainPartsStatus().split(",").length);
        assertTrue(pricing.priceDetail.getPrice() > 0 && pricing.priceDetail.getPrice() < 450000000L);
        assertNotNull("the price dialog opens", pricing.getSupportFragmentManager().findFragmentByTag("priceDialog"));
        assertTrue("its rows, longer than the sheet, scroll", pricing.priceDialog.getView().canScrollVertically(1));
    }
}
