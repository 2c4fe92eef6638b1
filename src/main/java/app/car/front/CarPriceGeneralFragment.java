/*
 * Builds the general vehicle form: spinners for colour, insurance months, discount years, build
 * year and company, plus the kilometre and fee inputs with their step buttons. onViewCreated casts
 * the base binding into binding11, runs setupViews and then setupListeners, and subscribes
 * observers to the view model's company and company-car data. setupViews also asks the view model
 * for all companies. CompaniesLoadedObserver then fills the company spinner and requests that
 * company's cars. vehicleModel and selectedCompanyCar are only read here, to preselect colour,
 * year, company and fee, so they take effect only if they are set before the view is created.
 */
package app.car.front;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.AndroidViewModel;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import app.base.BindingFragment;
import app.databinding.FilterFormBinding;
import app.prefs.PrefsHelper;
import app.ui.spinner.ColorSpinnerAdapter;
import app.util2.ToastUtils;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.CarPricingActivity;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.CarPriceGeneralViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CarPriceGeneralFragment extends BindingFragment {

    /**
     * Typed view of the base binding, assigned in onViewCreated. Every setup method, listener and
     * observer here reads it, so none of them may run before that cast.
     */
    public FilterFormBinding binding11;

    public CarPriceGeneralViewModel viewModel;

    /**
     * Backing list of the year spinner, rebuilt by updateYearList. Spinner positions index
     * straight into it.
     */
    public List<String> yearList;
    public List<String> monthList;
    public List<String> discountYearList;
    public CompanyModel_Save selectedCompany;
    public CompaniesCar_Save selectedCompanyCar;
    /**
     * Source of preselected values. When it is null, colour, year and company preselection are
     * skipped and the defaults stay.
     */
    public VehicleModel_Save vehicleModel;
    /**
     * Parallel lists: one index gives a colour's display name, its value string and its colour
     * int, so entries must be added to all three together.
     */
    public List<String> colorNames = new ArrayList<>();
    public List<String> colorValues = new ArrayList<>();
    public List<Integer> colorIcons = new ArrayList<>();

    /**
     * Shows url in view through the shared ImageLoader. resImage appears for an empty url or a
     * failed load, and the view is cleared first so an earlier image does not linger. The bitmap
     * is cached in memory and on disk, decoded as RGB_565 (two bytes per pixel, no alpha), scaled
     * exactly to the view and faded in over 300 ms.
     */
    public static void loadImage(CarPriceGeneralFragment fragment, String url, ImageView view, int resImage) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(resImage);
        builder.showImageOnFail(resImage);
        builder.resetViewBeforeLoading(true);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.displayer(new FadeInBitmapDisplayer(300));
        DisplayImageOptions defaultOptions = builder.build();
        ImageLoader.getInstance().displayImage(url, view, defaultOptions);
    }

    @Override
    public AndroidViewModel createViewModel() {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes. The field must be set before setupViews runs, because setupViews calls it.
        viewModel = ViewModelProviders.of(this).get(CarPriceGeneralViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during setup is printed and swallowed, so the form may be left partly set
        // up.
        try {

            binding11 = (FilterFormBinding) binding;
            binding11.setFragment(this); // Bind Data

            setupViews();

            setupListeners();

            // These observers are registered after setupViews has already requested companies.
            // LiveData still hands its latest value to an observer once it becomes active, so an
            // early result is not lost. The fragment is the lifecycle owner, so delivery stops
            // when it is destroyed.
            viewModel.getCarCompanyLiveData().observe(this, new CompaniesLoadedObserver(this));

            viewModel.getCompaniesCarLiveData().observe(this, new CompaniesObserver(this));

            binding11.executePendingBindings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        // A stored 0 leaves the input empty instead of showing 0.
        if (PrefsHelper.getChosenVehicleKilometer() != 0) {
            binding11.kilometerInput.setText(String.valueOf(PrefsHelper.getChosenVehicleKilometer()));
        }
        viewModel.getAllCarCompany();
        //car color load
        {
            // Fresh lists are created so that a second call does not append duplicate colours.
            colorNames = new ArrayList<>();
            colorIcons = new ArrayList<>();
            colorValues = new ArrayList<>();
            colorNames.add("سفید");
            colorValues.add("white");
            colorIcons.add(getResources().getColor(R.color.white));

            colorNames.add("مشکی");
            colorValues.add("black");
            colorIcons.add(getResources().getColor(R.color.black));

            colorNames.add("نوک مدادی");
            colorValues.add("grey");
            colorIcons.add(getResources().getColor(com.karumi.dexter.R.color.material_grey_800));

            colorNames.add("نقره ای");
            colorValues.add("silver");
            colorIcons.add(getResources().getColor(R.color.material_silver));

            colorNames.add("قهوه ای");
            colorValues.add("brown");
            colorIcons.add(getResources().getColor(R.color.material_brown_800));

            colorNames.add("دلفینی");
            colorValues.add("blueGray");
            colorIcons.add(getResources().getColor(R.color.material_blue_grey_700));

            colorNames.add("سورمه ای");
            colorValues.add("darkBlue");
            colorIcons.add(getResources().getColor(R.color.material_blue_900));

            colorNames.add("آبی");
            colorValues.add("blue");
            colorIcons.add(getResources().getColor(R.color.material_blue_700));

            colorNames.add("سبز");
            colorValues.add("green");
            colorIcons.add(getResources().getColor(R.color.material_green_800));

            colorNames.add("بنفش");
            colorValues.add("purple");
            colorIcons.add(getResources().getColor(R.color.material_deep_purple_800));

            colorNames.add("قرمز");
            colorValues.add("red");
            colorIcons.add(getResources().getColor(R.color.material_red_800));

            colorNames.add("نارنجی");
            colorValues.add("orange");
            colorIcons.add(getResources().getColor(R.color.material_deep_orange_800));

            colorNames.add("زرد");
            colorValues.add("yellow");
            colorIcons.add(getResources().getColor(R.color.material_yellow_800));

            colorNames.add("بژ");
            colorValues.add("beige");
            colorIcons.add(getResources().getColor(R.color.material_beige));
            // The adapter receives only names and colour ints; colorValues shares their indices.
            ColorSpinnerAdapter adapter = new ColorSpinnerAdapter(colorNames, colorIcons);
            binding11.colorSpinner.setAdapter(adapter);
            binding11.colorSpinner.setGravity(Gravity.CENTER);
            // A stored colour is expected as parts joined by underscores. When there is at least
            // one underscore, the part before the first one is matched against the display names,
            // so a first part equal to the second name selects position 1. No match, or no
            // underscore, leaves the default selection.
            if (vehicleModel != null && vehicleModel.getColor() != null) {
                if (vehicleModel.getColor() != null && vehicleModel.getColor().split("_").length > 1) {
                    String s = vehicleModel.getColor().split("_")[0];
                    for (int i = 0; i < colorNames.size(); i++) {
                        if (colorNames.get(i).equals(s)) {
                            binding11.colorSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
            // Set after the preselection above.
            binding11.colorSpinner.setOnItemSelectedListener(new ColorSelectedListener(this));
        }
        //month & discount load
        {
            // Position 0 means no insurance, positions 1 to 7 are that many months, and position 8
            // stands for eight months or more. The discount list below follows the same layout in
            // years, with position 0 meaning no discount.
            monthList = new ArrayList<>();
            monthList.add("بیمه ندارد");
            monthList.add("1 ماه");
            monthList.add("2 ماه");
            monthList.add("3 ماه");
            monthList.add("4 ماه");
            monthList.add("5 ماه");
            monthList.add("6 ماه");
            monthList.add("7 ماه");
            monthList.add("8 ماه و بیشتر");
            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(activity, R.layout.row_spinner_base, monthList);
            dataAdapter2.setDropDownViewResource(R.layout.row_spinner);
            binding11.monthSpinner.setAdapter(dataAdapter2);
            discountYearList = new ArrayList<>();
            discountYearList.add("بدون تخفیف");
            discountYearList.add("1 سال");
            discountYearList.add("2 سال");
            discountYearList.add("3 سال");
            discountYearList.add("4 سال");
            discountYearList.add("5 سال");
            discountYearList.add("6 سال");
            discountYearList.add("7 سال");
            discountYearList.add("8 سال و بیشتر");
            ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(activity, R.layout.row_spinner_base, discountYearList);
            dataAdapter3.setDropDownViewResource(R.layout.row_spinner);
            binding11.discountSpinner.setAdapter(dataAdapter3);
        }
        //year load
        {
            if (vehicleModel != null && vehicleModel.getCreate_year() != null && !vehicleModel.getCreate_year().isEmpty()) {
                // The calendar is inferred from the digits. A year that starts with 2 or has 9 as
                // its second digit, such as 2015 or 1995, is treated as Gregorian, while one such
                // as 1398 is treated as Persian. The list is built first and then the matching
                // entry is selected. A year more than 99 years before the current one has no entry
                // and leaves the default selection.
                if (vehicleModel.getCreate_year().charAt(0) == '2' || vehicleModel.getCreate_year().charAt(1) == '9') {
                    binding11.calendarToggle.setChecked(true);
                    updateYearList(true);
                } else {
                    binding11.calendarToggle.setChecked(false);
                    updateYearList(false);
                }
                for (int i = 0; i < yearList.size(); i++) {
                    if (yearList.get(i).equalsIgnoreCase(vehicleModel.getCreate_year())) {
                        binding11.yearSpinner.setSelection(i);
                        break;
                    }
                }
            } else {
                // With no stored year, the Persian list is used.
                updateYearList(false);
            }
        }
        //fee
        {
            // The stored fee is divided by one million and rounded, so 250,000,000 shows as 250. A
            // missing or non-positive fee shows the default of 100.
            if (selectedCompanyCar != null && selectedCompanyCar.getFeeBazaar() != null && selectedCompanyCar.getFeeBazaar() > 0) {
                binding11.feeInput.setText(String.valueOf(Math.round((float) selectedCompanyCar.getFeeBazaar() / 1000000f)));
            } else {
                binding11.feeInput.setText("100");
            }
        }
    }

    public final void setupListeners() {
        // Rebuilding the list installs a new adapter, which drops the previous year selection.
        binding11.calendarToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding11.calendarToggle.isChecked()) {
                    updateYearList(true);
                } else {
                    updateYearList(false);
                }
            }
        });
        // The label reads "has" or "has not" to match the switch state.
        binding11.insuranceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding11.insuranceSwitch.setText("دارد");
                } else {
                    binding11.insuranceSwitch.setText("ندارد");
                }
            }
        });
        // Steps down by 5 but never below zero: 7 becomes 2, while 3 stays 3. An empty input is
        // left alone.
        binding11.feeMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.toStringOrEmpty(binding11.feeInput.getText()).isEmpty()) {
                    int currentValue = Integer.parseInt(binding11.feeInput.getText().toString());
                    if (currentValue >= 5) {
                        binding11.feeInput.setText(String.valueOf(currentValue - 5));
                    }
                }
            }
        });
        // Steps up by 5. Unlike the kilometre plus button, an empty input stays empty.
        binding11.feePlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.toStringOrEmpty(binding11.feeInput.getText()).isEmpty()) {
                    int currentValue = Integer.parseInt(binding11.feeInput.getText().toString());
                    binding11.feeInput.setText(String.valueOf(currentValue + 5));
                }
            }
        });
        // Steps down by 5000 only when at least 5000 remain: 7000 becomes 2000, while 4000 stays.
        binding11.kilometerMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.toStringOrEmpty(binding11.kilometerInput.getText()).isEmpty()) {
                    int currentValue = Integer.parseInt(binding11.kilometerInput.getText().toString());
                    if (currentValue >= 5000) {
                        binding11.kilometerInput.setText(String.valueOf(currentValue - 5000));
                    }
                }
            }
        });
        // Steps up by 5000, and an empty input starts at 5000.
        binding11.kilometerPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.toStringOrEmpty(binding11.kilometerInput.getText()).isEmpty()) {
                    int currentValue = Integer.parseInt(binding11.kilometerInput.getText().toString());
                    binding11.kilometerInput.setText(String.valueOf(currentValue + 5000));
                } else {
                    binding11.kilometerInput.setText(String.valueOf(5000));
                }
            }
        });
    }

    /**
     * Fills yearList with 100 years counting down from the current year in the chosen calendar, so
     * a current year Y gives Y, Y-1 and so on through Y-99. It also sets the toggle label to the
     * calendar's name. Each call installs a new adapter, so any selection must be made after
     * calling it.
     */
    public final void updateYearList(boolean isGregorian) {
        yearList = new ArrayList<>();
        int year;
        if (!isGregorian) {
            binding11.calendarToggle.setText("شمسی");
            PersianCalendar persianCalendar = new PersianCalendar();
            year = persianCalendar.persianYear;
        } else {
            binding11.calendarToggle.setText("میلادی");
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
        }
        for (int i = 0; i < 100; i++) {
            yearList.add(String.valueOf(year - i));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, yearList);
        dataAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding11.yearSpinner.setAdapter(dataAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_price_general_frag;
    }

    /**
     * Turns each kind of failure from response handling into a toast. A login requirement also
     * logs out through the host activity, which must be a CarPricingActivity for the cast to
     * succeed. A not-found result shows nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onFailed(String msg) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }

        @Override
        public void onLoginRequire(String msg) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((CarPricingActivity) activity).logout();
        }

        @Override
        public void onNetworkFailed(String msg) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String msg) {

        }
    };
}
