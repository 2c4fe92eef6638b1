package com.velvelio.carfriend.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;
import app.common.view.helper.StringUtils;
import app.callbacks.CategoriesLoader;
import app.callbacks.MainVehicleListCallback;
import app.prefs.PrefsHelper;
import app.databinding.MainBinding;
import app.addcar.KilometerDialog;
import app.addcar.PriceDetailFragment;
import app.address.dialog.AddressLoadTask;
import app.address.dialog.CarPositionDialog;
import app.address.dialog.VendorBottomSheet;
import app.core.base.ui.minusscore.ViolationInquiryFragment;
import app.profile.ProfileFragment;
import app.ui.settings.SettingFragment;
import app.store.basket.BuyBasketFragment;
import app.store.basket.StoreFragment;
import app.util2.ToastUtils;
import java.io.Serializable;
import java.util.List;

/**
 * Main dashboard screen.
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener,
        InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    public ProfileFragment vehicleListFragment;
    public BuyBasketFragment secondaryFragment;
    public StoreFragment basketFragment;
    public ViolationInquiryFragment historyFragment;
    public CarPositionDialog carPosDialog;
    public VendorBottomSheet vendorDialog;
    public KilometerDialog kilometerDialog;
    public SettingFragment settingFragment;

    public List<DynamicModel_Save> categories;
    public String categoryTitle;
    public String categoryId;
    public String notifPageCatId;
    public KYReceiver kyReceiver;

    public MainViewModel viewModel;

    public List<VehicleModel_Save> pendingVehicles;
    public List<VehicleModel_Save> vehicles; // Vehicle هایی که دریافت شده اند

    public MainBinding binding39;
    public Dialog loadingDialog2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every step below runs inside one try block, so an exception in any step skips all later
        // ones; for example, a non-numeric catId in handleIntentCategory also skips the reminder
        // migration, handleIntent and the topic subscriptions.
        super.onCreate(savedInstanceState);

        try {

            // binding39 is set first because every later step reads it.
            binding39 = (MainBinding) binding;
            binding39.setExpanded(true);
            binding39.setLifecycleOwner(this);

            if (PrefsHelper.isNightModeState()) {
                binding39.shadowView.setBackgroundResource(R.drawable.top_shodow_dark);
            } else {
                binding39.shadowView.setBackgroundResource(R.drawable.top_shodow);
            }

            setupToolbar();
            setupClickListeners();
            observeLiveData();

            if (PrefsHelper.getLoginType().equals("logged_in")) {
                // Vehicles load asynchronously. Until MainVehicleListCallback runs, vehicles stays
                // null, and methods that index it by the pager position will fail if called in
                // that window.
                new VehicleDatabaseHandler.getVehicles(new MainVehicleListCallback(this)).execute();
            } else {
                binding39.setExpanded(false);
                binding39.updateViews();
            }

            // Categories are loaded 2000 ms after start rather than right away.
            new Handler().postDelayed(new CategoriesLoader(this), 2000);

            // reload the vehicles whenever their kilometer is updated
            kyReceiver = new KYReceiver();
            final IntentFilter kmUpdate = new IntentFilter();
            kmUpdate.addAction("km_update");
            // The receiver is registered before the intent is handled, so a later exception still
            // leaves it set for onDestroy to unregister.
            registerReceiver(kyReceiver, kmUpdate);

            handleIntentCategory();

            // one-time migration of the stored reminders
            if (PrefsHelper.prefs.getBoolean("firstMigrateReminder", true)) {
                new ReminderDatabaseHandler.migrateAllReminderAction().execute();
                // The flag is cleared as soon as the task is started, not when it finishes. The
                // migration runs at most once, even if the task fails.
                PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply();
            }

            handleIntent(getIntent());

            subscribeToTopics();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a launch intent by catType: "1" opens the vehicle fragment, "2" a post, "3" a
     * product, "4" a store category. A null or empty catId, a null catType or any other value does
     * nothing. onNewIntent does not call this, so these extras only take effect at creation.
     */
    public final void handleIntentCategory() {
        String catId = getIntent().getStringExtra("catId");
        String title = getIntent().getStringExtra("title");
        if (catId != null && !catId.isEmpty()) {
            String catType = getIntent().getStringExtra("catType");

            if (catType != null) {
                if (catType.equals("1")) {
                    openVehicleFragment(title, true, catId, false);
                } else if (catType.equals("2")) {
                    openSinglePost(catId);
                } else if (catType.equals("3")) {
                    openSingleProduct(catId);
                } else if (catType.equals("4")) {
                    viewModel.getStoreCategories();
                    // The id and title are kept in fields because the store categories arrive
                    // later through the view model.
                    categoryId = catId;
                    categoryTitle = title;
                    loadingDialog2 = d.u.u.a(this, getString(R.string.loading_dialog));
                    loadingDialog2.show();
                }
            }
        }

    }

    /**
     * onCreate can throw before the receiver is registered, so kyReceiver may still be null here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (kyReceiver != null) {
            unregisterReceiver(kyReceiver);
        }
    }

    @Override
    public void onInternetUnavailable() {
        ToastUtils.showToast("ارتباط با اینترنت قطع شده است");
    }

    /**
     * An inner class, so it can write vehicles and binding39 on the activity. It only receives
     * "km_update", the sole action in its filter.
     */
    public class KYReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context _context, Intent _intent) {
            if (_intent.getAction().equals("km_update")) {
                new VehicleDatabaseHandler.getVehicles(new VehicleListCallback() {
                    @Override
                    public void onReceive(List<VehicleModel_Save> vehicleList) {

                        // An empty or null list collapses the header. vehicles keeps its previous
                        // value in that case.
                        if (vehicleList != null && vehicleList.size() > 0) {
                            vehicles = vehicleList;
                            setupVehiclePager();
                        } else {
                            binding39.setExpanded(false);
                            binding39.updateViews();
                        }
                    }
                }).execute();
            }
        }
    }

    public void showHomeFragment() {
        if (secondaryFragment != null && secondaryFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(secondaryFragment).commit();
        }
        secondaryFragment = new BuyBasketFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                .replace(R.id.mainFrame, secondaryFragment).commit();

        if (binding39.fabButton.isOrWillBeShown())
            binding39.fabButton.hide();

        if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                    .hide(vehicleListFragment).commit();
        }
    }

    /**
     * Precondition: vehicles is non-null and has an entry at the pager's current index.
     */
    public final void openCarPositionDialog() {

        int currentItem = binding39.vehiclePager.getCurrentItem();
        VehicleModel_Save vehicle = vehicles.get(currentItem);

        AddressCallback addressCallback = new AddressCallback() {
            @Override
            public void onReceive(AddressModel_Save address) {
                if (address != null) {

                    // An address id of 0 means "unpin". Only the flag is cleared; the stored pin
                    // latitude, longitude and text stay on the vehicle.
                    if (address.getId() != null && address.getId() == 0) {
                        // Here we should remove pined Address
                        int currentItem = binding39.vehiclePager.getCurrentItem();
                        vehicles.get(currentItem).setPined(false);

                        if (PrefsHelper.isNightModeState())
                            StringUtils.setTextColor(MainActivity.this, R.color.darkTextColor, binding39.pinIcon);
                        else
                            StringUtils.setTextColor(MainActivity.this, R.color.lightTextColor, binding39.pinIcon);

                        binding39.pinText.setText("پارک خودرو");
                        // Saving the vehicle persists the pin state. The result is not needed, so
                        // the callback is empty.
                        new VehicleDatabaseHandler.addVehicle(vehicles.get(currentItem), new VehicleCallback() {
                            @Override
                            public void onReceive(VehicleModel_Save vehicle) {
                            }
                        }).execute();

                    } else {
                        // Here we should add pined Address for current vehicle
                        int currentItem = binding39.vehiclePager.getCurrentItem();
                        vehicles.get(currentItem).setPinedLat(address.getLatitude());
                        vehicles.get(currentItem).setPinedLong(address.getLongitude());
                        vehicles.get(currentItem).setPinedText(address.getTitle());
                        vehicles.get(currentItem).setPined(true);
                        StringUtils.setTextColor(MainActivity.this, R.color.thumbColor, binding39.pinIcon);
                        binding39.pinText.setText("پارک شده");
                        new VehicleDatabaseHandler.addVehicle(vehicles.get(currentItem), new VehicleCallback() {
                            @Override
                            public void onReceive(VehicleModel_Save vehicle) {
                            }
                        }).execute();
                    }
                }

                // Runs for a null address too, so the dialog always closes. The
                // allowing-state-loss variant avoids a failure if the result arrives after state
                // is saved.
                carPosDialog.dismissAllowingStateLoss();
            }
        };

        carPosDialog = new CarPositionDialog();
        carPosDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogMap);
        carPosDialog.addressCallback = addressCallback;
        carPosDialog.vehicle = vehicle;
        carPosDialog.show(getSupportFragmentManager(), "carPosDialog");
    }


    public final void openCarPricing() {

        if (PrefsHelper.getLoginType().equals("logged_in")) {
            this.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
            Intent intent = new Intent(MainActivity.this, CarPricingActivity.class);
            if (categories != null)
                intent.putExtra("category", (Serializable) categories);
            // pass the current vehicle to CarPricingActivity
            if (vehicles != null && vehicles.get(binding39.vehiclePager.getCurrentItem()) != null)
                intent.putExtra("vehicle", vehicles.get(binding39.vehiclePager.getCurrentItem()));

            startActivity(intent);
        } else {
            ToastUtils.showToast(getString(R.string.doLoginIfYouWantPricing));
            // A logged-out user is sent into the login and permission flow after the toast.
            checkLoginAndPermission();
        }
    }

    public final void openKhalafi() {

        this.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
        Intent intent = new Intent(MainActivity.this, KhalafiActivity.class);
        if (categories != null)
            intent.putExtra("category", (Serializable) categories);
        startActivity(intent);
    }

    public final void showViolationFragment() {
        // If this check fails, only the toast is shown and no fragment is replaced.
        if (d.u.u.c(this)) {

            if (vehicles != null && vehicles.get(binding39.vehiclePager.getCurrentItem()) != null) {
                // Open Violation Fragment
                historyFragment = ViolationInquiryFragment.newInstance(
                        true, false, vehicles.get(binding39.vehiclePager.getCurrentItem()));

            } else {
                // A null vehicle is passed on when no current vehicle is available.
                historyFragment = ViolationInquiryFragment.newInstance(
                        true, false, null);
            }

            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                    .replace(R.id.mainFrame, historyFragment).commit();
        } else {
            ToastUtils.showToast(getString(R.string.forGettingViolationNeedInternetAccess));
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            if (vehicleListFragment.addressFragment != null && vehicleListFragment.addressFragment.isVisible()) {
                // The address list reloads 500 ms after any dialog is dismissed, but only while
                // both the vehicle list and its address fragment are visible.
                new Handler().postDelayed(new AddressLoadTask(vehicleListFragment.addressFragment), 500L);
            }
        }
    }

    /**
     * Any previous StoreFragment is removed and a fresh one is created on every call. The same
     * pattern is used in showHomeFragment.
     */
    public void showBasketFragment() {
        if (basketFragment != null && basketFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(basketFragment).commit();
        }
        basketFragment = new StoreFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                .replace(R.id.mainFrame, basketFragment).commit();

        // A basket id of -1 means there is no basket, so no details are requested.
        if (PrefsHelper.getBasketId() != -1) {

            // Get Basket Details
            viewModel.getProductBasket(PrefsHelper.getBasketId());
        }
    }

    /**
     * Five topic subscriptions run independently. Each success marks its own topic as saved and
     * clears the first-subscribe flag; each failure sets the flag back to true. The flag's final
     * value comes from whichever callback finishes last, and while it stays true, all five topics
     * are subscribed again on the next start.
     */
    public final void subscribeToTopics() {
        if (d.u.u.c(this) && PrefsHelper.prefs.getBoolean("keyFirstSubscribeToFcmTopics", true)) {
            FirebaseMessaging.getInstance().subscribeToTopic("news")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            PrefsHelper.setKeySaveNewsTopics(true);
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(false);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(true);
                        }
                    });
            FirebaseMessaging.getInstance().subscribeToTopic("edu")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            PrefsHelper.setKeySaveEduTopics(true);
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(false);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(true);
                        }
                    });
            FirebaseMessaging.getInstance().subscribeToTopic("store")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            PrefsHelper.setKeySaveStoreTopics(true);
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(false);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(true);
                        }
                    });
            FirebaseMessaging.getInstance().subscribeToTopic("carmarket")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            PrefsHelper.setKeySaveCarmarketTopics(true);
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(false);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(true);
                        }
                    });
            FirebaseMessaging.getInstance().subscribeToTopic("offers")
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            PrefsHelper.setKeySaveOffersTopics(true);
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(false);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            PrefsHelper.setKeyFirstSubscribeToFcmTopics(true);
                        }
                    });
        }
    }

    /**
     * A logged-in user gets the FAB and the vehicle fragment. Otherwise the storage permission is
     * requested.
     */
    public void checkLoginAndPermission() {
        if (PrefsHelper.getLoginType().equals("logged_in")) {

            // This line is for Show FAB Button
            if (binding39.fabButton.isOrWillBeHidden())
                binding39.fabButton.show();

            toggleVehicleFragment(true);
        } else {
            //==============================Start Request Permission==========================

            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {

                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            // Call Refresh Activity
                            refreshAfterPermission(MainActivity.this, true);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // The screen refreshes on a grant or on a permanent denial. A plain
                            // denial leaves the screen unchanged.
                            if (response.isPermanentlyDenied()) {

                                // Call Refresh Activity
                                refreshAfterPermission(MainActivity.this, true);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // The request goes ahead without showing a rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
            //==============================End Request Permission==========================
        }
    }

    /**
     * This is static and takes the activity explicitly. A post needs a logged-in user with at
     * least one vehicle, and uses the one at the pager's current index.
     */
    public static void addVehicleAction(MainActivity mainActivity) {
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (mainActivity.vehicles != null && mainActivity.vehicles.size() > 0) {
                mainActivity.showAddToShopDialog2(mainActivity.vehicles,
                        mainActivity.binding39.vehiclePager.getCurrentItem(), false);
            } else {
                ToastUtils.showToast(mainActivity.getString(R.string.insertVehicleIfYouWantAddPost));
            }
        } else {
            ToastUtils.showToast(mainActivity.getString(R.string.doLoginIfYouWantToAddPost));
        }
    }

    /**
     * Precondition: position is a valid index into vehicles.
     */
    public final void saveVehicleToPrefs(int position) {

        PrefsHelper.setChosenVehicleId(vehicles.get(position).getId());
        PrefsHelper.setChosenVehicleUuid(vehicles.get(position).getUuid());
        PrefsHelper.setChosenVehicleName(vehicles.get(position).getVehicleTitle());

        // The kilometer string is parsed as a long, so "12500" is stored as 12500L. Null or empty
        // is stored as 0, and a non-numeric value throws NumberFormatException.
        if (vehicles.get(position).getKilometer() != null && !vehicles.get(position).getKilometer().isEmpty())
            PrefsHelper.setChosenVehicleKilometer(Long.valueOf(vehicles.get(position).getKilometer()));
        else
            PrefsHelper.setChosenVehicleKilometer((0L));

        PrefsHelper.setChosenVehicleImage(vehicles.get(position).getVehicleImageSave());

        // A null or empty VIN or digital code is stored as "", so the prefs never hold null for
        // these two values.
        if (vehicles.get(position).getVin() != null && !vehicles.get(position).getVin().isEmpty())
            PrefsHelper.setChosenVehicleVin(vehicles.get(position).getVin());
        else
            PrefsHelper.setChosenVehicleVin("");

        if (vehicles.get(position).getDigital_code() != null && !vehicles.get(position).getDigital_code().isEmpty())
            PrefsHelper.setChosenVehicleDigital(vehicles.get(position).getDigital_code());
        else
            PrefsHelper.setChosenVehicleDigital("");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openSinglePost(String postId) {
        loadingDialog2 = d.u.u.a(this, getString(R.string.loading_dialog));
        loadingDialog2.show();
        // The id is trimmed and then parsed, so " 42 " gives 42. A non-numeric id throws
        // NumberFormatException after the loading dialog is already showing.
        viewModel.getSinglePost(Integer.parseInt(postId.trim()));
    }

    public void openSingleProduct(String productId) {
        loadingDialog2 = d.u.u.a(this, getString(R.string.loading_dialog));
        loadingDialog2.show();
        viewModel.getSingleProduct(Integer.parseInt(productId.trim()));
    }
}
