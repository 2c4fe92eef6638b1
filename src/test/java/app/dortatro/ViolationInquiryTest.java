package app.dortatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.KhalafiActivity;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsHelper;
import server.AppServer;

/** The fine inquiry in its API mode (KhalafiActivity cardFourth) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ViolationInquiryTest {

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
        register.setMobile("09120000004");
        profile.registerUser(register);
        final Object[] answer = new Object[1];
        profile.getRegisterUserLiveData().observeForever(v -> answer[0] = v);
        until(() -> answer[0] != null);
        MainRequestBody login = new MainRequestBody();
        login.setMobile("09120000004");
        login.setToken(server.lastCode("09120000004"));
        profile.loginUser(login);
        final GeneralResponseObject[] in = new GeneralResponseObject[1];
        profile.getLoginUserLiveData().observeForever(v -> in[0] = v);
        until(() -> in[0] != null);
        PrefsHelper.setToken(in[0].data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.dialog)).getText().toString();
    }

    @Test
    public void inquiryShowsSavesAndCountsTheFines() throws Exception {
        logIn();
        PrefsHelper.setChosenVehicleUuid("vehicle-1");
        KhalafiActivity activity = Robolectric.buildActivity(KhalafiActivity.class).setup().get();
        activity.binding3.cardFourth.performClick();
        until(() -> activity.inquiryFragment != null && activity.inquiryFragment.binding != null);
        ViolationInquiryFragment inquiry = activity.inquiryFragment;

        // a harmless mistake: a card code shorter than 8 digits is refused before any request
        inquiry.binding.inputEdit.setText("1234");
        inquiry.binding.submitButton.performClick();
        assertEquals("تعداد ارقام فقط 8 یا 9 رقم می تواند باشد", lastToast());

        inquiry.binding.inputEdit.setText("1111222233");
        inquiry.binding.submitButton.performClick();
        until(() -> inquiry.violations != null && inquiry.binding.listView.getAdapter() != null);
        assertEquals(2, inquiry.binding.listView.getAdapter().getItemCount());
        assertEquals(inquiry.getString(R.string.violation_count_value, 2), inquiry.binding.subtitleText.getText().toString());
        assertEquals(1, PrefsHelper.prefs.getInt("vioFineDoneCount", 0));

        final List<?>[] stored = new List<?>[1];
        final boolean[] read = {false};
        new ViolationDatabaseHandler.getLastViolations(list -> {
            stored[0] = list;
            read[0] = true;
        }).execute();
        until(() -> read[0]);
        assertEquals(2, stored[0].size());
        VioInquiryItem first = (VioInquiryItem) stored[0].get(0);
        assertEquals("1111222233", first.getBarcode());
        assertEquals(5000000, (int) first.getAmount());
    }
}
