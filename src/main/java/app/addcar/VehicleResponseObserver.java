package app.addcar;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;

/**
 * Handles the server's answer to deleting the vehicle chosen in the car list: the wait dialog
 * closes, and on success the vehicle is deleted from the device, the shown list and the dashboard,
 * with its reminders, invoices and kilometres.
 */
public class VehicleResponseObserver implements Observer<VehicleResponseObject> {
    public final CarListFragment fragment;

    public VehicleResponseObserver(CarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(VehicleResponseObject response) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        if (response != null && "success".equalsIgnoreCase(response.status) && fragment.selectedVehicle != null) {
            CarListFragment.deleteSelectedVehicle(fragment);
        }
    }
}
