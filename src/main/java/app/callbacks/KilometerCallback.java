/*
 * Applies a newly entered kilometer reading. A non-null value is shown in the footer as "<value>
 * km", the kilometer dialog closes, and the value is copied into a vehicle list. When the profile
 * fragment is on screen, each vehicle-fragment row marked itemClicked gets the value and is
 * redrawn. Otherwise the activity's own list is updated for the vehicle whose uuid matches the
 * chosen one in preferences. A null value only closes the dialog.
 */
package app.callbacks;

import com.velvelio.carfriend.activity.MainActivity;
import com.velvelio.carfriend.mvvm.viewModel.callback.StringCallback;

import app.prefs.PrefsHelper;

public class KilometerCallback implements StringCallback
{
    public final MainActivity activity;

    public KilometerCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(String item)
    {
        if (item != null) {
            activity.binding.footerText.setText(item + " km");
            activity.kilometerDialog.dismissAllowingStateLoss();
            // If the profile fragment is added but its vehicle fragment or adapter is not ready,
            // or the adapter is empty, neither list is updated.
            if (activity.profileFragment != null && activity.profileFragment.isAdded()) {
                if (activity.profileFragment.vehicleFragment != null && activity.profileFragment.vehicleFragment.isAdded()) {
                    if (activity.profileFragment.vehicleFragment.adapter != null && activity.profileFragment.vehicleFragment.adapter.getItemCount() > 0) {
                        for (int i = 0; i < activity.profileFragment.vehicleFragment.vehicles.size(); i++) {
                            if (activity.profileFragment.vehicleFragment.vehicles.get(i).itemClicked) {
                                activity.profileFragment.vehicleFragment.vehicles.get(i).setKilometer(item);
                                activity.profileFragment.vehicleFragment.adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            } else for (int i = 0; i < activity.vehicles.size(); i++) {
                // Every vehicle whose uuid equals the chosen uuid is updated; if none matches,
                // nothing changes.
                if (activity.vehicles.get(i).getUuid().equals(PrefsHelper.getChosenVehicleUuid())) activity.vehicles.get(i).setKilometer(item);
            }
        } else activity.kilometerDialog.dismissAllowingStateLoss();
    }
}
