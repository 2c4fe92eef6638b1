/*
 * Handles profile results fetched from the server for ProfileFragment. On success it stores the
 * licence number, phone and full name in prefs. It then either merges the data into the existing
 * local profile through applyUserResponse, or creates the row, loads the avatar and builds the
 * tabs. A non-empty credit is parsed to a long and passed to MainActivity.
 */
package app.profile;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ProfileDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

import app.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.util2.ToastUtils;

import app.prefs.PrefsHelper;

import java.io.File;

public class UserProfileObserver implements Observer {

    public final ProfileFragment profileFragment;

    public UserProfileObserver(final ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onChanged(Object nextObject) {
        final UserResponseObject profileObject = (UserResponseObject) nextObject;
        if (profileObject != null) {
            String status = profileObject.status;
            String message = profileObject.msg;
            Boolean showMessage = profileObject.showMsg;
            String messageType = profileObject.showMsgType;
            // Errors go to an ErrorMessageCallback built with this observer; the steps below run
            // only when checkResponse returns true.
            if (ToastUtils.checkResponse(status, message, showMessage, messageType, profileFragment.activity, new ErrorMessageCallback(this))) {
                if (profileObject.data.get(0).getDrive_licence_number() != null && !profileObject.data.get(0).getDrive_licence_number().isEmpty()) {
                    String driveLicenseNumber = profileObject.data.get(0).getDrive_licence_number();
                    // Written only when non-empty, so an empty licence keeps the stored value.
                    StringUtils.putString(PrefsHelper.prefs, "userDriveLicenceNumber", driveLicenseNumber);
                }
                PrefsHelper.setUserPhone(profileObject.data.get(0).getUsername());
                PrefsHelper.setUserFullName(AppUtils.nullToEmpty(profileObject.data.get(0).getName()) + " " + AppUtils.nullToEmpty(profileObject.data.get(0).getLast_name()));

                // profileExists comes from the local read in loadProfile; a new row is created
                // only when that read found nothing.
                if (profileFragment.profileExists) {
                    profileFragment.applyUserResponse(profileObject);
                } else {
                    new ProfileDatabaseHandler.createProfile(profileObject.data.get(0)).execute();
                    if (profileObject.data.get(0).getAvatar() != null && !profileObject.data.get(0).getAvatar().isEmpty()) {
                        // The downloaded avatar goes to an ImageSaveListener built with this
                        // observer.
                        ImageLoader.getInstance().loadImage(profileObject.data.get(0).getAvatar(), new ImageSaveListener(this));
                    } else {
                        profileFragment.profileBinding.avatarImage.setImageResource(R.drawable.man_avatar);
                        ((MainActivity) profileFragment.activity).setAvatarImage((File) null);
                    }
                    // The tabs are built here from the server entry because no local profile was
                    // applied earlier.
                    profileFragment.setupViewPager(profileObject.data.get(0));
                }
                // Credit arrives as a string; a null or empty value leaves MainActivity's credit
                // unchanged.
                if (profileObject.data.get(0).getCredit() != null && !profileObject.data.get(0).getCredit().isEmpty()) {
                    ((MainActivity) profileFragment.activity).setCredit(Long.parseLong(profileObject.data.get(0).getCredit()));
                }
            }
        }
    }
}
