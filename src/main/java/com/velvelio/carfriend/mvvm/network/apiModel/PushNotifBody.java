/*
 * Holds a push-notification request body with a recipient string under "to" and a nested data
 * object under "data".
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotifBody implements Serializable {

    @SerializedName("data")
    public PushNotifData data;
    @SerializedName("to")
    public String to;

    public PushNotifData getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public void setData(PushNotifData data) {
        this.data = data;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
