/*
 * Handles a tap on one entry of the activity's options dialog. The "address" entry opens a new
 * address dialog built from the activity's address key and selected address.
 */
package app.callbacks;

import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

import app.address.dialog.AddAddressDialog;

public class AddressOptionClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final String option;

    public AddressOptionClickListener(MainActivity activity, String option)
    {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View v)
    {
        if (option.equals("address")) {
            activity.addressDialog = AddAddressDialog.newInstance(activity.addressKey, activity.selectedAddress, null);
            activity.addressDialog.show(activity.getSupportFragmentManager(), "addressDialog");
        }
        // Runs for every option, so the options dialog closes even when no address dialog was
        // opened.
        activity.optionsDialog.dismiss();
    }
}
