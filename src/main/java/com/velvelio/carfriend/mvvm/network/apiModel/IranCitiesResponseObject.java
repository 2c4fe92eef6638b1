/*
 * Holds a Gson-parsed reply that wraps a list of city entries in a status-and-message envelope.
 * Only the envelope strings and the flag have accessors, so callers read "data" and "extra_data"
 * straight from the public fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IranCitiesResponseObject implements Serializable {


    /**
     * Boxed Boolean: an absent "show_msg" key leaves null here, and unboxing it in a plain if-test
     * throws NullPointerException.
     */
    @SerializedName("show_msg")
    public Boolean showMsg;

    public String msg, status;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("data")
    public List<IranCitiesDetailModel> data;

    @SerializedName("extra_data")
    public List<DataResponseObject> extra_data;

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
