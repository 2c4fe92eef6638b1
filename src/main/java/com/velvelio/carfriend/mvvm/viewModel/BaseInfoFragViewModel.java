/*
 * Gives the base info screen its two repositories, which the application's Dagger component fills
 * in during construction, and checks the stored login type to tell whether the user is logged in.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;
import android.text.TextUtils;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.prefs.PrefsHelper;

import javax.inject.Inject;

public class BaseInfoFragViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    @Inject
    public MainRepository repoRepository;
    public boolean isLogin;

    public BaseInfoFragViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        sett.appComponent.inject(this);
    }

    public boolean isUserRegistered() {
        // TextUtils.equals treats a null login type as unequal, so a missing preference yields
        // false; the answer is also kept in isLogin.
        isLogin = TextUtils.equals("logged_in", PrefsHelper.getLoginType());
        return isLogin;
    }

}
