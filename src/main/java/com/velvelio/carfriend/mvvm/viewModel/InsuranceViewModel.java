/*
 * Holds the repositories for an insurance screen and reports whether the stored login type marks
 * the user as logged in.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import app.prefs.PrefsHelper;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class InsuranceViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public boolean isLogin;

    public InsuranceViewModel(Application application) {
        super(application);

        ((MainApp) application).appComponent.inject(this);
    }

    public boolean isUserRegistered() {
        // TextUtils.equals returns false when the stored type is null, so a missing preference
        // counts as not logged in. isLogin reflects only the latest call.
        isLogin = TextUtils.equals("logged_in", PrefsHelper.getLoginType());
        return isLogin;
    }
}
