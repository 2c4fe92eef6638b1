package com.velvelio.carfriend.activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;
import com.velvelio.carfriend.database.model.DynamicModel_Save;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleListCallback;

import d.b.a.m_2;
import app.databinding.MainBinding;
import app.addcar.AddCarFragment;
import app.addcar.VehiclePriceFragment;
import app.addcar.KilometerDialog;
import app.addcar.PriceDetailFragment;
import app.common.core.ui.content.FilterFragment;
import app.dynamic.content.GuideFragment;
import app.dynamic.content.VideoPlayerFragment;
import app.dynamic.content.FavoritesFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.ShowImageFragment;
import app.dynamic.content.DynamicDetailFragment;
import app.address.dialog.VendorMapFragment;
import app.address.dialog.VendorBottomSheet;
import app.address.dialog.AddAddressDialog;
import app.common.core.ui.history.HistoryFragment;
import app.factor.dialog.FuelDialogFragment;
import app.factor.dialog.FactorEditFragment;
import app.factor.dialog.FactorsFragment;
import app.ui.settings.SettingFragment;
import app.common.core.ui.violation.ViolationInquiryFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.dortatro.PaymentFragment;
import app.common.core.ui.violation.ScoreInquiryFragment;
import app.common.core.ui.violation.ViolationListFragment;
import app.reminder.ReminderFragment;
import app.reminder.AllReminderFragment;
import app.reminder.VehicleReminderLoadTask;
import app.store.basket.StoreFavFragment;
import app.store.basket.BuyBasketFragment;
import app.store.basket.StoreFragment;
import app.store.basket.PaymentStatusFragment;
import app.profile.CertificateBagFragment;
import app.profile.ProfileFragment;
import app.profile.WalletFragment;
import app.prefs.PrefsHelper;
import app.common.core.util.BasePagerAdapter;
import app.util2.ToastUtils;
import h.a.a.a.f_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Host activity for the bottom navigation bar. Each screen is put into mainFrame by its own
 * fragment transaction, and the vehicle pager is driven by the vehicles list.
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    /**
     * Receiver that reloads vehicles from the database after a "km_update" broadcast. Other
     * actions are ignored, and the action must be non-null because it is dereferenced directly.
     */
    public class KYReceiver extends BroadcastReceiver {
        public KYReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("km_update")) {
                new VehicleDatabaseHandler.getVehicles(new VehicleListCallback() {
                    @Override
                    public void onReceive(List<VehicleModel_Save> newVehicles) {
                        // A non-empty result replaces the whole list and rebuilds the pager, and
                        // the return skips the collapse below. A null or empty result leaves the
                        // old vehicles list in place and only collapses the binding.
                        if (newVehicles != null && newVehicles.size() > 0) {
                            MainActivity.this.vehicles = newVehicles;
                            MainActivity.this.setupVehiclePager();
                            return;
                        }
                        MainActivity.this.binding.setExpanded(false);
                        MainActivity.this.binding.b();
                    }
                }).execute(new Void[0]);
            }
        }
    }

    /**
     * Pager adapter whose page count is fixed by tabCount and not by the size of fragments.
     */
    public class MainPagerAdapter extends BasePagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public int tabCount;

        @SuppressLint({"WrongConstant"})
        public MainPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.tabCount = count;
        }

        @Override
        public Fragment getItem(int position) {
            // fragments must hold at least tabCount entries before the pager asks for a page, or
            // this throws IndexOutOfBoundsException.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE, so on every data-set change the pager discards all
            // pages and asks getItem again. This lets a rebuilt fragments list show up.
            return -2;
        }
    }

    public AddCarFragment addCarFragment;
    public Dialog alertDialog;
    public StoreFragment storeFragment;
    public Dialog optionsDialog;
    public BuyBasketFragment buyBasketFragment;
    public Dialog promptDialog;
    public KilometerDialog kilometerDialog;
    public VendorMapFragment vendorMapFragment;
    public StoreFavFragment storeFavFragment;
    public FactorsFragment factorsFragment;
    public FactorEditFragment factorEditFragment;
    public FuelDialogFragment fuelDialogFragment;
    public PaymentStatusFragment paymentStatusFragment;
    public FilterFragment filterSheetFragment;
    public List<DynamicModel_Save> adsList;
    public ViolationInquiryFragment violationInquiryFragment;
    public List<DynamicDetailModel_Save> adDetails;
    public CertificateBagFragment certificateBagFragment;
    public List<DynamicModel_Save> secondAdsList;
    public HistoryFragment historyFragment;
    public List<DynamicDetailModel_Save> secondAdDetails;
    public KhalafiHistoryFragment khalafiHistoryFragment;
    public List<BasketProductDetailModel> basketProducts;
    public DynamicDetailFragment dynamicDetailFragment;
    public FavoritesFragment favoritesFragment;
    public String lastUuid;
    public SettingFragment settingFragment;
    public String lastTitle;
    public PaymentFragment paymentFragment;
    public ScoreInquiryFragment scoreInquiryFragment;
    public WalletFragment walletFragment;
    public VideoPlayerFragment detailFragment;
    public List<ReminderModel_Save> allReminders;
    public ShowImageFragment showImageFragment;
    public Handler handler;
    public DynamicGalleryFragment adsTab;
    public Runnable runnable;
    public ViolationListFragment violationListFragment;
    public ReminderFragment reminderFragment;
    public VendorBottomSheet vendorBottomSheet;
    public AddressModel_Save addressDialog;
    public AllReminderFragment allReminderFragment;
    public AddAddressDialog addAddressDialog;
    public String addressKey;
    public DisplayMetrics displayMetrics;
    public List<VehicleModel_Save> vehicles;
    public List<VehicleModel_Save> models;
    public VehicleModel_Save editVehicle;
    public VehiclePriceFragment vehiclePriceFragment;
    public MainPagerAdapter mainPagerAdapter;
    public ViewPager.j_2 pageChangeListener;
    public GuideFragment guideFragment;
    public List<DynamicModel_Save> dynamicList;
    public List<DynamicModel_Save> secondDynamicList;
    public MainBinding binding;
    public KYReceiver kyReceiver;
    public MainViewModel viewModel;
    public Dialog loadingDialog;
    public ProfileFragment dialogFragment;
    public Dialog loadingDialog2;
    public boolean isFirstLoad = true;
    public float pageScale = 0.6F;
    public boolean isAddPost = false;
    public int currentPage = 0;
    public int addedVehicleCount = 0;
    public boolean isAdsTabSelected = false;
    public List<List<FactorModel_Save>> allFactors;
    public List<List<ReminderModel_Save>> items;
    public String importantAds;
    public String currentTitle;
    public String currentUuid;
    public String currentLink;
    public String currentDescription;
    public String currentImage;
    public String currentAction;
    public long lastPrice;
    public boolean isLoaded;
    public boolean isRefreshing;
    public String lastMessage;
    public BottomNavigationView.OnNavigationItemReselectedListener reselectedListener;
    public BottomNavigationView.OnNavigationItemSelectedListener selectedListener;
    public ErrorCallback errorCallback;

    public MainActivity() {
        new ArrayList<>();
        allFactors = new ArrayList<>();
        items = new ArrayList<>();
        // Strings start empty rather than null, so they can be compared or concatenated without
        // null checks.
        importantAds = "";
        currentTitle = "";
        currentUuid = "";
        currentLink = "";
        currentDescription = "";
        currentImage = "";
        currentAction = "";
        lastPrice = -1L;
        isLoaded = false;
        isRefreshing = false;
        lastMessage = "";
        reselectedListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                // Reselecting an item never changes the selection, so each branch here only
                // reloads or redirects.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        MainActivity.resetTabs(MainActivity.this);
                        return;
                    case R.id.navigation_khodro:
                        MainActivity.this.openVehicleFragment("پشتیبانی", true, MainActivity.this.getString(R.string.supportUUID), false);
                        return;
                    case R.id.navigation_store:
                        // Redirecting with setSelectedItemId runs the selected listener for the
                        // new item. Sending the user to profile therefore also resets tabs and
                        // checks login.
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.doLoginIfYouWantSeeStore));
                            MainActivity.this.binding.bottomNav.setSelectedItemId(R.id.navigation_profile);
                            return;
                        } else if (!PrefsHelper.isStoreEnable()) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.storeEnableText));
                            MainActivity.this.binding.bottomNav.setSelectedItemId(R.id.navigation_home);
                            return;
                        } else {
                            // Filter UI and the vehicle fragment are cleared before the basket is
                            // shown, in the same order as the selected listener.
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t = new BackStackRecord((FragmentManagerImpl) MainActivity.this.getSupportFragmentManager());
                                t.b(MainActivity.this.filterSheetFragment);
                                t.b();
                            }
                            if (MainActivity.this.binding.filterSheet.isOrWillBeShown()) {
                                MainActivity.this.binding.filterSheet.hide();
                            }
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity.this.showBasketFragment();
                            return;
                        }
                    default:
                        return;
                }
            }
        };
        selectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning false leaves the tapped item unmarked, and the redirect below picks
                // the item that ends up selected.
                switch (item.getItemId()) {
                    case R.id.navigation_history:
                        // Unlike the store, history redirects to profile with no toast.
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            MainActivity.this.binding.bottomNav.setSelectedItemId(R.id.navigation_profile);
                            return false;
                        } else {
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t = new BackStackRecord((FragmentManagerImpl) MainActivity.this.getSupportFragmentManager());
                                t.b(MainActivity.this.filterSheetFragment);
                                t.b();
                            }
                            if (MainActivity.this.binding.filterSheet.isOrWillBeShown()) {
                                MainActivity.this.binding.filterSheet.hide();
                            }
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity mainActivity = MainActivity.this;
                            // drop the previous history screen before adding a fresh one
                            if (mainActivity.historyFragment != null && mainActivity.historyFragment.isAdded()) {
                                FragmentTransaction removeTransaction = new BackStackRecord((FragmentManagerImpl) mainActivity.getSupportFragmentManager());
                                removeTransaction.b(mainActivity.historyFragment);
                                removeTransaction.b();
                            }
                            // A new instance on every selection, so history content is never
                            // carried over from an earlier visit.
                            mainActivity.historyFragment = new HistoryFragment();
                            FragmentTransaction addTransaction = new BackStackRecord((FragmentManagerImpl) mainActivity.getSupportFragmentManager());
                            addTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                            addTransaction.a(R.id.mainFrame, mainActivity.historyFragment);
                            addTransaction.b();
                            return true;
                        }
                    case R.id.navigation_home:
                        // Home resets tabs before hiding the filter sheet and the vehicle
                        // fragment, and the selection is always accepted.
                        MainActivity.resetTabs(MainActivity.this);
                        if (MainActivity.this.binding.filterSheet.isOrWillBeShown()) {
                            MainActivity.this.binding.filterSheet.hide();
                        }
                        MainActivity.this.toggleVehicleFragment(false);
                        return true;
                    case R.id.navigation_khodro:
                        if (MainActivity.this.binding.filterSheet.isOrWillBeShown()) {
                            MainActivity.this.binding.filterSheet.hide();
                        }
                        MainActivity.this.toggleVehicleFragment(false);
                        // Selecting this item and reselecting it both open the same vehicle
                        // screen, using the support UUID from resources.
                        MainActivity.this.openVehicleFragment("پشتیبانی", true, MainActivity.this.getString(R.string.supportUUID), false);
                        return true;
                    case R.id.navigation_profile:
                        MainActivity.resetTabs(MainActivity.this);
                        // The selection is accepted whatever checkLoginAndPermission decides.
                        MainActivity.this.checkLoginAndPermission();
                        return true;
                    case R.id.navigation_store:
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.doLoginIfYouWantSeeStore));
                            MainActivity.this.binding.bottomNav.setSelectedItemId(R.id.navigation_profile);
                            return false;
                        } else if (!PrefsHelper.isStoreEnable()) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.storeEnableText));
                            MainActivity.this.binding.bottomNav.setSelectedItemId(R.id.navigation_home);
                            return false;
                        } else {
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t2 = new BackStackRecord((FragmentManagerImpl) MainActivity.this.getSupportFragmentManager());
                                t2.b(MainActivity.this.filterSheetFragment);
                                t2.b();
                            }
                            if (MainActivity.this.binding.filterSheet.isOrWillBeShown()) {
                                MainActivity.this.binding.filterSheet.hide();
                            }
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity.this.showBasketFragment();
                            return true;
                        }
                    default:
                        return false;
                }
            }
        };
        errorCallback = new ErrorCallback() {
            @Override
            public void onFailed(String message) {
                ToastUtils.showToast(MainActivity.this.getString(R.string.problemExistMessage));
            }

            @Override
            public void onLoginRequire(String message) {
                // The expiry toast appears only when a uuid is stored. logout(false) runs in both
                // cases.
                if (!PrefsHelper.getUuid().isEmpty()) {
                    ToastUtils.showToast(MainActivity.this.getString(R.string.tokenExpireMessage));
                }
                MainActivity.this.logout(false);
            }

            // Network and not-found failures show nothing here.
            @Override
            public void onNetworkFailed(String message) {
            }

            @Override
            public void onNotFound(String message) {
            }
        };
    }

    /**
     * Runs only while the "firstActionAfterMigrateKy9" flag is set, which defaults to false. Every
     * local vehicle whose uuid matches no entry in list, ignoring case, is sent through
     * viewModel.addVehicle. Example: local A, B, C and list B gives A and C sent,
     * addedVehicleCount 2, dialog left open.
     */
    public static void migrateVehicles(MainActivity mainActivity, List<VehicleModel_Save> list) {
        if (PrefsHelper.prefs.getBoolean("firstActionAfterMigrateKy9", false)) {
            if (mainActivity.vehicles != null && mainActivity.vehicles.size() > 0) {
                mainActivity.loadingDialog2 = d.u.u.a(mainActivity, mainActivity.getString(R.string.waitUntilSyncKy9PrevDatabaseWithNewOneMessage, mainActivity.getString(com.karumi.dexter.R.string.app_name)));
                mainActivity.loadingDialog2.show();
                // Reset before the loop so the count covers only this pass.
                mainActivity.addedVehicleCount = 0;
                boolean isFinish = false;
                for (int i2 = 0; i2 < mainActivity.vehicles.size(); i2++) {
                    // With a null or empty list nothing is sent. isFinish then stays false, and
                    // the dialog is closed and the flag cleared below.
                    if (list != null && list.size() > 0) {
                        boolean isUpdate = false;
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            if (((VehicleModel_Save) mainActivity.vehicles.get(i2)).getUuid().equalsIgnoreCase(((VehicleModel_Save) list.get(i3)).getUuid())) {
                                isUpdate = true;
                            }
                        }
                        if (!isUpdate) {
                            mainActivity.addedVehicleCount += 1;
                            mainActivity.viewModel.addVehicle(((VehicleModel_Save) mainActivity.vehicles.get(i2)).getVehicleId(), (VehicleModel_Save) mainActivity.vehicles.get(i2));
                            isFinish = true;
                        }
                    }
                }
                // When at least one vehicle was sent, both the dialog and the flag are left as
                // they are here.
                if (!isFinish) {
                    if (mainActivity.loadingDialog2 != null) {
                        mainActivity.loadingDialog2.dismiss();
                    }
                    PrefsHelper.setFirstActionAfterMigrateKy9(false);
                }
            }
            // Reminders are loaded from list whenever the flag is set, even if there are no local
            // vehicles.
            new VehicleReminderLoadTask(mainActivity, list).execute(new Void[0]);
        }
    }

    /**
     * Static forwarders so code holding a MainActivity reference can trigger each refresh.
     */
    public static void accessRefreshReminders(MainActivity mainActivity) {
        mainActivity.refreshReminders();
    }

    public static void accessRefreshFactors(MainActivity mainActivity) {
        mainActivity.refreshFactors();
    }

    public static void accessRefreshDynamicItems(MainActivity mainActivity) {
        mainActivity.refreshDynamicItems();
    }

    public static void accessRefreshAddresses(MainActivity mainActivity) {
        mainActivity.refreshAddresses();
    }

    public static void accessRefreshBasket(MainActivity mainActivity) {
        mainActivity.refreshBasket();
    }

    /**
     * Each call creates a new gallery, and adsTab keeps only the latest one. startIndex is handed
     * over without being checked against files.
     */
    public void showFileViewer(List<FileResponseObject> files, int startIndex) {
        DynamicGalleryFragment f = new DynamicGalleryFragment();
        f.fileList = files;
        f.startPosition = startIndex;
        this.adsTab = f;
        FragmentTransaction transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
        transaction.setCustomAnimations(R.anim.scale_anim, R.anim.fast_fade_out);
        transaction.a(R.id.mainFrame, this.adsTab);
        transaction.b();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the context has to be wrapped here for every
        // later resource lookup to use the wrapped one.
        super.attachBaseContext(f_2.a(newBase));
    }

    /**
     * true shows the profile fragment, reusing a hidden instance or else creating one. false acts
     * only on an instance that is currently visible.
     */
    public final void toggleVehicleFragment(boolean visibility) {
        if (visibility) {
            // Nothing happens if the fragment is already visible.
            if (this.dialogFragment == null || !this.dialogFragment.isVisible()) {
                if (this.dialogFragment != null && this.dialogFragment.isHidden()) {
                    // shows the hidden fragment again
                    BackStackRecord transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
                    Fragment hiddenFragment = this.dialogFragment;
                    FragmentManagerImpl mFragmentManager = hiddenFragment.mFragmentManager;
                    // Same guard FragmentTransaction.show applies. A fragment owned by another
                    // FragmentManager cannot be shown through this one.
                    if (mFragmentManager != null && mFragmentManager != transaction.mManager) {
                        throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                                .append(hiddenFragment.toString()).append(" is already attached to a FragmentManager.").toString());
                    }
                    // Op command 5 is FragmentTransaction's show operation.
                    transaction.addOp(new FragmentTransaction.Op(5, hiddenFragment));
                    transaction.b();
                } else {
                    // An instance that is neither visible nor hidden, for example one that was
                    // never added, is replaced. The new fragment shares the same vehicles list
                    // object, and user starts null.
                    List<VehicleModel_Save> currentVehicles = this.vehicles;
                    ProfileFragment profileFragment = new ProfileFragment();
                    profileFragment.vehicles = currentVehicles;
                    profileFragment.user = null;
                    this.dialogFragment = profileFragment;
                    FragmentTransaction transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
                    transaction.a(R.id.mainFrame, this.dialogFragment);
                    // adds the transaction to the back stack without a name
                    if (!transaction.mAllowAddToBackStack) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.mAddToBackStack = true;
                    transaction.mName = "";
                    transaction.b();
                }
            }
        } else if (this.dialogFragment != null && this.dialogFragment.isVisible()) {
            // A hidden or absent fragment is left untouched.
            FragmentTransaction transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.a(this.dialogFragment);
            transaction.b();
        }
    }

    /**
     * A new player per call, and detailFragment keeps only the latest one.
     */
    public void openDetailFragment(String url) {
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.videoUrl = url;
        this.detailFragment = videoPlayerFragment;
        FragmentTransaction transaction = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.a(R.id.mainFrame, this.detailFragment);
        transaction.b();
    }

    @Override
    public d.o.a getViewModel() {
        // The result is also stored in viewModel, which migrateVehicles reads, so this must run
        // before those callers.
        return this.viewModel = m_2.i_2.a(this).a(MainViewModel.class);
    }

    /**
     * Needs both a logged-in user and at least one vehicle, each failure with its own toast.
     */
    public final void addPostIfLoggedIn() {
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (this.vehicles == null || this.vehicles.size() <= 0) {
                ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantAddPost));
            } else {
                // The pager's current item is used as the vehicle index, so pager pages must stay
                // in the same order as vehicles.
                showAddToShopDialog(this.vehicles, this.binding.vehiclePager.getCurrentItem(), false);
            }
        } else {
            ToastUtils.showToast(getString(R.string.doLoginIfYouWantToAddPost));
        }
    }
}
