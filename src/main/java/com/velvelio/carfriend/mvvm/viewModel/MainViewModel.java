/*
 * Exposes one long-lived MediatorLiveData per server call so screens can observe results, and each
 * request method forwards a single response from the injected MainRepository into its matching
 * field. The constructor fills the repository fields through the application's component, so no
 * request method can run before construction finishes. A call asks the repository for a fresh
 * LiveData, attaches it to the field as a source, and on the first value copies it across and
 * detaches it. Observers therefore see every result on the same stable object, reached either as
 * the public field or through its getter.
 */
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

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.Serializable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Request methods and the fields they fill do not always share a name: getFactorTitle fills
 * getFactorTitleLiveData from the repository's invoice tag list, getProductBasket fills
 * getProductToBasketLiveData, getUserProfile fills userProfileLiveData and getUserVehicles fills
 * getVehiclesLiveData.
 */
public class MainViewModel extends AndroidViewModel implements Serializable {

    /**
     * Null until the constructor's inject call runs; every request method dereferences it.
     */
    @Inject
    public MainRepository repoRepository;
    /**
     * Assigned by the same inject call as repoRepository.
     */
    @Inject
    public RepoRepositoryNetwork repoRepositoryNetwork;

    //region parent observer
    public final MediatorLiveData<VehicleResponseObject> getVehiclesLiveData = new MediatorLiveData<>();
    /**
     * Shares its type with getVehiclesLiveData and addVehicleLiveData but is a separate mediator,
     * so a delete result never reaches observers of the vehicle list or of an add.
     */
    public final MediatorLiveData<VehicleResponseObject> deleteVehicleLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<VehicleResponseObject> addVehicleLiveData = new MediatorLiveData<>();

    /**
     * Same type as getStoreCategoriesLiveData, yet only getCategories writes it, so the two
     * category lists stay apart.
     */
    public final MediatorLiveData<DynamicResponseObject> getCategoriesLiveData = new MediatorLiveData<>();
    /**
     * This and the next three fields all carry DynamicDetailResponseObject; each is written by
     * exactly one request method, so the field an observer watches tells it which call a value
     * came from.
     */
    public final MediatorLiveData<DynamicDetailResponseObject> getPostCategoriesLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> getSinglePostLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> getSingleProductLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicDetailResponseObject> addVehicleToShopLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<ExtraResponseObject> getVersionControlLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<InvoiceResponseObject> getFactorTitleLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<LocationResponseObject> getNearVendorLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<StoreBasketResponseObject> getProductToBasketLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<UserResponseObject> userProfileLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<DynamicResponseObject> getStoreCategoriesLiveData = new MediatorLiveData<>();


    //endregion

    public MainViewModel(Application application) {
        // The superclass is set up first; the cast then throws ClassCastException if the app runs
        // under an Application that is not MainApp, and the inject call is what gives
        // repoRepository a value.
        super(application);
        ((MainApp) application).appComponent.inject(this);
    }

    //region add vehicle
    public void addVehicle(Integer selected, VehicleModel_Save dd) {
        // The repository call starts here, but its result only arrives later through the returned
        // LiveData, so this method returns at once with nothing to report.
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.addVehicle(selected, dd);

        // MediatorLiveData only observes a source while it has an active observer, so if no screen
        // is observing addVehicleLiveData yet, the response is held back until one starts.
        addVehicleLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                // LiveData delivers onChanged on the main thread, which is where setValue must be
                // called.
                addVehicleLiveData.setValue(response);
                // Detaching after the first value makes each call forward one result; if two calls
                // overlap, both sources stay attached until they answer and the later answer
                // overwrites the earlier one.
                addVehicleLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Returns the same object as the public field, typed as MutableLiveData, so callers can also
     * push values into it.
     */
    public MutableLiveData<VehicleResponseObject> addVehicleLiveData() {
        return addVehicleLiveData;
    }
    //endregion


    //region add vehicle to shop
    public void addVehicleToShop(Integer shab, MultipartBody body) {
        // shab and the multipart body go to the repository unchanged; the result lands in
        // addVehicleToShopLiveData, not in the vehicle list.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.addVehicleToShop(shab, body);

        addVehicleToShopLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                addVehicleToShopLiveData.setValue(response);
                addVehicleToShopLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> addVehicleToShopLiveData() {
        return addVehicleToShopLiveData;
    }
    //endregion

    //region delete vehicle
    public void deleteVehicle(Integer shab) {
        // Only deleteVehicleLiveData is written, so observers of getVehiclesLiveData see the old
        // list until getUserVehicles is called again.
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.deleteVehicle(shab);

        deleteVehicleLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                deleteVehicleLiveData.setValue(response);
                deleteVehicleLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<VehicleResponseObject> deleteVehicleLiveData() {
        return deleteVehicleLiveData;
    }
    //endregion

    //region category
    public void getCategories() {
        // Takes no input, so calling it again just replaces the value in getCategoriesLiveData
        // with the newer response.
        LiveData<DynamicResponseObject> repoLiveData = repoRepository.getCategories();

        getCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject response) {
                getCategoriesLiveData.setValue(response);
                getCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicResponseObject> getCategoriesLiveData() {
        return getCategoriesLiveData;
    }
    //endregion

    //region get invoice title
    public void getFactorTitle() {
        // The value published under the factor-title field comes from the repository's invoice tag
        // list.
        LiveData<InvoiceResponseObject> repoLiveData = repoRepository.getInvoiceTagList();

        getFactorTitleLiveData.addSource(repoLiveData, new Observer<InvoiceResponseObject>() {
            @Override
            public void onChanged(InvoiceResponseObject response) {
                getFactorTitleLiveData.setValue(response);
                getFactorTitleLiveData.removeSource(repoLiveData);
            }
        });
    }

    /**
     * Named after the request method getFactorTitle rather than after the repository call that
     * supplies the data.
     */
    public MutableLiveData<InvoiceResponseObject> getFactorTitleLiveData() {
        return getFactorTitleLiveData;
    }
    //endregion

    //region get near vendors
    public MutableLiveData<LocationResponseObject> getNearVendorLiveData() {
        return getNearVendorLiveData;
    }

    /**
     * Wraps the arguments in a request: getNearVendors(35.7, 51.4, 12) sends latitude 35.7,
     * longitude 51.4 and zoom 12. MapsFragmentViewModel repeats this with its own mediator, so
     * results never cross between the two.
     */
    public void getNearVendors(Double lat, Double lng, int zoom) {
        // A new request object per call keeps overlapping calls from sharing or altering each
        // other's coordinates.
        LocationRequest request = new LocationRequest();
        request.setLatitude(lat);
        request.setLongitude(lng);
        request.setZoom(zoom);

        LiveData<LocationResponseObject> repoLiveData = repoRepository.getMapNearVendor(request);
        getNearVendorLiveData.addSource(repoLiveData, new Observer<LocationResponseObject>() {
            @Override
            public void onChanged(LocationResponseObject response) {
                getNearVendorLiveData.setValue(response);
                getNearVendorLiveData.removeSource(repoLiveData);
            }
        });
    }
    //endregion

    //region get post categories
    public void getPostCategories(Integer vehicleId, Integer page) {
        // vehicleId and page are passed through in that order; each page's response replaces the
        // previous value in getPostCategoriesLiveData rather than being appended.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getPostCategories(vehicleId,page);

        getPostCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getPostCategoriesLiveData.setValue(response);
                getPostCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getPostCategoriesLiveData() {
        return getPostCategoriesLiveData;
    }
    //endregion

    //region get single post
    public void getSinglePost(Integer postId) {
        // Results for different post ids all land in the one getSinglePostLiveData, so an observer
        // sees whichever post answered last.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getSinglePost(postId);

        getSinglePostLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getSinglePostLiveData.setValue(response);
                getSinglePostLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getSinglePostLiveData() {
        return getSinglePostLiveData;
    }
    //endregion

    //region get single product
    public void getSingleProduct(Integer productId) {
        // Product results likewise share getSingleProductLiveData, and the last answer to arrive
        // wins.
        LiveData<DynamicDetailResponseObject> repoLiveData = repoRepository.getSingleProduct(productId);

        getSingleProductLiveData.addSource(repoLiveData, new Observer<DynamicDetailResponseObject>() {
            @Override
            public void onChanged(DynamicDetailResponseObject response) {
                getSingleProductLiveData.setValue(response);
                getSingleProductLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicDetailResponseObject> getSingleProductLiveData() {
        return getSingleProductLiveData;
    }
    //endregion

    //region get version control
    public void getVersionControl() {
        // The only request here that yields an ExtraResponseObject; observers read it through
        // getVersionControlLiveData.
        LiveData<ExtraResponseObject> repoLiveData = repoRepository.getVersionControl();

        getVersionControlLiveData.addSource(repoLiveData, new Observer<ExtraResponseObject>() {
            @Override
            public void onChanged(ExtraResponseObject response) {
                getVersionControlLiveData.setValue(response);
                getVersionControlLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<ExtraResponseObject> getVersionControlLiveData() {
        return getVersionControlLiveData;
    }
    //endregion

    //region get product basket
    public void getProductBasket(Integer product_id) {
        // product_id goes straight to the repository, and the basket result is published on
        // getProductToBasketLiveData.
        LiveData<StoreBasketResponseObject> repoLiveData = repoRepository.getProductBasket(product_id);

        getProductToBasketLiveData.addSource(repoLiveData, new Observer<StoreBasketResponseObject>() {
            @Override
            public void onChanged(StoreBasketResponseObject response) {
                getProductToBasketLiveData.setValue(response);
                getProductToBasketLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<StoreBasketResponseObject> getProductToBasketLiveData() {
        return getProductToBasketLiveData;
    }
    //endregion

    //region get user profile
    public void getUserProfile() {
        // Fills userProfileLiveData, which observers reach through getUserProfileLiveData.
        LiveData<UserResponseObject> repoLiveData = repoRepository.getUserProfile();

        userProfileLiveData.addSource(repoLiveData, new Observer<UserResponseObject>() {
            @Override
            public void onChanged(UserResponseObject response) {
                userProfileLiveData.setValue(response);
                userProfileLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<UserResponseObject> getUserProfileLiveData() {
        return userProfileLiveData;
    }
    //endregion


    //region get user vehicles
    public void getUserVehicles() {
        // Fills getVehiclesLiveData; its getter is getUserVehiclesLiveData, because the name
        // getVehiclesLiveData is already taken by the field.
        LiveData<VehicleResponseObject> repoLiveData = repoRepository.getUserVehicles();

        getVehiclesLiveData.addSource(repoLiveData, new Observer<VehicleResponseObject>() {
            @Override
            public void onChanged(VehicleResponseObject response) {
                getVehiclesLiveData.setValue(response);
                getVehiclesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<VehicleResponseObject> getUserVehiclesLiveData() {
        return getVehiclesLiveData;
    }
    //endregion


    //region get store categories
    public void getStoreCategories() {
        // Writes only getStoreCategoriesLiveData, never getCategoriesLiveData, even though both
        // hold a DynamicResponseObject.
        LiveData<DynamicResponseObject> repoLiveData = repoRepository.getStoreCategories();

        getStoreCategoriesLiveData.addSource(repoLiveData, new Observer<DynamicResponseObject>() {
            @Override
            public void onChanged(DynamicResponseObject response) {
                getStoreCategoriesLiveData.setValue(response);
                getStoreCategoriesLiveData.removeSource(repoLiveData);
            }
        });
    }

    public MutableLiveData<DynamicResponseObject> getStoreCategoriesLiveData() {
        return getStoreCategoriesLiveData;
    }
    //endregion


}
