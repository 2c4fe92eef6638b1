/*
 * Runs a bottom-sheet form for adding or editing an address. It has a map where a tap places a
 * marker and turns that point into a text address, province and city spinners filled from a
 * view-model request, and observers that store the server's returned address and pass it to the
 * caller's callback. onViewCreated drives setup: setupMap starts the city request, attaches the
 * map, builds the marker icon, asks for location permission and may connect the location API
 * client, and observeViewModel then reacts to the city, add and edit results. onMapReady and
 * onConnected both place the marker, from the edited address or from the device or default
 * position. Fields such as selectedLatLng, map, permissionGranted and binding are shared with the
 * listener classes and background task, which read and write them directly.
 */
package app.address.dialog;
import androidx.lifecycle.ViewModelProviders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.AddressDatabaseHandler;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.IranCitiesResponseObject;
import com.velvelio.carfriend.mvvm.viewModel.AddAddressViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;

import app.databinding.AddressFormBaseBinding;
import app.prefs.PrefsHelper;
import app.util2.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the map-ready callback and as the API client's connection listeners, so map
 * and connection events arrive on this instance.
 */
public class AddAddressDialog
        extends AppCompatDialogFragment
        implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener
{

    /**
     * Set in onCreateView and read by setupMap, the observers and the listener classes, so it is
     * null before the view is inflated.
     */
    public AddressFormBaseBinding binding;
    /**
     * Passed, together with the server's first returned address, to
     * AddressDatabaseHandler.addAddress in both the add and edit observers.
     */
    public AddressModel_Save addressModel;
    /**
     * Set in onAttach only when the host is a DefaultActivity, and cleared in onDetach;
     * onViewCreated skips all setup while it is null.
     */
    public DefaultActivity activity;
    /**
     * Compared without case: only "edit" fills the form and preselects the spinners, but any value
     * other than "add" makes onMapReady and onConnected use addressToEdit's coordinates instead of
     * the device location.
     */
    public String mode = "add";
    /**
     * Built in setupMap only when permission is already granted, so it stays null otherwise and
     * onStart and onStop then do nothing.
     */
    public GoogleApiClient apiClient;
    public AddAddressViewModel viewModel;
    public AddressCallback callback;
    public FusedLocationProviderClient locationClient;
    public Location lastLocation;
    /**
     * Written by DexterPermissionListener and false until a grant arrives; read by setupMap and
     * onMapReady.
     */
    public boolean permissionGranted;
    /**
     * Null until onMapReady runs, which is why showCurrentLocation checks it before drawing.
     */
    public GoogleMap map;
    /**
     * Built once in setupMap from a drawable and used for every marker the dialog draws.
     */
    public BitmapDescriptor markerIcon;
    /**
     * Dismissed by both result observers whenever they fire, even when the response is null or not
     * handled.
     */
    public Dialog progressDialog;
    public boolean hintShown = false;
    /**
     * Written by ReverseGeocodeTask on a background thread; it keeps its previous value when the
     * geocoder finds nothing or fails.
     */
    public String reverseGeocodedAddress = "";

    // Holds a pointer for AddressModel_Save object that we want to edit
    public AddressModel_Save addressToEdit = null;
    /**
     * Current marker position, set by map taps, the last known location or the edited address, and
     * read by ReverseGeocodeTask.
     */
    public LatLng selectedLatLng;
    /**
     * Keeps onMapReady from drawing the current-position marker more than once.
     */
    public boolean markerDrawn = false;
    public LocationManager locationManager;

    /**
     * addressToEdit must be non-null when mode is "edit", because setupMap reads its fields
     * without a null check.
     */
    public static AddAddressDialog newInstance(String mode, AddressModel_Save addressToEdit, AddressCallback callback) {
        AddAddressDialog dialog = new AddAddressDialog();
        dialog.setStyle(STYLE_NO_FRAME, R.style.TransparentDialog);
        dialog.mode = mode;
        dialog.callback = callback;
        dialog.addressToEdit = addressToEdit;
        return dialog;
    }

    @SuppressLint("NewApi")
    public void showCurrentLocation() {
        // Either fine or coarse permission is enough; with neither granted the method returns
        // without a toast or a marker.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }
        // The listener is tied to the activity, and Play Services can report a null location,
        // which the else branch turns into a toast.
        locationClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                lastLocation = location;
                if (lastLocation != null) {
                    double latitude = lastLocation.getLatitude();
                    double longitude = lastLocation.getLongitude();
                    selectedLatLng = new LatLng(latitude, longitude);
                    if (map != null) {
                        // remove previous markers
                        map.clear();
                        map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));
                        // Zoom 16 is closer than the 15 used for an edited address and the 12 used
                        // for the default point.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16);
                        map.animateCamera(cameraUpdate);
                    }
                    // Starts the background lookup that fills reverseGeocodedAddress from
                    // selectedLatLng.
                    new ReverseGeocodeTask().execute();
                } else {
                    ToastUtils.showToast("مکان شما یافت نشد");
                }
            }
        });
    }

    /**
     * Used by onMapReady when permission is not granted; it places the marker at a fixed point at
     * zoom 12, and any exception, such as a null map, is printed and swallowed.
     */
    private void showDefaultLocation() {
        try {
            selectedLatLng = new LatLng(35.7688022, 51.3425143);
            map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 12);
            map.animateCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must run after onCreateView, since it writes to binding, and before the map callbacks, which
     * use markerIcon and permissionGranted.
     */
    @SuppressLint({"SetTextI18n", "NewApi"})
    private void setupMap() {

        // get provinces and cities
        viewModel.getIranCities();

        // attach the map fragment
        MapsInitializer.initialize(activity);
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map fragment goes into the mainCard container; getMapAsync later calls onMapReady on
        // this dialog.
        fm.beginTransaction().add(R.id.mainCard, mapFragment, null).commit();
        mapFragment.getMapAsync(this);

        Drawable shape = getResources().getDrawable(R.drawable.ic_person_pin_black_24dp);
        Canvas canvas = new Canvas();
        // The drawable is drawn onto an ARGB bitmap of its intrinsic size, because
        // BitmapDescriptorFactory.fromBitmap needs a bitmap and not a drawable.
        Bitmap bitmap = Bitmap.createBitmap(shape.getIntrinsicWidth(), shape.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        shape.setBounds(0, 0, shape.getIntrinsicWidth(), shape.getIntrinsicHeight());
        shape.draw(canvas);
        markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);

        locationClient = LocationServices.getFusedLocationProviderClient(activity);


        // DexterPermissionListener records the outcome in permissionGranted.
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new DexterPermissionListener(this))
                .check();

        // The client is built and connected only when permissionGranted is already true here and
        // the GPS or network provider is enabled; onConnected then positions the marker.
        if (permissionGranted) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();


            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (apiClient != null) {
                    apiClient.connect();
                }
            }
        }

        // Click-listener for current location button
        binding.myLocationCard.setOnClickListener(new ToggleFormClickListener(this));

        // Fill the form when editing an existing address
        if (mode.equalsIgnoreCase("edit")) {
            binding.addAddressButton.setText("ویرایش آدرس");
            binding.addressTitleEditText.setText(addressToEdit.getTitle());
            binding.addressEditText.setText(addressToEdit.getFullAddress());
            binding.addressShortEditText.setText(addressToEdit.getDescription());
            binding.postalCodeEditText.setText(addressToEdit.getPostal_code());
        }
    }

    @SuppressLint("SetTextI18n")
    private void observeViewModel() {
        // Builds two parallel lists, so index i of the province list matches index i of the city
        // lists.
        viewModel.getIranCitiesLiveData().observe(this, new Observer<IranCitiesResponseObject>() {
            @Override
            public void onChanged(IranCitiesResponseObject cityListResponseObject) {
                if (cityListResponseObject != null) {
                    boolean handled = ToastUtils.handleResponse(
                            cityListResponseObject.status,
                            cityListResponseObject.msg,
                            cityListResponseObject.showMsg,
                            cityListResponseObject.showMsgType,
                            activity,
                            errorCallback);
                    // When handleResponse reports the response as not handled, the spinners are
                    // left empty.
                    if (!handled) return;
                    List<String> provinceSpinnerItems = new ArrayList<>();
                    List<List<String>> citySpinnerItems = new ArrayList<>();
                    // For example, data with province A (cities x, y) and province B (city z)
                    // gives provinces [A, B] and cities [[x, y], [z]].
                    for (int i = 0; i < cityListResponseObject.data.size(); i++) {
                        List<String> singleProvinceCities = new ArrayList<>();
                        provinceSpinnerItems.add(cityListResponseObject.data.get(i).getName());
                        for (int j = 0; j < cityListResponseObject.data.get(i).cities.size(); j++) {
                            singleProvinceCities.add(cityListResponseObject.data.get(i).cities.get(j).getName());
                        }
                        citySpinnerItems.add(singleProvinceCities);
                    }
                    ArrayAdapter<String> provinceAdapter;
                    provinceAdapter = new ArrayAdapter<String>(activity, R.layout.row_spinner_base, provinceSpinnerItems);
                    provinceAdapter.setDropDownViewResource(R.layout.row_spinner);
                    binding.provinceSpinner.setAdapter(provinceAdapter);
                    // ProvinceSpinnerListener receives the nested city lists so it can pick a city
                    // list by province index.
                    binding.provinceSpinner.setOnItemSelectedListener(new ProvinceSpinnerListener(AddAddressDialog.this, citySpinnerItems));
                    ArrayAdapter<String> cityAdapter;
                    // The city spinner starts with the first province's cities; empty data makes
                    // get(0) throw IndexOutOfBoundsException.
                    cityAdapter = new ArrayAdapter<>(activity, R.layout.row_spinner_base, citySpinnerItems.get(0));
                    cityAdapter.setDropDownViewResource(R.layout.row_spinner);
                    binding.citySpinner.setAdapter(cityAdapter);


                    // check if we are editing an address rather than adding a new one
                    if (mode.equalsIgnoreCase("edit")) {
                        // Names are matched exactly. The first matching province is selected and
                        // the loop returns, so with no match the first entries stay selected.
                        for (int i = 0; i < provinceSpinnerItems.size(); i++) {
                            if (provinceSpinnerItems.get(i).equals(addressToEdit.getProvince())) {
                                binding.provinceSpinner.setSelection(i);

                                // The city loop does not stop at a match, so if a name repeats,
                                // the last match is the one selected.
                                for (int j = 0; j < citySpinnerItems.get(i).size(); j++) {
                                    if (citySpinnerItems.get(i).get(j).equals(addressToEdit.getCity())) {
                                        binding.citySpinner.setSelection(j);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        });

        viewModel.addAddressLiveData().observe(this, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject addressResponseObject) {
                if (addressResponseObject != null) {
                    boolean handled = ToastUtils.handleResponse(
                            addressResponseObject.status,
                            addressResponseObject.msg,
                            addressResponseObject.showMsg,
                            addressResponseObject.showMsgType,
                            activity,
                            errorCallback);
                    // Only a handled response stores the address, notifies the caller, shows a
                    // toast and closes the dialog; otherwise the dialog stays open for another
                    // try.
                    if (handled) {
                        // Stored first: the caller's list reads the stored addresses after it.
                        new AddressDatabaseHandler.addAddress(addressResponseObject.data.get(0), addressModel).execute();
                        if (callback != null) {
                            // Only the first element of data is used, both here and for storage.
                            callback.onReceive(addressResponseObject.data.get(0));
                        }
                        ToastUtils.showToast("آدرس با موفقیت اضافه شد");
                        // dismissAllowingStateLoss still dismisses when the result arrives after
                        // the fragment's state has been saved, where dismiss would throw.
                        dismissAllowingStateLoss();
                    }
                }
                // Runs for null, unhandled and handled responses alike, so the progress dialog is
                // always closed.
                if (progressDialog != null) progressDialog.dismiss();
            }
        });

        viewModel.editAddressLiveData().observe(this, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject addressResponseObject) {
                if (addressResponseObject != null) {
                    boolean handled = ToastUtils.handleResponse(
                            addressResponseObject.status,
                            addressResponseObject.msg,
                            addressResponseObject.showMsg,
                            addressResponseObject.showMsgType,
                            activity,
                            errorCallback);
                    // Same steps as the add observer, except that here the callback runs before
                    // the address is stored.
                    if (handled) {
                        if (callback != null) {
                            callback.onReceive(addressResponseObject.data.get(0));
                        }
                        new AddressDatabaseHandler.addAddress(addressResponseObject.data.get(0), addressModel).execute();
                        ToastUtils.showToast("آدرس با موفقیت ویرایش شد");
                        dismissAllowingStateLoss();
                    }
                }
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, and onViewCreated then skips all setup.
        if (context instanceof DefaultActivity) {
            this.activity = (DefaultActivity) context;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (activity != null) {
            // With mode "edit" and both coordinates set, the marker goes to the saved point at
            // zoom 15. Mode "add", or an edited address missing a coordinate, falls back to the
            // last known device location.
            if (!mode.equalsIgnoreCase("add") && (addressToEdit == null || (addressToEdit.getLatitude() != null && addressToEdit.getLongitude() != null))) {
                if (addressToEdit != null && map != null) {
                    selectedLatLng = new LatLng(addressToEdit.latitude, addressToEdit.longitude);
                    map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15);
                    map.animateCamera(cameraUpdate);
                }
            } else {
                showCurrentLocation();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Simply asks the client to connect again after a suspension.
        apiClient.connect();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(AddAddressViewModel.class);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // Forces the sheet fully open on show, so the whole form is visible without
                // dragging it up.
                FrameLayout bottomSheet = d.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_address_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Cleared so later callbacks see null; onConnected checks for this before acting.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Passes the dismissal on to the host activity when it listens for dismiss events.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @SuppressLint("WrongThread")
    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        try {
            map = googleMap;
            // Starts from an empty map before drawing any marker.
            map.clear();
            if (PrefsHelper.isNightModeState()) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
            }

            // Same test as in onConnected. Either callback may come first, so both place the
            // marker for an edited address.
            if (!mode.equalsIgnoreCase("add") && (addressToEdit == null || (addressToEdit.getLatitude() != null && addressToEdit.getLongitude() != null))) {
                if (addressToEdit != null) {
                    selectedLatLng = new LatLng(addressToEdit.latitude, addressToEdit.longitude);
                    map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15);
                    map.animateCamera(cameraUpdate);
                }
            } else {
                if (permissionGranted) {
                    // Draws only if a position is already known and no marker has been drawn yet;
                    // a later showCurrentLocation result still redraws it.
                    if (selectedLatLng != null && !markerDrawn) {
                        markerDrawn = true;
                        map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15);
                        map.animateCamera(cameraUpdate);
                    }
                } else {
                    showDefaultLocation();
                }
            }

            // A tap replaces the marker and runs the address lookup again, but the camera does not
            // move.
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    try {
                        // Clear the map before adding the new marker
                        map.clear();

                        // Save the latitude and longitude values of the location we selected
                        selectedLatLng = new LatLng(latLng.latitude, latLng.longitude);

                        // Add a new marker on the map on the location we selected
                        map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title("مکان شما"));

                        // Reverse-geocode the address using GeoCoder from the location we selected
                        new ReverseGeocodeTask().execute();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null unless setupMap built the client, so this only reconnects when permission was
        // granted.
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null) {
            // Disconnects only a connected client.
            if (apiClient.isConnected()) {
                apiClient.disconnect();
            }
        }
    }

    /**
     * Passed to handleResponse by all three observers; the login case casts the host to
     * MainActivity, so it expects that host.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onLoginRequire(String message) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }

        @Override
        public void onNetworkFailed(String message) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onNotFound(String message) {

        }

        @Override
        public void onFailed(String message) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // Exceptions during setup are printed and swallowed, which can leave the dialog partly
            // set up.
            if (activity != null) {
                setupMap();
                observeViewModel();

                // Reveals the map card and changes the save button's label.
                binding.chooseMapButton.setOnClickListener(new ShowMapHintListener(this));

                // Handles saving, which the add and edit observers answer.
                binding.addAddressButton.setOnClickListener(new AddressSaveClickListener(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Convert a LatLng object to a String address using GeoCoder lib of AOSP
     */
    public class ReverseGeocodeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // The geocoder asks for results in the "fa" locale and uses the application context,
            // so it does not need the dialog to still be attached.
            Locale persianLocale = new Locale("fa");
            Geocoder geocoder = new Geocoder(MainApp.getAppContext(), persianLocale);
            try {
                // Asks for at most one result; an empty list or an IOException leaves the previous
                // address text in place.
                List<Address> addresses = geocoder.getFromLocation(selectedLatLng.latitude, selectedLatLng.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    reverseGeocodedAddress = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // There is no onPostExecute, so the result reaches the form only through the shared
            // field.
            return null;
        }
    }
}
