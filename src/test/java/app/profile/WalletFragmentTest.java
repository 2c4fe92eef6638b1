package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.fenrezo.pricing.R;
import com.telnono.lib.mpl.view.PaymentInitiator;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.prefs.PrefsHelper;
import app.util.AppUtils;
import server.AppServer;

/** The wallet shows the user's credit; a top-up the payment screen leaves unpaid adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private AppServer server;
    private final String vmName = System.getProperty("java.vm.name");

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppServer.URL_SETTING);
        System.setProperty("java.vm.name", vmName);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        final Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        for (int i = 0; i < 500 && value[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (value[0] == null) Thread.sleep(20);
        }
        assertNotNull("no answer from the server", value[0]);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @Test
    public void walletShowsTheCreditAndAnUnpaidTopUpLeavesIt() throws Exception {
        server = AppServer.start(0, new File(AppServer.DEFAULT_DATA));
        System.setProperty(AppServer.URL_SETTING, server.baseUrl());
        System.setProperty("java.vm.name", "Dalvik");
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileViewModel profile = new ProfileViewModel(app);
        MainRequestBody register = new MainRequestBody();
        register.setMobile("09120000041");
        register.setPassword("secret1");
        profile.registerUser(register);
        await(profile.getRegisterUserLiveData());
        MainRequestBody login = new MainRequestBody();
        login.setMobile("09120000041");
        login.setToken(server.lastCode("09120000041"));
        profile.loginUser(login);
        GeneralResponseObject loggedIn = await(profile.getLoginUserLiveData());
        PrefsHelper.setToken(loggedIn.data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.walletBtn).performClick();
        idle();
        WalletFragment wallet = (WalletFragment) main.getSupportFragmentManager().findFragmentByTag("walletFrag");
        assertNotNull("the wallet opens", wallet);
        assertEquals(AppUtils.formatFloatWithSeparators(0f, true), wallet.binding.creditText.getText().toString());

        wallet.binding.payButton.performClick();
        idle();
        ShadowActivity shadowMain = shadowOf(main);
        Intent pay = shadowMain.getNextStartedActivityForResult().intent;
        assertEquals(PaymentInitiator.class.getName(), pay.getComponent().getClassName());
        assertNotNull("the sale token goes to the payment screen", pay.getStringExtra("Token"));

        Activity payment = Robolectric.buildActivity(PaymentInitiator.class, pay).setup().get();
        shadowMain.receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        ProfileViewModel after = new ProfileViewModel(app);
        after.getUserProfile();
        assertEquals("an unpaid top-up adds no credit", "0", await(after.getUserProfileLiveData()).data.get(0).getCredit());
    }
}
