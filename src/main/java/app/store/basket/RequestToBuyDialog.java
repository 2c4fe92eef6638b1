/*
 * Bottom sheet form for a request to buy a vehicle. On view creation, and only when attached to a
 * DefaultActivity, setupViews fills the vehicle spinner from vehicles and shows the selected
 * vehicle's details. It also prefills name and phone from PrefsHelper and fetches the province and
 * city lists with Retrofit. VehicleSpinnerListener then updates selectedVehicle, and
 * BuyVehicleClickListener builds request from the form and passes it to callback.
 */
package app.store.basket;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;
import com.velvelio.carfriend.mvvm.network.apiModel.IranCitiesResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddVehicleToShopCallback;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;
import app.databinding.SettingsFormBinding2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestToBuyDialog extends BottomSheetDialogFragment {

    /**
     * Must hold an entry at selectedVehicle before the view is created, because setupViews reads
     * vehicles.get(selectedVehicle) directly.
     */
    public List<VehicleModel_Save> vehicles;

    public SettingsFormBinding2 binding;
    public DefaultActivity activity;
    /**
     * One name per vehicle plus one extra last entry, so it holds vehicles.size() + 1 items.
     */
    public List<String> vehicleNames;
    public int selectedVehicle;
    /**
     * Index 0 of provinces is a placeholder; cities.get(i) belongs to provinces.get(i + 1) and
     * starts with its own placeholder.
     */
    public List<String> provinces = new ArrayList<>();
    public List<List<String>> cities = new ArrayList<>();
    public AddVehicleToShopCallback callback;
    public AddVehicleToShopBody request = new AddVehicleToShopBody();

    /**
     * Builds a multiline summary of the vehicle, each line a fixed label plus a field value, and
     * writes it into phoneEdt. BuyVehicleClickListener later sends that text as the request
     * content.
     */
    public final void showVehicleInfo(VehicleModel_Save vehicle) {
        String str = "\u06a9\u0645\u067e\u0627\u0646\u06cc: " + vehicle.companyTitle + "\n" +
                "\u0645\u062f\u0644: " + vehicle.vehicleTitle + "\n" +
                "\u0633\u0627\u0644 \u062a\u0648\u0644\u06cc\u062f: " + vehicle.getCreate_year() + "\n" +
                "\u06a9\u0627\u0631\u06a9\u0631\u062f: " + vehicle.getKilometer() + "\n";
        // A colour line is added only when splitting on "_" gives at least two parts; a colour
        // with no underscore adds no line.
        if (vehicle.getColor() != null) {
            String[] part1;
            String color;
            // the color is stored as "<name>_<code>"
            if (vehicle.getColor() != null && vehicle.getColor().split("_").length > 1) {
                part1 = vehicle.getColor().split("_");
                color = part1[0];
                str += "\u0631\u0646\u06af: " + color + "\n";
            }

        }
        // Each insurance line shows the date when present or a fixed fallback text when null, so
        // both lines always appear.
        if (vehicle.getThird_party_insurance_date() != null) {
            str += "\u0628\u06cc\u0645\u0647 \u0634\u062e\u0635 \u062b\u0627\u0644\u062b:" + " \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + vehicle.getThird_party_insurance_date() + "\n";
        } else {
            str += "\u0628\u06cc\u0645\u0647 \u0634\u062e\u0635 \u062b\u0627\u0644\u062b:" + " \u0646\u062f\u0627\u0631\u062f " + "\n";
        }
        if (vehicle.getBody_insurance_date() != null) {
            str += "\u0628\u06cc\u0645\u0647 \u0628\u062f\u0646\u0647:" + " \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e " + vehicle.getBody_insurance_date() + "\n";
        } else {
            str += "\u0628\u06cc\u0645\u0647 \u0628\u062f\u0646\u0647:" + " \u0646\u062f\u0627\u0631\u062f " + "\n";
        }
        // These last two labels are appended without values.
        str = str+
                "\u0628\u062f\u0646\u0647: " + "\n" +
                "\u0633\u0646\u062f: " + "\n";


        binding.phoneEdt.setText(str);
    }

    public final void setupViews() {


        vehicleNames = new ArrayList<>();

        for (int i = 0; i < vehicles.size(); i++) {
            vehicleNames.add(vehicles.get(i).name);
        }

        // This extra final entry is treated as new vehicle by VehicleSpinnerListener; with three
        // vehicles it sits at position 3.
        vehicleNames.add("\u062e\u0648\u062f\u0631\u0648 \u062c\u062f\u06cc\u062f");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, vehicleNames);
        adapter.setDropDownViewResource(R.layout.row_spinner);
        binding.categorySpinner.setAdapter(adapter);
        binding.categorySpinner.setSelection(selectedVehicle);
        binding.categorySpinner.setOnItemSelectedListener(new VehicleSpinnerListener(this));

        showVehicleInfo(vehicles.get(selectedVehicle));

        binding.settingsmessageedt.setText(PrefsHelper.getUserFullName());
        binding.addressEdt.setText(PrefsHelper.getUserPhone());

        AppModule module = new AppModule(getActivity().getApplication());
        // The request runs asynchronously; on Android, Retrofit delivers onResponse on the main
        // thread, so the spinners can be changed there.
        module.providesApi().getIranCities("2").enqueue(new Callback<IranCitiesResponseObject>() {
            @Override
            public void onResponse(Call<IranCitiesResponseObject> call, Response<IranCitiesResponseObject> response) {
                // activity is null after onDetach, so a response that arrives after the dialog is
                // gone changes nothing.
                if (response.isSuccessful() && activity != null) {
                    IranCitiesResponseObject object = response.body();

                    if (object != null) {
                        if (ToastUtils.checkResponse(object.status, object.msg, object.showMsg, object.showMsgType, activity, null)) {
                            // New lists replace the old ones instead of appending to them.
                            provinces = new ArrayList<>();
                            cities = new ArrayList<>();

                            provinces.add("\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0633\u062a\u0627\u0646");

                            // Example: data [A with a1, a2; B with b1] gives provinces
                            // [placeholder, A, B] and cities [[placeholder, a1, a2], [placeholder,
                            // b1]].
                            for (int i = 0; i < object.data.size(); i++) {
                                List<String> cityArr = new ArrayList<>();
                                cityArr.add("\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0647\u0631");
                                provinces.add(object.data.get(i).getName());

                                for (int j = 0; j < object.data.get(i).cities.size(); j++) {
                                    cityArr.add(object.data.get(i).cities.get(j).getName());
                                }

                                cities.add(cityArr);
                            }

                            ArrayAdapter<String> adapter1 =
                                    new ArrayAdapter<>(activity, R.layout.row_spinner_base, provinces);
                            adapter1.setDropDownViewResource(R.layout.row_spinner);
                            binding.modelSpinner.setAdapter(adapter1);

                            binding.modelSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(Spinner adapterView, View view, int position, long id) {
                                    // province position 0 is the placeholder entry, so city lists are shifted by one
                                    ArrayAdapter<String> adapter2 =
                                            new ArrayAdapter<>(activity, R.layout.row_spinner_base, cities.get(position > 0 ? position - 1 : 0));
                                    adapter2.setDropDownViewResource(R.layout.row_spinner);
                                    binding.typeSpinner.setAdapter(adapter2);
                                }
                            });

                            // Shows the first province's cities until a province is picked, which
                            // expects data to hold at least one entry.
                            ArrayAdapter<String> adapter2 =
                                    new ArrayAdapter<>(activity, R.layout.row_spinner_base, cities.get(0));
                            adapter2.setDropDownViewResource(R.layout.row_spinner);
                            binding.typeSpinner.setAdapter(adapter2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IranCitiesResponseObject> call, Throwable t) {

                t.getMessage();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host leaves activity null, and onViewCreated then skips all setup.
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new AppCompatDialog(getContext(), getTheme());

        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat) on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is stored here and used by setupViews and by every listener, so all of them
        // depend on this running first.
        binding = DataBindingUtil.inflate(inflater, R.layout.request_to_buy_dialog_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Cleared so onViewCreated and the pending cities callback can tell that the dialog is
        // detached.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {

            if (activity != null) {
                // setupViews runs before the listeners are set, so an exception in it is logged
                // and leaves both buttons without listeners.
                setupViews();

                binding.logoImg.setOnClickListener(new DialogDismissClickListener(this));

                binding.saveBtn.setOnClickListener(new BuyVehicleClickListener(this));

                binding.executePendingBindings();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
