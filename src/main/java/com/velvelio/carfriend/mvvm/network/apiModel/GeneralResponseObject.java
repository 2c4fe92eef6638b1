/*
 * Wraps a reply in which both data and extra_data are lists of DataResponseObject, beside status,
 * show_msg, show_msg_type and msg. DataResponseObject leaves unsent keys null, so this one wrapper
 * can read payloads of many shapes.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeneralResponseObject implements Serializable {

    @SerializedName("status")
    public String status;

    /**
     * A null Boolean unboxed in a condition throws NullPointerException, so test for null first.
     */
    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("msg")
    public String msg;

    /**
     * Both lists are null when their keys are missing and empty when sent as [], so check both
     * cases before taking an element.
     */
    @SerializedName("data")
    public List<DataResponseObject> data;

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
