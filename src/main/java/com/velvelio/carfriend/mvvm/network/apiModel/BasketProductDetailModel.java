/*
 * Maps one basket line: id, count, price, the nested DynamicDetailModel_Save product and a token,
 * each bound by Gson to its annotated key.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import java.io.Serializable;

public class BasketProductDetailModel implements Serializable {
    // id, price, count, product
    @SerializedName("id")
    public Integer id = null;
    @SerializedName("count")
    public Integer count = null;
    /**
     * price is a single Long; this class does not multiply it by count.
     */
    @SerializedName("price")
    public Long price = null;
    @SerializedName("product")
    public DynamicDetailModel_Save product = null;
    @SerializedName("token")
    public String token;
    /**
     * itemPosition has no annotation, so with Gson's default settings it is read and written under
     * the key itemPosition. As a primitive it is 0 when that key is absent, and it has no
     * accessor.
     */
    public int itemPosition=0;

    public Integer getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    public Long getPrice() {
        return price;
    }

    public DynamicDetailModel_Save getProduct() {
        return product;
    }

    public String getToken() {
        return token;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setProduct(DynamicDetailModel_Save product) {
        this.product = product;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
