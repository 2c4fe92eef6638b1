/*
 * Holds the nested object that BillTokenRequest carries under its bill key: a list of bill ids, a
 * list of dates, an android_id and an order id.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillDetailRequest  implements Serializable {

    /// bill = { bill_ids :
    //            [id1 , id2 , ....],
    //      dates :
    //            [date_1 , date_2] ,
    //      android_id : ""  }

    @SerializedName("bill_ids")
    public List<String> bill_ids;
    /**
     * dates is an open list. The shape in the comment above shows two entries, but nothing here
     * enforces that count or any date format.
     */
    @SerializedName("dates")
    public List<String> dates;
    @SerializedName("android_id")
    public String android_id;
    /**
     * orderId is a String here, while CheckPaymentData holds its OrderId as a Long.
     */
    @SerializedName("order_id")
    public String orderId;

    public String getAndroid_id() {
        return android_id;
    }

    public List<String> getBill_ids() {
        return bill_ids;
    }

    public List<String> getDates() {
        return dates;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setBill_ids(List<String> bill_ids) {
        this.bill_ids = bill_ids;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
