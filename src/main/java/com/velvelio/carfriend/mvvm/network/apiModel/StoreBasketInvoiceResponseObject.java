package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer with one basket and its transfer price.
 */
public class StoreBasketInvoiceResponseObject implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public BasketDetailModel data;
    @SerializedName("extra_data")
    public StoreBasketExtraModel extra_data;

}
