/*
 * Fetches the products marked as liked through MainRepository and publishes them for the UI. The
 * constructor injects the repository fields and builds getLikeProductsLiveData. getLikeProducts
 * attaches the repository's LiveData as a one-shot source of that mediator, which callers obtain
 * from getLikeProductsLiveData().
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
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class StoreFavViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public final MediatorLiveData<DynamicDetailResponseObject> getLikeProductsLiveData;


    public StoreFavViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
        getLikeProductsLiveData = new MediatorLiveData<>();
    }

    public void getLikeProducts() {
        final LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getLikeProducts();
        getLikeProductsLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                getLikeProductsLiveData.setValue(dynamicDetailResponseObject);
                // After the first reply the source is detached, so one call yields one update.
                // Calling again attaches a new source and brings a fresh list.
                getLikeProductsLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getLikeProductsLiveData() {
        return getLikeProductsLiveData;
    }
}
