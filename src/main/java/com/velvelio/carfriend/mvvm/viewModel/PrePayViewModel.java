/*
 * Drives a checkout step. Besides the basket requests, it can confirm a payment, pay from a wallet
 * or pay at home, and each of those three takes a BillTokenRequest. Every request method follows
 * one relay: it fetches a LiveData from MainRepository, adds it to its own MediatorLiveData field,
 * copies the first value into that field and then detaches the source. A screen observes the field
 * returned by the matching getter, and no two requests share a mediator. Injection in the
 * constructor must complete before any request method runs.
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
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentWalletResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketInvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketTotalResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class PrePayViewModel extends AndroidViewModel {

    /**
     * Filled in the constructor by appComponent.inject. Every request method calls through it, so
     * it must not be used before then.
     */
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    /**
     * Nine mediators, one per kind of request. payByWallet and payAtHome both yield
     * PaymentWalletResponseObject but write to separate fields, so an observer of one never sees
     * the other's result.
     */
    public final MediatorLiveData<StoreBasketInvoiceResponseObject> getBasketInvoiceLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketTotalResponseObject> setCompleteBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> editProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> deleteProductFromBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> addProductBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> getSaleTokenLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<PaymentNewResponseObject> confirmPaymentLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<PaymentWalletResponseObject> payByWalletLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<PaymentWalletResponseObject> payAtHomeLiveData = new MediatorLiveData<>();


    /**
     * Relays the repository's answer to addProductBasketLiveData. A MediatorLiveData watches its
     * sources only while it has an active observer, so the answer waits until a screen observes
     * the field.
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
     * Returns the mediator field typed as MutableLiveData, which lets a caller also set it
     * directly.
     */
    public MutableLiveData<StoreBasketResponseObject> addProductBasketLiveData() {
        return addProductBasketLiveData;
    }

    /**
     * Sends the request to repoRepository.payByWallet. The answer reaches payByWalletLiveData only
     * while that mediator has an active observer, and otherwise waits until one attaches.
     */
    public void payByWallet(BillTokenRequest request) {
        final LiveData<PaymentWalletResponseObject> repoLiveData = repoRepository.payByWallet(request);
        payByWalletLiveData.addSource(repoLiveData, new Observer<PaymentWalletResponseObject>() {
            @Override
            public void onChanged(PaymentWalletResponseObject advertises) {
                payByWalletLiveData.setValue(advertises);
                payByWalletLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<PaymentWalletResponseObject> payByWalletLiveData() {
        return payByWalletLiveData;
    }

    /**
     * Uses the same relay as payByWallet with the same request and result types, but it writes
     * only to payAtHomeLiveData.
     */
    public void payAtHome(BillTokenRequest request) {
        final LiveData<PaymentWalletResponseObject> repoLiveData = repoRepository.payAtHome(request);
        payAtHomeLiveData.addSource(repoLiveData, new Observer<PaymentWalletResponseObject>() {
            @Override
            public void onChanged(PaymentWalletResponseObject advertises) {
                payAtHomeLiveData.setValue(advertises);
                payAtHomeLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<PaymentWalletResponseObject> payAtHomeLiveData() {
        return payAtHomeLiveData;
    }

    /**
     * The only request that yields a PaymentNewResponseObject. If two calls are in flight at once,
     * both sources stay attached, and whichever answer arrives last is the value observers end
     * with.
     */
    public void confirmPayment(BillTokenRequest request) {
        final LiveData<PaymentNewResponseObject> repoLiveData = repoRepository.confirmPayment(request);
        confirmPaymentLiveData.addSource(repoLiveData, new Observer<PaymentNewResponseObject>() {
            @Override
            public void onChanged(PaymentNewResponseObject advertises) {
                confirmPaymentLiveData.setValue(advertises);
                confirmPaymentLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<PaymentNewResponseObject> confirmPaymentLiveData() {
        return confirmPaymentLiveData;
    }

    /**
     * Passes basketId, then the item id, and relays the answer to deleteProductFromBasketLiveData.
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
     * Delegates to editProductBasketSize, passing basketId before the body.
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
     * Relays the invoice request into getBasketInvoiceLiveData, typed as
     * StoreBasketInvoiceResponseObject.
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
     * Relays the sale-token request, which takes an AddToBasketBody, into getSaleTokenLiveData.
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
     * The cast throws ClassCastException if the Application is not a MainApp. Field initializers
     * create the mediators before inject fills the repositories.
     */
    public PrePayViewModel(Application applicationContext) {
        super(applicationContext);
        ((MainApp) applicationContext).appComponent.inject(this);
    }

}
