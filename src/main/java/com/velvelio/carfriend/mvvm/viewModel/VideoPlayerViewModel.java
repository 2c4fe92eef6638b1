/*
 * Asks the injected MainRepository to delete an address by id and forwards the repository's answer
 * to one long-lived LiveData. Fields are injected from the application's component in the
 * constructor, before deleteAddress can run. Each deleteAddress call adds a new repository
 * LiveData as a source that is detached after its first value. Repeated deletions therefore
 * report, one by one, on the same deleteAddressLiveData.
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
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class VideoPlayerViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public VideoPlayerViewModel(@NonNull Application application) {
        super(application);
        MainApp mainApp = ((MainApp)application);
        // Requires the Application to be a MainApp, else the cast throws ClassCastException.
        mainApp.appComponent.inject(this);
    }

    /**
     * Results only arrive while a lifecycle owner actively observes this mediator, since its
     * sources are observed only then.
     */
    public final MediatorLiveData<AddressResponseObject> deleteAddressLiveData = new MediatorLiveData<>();


    public void deleteAddress(Integer id){

        LiveData<AddressResponseObject> repoLiveData = repoRepository.deleteAddress(id);
        deleteAddressLiveData.addSource(
                repoLiveData,
                new Observer<AddressResponseObject>() {
                    @Override
                    public void onChanged(@Nullable AddressResponseObject response) {
                        // A null response is passed on as is.
                        deleteAddressLiveData.setValue(response);
                        // Removing the source keeps each deletion to a single delivered response
                        // and frees the mediator for the next call's source.
                        deleteAddressLiveData.removeSource(repoLiveData);
                    }
                });

    }

    public MutableLiveData<AddressResponseObject> deleteAddressLiveData() {
        return deleteAddressLiveData;
    }

}
