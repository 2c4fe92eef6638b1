/*
 * Maps one basket: an id, a nested status object, total and transfer prices, two delivery time
 * bounds, a creation time, the line items, payment types and a delivery address. Gson binds each
 * field to its annotated key, and each field starts null, so a missing key reads as null rather
 * than as zero or an empty list.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.AddressModel_Save;

import java.io.Serializable;
import java.util.List;

public class BasketDetailModel implements Serializable {
    //id, status, total_price, max_deliver_time, min_deliver_time, created_at, basket_products
    @SerializedName("id")
    public Integer id = null;
    /**
     * status is a nested StatusResponseObject rather than a plain code, so this field needs a null
     * check before its own members are read.
     */
    @SerializedName("status")
    public StatusResponseObject status = null;
    /**
     * totalPrice and transferPrice are separate Longs; this class never adds them, so any sum is
     * left to the caller.
     */
    @SerializedName("total_price")
    public Long totalPrice = null;
    /**
     * The delivery bounds and created_at stay strings; no date parsing happens here.
     */
    @SerializedName("max_deliver_time")
    public String maxDeliverTime = null;
    @SerializedName("min_deliver_time")
    public String minDeliverTime = null;
    @SerializedName("created_at")
    public String createdAt = null;
    @SerializedName("basket_products")
    public List<BasketProductDetailModel> basketProducts = null;
    @SerializedName("transfer_price")
    public Long transferPrice;
    /**
     * payment_type is a list of integers; this class gives the numbers no meaning.
     */
    @SerializedName("payment_type")
    public List<Integer> paymentType;
    /**
     * The address uses AddressModel_Save, the same type that AddressResponseObject lists in its
     * data.
     */
    @SerializedName("address")
    public AddressModel_Save address;

    public AddressModel_Save getAddress() {
        return address;
    }

    public List<BasketProductDetailModel> getBasketProducts() {
        return basketProducts;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getMaxDeliverTime() {
        return maxDeliverTime;
    }

    public String getMinDeliverTime() {
        return minDeliverTime;
    }

    public List<Integer> getPaymentType() {
        return paymentType;
    }

    public StatusResponseObject getStatus() {
        return status;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public Long getTransferPrice() {
        return transferPrice;
    }

    public void setAddress(AddressModel_Save address) {
        this.address = address;
    }

    public void setBasketProducts(List<BasketProductDetailModel> basketProducts) {
        this.basketProducts = basketProducts;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMaxDeliverTime(String maxDeliverTime) {
        this.maxDeliverTime = maxDeliverTime;
    }

    public void setMinDeliverTime(String minDeliverTime) {
        this.minDeliverTime = minDeliverTime;
    }

    public void setPaymentType(List<Integer> paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatus(StatusResponseObject status) {
        this.status = status;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransferPrice(Long transferPrice) {
        this.transferPrice = transferPrice;
    }
}
