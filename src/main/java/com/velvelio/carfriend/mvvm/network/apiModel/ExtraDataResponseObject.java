/*
 * Holds app settings sent as the extra_data object of ExtraResponseObject: version numbers,
 * category and post IDs, fuel prices, links, message texts, feature switches and reminder day
 * counts. Gson fills each public field from the key in its @SerializedName, matching case and
 * spelling exactly, so the mixed-case keys must stay as written even when a field is renamed.
 * Every field is a boxed or object type, so any key the server leaves out reads back as null. Each
 * getter and setter just returns or assigns its field.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtraDataResponseObject implements Serializable {

    /**
     * The three version fields are Integer, so comparing one with an int unboxes it, and a missing
     * key throws NullPointerException at that comparison.
     */
    @SerializedName("current_version")
    public Integer currentVersion;
    @SerializedName("min_version")
    public Integer minVersion;
    /**
     * The key text prefered_version is what maps this field. The Java name may change, but the
     * annotation text must not.
     */
    @SerializedName("prefered_version")
    public Integer preferedVersion;

    /**
     * This count comes from Bill_VehicleFineInquiry_FreeInquiryCount, and the field name is
     * shorter than the key, so search by the key when tracing a server setting.
     */
    @SerializedName("Bill_VehicleFineInquiry_FreeInquiryCount")
    public Integer billVehicleFineCount;

    @SerializedName("Billboard_AutoSliderSpeed")
    public Integer billboardAutoSliderSpeed;

    /**
     * The category and post IDs that follow are held as strings, so compare them with equals and
     * expect null when a key is absent.
     */
    @SerializedName("welcomePage_CatID")
    public String welcomePageCatID;

    @SerializedName("importantAds_CatID")
    public String importantAdsCatID;

    @SerializedName("importantMsg_CatID")
    public String importantMsgCatID;

    @SerializedName("notifPage_CatID")
    public String notifPageCatID;

    @SerializedName("notifPage_NewPostID")
    public String notifPageNewPostID;

    @SerializedName("msg_CatID")
    public String msgCatID;

    @SerializedName("buttonsType")
    public String buttonsType;

    /**
     * Parsed into MainButtonsModel objects, and null rather than empty when mainbuttons is
     * missing.
     */
    @SerializedName("mainbuttons")
    public List<MainButtonsModel> mainbuttons;

    @SerializedName("Bill_FreeWayInquiry_view")
    public String billFreeWayInquiryView;

    /**
     * The three fuel prices are Long, so values beyond the int range still fit. Unbox them only
     * after a null check.
     */
    @SerializedName("petrol_Price")
    public Long petrolPrice;

    @SerializedName("gasoline_Price")
    public Long gasolinePrice;

    @SerializedName("gasCNG_Price")
    public Long gasCNGPrice;

    /**
     * cbLink and gpLink hold the link strings exactly as the JSON sends them, and nothing in this
     * class checks their form.
     */
    @SerializedName("cb_link")
    public String cbLink;

    @SerializedName("gp_link")
    public String gpLink;

    @SerializedName("message")
    public String message;

    /**
     * Unlike minVersion and preferedVersion, these two message fields are strings, while
     * msgVersion further down is an Integer, so each needs its own kind of comparison.
     */
    @SerializedName("msg_min_version")
    public String msgMinVersion;

    @SerializedName("msg_prefered_version")
    public String msgPreferedVersion;

    @SerializedName("msg_Title")
    public String msgTitle;

    @SerializedName("msg_Version")
    public Integer msgVersion;


    /**
     * pricingEnable and storeEnable are Integer values, not Boolean, so any test on them compares
     * a number, and a missing key gives null rather than 0.
     */
    @SerializedName("pricing_Enable")
    public Integer pricingEnable;

    @SerializedName("store_Enable")
    public Integer storeEnable;

    @SerializedName("default_Tab")
    public String defaultTab;

    /**
     * Held as a String, not a Boolean or a number, so any check on it compares text.
     */
    @SerializedName("vehicle_Company_ForceUpdate")
    public String vehicleCompanyForceUpdate;

    /**
     * Both reminder day counts are Integer and are null when their keys are absent, so unbox them
     * only after a null check.
     */
    @SerializedName("violationDouble_PreRemindDay")
    public Integer violationPreRemindDay;

    @SerializedName("violationDouble_RemindDay")
    public Integer violationRemindDay;



    /**
     * storeTermsView and storeTermsLink are plain strings taken as sent.
     */
    @SerializedName("store_terms_view")
    public String storeTermsView;

    @SerializedName("store_terms_link")
    public String storeTermsLink;



    public Integer getCurrentVersion() {
        return currentVersion;
    }

    public Integer getMinVersion() {
        return minVersion;
    }

    public Integer getPreferedVersion() {
        return preferedVersion;
    }

    public Integer getBillboardAutoSliderSpeed() {
        return billboardAutoSliderSpeed;
    }

    public Integer getBillVehicleFineCount() {
        return billVehicleFineCount;
    }

    public String getWelcomePageCatID() {
        return welcomePageCatID;
    }

    public String getImportantAdsCatID() {
        return importantAdsCatID;
    }

    public String getImportantMsgCatID() {
        return importantMsgCatID;
    }

    public String getNotifPageCatID() {
        return notifPageCatID;
    }

    public String getMsgCatID() {
        return msgCatID;
    }

    public String getNotifPageNewPostID() {
        return notifPageNewPostID;
    }

    public String getButtonsType() {
        return buttonsType;
    }

    public List<MainButtonsModel> getMainbuttons() {
        return mainbuttons;
    }

    public String getBillFreeWayInquiryView() {
        return billFreeWayInquiryView;
    }

    /**
     * Returns the boxed Long, so assigning the result to a long unboxes it and throws
     * NullPointerException when petrol_Price was absent.
     */
    public Long getPetrolPrice() {
        return petrolPrice;
    }

    public Long getGasolinePrice() {
        return gasolinePrice;
    }

    public Long getGasCNGPrice() {
        return gasCNGPrice;
    }

    public String getCbLink() {
        return cbLink;
    }

    public String getGpLink() {
        return gpLink;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgMinVersion() {
        return msgMinVersion;
    }

    public String getMsgPreferedVersion() {
        return msgPreferedVersion;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public Integer getMsgVersion() {
        return msgVersion;
    }

    /**
     * Returns the boxed Integer, so a test such as getPricingEnable() == 1 unboxes it and fails on
     * null.
     */
    public Integer getPricingEnable() {
        return pricingEnable;
    }

    public Integer getStoreEnable() {
        return storeEnable;
    }

    public String getDefaultTab() {
        return defaultTab;
    }

    public String getVehicleCompanyForceUpdate() {
        return vehicleCompanyForceUpdate;
    }

    public Integer getViolationPreRemindDay() {
        return violationPreRemindDay;
    }

    public Integer getViolationRemindDay() {
        return violationRemindDay;
    }

    public String getStoreTermsView() {
        return storeTermsView;
    }

    public String getStoreTermsLink() {
        return storeTermsLink;
    }

    public void setCurrentVersion(Integer currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setMinVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    public void setPreferedVersion(Integer preferedVersion) {
        this.preferedVersion = preferedVersion;
    }

    public void setBillboardAutoSliderSpeed(Integer billboardAutoSliderSpeed) {
        this.billboardAutoSliderSpeed = billboardAutoSliderSpeed;
    }

    public void setBillVehicleFineCount(Integer billVehicleFineCount) {
        this.billVehicleFineCount = billVehicleFineCount;
    }

    public void setWelcomePageCatID(String welcomePageCatID) {
        this.welcomePageCatID = welcomePageCatID;
    }

    public void setImportantAdsCatID(String importantAdsCatID) {
        this.importantAdsCatID = importantAdsCatID;
    }

    public void setImportantMsgCatID(String importantMsgCatID) {
        this.importantMsgCatID = importantMsgCatID;
    }

    public void setNotifPageCatID(String notifPageCatID) {
        this.notifPageCatID = notifPageCatID;
    }

    public void setMsgCatID(String msgCatID) {
        this.msgCatID = msgCatID;
    }

    public void setNotifPageNewPostID(String notifPageNewPostID) {
        this.notifPageNewPostID = notifPageNewPostID;
    }

    public void setButtonsType(String buttonsType) {
        this.buttonsType = buttonsType;
    }

    public void setMainbuttons(List<MainButtonsModel> mainbuttons) {
        this.mainbuttons = mainbuttons;
    }

    public void setBillFreeWayInquiryView(String billFreeWayInquiryView) {
        this.billFreeWayInquiryView = billFreeWayInquiryView;
    }

    public void setPetrolPrice(Long petrolPrice) {
        this.petrolPrice = petrolPrice;
    }

    public void setGasolinePrice(Long gasolinePrice) {
        this.gasolinePrice = gasolinePrice;
    }

    public void setGasCNGPrice(Long gasCNGPrice) {
        this.gasCNGPrice = gasCNGPrice;
    }

    public void setCbLink(String cbLink) {
        this.cbLink = cbLink;
    }

    public void setGpLink(String gpLink) {
        this.gpLink = gpLink;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgMinVersion(String msgMinVersion) {
        this.msgMinVersion = msgMinVersion;
    }

    public void setMsgPreferedVersion(String msgPreferedVersion) {
        this.msgPreferedVersion = msgPreferedVersion;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgVersion(Integer msgVersion) {
        this.msgVersion = msgVersion;
    }

    public void setPricingEnable(Integer pricingEnable) {
        this.pricingEnable = pricingEnable;
    }

    public void setStoreEnable(Integer storeEnable) {
        this.storeEnable = storeEnable;
    }

    public void setDefaultTab(String defaultTab) {
        this.defaultTab = defaultTab;
    }

    public void setVehicleCompanyForceUpdate(String vehicleCompanyForceUpdate) {
        this.vehicleCompanyForceUpdate = vehicleCompanyForceUpdate;
    }

    public void setViolationPreRemindDay(Integer violationPreRemindDay) {
        this.violationPreRemindDay = violationPreRemindDay;
    }

    public void setViolationRemindDay(Integer violationRemindDay) {
        this.violationRemindDay = violationRemindDay;
    }

    public void setStoreTermsView(String storeTermsView) {
        this.storeTermsView = storeTermsView;
    }

    public void setStoreTermsLink(String storeTermsLink) {
        this.storeTermsLink = storeTermsLink;
    }
}
