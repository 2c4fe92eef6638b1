package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketListResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import d.o.a;
import d.o.q;
import d.o.s;
import d.o.t;

import javax.inject.Inject;

/**
 * The constructor injects the repositories through MainApp, so the Application must be a MainApp.
 */
public class ReceiptFragViewModel extends a {

    @Inject
    public MainRepository repoRepository;

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    public final q<StoreBasketListResponseObject> getBasketListLiveDate = new q<>();

    public s<StoreBasketListResponseObject> getBasketListLiveDate() {
        return getBasketListLiveDate;
    }


    public ReceiptFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }


    /**
     * One basket result is taken per call, after which the source is detached so later repository
     * updates are not forwarded.
     */
    public void getBasketList() {
        final LiveData<StoreBasketListResponseObject> repoLiveData = repoRepository.getBasketList();

        getBasketListLiveDate.a(repoLiveData, new t<StoreBasketListResponseObject>() {
            @Override
            public void onChanged(StoreBasketListResponseObject aBoolean) {

                getBasketListLiveDate.b(aBoolean);
                getBasketListLiveDate.a(repoLiveData);
            }
        });
    }
}
