/*
 * Receives the saved user profile, renders it on the profile fragment through
 * ProfileFragment.showUserProfile, and then, if the fragment holds an avatar file, shows that file
 * in the main activity's avatar image.
 */
package app.profile;

import android.net.Uri;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.UserProfileCallback;

import java.io.File;

public class ProfileImageCallback implements UserProfileCallback {
    public final UserProfileObserver parent;

    public ProfileImageCallback(UserProfileObserver owner) {
        this.parent = owner;
    }

    @Override
    public void onReceive(UserModel_Save user) {
        ProfileFragment.showUserProfile(this.parent.profileFragment, user);
        ProfileFragment fragment = this.parent.profileFragment;
        File avatarFile = fragment.avatarFile;
        // A null avatarFile leaves the current avatar image unchanged.
        if (avatarFile != null) {
            ((MainActivity) fragment.activity).binding.avatarImage.setImageURI(Uri.fromFile(avatarFile));
        }
    }
}
