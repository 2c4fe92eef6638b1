/*
 * Holds the injected repositories for its screen; the constructor fills both fields through the
 * application's component.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class AllFactorViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    /**
     * The Application must be a MainApp, or the cast throws ClassCastException.
     */
    public AllFactorViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }
}
