/*
 * Sends a vehicle price request for the car pricing screen: setPricing passes an id and a
 * VehiclePriceBody to MainRepository and relays the first response into setPricingLiveData, which
 * the screen observes through the getter of the same name. Dependencies come from the app's Dagger
 * component in the constructor.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class CarPricingViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public final MediatorLiveData<VehiclePriceResponseObject> setPricingLiveData = new MediatorLiveData<>();

    public CarPricingViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        // Casting to MainApp throws ClassCastException for any other Application type.
        sett.appComponent.inject(this);

    }

    public MutableLiveData<VehiclePriceResponseObject> setPricingLiveData() {
        return setPricingLiveData;
    }

    /**
     * uuId and the body are forwarded unchanged; the first emitted VehiclePriceResponseObject is
     * copied into the mediator, then the source is dropped so repeated emissions are ignored.
     */
    public void setPricing(final String uuId, final VehiclePriceBody vehiclePriceBody) {
        final LiveData<VehiclePriceResponseObject> repoLiveData = repoRepository.setPricingVehicle(uuId, vehiclePriceBody);

        setPricingLiveData.addSource(repoLiveData, new Observer<VehiclePriceResponseObject>() {
            @Override
            public void onChanged(VehiclePriceResponseObject vehiclePriceResponseObject) {
                setPricingLiveData.setValue(vehiclePriceResponseObject);
                setPricingLiveData.removeSource(repoLiveData);
            }
        });
    }
}
