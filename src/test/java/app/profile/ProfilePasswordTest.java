package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrezo.pricing.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.FormBinding;
import app.prefs.PrefsHelper;
import server.ServerRule;

/** Password login, forgotten password (a code, then the new password), and logout from the start drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePasswordTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private MainActivity main;

    private ProfileFragment openLoginFromDrawer() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.enterBtn).performClick(); // the start drawer's login entry
        ServerRule.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment);
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsInAfterADrawerLogout() throws Exception {
        String phone = "09123334455";
        server.logIn(phone); // registered before, on another device
        PrefsHelper.setToken("");
        PrefsHelper.setLoginType("logged_out");
        ProfileFragment profile = openLoginFromDrawer();
        View root = profile.getView();

        // a password the user never set is refused
        type(root, R.id.phoneNumberET, phone);
        type(root, R.id.passwordET, "secret9");
        root.findViewById(R.id.loginBtn).performClick();
        ServerRule.until(() -> root.findViewById(R.id.loginBtn).isEnabled());
        assertEquals(main.getString(R.string.usernameOrPasswordWrong),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.dialog)).getText().toString());
        assertNotEquals("logged_in", PrefsHelper.getLoginType());

        // forgotten password: the new one is asked for first, then a code is sent
        assertTrue(root.findViewById(R.id.forgetPassBtn).isShown());
        root.findViewById(R.id.forgetPassBtn).performClick();
        assertTrue(root.findViewById(R.id.fPassBtn).isShown());
        assertEquals("", ((EditText) root.findViewById(R.id.passwordET)).getText().toString());
        root.findViewById(R.id.fPassBtn).performClick();
        assertNotNull(((EditText) root.findViewById(R.id.passwordET)).getError());
        assertNull(server.server.lastCode(phone));
        type(root, R.id.passwordET, "secret9");
        root.findViewById(R.id.fPassBtn).performClick();
        ServerRule.until(() -> server.server.lastCode(phone) != null && profile.forgotPasswordMode);
        String code = server.server.lastCode(phone);

        EditText pin = (EditText) profile.profileBinding.pinView.getChildAt(0);
        pin.setText(code.equals("11111") ? "22222" : "11111");
        ServerRule.until(() -> profile.profileBinding.pinView.isEnabled());
        assertNotEquals("logged_in", PrefsHelper.getLoginType());
        pin.setText("");
        pin.setText(code);
        ServerRule.until(() -> "logged_in".equals(PrefsHelper.getLoginType()));
        PrefsHelper.setChosenVehicleId(7);
        PrefsHelper.setChosenVehicleUuid("car-7");

        // logout from the start drawer, once confirmed, clears the user's prefs
        main.findViewById(R.id.exitFrame).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.approveBtn).performClick();
        assertEquals("logged_out", PrefsHelper.getLoginType());
        assertEquals(0, PrefsHelper.prefs.getInt("user_id", -5));
        assertEquals(-1, (int) PrefsHelper.getChosenVehicleId());
        assertEquals("", PrefsHelper.getChosenVehicleUuid());
        assertEquals("", PrefsHelper.getUserFullName());
        assertEquals(View.GONE, main.binding.summaryLayout.getVisibility());

        // the new password logs in
        ProfileFragment again = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        View form = again.getView();
        type(form, R.id.phoneNumberET, phone);
        type(form, R.id.passwordET, "secret9");
        form.findViewById(R.id.loginBtn).performClick();
        ServerRule.until(() -> "logged_in".equals(PrefsHelper.getLoginType()));
        assertTrue(PrefsHelper.getToken().length() > "Bearer ".length());
    }
}
