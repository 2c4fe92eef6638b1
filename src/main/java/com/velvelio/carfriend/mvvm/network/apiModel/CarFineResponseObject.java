/*
 * Maps the status, msg, show_msg, show_msg_type envelope. extra_data is a single
 * ExtraFineResponseObject, the same type AvarezResponseObject uses, and data is a list of
 * SetViolationDetails.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarFineResponseObject implements Serializable {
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
    public List<SetViolationDetails> data;

    /**
     * Only the show_msg pair has accessors; status, msg, extra_data and data are read through the
     * public fields.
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
