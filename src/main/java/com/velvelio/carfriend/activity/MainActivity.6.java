package com.velvelio.carfriend.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;
import app.adapter.DetailAdapter;
import app.adapter.DynamicAdapter;
import app.adapter.VehicleAdapter;
import app.callbacks.DetailFragmentTask;
import app.callbacks.FuelPriceSaveCallback;
import app.callbacks.KilometerCallback;
import app.databinding.MainBinding;
import app.prefs.PrefsHelper;
import pushnotif.PushNotifDialog;
import app.addcar.KilometerDialog;
import app.addcar.PriceDetailFragment;
import app.addcar.VehiclePriceFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.FavoritesFragment;
import app.factor.dialog.FuelDialogFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.dortatro.PaymentFragment;
import app.profile.WalletFragment;
import app.reminder.AllReminderFragment;
import app.ui.settings.SettingFragment;
import app.store.basket.PaymentStatusFragment;
import app.store.basket.StoreFragment;
import app.util2.ToastUtils;
import helper.StringUtils;
import java.util.List;

/**
 * This is the main screen. One click listener serves both drawers, the bottom navigation, the
 * vehicle pager and the card tabs, dispatching on the clicked view's id.
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    // Action
    public String  menuFragTag;
    /**
     * This defaults to true, so the tool button adds a vehicle until the flag is changed.
     */
    public boolean addCarMode = true;
    // Receiver
    public KYReceiver kyReceiver;
    // Binding
    public MainBinding        binding;
    // List
    public List<VehicleModel_Save> vehicles;
    public List<ReminderModel_Save> reminders;
    public List<DynamicDetailModel_Save> messageDetails, adDetails;
    public List<DynamicModel_Save> messageModels, adModels;
    // Dialog
    public Dialog              dialog, logoutDialog;
    public KilometerDialog     kilometerDialog;
    public FuelDialogFragment fuelDialog;
    public WalletFragment loadingDialog;
    // Fragment
    public FavoritesFragment        favPostsFragment;
    public PaymentFragment          aboutFragment;
    public AllReminderFragment      mainFragment;
    public SettingFragment          settingFragment;
    public VehiclePriceFragment     carPriceFragment;
    public StoreFragment            basketFragment;
    public DynamicGalleryFragment   adsTab;
    public KhalafiHistoryFragment   profileFragment;
    public PaymentStatusFragment    adsContainer;
    /**
     * These must be non-null before the message or ads tab is tapped, since the click handler
     * calls isEmpty on them.
     */
    public String                   importantMessage, importantAds;
    // Other
    public boolean isRefreshing = false;
    public float             dimAlpha     = 0.6f;
    public boolean        isExpanded     = false;
    public DisplayMetrics displayMetrics;
    public VehicleModel_Save selectedVehicle;

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no effect. Start-drawer items close startGravity
        // and end-drawer items close endGravity before acting.
        switch (view.getId()) {
            case R.id.menuBtn:
                binding.drawer.openDrawer(binding.startGravity);
                break;
            case R.id.drawerArrow:
                binding.drawer.openDrawer(binding.endGravity);
                break;
            case R.id.walletBtn:
                // Only the exact value "logged_in" counts as logged in. Any other login type gets
                // the toast and the login and permission flow.
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    binding.drawer.closeDrawer(binding.startGravity);
                    loadingDialog = new WalletFragment();
                    // The wallet dialog is shown frameless over a transparent theme under the tag
                    // "walletFrag".
                    loadingDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialog);
                    loadingDialog.show(getSupportFragmentManager(), "walletFrag");
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.doLoginIfYouWantSeeWallet));
                    checkLoginAndPermission();
                }
                break;
            
            case R.id.enterBtn:
                binding.drawer.closeDrawer(binding.startGravity);
                binding.bottomNav.setSelectedItemId(R.id.navigation_profile);
                break;
            case R.id.exitFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                // Both listeners dismiss whatever logoutDialog holds when they are clicked. The
                // field must still point at this dialog while it is showing. On confirm,
                // logout(false) runs before the dismiss.
                logoutDialog = d.u.u.a(MainActivity.this, getString(R.string.logoutFromAppMessage), getString(R.string.yesText), getString(R.string.noText), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout(false);
                        logoutDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logoutDialog.dismiss();
                    }
                }, true);
                logoutDialog.show();
                break;
            
            case R.id.shareAppFrame:
                // The shared text joins a fixed prefix, the app name and the link from ToastUtils,
                // and is offered through the system chooser as plain text.
                String shareText = "دانلود رایگان " + getString(com.karumi.dexter.R.string.app_name) + ":\n" + ToastUtils
                                           .getAppLink();
                ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(MainActivity.this);
                builder.setText(shareText).setType("text/plain").setChooserTitle("به اشتراک گذاری از طریق:").startChooser();
                break;
            case R.id.guideFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("راهنما", true, getString(R.string.guideUUID), false);
                break;
            case R.id.mapFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                checkLocationEnabled("map");
                // The task is posted whatever checkLocationEnabled returns. Unlike
                // carPositionFrame, the map case does not gate on that result.
                new Handler().postDelayed(new DetailFragmentTask(MainActivity.this), 150);
                break;
            case R.id.factorFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                // The login and vehicle checks run when the runnable fires, 150 ms after the
                // drawer starts closing, so they see preferences as they are at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PrefsHelper.getLoginType().equals("logged_in")) {
                            // A chosen vehicle id of -1 is treated as no vehicle selected. The
                            // user gets a toast and the login and permission flow instead of the
                            // factor screen.
                            if (!PrefsHelper.getChosenVehicleId().equals(-1)) {
                                MainActivity.showFactorFragment(MainActivity.this);
                            } else {
                                ToastUtils.showToast(getResources().getString(R.string.insertVehicleIfYouWantAddFactor));
                                checkLoginAndPermission();
                            }
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.doLoginIfYouWantAddFactor));
                            checkLoginAndPermission();
                        }
                    }
                }, 150);
                break;
            case R.id.vehiclePriceFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                // This is the same VehiclePriceFragment swap as buyCarFrame, but it is delayed 300
                // ms and the end drawer is closed first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carPriceFragment = new VehiclePriceFragment();
                        FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                        FragmentTransaction fragTransaction = fragManager.beginTransaction();
                        fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                        // setCustomAnimations only affects operations added after it in the same
                        // transaction, so it has to come before replace. Every screen opened here
                        // replaces the content of mainFrame rather than stacking on it.
                        fragTransaction.replace(R.id.mainFrame, carPriceFragment);
                        fragTransaction.commit();
                    }
                }, 300);
                break;
            case R.id.buyCarFrame:
                // This swap happens at once and closes no drawer, unlike vehiclePriceFrame.
                carPriceFragment = new VehiclePriceFragment();
                FragmentManager fragManager3 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction3 = fragManager3.beginTransaction();
                fragTransaction3.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction3.replace(R.id.mainFrame, carPriceFragment);
                fragTransaction3.commit();
                break;
            case R.id.newsFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("اخبار", true, getString(R.string.newsUUID), false);
                break;
            case R.id.channelFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("کانال ها", true, getString(R.string.channelsUUID), false);
                break;
            case R.id.vendorFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("همکاران", true, getString(R.string.vendorUUID), false);
                break;
            case R.id.studyFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("آموزش", true, getString(R.string.educationUUID), false);
                break;
            case R.id.aboutKyFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                openVehicleFragment("درباره ما", true, getString(R.string.aboutUsUUID), false);
                break;
            case R.id.kyIntroFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                openVehicleFragment("معرفی خودرویار", true, getString(R.string.kyIntroUUID), false);
                break;
            case R.id.adminFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                openVehicleFragment("مدیران", true, getString(R.string.adminUUID), false);
                break;
            case R.id.certificateBagBtn:
                binding.drawer.closeDrawer(binding.startGravity);
                showCertificateBag(false);
                break;
            case R.id.certificateVehicleBagFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                showCertificateBag(true);
                break;
            case R.id.rateAppFrame:
                // The market: scheme only resolves when a store app is installed. Otherwise
                // startActivity throws ActivityNotFoundException and the web details page for the
                // same package is opened.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                storeIntent.addFlags(
                                            Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(storeIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.settingFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                settingFragment = new SettingFragment();
                // The fragment holds the same list reference the activity has now. If vehicles is
                // reassigned later, the fragment keeps the earlier list.
                settingFragment.vehicles = vehicles;
                FragmentManager fragManager2 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction2 = fragManager2.beginTransaction();
                fragTransaction2.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction2.replace(R.id.mainFrame, settingFragment);
                fragTransaction2.commit();
                break;
            case R.id.carPositionFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    // Pinning the car position needs a logged-in user, at least one vehicle, and
                    // checkLocationEnabled returning true. If location is not enabled, the tap
                    // does nothing further here.
                    if (vehicles != null && vehicles.size() > 0) {
                        if (checkLocationEnabled("carPosition")) {
                            showCarPosition();
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantToToPinVehicle));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.doLoginIfYouWantToPinVehicle));
                }
                break;
            case R.id.carPriceBtn:
                // A missing "pricingEnable" preference counts as false, so pricing stays off until
                // the flag is stored as true. pricingFrame calls openCarPricing without this
                // check.
                if (Boolean.valueOf(PrefsHelper.prefs.getBoolean("pricingEnable", false))) {
                    openCarPricing();
                } else {
                    ToastUtils.showToast("این سرویس به زودی با طراحی جدید ارائه می گردد");
                }
                break;
            
            case R.id.notifFrame:
                binding.drawer.closeDrawer(binding.endGravity);
                DialogFragment notifFrag = new PushNotifDialog();
                notifFrag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                notifFrag.show(getSupportFragmentManager(), "pushDialog");
                break;
            case R.id.addKilometerFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    
                    if (vehicles != null && vehicles.size() > 0) {
                        // This local shadows the selectedVehicle field, so the field stays
                        // unchanged. Only a non-empty list is checked here, so the pager's current
                        // item must also be a valid index into vehicles.
                        VehicleModel_Save selectedVehicle = vehicles.get(binding.vehiclePager.getCurrentItem());
                        KilometerCallback kilometerCallback = new KilometerCallback(this);
                        kilometerDialog = new KilometerDialog();
                        kilometerDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                        // The callback and vehicle are set on the dialog before show, so they are
                        // in place when the dialog is created.
                        kilometerDialog.callback = kilometerCallback;
                        kilometerDialog.selectedVehicle = selectedVehicle;
                        kilometerDialog.show(getSupportFragmentManager(), "kilometerDialog");
                    } else {
                        ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantAddKilometer));
                    }
                    
                } else {
                    ToastUtils.showToast(getString(R.string.doLoginIfYouWantToAddKilometer));
                }
                
                break;
            case R.id.addFuelFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    if (vehicles != null && vehicles.size() > 0) {
                        // The fuel dialog only needs the list to be non-empty. Unlike the
                        // kilometer dialog, it is given no selected vehicle.
                        FuelPriceSaveCallback fuelPriceSaveCallback = new FuelPriceSaveCallback(this);
                        fuelDialog = new FuelDialogFragment();
                        fuelDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                        fuelDialog.callback = fuelPriceSaveCallback;
                        fuelDialog.show(getSupportFragmentManager(), "fuelDialog");
                    } else {
                        ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantAddFuel));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.doLoginIfYouWantToAddFuel));
                }
                break;
            case R.id.allReminderFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    if (!PrefsHelper.getChosenVehicleId().equals(-1)) {
                        openMainFragment();
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.insertVehicleIfYouWantAddReminder));
                        checkLoginAndPermission();
                    }
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.doLoginIfYouWantAddReminder));
                    checkLoginAndPermission();
                }
                break;
            case R.id.pricingFrame:
                openCarPricing();
                break;
            case R.id.favFrame:
                binding.drawer.closeDrawer(binding.startGravity);
                favPostsFragment = new FavoritesFragment();
                FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction.replace(R.id.mainFrame, favPostsFragment);
                fragTransaction.commit();
                break;
            case R.id.buyFab:
                if (d.u.u.c(this)) {
                    animateButtons(true);
                    showHomeFragment();
                } else {
                    ToastUtils.showToast("برای انجام عملیات باید به اینترنت متصل شوید");
                }
                break;
            case R.id.addToShopBtn:
                addPostIfLoggedIn();
                break;
            case R.id.toolFab:
                if (d.u.u.c(this)) {
                    // addCarMode starts true, so the tool button opens the vehicle form. When the
                    // flag is false, it opens the address dialog with the same "add" action.
                    if (addCarMode) {
                        showVehicleFragment("add", null);
                    } else {
                        showAddressDialog("add", null);
                    }
                } else {
                    ToastUtils.showToast("برای انجام عملیات باید به اینترنت متصل شوید");
                }
                break;
            case R.id.firstAddVehicleBtn:
                // A logged-out user is sent to the profile tab by selecting its bottom-navigation
                // item instead of opening the vehicle form.
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    showVehicleFragment("add", null);
                } else {
                    ToastUtils.showToast("برای ایجاد خودروی جدید لاگین کنید");
                    binding.bottomNav.setSelectedItemId(R.id.navigation_profile);
                }
                break;
            case R.id.mainCardBtn:
                // The three tabs (main card, messages, ads) share one recyclerView and
                // pageIndicator. Each tab shows its own layout, hides the other two, tints its tab
                // thumbColor and tints the others by night mode.
                binding.pageIndicator.setVisibility(View.GONE);
                StringUtils.tintView(this, R.color.thumbColor, binding.mainTabView);
                binding.mainTabView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                binding.buttonsLayout.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.GONE);
                binding.adsLayout.setVisibility(View.GONE);
                if (PrefsHelper.isNightModeState()) {
                    StringUtils.tintView(this, R.color.darkTextColor, binding.messageTabView);
                    StringUtils.tintView(this, R.color.darkTextColor, binding.adsTabView);
                } else {
                    StringUtils.tintView(this, R.color.lightTextColor, binding.messageTabView);
                    StringUtils.tintView(this, R.color.lightTextColor, binding.adsTabView);
                }
                // Checking size > currentItem keeps vehicles.get in bounds. With 2 vehicles and
                // the pager on item 2, the adapter is cleared instead of reading past the end.
                if (vehicles != null && vehicles.size() > binding.vehiclePager.getCurrentItem()) {
                    final VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles.get(binding.vehiclePager.getCurrentItem()), reminders);
                    // reverseLayout is true, so adapter position 0 is laid out at the end of the
                    // row. The indicator arithmetic in the listeners depends on this.
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                    binding.recyclerView.setLayoutManager(layoutManager);
                    binding.recyclerView.setAdapter(vehicleAdapter);
                    if (reminders != null && reminders.size() > 0) {
                        // A PagerSnapHelper cannot attach while the RecyclerView already has an
                        // OnFlingListener; attachToRecyclerView throws IllegalStateException then.
                        // Clearing it first lets the snap helper left by an earlier tab be
                        // replaced. Clearing the scroll listeners drops the indicator listener of
                        // the previous tab, which would otherwise keep writing stale positions.
                        binding.recyclerView.setOnFlingListener(null);
                        binding.recyclerView.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.recyclerView);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        // The vehicle card always shows a two-dot indicator and starts on dot 1.
                        // By the flip below, position 0 gives (0 + 1) % 2 = 1 and position 1 gives
                        // 0.
                        binding.pageIndicator.setCount(2);
                        binding.pageIndicator.setSelection(1);
                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    // findSnapView returns null when the layout manager has no
                                    // child views, so position 0 is assumed then.
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    // Two pages laid out in reverse: flip the index for the indicator
                                    binding.pageIndicator.setSelection((pos + 1) % 2);
                                }
                            }
                        });
                    } else {
                        binding.recyclerView.clearOnScrollListeners();
                    }
                } else {
                    // With no vehicle at the current pager index, the list is emptied and its
                    // scroll listeners removed.
                    binding.recyclerView.setAdapter(null);
                    binding.recyclerView.clearOnScrollListeners();
                }
                
                break;
            case R.id.importantMsgBtn:
                // importantMessage must be non-null here. When it is empty, the tap changes
                // nothing and the current tab stays as it was.
                if (!importantMessage.isEmpty()) {
                    binding.buttonsLayout.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.VISIBLE);
                    binding.adsLayout.setVisibility(View.GONE);
                    StringUtils.tintView(this, R.color.thumbColor, binding.messageTabView);
                    binding.messageTabView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                    if (PrefsHelper.isNightModeState()) {
                        StringUtils.tintView(this, R.color.darkTextColor, binding.mainTabView);
                        StringUtils.tintView(this, R.color.darkTextColor, binding.adsTabView);
                    } else {
                        StringUtils.tintView(this, R.color.lightTextColor, binding.mainTabView);
                        StringUtils.tintView(this, R.color.lightTextColor, binding.adsTabView);
                    }
                    // The message models take precedence. messageDetails is shown only when
                    // messageModels is null or empty.
                    if (messageModels != null && messageModels.size() > 0) {
                
                
                        DynamicAdapter dynamicAdapter = new DynamicAdapter(messageModels);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(dynamicAdapter);
                        // The fling listener is cleared before a new PagerSnapHelper attaches,
                        // because a RecyclerView that already has one makes attachToRecyclerView
                        // throw. The earlier tab's scroll listeners are removed so only this tab
                        // drives the indicator.
                        binding.recyclerView.setOnFlingListener(null);
                        binding.recyclerView.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.recyclerView);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(messageModels.size());
                        // The layout is reversed, so adapter position 0 matches the last indicator
                        // dot. With 4 messages the initial selection is 3, and a snap to position
                        // 3 selects dot 0.
                        binding.pageIndicator.setSelection(messageModels.size() - 1);
                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    // The list is laid out in reverse, so the indicator counts from the end
                                    binding.pageIndicator.setSelection(messageModels.size() - 1 - pos);
                                }
                            }
                        });
                        // Auto-slide starts only after the snap helper and the indicator listener
                        // are in place.
                        startAutoSlide(snapHelper, layoutManager);
                    } else if (messageDetails != null && messageDetails.size() > 0) {
                        DetailAdapter detailAdapter = new DetailAdapter(messageDetails);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(detailAdapter);
                        binding.recyclerView.setOnFlingListener(null);
                        binding.recyclerView.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.recyclerView);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(messageDetails.size());
                        binding.pageIndicator.setSelection(messageDetails.size() - 1);
                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    // The listener reads messageDetails when scrolling stops, not
                                    // when it was added. If the field is given a list of another
                                    // size, the indicator follows the new size.
                                    binding.pageIndicator.setSelection(messageDetails.size() - 1 - pos);
                                }
                            }
                        });
                        startAutoSlide(snapHelper, layoutManager);
                    } else {
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.clearOnScrollListeners();
                    }
                }
                break;
            case R.id.importantAdsBtn:
                // importantAds must be non-null here. When it is empty, the tap leaves the current
                // tab unchanged.
                if (!importantAds.isEmpty()) {
                    binding.buttonsLayout.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.GONE);
                    binding.adsLayout.setVisibility(View.VISIBLE);
                    StringUtils.tintView(this, R.color.thumbColor, binding.adsTabView);
                    binding.adsTabView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                    if (PrefsHelper.isNightModeState()) {
                        StringUtils.tintView(this, R.color.darkTextColor, binding.mainTabView);
                        StringUtils.tintView(this, R.color.darkTextColor, binding.messageTabView);
                    } else {
                        StringUtils.tintView(this, R.color.lightTextColor, binding.mainTabView);
                        StringUtils.tintView(this, R.color.lightTextColor, binding.messageTabView);
                    }
                    // The ad models take precedence. adDetails is shown only when adModels is null
                    // or empty.
                    if (adModels != null && adModels.size() > 0) {
            
            
                        DynamicAdapter dynamicAdapter = new DynamicAdapter(adModels);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(dynamicAdapter);
                        binding.recyclerView.setOnFlingListener(null);
                        binding.recyclerView.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.recyclerView);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(adModels.size());
                        // This has the same reversed mapping as messages. With 3 ads the first dot
                        // selected is 2.
                        binding.pageIndicator.setSelection(adModels.size() - 1);
                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    binding.pageIndicator.setSelection(adModels.size() - 1 - pos);
                                }
                            }
                        });
                        startAutoSlide(snapHelper, layoutManager);
                    } else if (adDetails != null && adDetails.size() > 0) {
                        DetailAdapter detailAdapter = new DetailAdapter(adDetails);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(detailAdapter);
                        binding.recyclerView.setOnFlingListener(null);
                        binding.recyclerView.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.recyclerView);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(adDetails.size());
                        binding.pageIndicator.setSelection(adDetails.size() - 1);
                        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    binding.pageIndicator.setSelection(adDetails.size() - 1 - pos);
                                }
                            }
                        });
                        startAutoSlide(snapHelper, layoutManager);
                    } else {
                        binding.recyclerView.setAdapter(null);
                        binding.recyclerView.clearOnScrollListeners();
                    }
                }
                break;
            
            case R.id.maintenanceBtn:
                // This is the only openVehicleFragment call here that passes true as the last
                // argument.
                openVehicleFragment("سرویس نگهداری", true, getString(R.string.maintenanceUUID), true);
                break;
            case R.id.payBtn:
                aboutFragment = new PaymentFragment();
                // imageLoaded is set before commit so the fragment already has it when it is
                // created.
                aboutFragment.imageLoaded = true;
                FragmentManager fragManager1 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction1 = fragManager1.beginTransaction();
                fragTransaction1.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction1.replace(R.id.mainFrame, aboutFragment);
                fragTransaction1.commit();
                break;
            case R.id.khalafiFragFrame:
                // khalafiFragFrame and khalafiBtn both open the same screen; khalafiFrame goes to
                // the violation fragment instead.
                openKhalafi();
                break;
            case R.id.khalafiFrame:
                showViolationFragment();
                break;
            case R.id.khalafiBtn:
                openKhalafi();
                break;
            case R.id.lastVioBtn:
                // The handler delivers the stored violations to the callback. The history screen
                // opens only when at least one violation exists, and it receives that same list.
                new ViolationDatabaseHandler.getLastViolations(new ViolationsCallback() {
                    @Override
                    public void onReceive(List<VioInquiryItem> violations) {
                        if (violations != null && violations.size() > 0) {
                            profileFragment = new KhalafiHistoryFragment();
                            profileFragment.showLoading = true;
                            profileFragment.violations = violations;
                            FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                            FragmentTransaction fragTransaction = fragManager.beginTransaction();
                            fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                            fragTransaction.replace(R.id.mainFrame, profileFragment);
                            // commit throws IllegalStateException if it runs after the activity
                            // has saved its state, so this callback must arrive while the activity
                            // can still commit.
                            fragTransaction.commit();
                        } else {
                            ToastUtils.showToast("هنوز خلافی برای این خودرو استعلام گرفته نشده است");
                        }
                    }
                }).execute();
                break;
        }
    }
}
