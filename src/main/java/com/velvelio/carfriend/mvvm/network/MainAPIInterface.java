/*
 * Declares the app's HTTP endpoints as Retrofit service methods. A Retrofit instance turns each
 * annotated method into a request builder, and every method returns an unsent Call whose response
 * body is converted into the named response type. Most methods target relative paths under the
 * shared base URL and carry an app-code header, with an Authorization header added for
 * user-specific actions such as addresses, vehicles, basket, likes and payments. A few methods
 * take a @Url argument that replaces the base path, so they can reach any address the caller
 * passes. No state is kept here; callers supply ids, bodies and header values on every call.
 */
package com.velvelio.carfriend.mvvm.network;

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

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit accepts only interfaces as service definitions. Each method's annotations are checked
 * when that method is first invoked on the generated proxy, so a bad combination fails at call
 * time rather than at compile time.
 */
public interface MainAPIInterface {
    /**
     * Interface fields are implicitly public, static and final, so this constant is readable as
     * MainAPIInterface.URL. The relative paths below resolve against whatever base URL the
     * Retrofit builder is given. Because they have no leading slash they append to that base's
     * path, so a base ending in api/v1/ plus address/add becomes .../api/v1/address/add.
     */
    final static String URL = "https://api.vehicle-app.example/api/v1/";

    /**
     * Nothing is sent until the returned Call is executed or enqueued, and a Call runs only once,
     * so a retry needs clone(). The body object is serialized by the converter registered on the
     * Retrofit instance. The Authorization value is sent exactly as given, so any scheme prefix
     * must already be in the string.
     */
    @POST("address/add")
    Call<AddressResponseObject> addAddress(@Body AddressModel_Save body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("shop/basket/add")
    Call<StoreBasketResponseObject> addProductBasket(@Body AddProductBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Retrofit substitutes the id into {id}, so id 5 gives shop/basket/add/to_basket/5. A null
     * path value makes Retrofit throw IllegalArgumentException instead of sending the request.
     */
    @POST("shop/basket/add/to_basket/{id}")
    Call<StoreBasketResponseObject> addProductToBasket(@Path("id") Integer id, @Body AddToBasketBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Same path as the next overload but without Authorization; the caller picks the anonymous or
     * signed-in variant, and Retrofit treats them as separate methods because their signatures
     * differ.
     */
    @POST("post/seen/{id}")
    Call<DynamicDetailResponseObject> addSeen(@Path("id") Integer id, @Header("app-code") String appCode);

    @POST("post/seen/{id}")
    Call<DynamicDetailResponseObject> addSeen(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("product/seen/{id}")
    Call<DynamicDetailResponseObject> addSeenProduct(@Path("id") Integer id, @Header("app-code") String appCode);

    @POST("product/seen/{id}")
    Call<DynamicDetailResponseObject> addSeenProduct(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("vehicle/add/{id}")
    Call<VehicleResponseObject> addVehicle(@Path("id") Integer id, @Body VehicleModel_Save body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * A MultipartBody is an OkHttp RequestBody, so Retrofit sends it as built, bypassing the
     * converter, and its own multipart content type with boundary becomes the request's
     * Content-Type.
     */
    @POST("vehicle/add_to_shop/{id}")
    Call<DynamicDetailResponseObject> addVehicleToShop(@Path("id") Integer id, @Body MultipartBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("user/change_pass")
    Call<GeneralResponseObject> changePass(@Body MainRequestBody body, @Header("app-code") String appCode);

    @POST("payment/check_token")
    Call<CheckPaymentResponseObject> checkPayment(@Body CheckPaymentRequest body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("payment/confirm/sale")
    Call<PaymentNewResponseObject> confirmPayment(@Body BillTokenRequest body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("address/delete/{id}")
    Call<AddressResponseObject> deleteAddress(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @DELETE("shop/basket/delete/{id}")
    Call<StoreBasketResponseObject> deleteProductBasket(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * The basket id goes in the path and productId in the query string, so (3, 7) yields
     * shop/basket/delete/from_basket/3?product=7. A null productId drops the product parameter
     * entirely.
     */
    @DELETE("shop/basket/delete/from_basket/{id}")
    Call<StoreBasketResponseObject> deleteProductFromBasket(@Path("id") Integer id, @Query("product") Integer productId, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @DELETE("vehicle/delete/{id}")
    Call<VehicleResponseObject> deleteVehicle(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("address/edit/{id}")
    Call<AddressResponseObject> editAddress(@Path("id") Integer id, @Body AddressModel_Save body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("shop/basket/edit/product_basket/{id}")
    Call<StoreBasketResponseObject> editProductBasketSize(@Path("id") Integer id, @Body AddToBasketBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("vehicle/update/{id}")
    Call<VehicleResponseObject> editVehicle(@Path("id") Integer id, @Body VehicleModel_Save body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("user/forget_pass")
    Call<GeneralResponseObject> forgetPass(@Body MainRequestBody body, @Header("app-code") String appCode);

    @GET("address/get/all")
    Call<AddressResponseObject> getAddresses(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("company/get/all")
    Call<CompanyResponseObject> getAllCarCompany(@Header("app-code") String appCode);

    @GET("vehicle/get/all")
    Call<CompaniesCarResponseObject> getAllVehicleList(@Header("app-code") String appCode);

    /**
     * The caller passes the whole target address; an absolute one replaces the base URL and a
     * relative one resolves against it. This request carries deviceId and traceNumber headers
     * instead of app-code, and PlateNo is appended as a query parameter.
     */
    @GET
    Call<SetAvarezObject> getAvarez(@Url String url, @Query("PlateNo") String PlateNo,
                                    @Header("Authorization") String Auth,
                                    @Header("deviceId") String deviceId,
                                    @Header("traceNumber") String traceNumber);

    @GET("shop/basket/invoice/{id}")
    Call<StoreBasketInvoiceResponseObject> getBasketInvoice(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * A null reportType omits the query parameter, so the server then sees a bare
     * shop/basket/get/all.
     */
    @GET("shop/basket/get/all")
    Call<StoreBasketListResponseObject> getBasketList(@Query("reportType") String reportType, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("payment/get_token")
    Call<PaymentResponseObject> getBillToken(@Body BillTokenRequest body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("category/get")
    Call<DynamicResponseObject> getCategories(@Header("app-code") String appCode);

    /**
     * Unlike the other path ids this one is a String, which Retrofit percent-encodes, so a value
     * containing a slash is sent as %2F rather than adding a path segment.
     */
    @GET("vehicle/get/company/{id}")
    Call<CompaniesCarResponseObject> getCompaniesCar(@Path("id") String id, @Header("app-code") String appCode);

    @GET("shop/basket/deliver/{id}")
    Call<DeliverTimeResponseObject> getDeliverTime(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("utils/invoice/types")
    Call<InvoiceResponseObject> getInvoiceTagList(@Header("app-code") String appCode);

    @GET("location/get/iran_ctities")
    Call<IranCitiesResponseObject> getIranCities(@Header("app-code") String appCode);

    @GET("shop/like/get/all")
    Call<DynamicDetailResponseObject> getLikeProducts(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("location/get")
    Call<LocationResponseObject> getMapNearVendor(@Body LocationRequest body, @Header("app-code") String appCode);

    /**
     * The parameter named cat fills the {id} segment and page fills {page}, so (2, 1) gives
     * post/get/category/2/1.
     */
    @GET("post/get/category/{id}/{page}")
    Call<DynamicDetailResponseObject> getPostCategories(@Path("id") Integer cat, @Path("page") Integer page, @Header("app-code") String appCode);

    @GET("shop/basket/get/products/{id}")
    Call<StoreBasketResponseObject> getProductBasket(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("address/get/provinces")
    Call<ProvinceResponseObject> getProvinces(@Header("app-code") String appCode);

    @POST("payment/get_token/sale")
    Call<StoreBasketResponseObject> getSaleToken(@Body AddToBasketBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("bill/free_way")
    Call<AvarezResponseObject> getSetAvarez(@Body CarFineBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("bill/tehran")
    Call<AvarezResponseObject> getSetTehranBill(@Body CarFineBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("bill/vehicle/fine")
    Call<CarFineResponseObject> getSetViolations(@Body CarFineBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("post/get/{id}")
    Call<DynamicDetailResponseObject> getSinglePost(@Path("id") Integer id, @Header("app-code") String appCode);

    @GET("product/get/{id}")
    Call<DynamicDetailResponseObject> getSingleProduct(@Path("id") Integer id, @Header("app-code") String appCode);

    @GET("shop/category/get")
    Call<DynamicResponseObject> getStoreCategories(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("utils/dynamic/design")
    Call<StorePageResponseObject> getStorePage(@Header("app-code") String appCode);

    @GET("utils/dynamic/design")
    Call<StorePageResponseObject> getStorePage(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Authorization comes before the path values here. Retrofit binds by annotation, so the order
     * is legal, but callers must pass arguments in this declared order rather than the order used
     * by getPostCategories.
     */
    @GET("product/get/category/{id}/{page}")
    Call<DynamicDetailResponseObject> getStorePostCategories(@Header("Authorization") String Auth, @Path("id") Integer cat, @Path("page") Integer page, @Header("app-code") String appCode);

    @GET("product/get/{id}")
    Call<DynamicDetailResponseObject> getStoreSingleProduct(@Header("Authorization") String Auth, @Path("id") Integer id, @Header("app-code") String appCode);

    @FormUrlEncoded
    @POST
    Call<SetApiTokenObject> getToken(@Url String url,
                                     @Field("username") String username,
                                     @Field("password") String password,
                                     @Field("grant_type") String grant_type,
                                     @Field("client_id") String client_id,
                                     @Field("client_secret") String client_secret);

    @GET("user/get/me")
    Call<UserResponseObject> getUserProfile(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("vehicle/get/self")
    Call<VehicleResponseObject> getUserVehicles(@Header("Authorization") String Auth, @Header("app-code") String appCode);

    @GET("vehicle/get/price/{page}")
    Call<CompaniesCarResponseObject> getVehiclePrice(@Path("page") Integer page, @Header("app-code") String appCode);

    @GET("utils/version_check")
    Call<ExtraResponseObject> getVersionControl(@Header("app-code") String appCode);

    @GET()
    Call<SetViolationObject> getViolations(@Url String url, @Query("BarCode") String plateNo,
                                           @Header("Authorization") String Auth,
                                           @Header("deviceId") String deviceId,
                                           @Header("traceNumber") String traceNumber);

    /**
     * Like changePass, forgetPass, loginUserByPass and registerUser, this account call sends only
     * app-code, with no Authorization header.
     */
    @POST("user/login")
    Call<GeneralResponseObject> loginUser(@Body MainRequestBody body, @Header("app-code") String appCode);

    @POST("user/login/by_pass")
    Call<GeneralResponseObject> loginUserByPass(@Body MainRequestBody body, @Header("app-code") String appCode);

    @POST("payment/at_home")
    Call<PaymentWalletResponseObject> payAtHome(@Body BillTokenRequest body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("payment/by_wallet")
    Call<PaymentWalletResponseObject> payByWallet(@Body BillTokenRequest body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("user/register")
    Call<GeneralResponseObject> registerUser(@Body MainRequestBody body, @Header("app-code") String appCode);

    /**
     * Posts to a caller-supplied url with only an Authorization header and no app-code; the
     * PushNotifBody goes through the converter like other bodies.
     */
    @POST()
    Call<CompanyModel_Save> sendPushNotif(@Url String url, @Header("Authorization") String Auth, @Body PushNotifBody body);

    /**
     * The body precedes the path id in this signature, so (body, 4, ...) posts to
     * shop/basket/complete/4.
     */
    @POST("shop/basket/complete/{id}")
    Call<StoreBasketTotalResponseObject> setCompleteBasket(@Body AddToBasketBody body, @Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @DELETE("shop/like/delete/{id}")
    Call<DynamicDetailResponseObject> setDisLikeProduct(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST("shop/like/add/{id}")
    Call<DynamicDetailResponseObject> setLikeProduct(@Path("id") Integer id, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    @POST()
    Call<VehiclePriceResponseObject> setPricingVehicle(@Url String url, @Body VehiclePriceBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Both query values are URL-encoded, so ("oil filter", 2) becomes
     * product/search?q=oil%20filter&page=2, and a null page omits that parameter.
     */
    @GET("product/search")
    Call<DynamicDetailResponseObject> setSearchProduct(@Query("q") String queryParam, @Query("page") Integer page, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Sends the profile as a converted UserModel_Save; the MultipartBody overload below suits a
     * body that is already a built multipart form.
     */
    @POST("user/update")
    Call<UserResponseObject> setUserProfile(@Body UserModel_Save body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

    /**
     * Overload of the path above taking a MultipartBody body in place of UserModel_Save. Both post to
     * "user/update".
     */
    @POST("user/update")
    Call<UserResponseObject> setUserProfile(@Body MultipartBody body, @Header("Authorization") String Auth, @Header("app-code") String appCode);

}
