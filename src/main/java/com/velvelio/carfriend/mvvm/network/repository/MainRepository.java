/*
 * Declares the app's server calls as one contract: each method takes the request inputs and
 * returns LiveData typed to the reply model. A caller gets the result by observing that LiveData,
 * not from the return value itself. Calls are grouped by area: user and profile, vehicles and
 * pricing, content categories and products, map, addresses, invoices, violation and bill lookups,
 * payments, store basket, and extras. No shared state or call order is declared here, so each
 * method stands on its own.
 */
package com.velvelio.carfriend.mvvm.network.repository;

import androidx.lifecycle.LiveData;

import com.velvelio.carfriend.database.model.AddressModel_Save;
import com.velvelio.carfriend.database.model.CompanyModel_Save;
import com.velvelio.carfriend.database.model.UserModel_Save;
import com.velvelio.carfriend.database.model.VehicleModel_Save;
import com.velvelio.carfriend.mvvm.network.apiModel.AddProductBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddToBasketBody;
import com.velvelio.carfriend.mvvm.network.apiModel.AddressResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.AvarezResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.BillTokenRequest;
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

/**
 * Apart from MultipartBody, which only setUserProfile(MultipartBody) and addVehicleToShop take,
 * the parameters and replies are app models or boxed values, so callers need no other network
 * types.
 */
public interface MainRepository {

    // user
    LiveData<GeneralResponseObject> loginUser(MainRequestBody body);
    /**
     * loginUser, loginUserByPass, forgetPass, changePass and registerUser share MainRequestBody
     * and GeneralResponseObject, so only the method chosen tells the calls apart; the body type
     * does not.
     */
    LiveData<GeneralResponseObject> loginUserByPass(MainRequestBody body);
    LiveData<GeneralResponseObject> forgetPass(MainRequestBody body);
    LiveData<GeneralResponseObject> changePass(MainRequestBody body);
    LiveData<GeneralResponseObject> registerUser(MainRequestBody body);
    LiveData<UserResponseObject> getUserProfile();
    /**
     * This overload sends the profile as the database model UserModel_Save, and both overloads
     * reply with UserResponseObject.
     */
    LiveData<UserResponseObject> setUserProfile(UserModel_Save userModel_Save);
    /**
     * Overload taking a MultipartBody body, which lets profile fields go as one prepared body instead of a
     * UserModel_Save.
     */
    LiveData<UserResponseObject> setUserProfile(MultipartBody fields);
    /**
     * Unlike most methods here, the reply is a database model, CompanyModel_Save, rather than a
     * ...ResponseObject wrapper; the two Strings come before the body.
     */
    LiveData<CompanyModel_Save> sendPushNotif(String post,String platNumber, PushNotifBody body);

    // car
    LiveData<CompanyResponseObject> getAllCarCompany();

    LiveData<CompaniesCarResponseObject> getAllVehicleList();

    LiveData<CompaniesCarResponseObject> getCompaniesCar(String car_company);

    /**
     * getVehiclePrice replies with CompaniesCarResponseObject, the same type as the car lists
     * above, while setPricingVehicle is the call that yields VehiclePriceResponseObject.
     */
    LiveData<CompaniesCarResponseObject> getVehiclePrice(Integer car_id);

    /**
     * deleteVehicle, getUserVehicles, addVehicle and editVehicle all reply with
     * VehicleResponseObject, so one observer can read status, msg and the VehicleModel_Save list
     * from any of them.
     */
    LiveData<VehicleResponseObject> deleteVehicle(Integer car_id);

    LiveData<VehicleResponseObject> getUserVehicles();

    LiveData<VehicleResponseObject> addVehicle(Integer car_id,VehicleModel_Save fields);

    LiveData<VehicleResponseObject> editVehicle(Integer id,VehicleModel_Save fields);

    /**
     * The type String goes beside the body, and this signature sets no allowed values for it; the
     * reply's extra_data carries ExtraFineResponseObject entries.
     */
    LiveData<VehiclePriceResponseObject> setPricingVehicle(String type,VehiclePriceBody body);


    // main functionality
    LiveData<DynamicResponseObject> getCategories();

    /**
     * Both arguments are boxed Integers, so null compiles here; page picks which slice of the
     * category's posts is asked for.
     */
    LiveData<DynamicDetailResponseObject> getPostCategories(Integer id, Integer page);

    LiveData<DynamicDetailResponseObject> getSingleProduct(Integer id);

    /**
     * setLikeProduct and setDislikeProduct reply with the same type as getSingleProduct.
     */
    LiveData<DynamicDetailResponseObject> setLikeProduct(Integer id);

    LiveData<DynamicDetailResponseObject> setDislikeProduct(Integer id);

    LiveData<DynamicDetailResponseObject> getSinglePost(Integer id);

    LiveData<DynamicDetailResponseObject> addSeen(Integer id);

    // map
    LiveData<LocationResponseObject> getMapNearVendor(LocationRequest body);


    // payments
    LiveData<ProvinceResponseObject> getProvinces();

    LiveData<AddressResponseObject> getAddresses();

    LiveData<AddressResponseObject> addAddress(AddressModel_Save body);

    LiveData<AddressResponseObject> editAddress(Integer id ,AddressModel_Save body);

    LiveData<AddressResponseObject> deleteAddress(Integer id);

    /**
     * Listed under payments, but it replies with the product type DynamicDetailResponseObject.
     */
    LiveData<DynamicDetailResponseObject> getLikeProducts();


    // invoice
    LiveData<InvoiceResponseObject> getInvoiceTagList();

    // other apis
    LiveData<CarFineResponseObject> getSetViolations(String MobileNO,String SerialNO,String Plate,String vehicle_type);
    /**
     * getViolations takes the same three inputs as getSetViolations without vehicle_type and
     * replies with SetViolationObject instead of CarFineResponseObject.
     */
    LiveData<SetViolationObject> getViolations(String MobileNO,String SerialNO,String Plate);
    LiveData<AvarezResponseObject> getSetTehranBill(String driverNationalCode,String carPaper,String bodyNumber);
    LiveData<AvarezResponseObject> getSetAvarez(String nationalCode,String serial,String engineNO);
    /**
     * getAvarez and getSetAvarez take the same three Strings in the same order but return
     * different reply types, so the method chosen decides how the reply is read.
     */
    LiveData<SetAvarezObject> getAvarez(String nationalCode,String serial,String engineNO);
    LiveData<SetApiTokenObject> getToken(String mobile_no);

    // payment
    LiveData<PaymentResponseObject> getBillToken(BillTokenRequest body);
    LiveData<CheckPaymentResponseObject> checkPayment(CheckPaymentRequest body);
    LiveData<PaymentNewResponseObject> confirmPayment(BillTokenRequest body);

    LiveData<PaymentWalletResponseObject> payByWallet(BillTokenRequest body);
    LiveData<PaymentWalletResponseObject> payAtHome(BillTokenRequest body);

    // basket
    LiveData<StoreBasketResponseObject> addProductBasket(AddProductBody body);
    LiveData<StoreBasketResponseObject> getProductBasket(Integer id);
    LiveData<StoreBasketResponseObject> editProductBasketSize(Integer id,AddToBasketBody body);
    LiveData<StoreBasketResponseObject> deleteProductBasket(Integer id);
    LiveData<StoreBasketResponseObject> addProductToBasket(Integer id ,AddToBasketBody body);
    /**
     * Needs both ids because it removes one product from one basket; deleteProductBasket takes a
     * single id.
     */
    LiveData<StoreBasketResponseObject> deleteProductFromBasket(Integer basket_id, Integer product_id);
    LiveData<StorePageResponseObject> getStorePage();
    LiveData<StoreBasketListResponseObject> getBasketList();
    LiveData<DeliverTimeResponseObject> getDeliverTime(Integer id);
    LiveData<DynamicResponseObject> getStoreCategories();
    LiveData<DynamicDetailResponseObject> getStorePostCategories(Integer id, Integer page);
    LiveData<DynamicDetailResponseObject> getStoreSingleProduct(Integer id);
    /**
     * Argument order here is body then basket_id, the reverse of editProductBasketSize and
     * addProductToBasket, which take the id first.
     */
    LiveData<StoreBasketTotalResponseObject> setCompleteBasket(AddToBasketBody body,Integer basket_id);
    /**
     * Besides setUserProfile, this is the only call that takes a prepared MultipartBody, here
     * paired with the car id.
     */
    LiveData<DynamicDetailResponseObject> addVehicleToShop(Integer car_id, MultipartBody body);
    LiveData<StoreBasketResponseObject> getSaleToken(AddToBasketBody body);
    LiveData<StoreBasketInvoiceResponseObject> getBasketInvoice(Integer invoice_id);
    /**
     * Search uses the same term-plus-page pattern as the category listings and replies with
     * DynamicDetailResponseObject.
     */
    LiveData<DynamicDetailResponseObject> setSearchProduct(String term ,Integer page);
    LiveData<DynamicDetailResponseObject> addSeenProduct(Integer id);

    // ext
    LiveData<IranCitiesResponseObject> getIranCities();
    /**
     * getIranCities and getVersionControl take no arguments, so each call asks for the same data
     * every time.
     */
    LiveData<ExtraResponseObject> getVersionControl();
}
