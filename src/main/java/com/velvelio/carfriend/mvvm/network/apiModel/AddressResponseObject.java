/*
 * Maps a response envelope of status, msg, show_msg, show_msg_type, extra_data and data. Here data
 * is a list of AddressModel_Save entries and extra_data is a list of DataResponseObject.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.AddressModel_Save;

import java.io.Serializable;
import java.util.List;

public class AddressResponseObject implements Serializable {
    // status, msg, show_msg, show_msg_type, extra_data, data
    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    /**
     * showMsg is a boxed Boolean, so it is null when the key is absent, and unboxing it would then
     * throw NullPointerException.
     */
    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    /**
     * The two lists have no accessors here and are read through the public fields.
     */
    @SerializedName("extra_data")
    public List<DataResponseObject> extra_data;

    @SerializedName("data")
    public List<AddressModel_Save> data;

    public String getMsg() {
        return msg;
    }

    public Boolean getShowMsg() {
        return showMsg;
    }

    public String getShowMsgType() {
        return showMsgType;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    public void setShowMsgType(String showMsgType) {
        this.showMsgType = showMsgType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
