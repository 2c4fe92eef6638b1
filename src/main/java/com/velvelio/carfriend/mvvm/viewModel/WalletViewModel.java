/*
 * Drives three wallet requests through the injected MainRepository: reading the user profile,
 * getting a sale token for a basket body, and confirming a payment with a bill token request. Each
 * request has its own MediatorLiveData, so the three answers never mix on one stream. Every
 * request method adds a fresh repository LiveData as a source, forwards its first value, then
 * detaches it. The constructor must have run injection before any request is made.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class WalletViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public WalletViewModel(@NonNull Application application) {
        super(application);
        MainApp mainApp = ((MainApp)application);
        // The cast fails with ClassCastException unless the Application is a MainApp, and the
        // requests below need the repository set here.
        mainApp.appComponent.inject(this);
    }

    /**
     * The three mediators are final, so observers attached once keep getting results from every
     * later request of that kind. They only observe their sources while they have an active
     * observer.
     */
    public final MediatorLiveData<UserResponseObject> userProfileLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<StoreBasketResponseObject> getSaleTokenLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<PaymentNewResponseObject> confirmPaymentLiveData = new MediatorLiveData<>();

    public void confirmPayment(BillTokenRequest request){

        LiveData<PaymentNewResponseObject> repoLiveData = repoRepository.confirmPayment(request);
        confirmPaymentLiveData.addSource(
                repoLiveData,
                new Observer<PaymentNewResponseObject>() {
                    @Override
                    public void onChanged(@Nullable PaymentNewResponseObject response) {
                        // A null response is forwarded unchanged, so the observer must handle
                        // null.
                        confirmPaymentLiveData.setValue(response);
                        // Detaching after the first value delivers one payment response per call.
                        // Two quick calls each add their own source, and both results arrive in
                        // the order their sources emit.
                        confirmPaymentLiveData.removeSource(repoLiveData);
                    }
                });

    }

    public MutableLiveData<PaymentNewResponseObject> confirmPaymentLiveData() {
        return confirmPaymentLiveData;
    }


    public void getSaleToken(AddToBasketBody body){

        // The body is handed to the repository as is; this method neither checks nor changes it.
        LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getSaleToken(body);
        getSaleTokenLiveData.addSource(
                repoLiveData,
                new Observer<StoreBasketResponseObject>() {
                    @Override
                    public void onChanged(@Nullable StoreBasketResponseObject response) {
                        getSaleTokenLiveData.setValue(response);
                        // One-shot forwarding, as in confirmPayment: only the first token response
                        // of this call reaches observers.
                        getSaleTokenLiveData.removeSource(repoLiveData);
                    }
                });

    }

    public MutableLiveData<StoreBasketResponseObject> getSaleTokenLiveData() {
        return getSaleTokenLiveData;
    }


    public void getUserProfile() {

        // Takes no arguments, so every call fetches the current user's profile again and the
        // answer replaces the previous value.
        LiveData<UserResponseObject> repoLiveData = repoRepository.getUserProfile();
        userProfileLiveData.addSource(
                repoLiveData,
                new Observer<UserResponseObject>() {
                    @Override
                    public void onChanged(@Nullable UserResponseObject response) {
                        userProfileLiveData.setValue(response);
                        // Removing the source stops later emissions of this repository LiveData
                        // from overwriting a profile loaded by a newer call.
                        userProfileLiveData.removeSource(repoLiveData);
                    }
                });
    }


    public MutableLiveData<UserResponseObject> getUserProfileLiveData() {
        return userProfileLiveData;
    }

}
