/*
 * Exposes basket operations to a screen. Each request method asks MainRepository for a LiveData,
 * attaches it to one of the MediatorLiveData fields as a temporary source, and relays the first
 * value that arrives. A screen calls a request method and observes the matching getter, which
 * returns that same mediator field. The mediators are created with the object and last as long as
 * it does, so each one keeps the last result it received. The constructor must finish injection
 * first, because every request method calls through repoRepository.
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
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketInvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketTotalResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class PastPayViewModel extends AndroidViewModel {

    /**
     * Set by appComponent.inject in the constructor. It is null until then, and every request
     * method below calls through it.
     */
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    /**
     * Each mediator holds the latest result of one kind of request. LiveData keeps its value, so
     * an observer that attaches after the result arrived still receives it at once.
     */
    public final MediatorLiveData<StoreBasketInvoiceResponseObject> getBasketInvoiceLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketTotalResponseObject> setCompleteBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> editProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> deleteProductFromBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> getSaleTokenLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> addProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> getProductToBasketLiveData = new MediatorLiveData<>();


    /**
     * Sends the body to the repository and relays the answer into addProductBasketLiveData.
     * MediatorLiveData observes a source only while the mediator has an active observer. If
     * nothing observes the mediator yet, the answer is relayed once an observer becomes active.
     */
    public void addProductBasket(AddProductBody body) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.addProductBasket(body);
        addProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                addProductBasketLiveData.setValue(advertises);
                addProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Returns the field itself, typed as MutableLiveData, so a caller can also write to it
     * directly.
     */
    public MutableLiveData<StoreBasketResponseObject> addProductBasketLiveData() {
        return addProductBasketLiveData;
    }

    /**
     * Passes basketId and the item id to the repository in that order. The answer lands in
     * deleteProductFromBasketLiveData.
     */
    public void deleteProductFromBasket(Integer basketId, Integer id) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.deleteProductFromBasket(basketId, id);
        deleteProductFromBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                deleteProductFromBasketLiveData.setValue(advertises);
                deleteProductFromBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> deleteProductFromBasketLiveData() {
        return deleteProductFromBasketLiveData;
    }

    /**
     * Delegates to editProductBasketSize. If this is called twice before the first answer comes
     * back, both sources stay attached, and whichever answer arrives last overwrites the other.
     */
    public void editProductBasket(Integer basketId, AddToBasketBody body) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.editProductBasketSize(basketId, body);
        editProductBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                editProductBasketLiveData.setValue(advertises);
                editProductBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> editProductBasketLiveData() {
        return editProductBasketLiveData;
    }

    /**
     * Uses the same relay for the invoice request, which yields a StoreBasketInvoiceResponseObject
     * instead of a basket response.
     */
    public void getBasketInvoice(Integer basketID) {
        final LiveData<StoreBasketInvoiceResponseObject> repoLiveData = repoRepository.getBasketInvoice(basketID);
        getBasketInvoiceLiveData.addSource(repoLiveData, new Observer<StoreBasketInvoiceResponseObject>() {
            @Override
            public void onChanged(StoreBasketInvoiceResponseObject advertises) {
                getBasketInvoiceLiveData.setValue(advertises);
                getBasketInvoiceLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketInvoiceResponseObject> getBasketInvoiceLiveData() {
        return getBasketInvoiceLiveData;
    }

    /**
     * Writes into getProductToBasketLiveData, which getProductBasketLiveData returns even though
     * the names differ.
     */
    public void getProductBasket(Integer basketId) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getProductBasket(basketId);
        getProductToBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                getProductToBasketLiveData.setValue(advertises);
                getProductToBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> getProductBasketLiveData() {
        return getProductToBasketLiveData;
    }


    /**
     * Relays the sale-token request. Its body is an AddToBasketBody, the same type that
     * editProductBasket and setCompleteBasket take.
     */
    public void getSaleToken(AddToBasketBody body) {
        final LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getSaleToken(body);
        getSaleTokenLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject advertises) {
                getSaleTokenLiveData.setValue(advertises);
                getSaleTokenLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> getSaleTokenLiveData() {
        return getSaleTokenLiveData;
    }

    /**
     * Takes the body first and basketId second, the reverse of editProductBasket. The answer is a
     * StoreBasketTotalResponseObject.
     */
    public void setCompleteBasket(AddToBasketBody body, Integer basketId) {
        final LiveData<StoreBasketTotalResponseObject> repoLiveData = repoRepository.setCompleteBasket(body, basketId);
        setCompleteBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketTotalResponseObject>() {
            @Override
            public void onChanged(StoreBasketTotalResponseObject advertises) {
                setCompleteBasketLiveData.setValue(advertises);
                setCompleteBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketTotalResponseObject> setCompleteBasketLiveData() {
        return setCompleteBasketLiveData;
    }


    /**
     * The cast throws ClassCastException if the Application is not a MainApp. Injection runs after
     * the mediator fields are initialized, and it must finish before any request method is called.
     */
    public PastPayViewModel(Application applicationContext) {
        super(applicationContext);
        ((MainApp) applicationContext).appComponent.inject(this);
    }

}
