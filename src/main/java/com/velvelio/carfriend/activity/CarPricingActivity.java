/*
 * Drives a three-page vehicle valuation screen. Page 2 holds the general vehicle form, page 1 the
 * body-damage pages and page 0 the main-parts seek bars, and the pager starts on page 2. The next
 * and previous buttons move through the outer pager, and on page 1 they first move through the
 * body fragment's nested pager. A scroll listener keeps button visibility matched to swipes. The
 * pricing button reads the views of each added fragment into a fresh VehiclePriceBody, checks that
 * a vehicle model and a base price are set, and passes the body to the view model; that body and
 * priceDetail later feed the result dialog.
 */
package com.velvelio.carfriend.activity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceDetailResponse;
import com.velvelio.carfriend.mvvm.viewModel.CarPricingViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.lifecycle.ViewModel;

import app.util.StringUtils;
import app.callbacks.VehiclePriceObserver;
import app.databinding.PricingBinding;
import app.car.front.CarPriceBodyLeftFragment;
import app.car.front.CarPriceCompleteFragment;
import app.car.front.CarPriceFragment;
import app.car.front.CarPriceFrontFragment;
import app.car.front.CarPriceGeneralFragment;
import app.car.front.CarPriceRightFragment;
import app.car.front.VehiclePriceDialog;
import app.prefs.PrefsHelper;
import app.util.AppFonts;
import app.util2.ToastUtils;

import java.util.ArrayList;

/**
 * Every view access goes through binding2, and the public fragment, body and detail fields are
 * shared by the click handlers and the static showPriceDialog.
 */
public class CarPricingActivity extends DefaultActivity {


    /**
     * Created in setupViewPager and null before it runs, which is why the pricing handler checks
     * each fragment field for null and isAdded before reading its views.
     */
    public CarPriceCompleteFragment mainPartsFragment;
    public CarPriceFragment bodyComponentsFragment;
    public CarPriceGeneralFragment vehicleFragment;
    public VehiclePriceDialog priceDialog;
    public PricingBinding binding2;
    public CarPricingViewModel viewModel;
    /**
     * Replaced by a new instance on every pricing click, so the dialog always gets the body from
     * the latest click, or null if pricing was never pressed.
     */
    public VehiclePriceBody pricingBody;
    /**
     * Set from the "vehicle" intent extra in onCreate and handed to the general fragment; it stays
     * null when the extra is absent or cannot be cast.
     */
    public VehicleModel_Save vehicle;

    public VehiclePriceDetailResponse priceDetail;

    @Override
    public AndroidViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this activity. Storing it in viewModel is
        // required, because onCreate and the pricing click both dereference that field.
        viewModel = ViewModelProviders.of(this).get(CarPricingViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_pricing;
    }

    public final void setupViewPager() {
        // The count of 3 must match the number of fragments added below. getItem indexes the list
        // directly, so a larger count would throw IndexOutOfBoundsException.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), 3);
        mainPartsFragment = new CarPriceCompleteFragment();
        bodyComponentsFragment = new CarPriceFragment();
        vehicleFragment = new CarPriceGeneralFragment();
        // This is assigned before the fragment is attached so that it sees the intent's vehicle,
        // which is why onCreate reads the extra before calling this method.
        vehicleFragment.vehicleModel = vehicle;

        // Adapter positions follow the add order: 0 is main parts, 1 is body components and 2 is
        // general. The navigation and validation code rely on these indexes.
        adapter.fragments.add(mainPartsFragment);
        adapter.fragments.add(bodyComponentsFragment);
        adapter.fragments.add(vehicleFragment);

        binding2.pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding2.pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt(0) to getTabAt(2)
        // calls below depend on the count being 3.
        binding2.indicator.setupWithViewPager(binding2.pager);

        //add titles
        binding2.indicator.getTabAt(0).setCustomView(createTabTitleView("تکمیلی"));
        binding2.indicator.getTabAt(1).setCustomView(createTabTitleView("آسیب بدنه"));
        binding2.indicator.getTabAt(2).setCustomView(createTabTitleView("عمومی"));

        // A limit of 3 keeps all three pages alive once they are created, so the pricing handler
        // can read the views of pages that are off screen.
        binding2.pager.setOffscreenPageLimit(3);
        // Opening on the general page matches the validation below, which sends the user back here
        // when no vehicle is chosen.
        binding2.pager.setCurrentItem(2);

    }

    public final void setupClickListeners() {


        binding2.helpButton.setOnClickListener(view -> {

        });

        binding2.priceTextButton.setOnClickListener(view -> {
            // Opens the result dialog with whatever priceDetail holds at the time of the click.
            showPriceDialog(this, priceDetail);
        });

        binding2.backButton.setOnClickListener(view -> {
            finish();
        });

        // Next moves from index 2 toward 0. On page 2 it goes to page 1 and shows prev. On page 1
        // it first steps the nested pager down, and only when that pager is already at 0 does it
        // move to page 0 and hide next. On page 0 it does nothing.
        binding2.nextButton.setOnClickListener(view -> {
            if (binding2.pager.getCurrentItem() == 2) {
                binding2.pager.setCurrentItem(1, true);
                binding2.prevButton.setVisibility(View.VISIBLE);

            } else if (binding2.pager.getCurrentItem() == 1) {
                boolean nextPage;
                // Trace, starting with the nested pager at 2: the first click moves it to 1, the
                // second to 0, and the third leaves nextPage false, so the outer pager goes to
                // page 0.
                if (bodyComponentsFragment.binding.pager.getCurrentItem() == 0) {
                    nextPage = false;
                } else if (bodyComponentsFragment.binding.pager.getCurrentItem() == 1) {
                    nextPage = true;
                    bodyComponentsFragment.binding.pager.setCurrentItem(0, true);
                } else {
                    nextPage = true;
                    bodyComponentsFragment.binding.pager.setCurrentItem(1, true);
                }
                if (!nextPage) {
                    binding2.pager.setCurrentItem(0, true);
                    binding2.nextButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Prev mirrors next in the opposite direction. Page 0 goes to page 1 and shows next. On
        // page 1 the nested pager steps 0 to 1 to 2, and only from 2 does it return to page 2 and
        // hide prev. On page 2 it does nothing.
        binding2.prevButton.setOnClickListener(view -> {

            if (binding2.pager.getCurrentItem() == 0) {
                binding2.pager.setCurrentItem(1, true);
                binding2.nextButton.setVisibility(View.VISIBLE);
            } else if (binding2.pager.getCurrentItem() == 1) {
                boolean prevPage;
                if (bodyComponentsFragment.binding.pager.getCurrentItem() == 2) {
                    prevPage = false;
                } else if (bodyComponentsFragment.binding.pager.getCurrentItem() == 1) {
                    prevPage = true;
                    bodyComponentsFragment.binding.pager.setCurrentItem(2, true);
                } else {
                    prevPage = true;
                    bodyComponentsFragment.binding.pager.setCurrentItem(1, true);
                }

                if (!prevPage) {
                    binding2.pager.setCurrentItem(2, true);
                    binding2.prevButton.setVisibility(View.INVISIBLE);
                }
            }


        });

        // Collects the state of every added fragment into one request body, then sends it only if
        // a vehicle model UUID is present and the base price is above zero.
        binding2.pricingButton.setOnClickListener(view -> {


            binding2.loader.start();
            // A fresh body on each click means fields from fragments that are not added keep their
            // defaults instead of carrying over values from an earlier click.
            pricingBody = new VehiclePriceBody();


            if (mainPartsFragment != null && mainPartsFragment.isAdded()) {

                CarPriceCompleteFragment fragment = mainPartsFragment;

                // Each of the eight seek bars is sent inverted as 100 minus its progress, in this
                // fixed order, comma-separated with no trailing comma. For example, progress
                // values 0, 30, 100, 50, 10, 20, 100, 0 produce "100,70,0,50,90,80,0,100".
                String status = String.valueOf((100 - fragment.binding.contrastSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.alphaSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.hueSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.redSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.brightnessSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.saturationSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.blueSeekBar.getProgress())) + "," +
                        String.valueOf((100 - fragment.binding.greenSeekBar.getProgress()));

                pricingBody.setMainPartsStatus(status);

                // Zero or negative times are sent as 0; for example, -5 becomes 0L.
                if (fragment.lastUpdateTime > 0)
                    pricingBody.setAdditionalPrice(fragment.lastUpdateTime);
                else
                    pricingBody.setAdditionalPrice(0L);
            }

            if (bodyComponentsFragment != null && bodyComponentsFragment.isAdded()) {

                CarPriceFragment fragment = bodyComponentsFragment;

                // Holds 13 comma-separated codes: four from the right page, four from the left and
                // five from the front. A missing key becomes 0, and a value outside 0 to 3 appends
                // nothing, which shifts later entries. If only the right page is added and fw is
                // 2, the result is "2,0,0,0,".
                StringBuilder bodyStatus = new StringBuilder();

                // Reads the keys fw, fd, bd and bw from savedSelections, in that order.
                if (fragment.thirdPage != null && fragment.thirdPage.isAdded()) {

                    CarPriceRightFragment rf = fragment.thirdPage;

                    Integer fw = rf.savedSelections.get("fw");
                    if (fw != null) {
                        if (fw == 0)
                            bodyStatus.append("0,");
                        else if (fw == 1)
                            bodyStatus.append("1,");
                        else if (fw == 2)
                            bodyStatus.append("2,");
                        else if (fw == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");

                    }

                    Integer fd = rf.savedSelections.get("fd");
                    if (fd != null) {
                        if (fd == 0)
                            bodyStatus.append("0,");
                        else if (fd == 1)
                            bodyStatus.append("1,");
                        else if (fd == 2)
                            bodyStatus.append("2,");
                        else if (fd == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bd = rf.savedSelections.get("bd");
                    if (bd != null) {
                        if (bd == 0)
                            bodyStatus.append("0,");
                        else if (bd == 1)
                            bodyStatus.append("1,");
                        else if (bd == 2)
                            bodyStatus.append("2,");
                        else if (bd == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bw = rf.savedSelections.get("bw");
                    if (bw != null) {
                        if (bw == 0)
                            bodyStatus.append("0,");
                        else if (bw == 1)
                            bodyStatus.append("1,");
                        else if (bw == 2)
                            bodyStatus.append("2,");
                        else if (bw == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                }
                // Reads the same four keys in the same order, this time from the left page's
                // selectionStates.
                if (fragment.secondPage != null && fragment.secondPage.isAdded()) {
                    CarPriceBodyLeftFragment lf = fragment.secondPage;

                    Integer fw = lf.selectionStates.get("fw");
                    if (fw != null) {
                        if (fw == 0)
                            bodyStatus.append("0,");
                        else if (fw == 1)
                            bodyStatus.append("1,");
                        else if (fw == 2)
                            bodyStatus.append("2,");
                        else if (fw == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer fd = lf.selectionStates.get("fd");
                    if (fd != null) {
                        if (fd == 0)
                            bodyStatus.append("0,");
                        else if (fd == 1)
                            bodyStatus.append("1,");
                        else if (fd == 2)
                            bodyStatus.append("2,");
                        else if (fd == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bd = lf.selectionStates.get("bd");
                    if (bd != null) {
                        if (bd == 0)
                            bodyStatus.append("0,");
                        else if (bd == 1)
                            bodyStatus.append("1,");
                        else if (bd == 2)
                            bodyStatus.append("2,");
                        else if (bd == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bw = lf.selectionStates.get("bw");
                    if (bw != null) {
                        if (bw == 0)
                            bodyStatus.append("0,");
                        else if (bw == 1)
                            bodyStatus.append("1,");
                        else if (bw == 2)
                            bodyStatus.append("2,");
                        else if (bw == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                }
                // The front page uses other keys, rf, fk, fs, bk and bs, and its bs entry ends the
                // string.
                if (fragment.firstPage != null && fragment.firstPage.isAdded()) {

                    CarPriceFrontFragment ff = fragment.firstPage;

                    Integer rf = ff.selections.get("rf");
                    if (rf != null) {
                        if (rf == 0)
                            bodyStatus.append("0,");
                        else if (rf == 1)
                            bodyStatus.append("1,");
                        else if (rf == 2)
                            bodyStatus.append("2,");
                        else if (rf == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bm = ff.selections.get("fk");
                    if (bm != null) {
                        if (bm == 0)
                            bodyStatus.append("0,");
                        else if (bm == 1)
                            bodyStatus.append("1,");
                        else if (bm == 2)
                            bodyStatus.append("2,");
                        else if (bm == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer fs = ff.selections.get("fs");
                    if (fs != null) {
                        if (fs == 0)
                            bodyStatus.append("0,");
                        else if (fs == 1)
                            bodyStatus.append("1,");
                        else if (fs == 2)
                            bodyStatus.append("2,");
                        else if (fs == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    Integer bb = ff.selections.get("bk");
                    if (bb != null) {
                        if (bb == 0)
                            bodyStatus.append("0,");
                        else if (bb == 1)
                            bodyStatus.append("1,");
                        else if (bb == 2)
                            bodyStatus.append("2,");
                        else if (bb == 3)
                            bodyStatus.append("3,");
                    } else {
                        bodyStatus.append("0,");
                    }

                    // last entry, no trailing separator
                    Integer bs = ff.selections.get("bs");
                    if (bs != null) {
                        if (bs == 0)
                            bodyStatus.append("0");
                        else if (bs == 1)
                            bodyStatus.append("1");
                        else if (bs == 2)
                            bodyStatus.append("2");
                        else if (bs == 3)
                            bodyStatus.append("3");
                    } else {
                        bodyStatus.append("0");
                    }

                }
                // With all three pages added and nothing selected, this sends thirteen zeros. With
                // no page added, it sends an empty string.
                pricingBody.setBodyComponentsStatus(bodyStatus.toString());
            }

            if (vehicleFragment != null && vehicleFragment.isAdded()) {

                CarPriceGeneralFragment fragment = vehicleFragment;

                //set values to body
                if (fragment.selectedCompany != null)
                    pricingBody.setCompanyUuid(fragment.selectedCompany.getUuid());

                // Without a selected car the model UUID stays null, and the check after this block
                // then sends the user back to this page.
                if (fragment.selectedCompanyCar != null)
                    pricingBody.setVehicleModelUuid(fragment.selectedCompanyCar.getUuid());

                // The color is looked up by spinner position, so colorValues must line up index
                // for index with the spinner's entries. The year list below follows the same rule.
                pricingBody.setColorName(fragment.colorValues.get(fragment.binding11.colorSpinner.getSelectedItemPosition()));

                //set year
                pricingBody.setProduceYear(Integer.valueOf(fragment.yearList.get(fragment.binding11.yearSpinner.getSelectedItemPosition())));
                // The odometer falls back to 0 when the field is empty. Otherwise the text goes
                // through Long.parseLong, which throws NumberFormatException for anything other
                // than an integer.
                if (StringUtils.textLength(fragment.binding11.odometerEdit) > 0)
                    pricingBody.setOdometer(Long.parseLong(fragment.binding11.odometerEdit.getText().toString()));
                else
                    pricingBody.setOdometer(0L);

                //check insurance
                if (fragment.binding11.bodyInsuranceCheck.isChecked()) {
                    pricingBody.setBodyInsurance(1);
                } else {
                    pricingBody.setBodyInsurance(0);
                }

                //set insurance discount and remaining insurance months
                pricingBody.setInsuranceDiscount(fragment.binding11.insuranceDiscountSpinner.getSelectedItemPosition());
                // Both insurance values are sent as the selected spinner index rather than the
                // item text; for example, the third entry is sent as 2.
                pricingBody.setRemainingMonthsOfInsurance(fragment.binding11.remainingInsuranceSpinner.getSelectedItemPosition());

                //set base price, entered in millions
                if (StringUtils.isEmpty(fragment.binding11.basePriceEdit))
                    pricingBody.setBasePrice(0);
                else {
                    // The entry is parsed as an int and multiplied as a long, so "850" becomes
                    // 850,000,000 without int overflow. An empty field sends 0, which the check
                    // below rejects.
                    pricingBody.setBasePrice(Integer.parseInt(fragment.binding11.basePriceEdit.getText().toString()) * 1000000L);
                }

                //set calendar
                if (fragment.binding11.calendarCheck.isChecked()) {
                    // The values are inverted: a checked box sends 0 and an unchecked box sends 1.
                    pricingBody.setCalendar(0);
                } else {
                    pricingBody.setCalendar(1);
                }
            }


            // The result button is hidden on every click, including clicks that fail the checks
            // below.
            binding2.priceTextButton.setVisibility(View.GONE);


            // The vehicle check comes first. A null or empty model UUID, whether the general
            // fragment was not added or no car was chosen, returns the user to page 2 with a
            // toast.
            if (pricingBody.getVehicleModelUuid() == null || pricingBody.getVehicleModelUuid().isEmpty()) {
                binding2.pager.setCurrentItem(2);
                ToastUtils.show("برای قیمت گذاری ابتدا خودروی خود را انتخاب نمایید");
            } else {
                // A base price of zero, including an empty field, stops the request. The user is
                // moved to page 2 and the field shows an error.
                if (pricingBody.getBasePrice() > 0) {
                    // The API address setting, when given, replaces the valuation address too.
                    String apiUrl = System.getProperty(com.velvelio.carfriend.mvvm.dagger.AppModule.API_URL_SETTING);
                    viewModel.setPricing(apiUrl != null ? apiUrl + "pricing/vehicle" : getString(R.string.pricingApiUrl), pricingBody);
                } else {
                    ToastUtils.show("قیمت صفر خودرو نمی تواند خالی باشد");
                    binding2.pager.setCurrentItem(2);
                    vehicleFragment.binding11.basePriceEdit.setError("قیمت صفر نمی تواند خالی باشد");
                }
            }
        });


        // Keeps the next and prev buttons in step with swipes as well as button presses, using the
        // same rule as the click handlers: prev hidden on page 2 and next hidden on page 0.
        binding2.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Visibility is updated only in the settling state and is based on getCurrentItem
                // at that moment, so the idle and dragging states change nothing.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    if (binding2.pager.getCurrentItem() == 0) {
                        binding2.nextButton.setVisibility(View.INVISIBLE);
                        binding2.prevButton.setVisibility(View.VISIBLE);
                    } else if (binding2.pager.getCurrentItem() == 2) {
                        binding2.prevButton.setVisibility(View.INVISIBLE);
                        binding2.nextButton.setVisibility(View.VISIBLE);
                    } else if (binding2.pager.getCurrentItem() == 1) {
                        binding2.prevButton.setVisibility(View.VISIBLE);
                        binding2.nextButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the inherited binding to the screen's concrete binding type; every later view
        // access uses binding2.
        binding2 = (PricingBinding) binding;
        binding2.setLifecycleOwner(this);


        try {
            // A missing extra or one of the wrong type leaves vehicle null; any exception is only
            // printed.
            if (getIntent().getSerializableExtra("vehicle") != null) {
                vehicle = (VehicleModel_Save) getIntent().getSerializableExtra("vehicle");
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            // An exception in any of these three calls is printed and skips the calls after it;
            // for example, a failure in setupViewPager leaves no click listeners and no observer.
            setupViewPager();
            setupClickListeners();

            // LiveData delivers to this observer only while this activity is at least started, and
            // removes it when the activity is destroyed.
            viewModel.setPricingLiveData().observe(this, new VehiclePriceObserver(this));

        } catch (Exception e) {

            e.printStackTrace();
        }
        binding2.executePendingBindings();
    }


    /**
     * Builds a centered tab label in the app typeface, using white text in night mode and grey
     * text otherwise.
     */
    public final View createTabTitleView(String title) {
        TextView textView = new TextView(this);
        textView.setText(title);

        textView.setTypeface(AppFonts.getInstance(this).typeface);
        if (PrefsHelper.isNightModeState()) {
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey_80));
        }
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Serves fragments from the public list by position; callers must fill the list before the
     * pager asks for items.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        /**
         * The default of 2 is always overwritten by the constructor argument.
         */
        public int pageCount = 2;

        @SuppressLint("WrongConstant")
        public ViewPagerAdapter(FragmentManager manager, int pageCount) {

            // With this behavior only the visible page's fragment is resumed, while the other
            // pages stop at started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }


    /**
     * Static, but it reads and writes the parent's state: it takes the selected car from the
     * general fragment and the body from the latest pricing click, and stores the new dialog in
     * parent.priceDialog.
     */
    public static void showPriceDialog(CarPricingActivity parent, VehiclePriceDetailResponse data) {


        // vehicleFragment is dereferenced without a null check, so this must only run after
        // setupViewPager.
        CompaniesCar_Save selectedCar = parent.vehicleFragment.selectedCompanyCar;

        VehiclePriceBody body = parent.pricingBody;
        parent.priceDialog = new VehiclePriceDialog();
        parent.priceDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentDialogCancelable);
        // The dialog receives references to the activity's body and car, not copies, so a later
        // pricing click does not change what an open dialog holds.
        parent.priceDialog.vehicle = body;
        parent.priceDialog.savedCar = selectedCar;
        parent.priceDialog.priceDetail = data;
        // Each call creates a new dialog and overwrites priceDialog, and every dialog is shown
        // under the tag "priceDialog".
        parent.priceDialog.show(parent.getSupportFragmentManager(), "priceDialog");

    }

    /**
     * Maps each error kind to a fixed string resource; the message argument is never shown to the
     * user.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onLoginRequire(String message) {
            ToastUtils.show(getString(R.string.tokenExpireMessage));
        }

        @Override
        public void onFailed(String message) {
            ToastUtils.show(getString(R.string.problemExistMessage));
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.show(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {

        }
    };

    /**
     * Called when the server reports an expired login: the stored session is cleared as the main
     * screen's logout does, and this screen closes.
     */
    public void logout() {
        PrefsHelper.setToken("");
        PrefsHelper.setLoginType("logged_out");
        finish();
    }
}
