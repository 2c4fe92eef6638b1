/*
 * Holds a Gson-parsed reply that carries a list of vendor records in the "data" key inside the
 * common show_msg/msg/status envelope. Accessors cover only the envelope; the vendor list and
 * "extra_data" are read through the public fields and may be null when the keys are missing.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.VendorModel_Save;

import java.io.Serializable;
import java.util.List;

public class LocationResponseObject implements Serializable {


    @SerializedName("show_msg")
    public Boolean showMsg;

    /**
     * Bound by field name, since there is no annotation; status is a String here, unlike the
     * Integer status used by the payment result types.
     */
    public String msg, status;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("data")
    public List<VendorModel_Save> data;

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
