package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks the server whether a payment token was paid.
 */
public class CheckPaymentRequest implements Serializable {

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("token")
    public String token;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
