package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A label and its value, as shown in lists of details.
 */
public class TagValueObject implements Serializable {

    @SerializedName("tag")
    public String tag;
    @SerializedName("value")
    public String value;

    public TagValueObject() {
    }

    public TagValueObject(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
