package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payload of a push registration.
 */
public class PushNotifData implements Serializable {


}
