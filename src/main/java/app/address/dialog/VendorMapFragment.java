/*
 * Builds the vendor map in stages. onViewCreated adds a child map fragment and registers the click
 * listeners and the near-vendor observer. onMapReady configures the map and asks for vendors, and
 * setVendorList then fills two lists and the supplier-type tables before refreshMarkers draws one
 * marker per shown vendor. Marker tags are indexes into vendors, so each change to that list is
 * followed by a redraw. Location arrives by two routes: a GoogleApiClient connection that triggers
 * moveToLastLocation, and fused location updates started in onResume and removed in onStop.
 */
package app.address.dialog;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import app.base.BindingFragment;
import app.prefs.PrefsHelper;
import app.databinding.MapFilterBinding;
import app.util.AppFonts;
import app.util2.ToastUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.Dexter;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.SupplierObject;
import com.velvelio.carfriend.mvvm.viewModel.MapsFragmentViewModel;
import com.velvelio.carfriend.mvvm.viewModel.callback.ErrorCallback;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorListCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Map screen that shows vendors as markers, lets the user filter them by supplier type and follows
 * the device location. Vendors come from the network when AppUtils.isNetworkAvailable(activity) holds, otherwise from
 * the local vendor database.
 */
public class VendorMapFragment extends BindingFragment<MapFilterBinding, AndroidViewModel> implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener {

    /**
     * Created in onResume only when Play Services is available, and set to null in onDestroy;
     * moveToLastLocation and requestLocationUpdates use it without a null check, so onResume must
     * have created it first.
     */
    public com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    /**
     * Null until onMapReady and again after onDestroy; the code that draws on it checks for null
     * first.
     */
    public GoogleMap googleMap;
    public LocationManager locationManager;
    public GoogleApiClient apiClient;
    /**
     * Scratch value, overwritten for every marker in refreshMarkers.
     */
    public BitmapDescriptor markerIcon;
    /**
     * Vendors currently shown after filtering; each marker's tag is its index in this list, so the
     * markers must be redrawn whenever the list changes.
     */
    public List<VendorModel_Save> vendors;
    /**
     * Every vendor from the last load; checking a filter box adds vendors back from here.
     */
    public List<VendorModel_Save> allVendors;
    public VendorModel_Save selectedVendor;
    /**
     * Makes the camera move to the user's position in onMapReady happen at most once.
     */
    public boolean initialCameraSet = false;
    /**
     * Center for the near-vendor query; it is set from the device location, from a map tap or from
     * a fixed fallback coordinate.
     */
    public LatLng userLatLng;
    public boolean useCurrentLocation;
    /**
     * Keyed by supplier type id; the value is true while that type's filter checkbox is checked.
     */
    public SparseBooleanArray supplierTypeChecked = new SparseBooleanArray();
    /**
     * Maps supplier type id to title; setVendorList fills both tables with the same keys, so index
     * i names the same type in each.
     */
    public SparseArray<String> supplierTypeNames = new SparseArray<>();
    public Location lastLocation;
    /**
     * Stays true until a location update arrives while the map exists, so only that update moves
     * the camera.
     */
    public boolean firstLocationUpdate = true;
    /**
     * Appended to the label of the popup's style item; toBitmapDescriptor and the style toggle
     * compare against it.
     */
    public String mapStyleName = "روشن";
    /**
     * Typed copy of the base binding, set in onViewCreated and used by the listener classes.
     */
    public MapFilterBinding mapBinding;
    /**
     * Kept typed so getNearVendors can be called; createViewModel hands the same instance to the
     * base class.
     */
    public MapsFragmentViewModel viewModel;

    @Override
    public AndroidViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(MapsFragmentViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.maps_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MapFilterBinding binding = (MapFilterBinding) this.binding;
        mapBinding = binding;

        try {
            // Stopped by setVendorList or NearVendorObserver once vendors arrive or the request
            // fails.
            binding.loadingView.start();
            setupMap();

            mapBinding.containerLayout.setOnClickListener(new FilterToggleClickListener(this));

            mapBinding.arrowImage.setOnClickListener(new MapOptionsClickListener(this));

            // With this fragment as owner, responses are delivered only while it is at least
            // started, and the observer is removed on destroy.
            viewModel.getNearVendorLiveData().observe(this, new NearVendorObserver(this));

        } catch (Exception e) {
            // A setup failure is only logged, and the pending bindings are still executed below.
            e.printStackTrace();
        }

        mapBinding.executePendingBindings();
    }

    /**
     * Rebuilds every marker from vendors and, when showFilters is true, one checkbox per supplier
     * type. With a map but no vendors, it only clears the map, and with no map it does nothing.
     */
    public final void refreshMarkers(boolean showFilters) {
        if (googleMap != null && vendors != null && vendors.size() > 0) {
            // Clearing first keeps the marker tags aligned with the current indexes in vendors.
            googleMap.clear();
            for (int i = 0; i < vendors.size(); i++) {
                LatLng latLng = new LatLng(Double.valueOf(vendors.get(i).getLatitude()), Double.valueOf(vendors.get(i).getLongitude()));
                // The first supplier type picks the icon and title. A vendor without types uses
                // 11, which no case matches, so it gets the default icon and no title. For
                // example, types [7, 2] give the case 7 marker.
                switch (vendors.get(i).getSupplierTypes() != null && vendors.get(i).getSupplierTypes().size() > 0 ?
                        vendors.get(i).getSupplierTypes().get(0).getId() : 11) {
                    case 2:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_build_black_24dp));
                        // setTag(i) stores the vendor's index so that onMarkerClick can find the
                        // vendor in vendors.
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("مکانیکی")).setTag(i);
                        break;
                    case 3:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_local_car_wash_black_24dp));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("کارواش")).setTag(i);
                        break;
                    case 4:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_poi_khodroyar_large));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("شعبه خودرویار")).setTag(i);
                        break;
                    case 5:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_airport_shuttle_black_24dp));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("امداد خودرو")).setTag(i);
                        break;
                    case 6:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_store_black_24dp));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("فروشگاه")).setTag(i);
                        break;
                    case 7:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_local_gas_station_black_24dp));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng).title("پمپ بنزین")).setTag(i);
                        break;
                    default:
                        markerIcon = toBitmapDescriptor(getResources().getDrawable(R.drawable.ic_poi_car_large));
                        googleMap.addMarker(new MarkerOptions().icon(markerIcon).position(latLng)).setTag(i);
                        break;
                }
            }

            if (showFilters) {
                // Old checkboxes are removed so each rebuild shows exactly one box per key in
                // supplierTypeNames.
                mapBinding.rowLayout.removeAllViews();
                for (int i = 0; i < supplierTypeNames.size(); i++) {
                    // finalI is the box's index. SparseArray keeps its keys sorted in ascending
                    // order, so keyAt(finalI) names the same type in both tables; with types 7 and
                    // 2, box 0 is type 2.
                    final int finalI = i;
                    CheckBox checkBox = new AppCompatCheckBox(activity);
                    checkBox.setTypeface(AppFonts.getInstance(activity).typeface);
                    checkBox.setText(supplierTypeNames.valueAt(i));
                    // Every box starts checked, which matches setVendorList putting true for every
                    // type.
                    checkBox.setChecked(true);
                    checkBox.setMaxLines(1);
                    checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    if (PrefsHelper.isNightModeState())
                        checkBox.setTextColor(getResources().getColor(R.color.white));
                    else checkBox.setTextColor(getResources().getColor(R.color.black));
                    mapBinding.rowLayout.addView(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                // Checking adds back each vendor in allVendors that has this type
                                // and is not already shown, appending it to the end of vendors.
                                supplierTypeChecked.put(supplierTypeChecked.keyAt(finalI), true);
                                for (VendorModel_Save vendor : allVendors) {
                                    if (vendor.getSupplierTypes() != null && vendor.getSupplierTypes().size() > 0) {
                                        for (SupplierObject supplierTupe : vendor.getSupplierTypes()) {
                                            if (supplierTupe.getId().equals(supplierTypeNames.keyAt(finalI))) {
                                                // ArrayList.contains uses VendorModel_Save equality,
                                                // so a vendor already shown through another checked
                                                // type is not added twice.
                                                if (!vendors.contains(vendor)) {
                                                    vendors.add(vendor);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The type is marked unchecked before the scan, so isFind below
                                // can only come from another type that is still checked.
                                supplierTypeChecked.put(supplierTypeChecked.keyAt(finalI), false);
                                Iterator<VendorModel_Save> iterator = vendors.iterator();
                                while (iterator.hasNext()) {
                                    VendorModel_Save vendor = iterator.next();
                                    // Vendors without supplier types are never removed by a
                                    // filter.
                                    if (vendor.getSupplierTypes() != null && vendor.getSupplierTypes().size() > 0) {
                                        // Example: a vendor with types 2 and 3 has isCurrentOne
                                        // and isFind both true after 2 is unchecked while 3 stays
                                        // checked, so it is kept; once 3 is also unchecked, it is
                                        // removed.
                                        boolean isFind = false;
                                        boolean isCurrentOne = false;
                                        for (SupplierObject supplierTupe : vendor.getSupplierTypes()) {
                                            if (supplierTupe.getId().equals(supplierTypeNames.keyAt(finalI))) {
                                                isCurrentOne = true;
                                            }
                                            if (supplierTypeChecked.get(supplierTupe.getId(), false)) {
                                                isFind = true;
                                            }
                                        }
                                        // Drop a vendor only when none of its other types is still checked
                                        if (!isFind && isCurrentOne) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            // Redrawing assigns the marker tags the new indexes; false keeps the
                            // current checkboxes and their states.
                            refreshMarkers(false);
                        }
                    });
                }
            }

        } else if (googleMap != null) {
            // With a map but no vendors, as after every filter box is unchecked, the old markers
            // are removed.
            googleMap.clear();
        }
    }

    /**
     * Adds the map fragment and starts the location permission check. Only when useCurrentLocation
     * is true does it also build a GoogleApiClient, whose onConnected moves the camera to the last
     * location.
     */
    public final void setupMap() {
        MapsInitializer.initialize(activity);
        FragmentManager childFragmentManager = getChildFragmentManager();
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().mapToolbarEnabled(true)
                .compassEnabled(true));
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.mainFrame, supportMapFragment);
        fragmentTransaction.commit();
        // onMapReady runs later, on the main thread, once the map is ready.
        supportMapFragment.getMapAsync(this);
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallback(this)).check();
        if (useCurrentLocation) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            locationManager = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
            // True when the GPS or network provider is enabled; otherwise the client is not
            // connected.
            boolean mLocationPermissionGranted = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (mLocationPermissionGranted && apiClient != null) apiClient.connect();
        }

        // The card button recenters the map on the last known location and reloads vendors around
        // it.
        mapBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToLastLocation();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            this.googleMap.clear();
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setMapToolbarEnabled(true);
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            // In night mode style_json is applied and mapStyleName is set to match; otherwise the
            // map keeps its default style.
            if (PrefsHelper.isNightModeState()) {
                mapStyleName = "روشن";
                this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
            } else mapStyleName = "تیره";
            this.googleMap.setOnCameraIdleListener(this);

            if (useCurrentLocation) {
                // The camera moves to the user only if a position has already arrived, and only
                // once.
                if (userLatLng != null && !initialCameraSet) {
                    initialCameraSet = true;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLatLng, 15);
                    this.googleMap.animateCamera(cameraUpdate);
                }
            } else {
                try {
                    // Without current location, the camera starts at a fixed coordinate at zoom
                    // 12, and that coordinate is also the query center below.
                    userLatLng = new LatLng(35.7688022, 51.3425143);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLatLng, 12);
                    this.googleMap.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    try {
                        // A tap records the position in userLatLng, and an open filter row is
                        // closed by clicking containerLayout, which runs
                        // FilterToggleClickListener.
                        userLatLng = new LatLng(latLng.latitude, latLng.longitude);
                        if (mapBinding.rowLayout.getVisibility() == View.VISIBLE)
                            mapBinding.containerLayout.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                    marker.showInfoWindow();
                    // The tag is the vendor's index from the last refreshMarkers, so it matches
                    // vendors only while every change to that list is followed by a redraw.
                    selectedVendor = vendors.get((int) marker.getTag());
                    MainActivity mainActivity = (MainActivity) activity;
                    (mainActivity.vendorDialog = VendorBottomSheet.newInstance(selectedVendor)).show(mainActivity.getSupportFragmentManager(), "vendorDialog");
                    // Returning false lets the map also run its default marker handling.
                    return false;
                }
            });

            if (AppUtils.isNetworkAvailable(activity)) {
                // The result arrives through NearVendorObserver; every call in this class passes 2
                // as the third argument.
                if (userLatLng != null)
                    viewModel.getNearVendors(userLatLng.latitude, userLatLng.longitude, 2);
                else {
                    // With no position yet, a second fixed coordinate serves as the query center.
                    userLatLng = new LatLng(35.6994168, 51.3395147);
                    viewModel.getNearVendors(userLatLng.latitude, userLatLng.longitude, 2);
                }
            } else new VendorDatabaseHandler.getAllVendors(new VendorListCallback() {
                @Override
                public void onReceive(List<VendorModel_Save> receivedList) {
                    if (receivedList != null)
                        setVendorList(VendorMapFragment.this, receivedList);
                }
            }).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used by the observer, the database callbacks and onMapReady. It replaces
     * both vendor lists with new lists holding the received vendors and rebuilds the supplier-type
     * tables with every type checked. It then redraws the markers with fresh checkboxes, so any
     * earlier filter choices are dropped.
     */
    public static void setVendorList(VendorMapFragment reference, List<VendorModel_Save> receivedList) {
        reference.mapBinding.loadingView.stop();

        // Two separate lists let filtering remove vendors from vendors while allVendors keeps
        // every vendor for adding back.
        reference.vendors = new ArrayList<>();
        reference.allVendors = new ArrayList<>();
        reference.vendors.addAll((receivedList));
        reference.allVendors.addAll(receivedList);
        reference.supplierTypeNames = new SparseArray<>();
        reference.supplierTypeChecked = new SparseBooleanArray();

        for (int i = 0; i < reference.vendors.size(); i++) {
            // collect each supplier category for the filter layout
            if (reference.vendors.get(i).getSupplierTypes() != null
                    && reference.vendors.get(i).getSupplierTypes().size() > 0)
                for (int j = 0; j < reference.vendors.get(i).getSupplierTypes().size(); j++) {
                    // A type id seen on several vendors is put again with each vendor's title, so
                    // the last title seen wins and one checkbox appears per id.
                    reference.supplierTypeNames.put(reference.vendors.get(i).getSupplierTypes().get(j).getId(),
                            reference.vendors.get(i).getSupplierTypes().get(j).getTitle());
                    reference.supplierTypeChecked.put(reference.vendors.get(i).getSupplierTypes().get(j).getId(), true);
                }
        }
        reference.refreshMarkers(true);
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap of its intrinsic size; Bitmap.createBitmap
     * throws if the intrinsic width or height is not positive.
     */
    public final BitmapDescriptor toBitmapDescriptor(Drawable d) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        if (mapStyleName.equals("تیره"))
            d.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP));
        else
            d.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP));

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Reads the fused last known location, then recenters the map at zoom 16 and requests vendors
     * around it. It returns without doing anything when neither fine nor coarse location
     * permission is granted, and it needs the fusedLocationClient created by onResume.
     */
    public final void moveToLastLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) return;
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        lastLocation = location;

                        if (lastLocation != null) {
                            double locationLatitude = lastLocation.getLatitude();
                            double locationLongitude = lastLocation.getLongitude();

                            userLatLng = new LatLng(locationLatitude, locationLongitude);
                            viewModel.getNearVendors(locationLatitude, locationLongitude, 2);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLatLng, 16);
                            // The map is cleared in onDestroy, and a result can arrive after that.
                            if (googleMap != null) googleMap.animateCamera(cameraUpdate);

                        } else {
                            // With no last location, the query center falls back to the fixed
                            // coordinate also used in onMapReady; no vendors are requested and the
                            // camera stays where it is.
                            userLatLng = new LatLng(35.6994168, 51.3395147);
                            ToastUtils.showToast("مکان شما یافت نشد");
                        }
                    }
                });
    }

    /**
     * Starts high-accuracy updates every 3000 ms, delivered to locationCallback on the calling
     * thread's looper; onStop removes them and onResume starts them again.
     */
    public final void requestLocationUpdates() {

        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(3000);

        // Before Android M, permissions are granted at install time, so the check applies only
        // from M on; either fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
        } else {
            // Code 5445 is matched in onRequestPermissionsResult, which calls this method again
            // when the permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5445);
        }
    }

    /**
     * Only the first update that arrives while the map exists moves the camera, to zoom 16; later
     * updates do not move it.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // A result without a location is ignored and does not use up the first-update camera
            // move.
            if (locationResult.getLastLocation() == null) return;

            Location location = locationResult.getLastLocation();

            if (firstLocationUpdate && googleMap != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(latLng).zoom(16).build()));
                firstLocationUpdate = false;
            }
            LatLng locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, late callbacks that check googleMap for null do nothing.
        fusedLocationClient = null;
        googleMap = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The client exists only if onResume found Play Services available.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isConnected = false;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Only SUCCESS creates the location client. A resolvable error shows a toast and any other
        // error is silent; no updates start in either case.
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            isConnected = true;
        } else {
            if (googleAPI.isUserResolvableError(result)) {
                ToastUtils.showToast("Please Install google play services to use this application");
            }
        }
        if (isConnected) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            requestLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which occurs when the request is interrupted, is ignored.
        if (requestCode == 5445 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                ToastUtils.showToast("Permission denied by uses");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Skips the move when the connection completes while the fragment has no activity.
        if (activity != null)
            moveToLastLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is reconnected at once, and onConnected then moves to the last
        // location again.
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCameraIdle() {


    }

    /**
     * NearVendorObserver passes this to ToastUtils.checkResponse. Each failure kind maps to one
     * toast, a login-required result also logs out through MainActivity, and not-found does
     * nothing.
     */
    public ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onNetworkFailed(String error) {
            ToastUtils.showToast(getString(R.string.checkInternetConnectionText));
        }

        @Override
        public void onFailed(String error) {
            ToastUtils.showToast(getString(R.string.problemExistMessage));
        }

        @Override
        public void onLoginRequire(String error) {
            ToastUtils.showToast(getString(R.string.tokenExpireMessage));
            ((MainActivity) activity).logout(false);
        }

        @Override
        public void onNotFound(String error) {

        }
    };
}
