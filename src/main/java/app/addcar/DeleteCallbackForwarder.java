package app.addcar;

import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VehicleCallback;

/**
 * Passes each vehicle on to the callback of the fragment held by the owner, the same way
 * VehicleCallbackForwarder does.
 */
public class DeleteCallbackForwarder implements VehicleCallback {

    public final AddCarFragment.DeleteOwner owner;

    public DeleteCallbackForwarder(AddCarFragment.DeleteOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(VehicleModel_Save vehicle) {
        owner.fragment.callback.onReceive(vehicle);
    }
}
