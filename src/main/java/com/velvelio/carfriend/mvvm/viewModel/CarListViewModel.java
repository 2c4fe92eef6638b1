/*
 * Lets the car list screen delete a vehicle: deleteVehicle asks MainRepository for a LiveData
 * result and relays its first value into deleteVehicleLiveData, which the screen observes through
 * the getter. Repositories are injected by the app's Dagger component in the constructor.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class CarListViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public final MediatorLiveData<VehicleResponseObject> deleteVehicleLiveData = new MediatorLiveData<>();

    public CarListViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        sett.appComponent.inject(this);
    }

    public MutableLiveData<VehicleResponseObject> deleteVehicleLiveData() {
        return deleteVehicleLiveData;
    }

    /**
     * The mediator is shared by all calls, so observers get each deletion's result as it arrives;
     * a repository LiveData that never emits stays attached as a source.
     */
    public void deleteVehicle(final Integer vehicleId) {
        final LiveData<VehicleResponseObject> repoLiveData = repoRepository.deleteVehicle(vehicleId);

        deleteVehicleLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject vehicleResponseObject) {
                deleteVehicleLiveData.setValue(vehicleResponseObject);
                // Detaching after the first value keeps later emissions of this request from
                // overwriting a newer deletion's result.
                deleteVehicleLiveData.removeSource(repoLiveData);
            }
        });
    }
}
