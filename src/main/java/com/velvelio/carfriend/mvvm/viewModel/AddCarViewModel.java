/*
 * Serves the vehicle form with four one-shot requests: listing car companies, listing cars for a
 * named company, adding a vehicle and editing one. Each method wraps the LiveData returned by
 * MainRepository as a source of its own MediatorLiveData, forwards the first value and removes the
 * source. The screen observes the four mediators, which outlive individual calls. Both
 * repositories are injected in the constructor, and every request relies on MainRepository being
 * set.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.CompanyResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class AddCarViewModel extends AndroidViewModel {
    /**
     * Null until appComponent.inject(this) returns in the constructor.
     */
    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;
    public final MediatorLiveData<CompanyResponseObject> getCarCompanyLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<CompaniesCarResponseObject> getCompaniesCarLiveData = new MediatorLiveData<>();

    /**
     * addressId and data are passed as is to repoRepository.addVehicle. Only the first value of
     * the returned LiveData reaches addVehicleLiveData, because the observer detaches its source
     * right after setValue.
     */
    public void addVehicle(Integer addressId, VehicleModel_Save data) {
        LiveData<VehicleResponseObject> getProvincesDataLive = repoRepository.addVehicle(addressId, data);
        addVehicleLiveData.addSource(getProvincesDataLive, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject getDataApiModel) {
                addVehicleLiveData.setValue(getDataApiModel);
                addVehicleLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<VehicleResponseObject> addVehicleLiveData() {
        return addVehicleLiveData;
    }

    /**
     * Declared after the methods that use it, but field initializers run before the constructor
     * body, so it is non-null before any method can be called.
     */
    public final MediatorLiveData<VehicleResponseObject> addVehicleLiveData = new MediatorLiveData<>();

    /**
     * Mirrors addVehicle, but calls repoRepository.editVehicle and reports through
     * editVehicleLiveData, so add and edit results never share a stream.
     */
    public void editVehicle(Integer addressId, VehicleModel_Save data) {
        LiveData<VehicleResponseObject> getProvincesDataLive = repoRepository.editVehicle(addressId, data);
        editVehicleLiveData.addSource(getProvincesDataLive, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject getDataApiModel) {
                editVehicleLiveData.setValue(getDataApiModel);
                editVehicleLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<VehicleResponseObject> editVehicleLiveData() {
        return editVehicleLiveData;
    }

    public final MediatorLiveData<VehicleResponseObject> editVehicleLiveData = new MediatorLiveData<>();

    /**
     * The Application must be a MainApp or the cast throws ClassCastException. Injection must
     * finish here, before any request method reads repoRepository.
     */
    public AddCarViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    /**
     * The company list lands in getCarCompanyLiveData and stays there until a later call's first
     * emission replaces it.
     */
    public void getAllCarCompany() {
        LiveData<CompanyResponseObject> getProvincesDataLive = repoRepository.getAllCarCompany();
        getCarCompanyLiveData.addSource(getProvincesDataLive, new Observer<CompanyResponseObject>() {
            @Override
            public void onChanged(CompanyResponseObject getDataApiModel) {
                getCarCompanyLiveData.setValue(getDataApiModel);
                getCarCompanyLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<CompanyResponseObject> getCarCompanyLiveData() {
        return getCarCompanyLiveData;
    }


    /**
     * name goes unchanged to repoRepository.getCompaniesCar. Repeated calls with different names
     * each deliver only their own first result into the shared getCompaniesCarLiveData.
     */
    public void getCompaniesCar(String name) {
        LiveData<CompaniesCarResponseObject> getProvincesDataLive = repoRepository.getCompaniesCar(name);
        getCompaniesCarLiveData.addSource(getProvincesDataLive, new Observer<CompaniesCarResponseObject>() {
            @Override
            public void onChanged(CompaniesCarResponseObject getDataApiModel) {
                getCompaniesCarLiveData.setValue(getDataApiModel);
                getCompaniesCarLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    /**
     * Returns the public field itself, typed as MutableLiveData since MediatorLiveData extends it.
     */
    public MutableLiveData<CompaniesCarResponseObject> getCompaniesCarLiveData() {
        return getCompaniesCarLiveData;
    }
}
