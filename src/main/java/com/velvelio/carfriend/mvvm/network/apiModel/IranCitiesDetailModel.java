/*
 * Holds a named node whose cities list holds more nodes of the same type, so Gson builds a tree as
 * deep as the JSON nests it.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IranCitiesDetailModel implements Serializable {
    @SerializedName("name")
    public String name;

    /**
     * A node whose JSON lacks the cities key has a null list here, which is where a recursive walk
     * must stop.
     */
    @SerializedName("cities")
    public List<IranCitiesDetailModel> cities;

    public List<IranCitiesDetailModel> getCities() {
        return cities;
    }

    public String getName() {
        return name;
    }

    public void setCities(List<IranCitiesDetailModel> cities) {
        this.cities = cities;
    }

    public void setName(String name) {
        this.name = name;
    }
}
