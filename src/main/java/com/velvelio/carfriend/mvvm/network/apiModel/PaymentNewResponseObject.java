/*
 * Holds a Gson-parsed reply with a list of payment records and the show_msg/msg/status envelope.
 * Unlike the sibling payment replies, it takes "extra_data" as a single object.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.PaymentModel_Save;

import java.io.Serializable;
import java.util.List;

public class PaymentNewResponseObject implements Serializable {
    @SerializedName("show_msg")
    public Boolean showMsg;

    public String msg, status;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("data")
    public List<PaymentModel_Save> data;

    /**
     * Declared as one object, so a reply whose "extra_data" is a JSON array makes Gson throw
     * JsonSyntaxException (expected BEGIN_OBJECT but was BEGIN_ARRAY).
     */
    @SerializedName("extra_data")
    public DataResponseObject extra_data;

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
