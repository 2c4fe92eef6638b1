/*
 * Holds a decoded record made of a plate number, a list of freeway detail entries and a total
 * amount.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SetAvarezDataObject implements Serializable {

    @SerializedName("freeway")
    public List<SetAvarezDetails> freeway;

    @SerializedName("plateNo")
    public String plateNo;

    /**
     * Read as given from its own key; this class does not compute it from the freeway entries. It
     * is a Long, so it is null when absent.
     */
    @SerializedName("totalAmount")
    public Long totalAmount;

    public List<SetAvarezDetails> getFreeway() {
        return freeway;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setFreeway(List<SetAvarezDetails> freeway) {
        this.freeway = freeway;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
