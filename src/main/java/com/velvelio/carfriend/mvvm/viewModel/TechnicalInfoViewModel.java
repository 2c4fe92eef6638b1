/*
 * Holds only the MainRepository and RepoRepositoryNetwork fields, which the constructor fills from
 * MainApp's component. The Application passed in must be a MainApp or the cast throws.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class TechnicalInfoViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    public TechnicalInfoViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }
}
