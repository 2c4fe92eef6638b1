/*
 * Holds the payed flag and the nested response object found under CheckPaymentResponseObject's
 * extra_data. payed is a boxed Boolean, so a missing key leaves it null rather than false.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckPaymentExtraResponse implements Serializable {
    @SerializedName("payed")
    public Boolean payed;
    @SerializedName("response")
    public CheckPaymentExtraData response;

    public Boolean getPayed() {
        return payed;
    }

    public CheckPaymentExtraData getResponse() {
        return response;
    }

    public void setPayed(Boolean payed) {
        this.payed = payed;
    }

    public void setResponse(CheckPaymentExtraData response) {
        this.response = response;
    }
}
