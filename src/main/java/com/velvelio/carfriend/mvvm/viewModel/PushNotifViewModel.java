/*
 * Sends a push notification built from a title, a message and a body object, then exposes the
 * reply to the screen. sendPushNotif asks the repository for a LiveData, copies its first value
 * into getPushLiveData and then stops listening, so each call yields at most one result.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.PushNotifBody;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class PushNotifViewModel extends AndroidViewModel {


    @Inject
    public MainRepository repoRepository;

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    /**
     * Keeps the latest reply, so an observer attaching after it arrives still receives it.
     */
    public final MediatorLiveData<CompanyModel_Save> getPushLiveData = new MediatorLiveData<>();

    public MutableLiveData<CompanyModel_Save> getPushLiveData() {
        return getPushLiveData;
    }

    /**
     * The application must be a MainApp for the cast to succeed. Injection here means the
     * repository is set before any send.
     */
    public PushNotifViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);

    }

    /**
     * title, message and pushNotifBody go to the repository unchanged.
     */
    public void sendPushNotif(String title, String message, PushNotifBody pushNotifBody) {
        final LiveData<CompanyModel_Save> repoLiveData = repoRepository.sendPushNotif(title, message, pushNotifBody);

        getPushLiveData.addSource(repoLiveData, new Observer<CompanyModel_Save>() {
            @Override
            public void onChanged(CompanyModel_Save aBoolean) {

                getPushLiveData.setValue(aBoolean);
                getPushLiveData.removeSource(repoLiveData);
            }
        });
    }

}
