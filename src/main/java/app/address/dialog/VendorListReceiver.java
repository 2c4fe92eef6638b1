/*
 * Receives the stored vendor list on NearVendorObserver's failure path and hands it to
 * VendorMapFragment.setVendorList; a null list is ignored, and the map stays as it was.
 */
package app.address.dialog;

import com.velvelio.carfriend.database.model.VendorModel_Save;
import com.velvelio.carfriend.mvvm.viewModel.callback.VendorListCallback;

import java.util.List;

public class VendorListReceiver implements VendorListCallback {

    public final NearVendorObserver observer;

    public VendorListReceiver(NearVendorObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(List<VendorModel_Save> receivedList) {
        if (receivedList != null)
            VendorMapFragment.setVendorList(observer.fragment, receivedList);
    }
}
