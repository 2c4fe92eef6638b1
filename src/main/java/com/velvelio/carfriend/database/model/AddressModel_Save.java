/*
 * Maps one saved address to both an ORMLite table named Address and a Gson JSON object. Each field
 * takes its column name and its JSON key from the same constant, so the two stay in step. Rows are
 * keyed by uuid, while the numeric id is an ordinary nullable column. Callers fill and read the
 * object through plain getters and setters, and no method checks or converts values. Two trailing
 * public fields hold per-item list state that is not stored as a column.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Address")
public class AddressModel_Save implements Serializable{


    /**
     * Each constant is used both as the JSON key and as the column name, so renaming one changes
     * the stored schema and the wire format together. FULL_ADDRESS's value matches the address
     * field rather than its own constant name.
     */
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String FULL_ADDRESS = "address";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String POSTAL_CODE = "postal_code";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String UPDATE_TIME = "update_time";
    public static final String GOOGLE_ADDRESS = "google_address";
    public static final String UUID = "uuid";
    public static final String USER_ID = "user_id";
    public static final String IS_UP_TO_DATE = "is_up_to_date";



    /**
     * Nullable and marked as not the id, so this column does not identify a row and several rows
     * may share the same value; identity lives in uuid below.
     */
    @SerializedName(ID)
    @DatabaseField(id = false, canBeNull = true, columnName = ID)
    public Integer id;

    @SerializedName(TITLE)
    @DatabaseField(columnName = TITLE)
    public String title;

    @SerializedName(DESCRIPTION)
    @DatabaseField(columnName = DESCRIPTION)
    public String description;

    @SerializedName(FULL_ADDRESS)
    @DatabaseField(columnName = FULL_ADDRESS)
    public String address;

    @SerializedName(PROVINCE)
    @DatabaseField(columnName = PROVINCE)
    public String province;

    @SerializedName(CITY)
    @DatabaseField(columnName = CITY)
    public String city;

    @SerializedName(POSTAL_CODE)
    @DatabaseField(columnName = POSTAL_CODE)
    public String postal_code;

    /**
     * A boxed Double, so a missing coordinate stays null rather than 0.0, and callers that unbox
     * it must check for null first.
     */
    @SerializedName(LATITUDE)
    @DatabaseField(columnName = LATITUDE)
    public Double latitude;

    @SerializedName(LONGITUDE)
    @DatabaseField(columnName = LONGITUDE)
    public Double longitude;

    @SerializedName(GOOGLE_ADDRESS)
    @DatabaseField(columnName = GOOGLE_ADDRESS)
    public String google_address;

    @SerializedName(UPDATE_TIME)
    @DatabaseField(columnName = UPDATE_TIME)
    public Long update_time;

    /**
     * This is the ORMLite primary key. It may not be null, so it must be set before the object is
     * saved.
     */
    @SerializedName(UUID)
    @DatabaseField(columnName = UUID, canBeNull = false, id = true)
    public String uuid;

    @SerializedName(USER_ID)
    @DatabaseField(columnName = USER_ID)
    public String user_id;

    /**
     * Starts true on every new instance. Gson builds objects with the implicit no-argument
     * constructor, so it keeps this value when a JSON payload omits the key.
     */
    @SerializedName(IS_UP_TO_DATE)
    @DatabaseField(columnName = IS_UP_TO_DATE)
    public Boolean is_up_to_date = true;


    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads the same field as getAddress; both names return address.
     */
    public String getFullAddress(){

        return address;

    }

    public String getGoogle_address() {
        return google_address;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIs_up_to_date() {
        return is_up_to_date;
    }

    public Double getLatitude() {

        return latitude;

    }

    public Double getLongitude() {

        return longitude;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getProvince() {
        return province;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {

        return uuid;

    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the same field as setAddress, so whichever of the two is called last wins.
     */
    public void setFullAddress(String address){

        this.address = address;
    }

    public void setGoogle_address(String google_address) {
        this.google_address = google_address;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_up_to_date(Boolean is_up_to_date) {
        this.is_up_to_date = is_up_to_date;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {

        this.longitude = longitude;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {

        this.uuid = uuid;
    }

    /**
     * Neither field has a DatabaseField annotation, so ORMLite does not store them. Gson still
     * writes them under their field names because they are not transient. They start at 0 and
     * false.
     */
    public int itemPosition = 0;
    public boolean itemClicked = false;

}
