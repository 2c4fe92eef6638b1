/*
 * Carries product, count, amount, order_id, two delivery bounds and address as one JSON object,
 * each field bound by Gson to the key in its annotation. The getters and setters only read and
 * write the public fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddToBasketBody implements Serializable {
    /**
     * The boxed types start at null, so an unset value stays distinct from zero; with Gson's
     * default settings, null fields are left out of the written JSON.
     */
    @SerializedName("amount")
    public Long amount = null;
    @SerializedName("product")
    public Integer product = null;

    @SerializedName("count")
    public Integer count = null;

    /**
     * The field keeps the key's snake_case spelling, so its accessors are getOrder_id and
     * setOrder_id.
     */
    @SerializedName("order_id")
    public Integer order_id = null;
    /**
     * Both delivery bounds are free strings; nothing here checks their format or how they compare.
     */
    @SerializedName("max_deliver")
    public String maxDeliver;
    @SerializedName("min_deliver")
    public String minDeliver;
    @SerializedName("address")
    public Integer address;


    public Integer getAddress() {
        return address;
    }

    public Long getAmount() {
        return amount;
    }

    public Integer getCount() {
        return count;
    }

    public String getMaxDeliver() {
        return maxDeliver;
    }

    public String getMinDeliver() {
        return minDeliver;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public Integer getProduct() {
        return product;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMaxDeliver(String maxDeliver) {
        this.maxDeliver = maxDeliver;
    }

    public void setMinDeliver(String minDeliver) {
        this.minDeliver = minDeliver;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }
}
