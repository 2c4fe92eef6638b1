/*
 * Supplies a category screen with categories, paged posts per category, store posts per category
 * and seen updates. Every request method fetches a LiveData from MainRepository and registers it
 * on its own MediatorLiveData. It forwards the first value and drops the source, and the matching
 * accessor lets the screen observe that channel. The constructor fills the repository fields
 * through the application's component, so the request methods work only after it returns.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class DynamicFragViewModel extends AndroidViewModel {
    //region variables
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion
    //mutableLiveData
    public final MediatorLiveData<DynamicResponseObject> getCategoriesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> getPostCategoriesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> addSeenLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> getStorePostCategoriesLiveData = new MediatorLiveData<>();
    //endregion

    public DynamicFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region api request

    public void addSeen(Integer BlogID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeen(BlogID);
        // A new observer is passed on each call. If the repository hands back the same LiveData
        // while it is still attached, addSource throws IllegalArgumentException.
        addSeenLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenLiveData.setValue(dynamicDetailResponseObject);
                // Removing the source after one value keeps the repository LiveData's later
                // emissions out of this channel.
                addSeenLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    public void getCategories() {
        LiveData repoLiveData;
        repoLiveData = repoRepository.getCategories();
        getCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject dynamicResponseObject) {
                getCategoriesLiveData.setValue(dynamicResponseObject);
                getCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicResponseObject> getCategoriesLiveData() {
        return getCategoriesLiveData;
    }

    /**
     * CategoryID and page go straight to the repository. If page 1 and then page 2 are requested,
     * both responses land in this same channel as separate values, so the observer must merge them
     * itself. While both requests are pending, whichever arrives first is delivered first.
     */
    public void getPostCategories(Integer CategoryID, Integer page) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.getPostCategories(CategoryID, page);
        getPostCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                getPostCategoriesLiveData.setValue(dynamicDetailResponseObject);
                getPostCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getPostCategoriesLiveData() {
        return getPostCategoriesLiveData;
    }

    /**
     * Calls the repository's getStorePostCategories and reports on getStorePostCategoriesLiveData,
     * which keeps store post results apart from plain post results.
     */
    public void getStoreCategoriesPost(Integer CategoryID, Integer page) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.getStorePostCategories(CategoryID, page);
        getStorePostCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                getStorePostCategoriesLiveData.setValue(dynamicDetailResponseObject);
                getStorePostCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getStorePostCategoriesLiveData() {
        return getStorePostCategoriesLiveData;
    }
    //endregion
}
