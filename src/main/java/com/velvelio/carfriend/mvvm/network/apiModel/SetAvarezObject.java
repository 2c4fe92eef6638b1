package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the toll inquiry.
 */
public class SetAvarezObject implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public SetAvarezDataObject data;

}
