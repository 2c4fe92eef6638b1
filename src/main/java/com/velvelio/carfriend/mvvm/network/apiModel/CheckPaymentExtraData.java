/*
 * Wraps one CheckPaymentData under the capitalized Data key, as the middle level between
 * CheckPaymentExtraResponse.response and the payment fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckPaymentExtraData implements Serializable {
    @SerializedName("Data")
    public CheckPaymentData data;

    public CheckPaymentData getData() {
        return data;
    }

    public void setData(CheckPaymentData data) {
        this.data = data;
    }
}
