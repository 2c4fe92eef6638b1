/*
 * A view model whose only state is two repositories, which the application's component injects
 * during construction. The cast in the constructor requires the application to be a MainApp.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class DynamicContentFragViewModel  extends AndroidViewModel {
    //region  repositories
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    //endregion

    public DynamicContentFragViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }
}
