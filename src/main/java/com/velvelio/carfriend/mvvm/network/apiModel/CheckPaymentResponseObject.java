/*
 * Maps the payment-check envelope: status, msg, show_msg and show_msg_type, an extra_data object
 * of type CheckPaymentExtraResponse, and data as a list of PaymentModel_Save.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.PaymentModel_Save;

import java.io.Serializable;
import java.util.List;

public class CheckPaymentResponseObject implements Serializable {

    ///---    status, msg, show_msg, show_msg_type, extra_data, data

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    /**
     * Reaching the payment fields takes extra_data.response.data, and each of those levels is null
     * if its key is absent.
     */
    @SerializedName("extra_data")
    public CheckPaymentExtraResponse extra_data;

    /**
     * data and extra_data have no accessors here and are read through the public fields.
     */
    @SerializedName("data")
    public List<PaymentModel_Save> data;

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
