/*
 * Exposes two repositories to a screen, injected by the application's component in the
 * constructor. The class adds no behaviour beyond holding those fields.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class KhalafiViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public KhalafiViewModel(Application application) {
        super(application);

        ((MainApp) application).appComponent.inject(this);
    }
}
