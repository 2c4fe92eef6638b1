/*
 * Gson fills this holder from a JSON reply about the user's vehicles, taking each field from its
 * @SerializedName key; callers read the public fields directly or through the accessors, which add
 * no logic.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.VehicleModel_Save;

import java.io.Serializable;
import java.util.List;

/**
 * In this class we map the response to our app
 */
public class VehicleResponseObject implements Serializable {

    /**
     * add (String = "status") to your models
     * to know if this response is succeeded or not
     */
    @SerializedName("status")
    public String status;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;

    @SerializedName("msg")
    public String msg;

    /**
     * Vehicle entries are parsed straight into the database model VehicleModel_Save, so that
     * class's own Gson mapping decides which keys are read.
     */
    @SerializedName("data")
    public List<VehicleModel_Save> data;

    /**
     * extra_data holds DataResponseObject entries here, a different element type from the
     * extra_data list in VehiclePriceResponseObject.
     */
    @SerializedName("extra_data")
    public List<DataResponseObject> extra_data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(Boolean showMsg) {
        this.showMsg = showMsg;
    }

    public String getShowMsgType() {
        return showMsgType;
    }

    public void setShowMsgType(String showMsgType) {
        this.showMsgType = showMsgType;
    }
}
