/*
 * Holds the query values android_id, barcode, plate_code and plate_number, each a String bound by
 * Gson to its annotated key.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarFineBody implements Serializable {
    @SerializedName("android_id")
    public String android_id = null;


    /**
     * barcode and the two plate fields are independent; nothing here requires one to be set rather
     * than the other.
     */
    @SerializedName("barcode")
    public String barcode = null;

    @SerializedName("plate_code")
    public String plate_code = null;
    /**
     * plate_number has no initializer, but as an object field it still starts null like the
     * others.
     */
    @SerializedName("plate_number")
    public String plate_number;

    public String getAndroid_id() {
        return android_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getPlate_code() {
        return plate_code;
    }

    public String getPlate_number() {
        return plate_number;
    }


    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setPlate_code(String plate_code) {
        this.plate_code = plate_code;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }
}
