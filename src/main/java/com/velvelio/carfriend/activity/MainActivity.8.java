package com.velvelio.carfriend.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import d.m.a.h_2;
import app.callbacks.DetailFragmentTask;
import app.addcar.VehiclePriceFragment;
import app.addcar.PriceDetailFragment;
import app.addcar.AddCarFragment;
import app.dynamic.content.GuideFragment;
import app.dynamic.content.VideoPlayerFragment;
import app.dynamic.content.FavoritesFragment;
import app.dynamic.content.DynamicFragment;
import app.dynamic.content.ShowImageFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.DynamicDetailFragment;
import app.factor.dialog.FactorEditFragment;
import app.factor.dialog.FactorsFragment;
import app.dortatro.ViolationInquiryFragment;
import app.dortatro.PaymentFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.calendar.TimelineFragment;
import app.ui.settings.SettingFragment;
import app.address.dialog.VendorMapFragment;
import app.address.dialog.VendorBottomSheet;
import app.reminder.ReminderFragment;
import app.reminder.AllReminderFragment;
import app.store.basket.BuyBasketFragment;
import app.store.basket.StoreFragment;
import app.store.basket.PaymentStatusFragment;
import app.profile.CertificateBagFragment;
import app.profile.ProfileFragment;
import app.profile.WalletFragment;
import app.databinding.MainBinding;
import app.util.AppUtils;
import app.util2.ToastUtils;
import app.prefs.PrefsHelper;
import app.common.StringUtils;
import app.files.AvatarFileTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen host: bottom navigation, a sliding-up panel, a side drawer (kyDrawer) and many
 * overlay fragments. Overlays live in public fields so static helpers such as hideAllFragments can
 * reach and close them.
 */
public class MainActivity extends DefaultActivity
        implements View.OnClickListener, DialogInterface.OnDismissListener,
        InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    /**
     * Placeholder only; setupDrawerAndHeader overwrites it with the panel anchor point.
     */
    public float dimAlpha = 0.6F;
    public KYReceiver kyReceiver;
    public MainBinding binding;
    public boolean isRefreshing = false;
    public MainViewModel viewModel;
    /**
     * Vehicle list read by selectVehicle; its index order matches the pages of vehiclePager.
     */
    public List<VehicleModel_Save> vehicles;
    public boolean isExpanded = false;
    public ViolationInquiryFragment historyFragment;
    public KhalafiHistoryFragment profileFragment;
    public PaymentFragment aboutFragment;


    public String importantAds;
    public List<DynamicModel_Save> messageModels;

    public DynamicFragment filterSheetFragment;
    public BuyBasketFragment secondaryFragment;
    public Dialog confirmDialog;
    public FavoritesFragment favPostsFragment;
    public VehicleModel_Save selectedVehicle;
    public String notifPageCatId;
    public SettingFragment settingsFragment;
    public VendorMapFragment vendorFragment;
    public VehiclePriceFragment carPriceFragment;
    public PaymentStatusFragment adsContainer;
    public String defaultTab;
    public ReminderFragment dialogFragment;

    public TimelineFragment historyFragment2;
    public ShowImageFragment detailFragment2;

    public StoreFragment basketFragment;
    public List<DynamicModel_Save> adModels;

    public AllReminderFragment mainFragment;


    public FactorEditFragment detailFragment3;


    public FactorsFragment carDetailFragment;


    public VendorBottomSheet vendorDialog;


    public VideoPlayerFragment detailFragment;


    public List<DynamicDetailModel_Save> messageDetails;
    public GuideFragment bottomSheetFragment;
    public DynamicGalleryFragment adsTab;
    public DynamicDetailFragment cartFragment;
    public WalletFragment loadingDialog;
    public DisplayMetrics displayMetrics;
    public AddCarFragment addVehicleFragment;
    public String categoryId;
    public CertificateBagFragment reportFragment;
    public ProfileFragment vehicleListFragment;
    public String notifPageType;
    public BottomNavigationView.OnNavigationItemReselectedListener reselectedListener;
    public BottomNavigationView.OnNavigationItemSelectedListener selectedListener;


    /**
     * Shows the basket badge, sizes the sliding panel and hooks up bottom navigation and the
     * drawer animations. It fills the header for a logged-in user or a guest, then requests the
     * version check. Needs binding and viewModel set beforehand.
     */
    public final void setupDrawerAndHeader() {

        if (PrefsHelper.isFirstActionAfterUpdate() && !PrefsHelper.prefs.getBoolean("migrateDatabasePopupDoing", false) && PrefsHelper.getLoginType().equals("logged_in")) {

        }


        // The badge is only updated for a positive count; zero leaves it as it is.
        if (PrefsHelper.getBasketCount() > 0)
            updateBadge(PrefsHelper.getBasketCount());

        // Metrics must be filled before the anchor point below is computed from heightPixels.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        binding.basketIcon.setImageResource(R.drawable.ic_shopping_basket_large);
        binding.addCarFab.setImageResource(R.drawable.ic_system_add_car_large);


        int screenHeight = displayMetrics.heightPixels;
        float searchBoxTotalHeight = AppUtils.dpToPixels(185);
        // Fraction of the screen left above a 185 dp search box. Example: 2000 px tall at 3x
        // density, 185 dp = 555 px, so (2000 - 555) / 2000 = 0.7225.
        float anchorPoint = ((float) screenHeight - searchBoxTotalHeight) / (float) screenHeight;
        // The dim level follows the same fraction, so it changes with screen height.
        dimAlpha = anchorPoint;
        binding.slidingLayout.setAnchorPoint(anchorPoint);
        // Home is selected before the listeners are attached, so this first selection does not
        // reach selectedListener.
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(selectedListener);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(reselectedListener);


        //region navDrawer

        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        // With a transparent scrim and no elevation, nothing darkens or shadows the content; the
        // slide callback below moves the content along with the drawer.
        binding.drawerLayout.setDrawerElevation(0f);


        DrawerLayout drawer = binding.drawerLayout;
        DrawerLayout.f_2 toggle = new DrawerLayout.f_2() {
            @Override
            public void a(View drawerView, float slideOffset) {
                // Only kyDrawer drives this effect; any other drawer is ignored here.
                if (drawerView.getId() == R.id.kyDrawer) {
                    // Content shifts by the visible part of the drawer. Example: 300 px wide at
                    // offset 0.5 gives 150 px.
                    float moveFactor = (drawerView.getWidth() * slideOffset);
                    binding.mainContent.setTranslationX(moveFactor);
                    // Arrow turns from 180° at offset 0 to 0° at offset 1; offset 0.5 gives 90°.
                    binding.drawerArrow.setRotation(180 * (1 - slideOffset));
                }
            }

            @Override
            public void b(View drawerView) {

                if (drawerView.getId() == R.id.kyDrawer) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // From 1 to 0, the pager moves from -30 dp back to 0. The overshoot
                            // interpolator carries it briefly past 0 before it settles.
                            ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float val = (Float) animation.getAnimatedValue();
                                    binding.vehiclePager.setTranslationX((-val * AppUtils.dpToPixels(30)));
                                }
                            });

                            // This return runs in 1200 ms; the opposite movement below runs in
                            // 1500 ms.
                            anim.setDuration(1200);
                            anim.setInterpolator(new OvershootInterpolator());
                            anim.start();
                        }
                    }, 10);
                }
            }

            @Override
            public void a(View drawerView) {
                if (drawerView.getId() == R.id.kyDrawer) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // From 0 to 1, the pager moves from 0 to -30 dp, passing it briefly
                            // because of the overshoot.
                            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float val = (Float) animation.getAnimatedValue();
                                    binding.vehiclePager.setTranslationX((-val * AppUtils.dpToPixels(30)));
                                }
                            });

                            anim.setDuration(1500);
                            anim.setInterpolator(new OvershootInterpolator());
                            anim.start();
                        }
                    }, 10);
                }
            }
        };


        // register the listener on the drawer's listener list
        if (drawer.x == null) {
            // Created on first use, so the add below never meets a null list.
            drawer.x = new ArrayList<>();
        }
        drawer.x.add(toggle);

        //endregion

        if (binding.addCarFab.isOrWillBeShown()) {
            // The add-car button starts hidden, and also when a show is still pending.
            binding.addCarFab.hide();
        }

        // The basket icon is tinted white in night mode and black otherwise, to contrast with the
        // theme.
        if (PrefsHelper.isNightModeState())
            StringUtils.setTint(this, R.color.white, binding.basketIcon);
        else
            StringUtils.setTint(this, R.color.black, binding.basketIcon);


        // getLoginType() must not return null here, since equals is called on it.
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            // The online marker only turns visible when a network is available at setup; nothing
            // here hides it again.
            if (AppUtils.isNetworkAvailable(this)) {
                binding.onlineStatusView.setVisibility(View.VISIBLE);
            }

            AvatarFileTask task = new AvatarFileTask(AppUtils.getAvatarDirectory(), "avatar", ".jpg", new FileCallback() {
                @Override
                public void onReceive(File file) {
                    // A null file falls back to the bundled man_avatar image.
                    if (file != null)
                        binding.avatarImage.setImageURI(Uri.fromFile(file));
                    else
                        binding.avatarImage.setImageResource(R.drawable.man_avatar);
                }
            });
            task.execute();

            binding.userNameText.setText(PrefsHelper.getUserFullName());
            binding.userPhoneText.setText(PrefsHelper.getUserPhone());

            binding.loggedInView.setVisibility(View.VISIBLE);
            binding.userSection.setVisibility(View.VISIBLE);
        } else {
            binding.accountSection.setVisibility(View.GONE);
            binding.userSection.setVisibility(View.GONE);
            binding.avatarImage.setImageResource(R.drawable.man_avatar);
            binding.guestView.setVisibility(View.VISIBLE);

        }


        viewModel.getVersionControl();

    }


    /**
     * Matches by uuid, not by reference. The loop does not stop at the first hit, so with
     * duplicate uuids the last match decides the pager page. A null list does nothing. Any
     * exception, such as a null vehicle or uuid, is caught and printed, and the pager stays put.
     */
    public void selectVehicle(VehicleModel_Save vehicle) {
        try {
            if (vehicles != null) {
                for (int i = 0; i < vehicles.size(); i++) {
                    if (vehicles.get(i).getUuid().equals(vehicle.getUuid())) {
                        // Set for every match, even one without an image.
                        isRefreshing = true;
                        // The chosen-vehicle prefs are written only when the stored entry has an
                        // image. Without one, only the pager moves.
                        if (vehicles.get(i).getVehicleImageSave() != null) {
                            // Id, uuid and title come from the argument; kilometer, image, VIN and
                            // digital code come from the list entry.
                            PrefsHelper.setChosenVehicleId(vehicle.getId());
                            PrefsHelper.setChosenVehicleUuid(vehicle.getUuid());
                            PrefsHelper.setChosenVehicleName(vehicle.getVehicleTitle());
                            // Null or empty kilometer is stored as 0. Non-numeric text makes
                            // Long.valueOf throw: the prefs above are already written, but the
                            // pager is not moved.
                            if (vehicles.get(i).getKilometer() != null && !vehicles.get(i).getKilometer().isEmpty())
                                PrefsHelper.setChosenVehicleKilometer(Long.valueOf(vehicles.get(i).getKilometer()));
                            else
                                PrefsHelper.setChosenVehicleKilometer(0L);

                            PrefsHelper.setChosenVehicleImage(vehicles.get(i).getVehicleImageSave());

                            // An empty or null VIN leaves the stored VIN unchanged; the digital
                            // code below follows the same rule.
                            if (vehicles.get(i).getVin() != null && !vehicles.get(i).getVin().isEmpty()) {
                                PrefsHelper.setChosenVehicleVin(vehicles.get(i).getVin());
                            }

                            if (vehicles.get(i).getDigital_code() != null && !vehicles.get(i).getDigital_code().isEmpty()) {
                                PrefsHelper.setChosenVehicleDigital(vehicles.get(i).getDigital_code());
                            }

                            // The profile image is only pushed to a fragment that is currently
                            // added.
                            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                                vehicleListFragment.setProfileImage(vehicles.get(i).getVehicleImageSave());
                            }

                        }


                        binding.vehiclePager.setCurrentItem(i);

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void handleOpenMapIntent(MainActivity context) {
        context.checkLocationEnabled("map");
        // The task is posted 150 ms after the location check is started, not run inline.
        new Handler().postDelayed(new DetailFragmentTask(context), 150);
    }

    public static void handleAddPostIntent(MainActivity context) {
        context.addPostIfLoggedIn();
    }

    public void showImage(String image, boolean isLocal, boolean useGlide) {

        // A new instance on every call; the field keeps the latest one so hideAllFragments can
        // close it.
        detailFragment2 = new ShowImageFragment();
        detailFragment2.imageUrl = image;
        detailFragment2.isLocal = isLocal;
        detailFragment2.useGlide = useGlide;

        h_2 fragmentManager = (h_2) c();
        d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
        fragmentTransaction.a(R.anim.scale_anim, R.anim.fast_fade_out);
        fragmentTransaction.a(R.id.mainFrame, detailFragment2);
        fragmentTransaction.b();
    }


    @Override
    public void onDeleteVehicle(VehicleModel_Save vehicle) {
        // Deletion needs a network; offline, a toast is shown and no dialog appears.
        if (AppUtils.isNetworkAvailable(this)) {
            confirmDialog = AppUtils.createTwoButtonDialog(this, getString(R.string.deleteVehicleDialogMessage), getString(R.string.noText), getString(R.string.yesText), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The vehicle is kept in selectedVehicle before the delete request goes out.
                    selectedVehicle = vehicle;
                    viewModel.deleteVehicle(vehicle.getId());
                    // Pager swiping is re-enabled as soon as deletion is confirmed.
                    binding.vehiclePager.setPagingEnabled(true);
                    confirmDialog.dismiss();

                }
            }, true);
            confirmDialog.show();
        } else {
            ToastUtils.showToast("\u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u062e\u0648\u062f\u0631\u0648 \u0628\u0627\u06cc\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f");
        }

    }


    /**
     * defaultTab must be non-null and is matched case-insensitively. "msg" and "ads" click their
     * tab only while its button is visible; otherwise nothing is clicked and there is no fall back
     * to home. Any other value clicks home.
     */
    public static void handleSelectBottomTabIntent(MainActivity activity) {
        if (activity.defaultTab.equalsIgnoreCase("msg")) {
            if (activity.binding.messagesTabButton.getVisibility() == View.VISIBLE)
                activity.binding.messagesTabButton.performClick();
        } else if (activity.defaultTab.equalsIgnoreCase("ads")) {
            if (activity.binding.adsTabButton.getVisibility() == View.VISIBLE)
                activity.binding.adsTabButton.performClick();
        } else {
            activity.binding.homeTabButton.performClick();
        }

    }


    public void dialPhone(String num) {
        String uri = StringUtils.concat("tel:", num);
        // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user,
        // so no call permission is needed.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse(uri));
        startActivity(i);
    }

    public static void toggleVehicleFromActivity(MainActivity activity, boolean state) {
        activity.toggleVehicleFragment(state);
    }

    public final void handleRemindIntent(Intent intent) {
        String ac = intent.getAction();
        // Intents with a null or different action are ignored.
        if (ac != null && ac.equals("openRemind")) {
            // A missing "id" extra becomes 10 and a missing "isCustom" becomes false.
            showReminderDialog(intent.getIntExtra("id", 10), intent.getStringExtra("title"), intent.getBooleanExtra("isCustom", false), false);
        }
    }

    // Closes every visible overlay fragment and collapses the sliding panel.
    public static void hideAllFragments(MainActivity activity) {

        // Each overlay is closed only if its field is set and the fragment is visible. Fields are
        // not cleared afterwards, so later calls rely on isVisible alone.
        Fragment detailFragment2 = activity.detailFragment2;
        if (detailFragment2 != null && detailFragment2.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            fragmentTransaction.b(activity.detailFragment2);
            fragmentTransaction.b();
        }

        ReminderFragment dialogFragment = activity.dialogFragment;
        if (dialogFragment != null && dialogFragment.isVisible()) {
            // The dialog-style overlays use dismissAllowingStateLoss, so closing still works after
            // the activity state has been saved.
            activity.dialogFragment.dismissAllowingStateLoss();
        }

        BuyBasketFragment secondaryFragment = activity.secondaryFragment;
        if (secondaryFragment != null && secondaryFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.secondaryFragment);
            fragmentTransaction.b();

            // The badge is refreshed when the basket overlay closes, but only for a positive
            // count.
            if (PrefsHelper.getBasketCount() > 0)
                activity.updateBadge(PrefsHelper.getBasketCount());
        }

        PaymentStatusFragment adsContainer = activity.adsContainer;
        if (adsContainer != null && adsContainer.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.adsContainer);
            fragmentTransaction.b();
        }

        WalletFragment loadingDialog = activity.loadingDialog;
        if (loadingDialog != null && loadingDialog.isVisible()) {
            activity.loadingDialog.dismissAllowingStateLoss();
        }


        AllReminderFragment mainFragment = activity.mainFragment;
        if (mainFragment != null && mainFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.mainFragment);
            fragmentTransaction.b();
        }

        FactorEditFragment detailFragment3 = activity.detailFragment3;
        if (detailFragment3 != null && detailFragment3.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.detailFragment3);
            fragmentTransaction.b();
        }

        TimelineFragment historyFragment2 = activity.historyFragment2;
        if (historyFragment2 != null && historyFragment2.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.historyFragment2);
            fragmentTransaction.b();
        }

        StoreFragment basketFragment = activity.basketFragment;
        if (basketFragment != null && basketFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.basketFragment);
            fragmentTransaction.b();
        }

        GuideFragment bottomSheetFragment = activity.bottomSheetFragment;
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.bottomSheetFragment);
            fragmentTransaction.b();
        }

        FactorsFragment carDetailFragment = activity.carDetailFragment;
        if (carDetailFragment != null && carDetailFragment.isVisible()) {
            // This fragment may handle back itself; it is removed only when handleBack() returns
            // false.
            if (!activity.carDetailFragment.handleBack()) {
                h_2 fragmentManager = (h_2) activity.c();
                d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
                fragmentTransaction.b(activity.carDetailFragment);
                fragmentTransaction.b();
            }
        }


        DynamicDetailFragment cartFragment = activity.cartFragment;
        if (cartFragment != null && cartFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.cartFragment);
            fragmentTransaction.b();
        }

        DynamicGalleryFragment adsTab = activity.adsTab;
        if (adsTab != null && adsTab.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.adsTab);
            fragmentTransaction.b();
        }

        VendorBottomSheet vendorDialog = activity.vendorDialog;
        if (vendorDialog != null && vendorDialog.isVisible()) {
            activity.vendorDialog.dismissAllowingStateLoss();
        }


        VideoPlayerFragment detailFragment = activity.detailFragment;
        if (detailFragment != null && detailFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.detailFragment);
            fragmentTransaction.b();
        }

        AddCarFragment addVehicleFragment = activity.addVehicleFragment;
        if (addVehicleFragment != null && addVehicleFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.addVehicleFragment);
            fragmentTransaction.b();
        }

        VehiclePriceFragment carPriceFragment = activity.carPriceFragment;
        if (carPriceFragment != null && carPriceFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.carPriceFragment);
            fragmentTransaction.b();
        }

        SettingFragment settingsFragment = activity.settingsFragment;
        if (settingsFragment != null && settingsFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.settingsFragment);
            fragmentTransaction.b();
        }

        CertificateBagFragment reportFragment = activity.reportFragment;
        if (reportFragment != null && reportFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.reportFragment);
            fragmentTransaction.b();
        }

        DynamicFragment filterSheetFragment = activity.filterSheetFragment;
        if (filterSheetFragment != null && filterSheetFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.filterSheetFragment);
            fragmentTransaction.b();
        }

        FavoritesFragment favPostsFragment = activity.favPostsFragment;
        if (favPostsFragment != null && favPostsFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.favPostsFragment);
            fragmentTransaction.b();
        }


        VendorMapFragment vendorFragment = activity.vendorFragment;
        if (vendorFragment != null && vendorFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.vendorFragment);
            fragmentTransaction.b();
        }

        // The panel collapses after most overlays are closed and before the last three are
        // checked.
        if (activity.binding.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        ViolationInquiryFragment historyFragment = activity.historyFragment;
        if (historyFragment != null && historyFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.historyFragment);
            fragmentTransaction.b();
        }

        KhalafiHistoryFragment profileFragment = activity.profileFragment;
        if (profileFragment != null && profileFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.profileFragment);
            fragmentTransaction.b();
        }

        PaymentFragment aboutFragment = activity.aboutFragment;
        if (aboutFragment != null && aboutFragment.isVisible()) {
            h_2 fragmentManager = (h_2) activity.c();
            d.m.a.a fragmentTransaction = new d.m.a.a(fragmentManager);
            fragmentTransaction.b(activity.aboutFragment);
            fragmentTransaction.b();
        }

    }

}
