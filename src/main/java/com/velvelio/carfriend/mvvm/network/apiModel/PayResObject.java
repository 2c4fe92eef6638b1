/*
 * Holds an outer payment reply with its own Message and Status, the nested PayDataObject under
 * "Data", and a tracking code.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResObject implements Serializable {

    /**
     * The inner object carries a second Message and Status of its own, separate from the outer
     * pair below; read the level that matches the check being made.
     */
    @SerializedName("Data")
    public PayDataObject data;
    @SerializedName("Message")
    public String message;
    @SerializedName("Status")
    public Integer status;
    /**
     * Snake_case key, unlike the capitalised keys beside it; the key must match exactly.
     */
    @SerializedName("tracking_code")
    public String trackingCode;

    public PayDataObject getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setData(PayDataObject data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
