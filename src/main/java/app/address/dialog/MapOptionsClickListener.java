/*
 * Shows the map options popup, anchored to arrowImage, with two items: item 1 switches the map
 * style and any other id opens the help screen through MainActivity. The style item reads and
 * rewrites the fragment's mapStyleName, which its label displays. It then redraws the markers so
 * their icons are rebuilt for the new style.
 */
package app.address.dialog;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.fenrezo.pricing.R;
import com.velvelio.carfriend.activity.MainActivity;

public class MapOptionsClickListener implements View.OnClickListener {

    public final VendorMapFragment fragment;

    public MapOptionsClickListener(VendorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(fragment.activity, R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, fragment.mapBinding.arrowImage);
        // The label shows the current mapStyleName, so the menu is rebuilt on each click rather
        // than kept.
        popupMenu.getMenu().add(0, 1, 1, "زمینه " + fragment.mapStyleName);
        popupMenu.getMenu().add(0, 2, 2, "راهنما");
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case 1:
                        if (fragment.googleMap != null) {
                            // From onMapReady on, mapStyleName holds this value exactly while
                            // style_json is applied, so this branch removes the style and the else
                            // branch applies it.
                            if (fragment.mapStyleName.equals("روشن")) {
                                fragment.googleMap.setMapStyle(null);
                                fragment.mapStyleName = "تیره";
                            } else {
                                fragment.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.activity, R.raw.style_json));
                                fragment.mapStyleName = "روشن";
                            }
                            // Passing false keeps the existing filter checkboxes and their states;
                            // the icons are rebuilt by toBitmapDescriptor, which reads the new
                            // mapStyleName.
                            fragment.refreshMarkers(false);
                        }
                        break;
                    default:
                        ((MainActivity) fragment.activity).openVehicleFragment("راهنمای نقشه", false, fragment.getString(R.string.mapHelpUUID), false);
                        break;
                }
                return false;
            }
        });
    }
}
