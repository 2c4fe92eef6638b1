package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a store block.
 */
public class StoreItemsModel implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("image")
    public String image;
    @SerializedName("gray_image")
    public String grayImage;
    @SerializedName("amount")
    public String amount;
    @SerializedName("prev_amount")
    public String prevAmount;
    @SerializedName("off")
    public String off;
    @SerializedName("vendor")
    public String vendor;
    @SerializedName("width")
    public String width;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrayImage() {
        return grayImage;
    }

    public void setGrayImage(String grayImage) {
        this.grayImage = grayImage;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrevAmount() {
        return prevAmount;
    }

    public void setPrevAmount(String prevAmount) {
        this.prevAmount = prevAmount;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
