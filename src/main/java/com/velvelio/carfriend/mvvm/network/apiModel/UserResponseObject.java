package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.UserModel_Save;

import java.io.Serializable;
import java.util.List;

/**
 * Answer with the user's profile.
 */
public class UserResponseObject implements Serializable {

    @SerializedName("status")
    public String status;
    @SerializedName("show_msg")
    public Boolean showMsg;
    @SerializedName("show_msg_type")
    public String showMsgType;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<UserModel_Save> data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<UserModel_Save> getData() {
        return data;
    }

    public void setData(List<UserModel_Save> data) {
        this.data = data;
    }

}
