package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer with the store page blocks in extra_data.
 */
public class StorePageResponseObject implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("msg")
    public String msg;
    @SerializedName("extra_data")
    public DataResponseObject extra_data;

}
