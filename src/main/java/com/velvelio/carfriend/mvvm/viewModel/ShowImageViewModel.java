/*
 * Deletes an address through MainRepository and republishes the reply for the UI. The constructor
 * fills the repository fields from the application's component. deleteAddress asks the repository
 * for a LiveData of the reply and bridges its first value into deleteAddressLiveData, which
 * screens read through deleteAddressLiveData().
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

public class ShowImageViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public final MediatorLiveData<AddressResponseObject> deleteAddressLiveData;

    public ShowImageViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
        deleteAddressLiveData = new MediatorLiveData<>();
    }

    public void deleteAddress(final Integer idAddress) {
        final LiveData<AddressResponseObject> repoLiveData = repoRepository.deleteAddress(idAddress);
        deleteAddressLiveData.addSource(repoLiveData, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject addressResponseObject) {
                deleteAddressLiveData.setValue(addressResponseObject);
                // Detaching after the first value forwards exactly one reply per call, so a later
                // emission from this source cannot replace a newer result.
                deleteAddressLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<AddressResponseObject> deleteAddressLiveData() {
        return deleteAddressLiveData;
    }
}
