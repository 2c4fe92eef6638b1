/*
 * Handles each near-vendor response from the view model. It stops the loading view and lets
 * ToastUtils.checkResponse report any error through the fragment's errorCallback. On success it
 * shows the vendors and stores them in the vendor database. On failure it falls back to the stored
 * vendors, which are delivered to VendorListReceiver.
 */
package app.address.dialog;

import androidx.lifecycle.Observer;

import app.util2.ToastUtils;

import com.velvelio.carfriend.database.VendorDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationResponseObject;

public class NearVendorObserver implements Observer<LocationResponseObject> {

    public final VendorMapFragment fragment;

    public NearVendorObserver(VendorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LocationResponseObject responseObject) {

        fragment.mapBinding.loadingView.stop();

        boolean isSuccess = ToastUtils.checkResponse(responseObject.status, responseObject.msg,
                responseObject.showMsg, responseObject.showMsgType, fragment.activity, fragment.errorCallback);

        if (isSuccess) {
            VendorMapFragment.setVendorList(fragment, responseObject.data);
            // Right after setVendorList, fragment.vendors holds the whole response, because no
            // filter has run on it yet.
            new VendorDatabaseHandler.addVendors(fragment.vendors).execute();
        } else new VendorDatabaseHandler.getAllVendors(new VendorListReceiver(this)).execute();
    }
}
