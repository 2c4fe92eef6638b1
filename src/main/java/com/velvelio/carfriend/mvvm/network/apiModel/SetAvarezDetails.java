package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One toll (avarez) bill.
 */
public class SetAvarezDetails implements Serializable {

    @SerializedName("amount")
    public Long amount;
    @SerializedName("bill_id")
    public String billId;
    @SerializedName("date")
    public String date;
    public boolean isCheck;
    public int itemPosition = -1;

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
