/*
 * Holds a MainRepository and a RepoRepositoryNetwork, which the application component fills when
 * the object is built. It defines no request methods and no observable state.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class PaymentFragViewModel extends AndroidViewModel {
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;


    public PaymentFragViewModel(Application applicationContext) {
        super(applicationContext);
        ((MainApp) applicationContext).appComponent.inject(this);
    }

}
