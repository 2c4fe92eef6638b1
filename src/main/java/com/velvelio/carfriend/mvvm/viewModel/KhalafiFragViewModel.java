/*
 * Drives three repository requests for a violations screen, and each is wired the same way. The
 * repository returns a LiveData, which is added as a source of a public MediatorLiveData and
 * removed after its first value. A token request, a violations query and a query that also takes a
 * token each publish to their own mediator, and the screen reads each one through its getter. The
 * code does not chain these calls: the token that getSetViolations needs must be passed in by the
 * caller.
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
import com.velvelio.carfriend.mvvm.network.apiModel.CarFineResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.SetApiTokenObject;
import com.velvelio.carfriend.mvvm.network.apiModel.SetViolationObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class KhalafiFragViewModel extends AndroidViewModel {

    /**
     * Each mediator keeps its last value, so an observer that attaches later still receives the
     * previous response at once.
     */
    public final MediatorLiveData<SetApiTokenObject> getTokenLiveData
            = new MediatorLiveData<>();
    public final MediatorLiveData<SetViolationObject> getViolationsLiveData
            = new MediatorLiveData<>();
    public final MediatorLiveData<CarFineResponseObject> getSetViolationsLiveData
            = new MediatorLiveData<>();

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    /**
     * Fields injected by the application's component are null until this call finishes. An
     * application that is not a MainApp throws ClassCastException.
     */
    public KhalafiFragViewModel(Application application) {
        super(application);

        ((MainApp) application).appComponent.inject(this);
    }

    public MutableLiveData<CarFineResponseObject> getSetViolationsLiveData() {
        return getSetViolationsLiveData;
    }

    public void getToken(String rand) {
        // Each call adds a new source. If a second call is made before the first answers, both
        // stay attached, and whichever emits later overwrites the mediator's value.
        LiveData repoLiveData = repoRepository.getToken(rand);
        getTokenLiveData.addSource(repoLiveData, new Observer<SetApiTokenObject>() {
            @Override
            public void onChanged(SetApiTokenObject response) {
                // Forwards only the first emission, null included. While no observer is active the
                // mediator does not listen to its sources, so delivery waits until one is.
                getTokenLiveData.setValue(response);
                getTokenLiveData.removeSource(repoLiveData);
            }
        });
    }

    public void getViolations(String id_number, String car_plaque, String serial_number) {
        LiveData repoLiveData = repoRepository.getViolations(id_number, car_plaque, serial_number);
        getViolationsLiveData.addSource(repoLiveData, new Observer<SetViolationObject>() {
            @Override
            public void onChanged(SetViolationObject response) {
                getViolationsLiveData.setValue(response);
                getViolationsLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * All four arguments go to the repository unchanged; nothing here checks them for null or
     * emptiness.
     */
    public void getSetViolations(String violations_index, String token, String id_number, String car_plaque) {
        LiveData repoLiveData = repoRepository.getSetViolations(violations_index, token, id_number, car_plaque);
        getSetViolationsLiveData.addSource(repoLiveData, new Observer<CarFineResponseObject>() {
            @Override
            public void onChanged(CarFineResponseObject response) {
                getSetViolationsLiveData.setValue(response);
                getSetViolationsLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<SetApiTokenObject> getTokenLiveData() {
        return getTokenLiveData;
    }

    public MutableLiveData<SetViolationObject> getViolationsLiveData() {
        return getViolationsLiveData;
    }
}
