package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import server.AppServer;

/** Toll and municipal bills (KhalafiActivity cardFirst): bill/free_way and bill/tehran for a typed plate. */
@RunWith(RobolectricTestRunner.class)
public class TollBillsTest {

    private AppServer server;
    private String vmName;

    @Before
    public void startServer() throws Exception {
        vmName = System.setProperty("java.vm.name", "Dalvik");
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppModule.API_URL_SETTING, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppModule.API_URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void logIn() throws InterruptedException {
        ProfileViewModel profile = new ProfileViewModel((MainApp) RuntimeEnvironment.getApplication());
        MainRequestBody register = new MainRequestBody();
        register.setMobile("09120000005");
        profile.registerUser(register);
        final Object[] answer = new Object[1];
        profile.getRegisterUserLiveData().observeForever(v -> answer[0] = v);
        until(() -> answer[0] != null);
        MainRequestBody login = new MainRequestBody();
        login.setMobile("09120000005");
        login.setToken(server.lastCode("09120000005"));
        profile.loginUser(login);
        final GeneralResponseObject[] in = new GeneralResponseObject[1];
        profile.getLoginUserLiveData().observeForever(v -> in[0] = v);
        until(() -> in[0] != null);
        PrefsHelper.setToken(in[0].data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
    }

    @Test
    public void bothBillListsAreFetchedForThePlate() throws Exception {
        logIn();
        PrefsHelper.prefs.edit().putString("billFreewayInqueryView", "1").apply();
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding3.cardFirst.getVisibility());
        activity.binding3.cardFirst.performClick();
        until(() -> activity.vehicleDetailFragment != null && activity.vehicleDetailFragment.binding41 != null);
        VehicleDetailFragment bills = activity.vehicleDetailFragment;

        // a plate part of the wrong length sends nothing
        bills.binding41.firstCodeEdit.setText("1");
        bills.binding41.secondCodeEdit.setText("345");
        bills.binding41.countryCodeEdit.setText("67");
        bills.binding41.avarezButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bills.avarezLoaded || bills.tehranLoaded);

        bills.binding41.firstCodeEdit.setText("12");
        bills.binding41.avarezButton.performClick();
        until(() -> bills.avarezLoaded && bills.tehranLoaded);
        assertEquals(2, bills.avarezDetails.size());
        assertEquals(1, bills.tehranDetails.size());
        assertEquals(View.VISIBLE, bills.binding41.avarezCard.getVisibility());
        assertEquals(View.VISIBLE, bills.binding41.tehranCard.getVisibility());
        assertEquals(AppUtils.formatBoxedLongWithSeparators(VehicleDetailFragment.totalAmount(bills.avarezDetails), true),
                bills.binding41.avarezAmountText.getText().toString());

        // the freeway card lists its bills in the selection sheet
        bills.binding41.avarezCard.performClick();
        until(() -> bills.avarezDialog.binding != null);
        assertEquals(2, bills.avarezDialog.adapter.getItemCount());
    }
}
