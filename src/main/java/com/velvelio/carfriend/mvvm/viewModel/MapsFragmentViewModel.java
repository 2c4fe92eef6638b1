package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import d.o.a;
import d.o.q;
import d.o.s;
import d.o.t;

import javax.inject.Inject;

/**
 * Duplicates the near-vendor request from MainViewModel for the maps screen; each view model keeps
 * its own mediator, so their results are not shared.
 */
public class MapsFragmentViewModel extends a {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final q<LocationResponseObject> getNearVendorLiveData = new q<>();
    //endregion

    public MapsFragmentViewModel(Application application) {
        super(application);
        ((MainApp) application).netComponent.inject(this);
    }

    //region get near vendor
    public s<LocationResponseObject> getNearVendorLiveData() {
        return getNearVendorLiveData;
    }

    /**
     * The zoom goes to the request unchanged; no range check is made here.
     */
    public void getNearVendors(Double lat, Double lng, int zoom) {
        LocationRequest request = new LocationRequest();
        request.setLatitude(lat);
        request.setLongitude(lng);
        request.setZoom(zoom);

        LiveData<LocationResponseObject> repoLiveData = repoRepository.getMapNearVendor(request);
        // The source is attached once per call and removed after its first value, so panning the
        // map triggers a new request each time rather than a long-lived stream.
        getNearVendorLiveData.a(repoLiveData, new t<LocationResponseObject>() {
            @Override
            public void onChanged(LocationResponseObject response) {
                getNearVendorLiveData.b(response);
                getNearVendorLiveData.a(repoLiveData);
            }
        });
    }
    //endregion
}
