/*
 * Holds a name and uuid pair decoded by Gson, with a child flag that defaults to false when the
 * key is missing.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NameIdResponseObject implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("uuid")
    public String uuid;
    /**
     * An explicit "child": null in the JSON still sets null over the false default, so getChild
     * can return null.
     */
    @SerializedName("child")
    public Boolean child = false;


    public Boolean getChild() {
        return child;
    }

    public void setChild(Boolean child) {
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
