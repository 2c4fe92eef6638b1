/*
 * Fetches vendors near a map position and publishes the result on one MediatorLiveData. The
 * constructor injects the repository fields through the application's component. getNearVendors
 * packs the coordinates and zoom into a request, gets a LiveData from the repository, and forwards
 * that LiveData's first value into getNearVendorLiveData before detaching it.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class MapsFragmentViewModel extends AndroidViewModel {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final MediatorLiveData<LocationResponseObject> getNearVendorLiveData = new MediatorLiveData<>();
    //endregion

    public MapsFragmentViewModel(Application application) {
        // The cast requires a MainApp; the inject call is what makes repoRepository non-null for
        // getNearVendors.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region get near vendor
    public MutableLiveData<LocationResponseObject> getNearVendorLiveData() {
        return getNearVendorLiveData;
    }

    /**
     * For example, getNearVendors(35.7, 51.4, 15) builds a request with latitude 35.7, longitude
     * 51.4 and zoom 15, each passed through unchanged.
     */
    public void getNearVendors(Double lat, Double lng, int zoom) {
        LocationRequest request = new LocationRequest();
        request.setLatitude(lat);
        request.setLongitude(lng);
        request.setZoom(zoom);

        LiveData<LocationResponseObject> repoLiveData = repoRepository.getMapNearVendor(request);
        // Each call attaches its own source. If the map triggers several calls before the answers
        // arrive, whichever answers last sets the value observers see, and that may not match the
        // most recent position.
        getNearVendorLiveData.addSource(repoLiveData, new Observer<LocationResponseObject>() {
            @Override
            public void onChanged(LocationResponseObject response) {
                getNearVendorLiveData.setValue(response);
                getNearVendorLiveData.removeSource(repoLiveData);
            }
        });
    }
    //endregion
}
