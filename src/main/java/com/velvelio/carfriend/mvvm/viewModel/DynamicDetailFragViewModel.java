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

import d.o.q;
import d.o.s;
import d.o.t;

import javax.inject.Inject;

/**
 * Product detail screen state. Every request method follows one pattern: the repository returns a
 * new LiveData, which is attached to the matching q field. When it fires, the value is passed on
 * and a(repoLiveData) is called with that same source.
 */
public class DynamicDetailFragViewModel extends AndroidViewModel {
    //region variables
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion
    public final q<DynamicDetailResponseObject> addSeenLiveData = new q<>();
    public final q<DynamicDetailResponseObject> addSeenProductLiveData = new q<>();
    public final q<StoreBasketResponseObject> addProductBasketLiveData = new q<>();
    public final q<StoreBasketResponseObject> addProductToBasketLiveData = new q<>();
    public final q<StoreBasketResponseObject> editProductBasketLiveData = new q<>();
    public final q<DynamicDetailResponseObject> setLikeProductLiveData = new q<>();
    public final q<DynamicDetailResponseObject> setDislikeProductLiveData = new q<>();
    //endregion

    public DynamicDetailFragViewModel(Application application) {
        // The application must be a MainApp. Repository fields are null until the inject call on
        // the next line returns.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region api request

    public void addProductBasket(AddProductBody body) {
        // Each call attaches a new repository source. Calling the method twice before the first
        // reply arrives leaves two sources on the same q field.
        LiveData repoLiveData;
        repoLiveData = repoRepository.addProductBasket(body);
        // The listener is anonymous and captures repoLiveData, so the callback refers to exactly
        // the source created by this call.
        addProductBasketLiveData.a(repoLiveData, new t<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                addProductBasketLiveData.b(storeBasketResponseObject);
                // Runs after the value is forwarded. Swapping these two lines would change what
                // observers see if a(repoLiveData) affects delivery.
                addProductBasketLiveData.a(repoLiveData);
            }
        });
    }

    public s<StoreBasketResponseObject> addProductBasketLiveData() {
        return addProductBasketLiveData;
    }

    /**
     * The key is passed unchanged to addProductToBasket in the repository. Null handling is left
     * to that method.
     */
    public void addProductToBasket(Integer key, AddToBasketBody body) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addProductToBasket(key, body);
        addProductToBasketLiveData.a(repoLiveData, new t<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                addProductToBasketLiveData.b(storeBasketResponseObject);
                addProductToBasketLiveData.a(repoLiveData);
            }
        });
    }

    public s<StoreBasketResponseObject> addProductToBasketLiveData() {
        return addProductToBasketLiveData;
    }

    /**
     * BlogID goes straight to the repository. This shares addSeen with DynamicFragViewModel and
     * FactorViewModel, but each keeps its own q field.
     */
    public void addSeen(Integer BlogID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeen(BlogID);
        addSeenLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenLiveData.b(dynamicDetailResponseObject);
                addSeenLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    public void addSeenProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.addSeenProduct(ProductID);
        addSeenProductLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                addSeenProductLiveData.b(dynamicDetailResponseObject);
                addSeenProductLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> addSeenProductLiveData() {
        return addSeenProductLiveData;
    }

    /**
     * Calls editProductBasketSize, not an edit method of the same name. Results arrive on
     * editProductBasketLiveData.
     */
    public void editProductBasket(Integer key, AddToBasketBody body) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.editProductBasketSize(key, body);
        editProductBasketLiveData.a(repoLiveData, new t<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject storeBasketResponseObject) {
                editProductBasketLiveData.b(storeBasketResponseObject);
                editProductBasketLiveData.a(repoLiveData);
            }
        });
    }

    public s<StoreBasketResponseObject> editProductBasketLiveData() {
        return editProductBasketLiveData;
    }

    /**
     * Like and dislike use separate q fields, so an observer of one never receives the other's
     * reply.
     */
    public void setDislikeProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.setDislikeProduct(ProductID);
        setDislikeProductLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                setDislikeProductLiveData.b(dynamicDetailResponseObject);
                setDislikeProductLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> setDislikeProductLiveData() {
        return setDislikeProductLiveData;
    }

    public void setLikeProduct(Integer ProductID) {
        LiveData repoLiveData;
        repoLiveData = repoRepository.setLikeProduct(ProductID);
        setLikeProductLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject dynamicDetailResponseObject) {
                setLikeProductLiveData.b(dynamicDetailResponseObject);
                setLikeProductLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> setLikeProductLiveData() {
        return setLikeProductLiveData;
    }
    //endregion
}
