/*
 * Handles the location prompt's settings button: it opens the system location settings, shows the
 * address dialog and closes the prompt.
 */
package app.store.basket;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public class LocationSettingsClickListener implements View.OnClickListener {

    public final BuyBasketFragment fragment;

    public LocationSettingsClickListener(BuyBasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivity(intent);
        BuyBasketFragment.showAddressDialog(fragment);
        fragment.locationDialog.dismiss();
    }
}
