package com.velvelio.carfriend.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.FactorModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.BasketProductDetailModel;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.MainViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.adapter.VehicleAdapter;
import app.prefs.PrefsHelper;
import app.databinding.MainBinding;
import app.callbacks.PageIndicatorScrollListener;
import app.callbacks.VehicleImageCallback;
import app.callbacks.VehiclePageChangeListener;
import app.profile.CertificateBagFragment;
import app.profile.ProfileFragment;
import app.profile.WalletFragment;
import app.dynamic.content.DynamicDetailFragment;
import app.dynamic.content.DynamicGalleryFragment;
import app.dynamic.content.FavoritesFragment;
import app.dynamic.content.GuideFragment;
import app.dynamic.content.ShowImageFragment;
import app.factor.dialog.FactorsFragment;
import app.factor.dialog.FuelDialogFragment;
import app.address.dialog.AddAddressDialog;
import app.address.dialog.CarPositionDialog;
import app.store.basket.AddVehicleToShopDialog;
import app.store.basket.RequestToBuyDialog;
import app.calendar.TimelineFragment;
import app.addcar.AddCarFragment;
import app.addcar.PriceDetailFragment;
import app.dortatro.KhalafiHistoryFragment;
import app.dortatro.PaymentFragment;
import app.carfriend.core.ui.violation.ViolationInquiryFragment;
import app.carfriend.core.widget.AppFragmentPagerAdapter;
import app.carfriend.core.widget.ImageDownloadTask;
import app.carfriend.core.widget.VehiclePageTransformer;
import app.shared.view.util.ColorTintUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends DefaultActivity implements View.OnClickListener, DialogInterface.OnDismissListener, InternetConnectionListener, PriceDetailFragment.VehicleActionListener {

    public AddCarFragment addVehicleFragment;
    public Dialog loadingDialog;
    public AddAddressDialog addressDialog;
    public FuelDialogFragment fuelDialog;
    public CarPositionDialog carPosDialog;
    public ViolationInquiryFragment violationInquiryFragment;
    public KhalafiHistoryFragment khalafiHistoryFragment;
    public PaymentFragment paymentFragment;
    public WalletFragment walletFragment;
    public TimelineFragment timelineFragment;
    public List<BasketProductDetailModel> basketProducts;
    public FavoritesFragment favPostsFragment;
    public GuideFragment bottomSheetFragment;
    public String pendingTrafficCode;
    public AddVehicleToShopDialog addVehicleToShopDialog;
    public RequestToBuyDialog examDialogFragment;
    public ProfileFragment profileFragment;
    public List<ReminderModel_Save> reminders;
    public ShowImageFragment showImageFragment;
    public DynamicGalleryFragment adsTab;
    public FactorsFragment carDetailFragment;
    public String categoryId;

    public DisplayMetrics displayMetrics;

    public List<VehicleModel_Save> vehicles;
    public List<VehicleModel_Save> pendingVehicles;

    public ViewPager.OnPageChangeListener pageChangeListener;
    public DynamicDetailFragment dynamicDetailFragment;

    public MainBinding binding;

    public KYReceiver kyReceiver;
    public MainViewModel viewModel;

    public Dialog updateDialog;
    public CertificateBagFragment certificateBagFragment;
    public Dialog logoutDialog;

    public boolean addCarMode = true;

    /**
     * Used as a slide-offset threshold, not as an alpha. It must stay below 1, or the divisions by
     * (1 - dimAlpha) in onPanelSlide break.
     */
    public float dimAlpha = 0.60f;

    public boolean isRefreshing = false;
    public List<List<FactorModel_Save>> factorsByVehicle;
    public List<List<ReminderModel_Save>> pendingReminders;

    public String welcomePageCatActionType;
    public String welcomePageCatClickAction;
    public String welcomePageCatText;
    public String welcomePageCatId;
    public String notifPageCatId;

    public long lastPrice;


    public MainPagerAdapter pagerAdapter;

    /**
     * Rebuilds the vehicle pager, the reminder strip and the header for the saved vehicle.
     * vehicles must be non-empty and the saved UUID non-null, or the get and equals calls below
     * throw.
     */
    public final void setupVehiclePager() {
        // count is fixed here at vehicles.size(), and the loop adds exactly one page per vehicle,
        // so getCount and the fragments list agree.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), vehicles.size());
        int selectedItemIndex = 0;

        // Capture current saved UUID before any logic
        String currentUuid = PrefsHelper.getChosenVehicleUuid();

        // Find index for the currently saved vehicle and build one page per vehicle
        for (int i = 0; i < vehicles.size(); i++) {
            // With no match the index stays 0. If two vehicles share the UUID, the last one wins.
            if (currentUuid.equals(vehicles.get(i).getUuid())) {
                selectedItemIndex = i;
            }
            VehicleModel_Save vehicle = vehicles.get(i);
            PriceDetailFragment fragment1 = new PriceDetailFragment();
            fragment1.vehicleInfo = vehicle;
            pagerAdapter.fragments.add(fragment1);
        }


        // An empty saved UUID means nothing was chosen yet, so the first vehicle is persisted.
        // That matches the index 0 already selected.
        if (currentUuid.isEmpty() && vehicles.size() > 0) {
            saveVehicleToPrefs(0);
        }


        VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles.get(selectedItemIndex), reminders);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        binding.vehiclesRecycler.setLayoutManager(layoutManager);
        binding.vehiclesRecycler.setAdapter(vehicleAdapter);

        if (reminders != null && reminders.size() > 0) {

            // attachToRecyclerView throws if a fling listener is already set, so a repeated setup
            // has to clear the old snap helper's listener first.
            binding.vehiclesRecycler.setOnFlingListener(null);
            // Clearing keeps repeated setups from stacking indicator listeners on the same
            // RecyclerView.
            binding.vehiclesRecycler.clearOnScrollListeners();
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.vehiclesRecycler);

            binding.pageIndicator.setVisibility(View.VISIBLE);
            // The indicator always shows two dots with the second selected, whatever the number of
            // reminders.
            binding.pageIndicator.setCount(2);
            binding.pageIndicator.setSelection(1);

            binding.vehiclesRecycler.addOnScrollListener(new PageIndicatorScrollListener(this, snapHelper, layoutManager));
        } else {
            binding.vehiclesRecycler.clearOnScrollListeners();
        }

        binding.vehicleNameText.setText(vehicles.get(selectedItemIndex).getName());
        String kilometer = vehicles.get(selectedItemIndex).getKilometer();
        if (vehicles.get(selectedItemIndex).getPined() != null && vehicles.get(selectedItemIndex).getPined()) {
            ColorTintUtils.applyColorTint(this, R.color.thumbColor, binding.statusIcon);
            binding.statusText.setText("پارک شده");
        } else {
            if (PrefsHelper.isNightModeState()) {
                ColorTintUtils.applyColorTint(this, R.color.darkTextColor, binding.statusIcon);
            } else {
                ColorTintUtils.applyColorTint(this, R.color.lightTextColor, binding.statusIcon);
            }
            binding.statusText.setText("پارک خودرو");
        }
        if (kilometer != null && !kilometer.isEmpty()) {
            binding.kilometerText.setText(kilometer + " km");
        } else {
            binding.kilometerText.setText("کیلومتر خودرو");
        }


        // A null saved image means it has not been fetched yet, and the download task is started.
        // The literal "default" selects the placeholder. Any other value is read as a local file
        // path.
        if (vehicles.get(selectedItemIndex).getCompanyImageSave() == null) {
            new ImageDownloadTask("company", vehicles.get(selectedItemIndex).getCompanyUUID(), new VehicleImageCallback(this)).execute();
        } else {
            if (!vehicles.get(selectedItemIndex).getCompanyImageSave().equals("default")) {
                binding.companyImage.setImageURI(Uri.fromFile(new File(vehicles.get(selectedItemIndex).getCompanyImageSave())));
            } else {
                binding.companyImage.setImageResource(R.drawable.e_holder);
            }
        }

        binding.vehiclePager.removeAllViews();
        binding.vehiclePager.setPageTransformer(true, new VehiclePageTransformer());


        binding.vehiclePager.setAdapter(pagerAdapter);


        binding.vehiclePager.setOffscreenPageLimit(1);
        // The old listener is removed so a rebuilt pager does not fire page changes twice.
        if (pageChangeListener != null) {
            binding.vehiclePager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new VehiclePageChangeListener(this);


        binding.vehiclePager.addOnPageChangeListener(pageChangeListener);


        // This is called after setAdapter, because the item can only be selected once pages exist.
        binding.vehiclePager.setCurrentItem(selectedItemIndex);


    }


    public final void setupClickListeners() {
        binding.fabAddVehicle.setOnClickListener(this);

        binding.btnVehicleInfo.setOnClickListener(this);
        binding.btnHistory.setOnClickListener(this);
        binding.btnReminders.setOnClickListener(this);
        binding.btnBasket.setOnClickListener(this);
        binding.btnFactors.setOnClickListener(this);
        binding.btnInsurance.setOnClickListener(this);
        binding.btnProfile.setOnClickListener(this);
        binding.btnAbout.setOnClickListener(this);
        binding.btnKhalafi.setOnClickListener(this);
        binding.btnViolation.setOnClickListener(this);
        binding.btnCarPosition.setOnClickListener(this);
        binding.btnCarPricing.setOnClickListener(this);
        binding.btnTimeline.setOnClickListener(this);
       binding.btnStore.setOnClickListener(this);
      binding.btnReport.setOnClickListener(this);
       binding.btnWallet.setOnClickListener(this);
      binding.btnCertificates.setOnClickListener(this);
        binding.btnReminders.setOnClickListener(this);
        binding.btnAds.setOnClickListener(this);
        binding.btnFavorites.setOnClickListener(this);
        binding.btnCalendar.setOnClickListener(this);
        binding.btnRequestToBuy.setOnClickListener(this);
        binding.btnVendors.setOnClickListener(this);
        binding.btnAddCar.setOnClickListener(this);
        binding.btnAddFuel.setOnClickListener(this);
        binding.btnAddKilometer.setOnClickListener(this);
       binding.btnHome.setOnClickListener(this);
       binding.btnNotifications.setOnClickListener(this);
       binding.btnSupport.setOnClickListener(this);
        binding.btnAddToShop.setOnClickListener(this);
        binding.btnExam.setOnClickListener(this);
       binding.btnDetails.setOnClickListener(this);
      binding.btnGuide.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnTerms.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        binding.btnSettings.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.btnMarket.setOnClickListener(this);
        binding.btnCarSearch.setOnClickListener(this);


        // Sliding panel listener
        binding.slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // slideOffset runs from 0 to 1. At 0 the radius argument is 20, at 1 it is 0.
                binding.cardView.setRadius(d.u.u.c(20 * (1 - slideOffset)));
                // The cast requires contentLayout to sit inside a ConstraintLayout, otherwise it
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();

                // The margin argument shrinks from 100 at offset 0 to 0 at offset 1. max keeps the
                // margin from going negative.
                params.topMargin = Math.max((int) (d.u.u.c(100) * (1 - slideOffset)), 0);
                binding.contentLayout.setLayoutParams(params);

                binding.overlay.setAlpha(1 - slideOffset);

                // Past the threshold, progress p = (offset - 0.6) / 0.4. At offset 0.8, p = 0.5,
                // so the pager moves left by half the screen width and its alpha is 1 - 0.75 =
                // 0.25. Alpha reaches 0 at p ≈ 0.67, which is offset ≈ 0.87.
                if (slideOffset > dimAlpha) {

                    binding.vehiclePager.setTranslationX(-((slideOffset - dimAlpha) / (1 - dimAlpha)) * displayMetrics.widthPixels);
                    binding.vehiclePager.setTranslationY(((-((slideOffset - dimAlpha) / (1 - dimAlpha)) * d.u.u.c(80))));
                    binding.vehiclePager.setAlpha(Math.max(0, 1 - ((slideOffset - dimAlpha) / (1 - dimAlpha)) * 1.5f));
                    binding.vehiclePager.setScaleX(1f + 0.1f);
                    binding.vehiclePager.setScaleY(1f + 0.1f);

                } else {
                    binding.vehiclePager.setAlpha(1f);
                    binding.vehiclePager.setTranslationY(0);
                    binding.vehiclePager.setTranslationX(0);
                    // Below the threshold the scale grows linearly from 1.0 at offset 0 to 1.06 at
                    // offset 0.6.
                    binding.vehiclePager.setScaleX(1f + 0.1f * (slideOffset));
                    binding.vehiclePager.setScaleY(1f + 0.1f * (slideOffset));
                }


            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // toggleActionMenu runs on every transition into ANCHORED, not only the first one.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    binding.vehiclePager.setPagingEnabled(true);

                    if (pagerAdapter != null) {
                        // The cast holds because setupVehiclePager fills the adapter only with
                        // PriceDetailFragment pages.
                        PriceDetailFragment fragment = (PriceDetailFragment) pagerAdapter.instantiateItem(binding.vehiclePager, binding.vehiclePager.getCurrentItem());
                        if (fragment != null) {
                            fragment.toggleActionMenu();
                        }
                    }
                }
            }
        });
    }


    /**
     * Serves one PriceDetailFragment per vehicle. Pages come from the fragments list, but the
     * count comes from the constructor argument.
     */
    public class MainPagerAdapter extends AppFragmentPagerAdapter {

        /**
         * Holds fragments to be displayed by this adapter.
         */
        public ArrayList<Fragment> fragments;

        /**
         * Holds fragment size
         */
        public int count;

        /**
         * Constructor.
         *
         * @param fragmentManager hosting fragment's fragment manager.
         */
        @SuppressLint("WrongConstant")
        public MainPagerAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);

            this.fragments = new ArrayList<>();
            this.count = count;

        }

        @Override
        public Fragment getItem(int position) {
            // position must be below fragments.size(). A count larger than the list makes this
            // throw.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return count;
        }


        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so the pager drops and rebuilds all pages
            // whenever the data set changes.
            return POSITION_NONE;
        }
    }


}
