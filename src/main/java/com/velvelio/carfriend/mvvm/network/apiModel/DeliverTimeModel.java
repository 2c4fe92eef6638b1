package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One delivery time window offered for a basket.
 */
public class DeliverTimeModel implements Serializable {

    @SerializedName("time_start")
    public String time_start;
    @SerializedName("time_end")
    public String time_end;
    public int itemPostion = -1;

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

}
