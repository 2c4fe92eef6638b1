/*
 * Turns each MainRepository operation into one asynchronous request on the injected
 * MainAPIInterface and returns a LiveData that observers watch for the outcome. Where an endpoint
 * needs a token, the method reads it from PrefsHelper, then enqueues the call. An anonymous
 * Callback later writes the result into the LiveData captured from that method. The only state
 * shared across methods is the final interface reference; the LiveData and the one-element attempt
 * counter are new in each call, so calls never see each other's retries. Depending on the method,
 * failures reach observers either as a response object whose status is "failed_<code>" or "error",
 * or as a plain null.
 */
package com.velvelio.carfriend.mvvm.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.AvarezResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CarFineBody;
import com.velvelio.carfriend.mvvm.network.apiModel.CarFineResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.CheckPaymentResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.CompaniesCarResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.CompanyResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DeliverTimeResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicDetailResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.DynamicResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.ExtraResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.GeneralResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.InvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.IranCitiesResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationRequest;
import com.velvelio.carfriend.mvvm.network.apiModel.LocationResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.MainRequestBody;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentNewResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PaymentWalletResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.ProvinceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PushNotifBody;
import com.velvelio.carfriend.mvvm.network.apiModel.SetApiTokenObject;
import com.velvelio.carfriend.mvvm.network.apiModel.SetAvarezObject;
import com.velvelio.carfriend.mvvm.network.apiModel.SetViolationObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketInvoiceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketListResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StoreBasketTotalResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.StorePageResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.UserResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceBody;
import com.velvelio.carfriend.mvvm.network.apiModel.VehiclePriceResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.VehicleResponseObject;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import app.prefs.PrefsHelper;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MainRepository by calling MainAPIInterface through Retrofit. Every method returns a
 * new LiveData right away and fills it later from the request's callback. Each call except
 * payAtHome and payByWallet is retried up to two times on transport failure, so it makes at most
 * three attempts.
 */
public class RepoRepositoryNetwork implements MainRepository {

    /**
     * Set once by the constructor and read by every repository method. It is the only field, so
     * one instance can have many requests in flight without them sharing anything but this
     * reference.
     */
    public final MainAPIInterface mainAPIInterface;

    /**
     * The javax.inject annotation lets the dependency-injection graph supply the interface. No
     * other setup happens, so requests can be issued as soon as the object exists.
     */
    @Inject
    public RepoRepositoryNetwork(MainAPIInterface mAPIInterface) {

        this.mainAPIInterface = mAPIInterface;

    }

    /**
     * Sends the new address with the stored token. Observers get one of three results: the server
     * body on a 2xx reply, a new AddressResponseObject with status "failed_<code>" on any other
     * HTTP code, or one with status "error" after the last transport attempt fails.
     */
    @Override
    public LiveData<AddressResponseObject> addAddress(AddressModel_Save save) {

        // New for each call, so an observer of an earlier addAddress call never sees this
        // request's result. Its value stays null until a callback sets it.
        MutableLiveData<AddressResponseObject> data = new MutableLiveData<>();

        // A one-element array instead of an int, because the anonymous Callback may only capture
        // effectively final locals but still has to change the count. Being local, it counts
        // attempts for this single request only.
        final int[] callcount = {0};

        // The same Callback object handles the first attempt and every clone made on retry, so all
        // attempts share this counter and this LiveData.
        Callback<AddressResponseObject> cb = new Callback<AddressResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AddressResponseObject> call, @NonNull Response<AddressResponseObject> response) {
                // Any HTTP reply, good or bad, ends the retry chain, so the counter is zeroed
                // here. Only transport failures in onFailure advance it.
                callcount[0] = 0;

                // isSuccessful is true for codes 200 to 299. Anything else, such as 401 or 500,
                // takes the error branch even if the server sent a JSON body.
                if (response.isSuccessful()) {
                    // setValue, unlike postValue, must run on the main thread, so this depends on
                    // Retrofit delivering callbacks there. A 2xx reply with an empty body posts
                    // null, so observers must check for null even on success.
                    data.setValue(response.body());
                } else {
                    // If building the error object throws, the stack trace is printed and nothing
                    // is posted. The LiveData then keeps no value for this request.
                    try {
                        AddressResponseObject addressResponseObject = new AddressResponseObject();
                        // The HTTP code is appended to the prefix, so a 422 reply gives the status
                        // "failed_422" and a 500 reply gives "failed_500".
                        addressResponseObject.setStatus("failed_" + response.code());
                        data.setValue(addressResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs when no usable HTTP reply arrived: a timeout, a lost connection, or an
            // exception while building the request or converting the body. All of these take the
            // same retry path.
            @Override
            public void onFailure(@NonNull Call<AddressResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                // Trace for one request: the first failure sees 0, re-sends and counts 1. The
                // second sees 1, re-sends and counts 2. The third sees 2, fails the test and posts
                // "error".
                if (callcount[0] < 2) {
                    // A Retrofit Call can be executed only once, so the failed call is cloned into
                    // a new call with the same request. Passing this keeps the same counter and
                    // target LiveData.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // Only after the last attempt does the observer get a value: an object whose
                    // only set field is the status "error". This is distinct from the
                    // "failed_<code>" form used when the server did answer.
                    AddressResponseObject responseObject = new AddressResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The token is read at this moment and built into the request, so clones made on retry
        // send the same token even if PrefsHelper has changed since. The trailing "2" is the
        // constant most calls in this class pass last.
        mainAPIInterface.addAddress(save, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        // Returned before any reply arrives. Each call sets at most one value on it: one from a
        // response, one after the final failure, or none if building the error object threw.
        return data;
    }

    /**
     * Adds a product described by AddProductBody, using the stored token. Every failure here is
     * reported as a plain null: an HTTP error, exhausted retries, or an empty 2xx body. Observers
     * cannot tell these cases apart.
     */
    @Override
    public LiveData<StoreBasketResponseObject> addProductBasket(AddProductBody addProductBody) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Local to this call, like the counters in the other retried methods. It allows two
        // re-sends after the first failure.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                // A reply of any code stops further retries, so the counter is cleared.
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // A non-2xx reply posts null rather than a status object. The HTTP code is
                        // dropped, so the caller only learns that the call did not succeed.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same AddProductBody and token. Each attempt that
                    // reached the server before the connection failed is sent again as it was.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // After the third failed attempt null is posted, the same value an HTTP error
                    // gives.
                    data.setValue(null);
                }
            }
        };

        // The body goes first, then the token read now, then "2".
        mainAPIInterface.addProductBasket(addProductBody, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Adds the item in AddToBasketBody to the basket with the given id. Observers receive the
     * server's StoreBasketResponseObject on 2xx, and null after an HTTP error or three failed
     * attempts.
     */
    @Override
    public LiveData<StoreBasketResponseObject> addProductToBasket(Integer basketId, AddToBasketBody addToBasketBody) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Counts transport failures for this one request. Other basket calls have their own
        // counters.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                // Zeroed once the server answers with any code.
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // The error code is not kept; null is the only failure signal this method
                        // gives.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                // At most two clones are made, so the server sees at most three attempts of this
                // request.
                if (callcount[0] < 2) {
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // Null here means the server never answered on any of the three attempts.
                    data.setValue(null);
                }
            }
        };


        // The basket id leads the arguments, before the body, token and "2". setCompleteBasket
        // passes its two values in the opposite order.
        mainAPIInterface.addProductToBasket(basketId, addToBasketBody, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Picks one of two addSeen overloads on the interface, depending on whether a token is stored.
     * Both callbacks handle results the same way, posting the body on 2xx, "failed_<code>" on
     * other codes, or "error" after the last transport failure.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> addSeen(Integer id) {

        // Created before the branch so that whichever request is sent writes into the same
        // returned LiveData.
        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Declared once before the branch and captured by whichever callback is created. Only one
        // branch runs per call, so it still counts one request.
        final int[] callcount = {0};

        // A stored token that equals "Bearer " in any letter case has nothing after the prefix, so
        // the tokenless overload is used. Any other value takes the token overload, and the token
        // is read again for that argument. Calling equalsIgnoreCase requires getToken to return a
        // non-null string.
        if (!PrefsHelper.getToken().equalsIgnoreCase("Bearer "))

            mainAPIInterface.addSeen(id, PrefsHelper.getToken(), "2")
                    .enqueue(new Callback<DynamicDetailResponseObject>() {
                        // Callback for the request that carries the token.
                        @Override
                        public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                            // Cleared on any HTTP reply; only onFailure raises it.
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                    // For example, a 403 from the token overload is posted as
                                    // "failed_403".
                                    responseObject.setStatus("failed_" + response.code());
                                    data.setValue(responseObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // Clones the token request, so the retry keeps the token read when
                                // the branch was taken.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                // Posted only after the third transport failure of the token
                                // request.
                                DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                responseObject.setStatus("error");
                                data.setValue(responseObject);
                            }
                        }
                    });
        else
            mainAPIInterface.addSeen(id, "2")
                    .enqueue(new Callback<DynamicDetailResponseObject>() {
                        // Callback for the tokenless request. It matches the token branch's
                        // callback step for step, so a change to one usually belongs in both.
                        @Override
                        public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                    // The tokenless request reports HTTP errors in the same
                                    // "failed_<code>" form.
                                    responseObject.setStatus("failed_" + response.code());
                                    data.setValue(responseObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // Clones the tokenless request; a retry never switches to the
                                // token overload, even if a token was stored in between.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                // Same "error" object the token branch posts after its last
                                // attempt.
                                DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                responseObject.setStatus("error");
                                data.setValue(responseObject);
                            }
                        }
                    });


        // Only one of the two requests above was sent, so this LiveData receives at most one
        // value.
        return data;
    }

    /**
     * Follows the same token check as addSeen but calls the addSeenProduct endpoints. Its result
     * type and status strings are the same.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> addSeenProduct(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Shared by both branch callbacks, though only one of them is ever created for a given
        // call.
        final int[] callcount = {0};

        // The same test as in addSeen: only a stored value other than the bare "Bearer " prefix,
        // compared ignoring case, sends the token.
        if (!PrefsHelper.getToken().equalsIgnoreCase("Bearer "))

            mainAPIInterface.addSeenProduct(id, PrefsHelper.getToken(), "2")
                    .enqueue(new Callback<DynamicDetailResponseObject>() {
                        // Token-branch callback; its handling is the same as the tokenless one
                        // below.
                        @Override
                        public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                    // Non-2xx codes become "failed_<code>", for example
                                    // "failed_404".
                                    responseObject.setStatus("failed_" + response.code());
                                    data.setValue(responseObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // The clone repeats the token request with the same id.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                responseObject.setStatus("error");
                                data.setValue(responseObject);
                            }
                        }
                    });
        else
            mainAPIInterface.addSeenProduct(id, "2")
                    .enqueue(new Callback<DynamicDetailResponseObject>() {
                        // Tokenless-branch callback, used when no token follows the prefix.
                        @Override
                        public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                    responseObject.setStatus("failed_" + response.code());
                                    data.setValue(responseObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // Retries stay on the tokenless request for all three attempts.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                                responseObject.setStatus("error");
                                data.setValue(responseObject);
                            }
                        }
                    });


        // Returned at once; the value comes from whichever branch was taken.
        return data;
    }

    /**
     * Sends the VehicleModel_Save for the given id with the stored token. Errors arrive as a
     * VehicleResponseObject with status "failed_<code>", or "error" after three transport
     * failures.
     */
    @Override
    public LiveData<VehicleResponseObject> addVehicle(Integer id, VehicleModel_Save vehicleModel_save) {

        MutableLiveData<VehicleResponseObject> data = new MutableLiveData<>();

        // Per-call counter; the retry limit matches the other retried methods.
        final int[] callcount = {0};

        Callback<VehicleResponseObject> callback = new Callback<VehicleResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<VehicleResponseObject> call, @NonNull Response<VehicleResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        VehicleResponseObject vehicleResponseObject = new VehicleResponseObject();
                        // A 401 reply, for example, gives the status "failed_401".
                        vehicleResponseObject.setStatus("failed_" + response.code());
                        data.setValue(vehicleResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same id and body are sent again through the clone.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    VehicleResponseObject responseObject = new VehicleResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The id is passed before the body, then the token and "2".
        mainAPIInterface.addVehicle(id, vehicleModel_save, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Sends the MultipartBody for the given id with the stored token. Errors take the
     * status-object form, DynamicDetailResponseObject with "failed_<code>" or "error", not null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> addVehicleToShop(Integer id, MultipartBody body) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Counts transport failures of this upload only.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callback = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        DynamicDetailResponseObject vehicleResponseObject = new DynamicDetailResponseObject();
                        // Only the status is filled in on the error object; its other fields keep
                        // their defaults.
                        vehicleResponseObject.setStatus("failed_" + response.code());
                        data.setValue(vehicleResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone reuses the same MultipartBody instance, so each retry re-sends the
                    // parts given by the caller.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    DynamicDetailResponseObject responseObject = new DynamicDetailResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The multipart body is handed on unchanged; this method adds only the id, token and "2".
        mainAPIInterface.addVehicleToShop(id, body, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Sends the MainRequestBody with no stored token. Only the body and "2" reach the interface,
     * so this request carries nothing from PrefsHelper.
     */
    @Override
    public LiveData<GeneralResponseObject> changePass(MainRequestBody requestBody) {

        MutableLiveData<GeneralResponseObject> data = new MutableLiveData<>();

        // Counter for this request's attempts.
        final int[] callcount = {0};

        Callback<GeneralResponseObject> cb = new Callback<GeneralResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponseObject> call, @NonNull Response<GeneralResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        GeneralResponseObject addressResponseObject = new GeneralResponseObject();
                        // A 400 reply, for example, is posted as "failed_400".
                        addressResponseObject.setStatus("failed_" + response.code());
                        data.setValue(addressResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Retries send the same body again, with no token added on later attempts.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    GeneralResponseObject responseObject = new GeneralResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The only arguments are the body and the constant "2".
        mainAPIInterface.changePass(requestBody, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Queries payment state with CheckPaymentRequest and the stored token. Errors come back as
     * CheckPaymentResponseObject with status "failed_<code>" or "error".
     */
    @Override
    public LiveData<CheckPaymentResponseObject> checkPayment(CheckPaymentRequest checkPaymentRequest) {

        MutableLiveData<CheckPaymentResponseObject> data = new MutableLiveData<>();

        // Named callCount here; it plays the same role as callcount in the other methods.
        final int[] callCount = {0};

        Callback<CheckPaymentResponseObject> callback = new Callback<CheckPaymentResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CheckPaymentResponseObject> call, @NonNull Response<CheckPaymentResponseObject> response) {
                // Cleared as soon as the server answers with any code.
                callCount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        CheckPaymentResponseObject checkPaymentResponseObject = new CheckPaymentResponseObject();
                        // The HTTP code is kept in the status, so a 502 becomes "failed_502".
                        checkPaymentResponseObject.setStatus("failed_" + response.code());
                        data.setValue(checkPaymentResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckPaymentResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callCount[0] < 2) {
                    // Unlike payAtHome and payByWallet, this lookup is cloned and re-sent on
                    // transport failure.
                    call.clone().enqueue(this);
                    ++callCount[0];
                } else {
                    CheckPaymentResponseObject responseObject = new CheckPaymentResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The request object, the token read now, and "2".
        mainAPIInterface.checkPayment(checkPaymentRequest, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Errors post "failed_<code>" or "error". Like most methods here, a transport failure causes
     * the same request to be re-sent up to twice.
     */
    @Override
    public LiveData<PaymentNewResponseObject> confirmPayment(BillTokenRequest billTokenRequest) {

        // The result type PaymentNewResponseObject differs from getBillToken's
        // PaymentResponseObject, though both methods take a BillTokenRequest.
        MutableLiveData<PaymentNewResponseObject> data = new MutableLiveData<>();

        // Counts attempts of this confirmation request only.
        final int[] callcount = {0};

        Callback<PaymentNewResponseObject> cb = new Callback<PaymentNewResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<PaymentNewResponseObject> call, @NonNull Response<PaymentNewResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        PaymentNewResponseObject paymentNewResponseObject = new PaymentNewResponseObject();
                        // Status format "failed_<code>", matching the other status-object methods.
                        paymentNewResponseObject.setStatus("failed_" + response.code());
                        data.setValue(paymentNewResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentNewResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the same BillTokenRequest with the token read at the
                    // first attempt.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    PaymentNewResponseObject responseObject = new PaymentNewResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The token is read once here and reused by any retry clones.
        mainAPIInterface.confirmPayment(billTokenRequest, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Deletes the address with the given id using the stored token. The result is an
     * AddressResponseObject, the same type addAddress and editAddress return.
     */
    @Override
    public LiveData<AddressResponseObject> deleteAddress(Integer id) {

        MutableLiveData<AddressResponseObject> data = new MutableLiveData<>();

        // Per-call attempt counter.
        final int[] callcount = {0};

        Callback<AddressResponseObject> cb = new Callback<AddressResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AddressResponseObject> call, @NonNull Response<AddressResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        AddressResponseObject addressResponseObject = new AddressResponseObject();
                        // A 404 for an unknown id, for example, is posted as "failed_404".
                        addressResponseObject.setStatus("failed_" + response.code());
                        data.setValue(addressResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddressResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Each retry sends the same id and token again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    AddressResponseObject responseObject = new AddressResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Id first, then the token and "2".
        mainAPIInterface.deleteAddress(id, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Deletes the basket with basketId using the stored token. Failures of every kind post null.
     */
    @Override
    public LiveData<StoreBasketResponseObject> deleteProductBasket(Integer basketId) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Per-call counter, limited to two re-sends.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // The status code is dropped; only null signals the failure.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the delete for the same basket id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // Null after three transport failures, indistinguishable from an HTTP error.
                    data.setValue(null);
                }
            }
        };

        // Basket id, token read now, and "2".
        mainAPIInterface.deleteProductBasket(basketId, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Removes productId from the basket basketId, using the stored token. Observers receive the
     * basket response on 2xx and null otherwise.
     */
    @Override
    public LiveData<StoreBasketResponseObject> deleteProductFromBasket(Integer basketId, Integer productId) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Counts attempts of this removal only.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // No status object is built here; the caller only sees null.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Both ids are sent again unchanged by the clone.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // The basket id comes before the product id in the interface call.
        mainAPIInterface.deleteProductFromBasket(basketId, productId, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Deletes the vehicle with the given id. Errors use VehicleResponseObject status strings
     * rather than null.
     */
    @Override
    public LiveData<VehicleResponseObject> deleteVehicle(Integer id) {

        MutableLiveData<VehicleResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<VehicleResponseObject> cb = new Callback<VehicleResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<VehicleResponseObject> call, @NonNull Response<VehicleResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        VehicleResponseObject vehicleResponseObject = new VehicleResponseObject();
                        // For example, a 500 reply gives "failed_500".
                        vehicleResponseObject.setStatus("failed_" + response.code());
                        data.setValue(vehicleResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the delete with the same id and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    VehicleResponseObject responseObject = new VehicleResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Id, token and "2".
        mainAPIInterface.deleteVehicle(id, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Replaces the address with the given id by the AddressModel_Save contents, using the stored
     * token.
     */
    @Override
    public LiveData<AddressResponseObject> editAddress(Integer id, AddressModel_Save addressModel_save) {

        MutableLiveData<AddressResponseObject> data = new MutableLiveData<>();

        // Counts this request's transport failures.
        final int[] callcount = {0};

        Callback<AddressResponseObject> cb = new Callback<AddressResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AddressResponseObject> call, @NonNull Response<AddressResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        AddressResponseObject addressResponseObject = new AddressResponseObject();
                        // Status format matches addAddress, so both can share one error handler.
                        addressResponseObject.setStatus("failed_" + response.code());
                        data.setValue(addressResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddressResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same id and body again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    AddressResponseObject responseObject = new AddressResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The id leads, then the body, token and "2".
        mainAPIInterface.editAddress(id, addressModel_save, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Changes the item size in the basket with basketId, taking the same arguments as
     * addProductToBasket. Any failure posts null.
     */
    @Override
    public LiveData<StoreBasketResponseObject> editProductBasketSize(Integer basketId, AddToBasketBody addToBasketBody) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Attempt counter for this edit only.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Only null reaches the observer; the HTTP code is not kept.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same body is re-sent; the clone makes no adjustment between attempts.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // Null once all three attempts have failed in transport.
                    data.setValue(null);
                }
            }
        };


        // Argument order: basket id, body, token, "2".
        mainAPIInterface.editProductBasketSize(basketId, addToBasketBody, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Updates the vehicle with the given id from a VehicleModel_Save, using the stored token.
     * Errors are VehicleResponseObject status strings.
     */
    @Override
    public LiveData<VehicleResponseObject> editVehicle(Integer id, VehicleModel_Save UserModel_save) {

        MutableLiveData<VehicleResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<VehicleResponseObject> cb = new Callback<VehicleResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<VehicleResponseObject> call, @NonNull Response<VehicleResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        VehicleResponseObject vehicleResponseObject = new VehicleResponseObject();
                        // A 422 reply, for example, is posted as "failed_422".
                        vehicleResponseObject.setStatus("failed_" + response.code());
                        data.setValue(vehicleResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id and body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    VehicleResponseObject responseObject = new VehicleResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Id first, then the body, the token and "2".
        mainAPIInterface.editVehicle(id, UserModel_save, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Sends the MainRequestBody without a stored token, like changePass. Errors come back as
     * GeneralResponseObject status strings.
     */
    @Override
    public LiveData<GeneralResponseObject> forgetPass(MainRequestBody requestBody) {

        MutableLiveData<GeneralResponseObject> data = new MutableLiveData<>();

        // Counts attempts for this request only.
        final int[] callcount = {0};

        Callback<GeneralResponseObject> callRequestPass = new Callback<GeneralResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponseObject> call, @NonNull Response<GeneralResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        GeneralResponseObject requestPassResponseObject = new GeneralResponseObject();
                        // For example, a 404 reply gives "failed_404".
                        requestPassResponseObject.setStatus("failed_" + response.code());
                        data.setValue(requestPassResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Retries send the same body, still without a token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    GeneralResponseObject requestPassResponseObject = new GeneralResponseObject();
                    requestPassResponseObject.setStatus("error");
                    data.setValue(requestPassResponseObject);
                }
            }
        };

        // Only the body and "2" are passed.
        mainAPIInterface.forgetPass(requestBody, "2")
                .enqueue(callRequestPass);

        return data;
    }

    /**
     * Fetches the saved addresses; the only inputs are the stored token and "2".
     */
    @Override
    public LiveData<AddressResponseObject> getAddresses() {

        MutableLiveData<AddressResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<AddressResponseObject> cb = new Callback<AddressResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AddressResponseObject> call, @NonNull Response<AddressResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        AddressResponseObject addressResponseObject = new AddressResponseObject();
                        // A 401 with an expired token, for example, is posted as "failed_401".
                        addressResponseObject.setStatus("failed_" + response.code());
                        data.setValue(addressResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AddressResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // A clone keeps the token read at the first attempt.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    AddressResponseObject responseObject = new AddressResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // No body or id is sent, only the token and the constant.
        mainAPIInterface.getAddresses(PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches the company list with no token, so it works whatever PrefsHelper holds. Errors are
     * CompanyResponseObject status strings.
     */
    @Override
    public LiveData<CompanyResponseObject> getAllCarCompany() {

        MutableLiveData<CompanyResponseObject> data = new MutableLiveData<>();

        // Named callCount here; same role as callcount elsewhere.
        final int[] callCount = {0};

        Callback<CompanyResponseObject> callback = new Callback<CompanyResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CompanyResponseObject> call, @NonNull Response<CompanyResponseObject> response) {
                callCount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        CompanyResponseObject companyResponseObject = new CompanyResponseObject();
                        // For example, a 503 reply gives "failed_503".
                        companyResponseObject.setStatus("failed_" + response.code());
                        data.setValue(companyResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompanyResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callCount[0] < 2) {
                    // The same tokenless request is cloned on failure.
                    call.clone().enqueue(this);
                    ++callCount[0];
                } else {
                    CompanyResponseObject responseObject = new CompanyResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Only "2" is passed to the interface.
        mainAPIInterface.getAllCarCompany("2")
                .enqueue(callback);

        return data;
    }

    /**
     * Fetches the full vehicle list with no token. It returns CompaniesCarResponseObject, the same
     * type as getCompaniesCar and getVehiclePrice.
     */
    @Override
    public LiveData<CompaniesCarResponseObject> getAllVehicleList() {

        MutableLiveData<CompaniesCarResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<CompaniesCarResponseObject> cb = new Callback<CompaniesCarResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Response<CompaniesCarResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        CompaniesCarResponseObject companiesCarResponseObject = new CompaniesCarResponseObject();
                        // Status format "failed_<code>".
                        companiesCarResponseObject.setStatus("failed_" + response.code());
                        data.setValue(companiesCarResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    CompaniesCarResponseObject responseObject = new CompaniesCarResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Only the constant "2" is sent.
        mainAPIInterface.getAllVehicleList("2")
                .enqueue(cb);

        return data;
    }

    /**
     * Passes the three caller strings straight to the interface, with two fixed strings after
     * them. No stored token and no "2" are sent. Any failure posts null; getSetAvarez instead
     * wraps the same three values in a CarFineBody and adds the token.
     */
    @Override
    public LiveData<SetAvarezObject> getAvarez(String andoid_id, String plate_code, String plate_number) {

        MutableLiveData<SetAvarezObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<SetAvarezObject> cb = new Callback<SetAvarezObject>() {
            @Override
            public void onResponse(@NonNull Call<SetAvarezObject> call, @NonNull Response<SetAvarezObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // No status object is built; null is the only error signal.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SetAvarezObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same five arguments.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // Null after three transport failures.
                    data.setValue(null);
                }
            }
        };

        // The three caller values come first, followed by two fixed string constants. This call
        // sends no token.
        mainAPIInterface.getAvarez(andoid_id, plate_code, plate_number, "2141252", "211111")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches the invoice for basketId with the stored token. Any failure posts null.
     */
    @Override
    public LiveData<StoreBasketInvoiceResponseObject> getBasketInvoice(Integer basketId) {

        MutableLiveData<StoreBasketInvoiceResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<StoreBasketInvoiceResponseObject> callStoreBasket = new Callback<StoreBasketInvoiceResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketInvoiceResponseObject> call, @NonNull Response<StoreBasketInvoiceResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx code.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketInvoiceResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same basket id and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Basket id, token and "2".
        mainAPIInterface.getBasketInvoice(basketId, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Fetches the basket list with the stored token, passing the fixed string "ORDERS" as the
     * first argument. Failures post null.
     */
    @Override
    public LiveData<StoreBasketListResponseObject> getBasketList() {

        MutableLiveData<StoreBasketListResponseObject> data = new MutableLiveData<>();

        // Counts this request's attempts.
        final int[] callcount = {0};

        Callback<StoreBasketListResponseObject> callback = new Callback<StoreBasketListResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketListResponseObject> call, @NonNull Response<StoreBasketListResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // The code is dropped, leaving only null.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketListResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone keeps "ORDERS" and the token as sent.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // "ORDERS" is a literal here; callers cannot choose another value through this method.
        mainAPIInterface.getBasketList("ORDERS", PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Requests a bill token for the BillTokenRequest with the stored token. Errors are
     * PaymentResponseObject status strings, and transport failures are retried.
     */
    @Override
    public LiveData<PaymentResponseObject> getBillToken(BillTokenRequest billTokenRequest) {

        MutableLiveData<PaymentResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<PaymentResponseObject> cb = new Callback<PaymentResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponseObject> call, @NonNull Response<PaymentResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        PaymentResponseObject paymentResponseObject = new PaymentResponseObject();
                        // For example, a 400 reply gives "failed_400".
                        paymentResponseObject.setStatus("failed_" + response.code());
                        data.setValue(paymentResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the same request object and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    PaymentResponseObject responseObject = new PaymentResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Body, token, and "2".
        mainAPIInterface.getBillToken(billTokenRequest, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches categories with no token. Errors use DynamicResponseObject status strings, unlike
     * getStoreCategories, which posts null.
     */
    @Override
    public LiveData<DynamicResponseObject> getCategories() {

        MutableLiveData<DynamicResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicResponseObject> callCategory = new Callback<DynamicResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicResponseObject> call, @NonNull Response<DynamicResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        DynamicResponseObject mainCategoryResponseObject = new DynamicResponseObject();
                        // Status format "failed_<code>".
                        mainCategoryResponseObject.setStatus("failed_" + response.code());
                        data.setValue(mainCategoryResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    DynamicResponseObject responseObject = new DynamicResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Only "2" is sent.
        mainAPIInterface.getCategories("2")
                .enqueue(callCategory);

        return data;
    }

    /**
     * Fetches vehicles for the companyId string, with no token.
     */
    @Override
    public LiveData<CompaniesCarResponseObject> getCompaniesCar(String companyId) {

        MutableLiveData<CompaniesCarResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<CompaniesCarResponseObject> cb = new Callback<CompaniesCarResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Response<CompaniesCarResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        CompaniesCarResponseObject carResponseObject = new CompaniesCarResponseObject();
                        // For example, a 404 reply gives "failed_404".
                        carResponseObject.setStatus("failed_" + response.code());
                        data.setValue(carResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same companyId is sent on each retry.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    CompaniesCarResponseObject responseObject = new CompaniesCarResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // companyId, then "2"; no token.
        mainAPIInterface.getCompaniesCar(companyId, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches delivery times for the given id with the stored token. Any failure posts null.
     */
    @Override
    public LiveData<DeliverTimeResponseObject> getDeliverTime(Integer id) {

        MutableLiveData<DeliverTimeResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DeliverTimeResponseObject> cb = new Callback<DeliverTimeResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DeliverTimeResponseObject> call, @NonNull Response<DeliverTimeResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null stands for every non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeliverTimeResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Id, token, and "2".
        mainAPIInterface.getDeliverTime(id, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches the invoice tag list with no token. Errors are InvoiceResponseObject status strings.
     */
    @Override
    public LiveData<InvoiceResponseObject> getInvoiceTagList() {

        MutableLiveData<InvoiceResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<InvoiceResponseObject> cb = new Callback<InvoiceResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<InvoiceResponseObject> call, @NonNull Response<InvoiceResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        InvoiceResponseObject invoiceResponseObject = new InvoiceResponseObject();
                        // Status format "failed_<code>".
                        invoiceResponseObject.setStatus("failed_" + response.code());
                        data.setValue(invoiceResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<InvoiceResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    InvoiceResponseObject responseObject = new InvoiceResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Only "2" is sent.
        mainAPIInterface.getInvoiceTagList("2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches the city list with no token. Errors are IranCitiesResponseObject status strings.
     */
    @Override
    public LiveData<IranCitiesResponseObject> getIranCities() {

        MutableLiveData<IranCitiesResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<IranCitiesResponseObject> callProvince = new Callback<IranCitiesResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<IranCitiesResponseObject> call, @NonNull Response<IranCitiesResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        IranCitiesResponseObject iranCitiesResponseObject = new IranCitiesResponseObject();
                        // For example, a 500 reply gives "failed_500".
                        iranCitiesResponseObject.setStatus("failed_" + response.code());
                        data.setValue(iranCitiesResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<IranCitiesResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Retries repeat the same tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    // The local is named for provinces, but the object is an
                    // IranCitiesResponseObject, matching this LiveData's type.
                    IranCitiesResponseObject provinceResponseObject = new IranCitiesResponseObject();
                    provinceResponseObject.setStatus("error");
                    data.setValue(provinceResponseObject);
                }
            }
        };

        // Only "2" is passed.
        mainAPIInterface.getIranCities("2")
                .enqueue(callProvince);

        return data;
    }

    /**
     * Fetches liked products with the stored token. Any failure posts null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getLikeProducts() {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callProductsLike = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone keeps the token read at the first attempt.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Token and "2" only.
        mainAPIInterface.getLikeProducts(PrefsHelper.getToken(), "2")
                .enqueue(callProductsLike);

        return data;
    }

    /**
     * Sends the LocationRequest with no token. Errors are LocationResponseObject status strings.
     */
    @Override
    public LiveData<LocationResponseObject> getMapNearVendor(LocationRequest locationRequest) {

        MutableLiveData<LocationResponseObject> data = new MutableLiveData<>();

        // Named callCount; same role as callcount elsewhere.
        final int[] callCount = {0};

        Callback<LocationResponseObject> callback = new Callback<LocationResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<LocationResponseObject> call, @NonNull Response<LocationResponseObject> response) {
                callCount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        LocationResponseObject locationResponseObject = new LocationResponseObject();
                        // For example, a 422 reply gives "failed_422".
                        locationResponseObject.setStatus("failed_" + response.code());
                        data.setValue(locationResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callCount[0] < 2) {
                    // The same LocationRequest is sent again through the clone.
                    call.clone().enqueue(this);
                    ++callCount[0];
                } else {
                    LocationResponseObject responseObject = new LocationResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // The request body and "2"; no token.
        mainAPIInterface.getMapNearVendor(locationRequest, "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Fetches page number page of the category with the given id, with no token. Errors take the
     * status-object form, while getStorePostCategories, which sends a token, posts null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getPostCategories(Integer id, Integer page) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callBlog = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        DynamicDetailResponseObject blogResponseObject = new DynamicDetailResponseObject();
                        // Status format "failed_<code>".
                        blogResponseObject.setStatus("failed_" + response.code());
                        data.setValue(blogResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id and page.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    DynamicDetailResponseObject blogResponseObject = new DynamicDetailResponseObject();
                    blogResponseObject.setStatus("error");
                    data.setValue(blogResponseObject);
                }
            }
        };

        // Id, page, then "2".
        mainAPIInterface.getPostCategories(id, page, "2")
                .enqueue(callBlog);

        return data;
    }

    /**
     * Fetches the basket with the given id using the stored token. Failures post null.
     */
    @Override
    public LiveData<StoreBasketResponseObject> getProductBasket(Integer id) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callStoreBasket = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Id, token, and "2".
        mainAPIInterface.getProductBasket(id, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Fetches the province list with no token. Errors are ProvinceResponseObject status strings.
     */
    @Override
    public LiveData<ProvinceResponseObject> getProvinces() {

        MutableLiveData<ProvinceResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<ProvinceResponseObject> callProvince = new Callback<ProvinceResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ProvinceResponseObject> call, @NonNull Response<ProvinceResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        ProvinceResponseObject provinceResponseObject = new ProvinceResponseObject();
                        // For example, a 503 reply gives "failed_503".
                        provinceResponseObject.setStatus("failed_" + response.code());
                        data.setValue(provinceResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProvinceResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    ProvinceResponseObject provinceResponseObject = new ProvinceResponseObject();
                    provinceResponseObject.setStatus("error");
                    data.setValue(provinceResponseObject);
                }
            }
        };

        // Only "2" is sent.
        mainAPIInterface.getProvinces("2")
                .enqueue(callProvince);

        return data;
    }

    /**
     * Sends an AddToBasketBody without a basket id, using the stored token, and expects a
     * StoreBasketResponseObject. Failures post null.
     */
    @Override
    public LiveData<StoreBasketResponseObject> getSaleToken(AddToBasketBody addToBasketBody) {

        MutableLiveData<StoreBasketResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<StoreBasketResponseObject> callback = new Callback<StoreBasketResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketResponseObject> call, @NonNull Response<StoreBasketResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same body is re-sent through the clone.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };


        // Body, token, and "2".
        mainAPIInterface.getSaleToken(addToBasketBody, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Wraps the caller's three strings in a new CarFineBody and sends it with the stored token.
     * Failures post null.
     */
    @Override
    public LiveData<AvarezResponseObject> getSetAvarez(String andoid_id, String plate_code, String plate_number) {

        // Built for this call only. The barcode is not set here, so it keeps whatever default
        // CarFineBody gives it.
        CarFineBody carFineBody = new CarFineBody();
        carFineBody.setAndroid_id(andoid_id);
        carFineBody.setPlate_code(plate_code);
        carFineBody.setPlate_number(plate_number);

        MutableLiveData<AvarezResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<AvarezResponseObject> callback = new Callback<AvarezResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AvarezResponseObject> call, @NonNull Response<AvarezResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvarezResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same CarFineBody instance again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // The body, token, and "2".
        mainAPIInterface.getSetAvarez(carFineBody, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Builds the same three-field CarFineBody as getSetAvarez but sends it to the getSetTehranBill
     * endpoint. Its result type and null failures are the same.
     */
    @Override
    public LiveData<AvarezResponseObject> getSetTehranBill(String andoid_id, String plate_code, String plate_number) {

        // New body per call; the barcode is left unset here too.
        CarFineBody carFineBody = new CarFineBody();
        carFineBody.setAndroid_id(andoid_id);
        carFineBody.setPlate_code(plate_code);
        carFineBody.setPlate_number(plate_number);

        MutableLiveData<AvarezResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<AvarezResponseObject> callback = new Callback<AvarezResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<AvarezResponseObject> call, @NonNull Response<AvarezResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvarezResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Body, token, and "2".
        mainAPIInterface.getSetTehranBill(carFineBody, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Builds a CarFineBody with all four caller values, the barcode included, and sends it with
     * the stored token. Failures post null.
     */
    @Override
    public LiveData<CarFineResponseObject> getSetViolations(String barcode, String andoid_id, String plate_code, String plate_number) {

        // Unlike the two methods above, the barcode is set, so it is the only field filled here
        // that they leave unset.
        CarFineBody carFineBody = new CarFineBody();
        carFineBody.setBarcode(barcode);
        carFineBody.setAndroid_id(andoid_id);
        carFineBody.setPlate_code(plate_code);
        carFineBody.setPlate_number(plate_number);

        MutableLiveData<CarFineResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<CarFineResponseObject> callback = new Callback<CarFineResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CarFineResponseObject> call, @NonNull Response<CarFineResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CarFineResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same four-field body again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Body, token, and "2".
        mainAPIInterface.getSetViolations(carFineBody, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Fetches one post by id with no token. Errors are DynamicDetailResponseObject status strings.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getSinglePost(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> cb = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        DynamicDetailResponseObject singleBlogResponseObject = new DynamicDetailResponseObject();
                        // For example, a 404 for a missing post gives "failed_404".
                        singleBlogResponseObject.setStatus("failed_" + response.code());
                        data.setValue(singleBlogResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same id is sent on each retry.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    DynamicDetailResponseObject singleBlogResponseObject = new DynamicDetailResponseObject();
                    singleBlogResponseObject.setStatus("error");
                    data.setValue(singleBlogResponseObject);
                }
            }
        };

        // Id, then "2".
        mainAPIInterface.getSinglePost(id, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches one product by id with no token. getStoreSingleProduct sends a token first and posts
     * null on errors.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getSingleProduct(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> cb = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        DynamicDetailResponseObject singleProductResponseObject = new DynamicDetailResponseObject();
                        // Status format "failed_<code>".
                        singleProductResponseObject.setStatus("failed_" + response.code());
                        data.setValue(singleProductResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    DynamicDetailResponseObject singleProductResponseObject = new DynamicDetailResponseObject();
                    singleProductResponseObject.setStatus("error");
                    data.setValue(singleProductResponseObject);
                }
            }
        };

        // Id, then "2".
        mainAPIInterface.getSingleProduct(id, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches store categories with the stored token. Any failure posts null.
     */
    @Override
    public LiveData<DynamicResponseObject> getStoreCategories() {

        MutableLiveData<DynamicResponseObject> data = new MutableLiveData<>();

        final int[] callcount = {0};

        // The Callback local is named call. Inside its methods, call refers to the Retrofit Call
        // parameter, which shadows it, so clone() is applied to the request and not to this
        // object.
        Callback<DynamicResponseObject> call = new Callback<DynamicResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicResponseObject> call, @NonNull Response<DynamicResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Here call is the failed Retrofit Call passed in, not the Callback local of
                    // the same name.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Token and "2".
        mainAPIInterface.getStoreCategories(PrefsHelper.getToken(), "2")
                .enqueue(call);

        return data;
    }

    /**
     * Fetches the store page with or without the stored token, like addSeen, but any failure posts
     * null.
     */
    @Override
    public LiveData<StorePageResponseObject> getStorePage() {

        MutableLiveData<StorePageResponseObject> data = new MutableLiveData<>();

        // Shared by both branch callbacks; only one is created per call.
        final int[] callcount = {0};

        // The test is the reverse of addSeen: when the stored value is only "Bearer " in any case,
        // the first branch sends the tokenless request, and any other value takes the else branch
        // with the token.
        if (PrefsHelper.getToken().equalsIgnoreCase("Bearer "))
            mainAPIInterface.getStorePage("2")
                    .enqueue(new Callback<StorePageResponseObject>() {
                        // Callback for the tokenless request.
                        @Override
                        public void onResponse(@NonNull Call<StorePageResponseObject> call, @NonNull Response<StorePageResponseObject> response) {
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    // Null on any non-2xx reply.
                                    data.setValue(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<StorePageResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // The clone keeps the tokenless form for all attempts.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                data.setValue(null);
                            }
                        }
                    });
        else
            mainAPIInterface.getStorePage(PrefsHelper.getToken(), "2")
                    .enqueue(new Callback<StorePageResponseObject>() {
                        // Callback for the request that carries the token.
                        @Override
                        public void onResponse(@NonNull Call<StorePageResponseObject> call, @NonNull Response<StorePageResponseObject> response) {
                            callcount[0] = 0;
                            if (response.isSuccessful()) {
                                data.setValue(response.body());
                            } else {
                                try {
                                    // Same null on a non-2xx reply as the tokenless branch.
                                    data.setValue(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<StorePageResponseObject> call, @NonNull Throwable t) {
                            t.getMessage();
                            if (callcount[0] < 2) {
                                // The clone repeats the token request.
                                call.clone().enqueue(this);
                                ++callcount[0];
                            } else {
                                data.setValue(null);
                            }
                        }
                    });

        // Returned before either request answers.
        return data;
    }

    /**
     * Fetches page number page of the store category id with the stored token. Failures post null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getStorePostCategories(Integer id, Integer page) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callBlog = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The same token, id and page are sent again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Here the token comes first, ahead of the id and page; most other calls pass it near the
        // end.
        mainAPIInterface.getStorePostCategories(PrefsHelper.getToken(), id, page, "2")
                .enqueue(callBlog);

        return data;
    }

    /**
     * Fetches one store product by id with the stored token. Failures post null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> getStoreSingleProduct(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> cb = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same token and id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // The token leads, then the id and "2".
        mainAPIInterface.getStoreSingleProduct(PrefsHelper.getToken(), id, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Requests a SetApiTokenObject for uniqueID. It reads nothing from PrefsHelper and sends no
     * "2". Failures post null, so a caller that stores the result must handle null.
     */
    @Override
    public LiveData<SetApiTokenObject> getToken(String uniqueID) {

        MutableLiveData<SetApiTokenObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<SetApiTokenObject> cb = new Callback<SetApiTokenObject>() {
            @Override
            public void onResponse(@NonNull Call<SetApiTokenObject> call, @NonNull Response<SetApiTokenObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply, such as a rejected login.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SetApiTokenObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same six arguments again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // uniqueID is the only caller value; the other five arguments are fixed strings.
        mainAPIInterface.getToken(uniqueID, "YOUR_USERNAME", "YOUR_PASSWORD", "password", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches the user profile with the stored token. Errors are UserResponseObject status
     * strings.
     */
    @Override
    public LiveData<UserResponseObject> getUserProfile() {

        MutableLiveData<UserResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<UserResponseObject> callback = new Callback<UserResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<UserResponseObject> call, @NonNull Response<UserResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        UserResponseObject userResponseObject = new UserResponseObject();
                        // For example, a 401 reply gives "failed_401".
                        userResponseObject.setStatus("failed_" + response.code());
                        data.setValue(userResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone keeps the token read at the first attempt.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    UserResponseObject userResponseObject = new UserResponseObject();
                    userResponseObject.setStatus("error");
                    data.setValue(userResponseObject);
                }
            }
        };

        // Token and "2".
        mainAPIInterface.getUserProfile(PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Fetches the user's vehicles with the stored token. Errors are VehicleResponseObject status
     * strings.
     */
    @Override
    public LiveData<VehicleResponseObject> getUserVehicles() {

        MutableLiveData<VehicleResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<VehicleResponseObject> cb = new Callback<VehicleResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<VehicleResponseObject> call, @NonNull Response<VehicleResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        VehicleResponseObject vehicleResponseObject = new VehicleResponseObject();
                        // Status format "failed_<code>".
                        vehicleResponseObject.setStatus("failed_" + response.code());
                        data.setValue(vehicleResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same token request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    VehicleResponseObject responseObject = new VehicleResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Token and "2".
        mainAPIInterface.getUserVehicles(PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches prices for the vehicle id with no token. It returns CompaniesCarResponseObject, not
     * VehiclePriceResponseObject, which setPricingVehicle uses.
     */
    @Override
    public LiveData<CompaniesCarResponseObject> getVehiclePrice(Integer id) {

        MutableLiveData<CompaniesCarResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<CompaniesCarResponseObject> cb = new Callback<CompaniesCarResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Response<CompaniesCarResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        CompaniesCarResponseObject companiesCarResponseObject = new CompaniesCarResponseObject();
                        // For example, a 404 reply gives "failed_404".
                        companiesCarResponseObject.setStatus("failed_" + response.code());
                        data.setValue(companiesCarResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompaniesCarResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    CompaniesCarResponseObject responseObject = new CompaniesCarResponseObject();
                    responseObject.setStatus("error");
                    data.setValue(responseObject);
                }
            }
        };

        // Id, then "2".
        mainAPIInterface.getVehiclePrice(id, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Fetches an ExtraResponseObject with no token. Errors take the status-object form.
     */
    @Override
    public LiveData<ExtraResponseObject> getVersionControl() {
        MutableLiveData<ExtraResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<ExtraResponseObject> cb = new Callback<ExtraResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ExtraResponseObject> call, @NonNull Response<ExtraResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        ExtraResponseObject requestPassResponseObject = new ExtraResponseObject();
                        // Status format "failed_<code>".
                        requestPassResponseObject.setStatus("failed_" + response.code());
                        data.setValue(requestPassResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExtraResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the tokenless request.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    ExtraResponseObject requestPassResponseObject = new ExtraResponseObject();
                    requestPassResponseObject.setStatus("error");
                    data.setValue(requestPassResponseObject);
                }
            }
        };

        // Only "2" is sent.
        mainAPIInterface.getVersionControl("2")
                .enqueue(cb);

        return data;
    }

    /**
     * Passes the three caller strings and two fixed strings, like getAvarez, with no token and no
     * "2". Failures post null.
     */
    @Override
    public LiveData<SetViolationObject> getViolations(String andoid_id, String plate_code, String plate_number) {

        MutableLiveData<SetViolationObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<SetViolationObject> cb = new Callback<SetViolationObject>() {
            @Override
            public void onResponse(@NonNull Call<SetViolationObject> call, @NonNull Response<SetViolationObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SetViolationObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same five arguments.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // The two trailing strings are the same fixed values getAvarez passes.
        mainAPIInterface.getViolations(andoid_id, plate_code, plate_number, "2141252", "211111")
                .enqueue(cb);

        return data;
    }

    /**
     * Sends the MainRequestBody with no stored token. Errors are GeneralResponseObject status
     * strings.
     */
    @Override
    public LiveData<GeneralResponseObject> loginUser(MainRequestBody requestBody) {

        MutableLiveData<GeneralResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<GeneralResponseObject> cb = new Callback<GeneralResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponseObject> call, @NonNull Response<GeneralResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                        // For example, a 401 for rejected credentials gives "failed_401".
                        registerUserResponseObject.setStatus("failed_" + response.code());
                        data.setValue(registerUserResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the same body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                    registerUserResponseObject.setStatus("error");
                    data.setValue(registerUserResponseObject);
                }
            }
        };

        // Body and "2" only.
        mainAPIInterface.loginUser(requestBody, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Same handling as loginUser, sent to the loginUserByPass endpoint.
     */
    @Override
    public LiveData<GeneralResponseObject> loginUserByPass(MainRequestBody requestBody) {

        MutableLiveData<GeneralResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<GeneralResponseObject> cb = new Callback<GeneralResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponseObject> call, @NonNull Response<GeneralResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                        // Status format "failed_<code>".
                        registerUserResponseObject.setStatus("failed_" + response.code());
                        data.setValue(registerUserResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Retries send the same body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                    registerUserResponseObject.setStatus("error");
                    data.setValue(registerUserResponseObject);
                }
            }
        };

        // Body and "2" only.
        mainAPIInterface.loginUserByPass(requestBody, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * HTTP errors post "failed_<code>" and a transport failure posts "error" at once. The payment
     * request is never re-sent automatically.
     */
    @Override
    public LiveData<PaymentWalletResponseObject> payAtHome(BillTokenRequest billTokenRequest) {

        // No attempt counter is declared, since onFailure here never clones the call.
        MutableLiveData<PaymentWalletResponseObject> data = new MutableLiveData<>();

        Callback<PaymentWalletResponseObject> callback = new Callback<PaymentWalletResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<PaymentWalletResponseObject> call, @NonNull Response<PaymentWalletResponseObject> response) {
                // A 2xx reply posts the body as is, and it may be null if the body was empty.
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        PaymentWalletResponseObject payResponseObject = new PaymentWalletResponseObject();
                        // For example, a 402 reply gives "failed_402".
                        payResponseObject.setStatus("failed_" + response.code());
                        data.setValue(payResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentWalletResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                // Payment requests are not re-sent, since the server may already have handled them.
                PaymentWalletResponseObject responseObject = new PaymentWalletResponseObject();
                responseObject.setStatus("error");
                data.setValue(responseObject);
            }
        };

        // Body, token read now, and "2"; the call is enqueued exactly once.
        mainAPIInterface.payAtHome(billTokenRequest, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Same handling as payAtHome. A transport failure does not re-send the wallet payment.
     */
    @Override
    public LiveData<PaymentWalletResponseObject> payByWallet(BillTokenRequest billTokenRequest) {

        // No counter; this request is sent a single time.
        MutableLiveData<PaymentWalletResponseObject> data = new MutableLiveData<>();

        Callback<PaymentWalletResponseObject> callback = new Callback<PaymentWalletResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<PaymentWalletResponseObject> call, @NonNull Response<PaymentWalletResponseObject> response) {
                // A 2xx reply posts the server body unchanged.
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        PaymentWalletResponseObject walletResponseObject = new PaymentWalletResponseObject();
                        // Status format "failed_<code>", as in payAtHome.
                        walletResponseObject.setStatus("failed_" + response.code());
                        data.setValue(walletResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PaymentWalletResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                // Payment requests are not re-sent, since the server may already have handled them.
                PaymentWalletResponseObject responseObject = new PaymentWalletResponseObject();
                responseObject.setStatus("error");
                data.setValue(responseObject);
            }
        };

        // Body, token, and "2", enqueued once.
        mainAPIInterface.payByWallet(billTokenRequest, PrefsHelper.getToken(), "2")
                .enqueue(callback);

        return data;
    }

    /**
     * Sends the MainRequestBody with no stored token. Errors are GeneralResponseObject status
     * strings.
     */
    @Override
    public LiveData<GeneralResponseObject> registerUser(MainRequestBody requestBody) {

        MutableLiveData<GeneralResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<GeneralResponseObject> cb = new Callback<GeneralResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<GeneralResponseObject> call, @NonNull Response<GeneralResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                        // For example, a 409 reply gives "failed_409".
                        registerUserResponseObject.setStatus("failed_" + response.code());
                        data.setValue(registerUserResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GeneralResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the same body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    GeneralResponseObject registerUserResponseObject = new GeneralResponseObject();
                    registerUserResponseObject.setStatus("error");
                    data.setValue(registerUserResponseObject);
                }
            }
        };

        // Body and "2" only.
        mainAPIInterface.registerUser(requestBody, "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Forwards key, album and the PushNotifBody to the interface without a PrefsHelper token or
     * "2". The result is typed CompanyModel_Save, and any failure posts null.
     */
    @Override
    public LiveData<CompanyModel_Save> sendPushNotif(String key, String album, PushNotifBody pushNotifBody) {

        MutableLiveData<CompanyModel_Save> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<CompanyModel_Save> cb = new Callback<CompanyModel_Save>() {
            @Override
            public void onResponse(@NonNull Call<CompanyModel_Save> call, @NonNull Response<CompanyModel_Save> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CompanyModel_Save> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same key, album and body again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Only the three caller values are sent.
        mainAPIInterface.sendPushNotif(key, album, pushNotifBody)
                .enqueue(cb);

        return data;
    }

    /**
     * Sends the body for basketId with the stored token and receives a
     * StoreBasketTotalResponseObject. Failures post null.
     */
    @Override
    public LiveData<StoreBasketTotalResponseObject> setCompleteBasket(AddToBasketBody addToBasketBody, Integer basketId) {

        MutableLiveData<StoreBasketTotalResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<StoreBasketTotalResponseObject> callStoreBasket = new Callback<StoreBasketTotalResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<StoreBasketTotalResponseObject> call, @NonNull Response<StoreBasketTotalResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<StoreBasketTotalResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same body and basket id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };


        // The body comes before the basket id here, the reverse of addProductToBasket.
        mainAPIInterface.setCompleteBasket(addToBasketBody, basketId, PrefsHelper.getToken(), "2")
                .enqueue(callStoreBasket);

        return data;
    }

    /**
     * Forwards to the interface method spelled setDisLikeProduct, using the stored token. Failures
     * post null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> setDislikeProduct(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callProduct = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id and token.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Id, token, and "2".
        mainAPIInterface.setDisLikeProduct(id, PrefsHelper.getToken(), "2")
                .enqueue(callProduct);

        return data;
    }

    /**
     * Marks the product id as liked with the stored token. Failures post null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> setLikeProduct(Integer id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<DynamicDetailResponseObject> callProduct = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone repeats the same id.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Id, token, and "2".
        mainAPIInterface.setLikeProduct(id, PrefsHelper.getToken(), "2")
                .enqueue(callProduct);

        return data;
    }

    /**
     * Sends the VehiclePriceBody for carId with the stored token and receives a
     * VehiclePriceResponseObject. Failures post null.
     */
    @Override
    public LiveData<VehiclePriceResponseObject> setPricingVehicle(String carId, VehiclePriceBody vehiclePriceBody) {

        MutableLiveData<VehiclePriceResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<VehiclePriceResponseObject> cb = new Callback<VehiclePriceResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<VehiclePriceResponseObject> call, @NonNull Response<VehiclePriceResponseObject> response) {
                callcount[0] = 0;

                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehiclePriceResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone sends the same carId and body again.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // carId, body, token, and "2".
        mainAPIInterface.setPricingVehicle(carId, vehiclePriceBody, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Searches products by text and cat_id with the stored token. Failures post null.
     */
    @Override
    public LiveData<DynamicDetailResponseObject> setSearchProduct(String search, Integer cat_id) {

        MutableLiveData<DynamicDetailResponseObject> data = new MutableLiveData<>();

        final int[] callcount = {0};

        // As in getStoreCategories, this Callback is named call, and the Call parameter inside its
        // methods shadows it.
        Callback<DynamicDetailResponseObject> call = new Callback<DynamicDetailResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Response<DynamicDetailResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        // Null on any non-2xx reply.
                        data.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DynamicDetailResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // Here call is the Retrofit Call parameter, so the clone repeats the search.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    data.setValue(null);
                }
            }
        };

        // Search text, category id, token, and "2".
        mainAPIInterface.setSearchProduct(search, cat_id, PrefsHelper.getToken(), "2")
                .enqueue(call);

        return data;
    }

    /**
     * Sends a UserModel_Save with the stored token. Errors are UserResponseObject status strings.
     */
    @Override
    public LiveData<UserResponseObject> setUserProfile(UserModel_Save UserModel_save) {

        MutableLiveData<UserResponseObject> data = new MutableLiveData<>();

        // Per-call counter.
        final int[] callcount = {0};

        Callback<UserResponseObject> cb = new Callback<UserResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<UserResponseObject> call, @NonNull Response<UserResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        UserResponseObject userResponseObject = new UserResponseObject();
                        // For example, a 422 reply gives "failed_422".
                        userResponseObject.setStatus("failed_" + response.code());
                        data.setValue(userResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone re-sends the same profile body.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    UserResponseObject userResponseObject = new UserResponseObject();
                    userResponseObject.setStatus("error");
                    data.setValue(userResponseObject);
                }
            }
        };

        // Body, token, and "2".
        mainAPIInterface.setUserProfile(UserModel_save, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }

    /**
     * Overload that sends a MultipartBody body as it is. Error handling is the same as the UserModel_Save
     * version.
     */
    @Override
    public LiveData<UserResponseObject> setUserProfile(MultipartBody requestBody) {

        // Fresh LiveData for this upload only.
        MutableLiveData<UserResponseObject> data = new MutableLiveData<>();

        // Counts attempts of this multipart upload.
        final int[] callcount = {0};

        Callback<UserResponseObject> cb = new Callback<UserResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<UserResponseObject> call, @NonNull Response<UserResponseObject> response) {
                callcount[0] = 0;
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    try {
                        UserResponseObject userResponseObject = new UserResponseObject();
                        // Status format "failed_<code>".
                        userResponseObject.setStatus("failed_" + response.code());
                        data.setValue(userResponseObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserResponseObject> call, @NonNull Throwable t) {
                t.getMessage();
                if (callcount[0] < 2) {
                    // The clone reuses the same MultipartBody instance for each retry.
                    call.clone().enqueue(this);
                    ++callcount[0];
                } else {
                    UserResponseObject userResponseObject = new UserResponseObject();
                    userResponseObject.setStatus("error");
                    data.setValue(userResponseObject);
                }
            }
        };

        // The multipart body, token, and "2".
        mainAPIInterface.setUserProfile(requestBody, PrefsHelper.getToken(), "2")
                .enqueue(cb);

        return data;
    }


}
