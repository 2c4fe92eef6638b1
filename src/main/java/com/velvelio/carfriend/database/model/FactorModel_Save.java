/*
 * Holds one record tied to a vehicle, stored as a row of the ORMLite table Factor, read or written
 * as JSON by Gson, and Serializable. Each persisted field pairs a @SerializedName key with a
 * @DatabaseField column named by a constant below. Here the two strings match, but they are set
 * separately, so renaming one leaves the other unchanged. Some fields live only in JSON or only in
 * memory, so they survive a Gson round trip but not a save and reload from the table.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Factor")
public class FactorModel_Save implements Serializable {
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String POST_ID = "post_id";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String VEHICLE_TITLE = "vehicle_title";
    public static final String FACTOR_ID = "factorId";
    public static final String FACTOR_TITLE = "factorTitle";
    public static final String DATE = "date";
    public static final String TITLE = "title";
    public static final String ADDED_TIME = "addedTime";
    public static final String AMOUNT = "amount";
    public static final String NOTE = "note";
    public static final String KILOMETER = "kilometer";
    public static final String TOTAL_NOTE = "totalNote";
    public static final String IS_CUSTOM = "isCustom";
    public static final String ATTACH_IMAGE = "attachImage";
    public static final String ROW_STATE = "rowState";

    /**
     * Primary key supplied by the caller. With id = true rather than generatedId, ORMLite creates
     * no value, so the key must be set before the row is created, and reusing an existing id
     * collides with that row.
     */
    @SerializedName("id")
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String id;
    /**
     * NOT NULL column, so an insert with a null vehicle_id is rejected.
     */
    @SerializedName("vehicle_id")
    @DatabaseField(canBeNull = false, columnName = VEHICLE_ID)
    public String vehicle_id;
    @SerializedName("vehicle_title")
    public String vehicleTitle;
    @SerializedName("user_id")
    @DatabaseField(columnName = USER_ID)
    public String user_id;
    @SerializedName("post_id")
    @DatabaseField(columnName = POST_ID)
    public String post_id;
    @SerializedName("factorId")
    @DatabaseField(columnName = FACTOR_ID)
    public String factorId;
    @SerializedName("factorTitle")
    @DatabaseField(columnName = FACTOR_TITLE)
    public String factorTitle;
    /**
     * Boxed Long, so date, addedTime, amount and kilometer stay null, not 0, when the JSON key is
     * absent.
     */
    @SerializedName("date")
    @DatabaseField(columnName = DATE)
    public Long date;
    @SerializedName("title")
    @DatabaseField(columnName = TITLE)
    public String title;
    @SerializedName("note")
    @DatabaseField(columnName = NOTE)
    public String note;
    @SerializedName("addedTime")
    @DatabaseField(columnName = ADDED_TIME)
    public Long addedTime;
    @SerializedName("amount")
    @DatabaseField(columnName = AMOUNT)
    public Long amount;
    @SerializedName("totalNote")
    @DatabaseField(columnName = TOTAL_NOTE)
    public String totalNote;
    @SerializedName("kilometer")
    @DatabaseField(columnName = KILOMETER)
    public Long kilometer;
    @SerializedName("attachImage")
    @DatabaseField(columnName = ATTACH_IMAGE)
    public String attachImage;
    /**
     * Parsing {"id":"a","vehicle_id":"v"} leaves isCustom false, rowState "normal" and amount
     * null. Gson uses the no-argument constructor, so initializers survive for missing keys.
     */
    @SerializedName("isCustom")
    @DatabaseField(columnName = IS_CUSTOM)
    public boolean isCustom = false;
    /**
     * JSON only, so a row read back from the table gets "normal" from this initializer.
     */
    @SerializedName("rowState")
    public String rowState = "normal";

    /**
     * In-memory list state with no column. Gson still writes these under their field names because
     * it includes every non-transient instance field.
     */
    public int itemPosition = 0;
    public boolean itemChecked = true;

    /**
     * ORMLite needs this constructor to build rows, and Gson needs it to run the field
     * initializers.
     */
    public FactorModel_Save() {

    }

    public Long getAddedTime() {
        return addedTime;
    }

    public Long getAmount() {
        return amount;
    }

    public String getAttachImage() {
        return attachImage;
    }

    public Long getDate() {
        return date;
    }

    public String getFactorId() {
        return factorId;
    }

    public String getFactorTitle() {
        return factorTitle;
    }

    public String getId() {
        return id;
    }

    public Long getKilometer() {
        return kilometer;
    }

    public String getNote() {
        return note;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getRowState() {
        return rowState;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalNote() {
        return totalNote;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    /**
     * This getter and setCustom drop the is prefix, so bean tools see the property as custom.
     */
    public boolean isCustom() {
        return isCustom;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAttachImage(String attachImage) {
        this.attachImage = attachImage;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setFactorId(String factorId) {
        this.factorId = factorId;
    }

    public void setFactorTitle(String factorTitle) {
        this.factorTitle = factorTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKilometer(Long kilometer) {
        this.kilometer = kilometer;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNote(String totalNote) {
        this.totalNote = totalNote;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

}
