/*
 * Fetches a vehicle price by id through the injected MainRepository and passes each answer into
 * one LiveData that screens observe. The constructor fills the @Inject fields from the
 * application's component, so getVehiclePrice can only be called on a fully built instance. Each
 * call attaches a fresh repository LiveData as a one-shot source, and every result lands on the
 * same stream.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class VehiclePriceViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    @Inject
    public MainRepository repoRepository;

    public VehiclePriceViewModel(@NonNull Application application) {
        super(application);
        // The Application must be a MainApp, or this cast throws ClassCastException before
        // injection.
        MainApp mainApp = ((MainApp)application);
        mainApp.appComponent.inject(this);
    }


    /**
     * Shared by all requests. A source is only observed while this mediator has an active
     * observer, so no value flows until a screen observes it.
     */
    public final MediatorLiveData<CompaniesCarResponseObject> getVehiclePriceLiveData = new MediatorLiveData<>();

    public void getVehiclePrice(Integer id){

        LiveData<CompaniesCarResponseObject> repoLiveData = repoRepository.getVehiclePrice(id);
        getVehiclePriceLiveData.addSource(
                repoLiveData,
                new Observer<CompaniesCarResponseObject>() {
                    @Override
                    public void onChanged(@Nullable CompaniesCarResponseObject response) {
                        // A null response is forwarded unchanged, so observers must handle null.
                        getVehiclePriceLiveData.setValue(response);
                        // Dropping the source after its first value makes each call deliver
                        // exactly one response and lets the next call attach a new source.
                        getVehiclePriceLiveData.removeSource(repoLiveData);
                    }
                });

    }

    public MutableLiveData<CompaniesCarResponseObject> getVehiclePriceLiveData() {
        return getVehiclePriceLiveData;
    }



}
