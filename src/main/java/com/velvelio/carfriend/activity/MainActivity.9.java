package com.velvelio.carfriend.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddVehicleToShopCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorCallback;

import app.adapter.DynamicAdapter2;
import app.callbacks.ReminderScheduler;
import app.callbacks.StoreFragmentTask;
import app.prefs.PrefsHelper;
import app.databinding.MainBinding;
import app.addcar.AddCarFragment;
import app.addcar.PriceDetailFragment;
import app.addcar.TechnicalInfoDialog;
import app.factor.dialog.FactorsFragment;
import app.profile.CertificateBagFragment;
import app.profile.ProfileFragment;
import app.ui.settings.SettingFragment;
import app.store.basket.AddVehicleToShopDialog;
import app.store.basket.BuyBasketFragment;
import app.store.basket.RequestToBuyDialog;
import app.store.basket.StoreFragment;
import app.address.dialog.VendorBottomSheet;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    public AddCarFragment addVehicleFragment;
    public VendorBottomSheet vendorDialog;
    public List<DynamicModel_Save> messageModels;
    public BuyBasketFragment secondaryFragment;
    public StoreFragment basketFragment;
    public SettingFragment settingFragment;
    public String pendingValue;
    public AddVehicleToShopDialog addToShopDialog;
    public RequestToBuyDialog examDialogFragment;
    public CertificateBagFragment reportFragment;
    public FactorsFragment factorsFragment;
    public List<VehicleModel_Save> vehicles;
    public VehicleModel_Save selectedVehicle;
    public MainBinding binding;
    public MainViewModel viewModel;
    public ProfileFragment vehicleListFragment;
    public Dialog loadingDialog2;
    /**
     * Starts true to match the fab's add-car icon.
     */
    public boolean addCarMode = true;
    public float dimAlpha = 0.6F;
    /**
     * Each inner list holds one vehicle's reminders, matched by the first reminder's vehicle title
     * and consumed by saveReminderForVehicle.
     */
    public List<List<ReminderModel_Save>> pendingReminders;
    public String vendorUuid;
    public String defaultTab;
    public boolean isCategoryOpened;
    public boolean isSubCategoryOpened;
    public String pendingTitle;

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread.
     */
    public static void scheduleLayoutUpdate(MainActivity activity) {
        activity.binding.drawerLayout.a(activity.binding.navigationView);
        new Handler().postDelayed(new StoreFragmentTask(activity), 150);
    }

    /**
     * Depth-first search for uuid. At the match it marks a sub-category as opened, keeps the name
     * for the title and requests page 1 of posts. A null uuid never matches. Every node's uuid
     * must be non-null.
     */
    public final void selectCategoryFromTree(final String uuid, final List<DynamicModel_Save> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(uuid)) {
                isSubCategoryOpened = true;
                pendingTitle = list.get(i).getName();
                viewModel.getPostCategories(list.get(i).getId(), 1);
                return;
            }
            if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                selectCategoryFromTree(uuid, list.get(i).getChild());
            }
        }
    }

    /**
     * Returns leaves only, in depth-first order. A node with children is replaced by its leaves. A
     * null or empty child list counts as a leaf. Example: [A{B, C{D}}, E] gives [B, D, E]; an
     * empty list gives an empty result.
     */
    public final List<DynamicModel_Save> flattenLeafCategories(final List<DynamicModel_Save> categories) {
        final List<DynamicModel_Save> result = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getChild() != null && categories.get(i).getChild().size() > 0) {
                result.addAll(flattenLeafCategories(categories.get(i).getChild()));
            } else {
                result.add(categories.get(i));
            }
        }
        return result;
    }

    /**
     * Same search as selectCategoryFromTree, but marks a top category as opened.
     */
    public final void selectCategoryByUuid(final String uuid, final List<DynamicModel_Save> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(uuid)) {
                isCategoryOpened = true;
                pendingTitle = list.get(i).getName();
                viewModel.getPostCategories(list.get(i).getId(), 1);
                return;
            }
            if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                selectCategoryByUuid(uuid, list.get(i).getChild());
            }
        }
    }

    /**
     * Finds the first node with this uuid at any depth, children searched before the next sibling.
     * A node with children publishes them as messageModels and reveals the messages button, which
     * is clicked at once when defaultTab is "msg" (any case). A leaf loads page 1 of its posts
     * instead. defaultTab must be non-null once a parent node matches.
     */
    public final void openCategoryChildren(final String uuid, final List<DynamicModel_Save> list) {
        int i = 0;
        while (i < list.size()) {
            if (!list.get(i).getUuid().equals(uuid)) {
                if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                    openCategoryChildren(uuid, list.get(i).getChild());
                }
                i++;
                continue;
            }
            if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                messageModels = list.get(i).getChild();
                binding.messagesButton.setVisibility(View.VISIBLE);
                if (defaultTab.equalsIgnoreCase("msg")) {
                    binding.messagesButton.performClick();
                }
            } else {
                viewModel.getPostCategories(list.get(i).getId(), 1);
            }
            break;
        }
    }


    /**
     * Only a "logged_in" user gets the bag. Everyone else, and a request with showAddCar while no
     * vehicle is chosen (id -1), is sent to the profile tab. A visible earlier bag is removed
     * first so only one covers mainFrame.
     */
    public final void showCertificateBag(boolean showAddCar) {
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (showAddCar && PrefsHelper.getChosenVehicleId() == -1) {
                ToastUtils.showToast("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u06cc\u0641 \u0645\u062f\u0627\u0631\u06a9 \u062e\u0648\u062f\u0631\u0648 \u0627\u0648\u0644\u06cc\u0646 \u062e\u0648\u062f\u0631\u0648\u06cc \u062e\u0648\u062f \u0631\u0627 \u0627\u06cc\u062c\u0627\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
            } else {
                if (reportFragment != null && reportFragment.isVisible()) {
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.remove(reportFragment);
                    transaction.commit();
                }
                reportFragment = new CertificateBagFragment();
                reportFragment.addCar = showAddCar;


                // Open
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction.add(R.id.mainFrame, reportFragment);
                transaction.commit();
            }
        } else {
            ToastUtils.showToast("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u06a9\u06cc\u0641 \u0645\u062f\u0627\u0631\u06a9 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f");
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        }
    }

    /**
     * Open dialogs are closed without throwing even if state was already saved. The new fragment
     * starts in "add" mode with no vehicle.
     */
    public void showAddVehicle(final boolean openRequest) {
        if (addToShopDialog != null)
            addToShopDialog.dismissAllowingStateLoss();

        if (examDialogFragment != null)
            examDialogFragment.dismissAllowingStateLoss();

        VehicleCallback vehicleCallback = new VehicleCallback() {
            @Override
            public void onReceive(final VehicleModel_Save vehicle) {
                if (!binding.expanded) {
                    binding.setExpanded(true);
                }
                // A vehicle whose uuid is already listed is replaced in place and the pager
                // rebuilt. If it is the chosen vehicle it is selected again so the shown details
                // follow the edit. A new vehicle goes to index 0, where the dialogs below select
                // it.
                boolean contain = false;
                if (vehicles != null) {
                    for (int i = 0; i < vehicles.size(); i++) {
                        if (vehicles.get(i).getUuid().equals(vehicle.getUuid())) {
                            vehicles.set(i, vehicle);
                            setupVehiclePager();
                            if (PrefsHelper.getChosenVehicleUuid().equals(vehicle.getUuid()))
                                selectVehicle(vehicle);
                            contain = true;
                            break;
                        }
                    }
                }
                if (!contain) {
                    if (vehicles != null) {
                        vehicles.add(0, vehicle);
                    } else {
                        vehicles = new ArrayList<>();
                        vehicles.add(vehicle);
                    }
                }

                // Creates the weekly kilometer reminder only when none exists yet and the vehicle
                // asks for one, so repeated saves never add duplicates. exists is unboxed, so the
                // handler must never pass null.
                new ReminderDatabaseHandler.getWeeklyKilometerReminderExist(vehicle.getUuid(), new BooleanCallback() {
                    @Override
                    public void onReceive(Boolean exists) {
                        if (!exists && vehicle.getWeeklyRemind())
                            createWeeklyKilometerReminder(MainActivity.this, vehicle);
                    }
                }).execute();

                // Runs 500 ms later. The isAdded check is needed because the profile fragment may
                // be detached by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vehicleListFragment != null && vehicleListFragment.isAdded())
                            vehicleListFragment.updateVehicle(vehicle);

                        setupVehiclePager();
                    }
                }, 500);


                // Close
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(addVehicleFragment);
                transaction.commit();

                // Copied into a fresh list so later changes to vehicles do not alter the list the
                // dialog holds.
                ArrayList<VehicleModel_Save> vehicleModels = new ArrayList<>();
                for (int i = 0; i < vehicles.size(); i++) {
                    vehicleModels.add(vehicles.get(i));
                }

                if (openRequest) {
                    showAddToShopDialog(vehicleModels, 0, true);
                } else {
                    showAddToShopDialog2(vehicleModels, 0, true);
                }
            }
        };

        addVehicleFragment = new AddCarFragment();
        addVehicleFragment.mode = "add";
        addVehicleFragment.callback = vehicleCallback;
        addVehicleFragment.vehicle = null;

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(com.karumi.dexter.R.id.container, addVehicleFragment);
        transaction.commit();
    }

    @Override
    public void editVehicle(final VehicleModel_Save vehicle) {
        showVehicleFragment("edit", vehicle);
    }

    /**
     * The avatar loads only for a non-empty URL. The fab is shown in add-car mode only if it was
     * hidden.
     */
    public void showLoggedInState(final String image) {
        viewModel.getUserVehicles();
        if (image != null && !image.isEmpty()) {
            ImageLoader.getInstance().displayImage(image, binding.avatarImage);
        }
        if (binding.fab.isOrWillBeHidden()) {
            binding.fab.show();
            setFabMode(2);
        }
        binding.loggedInLayout.setVisibility(View.VISIBLE);
        binding.userNameText.setText(PrefsHelper.getUserFullName());
        binding.userPhoneText.setText(PrefsHelper.getUserPhone());
        binding.userInfoLayout.setVisibility(View.VISIBLE);
        binding.loginLayout.setVisibility(View.GONE);
    }

    /**
     * The screen is reset first. executePendingBindings makes expanded=false apply now rather than
     * on the next frame.
     */
    public void logout(boolean skipProfileRefresh) {
        binding.setExpanded(false);
        binding.avatarImage.setImageResource(R.drawable.man_avatar);
        binding.loginLayout.setVisibility(View.VISIBLE);
        binding.userInfoLayout.setVisibility(View.GONE);
        binding.kilometerText.setText("\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631 \u062e\u0648\u062f\u0631\u0648");
        binding.vehiclePager.setAdapter(null);
        binding.loggedInLayout.setVisibility(View.GONE);
        binding.userNameText.setText("");
        binding.userPhoneText.setText("");
        binding.fab.hide();
        binding.executePendingBindings();

        // Clear the stored session and chosen vehicle
        PrefsHelper.setUserToken("");
        PrefsHelper.setUserId(0);
        PrefsHelper.setUserFullName("");
        PrefsHelper.setUserPhone("");
        PrefsHelper.setLoginType("logged_out");
        PrefsHelper.setChosenVehicleId(-1);
        PrefsHelper.setChosenVehicleUuid("");
        PrefsHelper.setChosenVehicleName("");
        PrefsHelper.setChosenVehicleVin("");
        PrefsHelper.setChosenVehicleDigital("");
        PrefsHelper.setChosenVehicleKilometer(0L);
        PrefsHelper.setChosenVehicleImage("");
        PrefsHelper.setSelectedAddressId(-1);
        PrefsHelper.setNotificationCount(0);

        binding.vehicleInfoLayout.setVisibility(View.GONE);
        // Runs after the preferences are cleared, so anything it reads from PrefsHelper already
        // shows the logged-out state.
        refreshHome(true);
        if (!skipProfileRefresh) {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.setLoggedIn(false);
            }
        }
    }

    // 0: hidden, 1: add address, 2: add car
    public void setFabMode(final int mode) {
        // Modes 1 and 2 do nothing unless logged in, leaving the fab as it was. Unknown modes are
        // ignored. addCarMode records which action the fab now stands for.
        switch (mode) {
            case 2:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    if (binding.fab.isOrWillBeHidden()) {
                        binding.fab.show();
                    }
                    binding.fab.setImageResource(R.drawable.ic_system_add_car_large);
                    addCarMode = true;
                }
                break;

            case 1:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    if (binding.fab.isOrWillBeHidden()) {
                        binding.fab.show();
                    }
                    binding.fab.setImageResource(R.drawable.ic_system_add_address_large);
                    addCarMode = false;
                }
                break;

            case 0:
                binding.fab.hide();
                break;
        }
    }

    /**
     * The uuid is kept before the lookup so it is set whichever branch runs. A vendor stored
     * locally is shown at once. Otherwise a wait dialog stays up while nearby vendors are
     * requested from a fixed point.
     */
    public void loadVendor(String uuid) {
        vendorUuid = uuid;
        new VendorDatabaseHandler.getVendor(uuid, new VendorCallback() {
            @Override
            public void onReceive(VendorModel_Save vendor) {
                if (vendor != null) {
                    vendorDialog = VendorBottomSheet.newInstance(vendor);
                    vendorDialog.show(getSupportFragmentManager(), "vendorDialog");
                } else {
                    loadingDialog2 = d.u.u.a(MainActivity.this, getString(R.string.pleaseWaitText));
                    loadingDialog2.show();
                    LatLng sourceLocation = new LatLng(35.6994168, 51.3395147);
                    viewModel.getNearVendors(sourceLocation.latitude, sourceLocation.longitude, 2);
                }
            }
        }).execute();
    }

    /**
     * Searches the tree for a node with children whose uuid equals dashboardItemUUID, ignoring
     * case, and shows those children in a 3-column grid. A matching node without children is
     * skipped. If several match, the last one's adapter stays.
     */
    public final void setupDashboardGrid(final List<DynamicModel_Save> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChild() != null && list.get(i).getChild().size() > 0) {
                if (list.get(i).getUuid().equalsIgnoreCase(getString(R.string.dashboardItemUUID))) {
                    DynamicAdapter2 dynamicAdapter = new DynamicAdapter2(list.get(i).getChild(), "GRID_3C_ICON", new DynamicCallback() {
                        @Override
                        public void onReceive(DynamicModel_Save dynamicModel) {
                            openVehicleFragment(dynamicModel.getName(), false, dynamicModel.getUuid(), false);

                        }
                    });
                    binding.dashboardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                    binding.dashboardRecycler.setAdapter(dynamicAdapter);
                } else {
                    setupDashboardGrid(list.get(i).getChild());
                }
            }
        }
    }

    @Override
    public void showTechnicalDetails(final VehicleModel_Save selectedVehicle) {
        if ((selectedVehicle.getVehicle() != null) && (selectedVehicle.getVehicle().getVehicle_properties() != null) && (selectedVehicle.getVehicle().getVehicle_properties().size() > 0)) {
            ArrayList<TagValueObject> tags = new ArrayList<>();
            for (int i = 0; i < selectedVehicle.vehicle.vehicle_properties.size(); i++) {
                tags.add(new TagValueObject(selectedVehicle.vehicle.vehicle_properties.get(i).getProperty().getName(), selectedVehicle.vehicle.vehicle_properties.get(i).getValue()));
            }
            TechnicalInfoDialog.newInstance(tags, selectedVehicle.getVehicleTitle()).show(getSupportFragmentManager(), "technical");
        } else if (selectedVehicle.getTag_value() != null && !selectedVehicle.getTag_value().isEmpty()) {
            List<TagValueObject> tags = new Gson().fromJson(selectedVehicle.getTag_value(), new TypeToken<List<TagValueObject>>() {
            }.getType());
            TechnicalInfoDialog.newInstance(tags, selectedVehicle.getVehicleTitle()).show(getSupportFragmentManager(), "technical");
        } else {
            ToastUtils.showToast("\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a");
        }
    }

    /**
     * The row is deleted in the background, while the in-memory list drops only the first uuid
     * match. The second flag tells deleteVehicle whether any vehicles remain. Both selectedVehicle
     * and vehicles must be non-null.
     */
    public static void deleteSelectedVehicle(MainActivity mainActivity) {
        new VehicleDatabaseHandler.deleteVehicle(mainActivity.selectedVehicle).execute();
        for (int i = 0; i < mainActivity.vehicles.size(); i++) {
            if (mainActivity.vehicles.get(i).getUuid().equals(mainActivity.selectedVehicle.getUuid())) {
                mainActivity.vehicles.remove(i);
                break;
            }
        }
        if (mainActivity.vehicles.size() > 0) {
            mainActivity.deleteVehicle(mainActivity.selectedVehicle, true, true);
        } else {
            mainActivity.deleteVehicle(mainActivity.selectedVehicle, false, true);
        }
    }

    public static void saveReminderForVehicle(MainActivity mainActivity, VehicleResponseObject vehicles) {
        try {
            if (mainActivity.pendingReminders != null && mainActivity.pendingReminders.size() > 0) {
                for (int i = 0; i < mainActivity.pendingReminders.size(); i++) {
                    // A pending group belongs to a vehicle when its first reminder's title equals
                    // the name of the first returned vehicle. The matched group is saved under
                    // that vehicle's uuid and then removed so it is never saved twice. Removing
                    // right before break keeps the index shift harmless. Empty or missing data
                    // throws and ends in the catch below.
                    if (mainActivity.pendingReminders.get(i).size() > 0 && mainActivity.pendingReminders.get(i).get(0).getVehicleTitle().equals(vehicles.data.get(0).getName())) {
                        new ReminderDatabaseHandler.saveAllReminders(mainActivity.pendingReminders.get(i), vehicles.data.get(0).getUuid(), new ReminderScheduler(mainActivity)).execute();
                        mainActivity.pendingReminders.remove(i);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void showAddToShopDialog2(final List<VehicleModel_Save> vehicles, final int selectedIndex, final boolean openRequest) {
        AddVehicleToShopCallback callback = new AddVehicleToShopCallback() {
            @Override
            public void onReceive(AddVehicleToShopBody body, VehicleModel_Save vehicle) {
                // Every text getter must return non-null, since RequestBody.create cannot build a
                // part from null.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The same file is sent under both "thumbnail" and "img_1". With no thumbnail,
                // neither part is sent.
                if (body.thumbnail != null) {
                    builder.addFormDataPart("thumbnail", body.thumbnail.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), body.thumbnail));

                    builder.addFormDataPart("img_1", body.thumbnail.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), body.thumbnail));
                }
                builder.addFormDataPart("request_type", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getRequestType()));
                builder.addFormDataPart("province", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getProvince()));
                builder.addFormDataPart("city", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getCity()));
                builder.addFormDataPart("owner_name", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getOwnerName()));
                builder.addFormDataPart("owner_mobile", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getOwnerMobile()));
                builder.addFormDataPart("user_description", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getUserDescription()));
                builder.addFormDataPart("urgent", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getUrgent()));
                builder.addFormDataPart("title", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getTitle()));
                builder.addFormDataPart("content", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getContent()));
                builder.addFormDataPart("price", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getPrice()));
                builder.addFormDataPart("price2", null,
                        RequestBody.create(MediaType.parse("text/plain"), body.getPrice2()));

                MultipartBody requestBody = builder.build();
                if (vehicle.getId() != null) {
                    viewModel.addVehicleToShop(vehicle.getId(), requestBody);
                } else {
                    viewModel.addVehicleToShop(-10, requestBody);
                }
            }
        };

        // Kept in a field so showAddVehicle can dismiss it.
        examDialogFragment = new RequestToBuyDialog();
        examDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogMap);
        examDialogFragment.callback = callback;
        examDialogFragment.vehicles = vehicles;
        examDialogFragment.selectedPosition = selectedIndex;
        examDialogFragment.show(getSupportFragmentManager(), "req");
    }

}
