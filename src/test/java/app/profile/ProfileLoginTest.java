package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ServerRule.until;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import app.databinding.FormBinding;
import app.prefs.PrefsHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.velvelio.carfriend.database.Orm_Helper;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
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

/** Registration and one-time-code login through the profile tab's screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLoginTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void registerThenWrongCodeIsRefusedAndRightCodeLogsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.navigation_profile).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        assertNotNull(profile);
        // logged out, the tab shows the login form
        assertTrue(profile.profileBinding.editText.isShown());

        // an empty phone number is refused on the form itself
        profile.profileBinding.confirmButton.performClick();
        if (profile.profileBinding.topFrame.getVisibility() == View.VISIBLE) {
            profile.profileBinding.agreeCheckBox.setChecked(true);
            profile.profileBinding.confirmButton.performClick();
        }
        assertNotNull(profile.profileBinding.editText.getError());

        String phone = "09121112233";
        profile.profileBinding.editText.setText(phone);
        profile.profileBinding.codeInput.setText("pass123");
        profile.profileBinding.confirmButton.performClick();
        until(50, () -> server.server.lastCode(phone) != null && profile.profileBinding.confirmButton.isEnabled());
        String code = server.server.lastCode(phone);
        assertNotNull("the server got the registration", code);
        // the code box takes the place of the phone and password
        assertTrue(profile.profileBinding.pinView.isShown());
        assertFalse(profile.profileBinding.editText.isShown());

        EditText pin = (EditText) profile.profileBinding.pinView.getChildAt(0);
        pin.setText(code.equals("11111") ? "22222" : "11111");
        until(50, () -> profile.profileBinding.pinView.isEnabled());
        assertNotEquals("logged_in", PrefsHelper.getLoginType());

        pin.setText("");
        pin.setText(code);
        until(50, () -> "logged_in".equals(PrefsHelper.getLoginType()));
        assertEquals("logged_in", PrefsHelper.getLoginType());
        assertTrue(PrefsHelper.getToken().length() > "Bearer ".length());
        // the profile read after login (user/get/me) is stored in the User table
        Dao<UserModel_Save, String> users = OpenHelperManager.getHelper(main, Orm_Helper.class).getUserDao();
        until(50, () -> count(users) == 1);
        assertEquals(phone, users.queryForAll().get(0).getUsername());
        // after the code registration, the edit button opens the user info form
        until(() -> profile.userInfoFragment != null && profile.userInfoFragment.isAdded());
        assertTrue(profile.profileBinding.tabLayout.isShown());
        profile.getView().findViewById(R.id.editProfileBtn).performClick();
        assertTrue(((FormBinding) profile.userInfoFragment.binding).dirty);

        // logging out, once confirmed, clears the session
        profile.profileBinding.cancelButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.approveBtn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("logged_out", PrefsHelper.getLoginType());
        assertEquals("Bearer ", PrefsHelper.getToken());
        assertTrue(profile.profileBinding.editText.isShown());
    }

    private static long count(Dao<UserModel_Save, String> dao) {
        try {
            return dao.countOf();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
