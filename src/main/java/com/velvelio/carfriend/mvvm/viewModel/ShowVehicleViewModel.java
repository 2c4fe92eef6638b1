/*
 * Deletes a vehicle by id through MainRepository and exposes the reply as observable state.
 * Construction injects the repository fields from MainApp's component and creates
 * deleteVehicleLiveData. Each deleteVehicle call attaches the repository's LiveData as a temporary
 * source, and deleteVehicleLiveData() hands the same mediator to observers.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class ShowVehicleViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public final MediatorLiveData<VehicleResponseObject> deleteVehicleLiveData;


    public ShowVehicleViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
        deleteVehicleLiveData = new MediatorLiveData<>();
    }

    public void deleteVehicle(final Integer id) {
        final LiveData<VehicleResponseObject> repoLiveData = repoRepository.deleteVehicle(id);
        deleteVehicleLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject vehicleResponseObject) {
                deleteVehicleLiveData.setValue(vehicleResponseObject);
                // Removing the source after its first value means each call delivers one reply.
                // Two quick calls attach two sources, and whichever answers last sets the final
                // value.
                deleteVehicleLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<VehicleResponseObject> deleteVehicleLiveData() {
        return deleteVehicleLiveData;
    }
}
