/*
 * Supplies a screen's view model with two repositories that the application's component fills in
 * during construction. Apart from those fields, it holds no state and offers no operations.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class KhalafiHistoryFragViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public KhalafiHistoryFragViewModel(Application application) {
        super(application);

        ((MainApp) application).appComponent.inject(this);
    }
}
