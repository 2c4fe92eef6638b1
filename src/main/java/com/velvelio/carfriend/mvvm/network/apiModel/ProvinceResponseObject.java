/*
 * Holds a Gson-parsed reply carrying a list of province models in the show_msg/msg/status
 * envelope; the lists are read from the public fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProvinceResponseObject implements Serializable {
    @SerializedName("show_msg")
    public Boolean showMsg;

    public String msg, status;

    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("data")
    public List<UserProvinceModel> data;
    /**
     * A list of DataResponseObject; it is null when the key is absent, so guard before iterating.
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
