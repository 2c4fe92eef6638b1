package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One block of the store page: a slider, banner or list of items.
 */
public class StoreContainersModel implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("sub_type")
    public String subType;
    @SerializedName("height")
    public String height;
    @SerializedName("auto_slider_speed")
    public String autoSliderSpeed;
    @SerializedName("items")
    public List<StoreItemsModel> items;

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

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getAutoSliderSpeed() {
        return autoSliderSpeed;
    }

    public void setAutoSliderSpeed(String autoSliderSpeed) {
        this.autoSliderSpeed = autoSliderSpeed;
    }

    public List<StoreItemsModel> getItems() {
        return items;
    }

    public void setItems(List<StoreItemsModel> items) {
        this.items = items;
    }

}
