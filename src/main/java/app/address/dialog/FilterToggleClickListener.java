/*
 * Toggles the filter row under the map: a click hides a visible rowLayout and turns iconImage to
 * 180 degrees, and otherwise shows the row and resets the rotation to 0. Map taps also reach it,
 * through performClick on containerLayout.
 */
package app.address.dialog;

import android.view.View;

public class FilterToggleClickListener implements View.OnClickListener {

    public final VendorMapFragment fragment;

    public FilterToggleClickListener(VendorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mapBinding.rowLayout.getVisibility() == View.VISIBLE) {
            fragment.mapBinding.rowLayout.setVisibility(View.GONE);
            fragment.mapBinding.iconImage.setRotation(180);
        } else {
            fragment.mapBinding.iconImage.setRotation(0);
            fragment.mapBinding.rowLayout.setVisibility(View.VISIBLE);
        }
    }
}
