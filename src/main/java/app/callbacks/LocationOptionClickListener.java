/*
 * Handles an option chosen from the activity's options dialog. Every option opens the system
 * location-source settings screen. "address" first shows a new address dialog, "carPosition" first
 * opens the car position dialog, and the options dialog is dismissed afterwards.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.velvelio.carfriend.activity.MainActivity;

import app.address.dialog.AddAddressDialog;

public class LocationOptionClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final String option;

    public LocationOptionClickListener(MainActivity activity, String option)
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
            // Settings is started after the address dialog is shown, so the dialog sits beneath
            // the settings screen.
            Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(settingsIntent);
        } else if (option.equals("carPosition")) {
            activity.openCarPositionDialog();
            Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(settingsIntent);
        } else {
            Intent settingsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(settingsIntent);
        }
        // Runs on every branch, including unknown options.
        activity.optionsDialog.dismiss();
    }
}
