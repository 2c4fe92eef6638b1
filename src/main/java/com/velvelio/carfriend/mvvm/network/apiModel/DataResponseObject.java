/*
 * Serves as a catch-all record that Gson fills from differently shaped JSON objects, so each
 * payload sets only the keys it carries and leaves the rest null. It nests into itself through
 * company and vehicle_attributes. It links to UserProvinceModel and StoreContainersModel lists and
 * to a nested PayResObject. Getters and setters only read and write the public fields, so callers
 * may use either.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataResponseObject implements Serializable {

    /**
     * id and user_id are Integer and can be null. Comparing two of them with == compares
     * references, which differ outside the small cached range, so use equals.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("x_id")
    public String x_id;

    @SerializedName("name")
    public String name;

    @SerializedName("img")
    public String img;

    /**
     * Both prices are held as strings, so parse them before doing arithmetic. Expect
     * NumberFormatException if the text is not numeric.
     */
    @SerializedName("ratio_service_price")
    public String ratio_service_price;

    @SerializedName("service_price")
    public String service_price;

    /**
     * The company field is itself a DataResponseObject, which may carry its own company, so code
     * that walks this chain must stop on null.
     */
    @SerializedName("company")
    public DataResponseObject company;

    @SerializedName("provinces")
    public List<UserProvinceModel> provinces;

    /**
     * Each attribute is again a DataResponseObject, so an attribute list can hold further
     * attribute lists to whatever depth the JSON nests them.
     */
    @SerializedName("vehicle_attributes")
    public List<DataResponseObject> vehicle_attributes;

    @SerializedName("containers")
    public List<StoreContainersModel> containers;

    @SerializedName("user_id")
    public Integer user_id;

    @SerializedName("token")
    public String token;

    @SerializedName("uuid")
    public String uuid;

    /**
     * Treat a null paid, which means the key was absent, separately from false before unboxing.
     */
    @SerializedName("paid")
    public Boolean paid;

    @SerializedName("ticket")
    public String ticket;

    @SerializedName("ompos")
    public String ompos;

    /**
     * Gson parses the nested response object into PayResObject, and this field is null when that
     * key is missing.
     */
    @SerializedName("response")
    public PayResObject response;


    /**
     * Returns the field itself, not a copy, so a change made through setCompany or the public
     * field shows here.
     */
    public DataResponseObject getCompany() {
        return company;
    }

    public List<StoreContainersModel> getContainers() {
        return containers;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOmpos() {
        return ompos;
    }

    public Boolean getPaid() {
        return paid;
    }

    public List<UserProvinceModel> getProvinces() {
        return provinces;
    }

    public String getRatio_service_price() {
        return ratio_service_price;
    }

    public String getService_price() {
        return service_price;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public List<DataResponseObject> getVehicle_attributes() {
        return vehicle_attributes;
    }

    public String getX_id() {
        return x_id;
    }

    public void setCompany(DataResponseObject company) {
        this.company = company;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getContainers.
     */
    public void setContainers(List<StoreContainersModel> containers) {
        this.containers = containers;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOmpos(String ompos) {
        this.ompos = ompos;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setProvinces(List<UserProvinceModel> provinces) {
        this.provinces = provinces;
    }

    public void setRatio_service_price(String ratio_service_price) {
        this.ratio_service_price = ratio_service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVehicle_attributes(List<DataResponseObject> vehicle_attributes) {
        this.vehicle_attributes = vehicle_attributes;
    }

    public void setX_id(String x_id) {
        this.x_id = x_id;
    }
}
