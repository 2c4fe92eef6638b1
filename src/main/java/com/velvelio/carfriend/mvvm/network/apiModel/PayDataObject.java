/*
 * Holds the inner details of a payment result: a masked card number, message, RRN, numeric status
 * and token. They are bound to capitalised JSON keys.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayDataObject implements Serializable {
    /**
     * Gson matches keys case-sensitively, so "cardNumberMasked" or "cardnumbermasked" in a reply
     * would leave this field null.
     */
    @SerializedName("CardNumberMasked")
    public String cardNumberMasked;
    @SerializedName("Message")
    public String message;
    @SerializedName("RRN")
    public String rrn;
    /**
     * Integer, unlike the String status in the envelope types; null when "Status" is absent, so
     * unboxing needs a guard.
     */
    @SerializedName("Status")
    public Integer status;
    @SerializedName("Token")
    public String token;

    public String getCardNumberMasked() {
        return cardNumberMasked;
    }

    public String getMessage() {
        return message;
    }

    public String getRrn() {
        return rrn;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setCardNumberMasked(String cardNumberMasked) {
        this.cardNumberMasked = cardNumberMasked;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
