/*
 * Gives a car-info screen four response channels, for registration, login, password login and
 * forgotten password, plus a check of the login type that PrefsHelper reports. The constructor
 * asks the application's component to fill the two repository fields. The getters return the
 * channels typed as MutableLiveData, so observers can also write to them.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import app.prefs.PrefsHelper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

public class CompleteCarInfoViewModel extends AndroidViewModel {
    //region Repository
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion

    //region variables
    public final MediatorLiveData<GeneralResponseObject> registerUserLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> loginUserLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> loginUserByPassLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<GeneralResponseObject> forgetPassLiveData = new MediatorLiveData<>();
    public boolean isLogin;

    //endregion
    public CompleteCarInfoViewModel(Application application) {
        // The application must be a MainApp, or the cast on the next line throws
        // ClassCastException. The injected fields stay null until that inject call returns.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }


    public MutableLiveData<GeneralResponseObject> getForgetPassLiveData() {
        return forgetPassLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getLoginUserByPassLiveData() {
        return loginUserByPassLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getLoginUserLiveData() {
        return loginUserLiveData;
    }

    public MutableLiveData<GeneralResponseObject> getRegisterUserLiveData() {
        return registerUserLiveData;
    }
    public boolean isUserRegistered() {
        // TextUtils.equals handles null, so a missing login type gives false rather than an
        // exception. The result is also stored in isLogin, which keeps its last computed value
        // until this method runs again.
        isLogin = TextUtils.equals("logged_in", PrefsHelper.getLoginType());

        return isLogin;
    }
}
