/*
 * Holds a Gson-parsed reply listing payment records under "data", wrapped in the
 * show_msg/msg/status envelope. Accessors cover only the envelope, so the lists are read through
 * the public fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.PaymentModel_Save;

import java.io.Serializable;
import java.util.List;

public class PaymentResponseObject implements Serializable {
    @SerializedName("show_msg")
    public Boolean showMsg;

    public String msg, status;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("data")
    public List<PaymentModel_Save> data;

    /**
     * Declared as a list, so the reply must send an array here; a single JSON object makes Gson
     * throw JsonSyntaxException.
     */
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
