/*
 * Offers one operation, deleting a basket by its id, and publishes the repository's answer through
 * deleteProductBasketLiveData. The constructor's injection must supply the repository before that
 * request runs.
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
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class PaymentStatusViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    public final MediatorLiveData<StoreBasketResponseObject> deleteProductBasketLiveData = new MediatorLiveData<>();

    /**
     * Unlike deleteProductFromBasket in the other view models, this passes only the basket id. The
     * first value from the repository LiveData is relayed, and then the source is removed, so each
     * call's source is detached after its first answer.
     */
    public void deleteProductBasket(Integer basketId)
    {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.deleteProductBasket(basketId);
        deleteProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                deleteProductBasketLiveData.setValue(advertises);
                deleteProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Exposes the mediator itself as MutableLiveData, so callers can both observe it and set it.
     */
    public MutableLiveData<StoreBasketResponseObject> deleteProductBasketLiveData() {
        return deleteProductBasketLiveData;
    }


    /**
     * Requires the Application to be a MainApp, because the cast throws otherwise before injection
     * can run.
     */
    public PaymentStatusViewModel(Application applicationContext) {
        super(applicationContext);
        ((MainApp) applicationContext).appComponent.inject(this);
    }
}
