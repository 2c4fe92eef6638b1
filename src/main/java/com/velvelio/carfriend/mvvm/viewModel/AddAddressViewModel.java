/*
 * Backs an address form with four one-shot requests: loading provinces, loading cities, creating
 * an address and editing an address. Each request method asks MainRepository for a LiveData,
 * registers it as a source of that operation's MediatorLiveData, and copies only its first value
 * across before detaching it. The UI observes the four long-lived mediators, so a single observer
 * receives the result of every later call. The constructor injects the repositories, and the
 * request methods depend on that having happened first.
 */
package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.IranCitiesResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.ProvinceResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import javax.inject.Inject;

public class AddAddressViewModel extends AndroidViewModel {
    /**
     * Assigned by appComponent.inject in the constructor; it is null until then, and every request
     * method dereferences it.
     */
    @Inject
    public
    MainRepository repoRepository;
    @Inject
    public
    RepoRepositoryNetwork repoRepositoryNetwork;
    /**
     * These mediators last as long as the ViewModel. A MediatorLiveData only observes its sources
     * while it has an active observer, so a request's result is forwarded only once the screen
     * observes the matching field.
     */
    public final MediatorLiveData<ProvinceResponseObject> getProvincesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<IranCitiesResponseObject> getIranCitiesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<AddressResponseObject> addAddressLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<AddressResponseObject> editAddressLiveData = new MediatorLiveData<>();

    public AddAddressViewModel(Application application) {
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }


    /**
     * After setValue, onChanged calls removeSource on the same source. The mediator therefore
     * keeps that first result, and any later emission from that repository LiveData is ignored.
     */
    public void addAddress(AddressModel_Save data) {
        LiveData<AddressResponseObject> getProvincesDataLive = repoRepository.addAddress(data);
        addAddressLiveData.addSource(getProvincesDataLive, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject getDataApiModel) {
                addAddressLiveData.setValue(getDataApiModel);
                addAddressLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    /**
     * Returns the same object as the public field. It is typed as MutableLiveData, which
     * MediatorLiveData extends, so a caller may also set a value on it directly.
     */
    public MutableLiveData<AddressResponseObject> addAddressLiveData() {
        return addAddressLiveData;
    }

    /**
     * addressId and data go to the repository unchanged; the result reaches editAddressLiveData
     * with the same forward-once-then-detach step as addAddress.
     */
    public void editAddress(Integer addressId, AddressModel_Save data) {
        LiveData<AddressResponseObject> getProvincesDataLive = repoRepository.editAddress(addressId, data);
        editAddressLiveData.addSource(getProvincesDataLive, new Observer<AddressResponseObject>() {
            @Override
            public void onChanged(AddressResponseObject getDataApiModel) {
                editAddressLiveData.setValue(getDataApiModel);
                editAddressLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<AddressResponseObject> editAddressLiveData() {
        return editAddressLiveData;
    }

    /**
     * The city list arrives in getIranCitiesLiveData, separate from the province stream, so the
     * two loads can run without overwriting each other's result.
     */
    public void getIranCities() {
        LiveData<IranCitiesResponseObject> getProvincesDataLive = repoRepository.getIranCities();
        getIranCitiesLiveData.addSource(getProvincesDataLive, new Observer<IranCitiesResponseObject>() {
            @Override
            public void onChanged(IranCitiesResponseObject getDataApiModel) {
                getIranCitiesLiveData.setValue(getDataApiModel);
                getIranCitiesLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<IranCitiesResponseObject> getIranCitiesLiveData() {
        return getIranCitiesLiveData;
    }

    /**
     * Uses the same one-shot pattern; the province result stays in getProvincesLiveData until the
     * next call replaces it.
     */
    public void getProvinces() {
        LiveData<ProvinceResponseObject> getProvincesDataLive = repoRepository.getProvinces();
        getProvincesLiveData.addSource(getProvincesDataLive, new Observer<ProvinceResponseObject>() {
            @Override
            public void onChanged(ProvinceResponseObject getDataApiModel) {
                getProvincesLiveData.setValue(getDataApiModel);
                getProvincesLiveData.removeSource(getProvincesDataLive);
            }
        });
    }

    public MutableLiveData<ProvinceResponseObject> getProvincesLiveData() {
        return getProvincesLiveData;
    }


}
