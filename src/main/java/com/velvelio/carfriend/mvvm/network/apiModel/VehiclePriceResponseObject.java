/*
 * Gson fills this holder from one JSON reply to a vehicle pricing call, matching each field to its
 * @SerializedName key, and it is Serializable so the whole reply can go through Java
 * serialization.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehiclePriceResponseObject implements Serializable {
    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public VehiclePriceDetailResponse data;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("extra_data")
    public List<ExtraFineResponseObject> extra_data;

    public Boolean getShowMsg() {
        return showMsg;
    }

    public String getShowMsgType() {
        return showMsgType;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    public void setShowMsgType(String showMsgType) {
        this.showMsgType = showMsgType;
    }
}
