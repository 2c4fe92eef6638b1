/*
 * Wraps a reply whose data is a list of DataResponseObject and whose extra_data is a single
 * ExtraDataResponseObject rather than a list. The status, show_msg, show_msg_type and msg fields
 * sit beside them.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExtraResponseObject implements Serializable {

    @SerializedName("status")
    public String status;

    /**
     * Unboxing a null showMsg throws NullPointerException, so check for null when show_msg may be
     * absent.
     */
    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<DataResponseObject> data;

    /**
     * This is a single object, so if the JSON sends extra_data as an array, Gson fails to parse
     * this class.
     */
    @SerializedName("extra_data")
    public ExtraDataResponseObject extra_data;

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
