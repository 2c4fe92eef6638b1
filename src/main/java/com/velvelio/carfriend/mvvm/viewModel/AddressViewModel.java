/*
 * Handles deleting an address for a screen that lists addresses. deleteAddress registers the
 * repository's LiveData as a source of deleteAddressLiveData, copies the first result into it and
 * detaches that source. The mediator persists across calls, so one observer sees the result of
 * each deletion. Both repositories are injected in the constructor.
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
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class AddressViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    public AddressViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    public final MediatorLiveData<AddressResponseObject> deleteAddressLiveData = new MediatorLiveData<>();

    /**
     * The repository call receives addressId unchanged. removeSource inside onChanged means a
     * source contributes only one value, so later emissions from it do not overwrite the reported
     * deletion result.
     */
    public void deleteAddress(Integer addressId) {
        LiveData<AddressResponseObject> getProvincesDataLive = repoRepository.deleteAddress(addressId);
        deleteAddressLiveData.addSource(getProvincesDataLive, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject getDataApiModel) {
                deleteAddressLiveData.setValue(getDataApiModel);
                deleteAddressLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<AddressResponseObject> deleteAddressLiveData() {
        return deleteAddressLiveData;
    }
}
