package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One traffic fine as the inquiry returns it.
 */
public class SetViolationDetails implements Serializable {

    @SerializedName("amount")
    public Integer amount;
    @SerializedName("bill_id")
    public String billID;
    @SerializedName("payment_id")
    public String paymentID;
    @SerializedName("city")
    public String city;
    @SerializedName("date_time")
    public String dateTime;
    @SerializedName("type")
    public String type;
    @SerializedName("delivery")
    public String delivery;
    @SerializedName("location")
    public String location;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
