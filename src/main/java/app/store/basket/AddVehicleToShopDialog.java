package app.store.basket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.fenrezo.pricing.R;
import com.rey.material.widget.Spinner;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.network.apiModel.AddVehicleToShopBody;
import com.velvelio.carfriend.mvvm.network.apiModel.IranCitiesResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddVehicleToShopCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.databinding.FormBinding2;
import app.prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for offering one of the user's vehicles in the shop: title, features, description, price,
 * urgent and exchange options, owner name and mobile, province and city, and up to four photos
 * (the first is the thumbnail). Sending hands the filled body and the vehicle to callback, which
 * uploads it; the host stops loadingView and re-enables saveButton when the upload fails.
 */
public class AddVehicleToShopDialog extends AppCompatDialogFragment {

    public static final int PICK_IMAGE_REQUEST = 4311;
    public static final String REQUEST_TYPE = "request_to_sell_vehicle";

    public FormBinding2 binding;
    public DefaultActivity activity;
    public AddVehicleToShopCallback callback;
    public List<VehicleModel_Save> vehicles = new ArrayList<>();
    public int position;
    /** True when the dialog opens right after a vehicle was added. */
    public boolean flag;
    public List<String> provinces = new ArrayList<>();
    public List<List<String>> cities = new ArrayList<>();
    /** Thumbnail, then images 2 to 4; null where no photo is chosen. */
    public final File[] images = new File[4];
    public AddVehicleToShopBody request = new AddVehicleToShopBody();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
        }
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_to_shop_dialog_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (VehicleModel_Save vehicle : vehicles) {
            names.add(vehicle.name);
        }
        ArrayAdapter<String> vehicleAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, names);
        vehicleAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.sortSpinner.setAdapter(vehicleAdapter);
        if (position >= 0 && position < names.size()) {
            binding.sortSpinner.setSelection(position);
        }
        binding.codeEdit.setText(PrefsHelper.getUserFullName());
        binding.addressEdit.setText(PrefsHelper.getUserPhone());
        loadProvinces();

        binding.backImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE_REQUEST);
        });
        binding.pickImage.setOnClickListener(v -> setImage(0, null));
        binding.galleryImage.setOnClickListener(v -> setImage(1, null));
        binding.removeImage.setOnClickListener(v -> setImage(2, null));
        binding.cameraImage.setOnClickListener(v -> setImage(3, null));
        for (int i = 0; i < images.length; i++) {
            setImage(i, null);
        }
        binding.clearImage.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.saveButton.setOnClickListener(v -> send());
        binding.executePendingBindings();
    }

    /** Loads the provinces and their cities into the two spinners, each list starting with a prompt. */
    public final void loadProvinces() {
        new AppModule(activity.getApplication()).providesApi().getIranCities("2").enqueue(new Callback<IranCitiesResponseObject>() {
            @Override
            public void onResponse(Call<IranCitiesResponseObject> call, Response<IranCitiesResponseObject> response) {
                IranCitiesResponseObject object = response.body();
                if (activity == null || object == null || object.data == null) {
                    return;
                }
                provinces = new ArrayList<>();
                cities = new ArrayList<>();
                provinces.add(getString(R.string.please_select_province));
                for (int i = 0; i < object.data.size(); i++) {
                    List<String> cityNames = new ArrayList<>();
                    cityNames.add(getString(R.string.select_city));
                    provinces.add(object.data.get(i).getName());
                    for (int j = 0; j < object.data.get(i).cities.size(); j++) {
                        cityNames.add(object.data.get(i).cities.get(j).getName());
                    }
                    cities.add(cityNames);
                }
                ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, provinces);
                provinceAdapter.setDropDownViewResource(R.layout.row_spinner);
                binding.regionSpinner.setAdapter(provinceAdapter);
                binding.regionSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(Spinner spinner, View view, int position, long id) {
                        showCities(position);
                    }
                });
                showCities(0);
            }

            @Override
            public void onFailure(Call<IranCitiesResponseObject> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public final void showCities(int provincePosition) {
        if (cities.isEmpty()) {
            return;
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base,
                cities.get(provincePosition > 0 ? provincePosition - 1 : 0));
        cityAdapter.setDropDownViewResource(R.layout.row_spinner);
        binding.typeSpinner.setAdapter(cityAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        for (int i = 0; i < images.length; i++) {
            if (images[i] == null) {
                setImage(i, copyImage(data.getData(), i));
                return;
            }
        }
        Toast.makeText(activity, R.string.max_four_images, Toast.LENGTH_SHORT).show();
    }

    /** Copies a picked image into the app's cache so that it can be uploaded later. */
    public final File copyImage(Uri uri, int index) {
        File file = new File(activity.getCacheDir(), "shop_image_" + index + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows image slot index with file, or hides the slot when file is null. */
    public final void setImage(int index, File file) {
        images[index] = file;
        View[] frames = {binding.thirdCard, binding.firstCard, binding.secondCard, binding.photoCard};
        ImageView[] previews = {binding.thirdIcon, binding.firstIcon, binding.secondIcon, binding.imagePreview};
        frames[index].setVisibility(file == null ? View.GONE : View.VISIBLE);
        if (file != null) {
            previews[index].setImageURI(Uri.fromFile(file));
        }
    }

    /** Checks the required fields, fills the request body and hands it on. */
    public final void send() {
        if (vehicles.isEmpty()) {
            return;
        }
        if (binding.noteEdit.getText().toString().trim().isEmpty()) {
            binding.noteEdit.setError(getString(R.string.required_field));
            return;
        }
        if (binding.descriptionEdit.getText().toString().trim().isEmpty()) {
            binding.descriptionEdit.setError(getString(R.string.required_field));
            return;
        }
        int provincePosition = binding.regionSpinner.getSelectedItemPosition();
        request.setRequestType(REQUEST_TYPE);
        request.setTitle(binding.noteEdit.getText().toString());
        request.setContent(binding.phoneEdit.getText().toString());
        request.setUserDescription(binding.nameEdit.getText().toString());
        request.setPrice(binding.descriptionEdit.getText().toString());
        request.setUrgent(binding.activeSwitch.isChecked() ? "1" : "0");
        request.setExchange(binding.enabledSwitch.isChecked() ? "1" : "0");
        request.setExchangeDesc(binding.priceEdit.getText().toString());
        request.setOwnerName(binding.codeEdit.getText().toString());
        request.setOwnerMobile(binding.addressEdit.getText().toString());
        request.setProvince(provincePosition > 0 && provincePosition < provinces.size() ? provinces.get(provincePosition) : "");
        request.setCity(provincePosition > 0 && provincePosition <= cities.size() && binding.typeSpinner.getSelectedItemPosition() > 0
                ? cities.get(provincePosition - 1).get(binding.typeSpinner.getSelectedItemPosition()) : "");
        request.setThumbnail(images[0]);
        request.setImage2(images[1]);
        request.setImage3(images[2]);
        request.setImage4(images[3]);
        int vehicleIndex = binding.sortSpinner.getSelectedItemPosition();
        if (vehicleIndex < 0 || vehicleIndex >= vehicles.size()) {
            vehicleIndex = 0;
        }
        binding.saveButton.setEnabled(false);
        binding.loadingView.start();
        callback.onReceive(request, vehicles.get(vehicleIndex));
    }
}
