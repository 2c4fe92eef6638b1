package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product line sent when a basket is stored: product id and count.
 */
public class AddProductDetailModel implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("count")
    public Integer count;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
