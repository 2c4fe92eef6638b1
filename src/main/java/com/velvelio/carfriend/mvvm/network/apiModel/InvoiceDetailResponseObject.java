/*
 * Holds one named group with a uuid and a list of NameIdResponseObject sub-entries, as parsed by
 * Gson. It is the element type of InvoiceResponseObject.extra_data.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetailResponseObject implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("uuid")
    public String uuid;

    /**
     * subs is null when the key is absent, so guard it before iterating.
     */
    @SerializedName("subs")
    public List<NameIdResponseObject> subs;

    public String getName() {
        return name;
    }

    public List<NameIdResponseObject> getSubs() {
        return subs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubs(List<NameIdResponseObject> subs) {
        this.subs = subs;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
