/*
 * Holds the two repositories for a vendor dialog, filled in from the application's component at
 * construction. It exposes no requests or LiveData.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class VendorDialogViewModel extends AndroidViewModel {

    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public VendorDialogViewModel(@NonNull Application application) {
        super(application);
        // Throws ClassCastException unless the Application is a MainApp.
        MainApp mainApp = ((MainApp)application);
        mainApp.appComponent.inject(this);
    }

}
