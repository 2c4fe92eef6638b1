/*
 * Serves the store screens with four independent requests to MainRepository: the store page, its
 * categories, a single product, and a product search. Each request method obtains a LiveData from
 * the repository and attaches it to its own MediatorLiveData until the first value arrives. The
 * matching accessor returns that mediator. The constructor must inject the repository fields
 * before any request method runs.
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
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StorePageResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class StoreViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    /**
     * Each mediator below belongs to exactly one request method and one accessor.
     * getStoreSingleProduct and setSearchProduct carry the same response type but are separate
     * objects, so product and search results never overwrite each other.
     */
    public final MediatorLiveData<StorePageResponseObject> getStorePageLiveData;
    public final MediatorLiveData<DynamicResponseObject> getStoreCategoriesLiveData;
    public final MediatorLiveData<DynamicDetailResponseObject> getStoreSingleProduct;
    public final MediatorLiveData<DynamicDetailResponseObject> setSearchProduct;



    public StoreViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
        getStorePageLiveData = new MediatorLiveData<>();
        getStoreCategoriesLiveData = new MediatorLiveData<>();
        getStoreSingleProduct = new MediatorLiveData<>();
        setSearchProduct = new MediatorLiveData<>();
    }

    public void getStoreCategories() {
        final LiveData<DynamicResponseObject> repoLiveData = repoRepository.getStoreCategories();
        getStoreCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject dynamicResponseObject) {
                getStoreCategoriesLiveData.setValue(dynamicResponseObject);
                // The source is removed after its first value, so each call forwards one reply. If
                // the method is called twice before either reply arrives, two sources are
                // attached, and the one that answers last sets the final value.
                getStoreCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicResponseObject> getStoreCategoriesLiveData() {
        return getStoreCategoriesLiveData;
    }

    public void getStorePage() {
        final LiveData<StorePageResponseObject> repoLiveData = repoRepository.getStorePage();
        getStorePageLiveData.addSource(repoLiveData, new Observer<StorePageResponseObject>() {
            @Override
            public void onChanged(StorePageResponseObject storePageResponseObject) {
                getStorePageLiveData.setValue(storePageResponseObject);
                // The same one-reply rule applies to the store page. Values reach the mediator
                // only while it has an active observer.
                getStorePageLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StorePageResponseObject> getStorePageLiveData() {
        return getStorePageLiveData;
    }

    /**
     * The product id is passed unchanged to the repository. Any handling of a null id is left to
     * MainRepository.
     */
    public void getStoreSingleProduct(Integer product) {
        final LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getStoreSingleProduct(product);
        getStoreSingleProduct.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicResponseObject) {
                getStoreSingleProduct.setValue(dynamicResponseObject);
                // Detaching keeps a slow reply for an earlier product from arriving after this one
                // has been shown.
                getStoreSingleProduct.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getStoreSingleProductLiveData() {
        return getStoreSingleProduct;
    }

    /**
     * search and category_id go to the repository as given. The result lands in setSearchProduct
     * rather than in the single-product mediator.
     */
    public void setSearchProduct (String search, Integer category_id) {
        final LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.setSearchProduct(search, category_id);
        setSearchProduct.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicResponseObject) {
                setSearchProduct.setValue(dynamicResponseObject);
                // Detaching means each search call delivers at most one result set.
                setSearchProduct.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> setSearchProductLiveData() {
        return setSearchProduct;
    }
}
