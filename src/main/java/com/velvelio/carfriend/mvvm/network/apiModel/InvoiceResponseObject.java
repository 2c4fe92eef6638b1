/*
 * Wraps an invoice reply. Its data is a list of DataResponseObject and its extra_data is a list of
 * InvoiceDetailResponseObject groups, beside the status, show_msg, show_msg_type and msg fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvoiceResponseObject implements Serializable {

    @SerializedName("status")
    public String status;

    /**
     * Unboxing a null showMsg throws NullPointerException, so test for null first.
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
     * Each group nests its own subs list, so reading sub-entries takes two null checks: one for
     * this list and one for each group.
     */
    @SerializedName("extra_data")
    public List<InvoiceDetailResponseObject> extra_data;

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
