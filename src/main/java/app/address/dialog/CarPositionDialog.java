/*
 * Bottom-sheet dialog that shows a map for picking a location or viewing a vehicle's pinned
 * position, and hands the outcome to addressCallback. onAttach stores the host activity,
 * onCreateView inflates the binding, and onViewCreated runs initMap and setupClickListeners; the
 * map fragment later calls onMapReady, which sets map. onResume creates locationClient and starts
 * periodic updates, onStop removes them, and onDestroy nulls locationClient and map so late
 * results skip camera work. selectedLatLng is shared state written by last-location results, map
 * taps, fixed fallbacks and the pinned vehicle, and read by the buttons. When the vehicle is
 * pinned, its stored position wins and location results no longer replace the marker.
 */
package app.address.dialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatDialog;

import app.util.AppUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.df.DefaultActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.AddressCallback;

import app.prefs.PrefsHelper;
import app.databinding.FormCardBinding;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CarPositionDialog extends BottomSheetDialogFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener {

    /**
     * Built in initMap only when permission is already granted; onConnected then moves to the last
     * location.
     */
    public GoogleApiClient apiClient;
    /**
     * Point sent by the action button and used for navigation; null until a location, tap,
     * fallback or pin sets it.
     */
    public LatLng selectedLatLng;
    /**
     * Set by LocationPermissionListener; initMap and onMapReady use it to choose between the
     * device location and a fixed default point.
     */
    public boolean permissionGranted;
    /**
     * Set only when the host is a DefaultActivity and cleared in onDetach; most methods use it
     * without a null check.
     */
    public DefaultActivity activity;
    public FormCardBinding binding;
    /**
     * Scaled vehicle image built in initMap; stays null when no image preference is stored or
     * building it fails.
     */
    public BitmapDescriptor markerIcon;
    public GoogleMap map;
    /**
     * Receives the picked address, an address with id 0, or null; it must be set before any button
     * is clicked.
     */
    public AddressCallback addressCallback;
    public Location lastLocation;
    /**
     * Must be set before the view is created, since its pinned flag and coordinates are read
     * without null checks.
     */
    public VehicleModel_Save vehicle;

    public CarPositionDialog() {
        // Required empty public constructor
    }

    /**
     * Keeps onMapReady from animating to selectedLatLng more than once.
     */
    public boolean cameraInitialized = false;

    public FusedLocationProviderClient locationClient;
    /**
     * True until the first location update reaches a ready map, so the camera follows the device
     * only once.
     */
    public boolean followLocation = true;
    public LocationManager locationManager;
    @SuppressLint("MissingPermission")
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() == null) {
                return;
            }
            Location lastLocation = locationResult.getLastLocation();
            if (followLocation && map != null) {
                if (!vehicle.getPined()) {
                    LatLng target = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target)
                                                                                                         .zoom(16)
                                                                                                         .build()));
                }
                // Cleared even for a pinned vehicle, so later updates never move the camera.
                followLocation = false;
            }
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
        }
    };

    /**
     * Fetches the fused provider's last known location once. For an unpinned vehicle it replaces
     * all markers with one at that point and zooms to 16; for a pinned vehicle it only recentres
     * when force is true, as from the locate card, leaving the pin marker in place. Nothing
     * happens without fine or coarse permission.
     */
    public final void moveToLastLocation(boolean force) {
        //if permission granted
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The listener is scoped to the activity, so it is removed when the activity stops.
            locationClient.getLastLocation()
                         .addOnSuccessListener(activity, (location) -> {
                             // The map is cleared in onDestroy, so a result arriving after that is
                             // ignored.
                             if (map == null) {
                                 return;
                             }
                             if (!vehicle.getPined()) {
                                 this.lastLocation = location;
                                 if (lastLocation != null) {
                                     // Clearing first keeps a single marker on the map.
                                     map.clear();
                                     double latitude = lastLocation.getLatitude();
                                     double longitude = lastLocation.getLongitude();
                                     selectedLatLng = new LatLng(latitude, longitude);

                                     map.addMarker(new MarkerOptions().icon(markerIcon)
                                                                               .position(selectedLatLng)
                                                                               .title("مکان شما"));

                                     // Zoom 16 matches locationCallback; onMapReady uses 15 for
                                     // the same kind of move.
                                     CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16);
                                     map.animateCamera(cameraUpdate);
                                 }
                                 else {
                                     // The fallback point is stored as the selection, but the
                                     // camera is not moved to it.
                                     selectedLatLng = new LatLng(35.6994168, 51.3395147);
                                     ToastUtils.showToast("مکان شما یافت نشد");
                                 }
                             }
                             else if (force) {
                                 this.lastLocation = location;
                                 if (lastLocation != null) {
                                     double latitude = lastLocation.getLatitude();
                                     double longitude = lastLocation.getLongitude();
                                     selectedLatLng = new LatLng(latitude, longitude);

                                     CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 16);
                                     map.animateCamera(cameraUpdate);
                                 }
                                 else {
                                     selectedLatLng = new LatLng(35.6994168, 51.3395147);
                                     ToastUtils.showToast("مکان شما یافت نشد");
                                 }
                             }
                         });
        }

    }

    /**
     * Adds a SupportMapFragment into the mainCard container with onMapReady as its async callback,
     * starts the Dexter permission check, connects the location API client when permission and a
     * provider are available, wires the locate card and prepares markerIcon.
     */
    public final void initMap() {
        MapsInitializer.initialize(activity);
        GoogleMapOptions googleMapOptions = new GoogleMapOptions();
        googleMapOptions.mapToolbarEnabled(true)
                        .compassEnabled(true);

        FragmentManager childFragmentManager = getChildFragmentManager();
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(googleMapOptions);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(R.id.mainCard, mapFragment);
        transaction.commit();
        // onMapReady runs later, so map stays null until then.
        mapFragment.getMapAsync(this);

        Dexter.withActivity(activity)
              .withPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
              .withListener(new LocationPermissionListener(this)).check();

        // Read right after check() is started; the client is built only if permissionGranted is
        // already true at this point.
        if (permissionGranted) {
            apiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this)
                                                             .addOnConnectionFailedListener(this)
                                                             .addApi(LocationServices.API)
                                                             .build();
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Either the GPS or the network provider counts as enabled.
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled) {
                if (apiClient != null) {
                    apiClient.connect();
                }
            }
        }

        binding.card.setOnClickListener(new LocateClickListener(this));

        try {
            Drawable drawable;
            Bitmap markerBitmap;
            byte[] decodedBytes;
            // An empty preference skips the whole block and leaves markerIcon null.
            String chosenVehicleImage = PrefsHelper.prefs.getString("chosenVehicleImage", "");
            if (!chosenVehicleImage.isEmpty()) {
                // The value "default" selects the bundled drawable; any other value is passed to
                // AppUtils.decryptFile and the returned bytes decoded as an image.
                if (chosenVehicleImage.equals("default")) {
                    drawable = getResources().getDrawable(R.drawable.kh_holder);
                    if (drawable instanceof BitmapDrawable) {
                        markerBitmap = ((BitmapDrawable) drawable).getBitmap();
                    }
                    else {
                        // Non-bitmap drawables are drawn onto a new bitmap at intrinsic size;
                        // sizes of zero or less, such as -1 for a drawable with no intrinsic size,
                        // become 1 so createBitmap gets valid dimensions.
                        int width = drawable.getIntrinsicWidth();
                        width = width > 0 ? width : 1;
                        int height = drawable.getIntrinsicHeight();
                        height = height > 0 ? height : 1;

                        markerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(markerBitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                }
                else {
                    decodedBytes = AppUtils.decryptFile(chosenVehicleImage);
                    markerBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                }

                // Scaled to the pixel equivalent of 75 by 35 dp, ignoring the source's aspect
                // ratio.
                markerBitmap = Bitmap.createScaledBitmap(markerBitmap,
                        (int) AppUtils.dpToPxFloat(75.0F), (int) AppUtils.dpToPxFloat(35.0F),
                        false);
                markerIcon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
            }

        }
        catch (Exception e) {
            // A failure anywhere above only leaves markerIcon unset.
            e.printStackTrace();
        }
    }

    /**
     * Maps four views to callback results: frame sends null, the action button sends the chosen
     * point with the typed title, the secondary button opens a navigation chooser and then sends
     * null, and the primary button sends an address whose id is 0.
     */
    public final void setupClickListeners() {
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressCallback.onReceive(null);
            }
        });

        //choose this location
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until some point has been selected.
                if (selectedLatLng != null) {
                    AddressModel_Save address = new AddressModel_Save();
                    address.setLatitude(selectedLatLng.latitude);
                    address.setLongitude(selectedLatLng.longitude);
                    address.setTitle(AppUtils.toStringOrEmpty(binding.inputText.getText()));
                    addressCallback.onReceive(address);
                }
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // If selectedLatLng is null this line throws, the catch only prints it, and
                    // the callback is not reached.
                    String chaddress = "geo:" + selectedLatLng.latitude + ", " + selectedLatLng.longitude;
                    Intent showLocation = new Intent(Intent.ACTION_VIEW, Uri.parse(chaddress));
                    openNavigationChooser(activity, showLocation, selectedLatLng);
                    addressCallback.onReceive(null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressModel_Save addressModelSave = new AddressModel_Save();
                addressModelSave.setId(0);
                addressCallback.onReceive(addressModelSave);
            }
        });
    }

    /**
     * Requests high-accuracy fixes every 3000 ms, delivered to locationCallback on the calling
     * thread's looper. On API 23 and up without either location permission it asks for fine
     * location with request code 5445 and returns; onRequestPermissionsResult starts updates when
     * that code is granted.
     */
    public final void startLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(3000);


        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED

            && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5445);
            return;
        }
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

    }

    //region Methods

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For any other host activity stays null, and onViewCreated then skips all setup.
        if (context instanceof DefaultActivity) {
            activity = (DefaultActivity) context;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Skips a connection that arrives after onDetach cleared activity.
        if (activity != null) {
            moveToLastLocation(false);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away when the connection is suspended.
        apiClient.connect();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain AppCompatDialog is returned in place of the bottom-sheet dialog, with a
        // translucent status bar from API 19 on.
        Dialog dialog = new AppCompatDialog(getContext(), getTheme());
        if (Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow()
                  .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.car_position_dialog_frag, container, false);
        // For a pinned vehicle the root group is hidden and the container shown instead.
        if (vehicle.isPined) {
            binding.root.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With map null, the guards in moveToLastLocation and locationCallback skip late results.
        locationClient = null;
        map = null;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    /**
     * Stores the map, applies UI settings and the night style, then picks the camera: the selected
     * point at zoom 15 once when permission is granted, a fixed default at zoom 12 otherwise, and
     * finally the pinned vehicle, which overrides both. Taps move the single marker only for an
     * unpinned vehicle. Any exception leaves the map partly configured rather than crashing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            map.clear();

            map.getUiSettings()
               .setMyLocationButtonEnabled(true);
            map.getUiSettings()
               .setCompassEnabled(true);
            map.getUiSettings()
               .setMapToolbarEnabled(true);

            if (PrefsHelper.isNightModeState()) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json));
            }

            map.setOnCameraIdleListener(this);

            if (permissionGranted) {
                // selectedLatLng may still be null here if no location has arrived, and then the
                // camera stays where it is.
                if (selectedLatLng != null && !cameraInitialized) {
                    cameraInitialized = true;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15);
                    map.animateCamera(cameraUpdate);
                }

            }
            else {
                try {
                    selectedLatLng = new LatLng(35.7688022, 51.3425143);
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 12);
                    map.animateCamera(cameraUpdate);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs after the branches above, so for a pinned vehicle its selectedLatLng and camera
            // move win.
            if (vehicle.getPined()) {
                selectedLatLng = new LatLng(vehicle.getPinedLat(), vehicle.getPinedLong());
                Marker marker = map.addMarker(new MarkerOptions().icon(markerIcon).position(selectedLatLng).title(vehicle.getPinedText()));
                // Opens the pinned text's info window at once.
                marker.showInfoWindow();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedLatLng, 15);
                map.animateCamera(cameraUpdate);
            }

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    try {
                        // A pinned vehicle ignores taps, so its marker and selectedLatLng stay
                        // fixed.
                        if (!vehicle.getPined()) {
                            map.clear();
                            selectedLatLng = new LatLng(latLng.latitude, latLng.longitude);
                            map.addMarker(new MarkerOptions().icon(markerIcon)
                                                                      .position(selectedLatLng)
                                                                      .title("مکان شما"));
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.showInfoWindow();
                    // Returning true consumes the click, so the map's default handling is skipped
                    // and only the info window opens.
                    return true;
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5445:
                // Only the first result is read, matching the single permission requested in
                // startLocationUpdates.
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    ToastUtils.showToast("Permission denied by uses");
                }
                else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates start only when Play services reports SUCCESS; a user-resolvable error
        // shows a toast and other errors are silent.
        boolean isPlayServicesAvailable = false;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                ToastUtils.showToast("Please Install google play services to use this application");
            }
        }
        else {
            isPlayServicesAvailable = true;
        }

        if (isPlayServicesAvailable) {
            // A new client is made on each resume, and onStop removes updates from it.
            locationClient = LocationServices.getFusedLocationProviderClient(activity);

            startLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates whenever the dialog leaves the screen; onResume requests them again.
        if (locationClient != null) locationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // Without a DefaultActivity host, the map, buttons and pending bindings are all
            // skipped.
            if (activity != null) {
                initMap();
                setupClickListeners();
                binding.executePendingBindings();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion Methods

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCameraIdle() {

    }

    /**
     * Builds one ACTION_VIEW intent per app that handles geoIntent, each pinned to that app's
     * package; geoIntent is only used to find handlers, and every URI is rebuilt from latLng.
     * Google Maps gets a navigation URI and other apps get a geo URI: for 35.7,51.3 that is
     * google.navigation:q=35.7,51.3 versus geo:35.7,51.3. The first intent becomes the chooser
     * target and the rest are offered as initial intents.
     */
    public static void openNavigationChooser(Context context, Intent geoIntent, LatLng latLng) {
        String navigationUri;
        Uri intentUri;
        Intent intent;
        PackageManager mgr = context.getPackageManager();
        mgr.resolveActivity(geoIntent, PackageManager.MATCH_DEFAULT_ONLY);
        List<ResolveInfo> infos = mgr.queryIntentActivities(geoIntent, PackageManager.MATCH_DEFAULT_ONLY);

        List<Intent> allIntents = new ArrayList<>();
        for (ResolveInfo ri : infos) {
            String pkgName = ri.activityInfo.packageName;

            intent = new Intent(Intent.ACTION_VIEW).setPackage(pkgName);
            String mapPosition = latLng.latitude + "," + latLng.longitude;
            boolean isGoogleMap = "com.google.android.apps.maps".equals(ri.activityInfo.packageName);

            navigationUri = isGoogleMap ? ("google.navigation:q=" + mapPosition) : "geo:" + mapPosition;
            String string = "Link = " + navigationUri;
            intentUri = Uri.parse(navigationUri);
            intent.setData(intentUri);
            allIntents.add(intent);
        }
        // With no matching app the list is empty and remove(0) throws IndexOutOfBoundsException.
        Intent chooserIntent = Intent.createChooser(allIntents.remove(0), "برنامه نقشه برای مسیریابی را انتخاب کنید");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
        context.startActivity(chooserIntent);
    }

}
