package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.ProvinceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import d.o.a;
import d.o.q;
import d.o.s;
import d.o.t;

import javax.inject.Inject;

/**
 * Same injection and one-shot request pattern as MainViewModel, limited to the province list.
 */
public class MaintenanceViewModel extends a {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final q<ProvinceResponseObject> getProvincesLiveData = new q<>();
    //endregion

    public MaintenanceViewModel(Application application) {
        // The Application must be a MainApp, or this cast throws when the view model is built.
        super(application);
        ((MainApp) application).netComponent.inject(this);
    }

    //region get provinces
    public void getProvinces() {
        LiveData<ProvinceResponseObject> repoLiveData = repoRepository.getProvinces();

        // The observer forwards the first province response and then detaches the source, so each
        // call gives one value.
        getProvincesLiveData.a(repoLiveData, new t<ProvinceResponseObject>() {
            @Override
            public void onChanged(ProvinceResponseObject response) {
                getProvincesLiveData.b(response);
                getProvincesLiveData.a(repoLiveData);
            }
        });
    }

    public s<ProvinceResponseObject> getProvincesLiveData() {
        return getProvincesLiveData;
    }
    //endregion

}
