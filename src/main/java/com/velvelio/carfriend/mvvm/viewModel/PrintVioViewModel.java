/*
 * Carries injected MainRepository and RepoRepositoryNetwork references and nothing else. The
 * constructor casts the Application to MainApp and has its component fill both fields.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class PrintVioViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    public PrintVioViewModel(Application applicationContext) {
        super(applicationContext);
        ((MainApp) applicationContext).appComponent.inject(this);
    }

}
