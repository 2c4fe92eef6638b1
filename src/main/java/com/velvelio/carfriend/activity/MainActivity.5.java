package com.velvelio.carfriend.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.DynamicDatabaseHandler;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import app.databinding.MainBinding;
import app.databinding.ScheduleBaseBinding;
import app.calendar.TimelineFragment;
import app.profile.CertificateBagFragment;
import app.addcar.AddCarFragment;
import app.dynamic.content.DynamicDetailFragment;
import app.dynamic.content.DynamicFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.FavoritesFragment;
import app.dynamic.content.FavoritesLoadCallback;
import app.dortatro.KhalafiHistoryFragment;
import core.shared.app.ui.content.ViolationInquiryFragment;
import app.factor.dialog.FactorEditFragment;
import app.factor.dialog.FactorsFragment;
import app.dynamic.content.GuideFragment;
import app.dynamic.content.ShowImageFragment;
import app.dynamic.content.VideoPlayerFragment;
import app.profile.ProfileFragment;
import app.ui.settings.SettingFragment;
import app.profile.WalletFragment;
import app.reminder.AllReminderFragment;
import app.reminder.ReminderFragment;
import app.store.basket.BuyBasketFragment;
import app.dortatro.PaymentFragment;
import core.shared.app.ui.store.ProductsFragment;
import app.store.basket.StoreFragment;
import core.shared.app.ui.store.StoreResultFragment;
import core.shared.app.ui.vehicle.VehicleDetailFragment;
import core.shared.app.ui.vehicle.VehicleListAdapter;
import app.addcar.VehiclePriceFragment;
import app.address.dialog.VendorBottomSheet;
import app.address.dialog.VendorMapFragment;
import app.prefs.PrefsHelper;
import d.m.a.h_2;
import d.m.a.n;
import java.util.List;

/**
 * Back handling walks these fragment fields in a fixed order; any field may be null, so every
 * check tests null before isVisible().
 */
public class MainActivity extends DefaultActivity implements View.OnClickListener,
        DialogInterface.OnDismissListener,
        InternetConnectionListener, VehicleListAdapter.VehicleActionListener {

    public String notifPageCatId;
    public String pendingExtra;
    public boolean dataLoaded = false;
    public MainViewModel viewModel;
    public MainBinding binding;
    public ProfileFragment vehicleListFragment;
    public List<VehicleModel_Save> pendingVehicles;
    public AllReminderFragment mainFragment;
    public AddCarFragment addVehicleFragment;
    public FactorsFragment carDetailFragment;
    public KhalafiHistoryFragment profileFragment;
    public ViolationInquiryFragment historyFragment;
    public TimelineFragment timelineFragment;
    public StoreFragment basketFragment;
    public BuyBasketFragment secondaryFragment;
    public PaymentFragment aboutFragment;
    public FavoritesFragment favPostsFragment;
    public SettingFragment settingFragment;
    public DynamicFragment filterSheetFragment;
    public CertificateBagFragment reportFragment;
    public VendorMapFragment vendorFragment;
    public DynamicGalleryFragment adsTab;
    public ReminderFragment dialogFragment;
    public float dimAlpha = 0.6f;
    public GuideFragment guideFragment;
    public DynamicDetailFragment cartFragment;
    public VideoPlayerFragment videoPlayerFragment;
    public ShowImageFragment showImageFragment;
    public FactorEditFragment factorEditFragment;
    public WalletFragment walletFragment;
    public VehiclePriceFragment carPriceFragment;
    public VendorBottomSheet vendorDialog;
    public VehicleDetailFragment vehicleDetailFragment;

    // Closes the topmost open drawer, dialog or fragment; otherwise collapses the panel or goes back.
    @Override
    public void onBackPressed() {
        // Stays true unless a nested screen inside the visible fragment handles the press; only
        // the secondary, favorites, timeline and basket branches read it.
        boolean closeActivity = true;
        // Only the first matching branch runs per press, so this order sets priority when several
        // layers are visible: drawers first, the sliding panel last. Moving a check changes which
        // layer goes first.
        if (binding.drawerLayout.e(binding.navDrawer)) {
            binding.drawerLayout.a(binding.navDrawer);
        } else if (binding.drawerLayout.e(binding.endDrawer)) {
            binding.drawerLayout.a(binding.endDrawer);
        } else if (addVehicleFragment != null && addVehicleFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(addVehicleFragment);
            transaction.b();
        } else if (settingFragment != null && settingFragment.isVisible()) {
            settingFragment.dismissAllowingStateLoss();
        } else if (historyFragment != null && historyFragment.isVisible()) {
            // Leaving the history screen restores portrait if landscape was requested, so the next
            // screen does not stay rotated.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(historyFragment);
            transaction.b();
        } else if (profileFragment != null && profileFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            // Profile and about leave with slide_down_out_anim instead of the fade used by most
            // branches.
            transaction.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction.b(profileFragment);
            transaction.b();
        } else if (aboutFragment != null && aboutFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
            transaction.b(aboutFragment);
            transaction.b();
        } else if (dialogFragment != null && dialogFragment.isVisible()) {
            dialogFragment.dismissAllowingStateLoss();
            // The refresh is skipped when mainFragment is not added, so a detached fragment is
            // never refreshed.
            if (mainFragment != null && mainFragment.isAdded())
                mainFragment.refresh();
        } else if (factorEditFragment != null && factorEditFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(factorEditFragment);
            transaction.b();
        } else if (adsTab != null && adsTab.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(adsTab);
            transaction.b();
        } else if (cartFragment != null && cartFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(cartFragment);
            transaction.b();
            // If the vendor map is still visible with a selected vendor, its bottom sheet is shown
            // again. It is stored in vendorDialog so a later press reaches the vendorDialog
            // branch. This cast throws if the fragment's activity is not a MainActivity.
            if (vendorFragment != null && vendorFragment.isVisible()) {
                VendorMapFragment fragment = vendorFragment;
                if (fragment.selectedVendor != null) {
                    MainActivity activity = (MainActivity) fragment.activity;
                    activity.vendorDialog = VendorBottomSheet.newInstance(fragment.selectedVendor);
                    activity.vendorDialog.show(activity.c(), "vendorDialog");
                }
            }
            // When the basket screen is visible under the cart, its markers are cleared and the
            // basket for the stored basket id is loaded again.
            if (secondaryFragment != null && secondaryFragment.isVisible()) {
                secondaryFragment.binding.markerView.clearMarkers();
                secondaryFragment.viewModel.getProductBasket(PrefsHelper.getBasketId());
            }
        } else if (filterSheetFragment != null && filterSheetFragment.isVisible()) {
            // The fragment is removed only when handleBack() returns false; a true return leaves
            // it in place.
            if (!filterSheetFragment.handleBack()) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.b(filterSheetFragment);
                transaction.b();
                // Home is selected only when the khodro or history tab is selected; any other tab
                // stays as it is.
                if ((binding.bottomNavigation.getSelectedItemId() == R.id.navigation_khodro) || (binding.bottomNavigation.getSelectedItemId() == R.id.navigation_history))
                    binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (secondaryFragment != null && secondaryFragment.isVisible()) {
            BuyBasketFragment buyFrag = secondaryFragment;
            // The detail child is checked first, then the overlay. The fragment itself is only
            // removed when neither was open.
            if (buyFrag.detailFragment != null && buyFrag.detailFragment.isVisible()) {
                n childTransaction = new d.m.a.a((h_2) buyFrag.getChildFragmentManager());
                childTransaction.b(buyFrag.detailFragment);
                childTransaction.b();
                closeActivity = false;
            } else if (buyFrag.binding.overlayView.getVisibility() == View.VISIBLE) {
                // The fade is started before the view is set to GONE, so the animation runs on the
                // view as it leaves.
                Animation fadeOutAnimation = AnimationUtils.loadAnimation(buyFrag.activity, R.anim.fast_fade_out);
                buyFrag.binding.overlayView.startAnimation(fadeOutAnimation);
                buyFrag.binding.overlayView.setVisibility(View.GONE);
                closeActivity = false;
            }
            if (closeActivity) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.a(R.anim.fast_fade_in, R.anim.slide_down_out_anim);
                transaction.b(secondaryFragment);
                transaction.b();
                // A count of zero skips the update and leaves the badge unchanged.
                if (PrefsHelper.getBasketCount() > 0) {
                    updateBasketBadge(PrefsHelper.getBasketCount());
                }
            }
        } else if (favPostsFragment != null && favPostsFragment.isVisible()) {
            FavoritesFragment favFrag = favPostsFragment;
            if (favFrag.detailFragment != null && favFrag.detailFragment.isVisible()) {
                n childTransaction = new d.m.a.a((h_2) favFrag.getChildFragmentManager());
                childTransaction.b(favFrag.detailFragment);
                childTransaction.b();
                // After its detail child closes, the favorites list is reloaded through the
                // database task so the list reflects any change made in the detail.
                new DynamicDatabaseHandler.getFavPosts(new FavoritesLoadCallback(favFrag)).execute();
                closeActivity = false;
            }
            if (closeActivity) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.b(favPostsFragment);
                transaction.b();
            }
        } else if (timelineFragment != null && timelineFragment.isVisible()) {
            TimelineFragment tlf = timelineFragment;
            // When not in list mode, the first press switches to list mode and hides the recycler
            // and empty text. Only a press already in list mode removes the timeline.
            if (!tlf.listMode) {
                ((ScheduleBaseBinding) tlf.binding).leftArrow.setImageResource(R.drawable.ic_format_list_bulleted_black_24dp);
                ((ScheduleBaseBinding) tlf.binding).monthText.setText("تایم لاین");
                tlf.listMode = true;
                ((ScheduleBaseBinding) tlf.binding).timelineRecycler.setVisibility(View.GONE);
                ((ScheduleBaseBinding) tlf.binding).emptyText.setVisibility(View.GONE);
                closeActivity = false;
            }
            if (closeActivity) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.b(timelineFragment);
                transaction.b();
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (basketFragment != null && basketFragment.isVisible()) {
            StoreFragment storeFrag = basketFragment;
            // The products and result children are checked with isAdded() rather than isVisible().
            // Whatever this branch closes, the store itself stays, because closeActivity is set
            // false.
            if (storeFrag.productsFragment != null && storeFrag.productsFragment.isAdded()) {
                ProductsFragment productsFrag = storeFrag.productsFragment;
                boolean detailClosed = false;
                if (productsFrag.detailFragment != null && productsFrag.detailFragment.isVisible()) {
                    n childTransaction = new d.m.a.a((h_2) productsFrag.getChildFragmentManager());
                    childTransaction.b(productsFrag.detailFragment);
                    childTransaction.b();
                    // Liked products are fetched again once the product detail child is closed.
                    productsFrag.viewModel.getLikeProducts();
                    detailClosed = true;
                }
                if (!detailClosed) {
                    n childTransaction = new d.m.a.a((h_2) storeFrag.getChildFragmentManager());
                    childTransaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                    childTransaction.b(storeFrag.productsFragment);
                    childTransaction.b();
                }
                closeActivity = false;
            } else if (storeFrag.storeResultFragment != null && storeFrag.storeResultFragment.isAdded()) {
                StoreResultFragment storeResultFrag = storeFrag.storeResultFragment;
                boolean detailClosed = false;
                if (storeResultFrag.detailFragment != null && storeResultFrag.detailFragment.isVisible()) {
                    n childTransaction = new d.m.a.a((h_2) storeResultFrag.getChildFragmentManager());
                    childTransaction.b(storeResultFrag.detailFragment);
                    childTransaction.b();
                    detailClosed = true;
                }
                if (!detailClosed) {
                    n childTransaction = new d.m.a.a((h_2) storeFrag.getChildFragmentManager());
                    childTransaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                    childTransaction.b(storeFrag.storeResultFragment);
                    childTransaction.b();
                }
                closeActivity = false;
            } else if (storeFrag.binding.searchView.isOpen()) {
                storeFrag.binding.searchOverlay.setVisibility(View.GONE);
                storeFrag.binding.suggestionList.setVisibility(View.GONE);
                storeFrag.binding.searchView.closeSearch();
                closeActivity = false;
            }
            if (closeActivity) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.b(basketFragment);
                transaction.b();
                binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            }
        } else if (mainFragment != null && mainFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(mainFragment);
            transaction.b();
        } else if (carDetailFragment != null && carDetailFragment.isVisible()) {
            if (!carDetailFragment.handleBack()) {
                n transaction = new d.m.a.a((h_2) c());
                transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
                transaction.b(carDetailFragment);
                transaction.b();
            }
        } else if (vendorDialog != null && vendorDialog.isVisible()) {
            vendorDialog.dismissAllowingStateLoss();
        } else if (vehicleDetailFragment != null && vehicleDetailFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(vehicleDetailFragment);
            transaction.b();
        } else if (vehicleListFragment != null && vehicleListFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            // Unlike the other branches, this one calls a() on the fragment instead of b(). It
            // also selects home and hides the fab if it is shown.
            transaction.a(vehicleListFragment);
            transaction.b();
            binding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
            if (binding.fab.isShown())
                binding.fab.hide();
        } else if (carPriceFragment != null && carPriceFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.b(carPriceFragment);
            transaction.b();
        } else if (reportFragment != null && reportFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.b(reportFragment);
            transaction.b();
        } else if (walletFragment != null && walletFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.b(walletFragment);
            transaction.b();
        } else if (vendorFragment != null && vendorFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.b(vendorFragment);
            transaction.b();
        } else if (guideFragment != null && guideFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(guideFragment);
            transaction.b();
        } else if (videoPlayerFragment != null && videoPlayerFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(videoPlayerFragment);
            transaction.b();
        } else if (showImageFragment != null && showImageFragment.isVisible()) {
            n transaction = new d.m.a.a((h_2) c());
            transaction.a(R.anim.fast_fade_in, R.anim.fast_fade_out);
            transaction.b(showImageFragment);
            transaction.b();
        } else if (binding.slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            j.a();
        }
    }


}
