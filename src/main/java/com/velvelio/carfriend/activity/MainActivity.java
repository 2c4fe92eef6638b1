/*
 * Runs the app's main screen as a single activity that owns the bottom navigation, two side
 * drawers, a sliding panel with a pager of per-vehicle pages, and the mainFrame container into
 * which most feature screens are added, shown, hidden or removed through fragment transactions.
 * Fields keep each live screen so onBackPressed and hideAllFragments can find and close whichever
 * is visible, in a fixed order. Server answers reach the screen through MainViewModel LiveData
 * observers registered in onCreate; they write settings to PrefsHelper, save data through the
 * database handlers and rebuild views. The vehicles list is shared state: the kilometer receiver,
 * database callbacks and the add, edit and delete flows replace or change it, then call
 * setupVehiclePager to rebuild the pages and header from it.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import androidx.lifecycle.ViewModelProviders;
import app.databinding.MainBinding;
import app.addcar.AddCarFragment;
import app.addcar.VehiclePriceFragment;
import app.addcar.KilometerDialog;
import app.addcar.PriceDetailFragment;
import app.dynamic.content.GuideFragment;
import app.dynamic.content.VideoPlayerFragment;
import app.dynamic.content.FavoritesFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.ShowImageFragment;
import app.dynamic.content.DynamicDetailFragment;
import app.address.dialog.VendorMapFragment;
import app.address.dialog.VendorBottomSheet;
import app.address.dialog.AddAddressDialog;
import app.factor.dialog.FuelDialogFragment;
import app.factor.dialog.FactorEditFragment;
import app.factor.dialog.FactorsFragment;
import app.ui.settings.SettingFragment;
import app.dortatro.ViolationInquiryFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.dortatro.PaymentFragment;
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import app.util2.ToastUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendarConstants;
import java.util.ArrayList;
import java.util.List;
import android.net.Uri;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import app.adapter.VehicleAdapter;
import app.callbacks.PageIndicatorScrollListener;
import app.callbacks.VehicleImageCallback;
import app.callbacks.VehiclePageChangeListener;
import app.address.dialog.CarPositionDialog;
import app.store.basket.AddVehicleToShopDialog;
import app.store.basket.RequestToBuyDialog;
import app.calendar.TimelineFragment;
import app.helper.ImageFileTask;
import app.util.PageTransformer;
import java.io.File;
import android.widget.Toast;
import com.google.gson.Gson;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.FactorDatabaseHandler;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.MainButtonsModel;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.DynamicListReceiver;
import app.callbacks.ForceUpdateClickListener;
import app.callbacks.MainDynamicCallback;
import app.callbacks.MainDynamicRefreshCallback;
import app.callbacks.MainErrorCallback;
import app.callbacks.MainVehicleSaveCallback;
import app.callbacks.PreferredUpdateClickListener;
import app.prefs.MainButtonsListToken;
import app.prefs.MainButtonsResponseListToken;
import app.util.AppUtils;
import java.lang.reflect.Type;
import android.content.pm.ActivityInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import app.databinding.ScheduleBaseBinding;
import app.dynamic.content.DynamicFragment;
import app.dynamic.content.FavoritesLoadCallback;
import core.shared.app.ui.store.ProductsFragment;
import core.shared.app.ui.store.StoreResultFragment;
import app.dortatro.VehicleDetailFragment;
import android.content.ActivityNotFoundException;
import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvelio.carfriend.database.ViolationDatabaseHandler;
import com.velvelio.carfriend.database.model.VioInquiryItem;
import com.velvelio.carfriend.mvvm.viewModel.callback.ViolationsCallback;
import app.adapter.DetailAdapter;
import app.adapter.DynamicAdapter;
import app.callbacks.DetailFragmentTask;
import app.callbacks.FuelPriceSaveCallback;
import app.callbacks.KilometerCallback;
import pushnotif.PushNotifDialog;
import app.util.StringUtils;
import android.Manifest;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;
import app.callbacks.CategoriesLoader;
import app.callbacks.MainVehicleListCallback;
import app.address.dialog.AddressLoadTask;
import java.io.Serializable;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.OvershootInterpolator;
import androidx.drawerlayout.widget.DrawerLayout;
import com.velvelio.carfriend.mvvm.viewModel.callback.FileCallback;
import app.util.AvatarFileTask;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddVehicleToShopCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.BooleanCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.DynamicCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorCallback;
import app.adapter.DynamicAdapter2;
import app.callbacks.ReminderScheduler;
import app.callbacks.StoreFragmentTask;
import app.addcar.TechnicalInfoDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.adapter.MainButtonsAdapter;
import app.callbacks.CategoryClickListener;
import app.callbacks.FragmentResetCallback;
import app.callbacks.MainButtonsReceiver;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.network.apiModel.PayResObject;
import android.location.LocationManager;
import android.view.animation.AnticipateInterpolator;
import app.callbacks.AddressOptionClickListener;
import app.callbacks.LocationOptionClickListener;
import app.callbacks.ReminderAlarmCallback;

public class MainActivity extends DefaultActivity<MainBinding, MainViewModel> implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    /**
     * Broadcast receiver that onCreate registers for the "km_update" action and onDestroy
     * unregisters. On each such broadcast it reloads all vehicles from the local database through
     * an asynchronous task and, in the callback, either rebuilds the pager from the new list or
     * collapses the vehicle area when nothing is stored.
     */
    public class KYReceiver extends BroadcastReceiver {
        public KYReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than "km_update" is ignored, so the receiver does nothing for other
            // broadcasts that reach it.
            if (intent.getAction().equals("km_update")) {
                // getVehicles runs as a task and hands its result to the callback, so the
                // activity's fields are read and written only when the query finishes, not during
                // onReceive itself.
                new VehicleDatabaseHandler.getVehicles(new VehicleListCallback() {
                    @Override
                    public void onReceive(List<VehicleModel_Save> newVehicles) {
                        // A non-empty result replaces the shared vehicles list as a whole and
                        // setupVehiclePager rebuilds every page and the header card from it; the
                        // return skips the collapse below.
                        if (newVehicles != null && newVehicles.size() > 0) {
                            MainActivity.this.vehicles = newVehicles;
                            MainActivity.this.setupVehiclePager();
                            return;
                        }
                        // A null or empty result collapses the vehicle area;
                        // executePendingBindings applies the binding change at once instead of
                        // waiting for the next frame.
                        MainActivity.this.binding.setExpanded(false);
                        MainActivity.this.binding.executePendingBindings();
                    }
                }).execute(new Void[0]);
            }
        }
    }

    /**
     * Pager adapter whose pages live in the public fragments list, which setupVehiclePager fills.
     * The count comes from the constructor, not from the list, so the caller must add exactly
     * tabCount fragments before the pager asks for them; setupVehiclePager passes vehicles.size()
     * and adds one page per vehicle.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public int tabCount;

        @SuppressLint({"WrongConstant"})
        public MainPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.tabCount = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one; a position at or beyond
            // fragments.size() throws IndexOutOfBoundsException.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count fixed at construction, e.g. 3 for three vehicles, whatever the list holds
            // later.
            return this.tabCount;
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE: every existing page is reported gone whenever the
            // data set changes, so the ViewPager recreates pages instead of keeping stale ones.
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
    /**
     * The DynamicFragment category screen added by openVehicleFragment and
     * openVehicleFragmentWithList. Each open removes a visible earlier one first, the store and
     * history tabs remove it, and back lets it handle back itself before it is removed.
     */
    public DynamicFragment filterSheetFragment;
    public List<DynamicModel_Save> adsList;
    public ViolationInquiryFragment violationInquiryFragment;
    /**
     * Posts of the important-ads category, taken from a post-categories answer; the ads tab shows
     * them when adModels is empty.
     */
    public List<DynamicDetailModel_Save> adDetails;
    public CertificateBagFragment certificateBagFragment;
    public List<DynamicModel_Save> secondAdsList;
    /**
     * The ViolationInquiryFragment opened by showViolationFragment with replace; back closes it
     * and first turns the requested orientation back to portrait when it was landscape.
     */
    public ViolationInquiryFragment historyFragment;
    public List<DynamicDetailModel_Save> secondAdDetails;
    public KhalafiHistoryFragment khalafiHistoryFragment;
    /**
     * Products currently in the basket; the basket answer replaces it, addBasketProducts appends
     * to it, showPaymentResult empties it, and openDynamicDetail hands it to each new detail
     * screen.
     */
    public List<BasketProductDetailModel> basketProducts;
    public DynamicDetailFragment dynamicDetailFragment;
    public FavoritesFragment favoritesFragment;
    public String lastUuid;
    public SettingFragment settingFragment;
    public String lastTitle;
    public PaymentFragment paymentFragment;
    public ViolationInquiryFragment scoreInquiryFragment;
    public WalletFragment walletFragment;
    /**
     * The VideoPlayerFragment added by openDetailFragment(String); back and hideAllFragments
     * remove it while visible.
     */
    public VideoPlayerFragment detailFragment;
    public List<ReminderModel_Save> allReminders;
    /**
     * The image viewer added by showImage; replaced on each call and removed by back or
     * hideAllFragments while visible.
     */
    public ShowImageFragment showImageFragment;
    public Handler handler;
    /**
     * The gallery screen added by showFileViewer, kept so back and hideAllFragments can remove it.
     */
    public DynamicGalleryFragment adsTab;
    public Runnable runnable;
    public ViolationInquiryFragment violationListFragment;
    public ReminderFragment reminderFragment;
    public VendorBottomSheet vendorBottomSheet;
    public AddAddressDialog addressDialog;
    public AllReminderFragment allReminderFragment;
    public AddAddressDialog addAddressDialog;
    public String addressKey;
    /**
     * Screen size filled in setupDrawerAndHeader; the panel slide listener reads widthPixels from
     * it, so it must be set before the first slide.
     */
    public DisplayMetrics displayMetrics;
    /**
     * The user's vehicles in pager order: page i of the pager shows vehicles.get(i). Several flows
     * replace or change it in place and then rebuild the pager, and the settings and vehicle list
     * screens receive this same list object.
     */
    public List<VehicleModel_Save> vehicles;
    public List<VehicleModel_Save> models;
    public VehicleModel_Save editVehicle;
    public VehiclePriceFragment vehiclePriceFragment;
    public MainPagerAdapter mainPagerAdapter;

    /**
     * The page listener currently attached to the pager; kept so setupVehiclePager can remove it
     * before attaching a new one.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public GuideFragment guideFragment;
    public List<DynamicModel_Save> dynamicList;
    public List<DynamicModel_Save> secondDynamicList;
    public KYReceiver kyReceiver;
    public MainViewModel viewModel;
    public WalletFragment loadingDialog;
    public ReminderFragment dialogFragment;
    public Dialog loadingDialog2;
    public boolean isFirstLoad = true;
    public float pageScale = 0.6F;
    public boolean isAddPost = false;
    public int currentPage = 0;
    public int addedVehicleCount = 0;
    public boolean isAdsTabSelected = false;
    public List<List<FactorModel_Save>> allFactors;
    public List<List<ReminderModel_Save>> items;
    /**
     * Uuid of the important-ads category from the version answer; empty until set, and the ads tab
     * button does nothing while it is empty.
     */
    public String importantAds;
    public String currentTitle;
    public String currentUuid;
    public String currentLink;
    public String currentDescription;
    public String currentImage;
    public String currentAction;
    /**
     * Last wallet credit as the server sends it, before the division by 10 used for display;
     * starts at -1 until a profile answer, setCredit or showTotalPrice sets it.
     */
    public long lastPrice;
    public boolean isLoaded;
    /**
     * Set to true by selectVehicle when it finds the vehicle in the list.
     */
    public boolean isRefreshing;
    public String lastMessage;
    public BottomNavigationView.OnNavigationItemReselectedListener reselectedListener;
    public BottomNavigationView.OnNavigationItemSelectedListener selectedListener;
    /**
     * Shared error handler passed to ToastUtils.handleResponse by most observers; which method
     * runs depends on how handleResponse classifies the answer.
     */
    public ErrorCallback errorCallback;

    /**
     * Sets the string fields to empty so later isEmpty and equalsIgnoreCase calls on them do not
     * meet null, and builds the two bottom-navigation listeners and the error callback. The
     * listeners reach the activity through MainActivity.this and only run after
     * setupDrawerAndHeader attaches them to the bottom navigation.
     */
    public MainActivity() {
        new ArrayList<>();
        allFactors = new ArrayList<>();
        items = new ArrayList<>();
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
        // Runs when the already selected bottom tab is tapped again: home closes overlays, the
        // khodro tab reopens the support category list, and the store tab repeats the login and
        // store checks before opening a fresh store screen. Other tabs do nothing on reselection.
        reselectedListener = new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        MainActivity.hideAllFragments(MainActivity.this);
                        return;
                    case R.id.navigation_khodro:
                        // The title literal and the supportUUID resource choose what the category
                        // screen shows; showDate is true and no scrolling to a position is asked
                        // for.
                        MainActivity.this.openVehicleFragment("پشتیبانی", true, MainActivity.this.getString(R.string.supportUUID), false);
                        return;
                    case R.id.navigation_store:
                        // The store needs the "logged_in" session type; otherwise the selection
                        // moves to the profile tab, which runs the selected listener's profile
                        // branch and so checkLoginAndPermission.
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.doLoginIfYouWantSeeStore));
                            MainActivity.this.binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                            return;
                        } else if (!PrefsHelper.isStoreEnable()) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.storeEnableText));
                            MainActivity.this.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                            return;
                        } else {
                            // A visible category screen is removed first so the store does not
                            // open on top of it.
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t = MainActivity.this.getSupportFragmentManager().beginTransaction();
                                t.remove(MainActivity.this.filterSheetFragment);
                                t.commit();
                            }
                            // isOrWillBeShown is also true while a show animation is still
                            // running, so the fab is hidden even mid-animation.
                            if (MainActivity.this.binding.fab.isOrWillBeShown()) {
                                MainActivity.this.binding.fab.hide();
                            }
                            // The vehicle list screen is only hidden, then showBasketFragment
                            // removes any earlier store screen and replaces the frame with a new
                            // one.
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity.this.showBasketFragment();
                            return;
                        }
                    default:
                        return;
                }
            }
        };
        // Handles a change of bottom tab. Returning true lets the tapped tab become selected;
        // returning false keeps the old selection, which the login and store checks do after
        // moving the selection elsewhere with setSelectedItemId, so the user ends on that other
        // tab.
        selectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_history:
                        // History needs login; a guest is moved to the profile tab and the history
                        // tab is not selected.
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            MainActivity.this.binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                            return false;
                        } else {
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t = MainActivity.this.getSupportFragmentManager().beginTransaction();
                                t.remove(MainActivity.this.filterSheetFragment);
                                t.commit();
                            }
                            if (MainActivity.this.binding.fab.isOrWillBeShown()) {
                                MainActivity.this.binding.fab.hide();
                            }
                            // As in the store branch, the category screen is removed and the fab
                            // and vehicle list screen are hidden before the history screen
                            // appears.
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity mainActivity = MainActivity.this;
                            // drop the previous history screen before adding a fresh one
                            if (mainActivity.timelineFragment != null && mainActivity.timelineFragment.isAdded()) {
                                FragmentTransaction removeTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                                removeTransaction.remove(mainActivity.timelineFragment);
                                removeTransaction.commit();
                            }
                            // A new TimelineFragment is created on every selection, so it always
                            // starts from fresh state; it is added over the frame rather than
                            // replacing what is there.
                            mainActivity.timelineFragment = new TimelineFragment();
                            FragmentTransaction addTransaction = mainActivity.getSupportFragmentManager().beginTransaction();
                            addTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                            addTransaction.add(R.id.mainFrame, mainActivity.timelineFragment);
                            addTransaction.commit();
                            return true;
                        }
                    case R.id.navigation_home:
                        // Home closes every visible overlay, hides the fab and hides the vehicle
                        // list screen, leaving the panel and pager in view.
                        MainActivity.hideAllFragments(MainActivity.this);
                        if (MainActivity.this.binding.fab.isOrWillBeShown()) {
                            MainActivity.this.binding.fab.hide();
                        }
                        MainActivity.this.toggleVehicleFragment(false);
                        return true;
                    case R.id.navigation_khodro:
                        if (MainActivity.this.binding.fab.isOrWillBeShown()) {
                            MainActivity.this.binding.fab.hide();
                        }
                        MainActivity.this.toggleVehicleFragment(false);
                        // The khodro tab hides the fab and vehicle list screen, then opens the
                        // support category list; openVehicleFragment adds it 150 ms later.
                        MainActivity.this.openVehicleFragment("پشتیبانی", true, MainActivity.this.getString(R.string.supportUUID), false);
                        return true;
                    case R.id.navigation_profile:
                        // Profile first closes every overlay; checkLoginAndPermission then shows
                        // the vehicle list screen, directly for logged-in users or after the
                        // storage permission prompt for guests.
                        MainActivity.hideAllFragments(MainActivity.this);
                        MainActivity.this.checkLoginAndPermission();
                        return true;
                    case R.id.navigation_store:
                        if (!PrefsHelper.getLoginType().equals("logged_in")) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.doLoginIfYouWantSeeStore));
                            MainActivity.this.binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                            return false;
                        } else if (!PrefsHelper.isStoreEnable()) {
                            ToastUtils.showToast(MainActivity.this.getString(R.string.storeEnableText));
                            MainActivity.this.binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                            return false;
                        } else {
                            if (MainActivity.this.filterSheetFragment != null && MainActivity.this.filterSheetFragment.isVisible()) {
                                FragmentTransaction t2 = MainActivity.this.getSupportFragmentManager().beginTransaction();
                                t2.remove(MainActivity.this.filterSheetFragment);
                                t2.commit();
                            }
                            if (MainActivity.this.binding.fab.isOrWillBeShown()) {
                                MainActivity.this.binding.fab.hide();
                            }
                            MainActivity.this.toggleVehicleFragment(false);
                            MainActivity.this.showBasketFragment();
                            return true;
                        }
                    default:
                        // Unknown ids are refused, so the selection does not change.
                        return false;
                }
            }
        };
        errorCallback = new ErrorCallback() {
            @Override
            public void onFailed(String message) {
                // Every generic failure shows the same problem message; the message argument from
                // the server is not shown.
                ToastUtils.showToast(MainActivity.this.getString(R.string.problemExistMessage));
            }

            @Override
            public void onLoginRequire(String message) {
                // The expiry toast appears only when a user uuid is stored, so a session without
                // one is logged out without a message.
                if (!PrefsHelper.getUserUuid().isEmpty()) {
                    ToastUtils.showToast(MainActivity.this.getString(R.string.tokenExpireMessage));
                }
                // logout(false) also tells an added vehicle list screen to log out, besides
                // clearing the header and the stored session.
                MainActivity.this.logout(false);
            }

            // Network failures and not-found answers get no reaction from this callback.
            @Override
            public void onNetworkFailed(String message) {
            }

            @Override
            public void onNotFound(String message) {
            }
        };
    }

    /**
     * Uploads, while the firstActionAfterMigrateKy9 preference is true, each local vehicle that
     * the server list lacks. A local vehicle counts as present when its uuid equals, ignoring
     * case, the uuid of any entry in list. Each missing one is sent with addVehicle and counted in
     * addedVehicleCount; the addVehicle observer counts down and finishes when the count drops
     * below 1. While the flag is set, reminders are also loaded for the server list.
     */
    public static void migrateVehicles(MainActivity mainActivity, List<VehicleModel_Save> list) {
        if (PrefsHelper.prefs.getBoolean("firstActionAfterMigrateKy9", false)) {
            if (mainActivity.vehicles != null && mainActivity.vehicles.size() > 0) {
                // A progress dialog with the app name in its message stays open until the
                // migration finishes; the addVehicle observer or the branch below closes it.
                mainActivity.loadingDialog2 = AppUtils.createProgressDialog(mainActivity, mainActivity.getString(R.string.waitUntilSyncKy9PrevDatabaseWithNewOneMessage, mainActivity.getString(com.karumi.dexter.R.string.app_name)));
                mainActivity.loadingDialog2.show();
                mainActivity.addedVehicleCount = 0;
                boolean isFinish = false;
                // Example: local uuids A, B, C and server list A, C: only B is sent,
                // addedVehicleCount becomes 1 and isFinish becomes true. When list is null or
                // empty nothing is sent, because the check inside the loop fails for every
                // vehicle.
                for (int i2 = 0; i2 < mainActivity.vehicles.size(); i2++) {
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
                // Nothing needed uploading, so the dialog closes at once and the flag is cleared
                // so this step does not run again.
                if (!isFinish) {
                    if (mainActivity.loadingDialog2 != null) {
                        mainActivity.loadingDialog2.dismiss();
                    }
                    PrefsHelper.setFirstActionAfterMigrateKy9(false);
                }
            }
            new VehicleReminderLoadTask(mainActivity, list).execute(new Void[0]);
        }
    }

    /**
     * Static bridges to the instance refresh methods, for callers that hold only the activity
     * reference; each one forwards without any extra checks.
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

    // The refreshes reload what each screen shows, each only while that screen is added.
    public void refreshReminders() {
        // mainFragment is the all-reminders screen from openMainFragment; a null or removed
        // instance is skipped.
        if (mainFragment != null && mainFragment.isAdded())
            mainFragment.loadReminders();
    }

    public void refreshFactors() {
        // The factors screen rereads its factors only when it is added.
        if (factorsFragment != null && factorsFragment.isAdded())
            factorsFragment.loadFactors();
    }

    public void refreshDynamicItems() {
        // Categories are read from the local database, not the network, and handed to
        // MainDynamicRefreshCallback.
        new DynamicDatabaseHandler.getCategories(new MainDynamicRefreshCallback(this)).execute();
    }

    public void refreshAddresses() {
        // The address screen lives inside the vehicle list screen, so both must exist; the reload
        // is posted 500 ms later on a Handler bound to the calling thread's looper.
        if (vehicleListFragment != null && vehicleListFragment.addressFragment != null && vehicleListFragment.addressFragment.isAdded())
            new Handler().postDelayed(new AddressLoadTask(vehicleListFragment.addressFragment), 500L);
    }

    public void refreshBasket() {
        // A stored basket id of -1 means there is no basket and nothing is requested; otherwise
        // the basket answer arrives later through the basket observer.
        if (PrefsHelper.getBasketId() != -1)
            viewModel.getProductBasket(PrefsHelper.getBasketId());
    }

    /**
     * Closes the open overlay screens. The selected tab stays, so a logout from the profile tab
     * (or a refused token there) leaves its login form in view.
     */
    public void refreshHome(boolean loggedOut) {
        hideAllFragments(this);
    }

    /**
     * The categories come from the local database instead; the waiting dialog is closed.
     */
    public static void onCategoriesRequestFailed(MainActivity mainActivity) {
        if (mainActivity.loadingDialog2 != null)
            mainActivity.loadingDialog2.dismiss();
    }

    /**
     * Adds a gallery screen over the frame starting at startIndex in files; it is kept in adsTab
     * for back and hideAllFragments. Being added rather than replaced, the screen below stays in
     * place.
     */
    public void showFileViewer(List<FileResponseObject> files, int startIndex) {
        DynamicGalleryFragment f = new DynamicGalleryFragment();
        f.fileList = files;
        f.startPosition = startIndex;
        this.adsTab = f;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.scale_anim, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, this.adsTab);
        transaction.commit();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation passes through its interceptors;
        // attachBaseContext runs before onCreate, so every view inflated later goes through the
        // wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Shows or hides the vehicle list screen, a ProfileFragment. Showing reuses an added, hidden
     * instance or adds a new one; when the screen is already visible nothing happens. Hiding acts
     * only when it is visible and uses a fade.
     */
    public final void toggleVehicleFragment(boolean visibility) {
        if (visibility) {
            if (this.vehicleListFragment == null || !this.vehicleListFragment.isVisible()) {
                if (this.vehicleListFragment != null && this.vehicleListFragment.isAdded() && this.vehicleListFragment.isHidden()) {
                    // shows the hidden fragment again
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(this.vehicleListFragment);
                    transaction.commit();
                } else {
                    // An instance that is neither visible nor hidden in the frame (never added, or
                    // removed since) is replaced. The new fragment shares the same vehicles list
                    // object, and user starts null.
                    List<VehicleModel_Save> currentVehicles = this.vehicles;
                    ProfileFragment profileFragment = new ProfileFragment();
                    // The vehicles list is handed over as the same object, so the screen sees
                    // later in-place changes to it.
                    profileFragment.vehicles = currentVehicles;
                    profileFragment.userProfile = null;
                    this.vehicleListFragment = profileFragment;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.mainFrame, this.vehicleListFragment);
                    // Unlike the other screens opened in this class, this add is recorded on the
                    // back stack, under an empty name.
                    transaction.addToBackStack("");
                    transaction.commit();
                }
            }
        } else if (this.vehicleListFragment != null && this.vehicleListFragment.isVisible()) {
            // Hidden rather than removed, so the screen keeps its state and can be shown again by
            // the first branch.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.hide(this.vehicleListFragment);
            transaction.commit();
        }
    }

    /**
     * Adds a video player for url over the frame and keeps it in detailFragment so back and
     * hideAllFragments can remove it.
     */
    public void openDetailFragment(String url) {
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.videoUrl = url;
        this.detailFragment = videoPlayerFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, this.detailFragment);
        transaction.commit();
    }

    @Override
    public MainViewModel getViewModel() {
        // Returns the activity-scoped MainViewModel and also stores it in viewModel, the field the
        // observers and click handlers use; repeated calls give the same instance for this
        // activity.
        return this.viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    }

    /**
     * Opens the add-to-shop dialog for the vehicle on the current pager page. A guest gets a login
     * toast and a user with no vehicles gets an add-vehicle toast instead.
     */
    public final void addPostIfLoggedIn() {
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (this.vehicles == null || this.vehicles.size() <= 0) {
                ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantAddPost));
            } else {
                // The pager's current index is used as an index into vehicles because
                // setupVehiclePager builds one page per vehicle in list order.
                showAddToShopDialog(this.vehicles, this.binding.viewPager.getCurrentItem(), false);
            }
        } else {
            ToastUtils.showToast(getString(R.string.doLoginIfYouWantToAddPost));
        }
    }

    public AddCarFragment addVehicleFragment;
    public FuelDialogFragment fuelDialog;
    public CarPositionDialog carPosDialog;
    /**
     * The history screen added by the history tab; each selection removes the old instance if
     * added and creates a new one.
     */
    public TimelineFragment timelineFragment;
    public FavoritesFragment favPostsFragment;
    /**
     * The GuideFragment sheet shown by showDetailFragment; a visible one is removed before a new
     * one is added, and its dismiss callback removes whatever this field holds at that moment.
     */
    public GuideFragment bottomSheetFragment;
    public String pendingTrafficCode;
    public AddVehicleToShopDialog addVehicleToShopDialog;
    /**
     * The request dialog from showAddToShopDialog2; the add-to-shop observer dismisses it on
     * success and re-enables its save button on failure.
     */
    public RequestToBuyDialog examDialogFragment;
    public ProfileFragment profileFragment;
    /**
     * Reminders handed to VehicleAdapter for the header list; when non-empty the header becomes a
     * two-page snapping carousel with an indicator.
     */
    public List<ReminderModel_Save> reminders;
    public FactorsFragment carDetailFragment;
    public String categoryId;
    /**
     * Passed with the server's vehicle to the factor, reminder and vehicle database handlers in
     * the addVehicle observer.
     */
    public List<VehicleModel_Save> pendingVehicles;

    public Dialog updateDialog;
    public Dialog logoutDialog;

    /**
     * Chooses what the tool fab adds: true opens the add-vehicle form, false the add-address
     * dialog; setFabMode sets it.
     */
    public boolean addCarMode = true;

    /**
     * Slide offset past which the pager slides out of the panel; setupDrawerAndHeader replaces the
     * 0.60 default with the panel's anchor point.
     */
    public float dimAlpha = 0.60f;
    /**
     * Factor groups saved before the vehicles existed on the server; saveFactorsForVehicle matches
     * a group to a server vehicle by the first factor's vehicle title and removes the group once
     * saved.
     */
    public List<List<FactorModel_Save>> factorsByVehicle;
    /**
     * Reminder groups waiting for their vehicle; saveReminderForVehicle matches them by the first
     * reminder's vehicle title and removes the group once saved.
     */
    public List<List<ReminderModel_Save>> pendingReminders;

    public String welcomePageCatActionType;
    public String welcomePageCatClickAction;
    public String welcomePageCatText;
    /**
     * The welcome and notification guide category ids start empty; the version answer sets them,
     * and an empty value means that guide is not armed.
     */
    public String welcomePageCatId = "";
    public String notifPageCatId = "";


    /**
     * The adapter setupVehiclePager built last; the panel state listener asks it for the live page
     * fragment.
     */
    public MainPagerAdapter pagerAdapter;

    /**
     * Rebuilds the vehicle pager and the header card from vehicles. It picks the page whose uuid
     * equals the stored chosen uuid (the last match wins, 0 when none matches), makes one
     * PriceDetailFragment per vehicle, fills the header for the picked vehicle and installs a
     * fresh adapter and page listener. vehicles must be non-null and non-empty, since
     * vehicles.get(selectedItemIndex) is read unconditionally.
     */
    public final void setupVehiclePager() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), vehicles.size());
        int selectedItemIndex = 0;

        // Capture current saved UUID before any logic
        String currentUuid = PrefsHelper.getChosenVehicleUuid();

        // Find index for the currently saved vehicle and build one page per vehicle
        for (int i = 0; i < vehicles.size(); i++) {
            // Example: with four vehicles and a stored uuid equal to the third one's,
            // selectedItemIndex becomes 2 and four pages are built; with no match it stays 0.
            if (currentUuid.equals(vehicles.get(i).getUuid())) {
                selectedItemIndex = i;
            }
            VehicleModel_Save vehicle = vehicles.get(i);
            PriceDetailFragment fragment1 = new PriceDetailFragment();
            fragment1.vehicle = vehicle;
            pagerAdapter.fragments.add(fragment1);
        }


        // With no stored choice, vehicle 0 is written to preferences as the chosen one, which
        // matches selectedItemIndex still being 0.
        if (currentUuid.isEmpty() && vehicles.size() > 0) {
            saveVehicleToPrefs(0);
        }


        // The header list describes the picked vehicle together with the shared reminders list.
        VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles.get(selectedItemIndex), reminders);

        // Horizontal with reverseLayout true, so item 0 is laid out at the end edge and later
        // items come before it; the indicator positions below follow that order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        binding.thirdList.setLayoutManager(layoutManager);
        binding.thirdList.setAdapter(vehicleAdapter);

        if (reminders != null && reminders.size() > 0) {

            // setOnFlingListener(null) clears the fling listener an earlier PagerSnapHelper left;
            // attachToRecyclerView throws IllegalStateException when a fling listener is already
            // set, so this must come first.
            binding.thirdList.setOnFlingListener(null);
            binding.thirdList.clearOnScrollListeners();
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.thirdList);

            binding.pageIndicator.setVisibility(View.VISIBLE);
            // The indicator is fixed at two dots and starts on dot 1; PageIndicatorScrollListener
            // moves it as the snapped item changes.
            binding.pageIndicator.setCount(2);
            binding.pageIndicator.setSelection(1);

            binding.thirdList.addOnScrollListener(new PageIndicatorScrollListener(this, snapHelper, layoutManager));
        } else {
            // Without reminders only the scroll listeners from an earlier call are removed; the
            // indicator's visibility is left as it was.
            binding.thirdList.clearOnScrollListeners();
        }

        binding.vehicleNameText.setText(vehicles.get(selectedItemIndex).getName());
        String kilometer = vehicles.get(selectedItemIndex).getKilometer();
        // getPined is a Boolean, so the null check comes before unboxing; a pinned vehicle gets
        // the thumb tint and the pinned title, any other gets a theme tint and the default title.
        if (vehicles.get(selectedItemIndex).getPined() != null && vehicles.get(selectedItemIndex).getPined()) {
            StringUtils.setTint(this, R.color.thumbColor, binding.thirdIcon);
            binding.titleText.setText("پارک شده");
        } else {
            // The unpinned tint follows night mode so the icon stays readable against the theme.
            if (PrefsHelper.isNightModeState()) {
                StringUtils.setTint(this, R.color.darkTextColor, binding.thirdIcon);
            } else {
                StringUtils.setTint(this, R.color.lightTextColor, binding.thirdIcon);
            }
            binding.titleText.setText("پارک خودرو");
        }
        // A stored kilometer is shown with a km suffix, e.g. "12500" becomes "12500 km"; null or
        // empty shows a fixed placeholder label instead.
        if (kilometer != null && !kilometer.isEmpty()) {
            binding.footerText.setText(kilometer + " km");
        } else {
            binding.footerText.setText("کیلومتر خودرو");
        }


        // A null saved company image means none is stored yet, so ImageFileTask fetches it by
        // company uuid and VehicleImageCallback updates the logo; the value "default" shows the
        // placeholder drawable; any other value is used as a local file path.
        if (vehicles.get(selectedItemIndex).getCompanyImageSave() == null) {
            new ImageFileTask("company", vehicles.get(selectedItemIndex).getCompanyUUID(), new VehicleImageCallback(this)).execute();
        } else {
            if (!vehicles.get(selectedItemIndex).getCompanyImageSave().equals("default")) {
                binding.companyLogo.setImageURI(Uri.fromFile(new File(vehicles.get(selectedItemIndex).getCompanyImageSave())));
            } else {
                binding.companyLogo.setImageResource(R.drawable.e_holder);
            }
        }

        // Old page views are cleared before the new adapter is set; the transformer is installed
        // with reverse drawing order true.
        binding.viewPager.removeAllViews();
        binding.viewPager.setPageTransformer(true, new PageTransformer());


        binding.viewPager.setAdapter(pagerAdapter);


        // Keeps one page on each side alive, so at most three PriceDetailFragments hold views at a
        // time.
        binding.viewPager.setOffscreenPageLimit(1);
        // The previous listener is removed before a new one is added; otherwise each rebuild would
        // stack another listener and every page change would be handled several times.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new VehiclePageChangeListener(this);


        binding.viewPager.addOnPageChangeListener(pageChangeListener);


        // Moves to the picked vehicle's page after the adapter and listener are in place; index 0
        // when no stored uuid matched.
        binding.viewPager.setCurrentItem(selectedItemIndex);


    }


    /**
     * Routes taps on the bound views to onClick, which dispatches on the view id, and wires the
     * sliding panel's slide and state listeners. It needs the binding in place, as onCreate
     * provides before calling it.
     */
    public final void setupClickListeners() {
        binding.fifthIcon.setOnClickListener(this);

        binding.ninthIcon.setOnClickListener(this);
        binding.menuIcon.setOnClickListener(this);
        binding.fourthCard.setOnClickListener(this);
        binding.secondIcon.setOnClickListener(this);
        binding.thirteenthCard.setOnClickListener(this);
        binding.fourteenthCard.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        binding.panelFrame.setOnClickListener(this);
        binding.khalafiBtn.setOnClickListener(this);
        binding.khalafiFrame.setOnClickListener(this);
        binding.seventhCard.setOnClickListener(this);
        binding.carPriceBtn.setOnClickListener(this);
        binding.sixthFrame.setOnClickListener(this);
       binding.twentyThirdCard.setOnClickListener(this);
      binding.tenthCard.setOnClickListener(this);
       binding.buttonLayout.setOnClickListener(this);
      binding.secondFrame.setOnClickListener(this);
        binding.eleventhCard.setOnClickListener(this);
        binding.sixthIcon.setOnClickListener(this);
        binding.fourthFrame.setOnClickListener(this);
        binding.twentySeventhCard.setOnClickListener(this);
        binding.twentyEighthCard.setOnClickListener(this);
        binding.twentyFirstCard.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.firstCard.setOnClickListener(this);
        binding.secondCard.setOnClickListener(this);
       binding.eighthIcon.setOnClickListener(this);
       binding.seventhIcon.setOnClickListener(this);
       binding.bottomLayout.setOnClickListener(this);
        binding.firstIcon.setOnClickListener(this);
        binding.ninthFrame.setOnClickListener(this);
       binding.seventhFrame.setOnClickListener(this);
      binding.eighthFrame.setOnClickListener(this);
        binding.buyCarFrame.setOnClickListener(this);
        binding.vendorFrame.setOnClickListener(this);
        binding.adminFrame.setOnClickListener(this);
        binding.notifFrame.setOnClickListener(this);
        binding.pricingFrame.setOnClickListener(this);
        binding.maintenanceBtn.setOnClickListener(this);
        binding.payBtn.setOnClickListener(this);
        binding.khalafiFragFrame.setOnClickListener(this);
        binding.lastVioBtn.setOnClickListener(this);


        // Sliding panel listener
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The card's corner radius shrinks from 20 dp when collapsed to 0 when fully open,
                // e.g. 10 dp at offset 0.5.
                binding.ninthCard.setRadius(AppUtils.dpToPxFloat(20 * (1 - slideOffset)));
                // The cast assumes contentLayout sits in a ConstraintLayout; its top margin goes
                // from 100 dp collapsed to 0 fully open, and Math.max keeps it from going below 0.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();

                params.topMargin = Math.max((int) (AppUtils.dpToPxFloat(100) * (1 - slideOffset)), 0);
                binding.contentLayout.setLayoutParams(params);

                // The overlay fades out as the panel opens, fully transparent at offset 1.
                binding.overlay.setAlpha(1 - slideOffset);

                // Past dimAlpha the remaining range is rescaled to 0..1 and the pager moves left
                // by that share of the screen width, up by up to 80 dp and fades 1.5 times as
                // fast. Example: dimAlpha 0.8 and offset 0.9 give 0.5, so half the width left, 40
                // dp up and alpha 1 - 0.75 = 0.25.
                if (slideOffset > dimAlpha) {

                    binding.viewPager.setTranslationX(-((slideOffset - dimAlpha) / (1 - dimAlpha)) * displayMetrics.widthPixels);
                    binding.viewPager.setTranslationY(((-((slideOffset - dimAlpha) / (1 - dimAlpha)) * AppUtils.dpToPxFloat(80))));
                    binding.viewPager.setAlpha(Math.max(0, 1 - ((slideOffset - dimAlpha) / (1 - dimAlpha)) * 1.5f));
                    // Within this range the scale stays at 1.1.
                    binding.viewPager.setScaleX(1f + 0.1f);
                    binding.viewPager.setScaleY(1f + 0.1f);

                } else {
                    // At or below the threshold the pager sits in place, fully opaque, and grows
                    // with the offset, e.g. offset 0.5 gives scale 1.05.
                    binding.viewPager.setAlpha(1f);
                    binding.viewPager.setTranslationY(0);
                    binding.viewPager.setTranslationX(0);
                    binding.viewPager.setScaleX(1f + 0.1f * (slideOffset));
                    binding.viewPager.setScaleY(1f + 0.1f * (slideOffset));
                }


            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Reaching the anchored state turns pager swiping on and toggles the action menu
                // of the page on screen.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    binding.viewPager.setPagingEnabled(true);

                    if (pagerAdapter != null) {
                        // instantiateItem returns the adapter's existing fragment for a position
                        // that already has one, so this reaches the live page rather than building
                        // a new one; the cast relies on setupVehiclePager filling the adapter only
                        // with PriceDetailFragments.
                        PriceDetailFragment fragment = (PriceDetailFragment) pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                        if (fragment != null) {
                            fragment.toggleActionMenu();
                        }
                    }
                }
            }
        });
    }

    /**
     * The vehicle list screen managed by toggleVehicleFragment; it hosts the address screen,
     * receives vehicle list and image updates, and is hidden rather than removed when the user
     * navigates away.
     */
    public ProfileFragment vehicleListFragment;
    /**
     * The add-to-shop dialog from showAddToShopDialog; the add-to-shop observer dismisses it on
     * success or re-enables it on failure.
     */
    public AddVehicleToShopDialog addToShopDialog;
    
    /**
     * Posts of the important-message category from a post-categories answer; the message tab shows
     * them when messageModels is empty.
     */
    public List<DynamicDetailModel_Save> messageDetails;

    public Dialog dialog;
    public DynamicGalleryFragment galleryFragment;
    /**
     * Post id from the version answer; a stored guide_notif_page_state equal to it keeps the
     * notification guide from being armed.
     */
    public String notifPageNewPostId;
    /**
     * Set by selectCategoryFromTree and selectCategoryByUuid so the post-categories observer can
     * tell which kind of request an answer belongs to.
     */
    public boolean isSubCategoryOpened;
    public boolean isCategoryOpened;
    /**
     * Header tab chosen by the version answer: "msg" and "ads" open those tabs when their data
     * arrives; any other value opens the vehicle card.
     */
    public String defaultTab = "";
    public String importantMessage = "";
    /**
     * The uuid loadVendor is looking for; the near-vendor observer searches its answer for it when
     * the local lookup found nothing.
     */
    public String vendorUuid;
    public VendorBottomSheet vendorDialog;

    // Registers the observers that handle the server responses of the main screen.
    public final void observeLiveData() {

        // Post lists for one category. The first post's category uuid decides what the answer is
        // for, checked in order: the armed notification guide, the welcome guide, the first-run
        // hint, then the important-message and important-ads categories. Every non-empty accepted
        // list is also saved to the local database.
        viewModel.getPostCategoriesLiveData().observe(this, responseObject -> {
            // Proceeds only when handleResponse accepts the answer; the failures it reports go to
            // errorCallback.
            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                List<DynamicDetailModel_Save> filteredPosts = responseObject.data;
                AppUtils.applyPostProperties(filteredPosts);
                responseObject.data = filteredPosts;
                if (filteredPosts != null && filteredPosts.size() > 0) {
                    // Example: with isCategoryOpened true and notifPageCatId "N", an answer whose
                    // first post has category uuid "n" opens the guide sheet, as the uuids are
                    // compared ignoring case.
                    if (isCategoryOpened && !notifPageCatId.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(notifPageCatId)) {
                        showDetailFragment(responseObject.data, false, false);
                    } else if (isSubCategoryOpened && !welcomePageCatId.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(welcomePageCatId)) {
                        // The welcome guide opens only when no category request from the
                        // notification path is open, so the two sheets are not stacked.
                        if (!isCategoryOpened) {
                            showDetailFragment(responseObject.data, false, true);
                        }
                    } else if (PrefsHelper.prefs.getBoolean("keyFirstCategoryPost", true)) {
                        binding.firstPostHint.setVisibility(View.GONE);
                        binding.firstPostHintOverlay.setVisibility(View.GONE);
                        PrefsHelper.prefs.edit().putBoolean("keyFirstCategoryPost", false).apply();
                    } else {
                        // An answer of the important-message category shows the message tab icon
                        // and becomes messageDetails; with defaultTab "msg" the tab is opened
                        // through a synthetic click.
                        if (!importantMessage.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(importantMessage)) {
                            binding.seventhIcon.setVisibility(View.VISIBLE);
                            List<DynamicDetailModel_Save> mDetails = responseObject.data;
                            AppUtils.applyProductProperties(mDetails);
                            responseObject.data = mDetails;
                            messageDetails = mDetails;
                            if (defaultTab.equalsIgnoreCase("msg")) {
                                binding.seventhIcon.performClick();
                            }
                        }
                        // The same handling for the important-ads category: the ads tab icon
                        // appears, the posts become adDetails, and defaultTab "ads" opens the tab.
                        if (!importantAds.isEmpty() && responseObject.data.get(0).getCategory().getUuid().equalsIgnoreCase(importantAds)) {
                            binding.sixthIcon.setVisibility(View.VISIBLE);
                            List<DynamicDetailModel_Save> mDetails = responseObject.data;
                            AppUtils.applyProductProperties(mDetails);
                            responseObject.data = mDetails;
                            adDetails = mDetails;
                            if (defaultTab.equalsIgnoreCase("ads")) {
                                binding.sixthIcon.performClick();
                            }
                        }

                    }
                    // keep the posts for offline use
                    new DynamicDatabaseHandler.saveCategoriesPost(responseObject.data,
                            responseObject.data.get(0).getCategory().getUuid(), 1).execute();
                }
            }
        });

        // Answers to addVehicle calls. While isFirstActionAfterUpdate is false, each answer adds
        // the server copy to vehicles, passes pendingVehicles and the new vehicle to the database
        // handlers and counts addedVehicleCount down; when the count drops below 1 the pager is
        // rebuilt and the migration flag is cleared. Otherwise the waiting reminders and factors
        // are saved and the vehicle stored locally.
        viewModel.addVehicleLiveData().observe(this, response -> {
            try {
                if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, errorCallback)) {
                    if (!PrefsHelper.isFirstActionAfterUpdate()) {
                        // Example: migrateVehicles sent two vehicles, so the count is 2; the first
                        // answer leaves 1 and only stores data, the second leaves 0 and triggers
                        // the rebuild, dialog close, details dialog and toast.
                        addedVehicleCount--;
                        binding.setExpanded(true);
                        if (vehicles != null) {
                            vehicles.add(response.data.get(0));
                        } else {
                            vehicles = new ArrayList<>();
                            vehicles.add(response.data.get(0));
                        }
                        if (response.data != null && response.data.size() > 0) {
                            // Each handler gets pendingVehicles and the server vehicle and runs as
                            // its own task, so the four run without waiting for one another.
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
                            if (loadingDialog2 != null) {
                                loadingDialog2.dismiss();
                            }
                            // The technical details dialog opens for the vehicle of the last
                            // answer, or a toast appears when it has no properties.
                            showTechnicalDetails(response.data.get(0));
                            ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.exit_and_enter_msg_after_backup9, getResources().getString(com.karumi.dexter.R.string.app_name)));
                            PrefsHelper.setFirstActionAfterMigrateKy9(false);
                        }
                    } else {
                        // Reminders and factors are matched to the answer by vehicle name and
                        // saved under its server uuid before the vehicle itself is stored;
                        // MainVehicleSaveCallback gets the stored vehicle.
                        saveReminderForVehicle(this, response);
                        saveFactorsForVehicle(this, response);
                        new VehicleDatabaseHandler.addVehicle(response.data.get(0), new MainVehicleSaveCallback(this)).execute();
                    }
                } else {
                    // A rejected answer only shows the sync-problem toast while the migration
                    // progress dialog exists.
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                        ToastUtils.showToast(getString(com.fenrezo.pricing.R.string.problemWhenSyncPrevDatabaseMessage));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // A confirmed delete removes selectedVehicle locally through deleteSelectedVehicle;
        // MainErrorCallback handles rejected answers.
        viewModel.deleteVehicleLiveData().observe(this, response -> {
            if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, new MainErrorCallback(this))) {
                deleteSelectedVehicle(this);
            }
        });

        viewModel.getUserVehiclesLiveData().observe(MainActivity.this, new VehicleResponseObserver(this));

        // The version-control answer carries most remote settings: update prompts, main buttons,
        // fuel prices, reminder days, feature flags, guide and important category ids and a title
        // banner. Each is stored in preferences only when its field is present, so missing fields
        // keep earlier values. A failed or empty answer falls back to the buttons cached from an
        // earlier answer.
        viewModel.getVersionControlLiveData().observe(this, response -> {

            if (response != null && response.getStatus().equals("success")) {

                // A minimum version greater than 37 shows a one-button update dialog; only when
                // that does not apply can a preferred version greater than 37 show the two-button
                // dialog whose second button dismisses it. Both are kept in updateDialog.
                if (response.extra_data.getMinVersion() != null && response.extra_data.getMinVersion() > 37) {

                    updateDialog = AppUtils.createOneButtonDialog(this, response.extra_data.getMsgMinVersion(), getString(com.fenrezo.pricing.R.string.updateBtnText), new ForceUpdateClickListener(this), false);

                    updateDialog.show();

                } else if (response.extra_data.getPreferedVersion() != null && response.extra_data.getPreferedVersion() > 37) {

                    updateDialog = AppUtils.createTwoButtonDialog(this, response.extra_data.getMsgPreferedVersion(), getString(com.fenrezo.pricing.R.string.updateBtnText), getString(com.fenrezo.pricing.R.string.cancel_txt), new PreferredUpdateClickListener(this), new DismissDialogClickListener(this), true);

                    updateDialog.show();
                }

                // The button style is saved for setupMainButtons, which reads it with "circle" as
                // the default.
                if (response.extra_data.getButtonsType() != null){
                    String mButtonsType = response.extra_data.getButtonsType();
                    PrefsHelper.prefs.edit().putString("mainPageButtonsType", mButtonsType).apply();
                }

                // The buttons are cached as JSON through Gson with the list token's type, so the
                // failure branch below can rebuild them offline, and are shown at once.
                if (response.extra_data.getMainbuttons() != null && response.extra_data.getMainbuttons().size() > 0) {
                    List<MainButtonsModel> mMainButtons = response.extra_data.getMainbuttons();
                    Type type = new MainButtonsListToken().getType();
                    String mMainButtonsToString = new Gson().toJson(mMainButtons,type);
                    PrefsHelper.prefs.edit().putString("mainPageButtons", mMainButtonsToString).apply();

                    setupMainButtons(this,response.extra_data.getMainbuttons());
                }

                // The three fuel prices are stored as longs under separate keys; a missing field
                // leaves the stored price unchanged.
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

                // Violation reminder day counts are stored as ints for later reminder handling;
                // absent fields keep the stored values.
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
                    // The server sends 1 for enabled; any other number stores false. The
                    // carPriceBtn branch of onClick reads this pricingEnable flag.
                    boolean pricingEnable = response.extra_data.getPricingEnable() == 1;
                    PrefsHelper.prefs.edit().putBoolean("pricingEnable", pricingEnable).apply();
                }

                if (response.extra_data.getStoreEnable() != null) {
                    boolean storeEnable = response.extra_data.getStoreEnable() == 1;
                    PrefsHelper.prefs.edit().putBoolean("storeEnable", storeEnable).apply();
                }

                // The terms link is kept only when the view flag is the string "1" and a link is
                // present; otherwise the stored link is overwritten with an empty string.
                if (response.extra_data.getStoreTermsView() != null && response.extra_data.getStoreTermsView().equals("1") && response.extra_data.getStoreTermsLink() != null) {
                    String termLink = response.extra_data.getStoreTermsLink();
                    PrefsHelper.prefs.edit().putString("storeTermLink", termLink).apply();
                } else {
                    PrefsHelper.prefs.edit().putString("storeTermLink", "").apply();
                }
                // A company-update marker different from the stored one is saved and the
                // all-vehicles-received flag is cleared; an unchanged marker does nothing.
                if (response.extra_data.getVehicleCompanyForceUpdate() != null && !response.extra_data.getVehicleCompanyForceUpdate().isEmpty() && !PrefsHelper.prefs.getString("vehicleCompanyLastUpdate", "").equalsIgnoreCase(response.extra_data.getVehicleCompanyForceUpdate())) {
                    String lastUpdateDate = response.extra_data.getVehicleCompanyForceUpdate();
                    PrefsHelper.prefs.edit().putString("vehicleCompanyLastUpdate", lastUpdateDate).apply();
                    PrefsHelper.setIsAllVehicleReceive(false);
                }
                if (response.extra_data.getDefaultTab() != null && !response.extra_data.getDefaultTab().isEmpty()) {
                    defaultTab = response.extra_data.getDefaultTab();
                }
                // Either important category id makes the fifteenth card visible; the ids are
                // matched later against post answers and category trees.
                if (response.extra_data.getImportantMsgCatID() != null && !response.extra_data.getImportantMsgCatID().isEmpty()) {
                    importantMessage = response.extra_data.getImportantMsgCatID();
                    binding.fifteenthCard.setVisibility(View.VISIBLE);
                }
                if (response.extra_data.getImportantAdsCatID() != null && !response.extra_data.getImportantAdsCatID().isEmpty()) {
                    importantAds = response.extra_data.getImportantAdsCatID();
                    binding.fifteenthCard.setVisibility(View.VISIBLE);
                }
                // The welcome category is armed unless guide_item_state equals 37.
                if (response.extra_data.getWelcomePageCatID() != null && !response.extra_data.getWelcomePageCatID().isEmpty() && !Integer.valueOf(PrefsHelper.prefs.getInt("guide_item_state", 0)).equals(37)) {
                    welcomePageCatId = response.extra_data.getWelcomePageCatID();
                }
                if (response.extra_data.getNotifPageNewPostID() != null && !response.extra_data.getNotifPageNewPostID().isEmpty()) {
                    notifPageNewPostId = response.extra_data.getNotifPageNewPostID();
                }
                // Depends on notifPageNewPostId having been set just above: when the stored
                // guide_notif_page_state equals that post id the notification category stays
                // unarmed and notifPageCatId keeps its previous value.
                if (response.extra_data.getNotifPageCatID() != null && !response.extra_data.getNotifPageCatID().isEmpty() && !PrefsHelper.prefs.getString("guide_notif_page_state", "0").equals(notifPageNewPostId)) {
                    notifPageCatId = response.extra_data.getNotifPageCatID();
                }
                if (response.extra_data.getGasCNGPrice() != null) {

                    Long mGasPrice = response.extra_data.getGasCNGPrice();

                    PrefsHelper.prefs.edit().putLong("fuelGasPrice", mGasPrice).apply();
                }
                // With no message version the banner is offered every time; with a version, only
                // the value 37 offers it. showTitleBanner shows nothing for an empty message.
                if (response.extra_data.getMsgVersion() == null) {
                    showTitleBanner(this, response.extra_data.getMessage(), response.extra_data.getMsgTitle(), response.extra_data.getMsgCatID());
                } else {
                    if (response.extra_data.getMsgVersion() == 37) {
                        showTitleBanner(this, response.extra_data.getMessage(), response.extra_data.getMsgTitle(), response.extra_data.getMsgCatID());
                    }
                }
            } else {
                // Offline path: the cached JSON is parsed back with the response list token; an
                // empty stored string parses to null, which becomes an empty list, so no buttons
                // are shown.
                Type type = new MainButtonsResponseListToken().getType();

                List<MainButtonsModel> mMainButtonsModels = new Gson().fromJson(PrefsHelper.prefs.getString("mainPageButtons",""), type);

                if (mMainButtonsModels == null || mMainButtonsModels.size() <= 0) {
                    mMainButtonsModels = new ArrayList<>();
                }
                if (mMainButtonsModels.size() > 0) {
                    setupMainButtons(this, mMainButtonsModels);
                }
            }
        });

        // The first profile's credit string, when present, is parsed as a long, stored in
        // lastPrice and shown divided by 10 with separators, e.g. "125000" is shown as 12500; the
        // balance frame becomes visible.
        viewModel.getUserProfileLiveData().observe(this, responseObject -> {

            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                if (responseObject.data.get(0).getCredit() != null && !responseObject.data.get(0).getCredit().isEmpty()) {

                    binding.tenthFrame.setVisibility(View.VISIBLE);

                    lastPrice = Long.parseLong(responseObject.data.get(0).getCredit());
                    binding.balanceText.setText(AppUtils.formatFloatWithSeparators(lastPrice / 10f, true));
                }
            }
        });
        // On success the top-level categories are turned into trees by a task and handed to
        // MainDynamicCallback, and also saved locally; on failure the waiting dialog closes and
        // the local copy is loaded instead. After either outcome a logged-in user's profile is
        // requested, so the credit refreshes after every category answer.
        viewModel.getCategoriesLiveData().observe(this, responseObject -> {

            if (responseObject != null && ToastUtils.handleResponse(responseObject.status, responseObject.msg, responseObject.showMsg, responseObject.showMsgType, this, errorCallback)) {

                List<DynamicModel_Save> filteredTopLevelCategoryList = responseObject.data;
                AppUtils.applyCategoryProperties(filteredTopLevelCategoryList);
                responseObject.data = filteredTopLevelCategoryList;
                new DynamicDatabaseHandler.asyncCreateObjectTrees(
                        responseObject, new MainDynamicCallback(this)).execute();
                new DynamicDatabaseHandler.saveCategories(responseObject.data).execute();
            } else {
                onCategoriesRequestFailed(this);
                new DynamicDatabaseHandler.getCategories(new MainDynamicRefreshCallback(this)).execute();
            }

            if (PrefsHelper.getLoginType().equals("logged_in")) {
                //get user profile
                viewModel.getUserProfile();
            }
        });
        // Store categories are requested by the catType "4" launch path; the loading dialog it
        // opened is closed first whatever the outcome, and accepted trees go to
        // DynamicListReceiver.
        viewModel.getStoreCategoriesLiveData().observe(this, storeCategoryResponse -> {
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            if (storeCategoryResponse != null && ToastUtils.handleResponse(storeCategoryResponse.status, storeCategoryResponse.msg, storeCategoryResponse.showMsg, storeCategoryResponse.showMsgType, this, errorCallback)) {

                List<DynamicModel_Save> filteredTopLevelCategoryList = storeCategoryResponse.data;
                AppUtils.applyCategoryProperties(filteredTopLevelCategoryList);
                storeCategoryResponse.data = filteredTopLevelCategoryList;
                new DynamicDatabaseHandler.asyncCreateObjectTrees(
                        storeCategoryResponse, new DynamicListReceiver(this)).execute();
            }
        });

        // Near-vendor answers complete loadVendor's fallback: all vendors are saved locally, then
        // the first whose uuid equals vendorUuid, ignoring case, opens in a bottom sheet; no match
        // shows a not-found toast. An accepted empty list shows nothing, a rejected answer the
        // generic problem toast.
        viewModel.getNearVendorLiveData().observe(this, locationResponse -> {
            if (loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            if (locationResponse != null && ToastUtils.handleResponse(locationResponse.status, locationResponse.msg, locationResponse.showMsg, locationResponse.showMsgType, this, errorCallback)) {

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

        // A single product answer closes the loading dialog opened by openSingleProduct and opens
        // its detail screen with flag true; the post answer below passes false.
        viewModel.getSingleProductLiveData().observe(this, singleProductResponse -> {
            if (singleProductResponse != null && ToastUtils.handleResponse(singleProductResponse.status, singleProductResponse.msg, singleProductResponse.showMsg, singleProductResponse.showMsgType, this, errorCallback)) {
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                openDynamicDetail(singleProductResponse.data.get(0), true);
            }
        });

        viewModel.getSinglePostLiveData().observe(this, singlePostResponse -> {
            if (singlePostResponse != null && ToastUtils.handleResponse(singlePostResponse.status, singlePostResponse.msg, singlePostResponse.showMsg, singlePostResponse.showMsgType, this, errorCallback)) {
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                openDynamicDetail(singlePostResponse.data.get(0), false);
            }
        });

        // Basket answers replace basketProducts, which openDynamicDetail hands to later detail
        // screens.
        viewModel.getProductToBasketLiveData().observe(this, basketResponse -> {
            if (basketResponse != null && ToastUtils.handleResponse(basketResponse.status, basketResponse.msg, basketResponse.showMsg, basketResponse.showMsgType, this, errorCallback)) {
                basketProducts = basketResponse.data;
            }
        });
        // Success dismisses whichever add-to-shop dialog exists; failure stops its loading view,
        // re-enables its save button and shows a retry toast, but only while that dialog is still
        // added and its binding and activity are set.
        viewModel.addVehicleToShopLiveData().observe(this, response -> {
            if (response != null && ToastUtils.handleResponse(response.status, response.msg, response.showMsg, response.showMsgType, this, errorCallback)) {
                if (addToShopDialog != null) {
                    addToShopDialog.dismissAllowingStateLoss();
                }
                if (examDialogFragment != null) {
                    examDialogFragment.dismissAllowingStateLoss();
                }
            } else {
                if (addToShopDialog != null && addToShopDialog.isAdded()) {
                    if (addToShopDialog.binding != null && addToShopDialog.activity != null) {
                        addToShopDialog.binding.loadingView.stop();
                        addToShopDialog.binding.saveButton.setEnabled(true);
                        Toast.makeText(addToShopDialog.activity, "عملیات ناموفق دوباره امتحان کنید", Toast.LENGTH_LONG).show();
                    }

                }
                if (examDialogFragment != null && examDialogFragment.isAdded()) {
                    if (examDialogFragment.binding != null && examDialogFragment.activity != null) {
                        examDialogFragment.binding.loader.stop();
                        examDialogFragment.binding.saveBtn.setEnabled(true);
                        Toast.makeText(examDialogFragment.activity, "عملیات ناموفق دوباره امتحان کنید", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * The buy basket screen from showHomeFragment; back, hideAllFragments and showPaymentResult
     * remove it, and activity results are forwarded to it while visible.
     */
    public BuyBasketFragment secondaryFragment;
    /**
     * The store screen from showBasketFragment; activity results go to it first while it is
     * visible.
     */
    public StoreFragment basketFragment;
    /**
     * The all-reminders screen added by openMainFragment; refreshReminders and the reminder
     * dialog's back path reload it.
     */
    public AllReminderFragment mainFragment;
    public float alpha = 0.6F;

    /**
     * Closes the left drawer and, 150 ms later, adds a new all-reminders screen over the frame.
     */
    public final void openMainFragment() {
        MainBinding mainBinding = binding;
        mainBinding.drawerLayout.closeDrawer(mainBinding.navigationView);

        // Add the main fragment after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is pointed at the new instance each time; an earlier instance stays in
                // the frame until something removes it.
                MainActivity.this.mainFragment = new AllReminderFragment();
                FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
                if (fragmentManager == null) {
                    // Throwing null raises a NullPointerException, so a null from getSupportFragmentManager() ends the
                    // runnable before any transaction is built.
                    throw null;
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.mainFrame, MainActivity.this.mainFragment);
                transaction.commit();
            }
        }, 150L);
    }

    /**
     * Passes the result to the store screen when it is visible, otherwise to the buy basket screen
     * when that is visible; at most one of them receives each result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment storeFragment = basketFragment;
        if (storeFragment != null && storeFragment.isVisible()) {
            basketFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            Fragment buyBasketFragment = secondaryFragment;
            if (buyBasketFragment != null && buyBasketFragment.isVisible()) {
                secondaryFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    public String pendingExtra;
    public boolean dataLoaded = false;
    /**
     * The payment screen opened by the pay button; back removes it with the slide-down exit
     * animation.
     */
    public PaymentFragment aboutFragment;
    public CertificateBagFragment reportFragment;
    /**
     * The vendor map screen; when back closes a detail over it, its selected vendor's sheet opens
     * again.
     */
    public VendorMapFragment vendorFragment;
    /**
     * The detail screen from openDynamicDetail; showFileResponse sends downloaded files to it
     * while it is visible.
     */
    public DynamicDetailFragment cartFragment;
    public VideoPlayerFragment videoPlayerFragment;
    /**
     * The price screen opened from the drawer or the buy-car frame with replace.
     */
    public VehiclePriceFragment carPriceFragment;
    public VehicleDetailFragment vehicleDetailFragment;

    // Closes the topmost open drawer, dialog or fragment; otherwise collapses the panel or goes back.
    @Override
    public void onBackPressed() {
        // closeActivity starts true and is set to false by branches that only close something
        // inside a screen, which then skip removing the screen itself. The checks run in a fixed
        // order, so when several screens are visible only the first match in this chain is closed
        // by one press.
        boolean closeActivity = true;
        if (binding.drawerLayout.isDrawerOpen(binding.secondNavigation)) {
            binding.drawerLayout.closeDrawer(binding.secondNavigation);
        } else if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
            binding.drawerLayout.closeDrawer(binding.navigationView);
        } else if (addVehicleFragment != null && addVehicleFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(addVehicleFragment);
            transaction.commit();
        } else if (settingFragment != null && settingFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().remove(settingFragment).commit();
        } else if (historyFragment != null && historyFragment.isVisible()) {
            // Before the violation screen is removed, a requested landscape orientation is set
            // back to portrait.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(historyFragment);
            transaction.commit();
        } else if (khalafiHistoryFragment != null && khalafiHistoryFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The last violations and about leave with slide_down_out_anim instead of the fade used by most
            // branches.
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction.remove(khalafiHistoryFragment);
            transaction.commit();
        } else if (aboutFragment != null && aboutFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction.remove(aboutFragment);
            transaction.commit();
        } else if (dialogFragment != null && dialogFragment.isVisible()) {
            // The reminder dialog is dismissed and the all-reminders screen, when added, reads its
            // reminders again.
            dialogFragment.dismissAllowingStateLoss();
            if (mainFragment != null && mainFragment.isAdded())
                mainFragment.loadReminders();
        } else if (factorEditFragment != null && factorEditFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(factorEditFragment);
            transaction.commit();
        } else if (adsTab != null && adsTab.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(adsTab);
            transaction.commit();
        } else if (cartFragment != null && cartFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(cartFragment);
            transaction.commit();
            // After the detail closes, a visible vendor map that has a selected vendor reopens
            // that vendor's bottom sheet.
            if (vendorFragment != null && vendorFragment.isVisible()) {
                VendorMapFragment fragment = vendorFragment;
                if (fragment.selectedVendor != null) {
                    // The cast assumes the map's activity is this MainActivity, so the sheet is
                    // stored in this activity's vendorDialog.
                    MainActivity activity = (MainActivity) fragment.activity;
                    activity.vendorDialog = VendorBottomSheet.newInstance(fragment.selectedVendor);
                    activity.vendorDialog.show(activity.getSupportFragmentManager(), "vendorDialog");
                }
            }
            // When the basket screen is visible under the cart, its list is cleared and the
            // basket for the stored basket id is loaded again.
            if (secondaryFragment != null && secondaryFragment.isVisible()) {
                secondaryFragment.binding.itemList.removeAllViews();
                secondaryFragment.viewModel.getProductBasket(PrefsHelper.getBasketId());
            }
        } else if (filterSheetFragment != null && filterSheetFragment.isVisible()) {
            // handleBackPressed returning true means the category screen used the press itself;
            // otherwise it is removed and a selected khodro or history tab is switched back to
            // home.
            if (!filterSheetFragment.handleBackPressed()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(filterSheetFragment);
                transaction.commit();
                if ((binding.bottomNavigation.getSelectedItemId() == R.id.navigation_khodro) || (binding.bottomNavigation.getSelectedItemId() == R.id.navigation_history))
                    binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (secondaryFragment != null && secondaryFragment.isVisible()) {
            BuyBasketFragment buyFrag = secondaryFragment;
            // Back unwinds the buy basket one level at a time: its child screen first, then its
            // overlay, and only then the basket itself, after which the badge is restored when the
            // stored count is above 0.
            if (buyFrag.childFragment != null && buyFrag.childFragment.isVisible()) {
                FragmentTransaction childTransaction = buyFrag.getChildFragmentManager().beginTransaction();
                childTransaction.remove(buyFrag.childFragment);
                childTransaction.commit();
                closeActivity = false;
            } else if (buyFrag.binding.overlayView.getVisibility() == View.VISIBLE) {
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(buyFrag.activity, R.anim.fast_fade_out);
                buyFrag.binding.overlayView.startAnimation(fadeOutAnimation);
                buyFrag.binding.overlayView.setVisibility(View.GONE);
                closeActivity = false;
            }
            if (closeActivity) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                transaction.remove(secondaryFragment);
                transaction.commit();
                if (PrefsHelper.getBasketCount() > 0) {
                    updateBadge(PrefsHelper.getBasketCount());
                }
            }
        } else if (favPostsFragment != null && favPostsFragment.isVisible()) {
            FavoritesFragment favFrag = favPostsFragment;
            // An open detail inside favorites is removed and the favorites list reloaded from the
            // database; with no detail open, favorites itself is removed.
            if (favFrag.detailFragment != null && favFrag.detailFragment.isVisible()) {
                FragmentTransaction childTransaction = favFrag.getChildFragmentManager().beginTransaction();
                childTransaction.remove(favFrag.detailFragment);
                childTransaction.commit();
                new DynamicDatabaseHandler.getFavPosts(new FavoritesLoadCallback(favFrag)).execute();
                closeActivity = false;
            }
            if (closeActivity) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(favPostsFragment);
                transaction.commit();
            }
        } else if (timelineFragment != null && timelineFragment.isVisible()) {
            TimelineFragment tlf = timelineFragment;
            // The history screen has a list mode; back from the other mode switches it back in
            // place, setting the icon and header text and hiding the recycler and empty text, and
            // keeps the screen open.
            if (!tlf.listMode) {
                ((ScheduleBaseBinding) tlf.binding).leftArrow.setImageResource(R.drawable.ic_format_list_bulleted_black_24dp);
                ((ScheduleBaseBinding) tlf.binding).monthText.setText("تایم لاین");
                tlf.listMode = true;
                ((ScheduleBaseBinding) tlf.binding).timelineRecycler.setVisibility(View.GONE);
                ((ScheduleBaseBinding) tlf.binding).emptyText.setVisibility(View.GONE);
                closeActivity = false;
            }
            if (closeActivity) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(timelineFragment);
                transaction.commit();
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (basketFragment != null && basketFragment.isVisible()) {
            StoreFragment storeFrag = basketFragment;
            // Inside the store, back closes the deepest open level: a product detail, else the
            // products list; or a result detail, else the result list; or an open search. Only
            // with none of these open is the store removed and home selected.
            if (storeFrag.productsFragment != null && storeFrag.productsFragment.isAdded()) {
                ProductsFragment productsFrag = storeFrag.productsFragment;
                boolean detailClosed = false;
                if (productsFrag.detailFragment != null && productsFrag.detailFragment.isVisible()) {
                    FragmentTransaction childTransaction = productsFrag.getChildFragmentManager().beginTransaction();
                    childTransaction.remove(productsFrag.detailFragment);
                    childTransaction.commit();
                    // Closing a product detail requests the liked products again.
                    productsFrag.viewModel.getLikeProducts();
                    detailClosed = true;
                }
                if (!detailClosed) {
                    FragmentTransaction childTransaction = storeFrag.getChildFragmentManager().beginTransaction();
                    childTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                    childTransaction.remove(storeFrag.productsFragment);
                    childTransaction.commit();
                }
                closeActivity = false;
            } else if (storeFrag.storeResultFragment != null && storeFrag.storeResultFragment.isAdded()) {
                StoreResultFragment storeResultFrag = storeFrag.storeResultFragment;
                boolean detailClosed = false;
                if (storeResultFrag.detailFragment != null && storeResultFrag.detailFragment.isVisible()) {
                    FragmentTransaction childTransaction = storeResultFrag.getChildFragmentManager().beginTransaction();
                    childTransaction.remove(storeResultFrag.detailFragment);
                    childTransaction.commit();
                    detailClosed = true;
                }
                if (!detailClosed) {
                    FragmentTransaction childTransaction = storeFrag.getChildFragmentManager().beginTransaction();
                    childTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                    childTransaction.remove(storeFrag.storeResultFragment);
                    childTransaction.commit();
                }
                closeActivity = false;
            } else if (storeFrag.binding.searchView.isOpen()) {
                storeFrag.binding.searchOverlay.setVisibility(View.GONE);
                storeFrag.binding.suggestionList.setVisibility(View.GONE);
                storeFrag.binding.searchView.closeSearch();
                closeActivity = false;
            }
            if (closeActivity) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(basketFragment);
                transaction.commit();
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (mainFragment != null && mainFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(mainFragment);
            transaction.commit();
        } else if (factorsFragment != null && factorsFragment.isVisible()) {
            // handleBack returning true means the factors screen used the press itself and stays
            // open.
            if (!factorsFragment.handleBack()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction.remove(factorsFragment);
                transaction.commit();
            }
        } else if (vendorDialog != null && vendorDialog.isVisible()) {
            vendorDialog.dismissAllowingStateLoss();
        } else if (vehicleDetailFragment != null && vehicleDetailFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(vehicleDetailFragment);
            transaction.commit();
        } else if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            // The vehicle list screen is hidden rather than removed, home is selected and the fab
            // hidden.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(vehicleListFragment);
            transaction.commit();
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            if (binding.fab.isShown())
                binding.fab.hide();
        } else if (carPriceFragment != null && carPriceFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(carPriceFragment);
            transaction.commit();
        } else if (reportFragment != null && reportFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(reportFragment);
            transaction.commit();
        } else if (walletFragment != null && walletFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(walletFragment);
            transaction.commit();
        } else if (vendorFragment != null && vendorFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(vendorFragment);
            transaction.commit();
        } else if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(bottomSheetFragment);
            transaction.commit();
        } else if (detailFragment != null && detailFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(detailFragment);
            transaction.commit();
        } else if (showImageFragment != null && showImageFragment.isVisible()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.remove(showImageFragment);
            transaction.commit();
        } else if (binding.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    // Action
    public String  menuFragTag;
    
    /**
     * Child categories of the important-message category, set by openCategoryChildren; they take
     * precedence over messageDetails when the message tab opens.
     */
    public List<DynamicModel_Save> messageModels;
    /**
     * Child categories of the important-ads category, set by openCategoryByUuid; they take
     * precedence over adDetails when the ads tab opens.
     */
    public List<DynamicModel_Save> adModels;
    public PaymentStatusFragment    adsContainer;
    /**
     * Passed to DynamicFragment.newInstance by openVehicleFragment.
     */
    public boolean        isExpanded     = false;
    /**
     * The vehicle the last confirmed delete was for; deleteSelectedVehicle reads it when the
     * server confirms the delete.
     */
    public VehicleModel_Save selectedVehicle;

    @Override
    public void onClick(View view) {
        // Dispatches taps by view id. Many drawer entries close their drawer first and some delay
        // the follow-up by 150 or 300 ms; login and vehicle checks show a toast, and several also
        // start the login or permission flow, instead of acting.
        switch (view.getId()) {
            case R.id.menuBtn:
                binding.drawerLayout.openDrawer(binding.secondNavigation);
                break;
            case R.id.drawerArrow:
                binding.drawerLayout.openDrawer(binding.navigationView);
                break;
            // The wallet opens as a frameless dialog for logged-in users; guests get a toast and
            // checkLoginAndPermission.
            case R.id.walletBtn:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    binding.drawerLayout.closeDrawer(binding.secondNavigation);
                    walletFragment = new WalletFragment();
                    walletFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialog);
                    walletFragment.show(getSupportFragmentManager(), "walletFrag");
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.doLoginIfYouWantSeeWallet));
                    checkLoginAndPermission();
                }
                break;
            
            case R.id.enterBtn:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                break;
            case R.id.exitFrame:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                // The dialog is kept in logoutDialog so its button listeners can dismiss it; yes
                // runs logout(false), which also logs out the vehicle list screen.
                logoutDialog = AppUtils.createTwoButtonDialog(MainActivity.this, getString(R.string.logoutFromAppMessage), getString(R.string.yesText), getString(R.string.noText), new View.OnClickListener() {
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
                // The share text joins a fixed prefix, the app name and the link from ToastUtils,
                // and the chooser lets the user pick a target app.
                String shareText = "دانلود رایگان " + getString(com.karumi.dexter.R.string.app_name) + ":\n" + ToastUtils
                                           .getAppLink();
                ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(MainActivity.this);
                builder.setText(shareText).setType("text/plain").setChooserTitle("به اشتراک گذاری از طریق:").startChooser();
                break;
            case R.id.guideFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("راهنما", true, getString(R.string.guideUUID), false);
                break;
            case R.id.mapFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                // checkLocationEnabled only offers the settings dialog when location is off; the
                // map task is posted 150 ms later whatever it returns.
                checkLocationEnabled("map");
                new Handler().postDelayed(new DetailFragmentTask(MainActivity.this), 150);
                break;
            case R.id.factorFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PrefsHelper.getLoginType().equals("logged_in")) {
                            // -1 is the no-vehicle value that logout stores, so factors need both
                            // a login and a chosen vehicle.
                            if (!PrefsHelper.getChosenVehicleId().equals(-1)) {
                                MainActivity.scheduleLayoutUpdate(MainActivity.this);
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
                binding.drawerLayout.closeDrawer(binding.navigationView);
                // The price screen replaces the frame 300 ms after the drawer starts closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carPriceFragment = new VehiclePriceFragment();
                        FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                        FragmentTransaction fragTransaction = fragManager.beginTransaction();
                        fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                        // replace removes every fragment currently in mainFrame, unlike the add
                        // used for most other screens here.
                        fragTransaction.replace(R.id.mainFrame, carPriceFragment);
                        fragTransaction.commit();
                    }
                }, 300);
                break;
            case R.id.buyCarFrame:
                // Same price screen as the drawer entry, opened immediately since no drawer needs
                // to close.
                carPriceFragment = new VehiclePriceFragment();
                FragmentManager fragManager3 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction3 = fragManager3.beginTransaction();
                fragTransaction3.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction3.replace(R.id.mainFrame, carPriceFragment);
                fragTransaction3.commit();
                break;
            case R.id.newsFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("اخبار", true, getString(R.string.newsUUID), false);
                break;
            case R.id.channelFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("کانال ها", true, getString(R.string.channelsUUID), false);
                break;
            case R.id.vendorFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("همکاران", true, getString(R.string.vendorUUID), false);
                break;
            case R.id.studyFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("آموزش", true, getString(R.string.educationUUID), false);
                break;
            case R.id.aboutKyFrame:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                openVehicleFragment("درباره ما", true, getString(R.string.aboutUsUUID), false);
                break;
            case R.id.kyIntroFrame:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                openVehicleFragment("معرفی خودرویار", true, getString(R.string.kyIntroUUID), false);
                break;
            case R.id.adminFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                openVehicleFragment("مدیران", true, getString(R.string.adminUUID), false);
                break;
            case R.id.certificateBagBtn:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                showCertificateBag(false);
                break;
            case R.id.certificateVehicleBagFrame:
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                showCertificateBag(true);
                break;
            case R.id.rateAppFrame:
                // The market URI opens the store app; when no app handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                // NO_HISTORY keeps the store out of this task's history, while MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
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
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                settingFragment = new SettingFragment();
                // The settings screen receives the same vehicles list object, and replace clears
                // the frame beneath it.
                settingFragment.vehicles = vehicles;
                FragmentManager fragManager2 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction2 = fragManager2.beginTransaction();
                fragTransaction2.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction2.replace(R.id.mainFrame, settingFragment);
                fragTransaction2.commit();
                break;
            case R.id.carPositionFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    if (vehicles != null && vehicles.size() > 0) {
                        // Pinning needs login, at least one vehicle and location on;
                        // checkLocationEnabled shows the settings dialog and returns false when
                        // location is off.
                        if (checkLocationEnabled("carPosition")) {
                            openCarPositionDialog();
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.insertVehicleIfYouWantToToPinVehicle));
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.doLoginIfYouWantToPinVehicle));
                }
                break;
            case R.id.carPriceBtn:
                // pricingEnable comes from the version-control answer and defaults to false, so
                // pricing stays closed until an answer turns it on.
                if (Boolean.valueOf(PrefsHelper.prefs.getBoolean("pricingEnable", false))) {
                    openCarPricing();
                } else {
                    ToastUtils.showToast("این سرویس به زودی با طراحی جدید ارائه می گردد");
                }
                break;
            
            case R.id.notifFrame:
                binding.drawerLayout.closeDrawer(binding.navigationView);
                DialogFragment notifFrag = new PushNotifDialog();
                notifFrag.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                notifFrag.show(getSupportFragmentManager(), "pushDialog");
                break;
            case R.id.addKilometerFrame:
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    
                    if (vehicles != null && vehicles.size() > 0) {
                        // The kilometer dialog edits the vehicle on the current pager page and
                        // reports through KilometerCallback.
                        VehicleModel_Save selectedVehicle = vehicles.get(binding.viewPager.getCurrentItem());
                        KilometerCallback kilometerCallback = new KilometerCallback(this);
                        kilometerDialog = new KilometerDialog();
                        kilometerDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                        kilometerDialog.resultCallback = kilometerCallback;
                        kilometerDialog.vehicle = selectedVehicle;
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
                        // The fuel dialog is given no vehicle; FuelPriceSaveCallback receives the
                        // entered amount.
                        FuelPriceSaveCallback fuelPriceSaveCallback = new FuelPriceSaveCallback(this);
                        fuelDialog = new FuelDialogFragment();
                        fuelDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
                        fuelDialog.amountCallback = fuelPriceSaveCallback;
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
                binding.drawerLayout.closeDrawer(binding.secondNavigation);
                favPostsFragment = new FavoritesFragment();
                FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction.replace(R.id.mainFrame, favPostsFragment);
                fragTransaction.commit();
                break;
            case R.id.buyFab:
                // Needs network; slides the basket icon away and opens a fresh buy basket screen.
                if (AppUtils.isNetworkAvailable(this)) {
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
                if (AppUtils.isNetworkAvailable(this)) {
                    // addCarMode, set by setFabMode, decides whether the tool fab opens the
                    // add-vehicle form or the add-address dialog.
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
                if (PrefsHelper.getLoginType().equals("logged_in")) {
                    showVehicleFragment("add", null);
                } else {
                    ToastUtils.showToast("برای ایجاد خودروی جدید لاگین کنید");
                    binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                }
                break;
            case R.id.mainCardBtn:
                // Switches the header to the vehicle card: its icon gets the accent tint and a
                // pulse, the message and ads icons get the theme text tint, and the list shows the
                // current page's vehicle through VehicleAdapter.
                binding.pageIndicator.setVisibility(View.GONE);
                StringUtils.tintView(this, R.color.thumbColor, binding.eighthIcon);
                binding.eighthIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.GONE);
                binding.adsLayout.setVisibility(View.GONE);
                if (PrefsHelper.isNightModeState()) {
                    StringUtils.tintView(this, R.color.darkTextColor, binding.seventhIcon);
                    StringUtils.tintView(this, R.color.darkTextColor, binding.sixthIcon);
                } else {
                    StringUtils.tintView(this, R.color.lightTextColor, binding.seventhIcon);
                    StringUtils.tintView(this, R.color.lightTextColor, binding.sixthIcon);
                }
                // The size check guards against a pager index from an older list; when no vehicle
                // matches, the list is emptied.
                if (vehicles != null && vehicles.size() > binding.viewPager.getCurrentItem()) {
                    final VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles.get(binding.viewPager.getCurrentItem()), reminders);
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                    binding.thirdList.setLayoutManager(layoutManager);
                    binding.thirdList.setAdapter(vehicleAdapter);
                    if (reminders != null && reminders.size() > 0) {
                        binding.thirdList.setOnFlingListener(null);
                        binding.thirdList.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.thirdList);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(2);
                        binding.pageIndicator.setSelection(1);
                        binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                // Example: a snap to position 0 selects dot 1 and a snap to
                                // position 1 selects dot 0.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    // Two pages laid out in reverse: flip the index for the indicator
                                    binding.pageIndicator.setSelection((pos + 1) % 2);
                                }
                            }
                        });
                    } else {
                        binding.thirdList.clearOnScrollListeners();
                    }
                } else {
                    binding.thirdList.setAdapter(null);
                    binding.thirdList.clearOnScrollListeners();
                }
                
                break;
            // The message tab acts only once importantMessage is known; child categories in
            // messageModels take precedence over posts in messageDetails, and with neither the
            // list is emptied.
            case R.id.importantMsgBtn:
                if (!importantMessage.isEmpty()) {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.VISIBLE);
                    binding.adsLayout.setVisibility(View.GONE);
                    StringUtils.tintView(this, R.color.thumbColor, binding.seventhIcon);
                    binding.seventhIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                    if (PrefsHelper.isNightModeState()) {
                        StringUtils.tintView(this, R.color.darkTextColor, binding.eighthIcon);
                        StringUtils.tintView(this, R.color.darkTextColor, binding.sixthIcon);
                    } else {
                        StringUtils.tintView(this, R.color.lightTextColor, binding.eighthIcon);
                        StringUtils.tintView(this, R.color.lightTextColor, binding.sixthIcon);
                    }
                    if (messageModels != null && messageModels.size() > 0) {
                
                
                        DynamicAdapter dynamicAdapter = new DynamicAdapter(messageModels);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.thirdList.setLayoutManager(layoutManager);
                        binding.thirdList.setAdapter(dynamicAdapter);
                        binding.thirdList.setOnFlingListener(null);
                        binding.thirdList.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.thirdList);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        // Example: with 4 items the indicator starts on dot 3, and a later snap to
                        // position 1 selects dot 2.
                        binding.pageIndicator.setCount(messageModels.size());
                        binding.pageIndicator.setSelection(messageModels.size() - 1);
                        binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                        // startAutoSlide cancels any earlier slide loop before starting one for
                        // this list, so only one loop runs.
                        startAutoSlide(snapHelper, layoutManager);
                    } else if (messageDetails != null && messageDetails.size() > 0) {
                        DetailAdapter detailAdapter = new DetailAdapter(messageDetails);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.thirdList.setLayoutManager(layoutManager);
                        binding.thirdList.setAdapter(detailAdapter);
                        binding.thirdList.setOnFlingListener(null);
                        binding.thirdList.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.thirdList);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(messageDetails.size());
                        binding.pageIndicator.setSelection(messageDetails.size() - 1);
                        binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    View centerView = snapHelper.findSnapView(layoutManager);
                                    int pos = 0;
                                    if (centerView != null) pos = layoutManager.getPosition(centerView);
                                    binding.pageIndicator.setSelection(messageDetails.size() - 1 - pos);
                                }
                            }
                        });
                        startAutoSlide(snapHelper, layoutManager);
                    } else {
                        binding.thirdList.setAdapter(null);
                        binding.thirdList.clearOnScrollListeners();
                    }
                }
                break;
            // The ads tab mirrors the message tab, using adModels before adDetails and
            // highlighting its own icon.
            case R.id.importantAdsBtn:
                if (!importantAds.isEmpty()) {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.messageLayout.setVisibility(View.GONE);
                    binding.adsLayout.setVisibility(View.VISIBLE);
                    StringUtils.tintView(this, R.color.thumbColor, binding.sixthIcon);
                    binding.sixthIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up_down));
                    if (PrefsHelper.isNightModeState()) {
                        StringUtils.tintView(this, R.color.darkTextColor, binding.eighthIcon);
                        StringUtils.tintView(this, R.color.darkTextColor, binding.seventhIcon);
                    } else {
                        StringUtils.tintView(this, R.color.lightTextColor, binding.eighthIcon);
                        StringUtils.tintView(this, R.color.lightTextColor, binding.seventhIcon);
                    }
                    if (adModels != null && adModels.size() > 0) {
            
            
                        DynamicAdapter dynamicAdapter = new DynamicAdapter(adModels);
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
                        binding.thirdList.setLayoutManager(layoutManager);
                        binding.thirdList.setAdapter(dynamicAdapter);
                        binding.thirdList.setOnFlingListener(null);
                        binding.thirdList.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.thirdList);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(adModels.size());
                        binding.pageIndicator.setSelection(adModels.size() - 1);
                        binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                        binding.thirdList.setLayoutManager(layoutManager);
                        binding.thirdList.setAdapter(detailAdapter);
                        binding.thirdList.setOnFlingListener(null);
                        binding.thirdList.clearOnScrollListeners();
                        final SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.thirdList);
                        binding.pageIndicator.setVisibility(View.VISIBLE);
                        binding.pageIndicator.setCount(adDetails.size());
                        binding.pageIndicator.setSelection(adDetails.size() - 1);
                        binding.thirdList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                        binding.thirdList.setAdapter(null);
                        binding.thirdList.clearOnScrollListeners();
                    }
                }
                break;
            
            case R.id.maintenanceBtn:
                // Opens the maintenance category with scrollToPosition true, unlike the other
                // category entries in this switch.
                openVehicleFragment("سرویس نگهداری", true, getString(R.string.maintenanceUUID), true);
                break;
            case R.id.payBtn:
                // imageLoaded is set before the payment screen is attached, and replace clears the
                // frame beneath it.
                aboutFragment = new PaymentFragment();
                aboutFragment.imageLoaded = true;
                FragmentManager fragManager1 = MainActivity.this.getSupportFragmentManager();
                FragmentTransaction fragTransaction1 = fragManager1.beginTransaction();
                fragTransaction1.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                fragTransaction1.replace(R.id.mainFrame, aboutFragment);
                fragTransaction1.commit();
                break;
            case R.id.khalafiFragFrame:
                openKhalafi();
                break;
            case R.id.khalafiFrame:
                showViolationFragment();
                break;
            case R.id.khalafiBtn:
                openKhalafi();
                break;
            case R.id.lastVioBtn:
                // Reads the last stored violations from the local database; a null or empty result
                // shows a toast instead of the history screen.
                new ViolationDatabaseHandler.getLastViolations(new ViolationsCallback() {
                    @Override
                    public void onReceive(List<VioInquiryItem> violations) {
                        if (violations != null && violations.size() > 0) {
                            khalafiHistoryFragment = new KhalafiHistoryFragment();
                            khalafiHistoryFragment.showLoading = true;
                            khalafiHistoryFragment.violations = violations;
                            FragmentManager fragManager = MainActivity.this.getSupportFragmentManager();
                            FragmentTransaction fragTransaction = fragManager.beginTransaction();
                            fragTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                            fragTransaction.replace(R.id.mainFrame, khalafiHistoryFragment);
                            fragTransaction.commit();
                        } else {
                            ToastUtils.showToast("هنوز خلافی برای این خودرو استعلام گرفته نشده است");
                        }
                    }
                }).execute();
                break;
        }
    }

    /**
     * Category tree sent as a Serializable extra to the pricing and violation activities and
     * passed to DynamicFragment; extras are added only when it is non-null.
     */
    public List<DynamicModel_Save> categories;
    public String categoryTitle; // Vehicle هایی که دریافت شده اند

    /**
     * The binding cast to MainBinding; later methods use it and binding interchangeably.
     */
    public MainBinding binding39;

    /**
     * Sets up the screen in order: binding, theme divider, drawer and header (which also requests
     * version control), click listeners, LiveData observers, then the vehicle load, a delayed
     * category load, the km_update receiver, launch intent handling, a one-time reminder migration
     * and topic subscriptions. Everything after super.onCreate sits in one try, so an exception
     * skips the remaining steps and is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            binding39 = (MainBinding) binding;
            // setLifecycleOwner lets LiveData used in the layout's binding expressions update with
            // this activity's lifecycle.
            binding39.setExpanded(true);
            binding39.setLifecycleOwner(this);

            if (PrefsHelper.isNightModeState()) {
                binding39.fourthDivider.setBackgroundResource(R.drawable.top_shodow_dark);
            } else {
                binding39.fourthDivider.setBackgroundResource(R.drawable.top_shodow);
            }

            setupDrawerAndHeader();
            setupClickListeners();
            observeLiveData();

            if (PrefsHelper.getLoginType().equals("logged_in")) {
                // Logged-in users load their vehicles from the local database; guests get the
                // collapsed vehicle area at once.
                new VehicleDatabaseHandler.getVehicles(new MainVehicleListCallback(this)).execute();
            } else {
                binding39.setExpanded(false);
                binding39.executePendingBindings();
            }

            // The category load runs 2 s after start through CategoriesLoader.
            new Handler().postDelayed(new CategoriesLoader(this), 2000);

            // reload the vehicles whenever their kilometer is updated
            kyReceiver = new KYReceiver();
            // Registered for "km_update" only; onDestroy unregisters it because kyReceiver is
            // non-null from here on.
            final IntentFilter kmUpdate = new IntentFilter();
            kmUpdate.addAction("km_update");
            registerReceiver(kyReceiver, kmUpdate);

            handleIntentCategory();

            // one-time migration of the stored reminders
            if (PrefsHelper.prefs.getBoolean("firstMigrateReminder", true)) {
                // firstMigrateReminder defaults to true, so this runs on the first launch only;
                // the flag is cleared right after starting the task, without waiting for it to
                // finish.
                new ReminderDatabaseHandler.migrateAllReminderAction().execute();
                PrefsHelper.prefs.edit().putBoolean("firstMigrateReminder", false).apply();
            }

            // An "openRemind" launch opens the reminder dialog; onNewIntent does the same for
            // intents that arrive later.
            handleRemindIntent(getIntent());

            subscribeToTopics();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on a launch intent carrying catId: catType "1" opens the category list, "2" a single
     * post, "3" a single product, and "4" requests store categories, remembering the id and title
     * and showing a loading dialog that the store-categories observer closes. A missing or unknown
     * type does nothing.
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
                    // openSinglePost and openSingleProduct parse catId as an int after trimming; a
                    // non-numeric id throws NumberFormatException, which onCreate's try catches.
                    openSinglePost(catId);
                } else if (catType.equals("3")) {
                    openSingleProduct(catId);
                } else if (catType.equals("4")) {
                    viewModel.getStoreCategories();
                    categoryId = catId;
                    categoryTitle = title;
                    loadingDialog2 = AppUtils.createProgressDialog(this, getString(R.string.loading_dialog));
                    loadingDialog2.show();
                }
            }
        }

    }

    /**
     * Unregisters the kilometer receiver and removes a pending auto-slide, so neither calls back
     * into the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (kyReceiver != null) {
            unregisterReceiver(kyReceiver);
        }
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }
    }

    @Override
    public void onInternetUnavailable() {
        ToastUtils.showToast("ارتباط با اینترنت قطع شده است");
    }

    /**
     * Removes an earlier buy basket screen if added, replaces the frame with a new one, then hides
     * the fab and a visible vehicle list screen.
     */
    public void showHomeFragment() {
        if (secondaryFragment != null && secondaryFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(secondaryFragment).commit();
        }
        secondaryFragment = new BuyBasketFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                .replace(R.id.mainFrame, secondaryFragment).commit();

        if (binding39.fab.isOrWillBeShown())
            binding39.fab.hide();

        if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                    .hide(vehicleListFragment).commit();
        }
    }

    /**
     * Opens the car position dialog for the vehicle on the current page. Its callback treats an
     * address with id 0 as unpinning and any other address as the new pin, updates the header icon
     * and title, and saves the vehicle locally; a null address only closes the dialog.
     */
    public final void openCarPositionDialog() {

        int currentItem = binding39.viewPager.getCurrentItem();
        VehicleModel_Save vehicle = vehicles.get(currentItem);

        AddressCallback addressCallback = new AddressCallback() {
            @Override
            public void onReceive(AddressModel_Save address) {
                if (address != null) {

                    if (address.getId() != null && address.getId() == 0) {
                        // Here we should remove pined Address
                        int currentItem = binding39.viewPager.getCurrentItem();
                        vehicles.get(currentItem).setPined(false);

                        if (PrefsHelper.isNightModeState())
                            StringUtils.setTint(MainActivity.this, R.color.darkTextColor, binding39.thirdIcon);
                        else
                            StringUtils.setTint(MainActivity.this, R.color.lightTextColor, binding39.thirdIcon);

                        binding39.titleText.setText("پارک خودرو");
                        // The save callback ignores its result; the local row is written with the
                        // pin flag now false.
                        new VehicleDatabaseHandler.addVehicle(vehicles.get(currentItem), new VehicleCallback() {
                            @Override
                            public void onReceive(VehicleModel_Save vehicle) {
                            }
                        }).execute();

                    } else {
                        // Here we should add pined Address for current vehicle
                        int currentItem = binding39.viewPager.getCurrentItem();
                        // Latitude, longitude and title of the chosen address become the vehicle's
                        // pin, and the flag is set last.
                        vehicles.get(currentItem).setPinedLat(address.getLatitude());
                        vehicles.get(currentItem).setPinedLong(address.getLongitude());
                        vehicles.get(currentItem).setPinedText(address.getTitle());
                        vehicles.get(currentItem).setPined(true);
                        StringUtils.setTint(MainActivity.this, R.color.thumbColor, binding39.thirdIcon);
                        binding39.titleText.setText("پارک شده");
                        new VehicleDatabaseHandler.addVehicle(vehicles.get(currentItem), new VehicleCallback() {
                            @Override
                            public void onReceive(VehicleModel_Save vehicle) {
                            }
                        }).execute();
                    }
                }

                // The dialog closes for every callback, including a null address.
                carPosDialog.dismissAllowingStateLoss();
            }
        };

        carPosDialog = new CarPositionDialog();
        carPosDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogMap);
        carPosDialog.addressCallback = addressCallback;
        carPosDialog.vehicle = vehicle;
        carPosDialog.show(getSupportFragmentManager(), "carPosDialog");
    }


    /**
     * Starts CarPricingActivity for logged-in users, adding the category tree and the current
     * page's vehicle as extras when they exist; guests get a toast and checkLoginAndPermission.
     */
    public final void openCarPricing() {

        if (PrefsHelper.getLoginType().equals("logged_in")) {
            this.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
            Intent intent = new Intent(MainActivity.this, CarPricingActivity.class);
            if (categories != null)
                intent.putExtra("category", (Serializable) categories);
            // pass the current vehicle to CarPricingActivity
            if (vehicles != null && vehicles.size() > binding39.viewPager.getCurrentItem() && vehicles.get(binding39.viewPager.getCurrentItem()) != null)
                intent.putExtra("vehicle", vehicles.get(binding39.viewPager.getCurrentItem()));

            startActivity(intent);
        } else {
            ToastUtils.showToast(getString(R.string.doLoginIfYouWantPricing));
            checkLoginAndPermission();
        }
    }

    /**
     * Starts KhalafiActivity with the category tree when known; there is no login check here,
     * unlike pricing.
     */
    public final void openKhalafi() {

        this.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
        Intent intent = new Intent(MainActivity.this, KhalafiActivity.class);
        if (categories != null)
            intent.putExtra("category", (Serializable) categories);
        startActivity(intent);
    }

    /**
     * Needs network; opens the inquiry screen for the current page's vehicle, or with null when
     * the index has no vehicle, replacing the frame. Offline users get a toast.
     */
    public final void showViolationFragment() {
        if (AppUtils.isNetworkAvailable(this)) {

            if (vehicles != null && vehicles.size() > binding39.viewPager.getCurrentItem() && vehicles.get(binding39.viewPager.getCurrentItem()) != null) {
                // Open Violation Fragment
                historyFragment = ViolationInquiryFragment.newInstance(
                        true, false, vehicles.get(binding39.viewPager.getCurrentItem()));

            } else {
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


    /**
     * Runs as a DialogInterface.OnDismissListener; reloads the address screen 500 ms later when
     * both the vehicle list screen and its address screen are visible.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            if (vehicleListFragment.addressFragment != null && vehicleListFragment.addressFragment.isVisible()) {
                new Handler().postDelayed(new AddressLoadTask(vehicleListFragment.addressFragment), 500L);
            }
        }
    }

    /**
     * Removes an earlier store screen if added, replaces the frame with a new StoreFragment and,
     * when a basket id is stored, requests its products; the answer fills basketProducts.
     */
    public void showBasketFragment() {
        if (basketFragment != null && basketFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(basketFragment).commit();
        }
        basketFragment = new StoreFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out)
                .replace(R.id.mainFrame, basketFragment).commit();

        if (PrefsHelper.getBasketId() != -1) {

            // Get Basket Details
            viewModel.getProductBasket(PrefsHelper.getBasketId());
        }
    }

    /**
     * Subscribes to five messaging topics while online and while keyFirstSubscribeToFcmTopics,
     * default true, is set. Each success records its topic and clears the flag; each failure sets
     * it to true. The tasks finish independently, so the flag ends as the last callback left it: a
     * failure arriving after four successes leaves it true and all five are requested again on the
     * next launch.
     */
    public final void subscribeToTopics() {
        if (AppUtils.isNetworkAvailable(this) && PrefsHelper.prefs.getBoolean("keyFirstSubscribeToFcmTopics", true)) {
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
     * Logged-in users get the fab and the vehicle list screen at once. Guests are asked for
     * external storage permission through Dexter; granting or a permanent denial shows the vehicle
     * list screen, while an ordinary denial leaves the screen unchanged.
     */
    public void checkLoginAndPermission() {
        if (PrefsHelper.getLoginType().equals("logged_in")) {

            // This line is for Show FAB Button
            if (binding39.fab.isOrWillBeHidden())
                binding39.fab.show();

            toggleVehicleFragment(true);
        } else {
            //==============================Start Request Permission==========================

            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {

                        // Granting leads to the same vehicle list screen as the logged-in path,
                        // minus the fab.
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                            // Call Refresh Activity
                            toggleVehicleFragment(true);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial continues; a plain denial waits for the user
                            // to try again.
                            if (response.isPermanentlyDenied()) {

                                // Call Refresh Activity
                                toggleVehicleFragment(true);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // continuePermissionRequest goes on to the system prompt without
                            // showing a rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
            //==============================End Request Permission==========================
        }
    }

    /**
     * Static counterpart of addPostIfLoggedIn with the same login and vehicle checks, but it opens
     * the request dialog from showAddToShopDialog2.
     */
    public static void addVehicleAction(MainActivity mainActivity) {
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (mainActivity.vehicles != null && mainActivity.vehicles.size() > 0) {
                mainActivity.showAddToShopDialog2(mainActivity.vehicles,
                        mainActivity.binding39.viewPager.getCurrentItem(), false);
            } else {
                ToastUtils.showToast(mainActivity.getString(R.string.insertVehicleIfYouWantAddPost));
            }
        } else {
            ToastUtils.showToast(mainActivity.getString(R.string.doLoginIfYouWantToAddPost));
        }
    }

    /**
     * Writes the vehicle at position to preferences as the chosen one: id, uuid, title, kilometer,
     * image, VIN and digital code. A null or empty kilometer is stored as 0 and a null or empty
     * VIN or digital code as "". The kilometer string must be numeric, since Long.valueOf throws
     * NumberFormatException otherwise.
     */
    public final void saveVehicleToPrefs(int position) {

        PrefsHelper.setChosenVehicleId(vehicles.get(position).getId());
        PrefsHelper.setChosenVehicleUuid(vehicles.get(position).getUuid());
        PrefsHelper.setChosenVehicleName(vehicles.get(position).getVehicleTitle());

        if (vehicles.get(position).getKilometer() != null && !vehicles.get(position).getKilometer().isEmpty())
            PrefsHelper.setChosenVehicleKilometer(Long.valueOf(vehicles.get(position).getKilometer()));
        else
            PrefsHelper.setChosenVehicleKilometer((0L));

        PrefsHelper.setChosenVehicleImage(vehicles.get(position).getVehicleImageSave());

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

        handleRemindIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows a loading dialog, then requests the post by its numeric id; the single-post observer
     * closes the dialog on success.
     */
    public void openSinglePost(String postId) {
        loadingDialog2 = AppUtils.createProgressDialog(this, getString(R.string.loading_dialog));
        loadingDialog2.show();
        viewModel.getSinglePost(Integer.parseInt(postId.trim()));
    }

    /**
     * Same as openSinglePost for products; the single-product observer closes the dialog.
     */
    public void openSingleProduct(String productId) {
        loadingDialog2 = AppUtils.createProgressDialog(this, getString(R.string.loading_dialog));
        loadingDialog2.show();
        viewModel.getSingleProduct(Integer.parseInt(productId.trim()));
    }
    /**
     * The delete confirmation from deleteVehicle; its button listeners dismiss it through this
     * field.
     */
    public Dialog confirmDialog;
    public SettingFragment settingsFragment;

    public TimelineFragment historyFragment2;
    public ShowImageFragment detailFragment2;


    public FactorEditFragment detailFragment3;
    public String notifPageType;


    /**
     * Prepares the screen chrome: basket badge, screen metrics, panel anchor, bottom navigation
     * listeners, drawer animation, theme tints and the logged-in or guest header, then requests
     * version control. The anchor computed here also becomes dimAlpha, the threshold the panel
     * slide listener uses.
     */
    public final void setupDrawerAndHeader() {

        if (PrefsHelper.isFirstActionAfterUpdate() && !PrefsHelper.prefs.getBoolean("migrateDatabasePopupDoing", false) && PrefsHelper.getLoginType().equals("logged_in")) {

        }


        // A stored basket count above 0 shows the badge straight away.
        if (PrefsHelper.getBasketCount() > 0)
            updateBadge(PrefsHelper.getBasketCount());

        // Filled here before any slide can happen, because the panel slide listener reads
        // widthPixels.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        binding.secondIcon.setImageResource(R.drawable.ic_shopping_basket_large);
        binding.fab.setImageResource(R.drawable.ic_system_add_car_large);


        int screenHeight = displayMetrics.heightPixels;
        float searchBoxTotalHeight = AppUtils.dpToPxFloat(185);
        // The anchor leaves 185 dp of panel showing. Example: a 2000 px tall screen where 185 dp
        // is 555 px gives (2000 - 555) / 2000 = 0.7225.
        float anchorPoint = ((float) screenHeight - searchBoxTotalHeight) / (float) screenHeight;
        dimAlpha = anchorPoint;
        binding.slidingPanel.setAnchorPoint(anchorPoint);
        // The home tab is selected before the listeners are attached, so this selection does not
        // run selectedListener.
        binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(selectedListener);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(reselectedListener);


        //region navDrawer

        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);
        // With a transparent scrim and no elevation the content is not dimmed; the listener below
        // moves the panel with the drawer instead.
        binding.drawerLayout.setDrawerElevation(0f);


        DrawerLayout drawer = binding.drawerLayout;
        DrawerLayout.SimpleDrawerListener toggle = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Only the kyDrawer drawer moves the content: the panel shifts by the drawer's
                // visible width and the menu icon turns from 180 to 0 degrees, e.g. 90 degrees
                // when half open.
                if (drawerView.getId() == R.id.kyDrawer) {
                    float moveFactor = (drawerView.getWidth() * slideOffset);
                    binding.slidingPanel.setTranslationX(moveFactor);
                    binding.menuIcon.setRotation(180 * (1 - slideOffset));
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                if (drawerView.getId() == R.id.kyDrawer) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // On close the pager eases from 30 dp left back to 0 over 1.2 s with
                            // overshoot; on open it moves out to 30 dp left over 1.5 s.
                            ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float val = (Float) animation.getAnimatedValue();
                                    binding.viewPager.setTranslationX((-val * AppUtils.dpToPxFloat(30)));
                                }
                            });

                            anim.setDuration(1200);
                            anim.setInterpolator(new OvershootInterpolator());
                            anim.start();
                        }
                    }, 10);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView.getId() == R.id.kyDrawer) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float val = (Float) animation.getAnimatedValue();
                                    binding.viewPager.setTranslationX((-val * AppUtils.dpToPxFloat(30)));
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
        drawer.addDrawerListener(toggle);

        //endregion

        if (binding.fab.isOrWillBeShown()) {
            binding.fab.hide();
        }

        if (PrefsHelper.isNightModeState())
            StringUtils.setTint(this, R.color.white, binding.secondIcon);
        else
            StringUtils.setTint(this, R.color.black, binding.secondIcon);


        // Logged-in headers show the online marker when the network is up, the saved avatar or a
        // placeholder, and the stored name and phone; guests get the footer and the placeholder
        // avatar.
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            if (AppUtils.isNetworkAvailable(this)) {
                binding.onlineStatusView.setVisibility(View.VISIBLE);
            }

            // The task looks for a file named avatar with the .jpg suffix in the avatar directory;
            // a null result shows the placeholder.
            AvatarFileTask task = new AvatarFileTask(AppUtils.getAvatarDirectory(), "avatar", ".jpg", new FileCallback() {
                @Override
                public void onReceive(File file) {
                    if (file != null)
                        binding.avatarImage.setImageURI(Uri.fromFile(file));
                    else
                        binding.avatarImage.setImageResource(R.drawable.man_avatar);
                }
            });
            task.execute();

            binding.totalText.setText(PrefsHelper.getUserFullName());
            binding.discountText.setText(PrefsHelper.getUserPhone());

            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.buttonLayout.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            binding.avatarImage.setImageResource(R.drawable.man_avatar);
            binding.footerLayout.setVisibility(View.VISIBLE);

        }


        // Requested last; the answer goes to the version-control observer.
        viewModel.getVersionControl();

    }


    /**
     * Makes vehicle the chosen one by uuid: when the matching list entry has a saved image, its
     * fields go to preferences and to the vehicle list screen, and the pager moves to its page.
     * isRefreshing is set on a match. Any exception, such as a NumberFormatException from a
     * non-numeric kilometer, is printed and ignored.
     */
    public void selectVehicle(VehicleModel_Save vehicle) {
        try {
            if (vehicles != null) {
                for (int i = 0; i < vehicles.size(); i++) {
                    if (vehicles.get(i).getUuid().equals(vehicle.getUuid())) {
                        isRefreshing = true;
                        if (vehicles.get(i).getVehicleImageSave() != null) {
                            // Id, uuid and title come from the vehicle passed in, while kilometer,
                            // image, VIN and digital code come from the list entry.
                            PrefsHelper.setChosenVehicleId(vehicle.getId());
                            PrefsHelper.setChosenVehicleUuid(vehicle.getUuid());
                            PrefsHelper.setChosenVehicleName(vehicle.getVehicleTitle());
                            if (vehicles.get(i).getKilometer() != null && !vehicles.get(i).getKilometer().isEmpty())
                                PrefsHelper.setChosenVehicleKilometer(Long.valueOf(vehicles.get(i).getKilometer()));
                            else
                                PrefsHelper.setChosenVehicleKilometer(0L);

                            PrefsHelper.setChosenVehicleImage(vehicles.get(i).getVehicleImageSave());

                            // An empty or null VIN is stored as ""; the digital code below
                            // follows the same rule.
                            if (vehicles.get(i).getVin() != null && !vehicles.get(i).getVin().isEmpty()) {
                                PrefsHelper.setChosenVehicleVin(vehicles.get(i).getVin());
                            } else {
                                PrefsHelper.setChosenVehicleVin("");
                            }

                            if (vehicles.get(i).getDigital_code() != null && !vehicles.get(i).getDigital_code().isEmpty()) {
                                PrefsHelper.setChosenVehicleDigital(vehicles.get(i).getDigital_code());
                            } else {
                                PrefsHelper.setChosenVehicleDigital("");
                            }

                            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                                vehicleListFragment.setProfileImage(vehicles.get(i).getVehicleImageSave());
                            }

                        }


                        // The pager moves to the match whether or not preferences were updated
                        // above.
                        binding.viewPager.setCurrentItem(i);

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Static entry for a map request: offers location settings when location is off and posts the
     * map task 150 ms later, as the drawer's map entry does.
     */
    public static void handleOpenMapIntent(MainActivity context) {
        context.checkLocationEnabled("map");
        new Handler().postDelayed(new DetailFragmentTask(context), 150);
    }

    public static void handleAddPostIntent(MainActivity context) {
        context.addPostIfLoggedIn();
    }

    /**
     * Adds a full-screen image viewer with a scale-in animation; isLocal and useGlide tell
     * ShowImageFragment where and how to load image.
     */
    public void showImage(String image, boolean isLocal, boolean useGlide) {

        showImageFragment = new ShowImageFragment();
        showImageFragment.imageUrl = image;
        showImageFragment.isLocal = isLocal;
        showImageFragment.useGlide = useGlide;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.scale_anim, R.anim.fast_fade_out);
        fragmentTransaction.add(R.id.mainFrame, showImageFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void deleteVehicle(VehicleModel_Save vehicle) {
        // Asks for confirmation, online only. The buttons are given as no then yes, so the second
        // listener stores selectedVehicle, sends the delete request and turns paging on; the local
        // removal waits for the delete observer.
        if (AppUtils.isNetworkAvailable(this)) {
            confirmDialog = AppUtils.createTwoButtonDialog(this, getString(R.string.deleteVehicleDialogMessage), getString(R.string.noText), getString(R.string.yesText), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedVehicle = vehicle;
                    viewModel.deleteVehicle(vehicle.getId());
                    binding.viewPager.setPagingEnabled(true);
                    confirmDialog.dismiss();

                }
            }, true);
            confirmDialog.show();
        } else {
            ToastUtils.showToast("\u0628\u0631\u0627\u06cc \u062d\u0630\u0641 \u062e\u0648\u062f\u0631\u0648 \u0628\u0627\u06cc\u062f \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f");
        }

    }


    /**
     * Opens the header tab named by defaultTab with a synthetic click, but only when that tab's
     * icon is visible, so "msg" or "ads" without data does nothing; any other value opens the
     * vehicle card.
     */
    public static void handleSelectBottomTabIntent(MainActivity activity) {
        if (activity.defaultTab.equalsIgnoreCase("msg")) {
            if (activity.binding.seventhIcon.getVisibility() == View.VISIBLE)
                activity.binding.seventhIcon.performClick();
        } else if (activity.defaultTab.equalsIgnoreCase("ads")) {
            if (activity.binding.sixthIcon.getVisibility() == View.VISIBLE)
                activity.binding.sixthIcon.performClick();
        } else {
            activity.binding.eighthIcon.performClick();
        }

    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
     * user still has to place the call.
     */
    public void dialPhone(String num) {
        String uri = StringUtils.concat("tel:", num);
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse(uri));
        startActivity(i);
    }

    public static void toggleVehicleFromActivity(MainActivity activity, boolean state) {
        activity.toggleVehicleFragment(state);
    }

    /**
     * An "openRemind" intent opens the reminder dialog with its id extra (10 when absent), title
     * and custom flag, in the floating style.
     */
    public final void handleRemindIntent(Intent intent) {
        String ac = intent.getAction();
        if (ac != null && ac.equals("openRemind")) {
            showReminderDialog(intent.getIntExtra("id", 10), intent.getStringExtra("title"), intent.getBooleanExtra("isCustom", false), false);
        }
    }

    // Closes every visible overlay fragment and collapses the sliding panel.
    public static void hideAllFragments(MainActivity activity) {

        // Each screen is checked on its own and removed or dismissed only while visible; hidden
        // instances stay. Unlike onBackPressed, every visible screen is closed, not just the
        // first, and the vehicle list screen is not among them.
        Fragment detailFragment2 = activity.showImageFragment;
        if (detailFragment2 != null && detailFragment2.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
            fragmentTransaction.remove(activity.showImageFragment);
            fragmentTransaction.commit();
        }

        ReminderFragment dialogFragment = activity.dialogFragment;
        if (dialogFragment != null && dialogFragment.isVisible()) {
            activity.dialogFragment.dismissAllowingStateLoss();
        }

        BuyBasketFragment secondaryFragment = activity.secondaryFragment;
        if (secondaryFragment != null && secondaryFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.secondaryFragment);
            fragmentTransaction.commit();

            // Closing the buy basket restores the badge when the stored count is above 0.
            if (PrefsHelper.getBasketCount() > 0)
                activity.updateBadge(PrefsHelper.getBasketCount());
        }

        PaymentStatusFragment adsContainer = activity.paymentStatusFragment;
        if (adsContainer != null && adsContainer.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.paymentStatusFragment);
            fragmentTransaction.commit();
        }

        WalletFragment loadingDialog = activity.walletFragment;
        if (loadingDialog != null && loadingDialog.isVisible()) {
            activity.walletFragment.dismissAllowingStateLoss();
        }


        AllReminderFragment mainFragment = activity.mainFragment;
        if (mainFragment != null && mainFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.mainFragment);
            fragmentTransaction.commit();
        }

        FactorEditFragment detailFragment3 = activity.factorEditFragment;
        if (detailFragment3 != null && detailFragment3.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.factorEditFragment);
            fragmentTransaction.commit();
        }

        TimelineFragment historyFragment2 = activity.timelineFragment;
        if (historyFragment2 != null && historyFragment2.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.timelineFragment);
            fragmentTransaction.commit();
        }

        StoreFragment basketFragment = activity.basketFragment;
        if (basketFragment != null && basketFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.basketFragment);
            fragmentTransaction.commit();
        }

        GuideFragment bottomSheetFragment = activity.bottomSheetFragment;
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.bottomSheetFragment);
            fragmentTransaction.commit();
        }

        FactorsFragment carDetailFragment = activity.factorsFragment;
        if (carDetailFragment != null && carDetailFragment.isVisible()) {
            // The factors screen is removed only when handleBack returns false, so a screen that
            // used the call itself stays open.
            if (!activity.factorsFragment.handleBack()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(activity.factorsFragment);
                fragmentTransaction.commit();
            }
        }


        DynamicDetailFragment cartFragment = activity.cartFragment;
        if (cartFragment != null && cartFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.cartFragment);
            fragmentTransaction.commit();
        }

        DynamicGalleryFragment adsTab = activity.adsTab;
        if (adsTab != null && adsTab.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.adsTab);
            fragmentTransaction.commit();
        }

        VendorBottomSheet vendorDialog = activity.vendorDialog;
        if (vendorDialog != null && vendorDialog.isVisible()) {
            activity.vendorDialog.dismissAllowingStateLoss();
        }


        VideoPlayerFragment detailFragment = activity.detailFragment;
        if (detailFragment != null && detailFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.detailFragment);
            fragmentTransaction.commit();
        }

        AddCarFragment addVehicleFragment = activity.addVehicleFragment;
        if (addVehicleFragment != null && addVehicleFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.addVehicleFragment);
            fragmentTransaction.commit();
        }

        VehiclePriceFragment carPriceFragment = activity.carPriceFragment;
        if (carPriceFragment != null && carPriceFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.carPriceFragment);
            fragmentTransaction.commit();
        }

        SettingFragment settingsFragment = activity.settingFragment;
        if (settingsFragment != null && settingsFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.settingFragment);
            fragmentTransaction.commit();
        }

        CertificateBagFragment reportFragment = activity.reportFragment;
        if (reportFragment != null && reportFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.reportFragment);
            fragmentTransaction.commit();
        }

        DynamicFragment filterSheetFragment = activity.filterSheetFragment;
        if (filterSheetFragment != null && filterSheetFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.filterSheetFragment);
            fragmentTransaction.commit();
        }

        FavoritesFragment favPostsFragment = activity.favPostsFragment;
        if (favPostsFragment != null && favPostsFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.favPostsFragment);
            fragmentTransaction.commit();
        }


        VendorMapFragment vendorFragment = activity.vendorFragment;
        if (vendorFragment != null && vendorFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.vendorFragment);
            fragmentTransaction.commit();
        }

        // Collapsing the panel does not end the method; the violation, last-violation and payment
        // screens below are still checked.
        if (activity.binding.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            activity.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        ViolationInquiryFragment historyFragment = activity.historyFragment;
        if (historyFragment != null && historyFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.historyFragment);
            fragmentTransaction.commit();
        }

        KhalafiHistoryFragment profileFragment = activity.khalafiHistoryFragment;
        if (profileFragment != null && profileFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.khalafiHistoryFragment);
            fragmentTransaction.commit();
        }

        PaymentFragment aboutFragment = activity.aboutFragment;
        if (aboutFragment != null && aboutFragment.isVisible()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(activity.aboutFragment);
            fragmentTransaction.commit();
        }

    }
    public String pendingValue;
    public String pendingTitle;

    /**
     * Closes the left drawer and posts StoreFragmentTask 150 ms later; the factors drawer entry
     * calls it after its own 150 ms delay, so the task runs about 300 ms after the tap.
     */
    public static void scheduleLayoutUpdate(MainActivity activity) {
        activity.binding.drawerLayout.closeDrawer(activity.binding.navigationView);
        new Handler().postDelayed(new StoreFragmentTask(activity), 150);
    }

    /**
     * Depth-first search of the category tree for uuid. On a match it sets isSubCategoryOpened,
     * keeps the name in pendingTitle and requests that category's posts. The return leaves only
     * the current level, so a match found inside a child's subtree lets the caller's loop go on
     * with later siblings.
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
     * Returns the leaves of the tree in depth-first order; parents with children are left out,
     * e.g. [A[B, C], D] gives [B, C, D]. An empty list gives an empty result.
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
     * Same search as selectCategoryFromTree, but sets isCategoryOpened, which the post-categories
     * observer checks for the notification guide.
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
     * Finds uuid in the tree: a match with children becomes messageModels and shows the message
     * tab, clicked when defaultTab is "msg"; a match without children requests its posts instead.
     * Earlier siblings' subtrees are searched before later siblings, and the loop stops at the
     * first match on a level.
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
                binding.seventhIcon.setVisibility(View.VISIBLE);
                if (defaultTab.equalsIgnoreCase("msg")) {
                    binding.seventhIcon.performClick();
                }
            } else {
                viewModel.getPostCategories(list.get(i).getId(), 1);
            }
            break;
        }
    }


    /**
     * Opens the document bag for logged-in users, replacing a visible one. showAddCar true needs a
     * chosen vehicle id other than -1, otherwise a toast appears and the profile tab is selected;
     * guests get the same redirect.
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
                // The bag's company field receives showAddCar unchanged.
                reportFragment.company = showAddCar;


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
     * Closes any add-to-shop dialogs and opens the add-vehicle form. When the form returns a
     * vehicle, the list entry with the same uuid is replaced or the vehicle is put first, a weekly
     * kilometer reminder is created when wanted and missing, the pager is rebuilt 500 ms later,
     * the form is removed, and a shop dialog opens with index 0 preselected.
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
                boolean contain = false;
                if (vehicles != null) {
                    for (int i = 0; i < vehicles.size(); i++) {
                        if (vehicles.get(i).getUuid().equals(vehicle.getUuid())) {
                            vehicles.set(i, vehicle);
                            // A replaced vehicle rebuilds the pager immediately and, when it is
                            // the chosen one, is selected again so preferences hold its new
                            // fields.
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
                        // New vehicles go to index 0, which is why the dialog below preselects
                        // index 0.
                        vehicles.add(0, vehicle);
                    } else {
                        vehicles = new ArrayList<>();
                        vehicles.add(vehicle);
                    }
                }

                new ReminderDatabaseHandler.getWeeklyKilometerReminderExist(vehicle.getUuid(), new BooleanCallback() {
                    @Override
                    public void onReceive(Boolean exists) {
                        // Only vehicles with the weekly flag and no existing weekly kilometer
                        // reminder get one, so saving the same vehicle again does not create a
                        // second reminder.
                        if (!exists && vehicle.getWeeklyRemind())
                            createWeeklyKilometerReminder(MainActivity.this, vehicle);
                    }
                }).execute();

                // The rebuild is posted 500 ms later and also updates an added vehicle list screen
                // with the vehicle.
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

                // The dialog gets a copy of vehicles, so later changes to the shared list do not
                // alter the dialog's list.
                ArrayList<VehicleModel_Save> vehicleModels = new ArrayList<>();
                for (int i = 0; i < vehicles.size(); i++) {
                    vehicleModels.add(vehicles.get(i));
                }

                // openRequest chooses the add-to-shop dialog; otherwise the request dialog opens.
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
        // The form goes into the container view rather than mainFrame.
        transaction.add(com.karumi.dexter.R.id.container, addVehicleFragment);
        transaction.commit();
    }

    @Override
    public void editVehicle(final VehicleModel_Save vehicle) {
        // Opens the same form in "edit" mode with the vehicle to edit.
        showVehicleFragment("edit", vehicle);
    }

    /**
     * Applies a fresh login to the header: requests the server vehicles, loads image into the
     * avatar when given, shows the fab in add-car mode when it was hidden, fills the name and
     * phone, and swaps the footer for the summary.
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
        binding.buttonLayout.setVisibility(View.VISIBLE);
        binding.totalText.setText(PrefsHelper.getUserFullName());
        binding.discountText.setText(PrefsHelper.getUserPhone());
        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
    }

    public void logout(boolean skipProfileRefresh) {
        // Resets the header to the guest look, removes the vehicle pages, clears the stored
        // session and chosen vehicle, closes overlays and, unless skipProfileRefresh is true,
        // tells an added vehicle list screen to log out. The vehicles field itself keeps its
        // contents.
        binding.setExpanded(false);
        binding.avatarImage.setImageResource(R.drawable.man_avatar);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.footerText.setText("\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631 \u062e\u0648\u062f\u0631\u0648");
        // A null adapter drops every vehicle page from the pager.
        binding.viewPager.setAdapter(null);
        binding.buttonLayout.setVisibility(View.GONE);
        binding.totalText.setText("");
        binding.discountText.setText("");
        binding.fab.hide();
        binding.executePendingBindings();

        // Clear the stored session and chosen vehicle
        PrefsHelper.setToken("");
        PrefsHelper.setUserId(0);
        PrefsHelper.setUserFullName("");
        PrefsHelper.setUserPhone("");
        // Every login check in this class compares with "logged_in", so this value makes them all
        // fail.
        PrefsHelper.setLoginType("logged_out");
        // -1 is the no-vehicle value that the factor, reminder and document bag checks test for.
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
        refreshHome(true);
        if (!skipProfileRefresh) {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.logout(false);
            }
        }
    }

    // 0: hidden, 1: add address, 2: add car
    public void setFabMode(final int mode) {
        // Modes 1 and 2 act only for logged-in users; mode 0 hides the fab for everyone; any other
        // value does nothing.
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
     * Shows the vendor from the local database when stored. Otherwise it shows a wait dialog and
     * requests nearby vendors around a fixed coordinate, passing 2 as the last argument; the
     * near-vendor observer then looks for vendorUuid in the answer.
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
                    loadingDialog2 = AppUtils.createProgressDialog(MainActivity.this, getString(R.string.pleaseWaitText));
                    loadingDialog2.show();
                    LatLng sourceLocation = new LatLng(35.6994168, 51.3395147);
                    viewModel.getNearVendors(sourceLocation.latitude, sourceLocation.longitude, 2);
                }
            }
        }).execute();
    }

    /**
     * Searches the tree for the node whose uuid equals the dashboardItemUUID resource and shows
     * its children as a three-column icon grid; a tap opens that child's category list. Other
     * nodes with children are searched recursively, and nodes without children are skipped, so a
     * matching node with no children produces no grid.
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
                    binding.itemList.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                    binding.itemList.setAdapter(dynamicAdapter);
                } else {
                    setupDashboardGrid(list.get(i).getChild());
                }
            }
        }
    }

    @Override
    public void showTechnicalDetails(final VehicleModel_Save selectedVehicle) {
        // The dialog is built from the vehicle's property list when it has entries, each
        // property's name becoming a tag; otherwise from the tag_value JSON parsed by Gson into
        // TagValueObject pairs; with neither, a toast appears.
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
     * Completes a server-confirmed delete: deletes selectedVehicle from the database, removes the
     * first list entry with its uuid, then calls deleteVehicle with whether vehicles remain.
     * Example: deleting one of two leaves one and the pager is rebuilt; deleting the last
     * collapses the vehicle area.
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

    /**
     * Finds the first waiting reminder group whose first reminder's vehicle title equals the
     * server vehicle's name, saves it under the server uuid with ReminderScheduler, and removes
     * the group so it is not saved twice. Empty groups are skipped and exceptions are printed and
     * ignored.
     */
    public static void saveReminderForVehicle(MainActivity mainActivity, VehicleResponseObject vehicles) {
        try {
            if (mainActivity.pendingReminders != null && mainActivity.pendingReminders.size() > 0) {
                for (int i = 0; i < mainActivity.pendingReminders.size(); i++) {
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

    /**
     * Opens the request dialog. Its callback builds a multipart form in which one image is sent as
     * both thumbnail and img_1, plus text fields that include price2, and posts it for the
     * vehicle's id, or -10 when the vehicle has none.
     */
    public final void showAddToShopDialog2(final List<VehicleModel_Save> vehicles, final int selectedIndex, final boolean openRequest) {
        AddVehicleToShopCallback callback = new AddVehicleToShopCallback() {
            @Override
            public void onReceive(AddVehicleToShopBody body, VehicleModel_Save vehicle) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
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

        examDialogFragment = new RequestToBuyDialog();
        examDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogMap);
        examDialogFragment.callback = callback;
        examDialogFragment.vehicles = vehicles;
        examDialogFragment.selectedVehicle = selectedIndex;
        examDialogFragment.show(getSupportFragmentManager(), "req");
    }
    public int selectedIndex = 0;
    /**
     * Handler and runnable of the header's auto-slide loop; startAutoSlide replaces both and
     * onDestroy removes the pending runnable.
     */
    public Handler autoSlideHandler;
    public Runnable autoSlideRunnable;

    // Sends a kilometer-based reminder of the given vehicle to the alarm service.
    public static void scheduleReminderAlarm(final MainActivity mainActivity, final List list, int n, final VehicleModel_Save vehicleModel_save, Long lastDone) {
        // The extras carry the reminder's title, content, custom flag and post id plus the vehicle
        // uuid; type "remind" and kmRemind true go with every alarm from here.
        final Intent intent = new Intent(mainActivity, RemindAlarmService.class);
        intent.putExtra("title", ((ReminderModel_Save)list.get(n)).getTitle());
        intent.putExtra("desc", ((ReminderModel_Save)list.get(n)).getContent());
        intent.putExtra("isCustom", ((ReminderModel_Save)list.get(n)).getCustom());
        intent.putExtra("vId", vehicleModel_save.getUuid());
        intent.putExtra("id", ((ReminderModel_Save)list.get(n)).getPost_id());
        intent.putExtra("type", "remind");
        intent.putExtra("kmRemind", true);
        // With lastDone, kmDiff is added when the kilometer difference is not a whole multiple of
        // the remind interval: e.g. 12000 with interval 5000 leaves 2000 and sets it, 10000 leaves
        // 0 and does not. Both kilometer fields must be set for the check, and an interval of 0
        // would throw ArithmeticException from the remainder.
        if(lastDone != null) {
            if(((ReminderModel_Save)list.get(n)).getRemindKilometer() != null && ((ReminderModel_Save)list.get(n)).getRemindStartKilometer() != null){
                long lastDoneKm = StringUtils.getKilometerDiff((ReminderModel_Save)list.get(n), lastDone);
                    if((lastDoneKm%((ReminderModel_Save)list.get(n)).getRemindKilometer()) != 0){
                        intent.putExtra("kmDiff", true);
                    }
            }
            intent.putExtra("lastDone", lastDone);
        }
        mainActivity.sendBroadcast(intent);
    }

    /**
     * Finishes removing a vehicle locally: clears the remembered submenu when the vehicle was the
     * clicked item, deletes its factors and reminders, then either rebuilds the pager and moves to
     * a neighbouring page or, with none left, clears the list and collapses the area.
     * updateProfileList pushes the list to an added vehicle list screen.
     */
    public void deleteVehicle(VehicleModel_Save vehicleModel_save, boolean hasVehiclesLeft, boolean updateProfileList) {
        if(vehicleModel_save.itemClicked)
        {
            // Clear the remembered selection tied to this vehicle
            PrefsHelper.setLastSubmenuUuid("");
            PrefsHelper.setLastSubmenuId(0L);
            PrefsHelper.setLastSubmenuPosition(-1);
            PrefsHelper.setLastSubmenuTitle("");
            PrefsHelper.setLastSubmenuParentUuid("");
            PrefsHelper.setLastSubmenuType("");
            PrefsHelper.setLastSubmenuData("");
        }
        new FactorDatabaseHandler.deleteAllVehicleFactor(vehicleModel_save.getUuid()).execute(new Void[0]);
        new ReminderDatabaseHandler.deleteAllVehicleReminder(vehicleModel_save.getUuid()).execute(new Void[0]);
        if (hasVehiclesLeft) {
            setupVehiclePager();
            binding.viewPager.setVisibility(View.VISIBLE);
            if(vehicleModel_save.itemClicked){
                // Example: deleting the clicked item at position 3 moves to page 2; position 0
                // stays on page 0.
                if (vehicleModel_save.itemPosition == 0){
                    binding.viewPager.setCurrentItem(0, true);
                }
                else {
                    binding.viewPager.setCurrentItem(vehicleModel_save.itemPosition-1, true);
                }
            }
        } else {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.setProfileImage((String) null);
            }
            vehicles.clear();
            binding.setExpanded(false);
            binding.executePendingBindings();
        }

        if (updateProfileList) {
            if (vehicleListFragment != null && vehicleListFragment.isAdded()) {
                vehicleListFragment.setVehicleList(vehicles);
            }
        }
    }


    @Override
    public void showInfo(VehicleModel_Save vehicleModel_save) {
        // Opens the add-vehicle form in "show" mode for the vehicle.
        showVehicleFragment("show", vehicleModel_save);
    }

    /**
     * A new avatar file is shown after 1 s; a null file shows the placeholder at once.
     */
    public void setAvatarImage(final File file) {
        if (file != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.binding.avatarImage.setImageURI(Uri.fromFile(file));
                }
            }, 1000);
        } else {
            binding.avatarImage.setImageResource(R.drawable.man_avatar);
        }
    }

    /**
     * Routes a downloaded file to the visible detail screen: the cart detail first, else the
     * category screen's own detail when both it and the category screen are visible; otherwise the
     * file is ignored.
     */
    public void showFileResponse(FileResponseObject fileResponseObject) {
        Fragment fragment = this.cartFragment;
        if (fragment == null || !fragment.isVisible()) {
            Fragment fragment2 = this.filterSheetFragment;
            if (fragment2 != null && fragment2.isVisible()) {
                Fragment fragment3 = this.filterSheetFragment.detailFragment;
                if (fragment3 != null && fragment3.isVisible()) {
                    this.filterSheetFragment.detailFragment.performDownloadFor(fileResponseObject);
                    return;
                }
                return;
            }
            return;
        }
        this.cartFragment.performDownloadFor(fileResponseObject);
    }

    /**
     * Opens a ReminderFragment for the post id; unFloat picks the unfloating transparent style,
     * and style 2 is DialogFragment.STYLE_NO_FRAME. The instance is kept in dialogFragment so back
     * and hideAllFragments can dismiss it; a null isCustom or unFloat throws when unboxed.
     */
    public void showReminderDialog(Integer id, String title, Boolean isCustom, Boolean unFloat) {
        boolean custom = isCustom;
        boolean unFloatDialog = unFloat;
        ReminderFragment reminderFragment = new ReminderFragment();
        reminderFragment.postId = id;
        reminderFragment.customTitleEnabled = custom;
        reminderFragment.title = title;
        if (unFloatDialog) {
            reminderFragment.setStyle(2, R.style.TransparentDialogUnFloat);
        } else {
            reminderFragment.setStyle(2, R.style.TransparentDialog);
        }
        this.dialogFragment = reminderFragment;
        reminderFragment.show(getSupportFragmentManager(), "reminderFrag");
    }

    /**
     * Adds a factor edit screen over the frame; FragmentResetCallback receives its result and the
     * screen is kept in factorEditFragment for back handling.
     */
    public void openDetailFragment(String vehicleTitle, String vehicleUuid, boolean flag) {
        FragmentResetCallback resetCallback = new FragmentResetCallback(MainActivity.this);
        FactorEditFragment fragment = new FactorEditFragment();
        // Callers pass the factor's post id first and its title second.
        fragment.postId = vehicleTitle;
        fragment.title = vehicleUuid;
        fragment.custom = flag;
        fragment.resultCallback = resetCallback;
        this.factorEditFragment = fragment;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, this.factorEditFragment);
        transaction.commit();
    }

    /**
     * After a payment, empties basketProducts, refreshes a logged-in user's profile for the new
     * credit, adds the payment status screen with a scale-in, and removes the buy basket screen
     * when it is added.
     */
    public void showPaymentResult(int basketId, PayResObject payResObject, boolean flag) {
        this.basketProducts = new ArrayList<>();
        if (PrefsHelper.getLoginType().equals("logged_in")) {
            this.viewModel.getUserProfile();
        }
        PaymentStatusFragment statusFragment = new PaymentStatusFragment();
        statusFragment.payResponse = payResObject;
        statusFragment.basketId = basketId;
        statusFragment.isSuccess = flag;
        this.paymentStatusFragment = statusFragment;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.scale_anim, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, this.paymentStatusFragment);
        transaction.commit();
        Fragment fragment = this.secondaryFragment;
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fragmentManager2 = this.getSupportFragmentManager();
            if (fragmentManager2 == null) {
                throw null;
            }
            FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
            transaction2.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction2.remove(this.secondaryFragment);
            transaction2.commit();
        }
        Fragment fragment2 = this.secondaryFragment;
        if (fragment2 != null && fragment2.isAdded()) {
            FragmentManager fragmentManager3 = this.getSupportFragmentManager();
            if (fragmentManager3 == null) {
                throw null;
            }
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            transaction3.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction3.remove(this.secondaryFragment);
            transaction3.commit();
        }
    }

    /**
     * Appends the given products, creating the list when it is null; duplicates are kept.
     */
    public void addBasketProducts(List<BasketProductDetailModel> list) {
        List<BasketProductDetailModel> list2 = this.basketProducts;
        if (list2 != null) {
            list2.addAll(list);
            return;
        }
        this.basketProducts = new ArrayList<>();
        this.basketProducts.addAll(list);
    }

    /**
     * Stores price and shows it divided by 10 with separators, e.g. 250000 shows as 25000, making
     * the balance frame visible.
     */
    public void showTotalPrice(long price) {
        lastPrice = price;
        binding.tenthFrame.setVisibility(View.VISIBLE);
        binding.balanceText.setText(AppUtils.formatFloatWithSeparators(((float) lastPrice) / 10.0F, true));
    }

    /**
     * Adds a detail screen for the item, handing it the current basketProducts; flag is true for
     * products and false for posts, as the single item observers pass it.
     */
    public void openDynamicDetail(DynamicDetailModel_Save dynamicDetailModel_save, boolean flag) {
        cartFragment = DynamicDetailFragment.newInstance(basketProducts, dynamicDetailModel_save, flag);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        transaction.add(R.id.mainFrame, this.cartFragment);
        transaction.commit();
    }

    /**
     * Shows the main button row using the stored button style, "circle" when none is stored;
     * MainButtonsReceiver handles taps. The list is raw and is given to the adapter as is.
     */
    public static void setupMainButtons(MainActivity mainActivity, List list) {
        mainActivity.binding.secondList.setVisibility(View.VISIBLE);
        MainButtonsAdapter adapter = new MainButtonsAdapter(PrefsHelper.prefs.getString("mainPageButtonsType","circle"), list, new MainButtonsReceiver(mainActivity));

        mainActivity.binding.secondList.setAdapter(adapter);
    }

    /**
     * Ads counterpart of openCategoryChildren: a match with children becomes adModels and shows
     * the ads tab, clicked when defaultTab is "ads"; a match without children requests its posts.
     */
    public final void openCategoryByUuid(String str, List<DynamicModel_Save> list) {
        int i = 0;
        while (i < list.size()) {
            if (!list.get(i).getUuid().equals(str)) {
                if (!(list.get(i).getChild() == null || list.get(i).getChild().size() <= 0)) {
                    openCategoryByUuid(str, list.get(i).getChild());
                }
                i++;
            } else {
                if (list.get(i).getChild() == null || list.get(i).getChild().size() <= 0) {
                    this.viewModel.getPostCategories(list.get(i).getId(), 1);
                } else {
                    this.adModels = list.get(i).getChild();
                    this.binding.sixthIcon.setVisibility(View.VISIBLE);
                    if (this.defaultTab.equalsIgnoreCase("ads")) {
                        this.binding.sixthIcon.performClick();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Finds the first factor group whose first factor's vehicle title equals the server vehicle's
     * name, saves it under the server uuid and removes the group so it is saved once. Null and
     * empty groups are skipped and exceptions are printed and ignored.
     */
    public static void saveFactorsForVehicle(MainActivity mainActivity, VehicleResponseObject vehicleResponseObject) {

        try {
            if (mainActivity.factorsByVehicle != null && mainActivity.factorsByVehicle.size() > 0) {
                for (int i = 0; i < mainActivity.factorsByVehicle.size(); i++) {
                    if (mainActivity.factorsByVehicle.get(i) != null && mainActivity.factorsByVehicle.get(i).size() > 0 && mainActivity.factorsByVehicle.get(i).get(0).getVehicleTitle().equals(vehicleResponseObject.data.get(0).getName())) {
                        new FactorDatabaseHandler.saveFactors(mainActivity.factorsByVehicle.get(i), vehicleResponseObject.data.get(0).getUuid()).execute(new Void[0]);
                        mainActivity.factorsByVehicle.remove(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the banner card with offerTitle and a fall-down animation; a non-empty offerText turns
     * the text blue and makes it clickable through CategoryClickListener with uuid and offerText.
     * A null or empty title shows nothing.
     */
    public static void showTitleBanner(MainActivity mainActivity, String offerTitle, String uuid, String offerText) {
        if (offerTitle != null && !offerTitle.isEmpty()) {
            mainActivity.binding.twentySecondCard.setVisibility(View.VISIBLE);
            mainActivity.binding.twentySecondCard.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.item_animation_fall_down));
            mainActivity.binding.badgeText.setText(offerTitle);
            if (offerText != null && !offerText.isEmpty()) {
                mainActivity.binding.badgeText.setTextColor(mainActivity.getResources().getColor(R.color.material_blue_600));
                mainActivity.binding.badgeText.setOnClickListener(new CategoryClickListener(mainActivity, uuid, offerText));
            }
        }
    }

    /**
     * Opens the add-to-shop dialog. Its callback builds a multipart form with up to four images,
     * the first sent as both thumbnail and img_1, plus text fields including the exchange fields,
     * and posts it for the vehicle's id or -10 when it has none.
     */
    public final void showAddToShopDialog(List<VehicleModel_Save> list, int position, boolean flag) {
        AddVehicleToShopCallback callback = new AddVehicleToShopCallback() {
            @Override
            public void onReceive(AddVehicleToShopBody addVehicleToShopBody, VehicleModel_Save vehicleModel_save) {
            File file;
            File file2;
            File file3;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            if (addVehicleToShopBody.thumbnail != null) {
                builder.addFormDataPart("thumbnail", addVehicleToShopBody.thumbnail.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), addVehicleToShopBody.thumbnail));
                builder.addFormDataPart("img_1", addVehicleToShopBody.thumbnail.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), addVehicleToShopBody.thumbnail));
            }
            // Each optional image is added only when set; its file name becomes the part's file
            // name.
            if (!(addVehicleToShopBody.image2 == null || (file3 = addVehicleToShopBody.image2) == null)) {
                builder.addFormDataPart("img_2", file3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), addVehicleToShopBody.image2));
            }
            if (!(addVehicleToShopBody.image3 == null || (file2 = addVehicleToShopBody.image3) == null)) {
                builder.addFormDataPart("img_3", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), addVehicleToShopBody.image3));
            }
            if (!(addVehicleToShopBody.image4 == null || (file = addVehicleToShopBody.image4) == null)) {
                builder.addFormDataPart("img_4", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), addVehicleToShopBody.image4));
            }
            builder.addFormDataPart("request_type", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getRequestType()));
            builder.addFormDataPart("province", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getProvince()));
            builder.addFormDataPart("city", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getCity()));
            builder.addFormDataPart("owner_name", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getOwnerName()));
            builder.addFormDataPart("owner_mobile", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getOwnerMobile()));
            builder.addFormDataPart("user_description", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getUserDescription()));
            builder.addFormDataPart("urgent", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getUrgent()));
            builder.addFormDataPart("exchange", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getExchange()));
            builder.addFormDataPart("exchange_description", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getExchangeDesc()));
            builder.addFormDataPart("title", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getTitle()));
            builder.addFormDataPart("content", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getContent()));
            builder.addFormDataPart("price", (String) null, RequestBody.create(MediaType.parse("text/plain"), addVehicleToShopBody.getPrice()));
            MultipartBody multipartBody = builder.build();
            if (vehicleModel_save.getId() != null) {
                MainActivity.this.viewModel.addVehicleToShop(vehicleModel_save.getId(), multipartBody);
            } else {
                MainActivity.this.viewModel.addVehicleToShop(-10, multipartBody);
            }
        }
    };
        this.addToShopDialog = new AddVehicleToShopDialog();
        this.addToShopDialog.setStyle(2, R.style.TransparentDialogMap);
        AddVehicleToShopDialog shopDialog = this.addToShopDialog;
        shopDialog.callback = callback;
        shopDialog.vehicles = list;
        shopDialog.position = position;
        shopDialog.flag = flag;
        shopDialog.show(getSupportFragmentManager(), "addto");
    }

    /**
     * Starts a loop that advances the header list one item every autoSlideSpeed ms, 5000 by
     * default, wrapping to 0 after the last. A previous runnable is removed first, so only one
     * loop runs.
     */
    public final void startAutoSlide(final SnapHelper snapHelper, final LinearLayoutManager layoutManager) {
        if (autoSlideHandler != null && autoSlideRunnable != null) {
            autoSlideHandler.removeCallbacks(autoSlideRunnable);
        }

        autoSlideRunnable = new Runnable() {
            @Override
            public void run() {
                if (layoutManager != null && snapHelper != null) {
                    int itemCount = layoutManager.getItemCount();
                    if (itemCount > 0) {
                        View currentView = snapHelper.findSnapView(layoutManager);
                        if (currentView != null) {
                            int currentPosition = layoutManager.getPosition(currentView);
                            // Example: with 4 items, position 3 wraps to 0 and position 1 goes to
                            // 2. When no item is snapped nothing moves, but the loop is still
                            // rescheduled.
                            int nextPosition = (currentPosition + 1);
                            if (itemCount > nextPosition) {
                                binding.thirdList.smoothScrollToPosition(nextPosition);
                            } else {
                                binding.thirdList.smoothScrollToPosition(0);
                            }
                        }
                    }
                }

                // Schedule next slide
                autoSlideHandler.postDelayed(autoSlideRunnable, PrefsHelper.prefs.getInt("autoSlideSpeed", 5000));
            }
        };

        // The delay is read from preferences for each post, so a changed speed applies from the
        // next slide.
        autoSlideHandler = new Handler();
        autoSlideHandler.postDelayed(autoSlideRunnable,  PrefsHelper.prefs.getInt("autoSlideSpeed", 5000));
    }

    /**
     * After 150 ms, removes a visible category screen and adds a new DynamicFragment for token,
     * titled carBrand, with the stored category tree and isExpanded.
     */
    public void openVehicleFragment(final String carBrand, final boolean showDate, final String token, final boolean scrollToPosition) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = MainActivity.this.filterSheetFragment;
                if (fragment != null && fragment.isVisible()) {
                    FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(MainActivity.this.filterSheetFragment);
                    transaction.commit();
                }
                MainActivity mainActivity = MainActivity.this;
                mainActivity.filterSheetFragment = DynamicFragment.newInstance(carBrand, token, mainActivity.categories, mainActivity.isExpanded, false, showDate, true, scrollToPosition);
                FragmentManager fragmentManager2 = MainActivity.this.getSupportFragmentManager();
                if (fragmentManager2 == null) {
                    throw null;
                }
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction2.add(R.id.mainFrame, MainActivity.this.filterSheetFragment);
                transaction2.commit();
            }
        }, 150);
    }

    /**
     * Same as openVehicleFragment but with its own category list and hasExtraMargin, and true
     * always passed where openVehicleFragment passes isExpanded.
     */
    public void openVehicleFragmentWithList(final String carBrand, final boolean showDate, final List<DynamicModel_Save> vClassList, final String token, final boolean scrollToPosition, final boolean hasExtraMargin) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = MainActivity.this.filterSheetFragment;
                if (fragment != null && fragment.isVisible()) {
                    FragmentManager fragmentManager = MainActivity.this.getSupportFragmentManager();
                    if (fragmentManager == null) {
                        throw null;
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(MainActivity.this.filterSheetFragment);
                    transaction.commit();
                }
                MainActivity.this.filterSheetFragment = DynamicFragment.newInstance(carBrand, token, vClassList, true, hasExtraMargin, showDate, true, scrollToPosition);
                FragmentManager fragmentManager2 = MainActivity.this.getSupportFragmentManager();
                if (fragmentManager2 == null) {
                    throw null;
                }
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction2.add(R.id.mainFrame, MainActivity.this.filterSheetFragment);
                transaction2.commit();
            }
        }, 150);
    }
    public String categoryUrl;
    public String currentEventTag;
    public List<VehicleModel_Save> allVehicles;

    public AddressModel_Save selectedAddress;
    /**
     * Layout resource that this activity reports to DefaultActivity.
     */
    @Override public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Replaces a visible guide sheet with a new GuideFragment for details, titled with
     * categoryTitle and tagged with currentEventTag; fromStaticView hides its controls. Its
     * callback removes the sheet with a slide-down.
     */
    public void showDetailFragment(List<DynamicDetailModel_Save> details,boolean fromStaticView,boolean fromBasket) {
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(bottomSheetFragment);
            ft.commit();
        }
        String arrayTitle = categoryTitle;
        String eventTag = currentEventTag;
        BooleanCallback dismissCallback= new BooleanCallback() {
            @Override
            public void onReceive(Boolean isDismissed) {
                // The callback removes whatever bottomSheetFragment holds when it runs, which is
                // this sheet unless a newer one has replaced it.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                ft.remove(bottomSheetFragment);
                ft.commit();
            }
        };
        GuideFragment fragment = new GuideFragment();
        fragment.details = details;
        fragment.fromBasket = fromBasket;
        fragment.title = arrayTitle;
        fragment.hideControls = fromStaticView;
        fragment.resultCallback = dismissCallback;
        fragment.eventTag = eventTag;
        bottomSheetFragment = fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.fast_fade_out);
        ft.add(R.id.mainFrame, bottomSheetFragment);
        ft.commit();
    }

    /**
     * Same as the other showDetailFragment but the title is given by the caller instead of
     * categoryTitle.
     */
    public void showDetailFragment(List<DynamicDetailModel_Save> details,boolean fromStaticView,boolean fromBasket,String arrayTitle) {
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(bottomSheetFragment);
            ft.commit();
        }
        String eventTag = currentEventTag;
        BooleanCallback dismissCallback= new BooleanCallback() {
            @Override
            public void onReceive(Boolean isDismissed) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                ft.remove(bottomSheetFragment);
                ft.commit();
            }
        };
        GuideFragment fragment = new GuideFragment();
        fragment.details = details;
        fragment.fromBasket = fromBasket;
        fragment.title = arrayTitle;
        fragment.hideControls = fromStaticView;
        fragment.resultCallback = dismissCallback;
        fragment.eventTag = eventTag;
        bottomSheetFragment = fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up_anim, R.anim.fast_fade_out);
        ft.add(R.id.mainFrame, bottomSheetFragment);
        ft.commit();
    }

    /**
     * Remembers key and address, then opens the address dialog only when location is on; otherwise
     * checkLocationEnabled shows the settings prompt, whose listeners receive "address".
     */
    public void showAddressDialog(String key, AddressModel_Save address) {
        selectedAddress = address;
        addressKey = key;

        if (checkLocationEnabled("address")) {
            addressDialog = AddAddressDialog.newInstance(key, address, null);
            addressDialog.show(getSupportFragmentManager(), "addressDialog");
        }
    }



    /**
     * Location counts as on when the GPS or the network provider is enabled. When off, a
     * two-button dialog offers settings and from tells both listeners which flow asked. The return
     * value is the enabled state, not the dialog's outcome.
     */
    public final boolean checkLocationEnabled(String from) {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isLocationEnabled) {
            optionsDialog = AppUtils.createTwoButtonDialog(this, getString(R.string.activeLocationSettingDialogMessage)
                    , getString(R.string.locationSettingBtnText)
                    , getString(R.string.cancel_txt)
                    , new LocationOptionClickListener(MainActivity.this, from)
                    , new AddressOptionClickListener(MainActivity.this, from), true);
            optionsDialog.show();
        }
        return isLocationEnabled;
    }


    /**
     * Opens the add-vehicle form in mode from; its callback merges the returned vehicle into
     * vehicles as showAddVehicle does, creates a missing weekly reminder and removes the form, but
     * opens no shop dialog.
     */
    public void showVehicleFragment(final String from, final VehicleModel_Save vehicle) {
        VehicleCallback callback = new VehicleCallback() {
            @Override
            public void onReceive(VehicleModel_Save receivedVehicle) {
                if(!binding.expanded) binding.setExpanded(true);
                boolean isExist = false;
                if (vehicles != null) {
                    for (int i = 0; i < vehicles.size(); i++) {
                        if (vehicles.get(i).getUuid().equals(receivedVehicle.getUuid())) {
                            isExist = true;
                            vehicles.set(i, receivedVehicle);
                            setupVehiclePager();
                            if(PrefsHelper.getChosenVehicleUuid().equals(receivedVehicle.getUuid())){
                                selectVehicle(receivedVehicle);
                            }
                            break;
                        }
                    }
                }
                if(!isExist){
                    if(vehicles != null) {
                        vehicles.add(0, receivedVehicle);
                    } else {
                        vehicles = new ArrayList<>();
                        vehicles.add(receivedVehicle);
                    }
                }

                new ReminderDatabaseHandler.getWeeklyKilometerReminderExist(receivedVehicle.getUuid(), new BooleanCallback() {
                    @Override
                    public void onReceive(Boolean isExist) {
                        if(!isExist && receivedVehicle.getWeeklyRemind()){
                            MainActivity.createWeeklyKilometerReminder(MainActivity.this, receivedVehicle);
                        }
                    }
                }).execute();

                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(vehicleListFragment != null && vehicleListFragment.isAdded()){
                            vehicleListFragment.updateVehicle(receivedVehicle);
                        }
                        setupVehiclePager();
                    }
                },500);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(addVehicleFragment);
                ft.commit();
            }
        };

        AddCarFragment fragment = new AddCarFragment();
        fragment.mode = from;
        fragment.callback = callback;
        fragment.vehicle = vehicle;
        addVehicleFragment = fragment;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.setCustomAnimations(R.anim.fast_fade_in, R.anim.fast_fade_out);
        t.add(com.karumi.dexter.R.id.container, addVehicleFragment);
        t.commit();
    }

    /**
     * Builds and saves a weekly kilometer reminder for vehicle starting now: a post id from the
     * stored counter, an id of uuid + "_" + counter + "D_custom", date type with km notification,
     * and today's weekday in the pattern. ReminderAlarmCallback then gets the title, kilometer,
     * vehicle, weekday index and calendar.
     */
    public static void createWeeklyKilometerReminder(MainActivity activity, final VehicleModel_Save vehicle) {
        ReminderModel_Save reminder = new ReminderModel_Save();
        String reminderTitle = "یادآور هفتگی کیلومتر " + vehicle.getName();
        String km = vehicle.getKilometer();
        reminder.setTitle(reminderTitle);
        int reminderId = PrefsHelper.getReminderIdCounter();
        reminder.setId(vehicle.getUuid() + "_" + reminderId + "D_custom");
        // The counter moves on at once, so two reminders made in a row get different ids, e.g. 41
        // then 42.
        PrefsHelper.setReminderIdCounter(reminderId+1);
        reminder.setPost_id(reminderId);
        PersianCalendar calendar = new PersianCalendar();
        reminder.setRemindDate(calendar.getTimeInMillis());
        reminder.setMonthlyPeriodicEnable(false);
        reminder.setWeeklyPeriodicEnable(true);
        reminder.setRemindType("date");
        reminder.setNotifType("km");
        reminder.setRemindTimeSet(false);
        reminder.setAddedTime(calendar.getTimeInMillis());

        // Today's weekday is marked in a seven-character pattern, one flag per day
        int weeklyIndex;
        String weeklyDate = "";
        if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[0])) {
            weeklyDate = "1000000";
            weeklyIndex = 0;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[1])) {
            weeklyDate = "0100000";
            weeklyIndex = 1;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[2])) {
            // Example: a weekday equal to the third entry of persianWeekDays gives "0010000" and
            // index 2.
            weeklyDate = "0010000";
            weeklyIndex = 2;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[3])) {
            weeklyDate = "0001000";
            weeklyIndex = 3;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[4])) {
            weeklyDate = "0000100";
            weeklyIndex = 4;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[5])) {
            weeklyDate = "0000010";
            weeklyIndex = 5;
        } else if (calendar.getPersianWeekDayName().equalsIgnoreCase(PersianCalendarConstants.persianWeekDays[6])) {
            weeklyDate = "0000001";
            weeklyIndex = 6;
        } else {
            // No weekday match leaves weeklyDate empty while weeklyIndex falls back to 0.
            weeklyIndex = 0;
        }

        reminder.setWeeklyPeriodicDate(weeklyDate);
        reminder.setMonthlyPeriodicDate("");

        new ReminderDatabaseHandler.saveReminders(reminder,vehicle.getUuid(),
                new ReminderAlarmCallback(activity,reminderTitle,km,vehicle,weeklyIndex,calendar)
                ).execute();
    }

    /**
     * true slides the basket icon and its badge card down 70 px and fades them out, making the
     * icon unclickable; false brings both back with overshoot and makes the icon clickable again.
     */
    public void animateButtons(boolean show) {
        if(show){
            binding.secondIcon.animate().translationY(70).alpha(0f).setDuration(500).setInterpolator(new AnticipateInterpolator()).start();
            binding.fifthCard.animate().translationY(70).scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(500).setInterpolator(new AnticipateInterpolator()).start();
            binding.secondIcon.setClickable(false);
            binding.secondIcon.setFocusable(false);
        }
        else{
            binding.secondIcon.animate().translationY(0).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
            binding.fifthCard.animate().translationY(0).scaleX(1).scaleY(1).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
            binding.secondIcon.setClickable(true);
            binding.secondIcon.setFocusable(true);
        }
    }


    /**
     * Shows the user's wallet credit in the drawer; the server's credit is shown divided by 10,
     * as the profile answer shows it.
     */
    public void setCredit(long credit) {
        lastPrice = credit;
        binding.balanceText.setText(AppUtils.formatFloatWithSeparators(lastPrice / 10f, true));
    }

    /**
     * Restores the basket icon and badge card as animateButtons(false) does, then, when count is
     * above 0, shows the count on the badge with a scale-in. A count of 0 leaves the card's
     * visibility as it was, and a null count throws when unboxed.
     */
    public void updateBadge(Integer count){
        binding.secondIcon.animate().translationY(0).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
        binding.fifthCard.animate().translationY(0).scaleX(1).scaleY(1).alpha(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
        binding.secondIcon.setClickable(true);
        binding.secondIcon.setFocusable(true);
        if (count > 0) {
            binding.fifthCard.setVisibility(View.VISIBLE);
            binding.fifthCard.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_fade_in));
            binding.nameText.setText("" + count);
        }
    }
}
