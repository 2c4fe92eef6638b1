/*
 * Stores one kilometer value with its date for a vehicle, as a row of the ORMLite table Kilometer
 * and as a Gson JSON object. Every field is a column, and each column name in the constants below
 * equals its JSON key. The accessors only read and write the public fields.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Kilometer")
public class KilometerModel_Save implements Serializable {

    public static final String ID = "id";
    public static final String KILOMETER = "kilometer";
    public static final String VEHICLE_ID = "vehicleID";
    public static final String VEHICLE_UUID = "vehicleUUID";
    public static final String USER_UUID = "userUUID";
    public static final String DATE = "date";
    public static final String UPDATED = "updated";

    /**
     * Caller-assigned primary key. id = true generates nothing, so it must be set before the row
     * is created.
     */
    @SerializedName("id")
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String id;
    @SerializedName("kilometer")
    @DatabaseField(columnName = KILOMETER)
    public Long kilometer;
    /**
     * The vehicle is recorded both as an Integer vehicleID and as a String vehicleUUID. Both
     * columns are optional, and nothing in this class ties one to the other.
     */
    @SerializedName("vehicleID")
    @DatabaseField(columnName = VEHICLE_ID)
    public Integer vehicleID;
    @SerializedName("vehicleUUID")
    @DatabaseField(columnName = VEHICLE_UUID)
    public String vehicleUUID;
    @SerializedName("userUUID")
    @DatabaseField(columnName = USER_UUID)
    public String userUUID;
    @SerializedName("date")
    @DatabaseField(columnName = DATE)
    public Long date;
    /**
     * Starts true for every new instance and for JSON lacking the key, because Gson keeps
     * initializers when it uses the no-argument constructor.
     */
    @SerializedName("updated")
    @DatabaseField(columnName = UPDATED)
    public Boolean updated = true;


    /**
     * Needed by ORMLite to build rows and by Gson so the initializer above runs.
     */
    public KilometerModel_Save() {

    }

    public Long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public Long getKilometer() {
        return kilometer;
    }

    public Boolean getUpdated() {
        return updated;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public Integer getVehicleID() {
        return vehicleID;
    }

    public String getVehicleUUID() {
        return vehicleUUID;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKilometer(Long kilometer) {
        this.kilometer = kilometer;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public void setVehicleID(Integer vehicleID) {
        this.vehicleID = vehicleID;
    }

    public void setVehicleUUID(String vehicleUUID) {
        this.vehicleUUID = vehicleUUID;
    }
}
