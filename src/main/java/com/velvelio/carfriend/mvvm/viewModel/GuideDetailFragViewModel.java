/*
 * Gives a detail screen a one-shot "add seen" request whose result is posted to a single public
 * MediatorLiveData. The constructor has the application's component fill the injected repository
 * fields. addSeen then bridges the repository's LiveData into addSeenLiveData and detaches it
 * after the first value.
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
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class GuideDetailFragViewModel extends AndroidViewModel {

    public final MediatorLiveData<DynamicDetailResponseObject> addSeenLiveData
            = new MediatorLiveData<>();

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    /**
     * Casts the application to MainApp, so any other Application type throws ClassCastException.
     * Both injected fields stay null until this inject call returns.
     */
    public GuideDetailFragViewModel(Application application) {
        super(application);

        ((MainApp) application).appComponent.inject(this);
    }


    public MutableLiveData<DynamicDetailResponseObject> addSeenLiveData() {
        return addSeenLiveData;
    }

    public void addSeen(Integer post_id) {
        LiveData repoLiveData = repoRepository.addSeen(post_id);
        addSeenLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                // Only the first emitted value, null included, is forwarded, and removing the
                // source stops any later ones. MediatorLiveData listens to its sources only while
                // it has an active observer, so nothing arrives until a screen observes
                // addSeenLiveData.
                addSeenLiveData.setValue(response);
                addSeenLiveData.removeSource(repoLiveData);
            }
        });
    }
}
