/*
 * Holds an amount as a Long and a reference number as an Integer, read by Gson from a JSON object
 * with the keys amount and refrence.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraFineResponseObject implements Serializable {
    @SerializedName("amount")
    public Long amount;

    /**
     * The annotation text refrence is the JSON key, so keep it exactly as written if the field is
     * renamed.
     */
    @SerializedName("refrence")
    public Integer refrence;

    public Long getAmount() {
        return amount;
    }

    public Integer getRefrence() {
        return refrence;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setRefrence(Integer refrence) {
        this.refrence = refrence;
    }
}
