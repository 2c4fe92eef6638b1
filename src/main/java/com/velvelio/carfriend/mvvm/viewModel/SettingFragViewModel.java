/*
 * Deletes one of the user's vehicles and reports the reply to the settings screen. deleteVehicle
 * asks the repository for a LiveData, copies its first value into deleteVehicleLiveData and then
 * stops listening, so each call yields at most one result.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class SettingFragViewModel extends AndroidViewModel {

    @Inject
    public MainRepository repoRepository;

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    public final MediatorLiveData<VehicleResponseObject> deleteVehicleLiveData = new MediatorLiveData<>();

    /**
     * Returns the field typed as MutableLiveData, so callers can set values on it as well as
     * observe it.
     */
    public MutableLiveData<VehicleResponseObject> deleteVehicleLiveData() {
        return deleteVehicleLiveData;
    }

    public SettingFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    /**
     * carId is a boxed Integer passed on unchanged. The reply arrives as a VehicleResponseObject,
     * the same type ProfileViewModel uses for the user's vehicles.
     */
    public void deleteVehicle(Integer carId) {
        final LiveData<VehicleResponseObject> repoLiveData = repoRepository.deleteVehicle(carId);

        deleteVehicleLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject aBoolean) {

                deleteVehicleLiveData.setValue(aBoolean);
                deleteVehicleLiveData.removeSource(repoLiveData);
            }
        });
    }
}
