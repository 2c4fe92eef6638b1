package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status of a stored basket.
 */
public class StatusResponseObject implements Serializable {

    @SerializedName("code")
    public String code;
    @SerializedName("fa_code")
    public String fa_code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFa_code() {
        return fa_code;
    }

    public void setFa_code(String fa_code) {
        this.fa_code = fa_code;
    }

}
