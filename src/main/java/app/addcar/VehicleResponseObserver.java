package app.addcar;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;

/**
 * Handles the server's answer to deleting the vehicle chosen in the car list: the wait dialog
 * closes, and on success the vehicle is deleted from the device and from the shown list.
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
            new VehicleDatabaseHandler.deleteVehicle(fragment.selectedVehicle).execute();
            if (fragment.vehicles != null) {
                fragment.vehicles.remove(fragment.selectedVehicle);
            }
            fragment.showVehicleList();
        }
    }
}
