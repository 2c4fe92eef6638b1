/*
 * Drives one vehicle form screen that adds, edits, shows or collects a vehicle, with mode choosing
 * which. On view creation populateForm sets titles, spinners, tab pages, the year list and text
 * fields, then bindClickListeners wires the buttons and observeLiveData reacts to view model
 * responses. A company response fills the company spinner and asks for that company's models, and
 * each company choice asks again. The action button builds a VehicleModel_Save from the form and
 * the two child pages, then sends it to the view model or, in shop mode, to callback. Add and edit
 * responses are merged with the chosen company and model before being stored locally; mode,
 * vehicle and, for shop mode, callback must be set before the view is created.
 */
package app.addcar;
import androidx.lifecycle.AndroidViewModel;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import app.util.AppUtils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrezo.pricing.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.ReminderDatabaseHandler;
import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.database.model.CompaniesCar_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.ReminderModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.fragment.remindFrag.RemindAlarmService;
import com.velvelio.carfriend.mvvm.network.apiModel.TagValueObject;
import com.velvelio.carfriend.mvvm.network.interceptor.InternetConnectionListener;
import com.velvelio.carfriend.mvvm.viewModel.AddCarViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

import app.base.BindingFragment;
import app.databinding.MainTabsBinding;
import app.prefs.PrefsHelper;
import app.util.AppFonts;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AddCarFragment extends BindingFragment implements InternetConnectionListener {

    /**
     * Holds the same object as the base class binding, cast to MainTabsBinding in onViewCreated;
     * every form method reads views through it.
     */
    public MainTabsBinding binding5;

    /**
     * Assigned in createViewModel; populateForm and the observers use it, so it must be set before
     * onViewCreated runs.
     */
    public AddCarViewModel viewModel;
    /**
     * Set from the company list response and from the company spinner; its id, UUID, name and
     * image are copied into each saved vehicle.
     */
    public CompanyModel_Save selectedCompany;
    /**
     * Stays null until a model list arrives with at least one entry; until then the action button
     * refuses to save.
     */
    public CompaniesCar_Save selectedCar;
    /**
     * The vehicle being edited or shown. Add and shop modes clear it, so every spinner then falls
     * back to position 0.
     */
    public VehicleModel_Save vehicle;
    /**
     * Built fresh on each valid action button press; the add observer later reads its weeklyRemind
     * flag.
     */
    public VehicleModel_Save newVehicle;

    public Dialog progressDialog;

    /**
     * Only "add", "shop" and "edit" are tested by name; any other value, including "show", takes
     * the read-only branch of populateForm.
     */
    public String mode = "add"; //add, edit, shop, show

    /**
     * Backs the year spinner's adapter, so a spinner position indexes this list directly when the
     * vehicle is saved.
     */
    public List<String> yearList;
    /**
     * Set by the info page's callback or by a changed kilometer string in edit mode. The edit
     * observer reads it to decide whether kilometer reminders are checked.
     */
    public boolean kilometerChanged = false;


    //fragments
    public CarInfoFragment vehicleInfoFrag;
    public InsuranceFragment insuranceFrag;
    public TechnicalInfoFragment featureFrag;


    /**
     * Passed to ToastUtils.checkResponse by every observer below. A not-found result shows
     * nothing, and onLoginRequire casts activity to MainActivity, so the host must be that
     * activity.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onNetworkFailed(String msg) {

            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String msg) {
        }

        @Override
        public void onLoginRequire(String msg) {

            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }

        @Override
        public void onFailed(String msg) {

            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }
    };

    /**
     * Only read in shop mode, where it receives the built vehicle; it must be set before the
     * action button is pressed in that mode.
     */
    public VehicleCallback callback;


    @Override
    public int getLayoutId() {
        return R.layout.add_car_frag;
    }


    @Override
    public AndroidViewModel createViewModel() {
        // Scoped to this fragment, so the view model and its LiveData last across configuration
        // changes of this fragment.
        viewModel = ViewModelProviders.of(this).get(AddCarViewModel.class);
        return viewModel;
    }


    //Bind the views and setup initial configs after the fragment view created
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Any exception during setup is only printed, which can leave the form partly wired.
        try {

            binding5 = (MainTabsBinding) binding;

            // Without an attached activity the adapters, dialogs and toasts cannot be built, so
            // all setup is skipped.
            if (activity != null) {

                populateForm();

                bindClickListeners();

                observeLiveData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fill the form data based on mode parameter.
     */
    @SuppressLint("WrongConstant")
    public final void populateForm() {

        // Both modes start from an empty form; the company request here is what starts the company
        // and model spinner chain in observeLiveData.
        if (mode.equals("add") || mode.equals("shop")) {

            vehicle = null;
            binding5.titleText.setText("اضافه کردن خودروی جدید");
            binding5.actionButton.setText("افزودن خودرو");

            viewModel.getAllCarCompany();

        } else if (mode.equals("edit")) {

            binding5.titleText.setText("ویرایش خودرو");
            binding5.actionButton.setText("ویرایش خودرو");

            // Editing keeps the company and model that observeLiveData selects by the vehicle's
            // UUIDs; only name, year, kilometer and page data can change.
            binding5.categorySpinner.setEnabled(false);
            binding5.sortSpinner.setEnabled(false);

            viewModel.getAllCarCompany();


        } else {

            binding5.titleText.setText("مشاهده جزییات خودرو");


            List<String> list = new ArrayList<>();
            list.add(vehicle.getVehicleTitle());
            ArrayAdapter<String> aa = new ArrayAdapter<>(activity, R.layout.row_spinner_base, list);
            aa.setDropDownViewResource(R.layout.row_spinner);
            binding5.sortSpinner.setAdapter(aa);

            List<String> list2 = new ArrayList<>();
            list2.add(vehicle.getCompanyTitle());
            ArrayAdapter<String> aa2 = new ArrayAdapter<>(activity, R.layout.row_spinner_base, list2);
            aa2.setDropDownViewResource(R.layout.row_spinner);
            binding5.categorySpinner.setAdapter(aa2);

            loadImage(vehicle.getVehicleImage(), binding5.menuIcon, R.drawable.kh_holder);
            loadImage(vehicle.getCompanyLogo(), binding5.filterIcon, R.drawable.e_holder);

            binding5.noteInput.setEnabled(false);
            binding5.yearSpinner.setEnabled(false);
            binding5.categorySpinner.setEnabled(false);
            binding5.sortSpinner.setEnabled(false);
            binding5.searchInput.setEnabled(false);
            binding5.actionButton.setVisibility(View.GONE);

        }


        // True only for "show"; it tells both child pages to hide their editing features and is
        // the only case that may add the technical tab.
        boolean removeFeature = mode.equalsIgnoreCase("show");


        //Add fragments to viewPager based on feature value data exist or not
        vehicleInfoFrag = new CarInfoFragment();
        // The lambda only ever sets kilometerChanged to true; a false report leaves an earlier
        // true in place.
        vehicleInfoFrag.setData(vehicle, removeFeature, b -> {

            if (b) {
                kilometerChanged = true;
            }

        });

        insuranceFrag = new InsuranceFragment();
        insuranceFrag.setData(vehicle, removeFeature);


        // The technical tab is built from vehicle.vehicle.vehicle_properties when that list has
        // items, otherwise from the JSON in tag_value. With neither, only two tabs are shown.
        if (removeFeature && vehicle != null) {

            if (vehicle.vehicle != null && vehicle.vehicle.vehicle_properties != null && vehicle.vehicle.vehicle_properties.size() > 0) {

                // The count passed to the adapter must match how many fragments are added below,
                // because getItem indexes the list directly.
                AddCarPagerAdapter carPagerAdapter = new AddCarPagerAdapter(getChildFragmentManager(), 3);

                List<TagValueObject> list = new ArrayList<>();

                for (int i = 0; i < vehicle.vehicle.vehicle_properties.size(); i++) {
                    // Each property becomes a name and value pair for TechnicalInfoFragment.
                    list.add(new TagValueObject(vehicle.vehicle.vehicle_properties.get(i).getProperty().getName(), vehicle.vehicle.vehicle_properties.get(i).getValue()));
                }

                featureFrag = new TechnicalInfoFragment();
                featureFrag.setData(list);

                carPagerAdapter.fragments.add(featureFrag);
                carPagerAdapter.fragments.add(insuranceFrag);
                carPagerAdapter.fragments.add(vehicleInfoFrag);

                // Pages are added as technical, insurance, info and laid out right to left; index
                // 2 selects vehicleInfoFrag as the first page shown.
                binding5.viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                binding5.viewPager.setAdapter(carPagerAdapter);

                // setupWithViewPager creates the tabs from the adapter, so getTabAt is only valid
                // after this call and for indices below the adapter count.
                binding5.tabLayout.setupWithViewPager(binding5.viewPager);
                binding5.tabLayout.getTabAt(0).setCustomView(createTabView("اطلاعات فنی"));
                binding5.tabLayout.getTabAt(1).setCustomView(createTabView("اطلاعات بیمه"));
                binding5.tabLayout.getTabAt(2).setCustomView(createTabView("اطلاعات تکمیلی"));

                binding5.viewPager.setCurrentItem(2);

            } else if (vehicle.getTag_value() != null && !vehicle.getTag_value().isEmpty()) {

                AddCarPagerAdapter carPagerAdapter = new AddCarPagerAdapter(getChildFragmentManager(), 3);

                // Gson parses tag_value as a JSON array into TagValueObject items. An unparseable
                // string throws and is only caught by the try in onViewCreated.
                List<TagValueObject> list = new Gson().fromJson(vehicle.getTag_value(), new TypeToken<List<TagValueObject>>() {
                }.getType());

                featureFrag = new TechnicalInfoFragment();
                featureFrag.setData(list);

                carPagerAdapter.fragments.add(featureFrag);
                carPagerAdapter.fragments.add(insuranceFrag);
                carPagerAdapter.fragments.add(vehicleInfoFrag);

                binding5.viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                binding5.viewPager.setAdapter(carPagerAdapter);

                binding5.tabLayout.setupWithViewPager(binding5.viewPager);
                binding5.tabLayout.getTabAt(0).setCustomView(createTabView("اطلاعات فنی"));
                binding5.tabLayout.getTabAt(1).setCustomView(createTabView("اطلاعات بیمه"));
                binding5.tabLayout.getTabAt(2).setCustomView(createTabView("اطلاعات تکمیلی"));

                binding5.viewPager.setCurrentItem(2);

            } else {

                // Two-page layout: insurance at index 0 and info at index 1, with index 1 selected
                // so the info page opens first.
                AddCarPagerAdapter carPagerAdapter = new AddCarPagerAdapter(getChildFragmentManager(), 2);

                carPagerAdapter.fragments.add(insuranceFrag);
                carPagerAdapter.fragments.add(vehicleInfoFrag);

                binding5.viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                binding5.viewPager.setAdapter(carPagerAdapter);

                binding5.tabLayout.setupWithViewPager(binding5.viewPager);
                binding5.tabLayout.getTabAt(0).setCustomView(createTabView("اطلاعات بیمه"));
                binding5.tabLayout.getTabAt(1).setCustomView(createTabView("اطلاعات تکمیلی"));

                binding5.viewPager.setCurrentItem(1);
            }


        } else {

            // Used for add, edit and shop, and for show without a vehicle; it has the same
            // two-page layout as the branch above.
            AddCarPagerAdapter carPagerAdapter = new AddCarPagerAdapter(getChildFragmentManager(), 2);

            carPagerAdapter.fragments.add(insuranceFrag);
            carPagerAdapter.fragments.add(vehicleInfoFrag);

            binding5.viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding5.viewPager.setAdapter(carPagerAdapter);

            binding5.tabLayout.setupWithViewPager(binding5.viewPager);
            binding5.tabLayout.getTabAt(0).setCustomView(createTabView("اطلاعات بیمه"));
            binding5.tabLayout.getTabAt(1).setCustomView(createTabView("اطلاعات تکمیلی"));

            binding5.viewPager.setCurrentItem(1);
        }

        // A stored year starting with '2' or whose second character is '9' switches the calendar
        // to Gregorian: "2015" and "1995" turn it on, "1398" leaves it off.
        if (vehicle != null && vehicle.getCreate_year() != null && !vehicle.getCreate_year().isEmpty()) {

            if (vehicle.getCreate_year().charAt(0) == '2' || vehicle.getCreate_year().charAt(1) == '9') {
                binding5.enableSwitch.setChecked(true);
            }
        }

        // Runs after the switch may have been set, so the list is built in the calendar that
        // matches the stored year and can select it.
        populateYears(binding5.enableSwitch.isChecked());


        if (vehicle != null) {
            // searchInput carries the kilometer and noteInput the vehicle name, which the action
            // button reads back for the same fields.
            if (vehicle.getKilometer() != null && !vehicle.getKilometer().isEmpty()) {
                binding5.searchInput.setText(vehicle.getKilometer());
            }
            binding5.noteInput.setText(vehicle.getName());
        }
    }


    public final void bindClickListeners() {

        // Delegates to the activity's back handling, so leaving the screen behaves like the system
        // back button.
        binding5.backIcon.setOnClickListener(v -> activity.onBackPressed());

        // Rebuilding the year list replaces the adapter, so the chosen year resets to the current
        // year unless the vehicle's year is in the new list.
        binding5.enableSwitch.setOnClickListener(v -> {

            if (binding5.enableSwitch.isChecked()) {
                populateYears(true);
            } else {
                populateYears(false);
            }

        });

        // Steps the kilometer down by 5000 only when it is at least 5000, so it never goes below
        // zero: 7200 becomes 2200, 3000 stays 3000. The field must hold digits only for
        // Integer.valueOf.
        binding5.closeIcon.setOnClickListener(v -> {

            int num;

            if (!AppUtils.toStringOrEmpty(binding5.searchInput.getText()).isEmpty()) {
                num = Integer.valueOf(binding5.searchInput.getText().toString());
                if (num >= 5000) {
                    binding5.searchInput.setText(String.valueOf(num - 5000));
                }
            }

        });

        // Steps the kilometer up by 5000, so 7200 becomes 12200; an empty field is left empty
        // rather than set to 5000.
        binding5.addIcon.setOnClickListener(v -> {

            int num;

            if (!AppUtils.toStringOrEmpty(binding5.searchInput.getText()).isEmpty()) {
                num = Integer.valueOf(binding5.searchInput.getText().toString().isEmpty() ? "0" : binding5.searchInput.getText().toString());
                binding5.searchInput.setText(String.valueOf(num + 5000));

            }

        });

        binding5.actionButton.setOnClickListener(v -> {


            // Checks stop at the first failure: empty name, then missing model, then a true result
            // from checkVinDigitalCode, which counts as an error.
            boolean isValid = true;
            if (AppUtils.toStringOrEmpty(binding5.noteInput.getText()).isEmpty()) {
                binding5.noteInput.setError("عنوان نمی تواند خالی باشد");

                // Expands the app bar so the name field showing the error comes into view.
                binding5.appBar.setExpanded(true, true);
                isValid = false;
            } else if (selectedCar == null) {
                ToastUtils.showToast("مدل خودرو نمی تواند خالی باشد");
                isValid = false;
            } else if (vehicleInfoFrag.checkVinDigitalCode()) {
                isValid = false;
            }

            if (isValid) {


                // Shop mode also requires a connection here, even though it makes no network call
                // itself.
                if (AppUtils.isNetworkAvailable(activity)) {

                    newVehicle = new VehicleModel_Save();

                    newVehicle.setName(AppUtils.toStringOrEmpty(binding5.noteInput.getText()));

                    if (selectedCompany.img != null) {
                        newVehicle.setCompanyLogo(selectedCompany.img);
                    }
                    if (selectedCar.img != null) {
                        newVehicle.setVehicleImage(selectedCar.img);
                    }


                    newVehicle.setCompanyId(selectedCompany.getId());
                    newVehicle.setCompanyUUID(selectedCompany.getUuid());
                    newVehicle.setCompanyTitle(selectedCompany.getName());

                    newVehicle.setVehicleId(selectedCar.getId());
                    newVehicle.setVehicleUUID(selectedCar.getUuid());
                    newVehicle.setVehicleTitle(selectedCar.getName());


                    // The spinner and yearList share one adapter, so the selected position picks
                    // the displayed year string.
                    newVehicle.setCreate_year(yearList.get(binding5.yearSpinner.getSelectedItemPosition()));

                    newVehicle.setKilometer(AppUtils.toStringOrEmpty(binding5.searchInput.getText()));

                    // The info page and then the insurance page each add their fields to the same
                    // object and return it, so these two calls must come after the fields set
                    // above.
                    newVehicle = vehicleInfoFrag.getFormData(newVehicle);

                    newVehicle = insuranceFrag.getFragmentData(newVehicle);


                    // Shop mode hands the vehicle straight to callback, with no progress dialog
                    // and no server request.
                    if (mode.equalsIgnoreCase("shop")) {
                        callback.onReceive(newVehicle);
                    } else {

                        progressDialog = AppUtils.createProgressDialog(activity, getString(R.string.pleaseWaitText));
                        progressDialog.show();

                        if (mode.equalsIgnoreCase("edit")) {

                            // Compares kilometer strings, so "5000" against "05000" counts as a
                            // change; a null on either side leaves the flag as it was.
                            if (newVehicle.getKilometer() != null && vehicle.getKilometer() != null && !newVehicle.getKilometer().equals(vehicle.getKilometer())) {
                                kilometerChanged = true;
                            }
                            // The edit request uses the stored vehicle's id, while a new vehicle
                            // is posted under the selected model's id.
                            viewModel.editVehicle(vehicle.getId(), newVehicle);

                        } else {

                            viewModel.addVehicle(selectedCar.getId(), newVehicle);
                        }
                    }


                } else {

                    ToastUtils.showToast("برای انجام عملیات باید به اینترنت متصل شوید");
                }

            }

        });
    }


    public final void observeLiveData() {

        // Handles the company list: reverses it in place, saves it locally, fills the company
        // spinner and requests the models of the selected company.
        viewModel.getCarCompanyLiveData().observe(this, companyResponseObject -> {
            if (companyResponseObject != null) {

                if (ToastUtils.checkResponse(companyResponseObject.status, companyResponseObject.msg, companyResponseObject.showMsg, companyResponseObject.showMsgType, activity, errorCallback)) {

                    // Reversal comes before the local save and the loop, so the saved list,
                    // spinner order and positions all use the reversed order.
                    Collections.reverse(companyResponseObject.data);

                    List<String> list = new ArrayList<>();

                    int pos = 0;

                    (new VehicleDatabaseHandler.saveCompanyList(companyResponseObject.data)).execute();


                    for (int i = 0; i < companyResponseObject.data.size(); i++) {
                        list.add(companyResponseObject.data.get(i).getName());

                        // pos keeps the last company whose UUID matches the vehicle; with no match
                        // or no vehicle it stays 0, the first company after reversal.
                        if (vehicle != null && companyResponseObject.data.get(i).getUuid().equals(vehicle.getCompanyUUID())) {
                            pos = i;
                        }
                    }

                    if (companyResponseObject.data.size() > 0) {

                        selectedCompany = companyResponseObject.data.get(pos);
                        loadImage(selectedCompany.getImg(), binding5.filterIcon, R.drawable.e_holder);
                    }

                    ArrayAdapter<String> aa = new ArrayAdapter<>(activity, R.layout.row_spinner_base, list);
                    aa.setDropDownViewResource(R.layout.row_spinner);
                    binding5.categorySpinner.setAdapter(aa);
                    binding5.categorySpinner.setSelection(pos);

                    binding5.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                            // Each new company selection changes the logo and requests that
                            // company's models; the model observer then replaces the model spinner
                            // and selectedCar.
                            selectedCompany = companyResponseObject.data.get(position);
                            loadImage(selectedCompany.getImg(), binding5.filterIcon, R.drawable.e_holder);

                            viewModel.getCompaniesCar(String.valueOf(companyResponseObject.data.get(position).getId()));

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Skipped on an empty company list.
                    if (companyResponseObject.data.size() > 0) {
                        viewModel.getCompaniesCar(String.valueOf(companyResponseObject.data.get(pos).getId()));
                    }
                }

            }
        });


        // Handles a company's model list: saves it locally, fills the model spinner and picks the
        // vehicle's model by UUID, or the first one.
        viewModel.getCompaniesCarLiveData().observe(this, companiesCarResponseObject -> {
            if (companiesCarResponseObject != null) {

                if (ToastUtils.checkResponse(companiesCarResponseObject.status, companiesCarResponseObject.msg, companiesCarResponseObject.showMsg, companiesCarResponseObject.showMsgType, activity, errorCallback)) {

                    (new VehicleDatabaseHandler.saveCompaniesCarList(companiesCarResponseObject.data)).execute();


                    List<String> list = new ArrayList<>();

                    int pos = 0;

                    for (int i = 0; i < companiesCarResponseObject.data.size(); i++) {
                        // String.valueOf turns a null name into the text "null" instead of failing
                        // while the adapter is built.
                        list.add(String.valueOf(companiesCarResponseObject.data.get(i).getName()));

                        if (vehicle != null && companiesCarResponseObject.data.get(i).getUuid().equals(vehicle.getVehicleUUID())) {
                            pos = i;
                        }
                    }


                    // An empty list leaves selectedCar at its previous value, which may belong to
                    // the company chosen earlier.
                    if (companiesCarResponseObject.data.size() > 0) {
                        selectedCar = companiesCarResponseObject.data.get(pos);
                        loadImage(selectedCar.getImg(), binding5.menuIcon, R.drawable.kh_holder);
                    }

                    ArrayAdapter<String> aa = new ArrayAdapter<>(activity, R.layout.row_spinner_base, list);
                    aa.setDropDownViewResource(R.layout.row_spinner);
                    binding5.sortSpinner.setAdapter(aa);
                    binding5.sortSpinner.setSelection(pos);


                    binding5.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            selectedCar = companiesCarResponseObject.data.get(position);
                            loadImage(selectedCar.getImg(), binding5.menuIcon, R.drawable.kh_holder);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }
        });


        // After an add succeeds, the first returned vehicle gets the chosen company and model
        // fields, because the response is stored as-is in the local database.
        viewModel.addVehicleLiveData().observe(this, vehicleResponseObject -> {
            if (vehicleResponseObject != null) {

                if (ToastUtils.checkResponse(vehicleResponseObject.status, vehicleResponseObject.msg, vehicleResponseObject.showMsg, vehicleResponseObject.showMsgType, activity, errorCallback)) {

                    if (selectedCompany.img != null) {
                        vehicleResponseObject.data.get(0).setCompanyLogo(selectedCompany.img);
                    }
                    if (selectedCar.img != null) {
                        vehicleResponseObject.data.get(0).setVehicleImage(selectedCar.img);
                    }


                    vehicleResponseObject.data.get(0).setCompanyId(selectedCompany.getId());
                    vehicleResponseObject.data.get(0).setCompanyUUID(selectedCompany.getUuid());
                    vehicleResponseObject.data.get(0).setCompanyTitle(selectedCompany.getName());

                    vehicleResponseObject.data.get(0).setVehicleId(selectedCar.getId());
                    vehicleResponseObject.data.get(0).setVehicleUUID(selectedCar.getUuid());
                    vehicleResponseObject.data.get(0).setVehicleTitle(selectedCar.getName());

                    // Copies only a false weeklyRemind from the form; a true value keeps whatever
                    // the server returned.
                    if (newVehicle != null && !newVehicle.weeklyRemind) {
                        vehicleResponseObject.data.get(0).setWeeklyRemind(false);
                    }

                    (new VehicleDatabaseHandler.addVehicle(vehicleResponseObject.data.get(0), new VehicleCallbackForwarder(this))).execute();

                }
            }


            // Runs for every response, success, failure or null, so the dialog opened by the
            // action button always closes.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        });


        // Edit response: the first returned vehicle is merged with the chosen company and model
        // and stored locally. If the kilometer changed, reminders are checked against the old and
        // new readings.
        viewModel.editVehicleLiveData().observe(this, vehicleResponseObject -> {
            if (vehicleResponseObject != null) {


                if (ToastUtils.checkResponse(vehicleResponseObject.status, vehicleResponseObject.msg, vehicleResponseObject.showMsg, vehicleResponseObject.showMsgType, activity, errorCallback)) {

                    if (selectedCompany.img != null) {
                        vehicleResponseObject.data.get(0).setCompanyLogo(selectedCompany.img);
                    }
                    if (selectedCar.img != null) {
                        vehicleResponseObject.data.get(0).setVehicleImage(selectedCar.img);
                    }


                    vehicleResponseObject.data.get(0).setCompanyId(selectedCompany.getId());
                    vehicleResponseObject.data.get(0).setCompanyUUID(selectedCompany.getUuid());
                    vehicleResponseObject.data.get(0).setCompanyTitle(selectedCompany.getName());

                    vehicleResponseObject.data.get(0).setVehicleId(selectedCar.getId());
                    vehicleResponseObject.data.get(0).setVehicleUUID(selectedCar.getUuid());
                    vehicleResponseObject.data.get(0).setVehicleTitle(selectedCar.getName());


                    (new VehicleDatabaseHandler.addVehicle(vehicleResponseObject.data.get(0), new DeleteCallbackForwarder(this))).execute();

                    if (kilometerChanged) {
                        String vId = vehicleResponseObject.data.get(0).getVehicleUUID();


                        // Both kilometers must be non-empty, and must be numeric for Long.valueOf.
                        // The reminder check gets the new reading, the vehicle UUID and the
                        // previous reading from vehicle.
                        if (vehicleResponseObject.data.get(0).getKilometer() != null && !vehicleResponseObject.data.get(0).getKilometer().isEmpty() && vehicle.getKilometer() != null && !vehicle.getKilometer().isEmpty()) {
                            new ReminderDatabaseHandler.getKilometerReminder(vId, new ReminderCheckCallback(this, Long.valueOf(vehicleResponseObject.data.get(0).getKilometer()), vId, Long.valueOf(vehicle.getKilometer()))).execute();

                            // Only the vehicle stored in preferences as chosen has its saved
                            // kilometer updated, so other screens see the new reading for it.
                            if (vId.equals(PrefsHelper.getChosenVehicleUuid())) {
                                PrefsHelper.setChosenVehicleKilometer(Long.valueOf(vehicleResponseObject.data.get(0).getKilometer()));
                            }


                        }

                    }


                }

            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        });

    }


    /**
     * Empty or failed URLs show the given placeholder. The view is cleared before each load so an
     * old image never stays while the new one arrives, and images are cached in memory and on
     * disk. RGB_565 uses 2 bytes per pixel instead of 4, and each image fades in over 300 ms.
     */
    public final void loadImage(String url, ImageView iv, int holder) {

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(holder)
                .showImageOnFail(holder)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        ImageLoader.getInstance().displayImage(url, iv, options);
    }


    /**
     * Builds 100 years counting down from the current year of the chosen calendar: for current
     * year Y the list is Y, Y-1, down to Y-99. It also relabels the switch and selects the
     * vehicle's stored year when that year is in the list.
     */
    public final void populateYears(boolean gregorian) {

        int min = 100;


        yearList = new ArrayList<>();

        int yearValue;

        if (gregorian) {
            binding5.enableSwitch.setText("میلادی");
            Calendar calendar = Calendar.getInstance();
            int thisYear = calendar.get(Calendar.YEAR);
            yearValue = thisYear;

        } else {
            binding5.enableSwitch.setText("شمسی");
            // current year of the Persian calendar
            yearValue = new PersianCalendar().persianYear;

        }

        for (int i = 0; i < min; i++) {
            yearList.add(String.valueOf(yearValue - i));
        }


        ArrayAdapter<String> aa = new ArrayAdapter<>(activity, R.layout.row_spinner_base, yearList);
        aa.setDropDownViewResource(R.layout.row_spinner);
        // A new adapter resets the spinner to position 0, the current year, which remains selected
        // if the vehicle's year is not found.
        binding5.yearSpinner.setAdapter(aa);


        if (vehicle != null) {

            for (int i = 0; i < yearList.size(); i++) {
                // Stops at the first match; a stored year from the other calendar is usually out
                // of range and leaves position 0.
                if (yearList.get(i).equalsIgnoreCase(vehicle.getCreate_year())) {
                    binding5.yearSpinner.setSelection(i);

                    return;
                }
            }
        }

    }


    @Override
    public void onInternetUnavailable() {

    }


    /**
     * Serves the child pages in the order they are added to fragments.
     */
    public class AddCarPagerAdapter extends FragmentPagerAdapter {

        public ArrayList<Fragment> fragments = new ArrayList<>();
        public int count = 2;

        @SuppressLint("WrongConstant")
        public AddCarPagerAdapter(FragmentManager fm, int count) {
            // Behavior flag 1 is androidx's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
            // visible page reaches the resumed state; the lint suppression covers passing the
            // plain number.
            super(fm, 1);

            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Reads straight from the list, so fragments must hold at least count items before the
            // pager asks for pages.
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            // Returns the count given to the constructor, not fragments.size().
            return this.count;
        }

    }


    /**
     * Builds a centered text view for a custom tab in the app font, white in night mode and grey
     * otherwise.
     */
    public final View createTabView(String tabName) {
        TextView tab = new TextView(activity);
        tab.setText(tabName);

        // Loads the font before reading AppFonts.typeface, so the static field is set even when
        // this is the first use.
        AppFonts.load(activity);
        tab.setTypeface(AppFonts.typeface);

        if (PrefsHelper.isNightModeState()) {
            tab.setTextColor(getResources().getColor(R.color.white));
        } else {
            tab.setTextColor(getResources().getColor(R.color.grey_80));
        }


        tab.setGravity(Gravity.CENTER);
        return tab;
    }


    /**
     * Sends a kilometer reminder broadcast for list[position] through the fragment's activity,
     * with its title, content, custom flag, post id and the vehicle UUID.
     */
    public static void sendReminderBroadcast(AddCarFragment fragment, List<ReminderModel_Save> list, int position, String vId, Long current_km) {
        Intent intent = new Intent(fragment.activity, RemindAlarmService.class);
        intent.putExtra("title", list.get(position).getTitle());
        intent.putExtra("desc", list.get(position).getContent());
        intent.putExtra("vId", vId);
        intent.putExtra("isCustom", list.get(position).getCustom());
        intent.putExtra("id", list.get(position).getPost_id());
        intent.putExtra("type", "remind");
        intent.putExtra("kmRemind", true);

        if (current_km != null) {
            if (list.get(position).getRemindKilometer() != null && list.get(position).getRemindStartKilometer() != null) {
                // kmDiff marks a reading that is not an exact multiple of the interval from the
                // start point. With start 10000 and interval 5000, 27000 gives offset 17000 and
                // remainder 2000, so kmDiff is set; 25000 gives remainder 0 and it is not set.
                long offset = current_km - list.get(position).getRemindStartKilometer();

                if (!(offset % list.get(position).getRemindKilometer() == 0)) {
                    intent.putExtra("kmDiff", true);
                }
            }

            // lastDone carries the current reading whenever one is given, even when the reminder
            // has no interval or start values.
            intent.putExtra("lastDone", current_km);
        }


        fragment.activity.sendBroadcast(intent);
    }

}
