/*
 * Maps the status, msg, show_msg, show_msg_type envelope, but here extra_data is a single
 * ExtraFineResponseObject and data is a list of SetAvarezDetails.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AvarezResponseObject implements Serializable {
    // status, msg, show_msg, show_msg_type, extra_data, data

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("extra_data")
    public ExtraFineResponseObject extra_data;

    @SerializedName("data")
    public List<SetAvarezDetails> data;

    /**
     * Only the two show_msg fields have accessors; status, msg, extra_data and data are reached
     * through the public fields.
     */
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
