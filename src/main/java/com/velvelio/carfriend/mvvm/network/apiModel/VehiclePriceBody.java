package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inputs of a used-car price estimate.
 */
public class VehiclePriceBody implements Serializable {

    @SerializedName("vehicle_model_uuid")
    public String vehicleModelUuid;
    @SerializedName("company_uuid")
    public String companyUuid;
    @SerializedName("produce_year")
    public Integer produceYear;
    @SerializedName("calendar")
    public Integer calendar;
    @SerializedName("color_name")
    public String colorName;
    @SerializedName("odometer")
    public Long odometer;
    @SerializedName("base_price")
    public Long basePrice;
    @SerializedName("additional_price")
    public Long additionalPrice;
    @SerializedName("body_insurance")
    public Integer bodyInsurance;
    @SerializedName("insurance_discount")
    public Integer insuranceDiscount;
    @SerializedName("remaining_months_of_insurance")
    public Integer remainingMonthsOfInsurance;
    @SerializedName("body_components_status")
    public String bodyComponentsStatus;
    @SerializedName("main_parts_status")
    public String mainPartsStatus;

    public String getVehicleModelUuid() {
        return vehicleModelUuid;
    }

    public void setVehicleModelUuid(String vehicleModelUuid) {
        this.vehicleModelUuid = vehicleModelUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public Integer getProduceYear() {
        return produceYear;
    }

    public void setProduceYear(Integer produceYear) {
        this.produceYear = produceYear;
    }

    public Integer getCalendar() {
        return calendar;
    }

    public void setCalendar(Integer calendar) {
        this.calendar = calendar;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public Long getOdometer() {
        return odometer;
    }

    public void setOdometer(Long odometer) {
        this.odometer = odometer;
    }

    public Long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public Long getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(Long additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public Integer getBodyInsurance() {
        return bodyInsurance;
    }

    public void setBodyInsurance(Integer bodyInsurance) {
        this.bodyInsurance = bodyInsurance;
    }

    public Integer getInsuranceDiscount() {
        return insuranceDiscount;
    }

    public void setInsuranceDiscount(Integer insuranceDiscount) {
        this.insuranceDiscount = insuranceDiscount;
    }

    public Integer getRemainingMonthsOfInsurance() {
        return remainingMonthsOfInsurance;
    }

    public void setRemainingMonthsOfInsurance(Integer remainingMonthsOfInsurance) {
        this.remainingMonthsOfInsurance = remainingMonthsOfInsurance;
    }

    public String getBodyComponentsStatus() {
        return bodyComponentsStatus;
    }

    public void setBodyComponentsStatus(String bodyComponentsStatus) {
        this.bodyComponentsStatus = bodyComponentsStatus;
    }

    public String getMainPartsStatus() {
        return mainPartsStatus;
    }

    public void setMainPartsStatus(String mainPartsStatus) {
        this.mainPartsStatus = mainPartsStatus;
    }

}
