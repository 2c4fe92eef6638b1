package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for Google Play services' map host, which is part of a device and missing under
 * Robolectric: Robolectric shadows (registered for the start command and every test in
 * robolectric.properties) over the map library's public classes. It draws no map. The map of a
 * SupportMapFragment is ready at once; it keeps the camera position it is moved to, the markers it is
 * given (with their tags) and its listeners, and hands taps and camera-idle to them. Its view is a plain
 * text of the camera and the markers, so a screen print shows them. The location side is
 * {@link PlayServicesLocation}.
 */
public final class PlayServicesMap {

    private PlayServicesMap() {
    }

    public static MapShadow shadowOf(GoogleMap map) {
        return Shadow.extract(map);
    }

    /** The map shown in the view tree under root, or null. */
    public static GoogleMap mapIn(View root) {
        if (root instanceof MapScreen && root.isShown()) {
            return ((MapScreen) root).map;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                GoogleMap map = mapIn(group.getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    /** The map fragment's view: the camera and the markers as text. */
    public static class MapScreen extends TextView {
        public final GoogleMap map;

        MapScreen(LayoutInflater inflater, GoogleMap map) {
            super(inflater.getContext());
            this.map = map;
            setBackgroundColor(Color.rgb(0xdd, 0xee, 0xdd));
            setTextColor(Color.BLACK);
        }
    }

    @Implements(SupportMapFragment.class)
    public static class MapFragmentShadow {
        @RealObject
        private SupportMapFragment fragment;
        private GoogleMap map;

        private GoogleMap map() {
            if (map == null) {
                map = ReflectionHelpers.callConstructor(GoogleMap.class, ClassParameter.from(IGoogleMapDelegate.class, null));
            }
            return map;
        }

        @Implementation
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            MapScreen screen = new MapScreen(inflater, map());
            shadowOf(map()).screen = screen;
            shadowOf(map()).changed();
            return screen;
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.isAdded()) {
                    callback.onMapReady(map());
                }
            });
        }
    }

    @Implements(GoogleMap.class)
    public static class MapShadow {
        private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
        private final List<Marker> markers = new ArrayList<>();
        private UiSettings uiSettings;
        private GoogleMap.OnMapClickListener mapClickListener;
        private GoogleMap.OnMarkerClickListener markerClickListener;
        private GoogleMap.OnCameraIdleListener cameraIdleListener;
        private TextView screen;

        @Implementation
        protected void __constructor__(IGoogleMapDelegate delegate) {
        }

        @Implementation
        protected CameraPosition getCameraPosition() {
            return camera;
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
            UnaryOperator<CameraPosition> move = ObjectWrapper.unwrap(update.zzb());
            camera = move.apply(camera);
            changed();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            });
        }

        @Implementation
        protected void animateCamera(CameraUpdate update) {
            moveCamera(update);
        }

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            Marker marker = ReflectionHelpers.callConstructor(Marker.class, ClassParameter.from(zzt.class, null));
            MarkerShadow added = Shadow.extract(marker);
            added.map = this;
            added.options = options;
            markers.add(marker);
            changed();
            return marker;
        }

        @Implementation
        protected void clear() {
            markers.clear();
            changed();
        }

        /** The map's controls are not drawn here, so its settings change nothing. */
        @Implementation
        protected UiSettings getUiSettings() {
            if (uiSettings == null) {
                uiSettings = ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, null));
            }
            return uiSettings;
        }

        @Implementation
        protected boolean setMapStyle(MapStyleOptions style) {
            return true;
        }

        @Implementation
        protected void setOnMapClickListener(GoogleMap.OnMapClickListener listener) {
            mapClickListener = listener;
        }

        @Implementation
        protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
            markerClickListener = listener;
        }

        @Implementation
        protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
            cameraIdleListener = listener;
        }

        /** The markers on the map, in the order they were added. */
        public List<Marker> markers() {
            return new ArrayList<>(markers);
        }

        /** The user moves the map to point, the camera comes to rest there, and the user taps the point. */
        public void moveAndTap(LatLng point) {
            moveCamera(CameraUpdateFactory.newLatLng(point));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mapClickListener != null) {
                    mapClickListener.onMapClick(point);
                }
            });
        }

        /** The user taps the marker at index; unless the listener takes the tap, the map opens its info window and centres on it. */
        public void tapMarker(int index) {
            Marker marker = markers.get(index);
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
                moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
        }

        void changed() {
            if (screen == null) {
                return;
            }
            StringBuilder text = new StringBuilder(String.format(Locale.ROOT, "map at %s, zoom %.0f",
                    place(camera.target), camera.zoom));
            for (int i = 0; i < markers.size(); i++) {
                MarkerShadow m = Shadow.extract(markers.get(i));
                text.append(String.format(Locale.ROOT, "\nmarker %d: %s at %s%s", i, m.options.getTitle(),
                        place(m.options.getPosition()), m.infoWindowShown ? " (info shown)" : ""));
            }
            screen.setText(text);
        }

        private static String place(LatLng p) {
            return String.format(Locale.ROOT, "%.5f,%.5f", p.latitude, p.longitude);
        }
    }

    @Implements(Marker.class)
    public static class MarkerShadow {
        private MapShadow map;
        private MarkerOptions options;
        private Object tag;
        private boolean infoWindowShown;

        @Implementation
        protected void __constructor__(zzt delegate) {
        }

        @Implementation
        protected LatLng getPosition() {
            return options.getPosition();
        }

        @Implementation
        protected String getTitle() {
            return options.getTitle();
        }

        @Implementation
        protected void setTag(Object tag) {
            this.tag = tag;
        }

        @Implementation
        protected Object getTag() {
            return tag;
        }

        @Implementation
        protected void showInfoWindow() {
            infoWindowShown = true;
            map.changed();
        }

        @Implementation
        protected boolean isInfoWindowShown() {
            return infoWindowShown;
        }
    }

    /** Settings of controls that are not drawn: they are taken and have no effect. */
    @Implements(UiSettings.class)
    public static class UiSettingsShadow {
        @Implementation
        protected void __constructor__(IUiSettingsDelegate delegate) {
        }

        @Implementation
        protected void setZoomControlsEnabled(boolean enabled) {
        }

        @Implementation
        protected void setCompassEnabled(boolean enabled) {
        }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) {
        }

        @Implementation
        protected void setMapToolbarEnabled(boolean enabled) {
        }
    }

    /** A camera update carries, as the library's wrapped object, the move it makes. */
    @Implements(CameraUpdateFactory.class)
    public static class CameraUpdateFactoryShadow {
        private static CameraUpdate update(UnaryOperator<CameraPosition> move) {
            return ReflectionHelpers.callConstructor(CameraUpdate.class, ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
        }

        @Implementation
        protected static CameraUpdate newCameraPosition(CameraPosition position) {
            return update(old -> position);
        }

        @Implementation
        protected static CameraUpdate newLatLng(LatLng target) {
            return update(old -> new CameraPosition(target, old.zoom, old.tilt, old.bearing));
        }

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            return update(old -> new CameraPosition(target, zoom, old.tilt, old.bearing));
        }
    }

    /** A marker icon carries its bitmap as the library's wrapped object. */
    @Implements(BitmapDescriptorFactory.class)
    public static class BitmapDescriptorFactoryShadow {
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap bitmap) {
            return new BitmapDescriptor(ObjectWrapper.wrap(bitmap));
        }
    }
}
