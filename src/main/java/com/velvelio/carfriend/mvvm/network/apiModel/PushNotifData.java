package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data of a push message, under the keys the app's messaging service reads.
 */
public class PushNotifData implements Serializable {

    // The keys MyFirebaseMessagingService reads from a received message's data.
    @SerializedName("type")
    public String type;
    @SerializedName("app")
    public String app;
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("message")
    public String message;
    @SerializedName("url")
    public String url;
    @SerializedName("btnText")
    public String btnText;
    @SerializedName("image")
    public String image;
    @SerializedName("extra")
    public String extra;
    @SerializedName("catType")
    public String catType;
}
