package com.velvelio.carfriend.mvvm.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.MainApp;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.ExtraResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import d.o.a;
import d.o.q;
import d.o.s;
import d.o.t;

import java.io.Serializable;

import javax.inject.Inject;

import k.w;

public class MainViewModel extends a implements Serializable {

    @Inject
    public MainRepository repoRepository;
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final q<VehicleResponseObject> getVehiclesLiveData = new q<>();
    /**
     * One mediator per request kind; screens observe these through the read-only getters below.
     */
    public final q<VehicleResponseObject> deleteVehicleLiveData = new q<>();
    public final q<VehicleResponseObject> addVehicleLiveData = new q<>();

    public final q<DynamicResponseObject> getCategoriesLiveData = new q<>();
    public final q<DynamicDetailResponseObject> getPostCategoriesLiveData = new q<>();
    public final q<DynamicDetailResponseObject> getSinglePostLiveData = new q<>();
    public final q<DynamicDetailResponseObject> getSingleProductLiveData = new q<>();
    public final q<DynamicDetailResponseObject> addVehicleToShopLiveData = new q<>();
    public final q<ExtraResponseObject> getVersionControlLiveData = new q<>();
    public final q<InvoiceResponseObject> getFactorTitleLiveData = new q<>();
    public final q<LocationResponseObject> getNearVendorLiveData = new q<>();
    public final q<StoreBasketResponseObject> getProductToBasketLiveData = new q<>();
    public final q<UserResponseObject> userProfileLiveData = new q<>();
    public final q<DynamicResponseObject> getStoreCategoriesLiveData = new q<>();


    //endregion

    public MainViewModel(Application application) {
        // The superclass needs the Application; injection comes after so the repositories exist
        // before any request method runs.
        super(application);
        ((MainApp) application).netComponent.inject(this);
    }

    //region add vehicle
    public void addVehicle(Integer selected, VehicleModel_Save dd) {
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.addVehicle(selected, dd);

        // Each call adds the new repository LiveData as a source; the observer removes it after
        // its first value, so every request delivers exactly one response.
        addVehicleLiveData.a(repoLiveData, new t<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                // The response is pushed to the mediator first and only then is the source
                // detached, so the value is never dropped.
                addVehicleLiveData.b(response);
                // Removing the source here stops later emissions from the same repository LiveData
                // and keeps repeated calls from piling up sources.
                addVehicleLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * Returned under the read-only type so observers cannot post values themselves.
     */
    public s<VehicleResponseObject> addVehicleLiveData() {
        return addVehicleLiveData;
    }
    //endregion


    //region add vehicle to shop
    public void addVehicleToShop(Integer shab, w body) {
        // The body is passed through to the repository unchanged.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.addVehicleToShop(shab, body);

        addVehicleToShopLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                addVehicleToShopLiveData.b(response);
                addVehicleToShopLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> addVehicleToShopLiveData() {
        return addVehicleToShopLiveData;
    }
    //endregion

    //region delete vehicle
    public void deleteVehicle(Integer shab) {
        // Delete and add report through separate mediators, so one observer never receives the
        // other's result.
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.deleteVehicle(shab);

        deleteVehicleLiveData.a(repoLiveData, new t<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                deleteVehicleLiveData.b(response);
                deleteVehicleLiveData.a(repoLiveData);
            }
        });
    }

    public s<VehicleResponseObject> deleteVehicleLiveData() {
        return deleteVehicleLiveData;
    }
    //endregion

    //region category
    public void getCategories() {
        // Same one-shot source pattern as addVehicle: the value is forwarded, then the source is
        // dropped.
        LiveData<DynamicResponseObject> repoLiveData = repoRepository.getCategories();

        getCategoriesLiveData.a(repoLiveData, new t<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject response) {
                getCategoriesLiveData.b(response);
                getCategoriesLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicResponseObject> getCategoriesLiveData() {
        return getCategoriesLiveData;
    }
    //endregion

    //region get invoice title
    public void getFactorTitle() {
        // The repository method is getInvoiceTagList, but the result goes to
        // getFactorTitleLiveData.
        LiveData<InvoiceResponseObject> repoLiveData = repoRepository.getInvoiceTagList();

        getFactorTitleLiveData.a(repoLiveData, new t<InvoiceResponseObject>() {
            @Override
            public void onChanged(InvoiceResponseObject response) {
                getFactorTitleLiveData.b(response);
                getFactorTitleLiveData.a(repoLiveData);
            }
        });
    }

    public s<InvoiceResponseObject> getFactorTitleLiveData() {
        return getFactorTitleLiveData;
    }
    //endregion

    //region get near vendors
    public s<LocationResponseObject> getNearVendorLiveData() {
        return getNearVendorLiveData;
    }

    /**
     * Builds the request from the raw coordinates and zoom; a null lat or lng is passed through as
     * is.
     */
    public void getNearVendors(Double lat, Double lng, int zoom) {
        LocationRequest request = new LocationRequest();
        request.setLatitude(lat);
        request.setLongitude(lng);
        request.setZoom(zoom);

        // A new request is made on each call; an earlier one that has not replied yet stays
        // attached until it delivers.
        LiveData<LocationResponseObject> repoLiveData = repoRepository.getMapNearVendor(request);
        getNearVendorLiveData.a(repoLiveData, new t<LocationResponseObject>() {
            @Override
            public void onChanged(LocationResponseObject response) {
                getNearVendorLiveData.b(response);
                getNearVendorLiveData.a(repoLiveData);
            }
        });
    }
    //endregion

    //region get post categories
    public void getPostCategories(Integer vehicleId, Integer page) {
        // The page is passed straight through; paging and merging of results are up to the
        // repository and its observers.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getPostCategories(vehicleId,page);

        getPostCategoriesLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getPostCategoriesLiveData.b(response);
                getPostCategoriesLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> getPostCategoriesLiveData() {
        return getPostCategoriesLiveData;
    }
    //endregion

    //region get single post
    public void getSinglePost(Integer postId) {
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getSinglePost(postId);

        getSinglePostLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getSinglePostLiveData.b(response);
                getSinglePostLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> getSinglePostLiveData() {
        return getSinglePostLiveData;
    }
    //endregion

    //region get single product
    public void getSingleProduct(Integer productId) {
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getSingleProduct(productId);

        getSingleProductLiveData.a(repoLiveData, new t<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getSingleProductLiveData.b(response);
                getSingleProductLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicDetailResponseObject> getSingleProductLiveData() {
        return getSingleProductLiveData;
    }
    //endregion

    //region get version control
    public void getVersionControl() {
        LiveData<ExtraResponseObject> repoLiveData = repoRepository.getVersionControl();

        getVersionControlLiveData.a(repoLiveData, new t<ExtraResponseObject>() {
            @Override
            public void onChanged(ExtraResponseObject response) {
                getVersionControlLiveData.b(response);
                getVersionControlLiveData.a(repoLiveData);
            }
        });
    }

    public s<ExtraResponseObject> getVersionControlLiveData() {
        return getVersionControlLiveData;
    }
    //endregion

    //region get product basket
    public void getProductBasket(Integer product_id) {
        // The result is published on getProductToBasketLiveData, not on a field named after this
        // method.
        LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getProductBasket(product_id);

        getProductToBasketLiveData.a(repoLiveData, new t<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject response) {
                getProductToBasketLiveData.b(response);
                getProductToBasketLiveData.a(repoLiveData);
            }
        });
    }

    public s<StoreBasketResponseObject> getProductToBasketLiveData() {
        return getProductToBasketLiveData;
    }
    //endregion

    //region get user profile
    public void getUserProfile() {
        LiveData<UserResponseObject> repoLiveData = repoRepository.getUserProfile();

        userProfileLiveData.a(repoLiveData, new t<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject response) {
                userProfileLiveData.b(response);
                userProfileLiveData.a(repoLiveData);
            }
        });
    }

    public s<UserResponseObject> getUserProfileLiveData() {
        return userProfileLiveData;
    }
    //endregion


    //region get user vehicles
    public void getUserVehicles() {
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.getUserVehicles();

        getVehiclesLiveData.a(repoLiveData, new t<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                getVehiclesLiveData.b(response);
                getVehiclesLiveData.a(repoLiveData);
            }
        });
    }

    /**
     * The getter name differs from the field name getVehiclesLiveData; both refer to the same
     * mediator.
     */
    public s<VehicleResponseObject> getUserVehiclesLiveData() {
        return getVehiclesLiveData;
    }
    //endregion


    //region get store categories
    public void getStoreCategories() {
        // Store categories use their own mediator, separate from getCategories, though both carry
        // DynamicResponseObject.
        LiveData<DynamicResponseObject> repoLiveData = repoRepository.getStoreCategories();

        getStoreCategoriesLiveData.a(repoLiveData, new t<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject response) {
                getStoreCategoriesLiveData.b(response);
                getStoreCategoriesLiveData.a(repoLiveData);
            }
        });
    }

    public s<DynamicResponseObject> getStoreCategoriesLiveData() {
        return getStoreCategoriesLiveData;
    }
    //endregion


}
