/*
 * Loads the full vehicle list through MainRepository for the splash screen. The constructor
 * injects the repository fields and creates getAllVehiclesLiveData. getAllVehicle connects the
 * repository's LiveData to that mediator until the first value arrives, and
 * getAllVehicleLiveData() returns the mediator for observers.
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
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class SplashViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public final MediatorLiveData<CompaniesCarResponseObject> getAllVehiclesLiveData;

    public SplashViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
        getAllVehiclesLiveData = new MediatorLiveData<>();
    }

    public void getAllVehicle() {
        final LiveData<CompaniesCarResponseObject> repoLiveData = repoRepository.getAllVehicleList();
        // A MediatorLiveData observes its sources only while it has an active observer itself. A
        // reply is therefore forwarded once the screen is observing getAllVehiclesLiveData.
        getAllVehiclesLiveData.addSource(repoLiveData, new Observer<CompaniesCarResponseObject>() {
            @Override
            public void onChanged(CompaniesCarResponseObject companiesCarResponseObject) {
                getAllVehiclesLiveData.setValue(companiesCarResponseObject);
                // Detaching here limits each getAllVehicle call to one forwarded value.
                getAllVehiclesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<CompaniesCarResponseObject> getAllVehicleLiveData() {
        return getAllVehiclesLiveData;
    }
}
