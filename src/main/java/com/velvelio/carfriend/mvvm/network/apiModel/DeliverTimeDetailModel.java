/*
 * Holds one date of delivery slots from the server: the date string, two text fields named with
 * _fa, and the list of DeliverTimeModel times for that date. It also carries two fields with no
 * JSON key that mark a position and a checked state.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliverTimeDetailModel implements Serializable {

    @SerializedName("date")
    public String date;

    @SerializedName("date_fa")
    public String date_fa;

    @SerializedName("day_fa")
    public String day_fa;

    @SerializedName("times")
    public List<DeliverTimeModel> times;


    public int itemPostion =0;
    public boolean isCheck=false;
    public String getDate() {
        return date;
    }

    public String getDate_fa() {
        return date_fa;
    }

    public String getDay_fa() {
        return day_fa;
    }

    public List<DeliverTimeModel> getTimes() {
        return times;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_fa(String date_fa) {
        this.date_fa = date_fa;
    }

    public void setDay_fa(String day_fa) {
        this.day_fa = day_fa;
    }

    public void setTimes(List<DeliverTimeModel> times) {
        this.times = times;
    }
}
