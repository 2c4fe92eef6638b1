/*
 * Holds one property-value pair decoded by Gson: a numeric id, the nested property description and
 * its value.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertiesResponseObject implements Serializable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("property")
    public PropertiesDetailResponseObject property;
    /**
     * The value is stored as text whatever the property describes; any numeric or boolean reading
     * needs parsing by the caller.
     */
    @SerializedName("value")
    public String value;

    public Integer getId() {
        return id;
    }

    public PropertiesDetailResponseObject getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProperty(PropertiesDetailResponseObject property) {
        this.property = property;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
