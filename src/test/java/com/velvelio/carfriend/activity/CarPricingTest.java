package com.velvelio.carfriend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import app.car.front.CarPriceGeneralFragment;
import app.prefs.PrefsHelper;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import com.fenrezo.pricing.R;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.AppServer;

/** The used-car valuation: its login and pricingEnable gates on the dashboard, then a price from the server. */
@RunWith(RobolectricTestRunner.class)
public class CarPricingTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    private void logIn() throws InterruptedException {
        ProfileViewModel profile = new ProfileViewModel((MainApp) RuntimeEnvironment.getApplication());
        MainRequestBody register = new MainRequestBody();
        register.setMobile("09120000017");
        profile.registerUser(register);
        final Object[] answer = new Object[1];
        profile.getRegisterUserLiveData().observeForever(v -> answer[0] = v);
        settle();
        MainRequestBody login = new MainRequestBody();
        login.setMobile("09120000017");
        login.setToken(server.lastCode("09120000017"));
        profile.loginUser(login);
        final GeneralResponseObject[] in = new GeneralResponseObject[1];
        profile.getLoginUserLiveData().observeForever(v -> in[0] = v);
        settle();
        PrefsHelper.setToken(in[0].data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
    }

    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(R.id.dialog)).getText().toString();
    }

    @Test
    public void gatesThenValuationShowsThePrice() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        PrefsHelper.setLoginType("logged_out");
        main.onClick(main.findViewById(R.id.pricingFrame));
        assertEquals(main.getString(R.string.doLoginIfYouWantPricing), lastToast());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(started == null || !CarPricingActivity.class.getName().equals(started.getComponent().getClassName()));

        logIn();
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
    }
}
