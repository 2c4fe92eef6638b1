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

/**
 * Exposes a delete request whose result is observed through deleteAddressLiveData. The
 * repository's LiveData is attached as a one-shot source: its first value is copied into the
 * mediator and the source is removed. Both repositories are injected in the constructor, and the
 * request depends on that.
 */
public class AllReminderViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    /**
     * Casts to MainApp, which throws ClassCastException otherwise, and runs field injection before
     * any method reads repoRepository.
     */
    public AllReminderViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    public final MediatorLiveData<AddressResponseObject> deleteAddressLiveData = new MediatorLiveData<>();

    /**
     * addressId is forwarded to repoRepository.deleteAddress as is. After forwarding the first
     * emission, the observer detaches that source, so only one value per call reaches
     * deleteAddressLiveData.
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

    /**
     * Returns the same object as the public field, typed as its MutableLiveData supertype.
     */
    public MutableLiveData<AddressResponseObject> deleteAddressLiveData() {
        return deleteAddressLiveData;
    }
}
