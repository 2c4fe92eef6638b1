package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Extra data of a basket answer: payment state and transfer price.
 */
public class StoreBasketExtraModel implements Serializable {

    @SerializedName("paid")
    public boolean paid;
    @SerializedName("response")
    public String response;
    @SerializedName("transfer_price")
    public Long transferPrice;

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public Long getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(Long transferPrice) {
        this.transferPrice = transferPrice;
    }

}
