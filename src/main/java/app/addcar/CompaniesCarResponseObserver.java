/*
 * Handles each server response to the price request by passing its status, message fields and the
 * fragment's errorCallback to ToastUtils.checkResponse. Only when that reports success is the data
 * saved to the local database. ReloadPriceCallback then has the fragment reread and show it, so
 * the list on screen comes from the database.
 */
package app.addcar;

import androidx.lifecycle.Observer;

import com.velvelio.carfriend.database.VehicleDatabaseHandler;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;

import app.util2.ToastUtils;

public class CompaniesCarResponseObserver implements Observer<CompaniesCarResponseObject> {

    public final VehiclePriceFragment fragment;

    public CompaniesCarResponseObserver(VehiclePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CompaniesCarResponseObject responseObject) {
        boolean isOk = ToastUtils.checkResponse(responseObject.status,
                responseObject.msg,
                responseObject.showMsg,
                responseObject.showMsgType,
                fragment.activity,
                fragment.errorCallback);
        if (isOk) {
            new VehicleDatabaseHandler.saveCompaniesCarList(responseObject.data, new ReloadPriceCallback(this)).execute();
        }
    }
}
