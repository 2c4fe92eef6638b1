/*
 * Loads the province list for observers through one MediatorLiveData. The constructor fills its
 * repository fields from the application's component. getProvinces asks the repository for a
 * LiveData, attaches it as a source, copies its first value into getProvincesLiveData and then
 * detaches it, so each call forwards one response.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.ProvinceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class MaintenanceViewModel extends AndroidViewModel {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final MediatorLiveData<ProvinceResponseObject> getProvincesLiveData = new MediatorLiveData<>();
    //endregion

    public MaintenanceViewModel(Application application) {
        // The cast requires the Application to be MainApp; without the inject call repoRepository
        // stays null and getProvinces fails.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region get provinces
    public void getProvinces() {
        LiveData<ProvinceResponseObject> repoLiveData = repoRepository.getProvinces();

        // Forwarding only happens while getProvincesLiveData has an active observer; overlapping
        // calls each forward their own answer, and the last one to arrive wins.
        getProvincesLiveData.addSource(repoLiveData, new Observer<ProvinceResponseObject>() {
            @Override
            public void onChanged(ProvinceResponseObject response) {
                getProvincesLiveData.setValue(response);
                getProvincesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<ProvinceResponseObject> getProvincesLiveData() {
        return getProvincesLiveData;
    }
    //endregion

}
