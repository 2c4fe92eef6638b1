/*
 * Wraps a delivery-time reply. Its data is a list of DeliverTimeDetailModel dates and its
 * extra_data is a list of StoreBasketExtraModel entries. The status, show_msg, show_msg_type and
 * msg fields shared with the other response wrappers sit beside them.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliverTimeResponseObject implements Serializable {
    /**
     * Either list is null, not empty, when its key is missing, so iterate only after a null check.
     */
    @SerializedName("data")
    public List<DeliverTimeDetailModel> data;

    @SerializedName("extra_data")
    public List<StoreBasketExtraModel> extra_data;

    @SerializedName("status")
    public String status;

    /**
     * Unboxing showMsg throws NullPointerException when show_msg is absent, so test it for null
     * first.
     */
    @SerializedName("show_msg")
    public Boolean showMsg;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("msg")
    public String msg;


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
