/*
 * Click listener that asks the add address dialog to show the current location, whatever view was
 * clicked.
 */
package app.address.dialog;

import android.view.View;

public class ToggleFormClickListener implements View.OnClickListener {
    public final AddAddressDialog owner;

    public ToggleFormClickListener(AddAddressDialog addAddressDialog) {
        this.owner = addAddressDialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.showCurrentLocation();
    }
}
