package com.velvelio.carfriend.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.DynamicListReceiver;
import app.callbacks.ForceUpdateClickListener;
import app.callbacks.MainDynamicCallback;
import app.callbacks.MainDynamicRefreshCallback;
import app.callbacks.MainErrorCallback;
import app.callbacks.MainVehicleSaveCallback;
import app.callbacks.PreferredUpdateClickListener;
import app.databinding.MainBinding;
import app.addcar.PriceDetailFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.ui.settings.SettingFragment;
import app.address.dialog.VendorBottomSheet;
import app.reminder.AllReminderFragment;
import app.reminder.ReminderFragment;
import app.reminder.VehicleReminderLoadTask;
import app.store.basket.AddVehicleToShopDialog;
import app.store.basket.RequestToBuyDialog;
import app.vehicle.VehicleListFragment;
import app.prefs.MainButtonsListToken;
import app.prefs.MainButtonsResponseListToken;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;
import app.util.AppUtils;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DefaultActivity implements
        View.OnClickListener, DialogInterface.OnDismissListener,
        InternetConnectionListener,
        PriceDetailFragment.VehicleActionListener {

    public MainViewModel viewModel;
    public MainBinding binding;

    public VehicleListFragment vehicleListFragment;
    public SettingFragment settingFragment;
    public ReminderFragment reminderFragment;
    public AllReminderFragment allReminderFragment;

    public RequestToBuyDialog examDialogFragment;
    public AddVehicleToShopDialog addToShopDialog;
    public Dialog updateDialog;
    public ErrorCallback errorCallback;
    public List<VehicleModel_Save> vehicles;
    public List<VehicleModel_Save> pendingVehicles;
    public List<DynamicDetailModel_Save> messageDetails,adDetails;

    public Dialog dialog;
    public Dialog loadingDialog;
    public int addedVehicleCount = 0;
    public DynamicGalleryFragment galleryFragment;
    public List<BasketProductDetailModel> basketProducts;
    public long lastPrice;
    public String notifPageNewPostId;
    public boolean isSubCategoryOpened;
    public boolean isCategoryOpened;
    public String defaultTab;
    public String importantMessage;
    public String importantAds;
    public String welcomePageCatId;
    public String notifPageCatId;
    public String vendorUuid;
    public VendorBottomSheet vendorDialog;

    // Registers the observers that handle the server responses of the main screen.
    public final void observeLiveData() {

        viewModel.getPostCategoriesLiveData().observe(this, responseObject -> {
            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                List<DynamicDetailModel_Save> filteredPosts = responseObject.data;
                AppUtils.applyPostProperties(filteredPosts);
                responseObject.data = filteredPosts;
                if (filteredPosts != null && filteredPosts.size() > 0) {
                    // Only the first post's category is compared, so the whole list is treated as
                    // one category. The branches are tried in order: notification page, welcome
                    // page, one-time hint, important tabs.
                    if (isCategoryOpened && !notifPageCatId.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(notifPageCatId)) {
                        showDetailFragment(responseObject.data, false, false);
                    } else if (isSubCategoryOpened && !welcomePageCatId.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(welcomePageCatId)) {
                        // If both flags are set, the notification-page flow wins and no
                        // welcome-page detail is shown.
                        if (!isCategoryOpened) {
                            showDetailFragment(responseObject.data, false, true);
                        }
                    } else if (PrefsHelper.prefs.getBoolean("keyFirstCategoryPost", true)) {
                        binding.firstPostHint.setVisibility(View.GONE);
                        binding.firstPostHintOverlay.setVisibility(View.GONE);
                        PrefsHelper.prefs.edit().putBoolean("keyFirstCategoryPost", false).apply();
                    } else {
                        // The message and ads checks are independent. If both ids match the same
                        // category, both tabs receive the same list. A defaultTab of "msg" or
                        // "ads" (case ignored) selects that tab by simulating a click.
                        if (!importantMessage.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(importantMessage)) {
                            binding.messagesTab.setVisibility(View.VISIBLE);
                            List<DynamicDetailModel_Save> mDetails = responseObject.data;
                            AppUtils.applyProductProperties(mDetails);
                            responseObject.data = mDetails;
                            messageDetails = mDetails;
                            if (defaultTab.equalsIgnoreCase("msg")) {
                                binding.messagesTab.performClick();
                            }
                        }
                        if (!importantAds.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(importantAds)) {
                            binding.adsTab.setVisibility(View.VISIBLE);
                            List<DynamicDetailModel_Save> mDetails = responseObject.data;
                            AppUtils.applyProductProperties(mDetails);
                            responseObject.data = mDetails;
                            adDetails = mDetails;
                            if (defaultTab.equalsIgnoreCase("ads")) {
                                binding.adsTab.performClick();
                            }
                        }

                    }
                    // keep the posts for offline use
                    new DynamicDatabaseHandler.saveCategoriesPost(responseObject.data,
                            responseObject.data.get(0).getCategory().getUuid(), 1).execute();
                }
            }
        });

        // Add-vehicle responses take one of two paths. While
        // PrefsHelper.isFirstActionAfterUpdate() is false, each response re-keys a pending local
        // vehicle to the server vehicle. Otherwise times, maintenance and the vehicle are saved
        // locally and MainVehicleSaveCallback takes over.
        viewModel.addVehicleLiveData().observe(this, response -> {
            try {
                if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, errorCallback)) {
                    if (!PrefsHelper.isFirstActionAfterUpdate()) {
                        // addedVehicleCount goes down once per successful add. The finishing steps
                        // below run only when it drops below 1, which is after the last vehicle of
                        // the batch. For example, a count of 3 reaches 0 on the third successful
                        // response, and only that response sets up the pager and shows the dialog
                        // and toast. A failed response does not decrement the count.
                        addedVehicleCount--;
                        binding.setExpanded(true);
                        if (vehicles != null) {
                            vehicles.add(response.data.get(0));
                        } else {
                            vehicles = new ArrayList<>();
                            vehicles.add(response.data.get(0));
                        }
                        if (response.data != null && response.data.size() > 0) {
                            // Local factors, reminders and the vehicle row are moved from
                            // pendingVehicles to the vehicle the server returned. The vehicle UUID
                            // update is started last, after factors and reminders have been
                            // pointed at the new vehicle.
                            new FactorDatabaseHandler.updateVehicleIdOfFactors(pendingVehicles, response.data.get(0)).execute();
                            new ReminderDatabaseHandler.updateVehicleIdOfReminders(pendingVehicles, response.data.get(0)).execute();
                            new VehicleReminderLoadTask(this, response.data).execute();
                            new VehicleDatabaseHandler.updateVehicleUUID(pendingVehicles, response.data.get(0)).execute();
                        }

                        if (addedVehicleCount < 1) {
                            setupVehiclePager();
                            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                                vehicleListFragment.setVehicleList(vehicles);
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showTechnicalDialog(response.data.get(0));
                            ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.exit_and_enter_msg_after_backup9, getResources().getString(com.karumi.dexter.R.string.app_name)));
                            // The migration flag is cleared only after the last vehicle of the
                            // batch has been added.
                            PrefsHelper.setFirstActionAfterMigrateKy9(false);
                        }
                    } else {
                        saveTimesToLocal(this, response);
                        saveMaintenanceToLocal(this, response);
                        new VehicleDatabaseHandler.addVehicle(response.data.get(0), new MainVehicleSaveCallback(this)).execute();
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.problemWhenSyncPrevDatabaseMessage));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewModel.deleteVehicleLiveData().observe(this, response -> {
            // This call passes a new MainErrorCallback rather than the shared errorCallback.
            if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, new MainErrorCallback(this))) {
                deleteSelectedVehicle(this);
            }
        });

        viewModel.getUserVehiclesLiveData().observe(MainActivity.this, new VehicleResponseObserver(this));

        viewModel.getVersionControlLiveData().observe(this, response -> {

            // The status must equal "success" exactly. Any other status, or a null response, falls
            // back to the cached main buttons.
            if (response != null && response.getStatus().equals("success")) {

                // A forced update (minimum version above 37) takes precedence. The
                // preferred-update dialog is checked only when the minimum does not exceed 37, so
                // at most one update dialog is shown.
                if (response.extra_data.getMinVersion() != null && response.extra_data.getMinVersion() > 37) {

                    updateDialog = AppUtils.createOneButtonDialog(this, response.extra_data.getMsgMinVersion(), getString(com.fenrezo.pricing.R.string.updateBtnText), new ForceUpdateClickListener(this), false);

                    updateDialog.show();

                } else if (response.extra_data.getPreferedVersion() != null && response.extra_data.getPreferedVersion() > 37) {

                    updateDialog = AppUtils.createTwoButtonDialog(this, response.extra_data.getMsgPreferedVersion(), getString(com.fenrezo.pricing.R.string.updateBtnText), getString(com.fenrezo.pricing.R.string.cancel_txt), new PreferredUpdateClickListener(this), new DismissDialogClickListener(this), true);

                    updateDialog.show();
                }

                // Each server value below overwrites its pref only when present, so missing fields
                // keep the last stored value.
                if (response.extra_data.getButtonsType() != null){
                    String mButtonsType = response.extra_data.getButtonsType();
                    PrefsHelper.prefs.edit().putString("mainPageButtonsType", mButtonsType).apply();
                }

                if (response.extra_data.getMainbuttons() != null && response.extra_data.getMainbuttons().size() > 0) {
                    List<MainButtonsModel> mMainButtons = response.extra_data.getMainbuttons();
                    // This is written with MainButtonsListToken and read back with
                    // MainButtonsResponseListToken. Both types must describe the same JSON shape.
                    Type type = new MainButtonsListToken().getType();
                    String mMainButtonsToString = new Gson().toJson(mMainButtons,type);
                    PrefsHelper.prefs.edit().putString("mainPageButtons", mMainButtonsToString).apply();

                    setupMainButtons(this,response.extra_data.getMainbuttons());
                }

                if (response.extra_data.getPetrolPrice() != null) {
                    Long mFuelPetrolPrice = response.extra_data.getPetrolPrice();
                    PrefsHelper.prefs.edit().putLong("fuelPetrolPrice", mFuelPetrolPrice).apply();
                }
                if (response.extra_data.getGasolinePrice() != null) {
                    Long mFuelGasolinePrice = response.extra_data.getGasolinePrice();
                    PrefsHelper.prefs.edit().putLong("fuelGasolinePrice", mFuelGasolinePrice).apply();
                }
                if (response.extra_data.getGasCNGPrice() != null) {
                    Long mFuelGasPrice = response.extra_data.getGasCNGPrice();
                    PrefsHelper.prefs.edit().putLong("fuelGasPrice", mFuelGasPrice).apply();
                }

                if (response.extra_data.getViolationRemindDay() != null) {
                    Integer mVioRemindDay = response.extra_data.getViolationRemindDay();
                    PrefsHelper.prefs.edit().putInt("vioRemindDay", mVioRemindDay).apply();
                }

                if (response.extra_data.getViolationPreRemindDay() != null) {
                    Integer mVioPreRemindDay = response.extra_data.getViolationPreRemindDay();
                    PrefsHelper.prefs.edit().putInt("vioPreRemindDay", mVioPreRemindDay).apply();
                }

                if (response.extra_data.getBillFreeWayInquiryView() != null) {
                    String billFreewayInqueryView = response.extra_data.getBillFreeWayInquiryView();
                    PrefsHelper.prefs.edit().putString("billFreewayInqueryView", billFreewayInqueryView).apply();
                }

                if (response.extra_data.getBillboardAutoSliderSpeed() != null) {
                    Integer mAutoSlideSpeed = response.extra_data.getBillboardAutoSliderSpeed();
                    PrefsHelper.prefs.edit().putInt("autoSlideSpeed", mAutoSlideSpeed).apply();
                }

                if (response.extra_data.getPricingEnable() != null) {
                    // Only 1 means enabled. Any other number stores false.
                    boolean pricingEnable = response.extra_data.getPricingEnable() == 1;
                    PrefsHelper.prefs.edit().putBoolean("pricingEnable", pricingEnable).apply();
                }

                if (response.extra_data.getStoreEnable() != null) {
                    boolean storeEnable = response.extra_data.getStoreEnable() == 1;
                    PrefsHelper.prefs.edit().putBoolean("storeEnable", storeEnable).apply();
                }

                // Unlike the other values, storeTermLink is reset to "" whenever the terms view is
                // not "1" or no link is sent.
                if (response.extra_data.getStoreTermsView() != null && response.extra_data.getStoreTermsView().equals("1") && response.extra_data.getStoreTermsLink() != null) {
                    String termLink = response.extra_data.getStoreTermsLink();
                    PrefsHelper.prefs.edit().putString("storeTermLink", termLink).apply();
                } else {
                    PrefsHelper.prefs.edit().putString("storeTermLink", "").apply();
                }
                // The vehicle company list is invalidated only when the server's value differs
                // (case ignored) from the stored one, so the same value triggers one reload at
                // most.
                if (response.extra_data.getVehicleCompanyForceUpdate() != null && !response.extra_data.getVehicleCompanyForceUpdate().isEmpty() && !PrefsHelper.prefs.getString("vehicleCompanyLastUpdate", "").equalsIgnoreCase(response.extra_data.getVehicleCompanyForceUpdate())) {
                    String lastUpdateDate = response.extra_data.getVehicleCompanyForceUpdate();
                    PrefsHelper.prefs.edit().putString("vehicleCompanyLastUpdate", lastUpdateDate).apply();
                    PrefsHelper.setIsAllVehicleReceive(false);
                }
                if (response.extra_data.getDefaultTab() != null && !response.extra_data.getDefaultTab().isEmpty()) {
                    defaultTab = response.extra_data.getDefaultTab();
                }
                if (response.extra_data.getImportantMsgCatID() != null && !response.extra_data.getImportantMsgCatID().isEmpty()) {
                    importantMessage = response.extra_data.getImportantMsgCatID();
                    binding.importantTabsLayout.setVisibility(View.VISIBLE);
                }
                if (response.extra_data.getImportantAdsCatID() != null && !response.extra_data.getImportantAdsCatID().isEmpty()) {
                    importantAds = response.extra_data.getImportantAdsCatID();
                    binding.importantTabsLayout.setVisibility(View.VISIBLE);
                }
                // The welcome-page category is taken only while the guide_item_state pref is not
                // 37.
                if (response.extra_data.getWelcomePageCatID() != null && !response.extra_data.getWelcomePageCatID().isEmpty() && !Integer.valueOf(PrefsHelper.prefs.getInt("guide_item_state", 0)).equals(37)) {
                    welcomePageCatId = response.extra_data.getWelcomePageCatID();
                }
                if (response.extra_data.getNotifPageNewPostID() != null && !response.extra_data.getNotifPageNewPostID().isEmpty()) {
                    notifPageNewPostId = response.extra_data.getNotifPageNewPostID();
                }
                // notifPageNewPostId is set just above from this same response, so those lines
                // must stay before this comparison with the stored notification-page state.
                if (response.extra_data.getNotifPageCatID() != null && !response.extra_data.getNotifPageCatID().isEmpty() && !PrefsHelper.prefs.getString("guide_notif_page_state", "0").equals(notifPageNewPostId)) {
                    notifPageCatId = response.extra_data.getNotifPageCatID();
                }
                if (response.extra_data.getGasCNGPrice() != null) {

                    Long mGasPrice = response.extra_data.getGasCNGPrice();

                    PrefsHelper.prefs.edit().putLong("fuelGasPrice", mGasPrice).apply();
                }
                // The banner is shown when no msgVersion is sent, or when it equals 37.
                if (response.extra_data.getMsgVersion() == null) {
                    showTitleBanner(this, response.extra_data.getMessage(), response.extra_data.getMsgTitle(), response.extra_data.getMsgCatID());
                } else {
                    if (response.extra_data.getMsgVersion() == 37) {
                        showTitleBanner(this, response.extra_data.getMessage(), response.extra_data.getMsgTitle(), response.extra_data.getMsgCatID());
                    }
                }
            } else {
                Type type = new MainButtonsResponseListToken().getType();

                // With nothing cached, the stored value is "". Gson returns null for empty input,
                // which is why there is a null check below.
                List<MainButtonsModel> mMainButtonsModels = new Gson().fromJson(PrefsHelper.prefs.getString("mainPageButtons",""), type);

                if (mMainButtonsModels == null || mMainButtonsModels.size() <= 0) {
                    mMainButtonsModels = new ArrayList<>();
                }
                // Buttons are set up only when the cache holds at least one entry.
                if (mMainButtonsModels.size() > 0) {
                    setupMainButtons(this, mMainButtonsModels);
                }
            }
        });

        viewModel.getUserProfileLiveData().observe(this, responseObject -> {

            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                if (responseObject.data.get(0).getCredit() != null && !responseObject.data.get(0).getCredit().isEmpty()) {

                    binding.creditLayout.setVisibility(View.VISIBLE);

                    // The credit is parsed as a long and divided by 10 for display. For example,
                    // "125000" shows as 12500. A non-numeric credit throws NumberFormatException.
                    lastPrice = Long.parseLong(responseObject.data.get(0).getCredit());
                    binding.creditText.setText(AppUtils.formatFloatWithSeparators(lastPrice / 10f, true));
                }
            }
        });
        viewModel.getCategoriesLiveData().observe(this, responseObject -> {

            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                List<DynamicModel_Save> filteredTopLevelCategoryList = responseObject.data;
                AppUtils.applyCategoryProperties(filteredTopLevelCategoryList);
                responseObject.data = filteredTopLevelCategoryList;
                new DynamicDatabaseHandler.asyncCreateObjectTrees(
                        responseObject, new MainDynamicCallback(this)).execute();
                new DynamicDatabaseHandler.saveCategories(responseObject.data).execute();
            } else {
                // On failure, categories are loaded from the local database instead.
                onCategoriesRequestFailed(this);
                new DynamicDatabaseHandler.getCategories(new MainDynamicRefreshCallback(this)).execute();
            }

            // The profile request follows every categories response, successful or not, but only
            // for logged-in users.
            if (PrefsHelper.getLoginType().equals("logged_in")) {
                //get user profile
                viewModel.getUserProfile();
            }
        });
        viewModel.getStoreCategoriesLiveData().observe(this, storeCategoryResponse -> {
            // The loading dialog is closed before the response is checked, so it closes on failure
            // as well.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (storeCategoryResponse != null && ToastUtils.handleResponse(storeCategoryResponse.status, storeCategoryResponse.msg, storeCategoryResponse.showMsg, storeCategoryResponse.showMsgType, this, errorCallback)) {

                List<DynamicModel_Save> filteredTopLevelCategoryList = storeCategoryResponse.data;
                AppUtils.applyCategoryProperties(filteredTopLevelCategoryList);
                storeCategoryResponse.data = filteredTopLevelCategoryList;
                new DynamicDatabaseHandler.asyncCreateObjectTrees(
                        storeCategoryResponse, new DynamicListReceiver(this)).execute();
            }
        });

        viewModel.getNearVendorLiveData().observe(this, locationResponse -> {
            // Here too the dialog is closed before the response is checked.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (locationResponse != null && ToastUtils.handleResponse(locationResponse.status, locationResponse.msg, locationResponse.showMsg, locationResponse.showMsgType, this, errorCallback)) {

                // An empty vendor list shows neither the vendor sheet nor the not-found toast.
                // Vendors are saved before the search. The first uuid match (case ignored) is
                // shown.
                if (locationResponse.data.size() > 0) {
                    new VendorDatabaseHandler.addVendors(locationResponse.data).execute();
                    boolean vendorExist = false;
                    for (int i = 0; i < locationResponse.data.size(); i++) {
                        if (locationResponse.data.get(i).getUuid() != null && locationResponse.data.get(i).getUuid().equalsIgnoreCase(vendorUuid)) {
                            vendorExist = true;
                            vendorDialog = VendorBottomSheet.newInstance(locationResponse.data.get(i));
                            vendorDialog.show(getSupportFragmentManager(), "vendorDialog");
                            break;
                        }
                    }
                    if (!vendorExist) {
                        ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.vendorNotFoundMessage));
                    }
                }
            } else {
                ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.problemExistMessage));
            }
        });

        viewModel.getSingleProductLiveData().observe(this, singleProductResponse -> {
            if (singleProductResponse != null && ToastUtils.handleResponse(singleProductResponse.status, singleProductResponse.msg, singleProductResponse.showMsg, singleProductResponse.showMsgType, this, errorCallback)) {
                // Here the loading dialog is dismissed only on a successful response.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                openDynamicDetail(singleProductResponse.data.get(0), true);
            }
        });

        viewModel.getSinglePostLiveData().observe(this, singlePostResponse -> {
            if (singlePostResponse != null && ToastUtils.handleResponse(singlePostResponse.status, singlePostResponse.msg, singlePostResponse.showMsg, singlePostResponse.showMsgType, this, errorCallback)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                openDynamicDetail(singlePostResponse.data.get(0), false);
            }
        });

        viewModel.getProductToBasketLiveData().observe(this, basketResponse -> {
            if (basketResponse != null && ToastUtils.handleResponse(basketResponse.status, basketResponse.msg, basketResponse.showMsg, basketResponse.showMsgType, this, errorCallback)) {
                basketProducts = basketResponse.data;
            }
        });
        viewModel.addVehicleToShopLiveData().observe(this, response -> {
            if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, errorCallback)) {
                if (addToShopDialog != null) {
                    // dismissAllowingStateLoss lets the dialog close even after the activity state
                    // has been saved, without throwing IllegalStateException.
                    addToShopDialog.dismissAllowingStateLoss();
                }
                if (examDialogFragment != null) {
                    examDialogFragment.dismissAllowingStateLoss();
                }
            } else {
                // On failure, only dialogs still attached are reset, with the save button enabled
                // again so the user can retry.
                if (addToShopDialog != null && addToShopDialog.isAdded()) {
                    if (addToShopDialog.binding != null && addToShopDialog.activity != null) {
                        addToShopDialog.binding.loadingView.b();
                        addToShopDialog.binding.saveButton.setEnabled(true);
                        Toast.makeText(addToShopDialog.activity, "عملیات ناموفق دوباره امتحان کنید", Toast.LENGTH_LONG).show();
                    }

                }
                if (examDialogFragment != null && examDialogFragment.isAdded()) {
                    if (examDialogFragment.binding != null && examDialogFragment.activity != null) {
                        examDialogFragment.binding.loader.b();
                        examDialogFragment.binding.saveButton.setEnabled(true);
                        Toast.makeText(examDialogFragment.activity, "عملیات ناموفق دوباره امتحان کنید", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

}
