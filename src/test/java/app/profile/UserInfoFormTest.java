package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.FormBinding;
import server.ServerRule;

/** The profile tab's user info (name, national code, licence number, sex) and avatar, saved on the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked avatar is decoded and shown
public class UserInfoFormTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void userInfoAndAvatarAreSavedOnTheServer() throws Exception {
        server.logIn("09125556677");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_profile).performClick();
        ServerRule.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        ServerRule.until(() -> profile.userInfoFragment != null && profile.userInfoFragment.isAdded());
        FormBinding form = (FormBinding) profile.userInfoFragment.binding;

        // the edit button opens the form; its save button sends the fields
        profile.getView().findViewById(R.id.editProfileBtn).performClick();
        assertTrue(form.dirty);
        form.cityInput.setText("Sara");
        form.addressInput.setText("Karimi");
        form.codeInput.setText("0012345678");
        form.phoneInput.setText("9876543210");
        form.regionSpinner.setSelection(1); // "مرد"
        assertEquals(main.getString(R.string.saveText), form.cancelButton.getText().toString());
        form.cancelButton.performClick();
        UserResponseObject me = saved(profile, "Karimi");
        assertEquals("Sara", me.data.get(0).getName());
        assertEquals("0012345678", me.data.get(0).getNation_code());
        assertEquals("9876543210", me.data.get(0).getDrive_licence_number());
        assertEquals("2", me.data.get(0).getSex());

        // a picked avatar goes through the crop screen and is uploaded, and later saves send it with the fields
        File picked = new File(main.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        profile.getView().findViewById(R.id.addImage).performClick();
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.theartofdev.edmodo.cropper.CropImageActivity", crop.getComponent().getClassName());
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(picked), null));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, result);
        ServerRule.until(() -> profile.avatarFile != null);
        profile.getView().findViewById(R.id.editProfileBtn).performClick();
        form.addressInput.setText("Karimi-Rad");
        form.cancelButton.performClick();
        me = saved(profile, "Karimi-Rad");
        assertTrue(me.data.get(0).getAvatar().contains("files/avatar/"));
        assertEquals("9876543210", me.data.get(0).getDrive_licence_number());
    }

    /** Waits for the profile save that carries this last name, then reads the user back from the server. */
    private static UserResponseObject saved(ProfileFragment profile, String lastName) throws InterruptedException {
        ServerRule.until(() -> {
            UserResponseObject answer = profile.viewModel.setUserProfileLiveData().getValue();
            return answer != null && answer.data != null && lastName.equals(answer.data.get(0).getLast_name());
        });
        ProfileViewModel check = new ProfileViewModel(RuntimeEnvironment.getApplication());
        check.getUserProfile();
        return ServerRule.await(check.getUserProfileLiveData());
    }
}
