/*
 * Holds the injected repository and network object for the reminder screen and fills them from the
 * app component when constructed. It makes no requests and exposes no LiveData.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.lifecycle.AndroidViewModel;

import javax.inject.Inject;

public class ReminderFragViewModel extends AndroidViewModel {

    @Inject
    public MainRepository repoRepository;

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    public ReminderFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }
}
