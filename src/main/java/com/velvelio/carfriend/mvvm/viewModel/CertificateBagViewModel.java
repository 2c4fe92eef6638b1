/*
 * Holds the two repositories for the certificate bag screen, injected by the app's Dagger
 * component when the view model is built; it defines no other state or methods.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import javax.inject.Inject;

public class CertificateBagViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;


    public CertificateBagViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        // Both fields stay null until this call returns.
        sett.appComponent.inject(this);

    }

}
