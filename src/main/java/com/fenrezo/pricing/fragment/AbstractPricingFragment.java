/*
 * Builds a vehicle pricing form and keeps it in sync with one PricingRecord. The form has year,
 * brand and car spinners that filter one another, color and insurance spinners, seven health
 * sliders, two grids of body-part conditions, and odometer and extras fields. populateForm fills
 * every adapter from CarDataRepository and then either restores values from the held record or
 * applies defaults. setupListeners wires the year → companies → cars cascade, which works on the
 * adapter-backed lists and selectedCar that populateForm creates. savePricing reads every control
 * back into the record, creating one through createPricing when none is held, and hands it to
 * persistPricing. When the coin count is zero, a video ad is also loaded; it either plays or leads
 * to the purchase screen.
 */
package com.fenrezo.pricing.fragment;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenrezo.pricing.R;
import com.fenrezo.pricing.activity.MainActivity;
import com.fenrezo.pricing.adapter.PaintGridAdapter;
import com.fenrezo.pricing.adapter.ReplacedGridAdapter;
import com.fenrezo.pricing.adapter.YearAdapter;
import com.fenrezo.pricing.data.CarDataRepository;
import com.fenrezo.pricing.data.CoinManager;
import com.fenrezo.pricing.data.ProductionYearRepository;
import com.fenrezo.pricing.model.Car;
import com.fenrezo.pricing.model.VehiclePart;
import com.fenrezo.pricing.popup.HelpPopup;
import com.fenrezo.pricing.util.AppUtils;
import com.fenrezo.pricing.util.NumberTextWatcher;
import com.fenrezo.pricing.util.PriceFormatter;
import com.fenrezo.pricing.util.VideoAdLoader;
import com.fenrezo.pricing.util.calendar.AdConfig;
import com.velvelio.data.model.entity.PricingRecord;
import com.velvelio.ui.IncrementView;
import com.velvelio.ui.dialog.AlertDialogHelper;
import com.velvelio.ui.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class AbstractPricingFragment extends BaseFragment2
{


    @BindView(R.id.pricingThroughInternet)
    com.dd.processbutton.iml.ActionProcessButton pricingThroughInternet;

    @BindView(R.id.wait)
    View wait;

    /**
     * Position 0 means the car has body insurance and position 1 means it has none; populateForm
     * and savePricing both depend on this order.
     */
    @BindViews({R.id.bodyInsuranceHaveRB, R.id.bodyInsuranceHaveNotRB})
    RadioButton[] bodyInsuranceHaveRB;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tiresTV)
    TextView tiresTV;
    @BindView(R.id.suspensionTV)
    TextView suspensionTV;
    @BindView(R.id.engineTV)
    TextView engineTV;
    @BindView(R.id.chassisTV)
    TextView chassisTV;
    @BindView(R.id.innerItemsTV)
    TextView innerItemsTV;
    @BindView(R.id.coolerAndHeaterTV)
    TextView coolerAndHeaterTV;
    @BindView(R.id.gearboxTV)
    TextView gearboxTV;

    /**
     * Each bar's progress is a step count, and its label shows the step times 20 as a percent. The
     * default of 5 therefore reads 100%.
     */
    @BindView(R.id.innerItemsHealthBar)
    DiscreteSeekBar innerItemsHealthBar;
    @BindView(R.id.coolerAndHeaterHealthBar)
    DiscreteSeekBar coolerAndHeaterHealthBar;
    @BindView(R.id.tiresHealthBar)
    DiscreteSeekBar tiresHealthBar;
    @BindView(R.id.suspensionHealthBar)
    DiscreteSeekBar suspensionHealthBar;
    @BindView(R.id.chassisHealthBar)
    DiscreteSeekBar chassisHealthBar;
    @BindView(R.id.gearboxHealthBar)
    DiscreteSeekBar gearboxHealthBar;
    @BindView(R.id.engineHealthBar)
    DiscreteSeekBar engineHealthBar;

    @BindView(R.id.colorSpinner)
    Spinner colorSp;

    @BindView(R.id.paintOrSmooth_gridView)
    GridView paintOrSmoothGrid;
    @BindView(R.id.replaced_gridView)
    GridView replacedGrid;



    @BindView(R.id.carSpinner)
    Spinner carSp;

    @BindView(R.id.companySpinner)
    Spinner companySp;

    @BindView(R.id.yearSpinner)
    Spinner yearSp;

    @BindView(R.id.insuranceSpinner)
    Spinner insuranceSp;
    @BindView(R.id.insuranceDiscountSpinner)
    Spinner insuranceDiscountSp;
    @BindView(R.id.odometerET)
    EditText odometerET;
    @BindView(R.id.otherAdditionalsET)
    EditText otherAdditionalsET;

    @BindView(R.id.otherAdditionalsInc)
    IncrementView otherAdditionalsInc;
    @BindView(R.id.odometerInc)
    IncrementView odometerInc;

    /**
     * Loops over this list start at position 1, so position 0 is never offered as a brand or car
     * of its own.
     */
    protected List<Car> cars;
    /**
     * Kept across re-filtering so that updateCompanies and updateCars can re-select the same brand
     * and car name after their lists are rebuilt.
     */
    private Car selectedCar;

    /**
     * Null means a fresh form. In that case buildPartItems starts every part as healthy, and
     * savePricing creates a record through createPricing.
     */
    PricingRecord pricing;

    /**
     * These are the full repository lists. ensureAllOptionFirst keeps the "all brands" entry at
     * position 0 of allBrands, and updateCars reads position 0 of allCarNames as the "all cars"
     * entry.
     */
    private ArrayList<String> allCarNames, allBrands;
    /**
     * These are the exact list objects handed to the spinner adapters. updateCompanies and
     * updateCars clear and refill them in place and then notify the adapters. Assigning new lists
     * after the adapters exist would leave the spinners showing the old ones.
     */
    private ArrayList<String> carNameList, companyNameList;
    /**
     * Each field holds a part's position in partItems, recorded by buildPartItems as the part is
     * added. savePricing uses these positions to find each part again.
     */
    int doorFrontLeftIndex, doorFrontRightIndex, doorBackLeftIndex, doorBackRightIndex, linerFrontLeftIndex, linerFrontRightIndex, linerBackLeftIndex, linerBackRightIndex, rearBumperIndex, frontBumperIndex, hoodIndex, trunkIndex, roofIndex, bodyIndex, columnsIndex;

    Resources resources;
    private ArrayAdapter<String> carAdapter, companyAdapter;

    protected AbstractPricingFragment(String fa)
    {
        super(fa);
    }

    /**
     * Both grid adapters get this same list, so a condition changed through one grid shows in the
     * other once both adapters are notified.
     */
    ArrayList<VehiclePart> partItems = new ArrayList<>();

    public VideoAdLoader videoTask;

    /**
     * Position 0 is the "select year" prompt, and every later position holds a numeric year string
     * in descending order.
     */
    ArrayList<String> yearNames = new ArrayList<>();

    /**
     * The listeners use companyAdapter, carAdapter, cars and selectedCar, so they depend on
     * populateForm having filled those fields before a selection event arrives.
     */
    void setupListeners()
    {
        carSp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long id)
            {
                // Spinner positions stop matching positions in cars once the list is filtered. The
                // selected name is therefore mapped back through selectedCarIndex.
                int index = selectedCarIndex();
                selectedCar = cars.get(index);
            }

            public void onNothingSelected(AdapterView<?> adapter)
            {
            }
        });

        companySp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long id)
            {
                // The position i indexes companyNameList, and position 0 is the "all brands" entry
                // that updateCars treats as no brand filter.
                updateCars(i);
            }

            public void onNothingSelected(AdapterView<?> adapter)
            {
            }
        });

        yearSp.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long id)
            {
                // The odometer estimate comes first. The company cascade then rebuilds the company
                // and car lists for the newly chosen year.
                updateOdometerFromYear();
                updateCompanies(i);
            }

            public void onNothingSelected(AdapterView<?> adapter)
            {

            }
        });
        odometerET.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            public void afterTextChanged(Editable s)
            {
                // Any typed text clears an error set earlier, and an empty field leaves the error
                // in place.
                if (s.length() > 0)
                    odometerET.setError(null);
            }
        });

        otherAdditionalsET.addTextChangedListener(new NumberTextWatcher(otherAdditionalsET));

        pricingThroughInternet.setColorScheme(AppUtils.getColor(com.fenrezo.pricing.R.color.second), AppUtils.getColor(R.color.primary_light), AppUtils.getColor(android.R.color.white), AppUtils.getColor(R.color.second_light));

    }

    void restoreOdometer()
    {
        // The text is written 500 ms later on the current thread's looper, so it lands after any
        // estimate that the year listener writes in the meantime. An odometer of -1 means none was
        // stored, and the field is then emptied.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (pricing != null && pricing.getOdometer() != -1)
                    odometerET.setText(String.valueOf(pricing.getOdometer()));
                else
                    odometerET.setText("");
            }
        }, 500);
    }

    /**
     * Position 0 returns a copy of allBrands. Any other position returns the "all" entry followed
     * by the brands of cars produced in that year, each once, in the order they first appear in
     * cars. For example, if that year's ids match cars of brands B, A and B, the result is [all,
     * B, A].
     */
    private ArrayList<String> companiesForYear(int index)
    {
        ArrayList<String> companyList = new ArrayList<>();

        if (index != 0)
        {
            companyList.add(allBrands.get(0)); //add AllBrand

            // This parse succeeds because every position other than 0 holds a numeric year string.
            int year = Integer.valueOf(yearNames.get(index));
            List<Integer> validCarIds = ProductionYearRepository.getInstance().getCarIdsOfYear(year);
            for (int i = 1; i < cars.size(); i++)
            {
                Car c = cars.get(i);
                if (!validCarIds.contains(c.getId())) continue;
                if (companyList.contains(c.getBrand())) continue;
                companyList.add(c.getBrand());
            }
        } else
            companyList = (ArrayList<String>) allBrands.clone();

        return companyList;
    }

    /**
     * Applies the same year filter as companiesForYear, but refills companyNameList in place so
     * the existing adapter sees the change. It then re-selects selectedCar's brand and rebuilds
     * the car list for that brand.
     */
    private void updateCompanies(int index)
    {
        companyNameList.clear();
        if (index == 0)
            companyNameList.addAll(allBrands);
        else
        {
            companyNameList.add(allBrands.get(0));

            int year = Integer.valueOf(yearNames.get(index));
            List<Integer> validCarIds = ProductionYearRepository.getInstance().getCarIdsOfYear(year);

            for (int i = 1; i < cars.size(); i++)
            {
                Car c = cars.get(i);
                if (!validCarIds.contains(c.getId())) continue;
                if (companyNameList.contains(c.getBrand())) continue;
                companyNameList.add(c.getBrand());
            }
        }

        companyAdapter.notifyDataSetChanged();

        // If the selected car's brand made no car in this year, companyIndex returns 0 and the
        // spinner falls back to "all brands".
        int companySelectedIndex = companyIndex(selectedCar.getBrand());
        companySp.setSelection(companySelectedIndex);

        updateCars(companySelectedIndex);
    }

    /**
     * Rebuilds carNameList for the chosen brand and year. The "all cars" entry is added only when
     * the brand position is 0. Position 0 of the year spinner accepts every car id.
     */
    private void updateCars(int companyIndex)
    {
        int yearIndex = yearSp.getSelectedItemPosition();
        String brand = companyNameList.get(companyIndex);

        carNameList.clear();

        if (companyIndex == 0)
            carNameList.add(allCarNames.get(0)); //add AllCars

        List<Integer> validCarIds;
        if (yearIndex == 0)
        {
            validCarIds = new ArrayList<>();

            for (int i = 0; i < cars.size(); i++)
            {
                validCarIds.add(cars.get(i).getId());
            }
        }
        else
        {
            int year = Integer.valueOf(yearNames.get(yearIndex));
            validCarIds = ProductionYearRepository.getInstance().getCarIdsOfYear(year);
        }

        for (int i = 1; i < cars.size(); i++)
        {
            Car c = cars.get(i);

            boolean all = companyIndex == 0;

            // Brands are compared ignoring case. With companyIndex 0, no car is skipped on brand.
            if (!all && !brand.equalsIgnoreCase(c.getBrand()))
                continue;

            if (validCarIds.contains(c.getId()))
                carNameList.add(c.getName());
        }

        carAdapter.notifyDataSetChanged();


        // The previous car name is re-selected if it survived the filter; otherwise position 0 is
        // used. selectedCar is then taken from whatever the spinner now shows.
        int carSelectedIndex = carIndex(selectedCar.getName());
        carSp.setSelection(carSelectedIndex);
        int index = selectedCarIndex();
        selectedCar = cars.get(index);
    }

    /**
     * Estimates the odometer at 20000 per year of age. For example, a car three years older than
     * the current year gets 60000. A car of the current year gets a share by month: a month value
     * of 6 gives 20000 * 6 / 12 = 10000, using integer division. The prompt entry fails the digit
     * match, so it leaves the field unchanged.
     */
    void updateOdometerFromYear()
    {
        int currentYear = currentYear();
        String yearOfCarText = (String) yearSp.getSelectedItem();
        if (yearOfCarText.matches("\\d+"))
        {
            int yearOfCar = Integer.valueOf(yearOfCarText);
            // estimate 20000 per year of age, or a share of it for a car of the current year
            int currentOdometer = (currentYear - yearOfCar) * 20000;
            if (currentOdometer == 0)
            {
                int month = currentMonth();
                currentOdometer = (20000 * month) / 12;
            }
            odometerET.setText(String.valueOf(currentOdometer));
        }
    }

    /**
     * Uses the same AdConfig date as currentMonth, so the year list and the odometer estimate
     * share one calendar.
     */
    int currentYear()
    {
        return AdConfig.toDate(AdConfig.fromMillis(System.currentTimeMillis())).getYear();
    }

    int currentMonth()
    {
        return AdConfig.toDate(AdConfig.fromMillis(System.currentTimeMillis())).getMonth();
    }

    /**
     * Called only when populateForm runs without defaults, before any data is reloaded.
     */
    abstract void resetCachedData();

    /**
     * With enableDefault set, controls that have no stored record are reset to defaults. Without
     * it, cached data is cleared first and controls without a stored value keep their current
     * state.
     */
    void populateForm(boolean enableDefault)
    {
        if (!enableDefault)
            resetCachedData();

        cars = CarDataRepository.getInstance().getCars();
        allCarNames = CarDataRepository.getInstance().getCarNames();
        allBrands = CarDataRepository.getInstance().getBrands();

        // Cleared first so that calling populateForm again, as refresh does, does not duplicate
        // the years.
        yearNames.clear();
        yearNames.add(a(R.string.select_year));

        int currentYear = currentYear();

        // Position p for p ≥ 1 holds currentYear - (p - 1), down to 1380 inclusive.
        for (int i = currentYear; i >= 1380; i--) yearNames.add(String.valueOf(i));

        YearAdapter yearAdapter = new YearAdapter(k(), yearNames);
        yearAdapter.notifyDataSetChanged();
        yearSp.setAdapter(yearAdapter);

        // Returns the position of the stored year, or 0 (the prompt) when there is no record or no
        // match.
        int yearSelectedIndex = selectedYearIndex();
        yearSp.setSelection(yearSelectedIndex);

        // The company list is derived from the chosen year before its adapter is created, so the
        // adapter starts with the filtered list.
        companyNameList = companiesForYear(yearSelectedIndex);

        // Must run before the adapter is created, because companyIndex falls back to 0 and
        // updateCars treats position 0 as "all brands".
        ensureAllOptionFirst();

        companyAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_left, companyNameList);
        companyAdapter.notifyDataSetChanged();
        companySp.setAdapter(companyAdapter);

        // A stored car id of 0 or less falls back to car 0 in the repository.
        if (pricing != null && pricing.getCarId() > 0)
        {
            selectedCar = CarDataRepository.getInstance().getCar(pricing.getCarId());
        } else
        {
            selectedCar = CarDataRepository.getInstance().getCar(0);
        }

        // When the brand resolves to position 0, the selection is changed only if defaults are
        // enabled. Otherwise it is left as it was.
        int companySelectedIndex = companyIndex(selectedCar.getBrand());
        if (companySelectedIndex == 0)
        {
            if (enableDefault)
                companySp.setSelection(0);
        } else
            companySp.setSelection(companySelectedIndex);

        // This starting car list is filtered by brand only, not by year.
        if (companySelectedIndex != 0)
            carNameList = CarDataRepository.getInstance().getCarNamesOfBrand(companyNameList.get(companySelectedIndex));
        else
            carNameList = (ArrayList<String>) allCarNames.clone();

        carAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_left, carNameList);
        carAdapter.notifyDataSetChanged();
        carSp.setAdapter(carAdapter);

        // The record stores only selected positions, so reordering these string arrays would
        // change what saved records mean.
        ArrayAdapter<String> colorAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_left, resources.getStringArray(R.array.color_ids));
        colorAdapter.notifyDataSetChanged();
        colorSp.setAdapter(colorAdapter);

        ArrayAdapter<String> insuranceAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_left, resources.getStringArray(R.array.remaining_months_from_insurance));

        insuranceAdapter.notifyDataSetChanged();
        insuranceSp.setAdapter(insuranceAdapter);

        ArrayAdapter<String> insuranceDiscountAdapter = new ArrayAdapter<>(m(), R.layout.adapter_text_view_gravity_left, resources.getStringArray(R.array.insurance_discount));

        insuranceDiscountAdapter.notifyDataSetChanged();
        insuranceDiscountSp.setAdapter(insuranceDiscountAdapter);

        if (pricing != null)
        {
            colorSp.setSelection(pricing.getColorIndex());
            insuranceSp.setSelection(pricing.getInsuranceIndex());
            insuranceDiscountSp.setSelection(pricing.getInsuranceDiscountIndex());
            // true checks position 0 ("has") and false checks position 1 ("has not").
            bodyInsuranceHaveRB[pricing.hasBodyInsurance() ? 0 : 1].setChecked(true);

            engineHealthBar.setProgress(pricing.getEngineHealth());
            gearboxHealthBar.setProgress(pricing.getGearboxHealth());
            chassisHealthBar.setProgress(pricing.getChassisHealth());
            suspensionHealthBar.setProgress(pricing.getSuspensionHealth());
            tiresHealthBar.setProgress(pricing.getTiresHealth());
            coolerAndHeaterHealthBar.setProgress(pricing.getCoolerAndHeaterHealth());
            innerItemsHealthBar.setProgress(pricing.getInnerItemsHealth());

            // A value of -1 means no extras were entered; savePricing writes -1 whenever the
            // parsed amount is 0.
            if (pricing.getOtherAdditionals() != -1)
                otherAdditionalsET.setText(PriceFormatter.format(pricing.getOtherAdditionals()));
        } else
        {
            if (enableDefault)
            {
                colorSp.setSelection(0);
                insuranceSp.setSelection(0);
                insuranceDiscountSp.setSelection(0);
                bodyInsuranceHaveRB[1].setChecked(true);

                int defaultHealthValue = 5;
                engineHealthBar.setProgress(defaultHealthValue);
                gearboxHealthBar.setProgress(defaultHealthValue);
                chassisHealthBar.setProgress(defaultHealthValue);
                suspensionHealthBar.setProgress(defaultHealthValue);
                tiresHealthBar.setProgress(defaultHealthValue);
                coolerAndHeaterHealthBar.setProgress(defaultHealthValue);
                innerItemsHealthBar.setProgress(defaultHealthValue);


                otherAdditionalsET.setText("");
            }
        }

        // Links each increment control to the text field it changes.
        otherAdditionalsInc.setComponent(otherAdditionalsET);
        odometerInc.setComponent(odometerET);

        // Must follow the progress restore, because bindHealthBar writes each label from the bar's
        // current progress straight away.
        setupHealthBars();
        buildPartItems();
        loadVideoAd();
    }

    /**
     * A loader is always created, but it is started and given a listener only when the coin count
     * is zero. Both callbacks hop to the UI thread and act only while the wait view is visible,
     * which means the user is waiting for the ad. They return early if the activity is gone.
     */
    private void loadVideoAd()
    {

        videoTask = new VideoAdLoader(m());
        if (CoinManager.getInstance().getCoinCount() == 0)
        {
            videoTask.setListener(new VideoAdLoader.VideoAdListener()
            {
                @Override
                public void onFailed()
                {
                    FragmentActivity activity = m();
                    if (activity == null)
                        return;
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                if (wait.getVisibility() == View.VISIBLE)
                                {
                                    wait.setVisibility(View.GONE);
                                    // When no video can load, the wait view is hidden and the
                                    // purchase screen opens with its alert.
                                    openPurchase(true);
                                    ToastUtil.show(a(R.string.video_not_available));
                                }
                            } catch (Exception ignored)
                            {
                            }
                        }

                    });


                }

                @Override
                public void onLoaded()
                {
                    FragmentActivity activity = m();
                    if (activity == null)
                        return;
                    activity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                if (wait.getVisibility() == View.VISIBLE)
                                    if (videoTask.isLoaded())
                                    {
                                        wait.setVisibility(View.GONE);
                                        videoTask.show();
                                    }
                            } catch (Exception ignored)
                            {
                            }
                        }

                    });


                }
            });
            // Runs on the shared thread pool rather than AsyncTask's default serial executor, so
            // other tasks do not queue behind it.
            videoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The alert is shown only when showAlert is true. If showing it throws, a toast with the same
     * message is tried instead. The purchase fragment always opens, carrying classId as
     * "FromClassId", and the host activity must be a MainActivity.
     */
    void openPurchase(boolean showAlert)
    {
        if (showAlert)
        try
        {
            AlertDialogHelper.show(m(), m().getString(R.string.required_more_coins_title), m().getString(R.string.required_more_coins_msg));
        } catch (Exception ignored)
        {
            try
            {
                ToastUtil.show(a(R.string.required_more_coins_msg));
            } catch (Exception ignored2) {}
        }

        Bundle extra = new Bundle();
        extra.putInt("FromClassId", classId);
        PurchaseFragment purchaseFragment = new PurchaseFragment();
        purchaseFragment.g(extra);

        ((MainActivity) m()).showFragment(purchaseFragment, true);
    }

    private void setupHealthBars()
    {
        bindHealthBar(engineHealthBar, engineTV, R.string.engine);
        bindHealthBar(gearboxHealthBar, gearboxTV, R.string.gearbox);
        bindHealthBar(chassisHealthBar, chassisTV, R.string.chassis);
        bindHealthBar(suspensionHealthBar, suspensionTV, R.string.suspension);
        bindHealthBar(tiresHealthBar, tiresTV, R.string.tires);
        bindHealthBar(coolerAndHeaterHealthBar, coolerAndHeaterTV, R.string.cooler_and_heater);
        bindHealthBar(innerItemsHealthBar, innerItemsTV, R.string.inner_items);
    }

    /**
     * The title is stored with a trailing space. The listener is called once right away so the
     * label matches the current progress before any drag.
     */
    private void bindHealthBar(final DiscreteSeekBar seekBar, final TextView tv, final int resID)
    {
        final String title = a(resID) + " ";
        final DiscreteSeekBar.OnProgressChangeListener listener = new DiscreteSeekBar.OnProgressChangeListener()
        {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser)
            {
                // each step of the bar is 20 percent
                tv.setText(String.format(Locale.US, "%s%d%%", title, value * 20));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar)
            {

            }
        };
        seekBar.setOnProgressChangeListener(listener);
        listener.onProgressChanged(seekBar, seekBar.getProgress(), false);
    }

    /**
     * Adds the fifteen parts in a fixed order and records each one's position in its index field.
     * Stored conditions are read back through PartCondition.values()[ordinal], so the ordinals
     * saved by savePricing must match the enum's order.
     */
    private void buildPartItems()
    {
        partItems.clear();
        if (pricing == null)
        {
            linerFrontLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_front_left, PricingRecord.PartCondition.healthy));

            linerFrontRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_front_right, PricingRecord.PartCondition.healthy));

            linerBackLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_back_left, PricingRecord.PartCondition.healthy));

            linerBackRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_back_right, PricingRecord.PartCondition.healthy));

            doorFrontLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_front_left, PricingRecord.PartCondition.healthy));

            doorFrontRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_front_right, PricingRecord.PartCondition.healthy));

            doorBackLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_back_left, PricingRecord.PartCondition.healthy));

            doorBackRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_back_right, PricingRecord.PartCondition.healthy));

            rearBumperIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.rear_bumper, PricingRecord.PartCondition.healthy));

            frontBumperIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.front_bumper, PricingRecord.PartCondition.healthy));

            trunkIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.trunk, PricingRecord.PartCondition.healthy));

            hoodIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.hood, PricingRecord.PartCondition.healthy));

            columnsIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.columns, PricingRecord.PartCondition.healthy));

            roofIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.roof, PricingRecord.PartCondition.healthy));

            bodyIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.body, PricingRecord.PartCondition.healthy));

        } else
        {
            linerFrontLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_front_left, PricingRecord.PartCondition.values()[pricing.getLinerFrontLeft()]));

            linerFrontRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_front_right, PricingRecord.PartCondition.values()[pricing.getLinerFrontRight()]));

            linerBackLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_back_left, PricingRecord.PartCondition.values()[pricing.getLinerBackLeft()]));

            linerBackRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.liner_back_right, PricingRecord.PartCondition.values()[pricing.getLinerBackRight()]));

            doorFrontLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_front_left, PricingRecord.PartCondition.values()[pricing.getDoorFrontLeft()]));

            doorFrontRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_front_right, PricingRecord.PartCondition.values()[pricing.getDoorFrontRight()]));

            doorBackLeftIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_back_left, PricingRecord.PartCondition.values()[pricing.getDoorBackLeft()]));

            doorBackRightIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.door_back_right, PricingRecord.PartCondition.values()[pricing.getDoorBackRight()]));

            rearBumperIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.rear_bumper, PricingRecord.PartCondition.values()[pricing.getRearBumper()]));

            frontBumperIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.front_bumper, PricingRecord.PartCondition.values()[pricing.getFrontBumper()]));

            trunkIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.trunk, PricingRecord.PartCondition.values()[pricing.getTrunk()]));

            hoodIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.hood, PricingRecord.PartCondition.values()[pricing.getHood()]));

            columnsIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.columns, PricingRecord.PartCondition.values()[pricing.getColumns()]));

            roofIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.roof, PricingRecord.PartCondition.values()[pricing.getRoof()]));

            bodyIndex = partItems.size();
            partItems.add(new VehiclePart(R.string.body, PricingRecord.PartCondition.values()[pricing.getBody()]));
        }

        final PaintGridAdapter paintAdapter = new PaintGridAdapter(m(), partItems);
        paintOrSmoothGrid.setAdapter(paintAdapter);
        final ReplacedGridAdapter replacedAdapter = new ReplacedGridAdapter(m(), partItems);
        replacedGrid.setAdapter(replacedAdapter);

        paintOrSmoothGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Paint-grid taps: paintOrSmooth becomes healthy and replacedAndPaintOrSmooth
                // becomes replaced. Any other condition, including healthy and replaced, becomes
                // paintOrSmooth.
                switch (partItems.get(position).getCondition())
                {
                    case paintOrSmooth:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.healthy);
                        break;
                    case replacedAndPaintOrSmooth:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.replaced);
                        break;
                    default:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.paintOrSmooth);
                }
                paintAdapter.notifyDataSetChanged();
                replacedAdapter.notifyDataSetChanged();
            }
        });

        replacedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Replaced-grid taps: replacedAndPaintOrSmooth becomes paintOrSmooth and replaced
                // becomes healthy. Any other condition, including healthy and paintOrSmooth,
                // becomes replaced.
                switch (partItems.get(position).getCondition())
                {
                    case replacedAndPaintOrSmooth:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.paintOrSmooth);
                        break;
                    case replaced:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.healthy);
                        break;
                    default:
                        partItems.get(position).setCondition(PricingRecord.PartCondition.replaced);
                }
                paintAdapter.notifyDataSetChanged();
                replacedAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflates the shared help layout, puts this topic's text in it, and shows it in a popup
     * anchored at the tapped help view. The other help handlers below repeat this with their own
     * text and anchor.
     */
    @OnClick(R.id.engineHelp)
    void engineHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.engine_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.engineHelp));
    }

    @OnClick(R.id.gearboxHelp)
    void gearboxHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.gearbox_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.gearboxHelp));
    }

    @OnClick(R.id.chassisHelp)
    void chassisHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.chassis_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.chassisHelp));
    }

    @OnClick(R.id.suspensionHelp)
    void suspensionHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.suspension_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.suspensionHelp));
    }

    @OnClick(R.id.tiresHelp)
    void tiresHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.tires_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.tiresHelp));
    }

    @OnClick(R.id.coolerAndHeatherHelp)
    void coolerAndHeatherHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.cooler_and_heather_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.coolerAndHeatherHelp));
    }

    @OnClick(R.id.innerItemsHelp)
    void innerItemsHelp()
    {
        View view = LayoutInflater.from(k()).inflate(R.layout.qa_tv, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(R.string.inner_items_help);
        HelpPopup popup = new HelpPopup(k(), view);
        popup.show(findView(R.id.innerItemsHelp));
    }

    /**
     * Dropping the record makes populateForm apply defaults and makes buildPartItems mark every
     * part as healthy. The next save creates a new record.
     */
    @OnClick(R.id.refresh)
    void refresh()
    {
        pricing = null;
        populateForm(true);
        ToastUtil.show(a(R.string.refresh_done));
    }

    /**
     * In allBrands, the "all brands" entry is moved to the front and is expected to be present. In
     * companyNameList, it is removed if found elsewhere and then inserted at position 0.
     */
    private void ensureAllOptionFirst()
    {
        String mAll = a(R.string.all_brands);
        if (!allBrands.get(0).equalsIgnoreCase(mAll))
        {
            allBrands.remove(allBrands.indexOf(mAll)); //remove "AllBrands"
            allBrands.add(0, mAll);
        }

        if (!companyNameList.get(0).equalsIgnoreCase(mAll))
        {
            int index = companyNameList.indexOf(mAll);
            if (index != -1)
                companyNameList.remove(index);  //remove "AllBrands"

            companyNameList.add(0, mAll);
        }
    }

    /**
     * The loop keeps the last match. A stored year of 0, which savePricing writes when the prompt
     * was selected, matches nothing and yields 0.
     */
    private int selectedYearIndex()
    {
        int index = 0;
        if (pricing != null)
        {
            String year = String.valueOf(pricing.getYear());
            for (int i = 0; i < yearSp.getCount(); i++)
            {
                if (yearSp.getItemAtPosition(i).equals(year))
                    index = i;
            }
        }
        return index;
    }

    /**
     * An unknown name falls back to position 0, the "all" entry.
     */
    private int companyIndex(String company)
    {
        int index = companyNameList.indexOf(company);
        if (index == -1) index = 0;
        return index;
    }

    private int carIndex(String car)
    {
        int index = carNameList.indexOf(car);
        if (index == -1) index = 0;
        return index;
    }

    /**
     * The form is saved first, while the views still hold the user's values, and only then does
     * the superclass's w run.
     */
    @Override
    public void w()
    {
        savePricing();
        super.w();
    }

    /**
     * Must assign pricing, because savePricing uses the field right after calling this.
     */
    protected abstract void createPricing();

    /**
     * Relies on allCarNames lining up with cars by position. If the name's position lies beyond
     * cars, the method searches cars by name ignoring case instead. An unknown name, or no match
     * in that search, yields 0.
     */
    public int selectedCarIndex()
    {
        String carName = carSp.getSelectedItem().toString();
        int out = allCarNames.indexOf(carName);
        if (out == -1) out = 0;
        if (out >= cars.size())
        {
            int carsSize = cars.size();
            for (int i = 0; i < carsSize; i++)
                if (cars.get(i).getName().equalsIgnoreCase(carName))
                    return i;
            return 0;
        }
        return out;
    }

    void savePricing()
    {
        if (pricing == null)
            createPricing();

        // The timestamp is refreshed on every save, not only when the record is created.
        pricing.setCreatedAt(AppUtils.currentTimestamp());

        int selectedCarIndex = selectedCarIndex();
        selectedCar = cars.get(selectedCarIndex);

        pricing.setCarIndex(selectedCarIndex);
        pricing.setCarId(selectedCar.getId());

        pricing.setColorIndex(colorSp.getSelectedItemPosition());
        String selectedYearValue = (String) yearSp.getSelectedItem();
        // The prompt entry fails the digit match and is saved as year 0.
        pricing.setYear(selectedYearValue.matches("\\d+") ? Integer.valueOf(selectedYearValue) : 0);

        pricing.setInsuranceIndex(insuranceSp.getSelectedItemPosition());
        pricing.setInsuranceDiscountIndex(insuranceDiscountSp.getSelectedItemPosition());
        pricing.setBodyInsurance(bodyInsuranceHaveRB[0].isChecked());

        // Each part is stored as its enum ordinal, which buildPartItems turns back into a
        // condition.
        pricing.setLinerFrontRight(partItems.get(linerFrontRightIndex).getCondition().ordinal());
        pricing.setLinerFrontLeft(partItems.get(linerFrontLeftIndex).getCondition().ordinal());
        pricing.setLinerBackRight(partItems.get(linerBackRightIndex).getCondition().ordinal());
        pricing.setLinerBackLeft(partItems.get(linerBackLeftIndex).getCondition().ordinal());

        pricing.setDoorFrontRight(partItems.get(doorFrontRightIndex).getCondition().ordinal());
        pricing.setDoorFrontLeft(partItems.get(doorFrontLeftIndex).getCondition().ordinal());
        pricing.setDoorBackRight(partItems.get(doorBackRightIndex).getCondition().ordinal());
        pricing.setDoorBackLeft(partItems.get(doorBackLeftIndex).getCondition().ordinal());

        pricing.setFrontBumper(partItems.get(frontBumperIndex).getCondition().ordinal());
        pricing.setRearBumper(partItems.get(rearBumperIndex).getCondition().ordinal());

        pricing.setHood(partItems.get(hoodIndex).getCondition().ordinal());
        pricing.setTrunk(partItems.get(trunkIndex).getCondition().ordinal());
        pricing.setRoof(partItems.get(roofIndex).getCondition().ordinal());

        pricing.setBody(partItems.get(bodyIndex).getCondition().ordinal());
        pricing.setColumns(partItems.get(columnsIndex).getCondition().ordinal());


        pricing.setEngineHealth(engineHealthBar.getProgress());
        pricing.setGearboxHealth(gearboxHealthBar.getProgress());
        pricing.setChassisHealth(chassisHealthBar.getProgress());
        pricing.setSuspensionHealth(suspensionHealthBar.getProgress());
        pricing.setCoolerAndHeaterHealth(coolerAndHeaterHealthBar.getProgress());
        pricing.setTiresHealth(tiresHealthBar.getProgress());
        pricing.setInnerItemsHealth(innerItemsHealthBar.getProgress());

        // Zero is saved as -1, the sentinel that populateForm reads as "no extras" and so leaves
        // the field as it is.
        long price = PriceFormatter.parse(otherAdditionalsET.getText().toString());
        pricing.setOtherAdditionals(price == 0 ? -1 : price);

        persistPricing();
    }

    /**
     * Called as the last step of savePricing, after every field of the record has been filled.
     */
    protected abstract void persistPricing();
}
