/*
 * Gathers the values of a listing request: text details, two prices, province and city, owner
 * contact, exchange and urgency values, a request type, four numbered images and a thumbnail. Gson
 * binds each field to the key in its SerializedName annotation. Every getter and setter only reads
 * or writes the matching public field, so callers may use either path. Every field starts null,
 * including the File fields without an initializer, so any value a caller never sets stays null.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class AddVehicleToShopBody implements Serializable {
    // content, price, price2, province, city, owner_name, owner_mobile

    @SerializedName("content")
    public String content = null;

    /**
     * exchange is a string, not a boolean, so whatever text the caller sets passes through
     * unchanged; exchangeDesc holds its description separately.
     */
    @SerializedName("exchange")
    public String exchange = null;

    /**
     * Both prices are strings, so no number parsing or range check happens here, and the class
     * sets no relation between price and price2.
     */
    @SerializedName("price")
    public String price = null;

    @SerializedName("price2")
    public String price2 = null;

    @SerializedName("province")
    public String province = null;

    @SerializedName("city")
    public String city = null;

    @SerializedName("owner_name")
    public String ownerName = null;

    @SerializedName("owner_mobile")
    public String ownerMobile = null;

    @SerializedName("exchange_description")
    public String exchangeDesc = null;

    /**
     * urgent is also a string, so its value is carried exactly as the caller formats it.
     */
    @SerializedName("urgent")
    public String urgent = null;

    /**
     * requestType is kept as text; this class does not limit it to a fixed set of values.
     */
    @SerializedName("request_type")
    public String requestType = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("user_description")
    public String userDescription = null;

    /**
     * The image fields hold java.io.File references to files on the device rather than text or
     * encoded data.
     */
    @SerializedName("img_1")
    public File image1;
    @SerializedName("img_2")
    public File image2;
    @SerializedName("img_3")
    public File image3;
    @SerializedName("img_4")
    public File image4;

    /**
     * thumbnail is a separate File from the four numbered images; setting it does not change
     * image1 to image4.
     */
    @SerializedName("thumbnail")
    public File thumbnail;




    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchangeDesc() {
        return exchangeDesc;
    }

    public File getImage1() {
        return image1;
    }

    public File getImage2() {
        return image2;
    }

    public File getImage3() {
        return image3;
    }

    public File getImage4() {
        return image4;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice2() {
        return price2;
    }

    public String getProvince() {
        return province;
    }

    public String getRequestType() {
        return requestType;
    }

    public File getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setExchangeDesc(String exchangeDesc) {
        this.exchangeDesc = exchangeDesc;
    }

    public void setImage1(File image1) {
        this.image1 = image1;
    }

    public void setImage2(File image2) {
        this.image2 = image2;
    }

    public void setImage3(File image3) {
        this.image3 = image3;
    }

    public void setImage4(File image4) {
        this.image4 = image4;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setThumbnail(File thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }
}
