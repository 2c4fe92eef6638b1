/*
 * Models a name, value and id that can nest another instance of the same class under property.
 * JSON of any nesting depth therefore maps to a chain that ends where property is null.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryPropertiesBody implements Serializable {
    // name, value, id, property

    @SerializedName("name")
    public String name = null;
    @SerializedName("value")
    public String value = null;
    @SerializedName("id")
    public Integer id = null;
    /**
     * The chain must not loop back to an earlier node, because Gson's reflective writer would then
     * recurse without end.
     */
    @SerializedName("property")
    public CategoryPropertiesBody property = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CategoryPropertiesBody getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(CategoryPropertiesBody property) {
        this.property = property;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
