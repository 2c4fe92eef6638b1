package app.addcar;

import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

/**
 * Passes each vehicle on to the callback of the fragment held by the owner. The owner and its
 * fragment must be set before the first call.
 */
public class VehicleCallbackForwarder implements VehicleCallback {

    public final AddCarFragment owner;

    public VehicleCallbackForwarder(AddCarFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(VehicleModel_Save vehicle) {
        owner.callback.onReceive(vehicle);
    }
}
