/*
 * Holds one request body of an integer address and a list of product entries. Gson binds them to
 * the keys address and products, and the getters and setters read and write the same two public
 * fields.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddProductBody implements Serializable {
    //address
    // products
    @SerializedName("address")
    public Integer address;

    @SerializedName("products")
    public List<AddProductDetailModel> products;

    public Integer getAddress() {
        return address;
    }

    public List<AddProductDetailModel> getProducts() {
        return products;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }

    public void setProducts(List<AddProductDetailModel> products) {
        this.products = products;
    }
}
