/*
 * Backs the basket and checkout screen with five request/result pairs: a trigger method asks
 * MainRepository for a LiveData, and a MediatorLiveData field relays that LiveData's first value
 * to the screen. The matching getter returns the same field typed as MutableLiveData, so observers
 * subscribe once and receive the result of every later trigger. Both repositories are set by the
 * app's Dagger component in the constructor, before any trigger can run.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class BuyBasketViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    @Inject
    public MainRepository repoRepository;

    /**
     * Holds the latest basket contents; it stays empty until a getProductBasket repository call
     * emits.
     */
    public final MediatorLiveData<StoreBasketResponseObject> getProductToBasketLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<StoreBasketResponseObject> editProductBasketLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<StoreBasketResponseObject> deleteProductFromBasketLiveData = new MediatorLiveData<>();


    /**
     * Delivery times and saved addresses follow the same pattern as the basket fields, each fed by
     * its own trigger method.
     */
    public final MediatorLiveData<DeliverTimeResponseObject> getDeliverTimeLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<AddressResponseObject> getAddressesLiveData = new MediatorLiveData<>();

    public BuyBasketViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        sett.appComponent.inject(this);
    }

    public MutableLiveData<StoreBasketResponseObject> getProductToBasketLiveData() {
        return getProductToBasketLiveData;
    }

    /**
     * One-shot relay: the repository LiveData is added as a source, its first value is copied
     * here, then the source is removed. If it never emits, it stays attached and observers see no
     * change; if two calls overlap, each forwards its own first value, so the later arrival wins.
     */
    public void getProductBasket(final Integer userId) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getProductBasket(userId);
        getProductToBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject addToBasketResponseObject) {
                getProductToBasketLiveData.setValue(addToBasketResponseObject);
                // Removing the source inside onChanged stops later emissions of this repoLiveData
                // from overwriting the result of a newer request.
                getProductToBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> editProductBasketLiveData() {
        return editProductBasketLiveData;
    }

    /**
     * Sends basketId and the body to the repository's size-edit call and relays its first response
     * into editProductBasketLiveData, using the same add, copy, remove steps as getProductBasket.
     */
    public void editProductBasket(final Integer basketId, final AddToBasketBody addToBasketBody) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.editProductBasketSize(basketId, addToBasketBody);
        editProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject editBasketResponseObject) {
                editProductBasketLiveData.setValue(editBasketResponseObject);
                editProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> deleteProductFromBasketLiveData() {
        return deleteProductFromBasketLiveData;
    }

    /**
     * Relays the first StoreBasketResponseObject the repository emits for deleting basketId for
     * userId; observers of deleteProductFromBasketLiveData get it, apart from the fetch and edit
     * results.
     */
    public void deleteProductFromBasket(final Integer basketId, Integer userId) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.deleteProductFromBasket(basketId, userId);
        deleteProductFromBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject editBasketResponseObject) {
                deleteProductFromBasketLiveData.setValue(editBasketResponseObject);
                deleteProductFromBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DeliverTimeResponseObject> getDeliverTimeLiveData() {
        return getDeliverTimeLiveData;
    }

    /**
     * Fetches delivery times for userId and forwards the first emitted value into
     * getDeliverTimeLiveData before detaching the source.
     */
    public void getDeliverTime(Integer userId) {
        final LiveData<DeliverTimeResponseObject> repoLiveData = repoRepository.getDeliverTime(userId);
        getDeliverTimeLiveData.addSource(repoLiveData, new Observer<DeliverTimeResponseObject>() {
            @Override
            public void onChanged(DeliverTimeResponseObject deliverTimeResponseObject) {
                getDeliverTimeLiveData.setValue(deliverTimeResponseObject);
                getDeliverTimeLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<AddressResponseObject> getAddressesLiveData() {
        return getAddressesLiveData;
    }

    /**
     * Takes no arguments and relays the first AddressResponseObject from
     * repoRepository.getAddresses() into getAddressesLiveData.
     */
    public void getAddresses() {
        final LiveData<AddressResponseObject> repoLiveData = repoRepository.getAddresses();
        getAddressesLiveData.addSource(repoLiveData, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject addressResponseObject) {
                getAddressesLiveData.setValue(addressResponseObject);
                getAddressesLiveData.removeSource(repoLiveData);
            }
        });
    }

}
