/*
 * Loads the basket list for the receipt screen. getBasketList asks the repository for a LiveData,
 * copies its first value into getBasketListLiveDate and then detaches, so each call adds at most
 * one value.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketListResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class ReceiptFragViewModel extends AndroidViewModel {

    @Inject
    public MainRepository repoRepository;

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    /**
     * The field and its getter share the name getBasketListLiveDate. The field holds the latest
     * list, so an observer attaching later still receives it.
     */
    public final MediatorLiveData<StoreBasketListResponseObject> getBasketListLiveDate = new MediatorLiveData<>();

    public MutableLiveData<StoreBasketListResponseObject> getBasketListLiveDate() {
        return getBasketListLiveDate;
    }


    /**
     * Needs a MainApp application for the cast. Injecting here sets the repository before
     * getBasketList can run.
     */
    public ReceiptFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }


    public void getBasketList() {
        final LiveData<StoreBasketListResponseObject> repoLiveData = repoRepository.getBasketList();

        // Mediator sources are only observed while the mediator itself has an active observer, so
        // the copy waits until the screen is observing.
        getBasketListLiveDate.addSource(repoLiveData, new Observer<StoreBasketListResponseObject>() {
            @Override
            public void onChanged(StoreBasketListResponseObject aBoolean) {

                getBasketListLiveDate.setValue(aBoolean);
                getBasketListLiveDate.removeSource(repoLiveData);
            }
        });
    }
}
