/*
 * Carries bill_id, order_id, pay_id, token and type as strings, plus a nested BillDetailRequest
 * that Gson writes as an object under bill.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillTokenRequest  implements Serializable {
    /// bill_id, order_id, token, type, pay_id, bill

    @SerializedName("bill_id")
    public String billId;
    /**
     * Every id here is a String, so a numeric id from elsewhere, such as CheckPaymentData's Long
     * orderId, must be converted before it is set.
     */
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_id")
    public String payId;
    @SerializedName("token")
    public String token;
    @SerializedName("type")
    public String type;
    /**
     * When bill is null there is no nested object, and with Gson's default settings the bill key
     * is then left out of the JSON.
     */
    @SerializedName("bill")
    public BillDetailRequest bill;

    public BillDetailRequest getBill() {
        return bill;
    }

    public String getBillId() {
        return billId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayId() {
        return payId;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setBill(BillDetailRequest bill) {
        this.bill = bill;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
