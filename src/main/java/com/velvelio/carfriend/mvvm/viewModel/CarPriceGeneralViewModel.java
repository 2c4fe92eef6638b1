/*
 * Loads car manufacturers and the cars of one manufacturer for the pricing screen.
 * getAllCarCompany and getCompaniesCar each ask MainRepository for a LiveData and relay its first
 * value into their own MediatorLiveData, exposed through getters of the same names. The
 * repositories are injected in the constructor by the app's Dagger component.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.CompanyResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import javax.inject.Inject;

public class CarPriceGeneralViewModel extends AndroidViewModel {
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    @Inject
    public MainRepository repoRepository;

    public CarPriceGeneralViewModel(@NonNull Application app) {
        super(app);
        MainApp sett = (MainApp) app;
        // The two LiveData fields are declared below this constructor but are still initialised
        // before this line, since Java runs field initializers before the constructor body.
        sett.appComponent.inject(this);
    }

    public final MediatorLiveData<CompanyResponseObject> getCarCompanyLiveData = new MediatorLiveData<>();

    public MutableLiveData<CompanyResponseObject> getCarCompanyLiveData() {
        return getCarCompanyLiveData;
    }

    /**
     * Each call adds a new source and removes it after its first value; until then the previous
     * company list stays in the mediator.
     */
    public void getAllCarCompany() {
        final LiveData<CompanyResponseObject> repoLiveData = repoRepository.getAllCarCompany();

        getCarCompanyLiveData.addSource(repoLiveData, new Observer<CompanyResponseObject>() {
            @Override
            public void onChanged(CompanyResponseObject companyResponseObject) {
                getCarCompanyLiveData.setValue(companyResponseObject);
                getCarCompanyLiveData.removeSource(repoLiveData);
            }
        });
    }

    public final MediatorLiveData<CompaniesCarResponseObject> getCompaniesCarLiveData = new MediatorLiveData<>();

    public MutableLiveData<CompaniesCarResponseObject> getCompaniesCarLiveData() {
        return getCompaniesCarLiveData;
    }

    /**
     * companyName is passed to the repository unchanged; a null or empty name is not checked here,
     * so the outcome depends on the repository.
     */
    public void getCompaniesCar(final String companyName) {
        final LiveData<CompaniesCarResponseObject> repoLiveData = repoRepository.getCompaniesCar(companyName);

        getCompaniesCarLiveData.addSource(repoLiveData, new Observer<CompaniesCarResponseObject>() {
            @Override
            public void onChanged(CompaniesCarResponseObject companyCarResponseObject) {
                getCompaniesCarLiveData.setValue(companyCarResponseObject);
                getCompaniesCarLiveData.removeSource(repoLiveData);
            }
        });
    }
}
