/*
 * Drives a detail screen's one-shot requests: seen counts for posts and products, adding to or
 * editing a basket, and like or dislike. Each request method asks MainRepository for a LiveData
 * and attaches it as a source of the matching MediatorLiveData. It copies the first value that
 * source emits and then detaches it. The screen observes one long-lived channel per action, while
 * each call's response arrives once. Nothing is forwarded while a channel has no active observer,
 * because a MediatorLiveData only listens to its sources while it is itself observed.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class DynamicDetailFragViewModel extends AndroidViewModel {
    //region variables
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion
    public final MediatorLiveData<DynamicDetailResponseObject> addSeenLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> addSeenProductLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> addProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> addProductToBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> editProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> setLikeProductLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> setDislikeProductLiveData = new MediatorLiveData<>();
    //endregion

    public DynamicDetailFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region api request

    public void addProductBasket(AddProductBody body) {
        LiveData repoLiveData;
        // The local is declared once and assigned once, so it is effectively final and the
        // anonymous observer below can refer to it when detaching.
        repoLiveData = repoRepository.addProductBasket(body);
        // Each call passes a new observer. If the repository returns the same LiveData object
        // while an earlier call still has it attached, addSource throws IllegalArgumentException.
        addProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                // setValue must run on the main thread. It does here because MediatorLiveData
                // delivers source changes on the main thread.
                addProductBasketLiveData.setValue(storeBasketResponseObject);
                // Detaching after the first value means later emissions of this repository
                // LiveData are ignored, and the channel no longer holds on to that source.
                addProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Returned as MutableLiveData, so a caller can reset or replace the last response without
     * going through the repository.
     */
    public MutableLiveData<StoreBasketResponseObject> addProductBasketLiveData() {
        return addProductBasketLiveData;
    }

    /**
     * key and body go unchanged to the repository's addProductToBasket. The response is reported
     * on its own channel, apart from addProductBasket's.
     */
    public void addProductToBasket(Integer key, AddToBasketBody body) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addProductToBasket(key, body);
        addProductToBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                addProductToBasketLiveData.setValue(storeBasketResponseObject);
                addProductToBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> addProductToBasketLiveData() {
        return addProductToBasketLiveData;
    }

    /**
     * Post seen counts report here; product seen counts go to addSeenProductLiveData. Both carry
     * DynamicDetailResponseObject, so an observer must pick the right channel to tell them apart.
     */
    public void addSeen(Integer BlogID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeen(BlogID);
        addSeenLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenLiveData.setValue(dynamicDetailResponseObject);
                addSeenLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    public void addSeenProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeenProduct(ProductID);
        addSeenProductLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenProductLiveData.setValue(dynamicDetailResponseObject);
                addSeenProductLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> addSeenProductLiveData() {
        return addSeenProductLiveData;
    }

    /**
     * Calls the repository's editProductBasketSize and reports on a separate channel, so an edit
     * response is never mistaken for an add response.
     */
    public void editProductBasket(Integer key, AddToBasketBody body) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.editProductBasketSize(key, body);
        editProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                editProductBasketLiveData.setValue(storeBasketResponseObject);
                editProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> editProductBasketLiveData() {
        return editProductBasketLiveData;
    }

    /**
     * Like and dislike use separate channels. A screen that toggles both must observe both,
     * because each channel reports only its own latest response.
     */
    public void setDislikeProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.setDislikeProduct(ProductID);
        setDislikeProductLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                setDislikeProductLiveData.setValue(dynamicDetailResponseObject);
                setDislikeProductLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> setDislikeProductLiveData() {
        return setDislikeProductLiveData;
    }

    public void setLikeProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.setLikeProduct(ProductID);
        setLikeProductLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                setLikeProductLiveData.setValue(dynamicDetailResponseObject);
                setLikeProductLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> setLikeProductLiveData() {
        return setLikeProductLiveData;
    }
    //endregion
}
