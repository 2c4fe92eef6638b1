/*
 * Runs a profile screen that switches between a login and registration form and a logged-in view
 * with user info, address and vehicle tabs. onViewCreated sets the binding flags, then calls
 * loadProfile, setupListeners and observeViewModel in that order. loadProfile builds the countdown
 * runnable that toggleCountdown later posts, shows either userResponse or the locally stored
 * profile, and asks the view model for a fresh copy. Clicks and pin entry build MainRequestBody
 * requests for ProfileViewModel; each LiveData observer checks its result with
 * ToastUtils.checkResponse and one of three ErrorCallback fields, then updates prefs, the binding
 * flags and MainActivity. The tab fragments are kept in fields, and later calls such as
 * updateVehicle, setVehicleList, showUserProfile and logout change them only while they are added.
 */
package app.profile;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ProfileDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.ProfileViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.UserProfileCallback;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;

import app.util.AppFonts;
import app.util.AvatarFileTask;
import app.util.BitmapSaveTask;
import app.util2.ToastUtils;
import app.util.UploadFactorImageTask;

import app.adapter.VehicleAdapter2;
import app.addcar.CarListFragment;
import app.address.dialog.AddressListFragment;
import app.base.BindingFragment;
import app.databinding.FormBinding;
import app.databinding.ProfileFragmentBinding;
import app.prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileFragment
        extends BindingFragment
        implements View.OnClickListener, UserProfileCallback {

    public ProfileViewModel viewModel;
    public ProfileFragmentBinding profileBinding;
    /**
     * True once a profile row was read from the local database in loadProfile. UserProfileObserver
     * and the setUserProfile observer use it to choose between updating that stored row and
     * creating a new one.
     */
    public boolean profileExists = false;
    /**
     * Last profile given to applyUserProfile. applyUserResponse and the setUserProfile observer
     * compare server data against it when they update the database.
     */
    public UserModel_Save userProfile;
    /**
     * Set after AvatarFileTask has produced a file for a profile that had no avatar path.
     */
    public boolean avatarSaved;
    public ProfilePagerAdapter pagerAdapter;
    public AddressListFragment addressFragment;
    public CarListFragment vehicleFragment;
    public UserInfoFragment userInfoFragment;
    /**
     * Handed as-is to the vehicle tab in setupViewPager, so the tab shares this reference, which
     * may be null.
     */
    public List<VehicleModel_Save> vehicles;
    /**
     * Set when a cropped avatar has been chosen; onReceive then sends avatarFile together with the
     * edited profile.
     */
    public boolean avatarChanged = false;
    /**
     * Kept in a field so both dialog button listeners can dismiss the dialog they belong to.
     */
    public Dialog logoutDialog;
    /**
     * Countdown for the code step. The runnable is built in loadProfile and posted by
     * toggleCountdown, and remainingSeconds is reset to 120 each time a code is requested.
     */
    public android.os.Handler countdownHandler;
    public java.lang.Runnable countdownRunnable;
    public int remainingSeconds = 120;
    /**
     * Chooses the request a completed pin sends: changePass when true, loginUser when false. The
     * forgot-password response sets it and the registration response clears it.
     */
    public boolean forgotPasswordMode = false;
    /**
     * When it holds a first data entry, loadProfile applies it directly and skips the local
     * database read.
     */
    public UserResponseObject userResponse;
    /**
     * Cropped avatar file from onActivityResult; onReceive uploads it with the profile only while
     * avatarChanged is set.
     */
    public File avatarFile;

    /**
     * Builds the countdown tick, then fills the screen from userResponse when it has data, or else
     * from an async read of the local database, and finally sets the pin text size and its night
     * or day color.
     */
    public final void loadProfile() {
        // Each tick shows the remaining seconds, then either reschedules itself through
        // toggleCountdown or, at zero or below, clears the pin and resets the enabled and checked
        // flags. The decrement comes after the check, so from 120 the label shows 120, 119 and so
        // on down to 0; the tick that shows 0 stops the countdown and leaves the value at -1.
        countdownRunnable = () -> {
            try {
                if (profileBinding != null)
                    profileBinding.labelText.setText(getString(R.string.remainTimeText, String.valueOf(remainingSeconds)));
                if (remainingSeconds <= 0) {
                    if (profileBinding != null) {
                        if (profileBinding.pinView != null)
                            if (profileBinding.pinView.getValue() != null && !profileBinding.pinView.getValue().isEmpty())
                                profileBinding.pinView.setValue("");
                        profileBinding.setEnabled(false);
                        profileBinding.setChecked(false);
                    }
                } else {
                    toggleCountdown(true);
                }
                remainingSeconds--;
            } catch (Exception e) {
                e.printStackTrace();
            }
        };


        // Server data takes priority: the first entry's licence number, phone and full name go to
        // prefs before the profile is applied to the views and the database.
        if (userResponse != null && userResponse.data != null && userResponse.data.get(0) != null) {
            if (userResponse.data.get(0).getDrive_licence_number() != null && !userResponse.data.get(0).getDrive_licence_number().isEmpty()) {
                String driveLicenseNumber = userResponse.data.get(0).getDrive_licence_number();
                // Written only when the number is non-empty, so an empty licence from the server
                // keeps whatever value prefs already hold.
                StringUtils.putString(PrefsHelper.prefs, "userDriveLicenceNumber", driveLicenseNumber);
            }
            PrefsHelper.setUserPhone(userResponse.data.get(0).getUsername());
            // The full name is the first and last name joined by a single space, each passed
            // through nullToEmpty first.
            PrefsHelper.setUserFullName(AppUtils.nullToEmpty(userResponse.data.get(0).getName()) + " " + AppUtils.nullToEmpty(userResponse.data.get(0).getLast_name()));

            // applyUserProfile runs first so userProfile is set before applyUserResponse compares
            // the server entry against it.
            applyUserProfile(userResponse.data.get(0));
            applyUserResponse(userResponse);
        } else {
            // Local path: reads the stored profile asynchronously. The callback records whether a
            // row exists and then decides when to ask the server.
            new ProfileDatabaseHandler.getUserProfile(new UserProfileCallback() {
                @Override
                public void onReceive(UserModel_Save user) {
                    if (user != null) {
                        profileExists = true;
                        applyUserProfile(user);

                        // When a stored profile exists, the refresh waits 2.5 s so the local data
                        // is drawn before the network result replaces it. No refresh is started
                        // while logged out (isLoading, which setVisible sets).
                        if (!profileBinding.isLoading)
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewModel != null)
                                        viewModel.getUserProfile();
                                }
                            }, 2500);
                    } else {
                        // With no stored row, the server request goes out at once, unless the
                        // isLoading flag is set; UserProfileObserver then creates the row.
                        profileExists = false;
                        if (!profileBinding.isLoading)
                            viewModel.getUserProfile();
                    }
                }
            }).execute();
        }

        // The pin view's text size and color are set in code; the color follows the night-mode
        // pref, white at night and black otherwise.
        profileBinding.pinView.setTextSize(16);
        if (PrefsHelper.isNightModeState()) {
            profileBinding.pinView.setTextColor(getResources().getColor(R.color.white));
        } else {
            profileBinding.pinView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @SuppressLint("CheckResult")
    public final void setupListeners() {
        // The screen width is read once here and captured by the offset listener below.
        DisplayMetrics DM = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(DM);

        profileBinding.logoImage.setOnClickListener(this);
        profileBinding.confirmButton.setOnClickListener(this);
        profileBinding.secondaryButton.setOnClickListener(this);
        profileBinding.valueText.setOnClickListener(this);
        profileBinding.titleText.setOnClickListener(this);
        profileBinding.primaryButton.setOnClickListener(this);
        profileBinding.iconImage.setOnClickListener(this);
        profileBinding.headerCard.setOnClickListener(this);

        profileBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar offset, 0 when fully expanded and negative while collapsing, so
                // scale runs from 0 toward -1. For example, offset -150 on a 300 px bar gives
                // -0.5: footer text at alpha 0.5, logo at half size and alpha 0.5, and the vehicle
                // image shifted left by half the screen width.
                float scale = (float) i / appBarLayout.getMeasuredHeight();
                float maxHeight = appBarLayout.getMeasuredHeight();

                profileBinding.footerText.setAlpha(Math.abs(scale));

                profileBinding.logoImage.setScaleX(1 - Math.abs(scale));
                profileBinding.logoImage.setScaleY(1 - Math.abs(scale));
                profileBinding.logoImage.setAlpha(1 - Math.abs(scale));
                profileBinding.closeImage.setTranslationX(-Math.abs(scale) * DM.widthPixels);

            }
        });

        profileBinding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, the scroll view moves to 200 dp from the top after an 800 ms
                    // delay; the password field below uses the same delay and 260 dp.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            profileBinding.scrollView.smoothScrollTo(0, (int) AppUtils.dpToPxWithSystemMetrics(200));
                        }
                    }, 800);
                }
            }
        });

        profileBinding.codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            profileBinding.scrollView.smoothScrollTo(0, (int) AppUtils.dpToPxWithSystemMetrics(260));
                        }
                    }, 800);
                }

            }
        });

        profileBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes calls logout(true), which also resets MainActivity's toolbar, before the
                // dialog is dismissed; No only dismisses it.
                logoutDialog = AppUtils.createTwoButtonDialog(activity, getString(R.string.logoutFromAppMessage), getString(R.string.yesText), getString(R.string.noText), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout(true);
                        logoutDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.dismiss();
                    }
                }, true);
                logoutDialog.show();
            }

        });

        // Fires when every pin digit is filled. It shows the sending indicator and sends the code
        // with the phone number and Android id. In forgot-password mode the password field holds
        // the new password and changePass is called; otherwise loginUser is called. The pin stays
        // disabled until the changePass or loginUser observer enables it again.
        profileBinding.pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean checked) {
                hideKeyboard();
                profileBinding.sendingView.setVisibility(View.VISIBLE);
                profileBinding.sendingView.start();

                MainRequestBody bodyRequest = new MainRequestBody();
                if (forgotPasswordMode) {
                    bodyRequest.setMobile(profileBinding.editText.getText().toString());
                    bodyRequest.setToken(pinview.getValue());
                    bodyRequest.setPassword(profileBinding.codeInput.getText().toString());
                    bodyRequest.setAndroid_id(AppUtils.getAndroidId(activity));
                    viewModel.changePass(bodyRequest);
                } else {
                    bodyRequest.setMobile(profileBinding.editText.getText().toString());
                    bodyRequest.setToken(pinview.getValue());
                    bodyRequest.setAndroid_id(AppUtils.getAndroidId(activity));
                    viewModel.loginUser(bodyRequest);
                }
                pinview.setEnabled(false);
            }
        });

    }

    @Override
    public void onReceive(final UserModel_Save user) {
        profileBinding.setLoading(false);
        profileBinding.executePendingBindings();
        if (user != null) {
            if (avatarChanged && avatarFile != null)
                viewModel.setUserProfile(user, avatarFile);
            else
                viewModel.setUserProfile(user);
        }
    }

    /**
     * Merges the first server entry into the stored profile, then refreshes the header, the tabs
     * and MainActivity's summary bar. An avatar URL, when present, is downloaded, written to a
     * file and shown both here and in MainActivity. Without one, this screen shows man_avatar and
     * MainActivity is given null.
     */
    public final void applyUserResponse(UserResponseObject response) {
        new ProfileDatabaseHandler.updateUserProfileCompare(response.data.get(0), userProfile, new UserProfileCallback() {
            @Override
            public void onReceive(UserModel_Save user) {
                showUserProfile(ProfileFragment.this, user);
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.binding.summaryLayout.setVisibility(View.VISIBLE);
                // Name and phone are read from prefs, which loadProfile or UserProfileObserver
                // write before calling this method.
                mainActivity.binding.totalText.setText(PrefsHelper.getUserFullName());
                mainActivity.binding.discountText.setText(PrefsHelper.getUserPhone());
                mainActivity.binding.buttonLayout.setVisibility(View.VISIBLE);
                mainActivity.binding.footerLayout.setVisibility(View.GONE);
            }
        }).execute();

        if (response.data.get(0).getAvatar() != null && !response.data.get(0).getAvatar().isEmpty()) {
            ImageLoader.getInstance().loadImage(response.data.get(0).getAvatar(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        // BitmapSaveTask writes the downloaded bitmap and returns the file, or
                        // null; a null file leaves both avatars as they were.
                        new BitmapSaveTask(loadedImage, new FileCallback() {
                            @Override
                            public void onReceive(File file) {
                                if (file != null) {
                                    Uri avatarUri = Uri.fromFile(file);
                                    profileBinding.avatarImage.setImageURI(avatarUri);
                                    ((MainActivity) activity).setAvatarImage(file);
                                }
                            }
                        }).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else {
            profileBinding.avatarImage.setImageResource(R.drawable.man_avatar);
            ((MainActivity) activity).setAvatarImage((File) null);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setupViewPager(UserModel_Save user) {
        profileBinding.subtitleText.setText(AppUtils.nullToEmpty(user.getName()) + " " + AppUtils.nullToEmpty(user.getLast_name()));
        profileBinding.footerText.setText(AppUtils.nullToEmpty(user.getName()) + " " + AppUtils.nullToEmpty(user.getLast_name()));
        if (user.getUsername() != null) {
            profileBinding.captionText.setText(user.getUsername());
        }

        pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        addressFragment = new AddressListFragment();
        // The vehicle tab gets this fragment's vehicles list reference, which may be null.
        CarListFragment carListFragment = new CarListFragment();
        carListFragment.vehicles = vehicles;
        vehicleFragment = carListFragment;

        // The info tab is editable according to the checked flag at the time the tabs are built;
        // later flag changes do not reach it.
        Boolean editable = profileBinding.isChecked;
        userInfoFragment = new UserInfoFragment();
        userInfoFragment.editable = editable;
        userInfoFragment.user = user;

        pagerAdapter.fragments.add(userInfoFragment);
        pagerAdapter.fragments.add(addressFragment);
        pagerAdapter.fragments.add(vehicleFragment);

        profileBinding.viewPager.setAdapter(pagerAdapter);
        profileBinding.tabLayout.setupWithViewPager(profileBinding.viewPager);


        // Tabs exist only after setupWithViewPager, so the custom views are set after it; indexes
        // 0, 1 and 2 follow the add order above.
        profileBinding.tabLayout.getTabAt(0).setCustomView(createTabView("اطلاعات کاربر"));
        profileBinding.tabLayout.getTabAt(1).setCustomView(createTabView("آدرس ها"));
        profileBinding.tabLayout.getTabAt(2).setCustomView(createTabView("خودروها"));

        // Opens on the vehicle tab. An offscreen limit of 3 with three pages keeps every created
        // tab fragment alive while the user switches tabs.
        profileBinding.viewPager.setCurrentItem(2);
        profileBinding.viewPager.setOffscreenPageLimit(3);
        profileBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // MainActivity's FAB mode follows the current tab only once a swipe settles, not
                // on every scroll frame.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ((MainActivity)activity).setFabMode(profileBinding.viewPager.getCurrentItem());
                }
            }
        });

        if (addressFragment != null && addressFragment.isAdded()) {
            addressFragment.loadAddresses(user);
        }

        // A chosen vehicle id other than -1, the value logout stores, is selected again after 500
        // ms using the uuid and image kept in prefs.
        if (PrefsHelper.getChosenVehicleId() != -1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectedVehicle(PrefsHelper.getChosenVehicleUuid(), PrefsHelper.prefs.getString("chosenVehicleImage", ""));
                }
            }, 500);
        }

    }

    /**
     * Stores user, builds the tabs, then shows the avatar from its saved path. With no path,
     * AvatarFileTask supplies a file in the avatar directory; its path is written to the profile
     * and saved in the database, so the next call takes the first branch.
     */
    public final void applyUserProfile(UserModel_Save user) {
        userProfile = user;
        setupViewPager(userProfile);
        if (userProfile.getAvatar_path() != null && !userProfile.getAvatar_path().isEmpty()) {
            profileBinding.avatarImage.setImageURI(Uri.fromFile(new File(userProfile.getAvatar_path())));
        } else {
            new AvatarFileTask(AppUtils.getAvatarDirectory(), "avatar", ".jpg", new FileCallback() {
                @Override
                public void onReceive(File file) {
                    if (file != null) {
                        userProfile.setAvatar_path(file.getPath());
                        avatarSaved = true;
                        profileBinding.avatarImage.setImageURI(Uri.fromFile(file));
                        new ProfileDatabaseHandler.updateUserProfile(userProfile).execute();
                    }
                }
            }).execute();
        }
    }

    /**
     * Subscribes to the view model's LiveData with this fragment as lifecycle owner. Each handler
     * casts its value to a response type, runs ToastUtils.checkResponse with an error callback,
     * and acts only when that returns true. The code login, password change and password login
     * share the same success steps: save the tokens, start the loading view, tell MainActivity and
     * hide the form.
     */
    public final void observeViewModel() {
        // Registration result: the button is enabled again, the spinner stops and forgot-password
        // mode is cleared for any result. On success the pin is cleared, the checked flag opens
        // the code step with the phone number in the help text, and the countdown restarts at 120.
        viewModel.getRegisterUserLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                GeneralResponseObject response = (GeneralResponseObject) nextObject;
                profileBinding.confirmButton.setEnabled(true);
                profileBinding.spinnerView.stop();
                forgotPasswordMode = false;
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean showMessage = response.showMsg;
                    String messageType = response.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, generalErrorCallback)) {
                        if (profileBinding.pinView != null)
                            if (profileBinding.pinView.getValue() != null && !profileBinding.pinView.getValue().isEmpty())
                                profileBinding.pinView.setValue("");
                        profileBinding.setChecked(true);
                        profileBinding.errorText.setText(getString(R.string.getVerificationCodeHelpText, profileBinding.editText.getText().toString()));
                        profileBinding.pinView.setSelected(true);
                        profileBinding.pinView.requestPinEntryFocus();
                        remainingSeconds = 120;
                        toggleCountdown(true);
                    }
                }
            }
        });

        // Vehicle catalogue: saved to the database and flagged in prefs only when more than 5
        // entries arrive. For example, 6 entries are stored, while a list of 5 is left unsaved and
        // the flag keeps its value.
        viewModel.getAllVehicleLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                CompaniesCarResponseObject allVehicleObject = (CompaniesCarResponseObject) nextObject;
                if (allVehicleObject != null) {
                    String status = allVehicleObject.status;
                    String message = allVehicleObject.msg;
                    Boolean showMessage = allVehicleObject.showMsg;
                    String messageType = allVehicleObject.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, generalErrorCallback)) {
                        if (allVehicleObject.data.size() > 5) {
                            PrefsHelper.setIsAllVehicleReceive(true);
                            new VehicleDatabaseHandler.saveCompaniesCarList(allVehicleObject.data).execute();
                        }
                    }
                }
            }
        });

        // Result of sending the edited profile. On success the stored row is updated when
        // profileExists is set, or else a new row is created from the first entry.
        viewModel.setUserProfileLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                UserResponseObject profileObject = (UserResponseObject) nextObject;
                if (profileObject != null) {
                    String status = profileObject.status;
                    String message = profileObject.msg;
                    Boolean showMessage = profileObject.showMsg;
                    String messageType = profileObject.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, generalErrorCallback)) {
                        if (profileExists) {
                            new ProfileDatabaseHandler.updateUserProfileCompare(profileObject.data.get(0), userProfile, new UserProfileCallback() {
                                @Override
                                public void onReceive(UserModel_Save user) {

                                }
                            }).execute();
                        } else
                            new ProfileDatabaseHandler.createProfile(profileObject.data.get(0)).execute();
                    }
                }
            }
        });

        // Profile fetch results go to UserProfileObserver, which holds this fragment and calls
        // back into it.
        viewModel.getUserProfileLiveData().observe(this, new app.profile.UserProfileObserver(this));
        // Password change by code: the indicator hides and the pin is enabled again for any
        // result, including null. A wrong code is reported through codeErrorCallback.
        viewModel.getChangePassLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                GeneralResponseObject profileObject = (GeneralResponseObject) nextObject;
                profileBinding.sendingView.setVisibility(View.GONE);
                profileBinding.pinView.setEnabled(true);
                if (profileObject != null) {
                    String status = profileObject.status;
                    String message = profileObject.msg;
                    Boolean showMessage = profileObject.showMsg;
                    String messageType = profileObject.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, codeErrorCallback)) {
                        // saveLoginInfo also requests the profile and stops the countdown, so the
                        // remaining steps only change the views.
                        saveLoginInfo(ProfileFragment.this, profileObject);
                        profileBinding.loadingView.start();
                        ((MainActivity) activity).showLoggedInState(profileObject.data.get(0).getImg());
                        profileBinding.setVisible(false);
                    }
                }
            }
        });
        // Code login: the same steps as the password change above, driven by loginUser.
        viewModel.getLoginUserLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                GeneralResponseObject otpObject = (GeneralResponseObject) nextObject;
                profileBinding.sendingView.setVisibility(View.GONE);
                profileBinding.pinView.setEnabled(true);
                if (otpObject != null) {
                    String status = otpObject.status;
                    String message = otpObject.msg;
                    Boolean showMessage = otpObject.showMsg;
                    String messageType = otpObject.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, codeErrorCallback)) {
                        saveLoginInfo(ProfileFragment.this, otpObject);
                        profileBinding.loadingView.start();
                        ((MainActivity) activity).showLoggedInState(otpObject.data.get(0).getImg());
                        profileBinding.setVisible(false);
                    }
                }
            }
        });
        // Forgot-password code request: the mode is set and titleText enabled before the result is
        // checked, so even a failed request sends the next pin to changePass. On success the code
        // step opens with the enabled flag off and the countdown restarts at 120.
        viewModel.getForgetPassLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                GeneralResponseObject response = (GeneralResponseObject) nextObject;
                forgotPasswordMode = true;
                profileBinding.titleText.setEnabled(true);
                if (profileBinding.pinView != null)
                    if (profileBinding.pinView.getValue() != null && !profileBinding.pinView.getValue().isEmpty())
                        profileBinding.pinView.setValue("");
                if (response != null) {
                    String status = response.status;
                    String message = response.msg;
                    Boolean showMessage = response.showMsg;
                    String messageType = response.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, loginErrorCallback)) {
                        profileBinding.errorText.setText(getString(R.string.getVerificationCodeHelpText, profileBinding.editText.getText().toString()));
                        profileBinding.setChecked(true);
                        profileBinding.pinView.setSelected(true);
                        profileBinding.pinView.requestPinEntryFocus();
                        profileBinding.setEnabled(false);
                        remainingSeconds = 120;
                        toggleCountdown(true);
                    }
                }
            }
        });
        // Password login: the progress view stops and the login button is enabled again before the
        // check; wrong credentials show loginErrorCallback's message.
        viewModel.getLoginUserByPassLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object nextObject) {
                GeneralResponseObject bodyResponse = (GeneralResponseObject) nextObject;
                profileBinding.progressView.stop();
                profileBinding.secondaryButton.setEnabled(true);
                if (bodyResponse != null) {
                    String status = bodyResponse.status;
                    String message = bodyResponse.msg;
                    Boolean showMessage = bodyResponse.showMsg;
                    String messageType = bodyResponse.showMsgType;
                    if (ToastUtils.checkResponse(status, message, showMessage, messageType, activity, loginErrorCallback)) {
                        saveLoginInfo(ProfileFragment.this, bodyResponse);
                        profileBinding.loadingView.start();
                        ((MainActivity) activity).showLoggedInState(bodyResponse.data.get(0).getImg());
                        profileBinding.setVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Error reporting for password login and forgot-password requests; a not-found result shows
     * nothing.
     */
    public ErrorCallback loginErrorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(getString(R.string.usernameOrPasswordWrong));
        }

        @Override
        public void onNotFound(String message) {
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(getString(R.string.usernameOrPasswordWrong));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }
    };

    /**
     * Error reporting for pin code checks; a failure or login-required result shows the wrong-code
     * message.
     */
    public ErrorCallback codeErrorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(getString(R.string.insertedCodeIsWrongInLoginPageMessage));
        }

        @Override
        public void onNotFound(String message) {
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(getString(R.string.insertedCodeIsWrongInLoginPageMessage));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }
    };

    /**
     * Error reporting for the other requests. A login-required result shows the expired-token
     * message and logs out, also resetting MainActivity's toolbar.
     */
    public ErrorCallback generalErrorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNotFound(String message) {
        }

        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ProfileFragment.this.logout(true);
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }
    };

    /**
     * Tab label: a centered TextView in the app font, white in night mode and grey otherwise.
     */
    public final View createTabView(final String tabName) {
        TextView txt = new TextView(activity);
        txt.setText(tabName);
        txt.setTypeface(AppFonts.getInstance(activity).typeface);
        if (PrefsHelper.isNightModeState()) {
            txt.setTextColor(getResources().getColor(R.color.white));
        } else {
            txt.setTextColor(getResources().getColor(R.color.grey_80));
        }
        txt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        return txt;
    }

    /**
     * Updates the header text from user. If the info tab is added, its current national code and
     * avatar path are copied onto the incoming user before it replaces the tab's user, so those
     * two values are kept across a server refresh. The address tab reloads when added.
     */
    public static void showUserProfile(ProfileFragment fragment, UserModel_Save user) {
        fragment.profileBinding.captionText.setText(user.getUsername());
        fragment.profileBinding.subtitleText.setText(AppUtils.nullToEmpty(user.getName()) + " " + AppUtils.nullToEmpty(user.getLast_name()));
        fragment.profileBinding.footerText.setText(AppUtils.nullToEmpty(user.getName()) + " " + AppUtils.nullToEmpty(user.getLast_name()));
        if (fragment.userInfoFragment != null && fragment.userInfoFragment.isAdded()) {
            user.setNation_code(fragment.userInfoFragment.user.getNation_code());
            user.setAvatar_path(fragment.userInfoFragment.user.getAvatar_path());
            fragment.userInfoFragment.user = user;
            fragment.userInfoFragment.fillUserData();
        }

        if (fragment.addressFragment != null && fragment.addressFragment.isAdded())
            fragment.addressFragment.loadAddresses(user);

    }

    /**
     * Stores the ticket, ids and token from the first data entry and marks the login type as
     * logged in. It then requests the profile and stops the countdown; logout writes the matching
     * empty values.
     */
    public static void saveLoginInfo(ProfileFragment frag, GeneralResponseObject response) {
        PrefsHelper.setTicket(response.data.get(0).getTicket());
        PrefsHelper.setUserId(response.data.get(0).getUser_id());
        PrefsHelper.setUserUuid(response.data.get(0).getUuid());
        PrefsHelper.setToken(response.data.get(0).getToken());
        PrefsHelper.setLoginType("logged_in");
        frag.viewModel.getUserProfile();
        frag.toggleCountdown(false);
    }

    /**
     * true schedules one tick after 1 s, and each tick reschedules itself. false removes any
     * pending tick. Starting again reuses the same handler and replaces any pending tick.
     */
    public final void toggleCountdown(boolean state) {
        if (state) {
            if (countdownHandler == null)
                countdownHandler = new android.os.Handler();
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.postDelayed(countdownRunnable, 1000);
        } else {
            // Stopping before a handler or runnable exists does nothing.
            if (countdownHandler != null)
                if (countdownRunnable != null)
                    countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    public AndroidViewModel createViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_frag;
    }

    /**
     * Holds the tab fragments in the order setupViewPager adds them. getCount is fixed at 3, so
     * getItem needs all three in the list before the pager asks for pages.
     */
    public class ProfilePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public ProfilePagerAdapter(FragmentManager fm) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT passed as a
            // literal, so only the visible tab is resumed.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Clears credentials and the chosen vehicle in prefs, returns the binding to the login form,
     * blanks both images, and empties the lists of the added vehicle and address tabs. With
     * updateMainToolbar false, MainActivity.logout is not called.
     */
    public void logout(boolean updateMainToolbar) {
        PrefsHelper.setTicket("");
        PrefsHelper.setUserId(0);
        PrefsHelper.setUserUuid("");
        PrefsHelper.setToken("");
        PrefsHelper.setLoginType("logged_out");
        // -1 marks no chosen vehicle; setupViewPager checks for this value before selecting one.
        PrefsHelper.setChosenVehicleId(-1);
        PrefsHelper.setChosenVehicleUuid("");
        PrefsHelper.setChosenVehicleName("");
        PrefsHelper.setChosenVehicleVin("");
        PrefsHelper.setChosenVehicleDigital("");
        PrefsHelper.setChosenVehicleKilometer(0L);
        PrefsHelper.setChosenVehicleImage("");
        profileBinding.codeInput.setText("");
        profileBinding.setVisible(true);
        profileBinding.setEnabled(false);
        profileBinding.setChecked(false);
        profileBinding.setLoading(false);
        profileBinding.executePendingBindings();
        profileBinding.avatarImage.setImageResource(android.R.color.transparent);
        profileBinding.closeImage.setImageResource(android.R.color.transparent);

        if (updateMainToolbar) ((MainActivity) activity).logout(true);

        if (vehicleFragment != null && vehicleFragment.isAdded()) {
            // Lists are cleared only when the tab's adapter exists; without an adapter the tab's
            // own list is left as it is.
            if (vehicleFragment.adapter != null) {
                vehicleFragment.adapter.vehicles.clear();
                vehicleFragment.adapter.notifyDataSetChanged();
                vehicleFragment.vehicles.clear();
            }
        }

        if (addressFragment != null && addressFragment.isAdded()) {
            if (addressFragment.addressAdapter != null) {
                addressFragment.addressAdapter.addresses.clear();
                addressFragment.addressAdapter.notifyDataSetChanged();
                addressFragment.addresses.clear();
            }
        }
    }

    /**
     * Checks the phone field, then the password field, sets the error on the first empty one and
     * returns false. With checkRulesReg, a visible terms frame also needs the agree box ticked.
     * For example, phone filled and password empty gives a password error and false, and the terms
     * are not checked.
     */
    public final boolean validateInput(boolean checkRulesReg) {
        if (StringUtils.isEmpty(profileBinding.editText)) {
            profileBinding.editText.setError(getResources().getString(R.string.fillPhoneNumberField));
            return false;
        } else if (profileBinding.codeInput.getText().toString().isEmpty()) {
            profileBinding.codeInput.setError(getResources().getString(R.string.fillPasswordField));
            return false;
        } else {
            if (checkRulesReg) {
                if (profileBinding.topFrame.getVisibility() == View.VISIBLE) {
                    if (!profileBinding.agreeCheckBox.isChecked()) {
                        ToastUtils.showToast(getString(R.string.checkRulesIfYouWantToLogin));
                        return false;
                    }
                }

            }

            return true;
        }
    }

    /**
     * "default" selects the placeholder image. Any other non-empty value is the path of the
     * vehicle's encrypted image file, read with decryptFile. Null or empty clears the image.
     */
    public void setProfileImage(String base64Image) {
        // Any exception from reading the file or from Glide is printed, and the image stays as it
        // was.
        try {
            if (base64Image != null && !base64Image.isEmpty()) {
                if (base64Image.equals("default")) {
                    profileBinding.closeImage.setImageResource(R.drawable.kh_holder);
                } else {
                    byte[] data = AppUtils.decryptFile(base64Image);
                    Glide.with(activity).load(data).into(profileBinding.closeImage);
                }

            } else
                profileBinding.closeImage.setImageResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the vehicle in the list if that tab is attached, then shows its image using the same
     * "default" and file path rules as setProfileImage. Empty input leaves the image unchanged.
     */
    public void setSelectedVehicle(String uuid, String image) {
        // Any exception from selection or image loading is printed and swallowed, so a failed
        // image load after a successful selection leaves the selection in place.
        try {
            if (vehicleFragment != null && vehicleFragment.isAdded()) {
                vehicleFragment.selectVehicleByUuid(uuid);
            }
            if (image != null && !image.isEmpty()) {
                if (image.equals("default")) {
                    profileBinding.closeImage.setImageResource(R.drawable.kh_holder);
                } else {
                    byte[] data = AppUtils.decryptFile(image);
                    Glide.with(activity).load(data).into(profileBinding.closeImage);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void updateVehicle(VehicleModel_Save vehicle) {
        if (vehicleFragment != null && vehicleFragment.isAdded()) {
            if (vehicle != null) {
                try {
                    // The empty-list message is hidden before any change, since the list will hold
                    // at least this vehicle.
                    if (vehicleFragment.binding7.messageLayout.getVisibility() == View.VISIBLE)
                        vehicleFragment.binding7.messageLayout.setVisibility(View.GONE);

                    boolean alreadyExist = false;
                    if (vehicleFragment.vehicles != null) {
                        for (int i = 0; i < vehicleFragment.vehicles.size(); i++) {
                            if (vehicleFragment.vehicles.get(i).getUuid().equals(vehicle.getUuid())) {
                                alreadyExist = true;
                                if (PrefsHelper.getChosenVehicleUuid().equals(vehicle.getUuid())) {
                                    vehicle.itemClicked = true;
                                    vehicleFragment.detailCallback.onReceive(vehicle);
                                }
                                vehicleFragment.vehicles.set(i, vehicle);
                                vehicleFragment.adapter = new VehicleAdapter2(vehicleFragment.vehicles, vehicleFragment.detailCallback, vehicleFragment.selectCallback, vehicleFragment.editCallback, vehicleFragment.deleteCallback);
                                vehicleFragment.binding7.recycler.setAdapter(vehicleFragment.adapter);
                                // Only the first entry with a matching uuid is replaced.
                                break;
                            }

                        }
                    }

                    if (!alreadyExist) {
                        if (vehicleFragment.vehicles != null) {
                            vehicleFragment.vehicles.add(0, vehicle);
                        } else {
                            vehicleFragment.vehicles = new ArrayList<VehicleModel_Save>();
                            vehicleFragment.vehicles.add(vehicle);
                            vehicleFragment.detailCallback.onReceive(vehicle);
                        }
                        vehicleFragment.adapter = new VehicleAdapter2(vehicleFragment.vehicles, vehicleFragment.detailCallback, vehicleFragment.selectCallback, vehicleFragment.editCallback, vehicleFragment.deleteCallback);
                        vehicleFragment.binding7.recycler.setAdapter(vehicleFragment.adapter);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    public void setVehicleList(List<VehicleModel_Save> vehicles) {
        if (vehicleFragment != null && vehicleFragment.isAdded()) {
            if (vehicles != null && vehicles.size() > 0) {
                if (vehicleFragment.vehicles == null || vehicleFragment.vehicles.size() <= 0) {
                    vehicleFragment.vehicles = new ArrayList<VehicleModel_Save>();
                    vehicleFragment.vehicles.addAll(vehicles);
                    boolean selected = false;
                    for (int i = 0; i < vehicleFragment.vehicles.size(); i++)
                        if (vehicleFragment.vehicles.get(i).itemClicked)
                            selected = true;
                    if (!selected)
                        vehicleFragment.vehicles.get(0).itemClicked = true;
                    if (vehicleFragment.binding7.messageLayout.getVisibility() == View.VISIBLE)
                        vehicleFragment.binding7.messageLayout.setVisibility(View.GONE);

                    vehicleFragment.adapter = new VehicleAdapter2(vehicleFragment.vehicles, vehicleFragment.detailCallback, vehicleFragment.selectCallback, vehicleFragment.editCallback, vehicleFragment.deleteCallback);
                    vehicleFragment.binding7.recycler.setAdapter(vehicleFragment.adapter);
                    vehicleFragment.detailCallback.onReceive(vehicleFragment.vehicles.get(0));
                }

            } else
                vehicleFragment.showMessage(vehicleFragment.getResources().getString(R.string.noItemExist), R.drawable.empty_item);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding comes from the base class and is cast to the layout's generated binding; every
        // other method here uses profileBinding.
        profileBinding = (ProfileFragmentBinding) binding;
        ProfileViewModel vm = viewModel;

        try {
            profileBinding.setVisible(!vm.isUserRegistered());
            profileBinding.setEnabled(false);
            profileBinding.setChecked(false);
            profileBinding.setHandler(this);
            profileBinding.setLoading(false);
            profileBinding.executePendingBindings();
            loadProfile();
            setupListeners();
            observeViewModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        profileBinding.linearContainer.removeAllViews();

        switch (v.getId()) {
            // Toggles edit mode, only while online. With the checked flag set, loading is cleared
            // and the form is marked not dirty. Otherwise loading is set, the info tab opens, its
            // form is marked dirty and the header collapses.
            case R.id.editProfileBtn:
            case R.id.editProfileFrame:
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (profileBinding.isChecked) {
                        profileBinding.setLoading(false);
                        if (userInfoFragment != null && userInfoFragment.isAdded()) {
                            ((FormBinding) userInfoFragment.binding).setDirty(false);
                            ((FormBinding) userInfoFragment.binding).executePendingBindings();
                        }
                    } else {
                        profileBinding.setLoading(true);
                        profileBinding.viewPager.setCurrentItem(0);
                        if (userInfoFragment != null && userInfoFragment.isAdded()) {
                            ((FormBinding) userInfoFragment.binding).setDirty(true);
                            ((FormBinding) userInfoFragment.binding).executePendingBindings();
                        }
                        profileBinding.appBar.setExpanded(false, true);
                    }
                    profileBinding.executePendingBindings();
                } else {
                    ToastUtils.showToast("برای ویرایش به اینترنت متصل شوید");
                }

                break;

            // Password login; validateInput(false) skips the terms check.
            case R.id.loginBtn:
                if (validateInput(false)) {
                    profileBinding.progressView.start();
                    profileBinding.secondaryButton.setEnabled(false);
                    MainRequestBody bodyRequest = new MainRequestBody();
                    bodyRequest.setUsername(profileBinding.editText.getText().toString());
                    bodyRequest.setPassword(profileBinding.codeInput.getText().toString());
                    bodyRequest.setAndroid_id(AppUtils.getAndroidId(activity));
                    viewModel.loginUserByPass(bodyRequest);

                    hideKeyboard();
                }
                break;
            // When a terms link exists and the terms frame is hidden, the first tap only reveals
            // the frame: tapping the frame toggles the agree box and the hint opens the link.
            // Later taps register, and validateInput(true) then requires the box. With no link,
            // registration is sent at once.
            case R.id.registerBtn:
                if (!PrefsHelper.getStoreTermLink().isEmpty() && profileBinding.topFrame.getVisibility() != View.VISIBLE) {
                    ToastUtils.showToast(getString(R.string.checkRulesIfYouWantToLogin));
                    profileBinding.topFrame.setVisibility(View.VISIBLE);
                    profileBinding.topFrame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            profileBinding.agreeCheckBox.setChecked(!profileBinding.agreeCheckBox.isChecked());
                        }
                    });

                    profileBinding.hintText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefsHelper.getStoreTermLink())));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    if (validateInput(true)) {
                        profileBinding.spinnerView.start();
                        profileBinding.confirmButton.setEnabled(false);
                        MainRequestBody bodyRequest = new MainRequestBody();
                        bodyRequest.setMobile(profileBinding.editText.getText().toString());
                        bodyRequest.setPassword(profileBinding.codeInput.getText().toString());
                        viewModel.registerUser(bodyRequest);
                        hideKeyboard();
                    }
                }
                break;
            // Requests a reset code. The new password must already be in the password field,
            // because the pin handler later sends it with changePass. titleText stays disabled
            // until the forgot-password response enables it again.
            case R.id.fPassBtn:
                if (!StringUtils.isEmpty(profileBinding.editText)) {
                    if (!profileBinding.codeInput.getText().toString().isEmpty()) {
                        profileBinding.titleText.setEnabled(false);
                        MainRequestBody bodyRequest = new MainRequestBody();
                        bodyRequest.setMobile(profileBinding.editText.getText().toString());
                        bodyRequest.setPassword(profileBinding.codeInput.getText().toString());
                        viewModel.forgetPass(bodyRequest);
                    } else {
                        profileBinding.codeInput.setError("رمز عبور جدید را در بخش رمز وارد نمایید");
                    }
                } else {
                    profileBinding.editText.setError(getResources().getString(R.string.fillPhoneNumberField));
                }
                break;
            // Enters the new-password step: the enabled flag is set and the password field is
            // cleared, with a new hint.
            case R.id.forgetPassBtn:
                profileBinding.setEnabled(true);
                profileBinding.codeInput.setText("");
                profileBinding.codeInput.setHint(getString(R.string.newPasswordText));
                break;
            // Back to plain login: clears the pin, resets both flags and restores the password
            // hint.
            case R.id.returnBtn:
                if (profileBinding.pinView != null)
                    if (profileBinding.pinView.getValue() != null && !profileBinding.pinView.getValue().isEmpty())
                        profileBinding.pinView.setValue("");
                profileBinding.setEnabled(false);
                profileBinding.setChecked(false);
                profileBinding.codeInput.setHint(getString(R.string.passwordText));
                break;
            // Opens the cropper for a fixed 5:5, that is 1:1, oval crop. Request code 53 is
            // matched in onActivityResult.
            case R.id.addImage:
                if (AppUtils.isNetworkAvailable(activity)) {
                    CropImage.ActivityBuilder cropBuilder = ToastUtils.newCropBuilder();
                    CropImageView.CropShape cropShape = CropImageView.CropShape.OVAL;
                    CropImageOptions options = cropBuilder.mOptions;
                    options.cropShape = cropShape;
                    options.autoZoomEnabled = true;
                    options.cropMenuCropButtonTitle = "تایید";
                    options.activityTitle = "انتخاب آواتار";
                    options.aspectRatioX = 5;
                    options.aspectRatioY = 5;
                    options.fixAspectRatio = true;
                    cropBuilder.start(activity, this, 53);
                } else {
                    ToastUtils.showToast(getString(R.string.forChangeAvatarGoOnline));
                }

                break;

            default:
                break;
        }
        profileBinding.executePendingBindings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (pagerAdapter != null) {
                ((MainActivity) activity).setFabMode(profileBinding.viewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 53) {
            CropImageView.CropResult result = ToastUtils.getCropResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = result.getUri();

                avatarChanged = true;
                new UploadFactorImageTask(uri, "avatar", AppUtils.getAvatarDirectory(), ".jpg", new FileCallback() {
                    @Override
                    public void onReceive(File file) {
                        if (file != null) {
                            Uri imageUri = Uri.fromFile(file);
                            profileBinding.avatarImage.setImageURI(imageUri);
                            avatarFile = file;
                            viewModel.setUserProfile(file);
                            if (userInfoFragment != null && userInfoFragment.isAdded()) {
                                String path = file.getPath();
                                UserModel_Save infoUser = userInfoFragment.user;
                                if (infoUser != null) {
                                    infoUser.setAvatar_path(path);
                                }
                            }
                        }
                    }
                }).execute();

            } else if (resultCode == 204) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (countdownHandler != null && countdownRunnable != null)
            countdownHandler.removeCallbacks(countdownRunnable);
    }

}
