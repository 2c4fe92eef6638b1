/*
 * Drives bill lookup and payment requests: fetching an avarez bill, fetching a Tehran bill,
 * obtaining a sale token for a basket body, and confirming a payment. Each method hands its
 * arguments to MainRepository and attaches the returned LiveData to a dedicated MediatorLiveData.
 * Only that source's first value is copied across before it is removed. The four mediators are
 * long-lived, so the screen registers its observers once and receives each later call's result.
 * Injection in the constructor must precede any call.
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
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AvarezResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class AvarezFragViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    /**
     * The two bill lookups both yield AvarezResponseObject but use separate mediators, so an
     * avarez result and a Tehran bill result never overwrite each other.
     */
    public final MediatorLiveData<AvarezResponseObject> getSetAvarezLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<AvarezResponseObject> getSetTehranBillLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> getSaleTokenLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<PaymentNewResponseObject> confirmPaymentLiveData = new MediatorLiveData<>();

    public AvarezFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    /**
     * All three strings go unchanged to repoRepository.getSetAvarez. The first emitted result is
     * set on getSetAvarezLiveData, then the source is removed so later emissions are ignored.
     */
    public void getAvarez(String paymentType, String plate_module, String genericBillIdentifier) {
        LiveData<AvarezResponseObject> getProvincesDataLive = repoRepository.getSetAvarez(paymentType, plate_module, genericBillIdentifier);
        getSetAvarezLiveData.addSource(getProvincesDataLive, new Observer<AvarezResponseObject>() {
            @Override
            public void onChanged(AvarezResponseObject getDataApiModel) {
                getSetAvarezLiveData.setValue(getDataApiModel);
                getSetAvarezLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    /**
     * The getter's name differs from the field's: it returns getSetAvarezLiveData, typed as
     * MutableLiveData.
     */
    public MutableLiveData<AvarezResponseObject> getAvarezLiveData() {
        return getSetAvarezLiveData;
    }

    /**
     * Takes the same three arguments as getAvarez but calls repoRepository.getSetTehranBill and
     * reports into getSetTehranBillLiveData.
     */
    public void getTehranBill(String paymentType, String plate_module, String genericBillIdentifier) {
        LiveData<AvarezResponseObject> getProvincesDataLive = repoRepository.getSetTehranBill(paymentType, plate_module, genericBillIdentifier);
        getSetTehranBillLiveData.addSource(getProvincesDataLive, new Observer<AvarezResponseObject>() {
            @Override
            public void onChanged(AvarezResponseObject getDataApiModel) {
                getSetTehranBillLiveData.setValue(getDataApiModel);
                getSetTehranBillLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    /**
     * Returns getSetTehranBillLiveData, not getSetAvarezLiveData, despite the shared response
     * type.
     */
    public MutableLiveData<AvarezResponseObject> getTehranBillLiveData() {
        return getSetTehranBillLiveData;
    }

    /**
     * body is passed to repoRepository.getSaleToken as is. The StoreBasketResponseObject result
     * reaches getSaleTokenLiveData once, and then the source is detached.
     */
    public void getSaleToken(AddToBasketBody body) {
        LiveData<StoreBasketResponseObject> getProvincesDataLive = repoRepository.getSaleToken(body);
        getSaleTokenLiveData.addSource(getProvincesDataLive, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject getDataApiModel) {
                getSaleTokenLiveData.setValue(getDataApiModel);
                getSaleTokenLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> getSaleTokenLiveData() {
        return getSaleTokenLiveData;
    }

    /**
     * requestBody goes unchanged to repoRepository.confirmPayment. Only the first
     * PaymentNewResponseObject emitted is forwarded to confirmPaymentLiveData, because the
     * observer removes its source right after setValue.
     */
    public void confirmPayment(BillTokenRequest requestBody) {
        LiveData<PaymentNewResponseObject> getProvincesDataLive = repoRepository.confirmPayment(requestBody);
        confirmPaymentLiveData.addSource(getProvincesDataLive, new Observer<PaymentNewResponseObject>() {
            @Override
            public void onChanged(PaymentNewResponseObject getDataApiModel) {
                confirmPaymentLiveData.setValue(getDataApiModel);
                confirmPaymentLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    /**
     * Returns the public confirmPaymentLiveData field itself, so callers observing either the
     * getter or the field see the same stream.
     */
    public MutableLiveData<PaymentNewResponseObject> confirmPaymentLiveData() {
        return confirmPaymentLiveData;
    }
}
