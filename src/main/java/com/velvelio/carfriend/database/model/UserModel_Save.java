/*
 * Holds one user's profile as a single object that maps both to rows of the ORMLite table "User"
 * and to Gson JSON. Each persisted field pairs a column name taken from the constants below with
 * an identical JSON key. The uuid column is the table's primary key, so DAO lookups, updates and
 * deletes resolve rows by it rather than by the numeric id. The addresses and bank_account lists
 * and the two item fields have no column annotation, so they live only in memory, in Gson output
 * and in Java serialization, never in the User table.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Both ORMLite and Gson can build instances through the implicit no-argument constructor, which is
 * what lets the field initializers below take effect on loaded and parsed objects.
 */
@DatabaseTable(tableName = "User")
public class UserModel_Save implements Serializable {

    /**
     * Where-clauses built against this table should use these constants rather than field names,
     * because at least one column (DRIVE_LICENSE_NUMBER) is spelled differently from the Java
     * field it labels.
     */
    public static final String ID = "id";
    public static final String UUID = "uuid";
    public static final String USERNAME = "username";
    public static final String NAME = "name";
    public static final String LAST_NAME = "last_name";
    public static final String EMAIL = "email";
    public static final String EDUCATION = "education";
    public static final String BIRTHDAY = "birthday";
    public static final String SEX = "sex";
    public static final String BIO = "bio";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String CREDIT = "credit";
    public static final String CREDITAMOUNT = "creditAmount";
    public static final String CREDIT_COIN = "credit_coin";
    public static final String AVATAR = "avatar";
    public static final String AVATAR_PATH = "avatar_path";
    public static final String ADDRESSES = "addresses";
    public static final String BANK_ACCOUNT = "bank_account";
    public static final String IS_UP_TO_DATE = "is_up_to_date";
    public static final String NATION_CODE = "nation_code";
    public static final String DRIVE_LICENSE_NUMBER = "drive_license_number";
    public static final String ADDRESS = "address";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";


    public static final String ADDRESS_FOREIGN = "address_foreign";
    public static final String SAVE_VEHICLES = "save_vehicles";
    public static final String SAVE_ADDRESSES = "save_addresses";

    /**
     * An ordinary nullable column, not the key, so a user can be saved while it is still null and
     * nothing here keeps it unique.
     */
    @DatabaseField(columnName = ID)
    @SerializedName("id")
    public Integer id;
    /**
     * Primary key of the User table; ORMLite matches rows by this value on update, refresh, delete
     * and create-or-update, and the column is created non-null, so saving a user whose uuid is
     * null fails.
     */
    @DatabaseField(columnName = UUID, canBeNull = false, id = true)
    @SerializedName("uuid")
    public String uuid;
    @DatabaseField(columnName = USERNAME)
    @SerializedName("username")
    public String username;
    @DatabaseField(columnName = NAME)
    @SerializedName("name")
    public String name;
    @DatabaseField(columnName = LAST_NAME)
    @SerializedName("last_name")
    public String last_name;
    @DatabaseField(columnName = EMAIL)
    @SerializedName("email")
    public String email;
    @DatabaseField(columnName = EDUCATION)
    @SerializedName("education")
    public String education;
    @DatabaseField(columnName = BIRTHDAY)
    @SerializedName("birthday")
    public String birthday;
    @DatabaseField(columnName = SEX)
    @SerializedName("sex")
    public String sex;
    @DatabaseField(columnName = BIO)
    @SerializedName("bio")
    public String bio;

    @DatabaseField(columnName = NATION_CODE)
    @SerializedName("nation_code")
    public String nation_code;
    /**
     * The field is spelled "licence" but its column and JSON key use "license", so queries must
     * use the constant.
     */
    @DatabaseField(columnName = DRIVE_LICENSE_NUMBER)
    @SerializedName("drive_license_number")
    public String drive_licence_number;
    @DatabaseField(columnName = ADDRESS)
    @SerializedName("address")
    public String address;
    /**
     * Latitude and longitude are stored as text with no format check, so callers must parse them
     * before doing any arithmetic.
     */
    @DatabaseField(columnName = LATITUDE)
    @SerializedName("latitude")
    public String latitude;
    @DatabaseField(columnName = LONGITUDE)
    @SerializedName("longitude")
    public String longitude;



    @DatabaseField(columnName = TYPE)
    @SerializedName("type")
    public Integer type;
    @DatabaseField(columnName = STATUS)
    @SerializedName("status")
    public Integer status;
    @DatabaseField(columnName = CREDIT)
    @SerializedName("credit")
    public String credit;
    @DatabaseField(columnName = CREDIT_COIN)
    @SerializedName("credit_coin")
    public String credit_coin;
    @DatabaseField(columnName = AVATAR)
    @SerializedName("avatar")
    public String avatar;
    @DatabaseField(columnName = AVATAR_PATH)
    @SerializedName("avatar_path")
    public String avatar_path;
    /**
     * Starts true for new objects and for JSON that omits the key; an explicit JSON null or a call
     * to the setter can still leave it null.
     */
    @DatabaseField(columnName = IS_UP_TO_DATE)
    @SerializedName("is_up_to_date")
    public Boolean is_up_to_date = true;

    /**
     * Not a column: users loaded from the table come back with this list null, and it is filled
     * only by Gson or by the setter.
     */
    @SerializedName("addresses")
    public List<AddressModel_Save> addresses;
    /**
     * With an Object element type, Gson fills the list with its generic values (maps, lists,
     * strings, Doubles, booleans), so callers must check each element's runtime type.
     */
    @SerializedName("bank_account")
    public List<Object> bank_account;


    /**
     * Not columns and not transient, so they are left out of the table but still written by Gson
     * under these field names.
     */
    public int itemPosition = 0 ;
    public boolean itemClicked = false ;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this user; it is
     * null unless set.
     */
    public List<AddressModel_Save> getAddresses() {
        return addresses;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public List<Object> getBank_account() {
        return bank_account;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCredit() {
        return credit;
    }

    public String getCredit_coin() {
        return credit_coin;
    }

    public String getDrive_licence_number() {
        return drive_licence_number;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    /**
     * May be null, since the column allows it and nothing assigns a default.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Boxed result: code that unboxes it in a condition throws a NullPointerException when the
     * flag has been set to null.
     */
    public Boolean getIs_up_to_date() {
        return is_up_to_date;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNation_code() {
        return nation_code;
    }

    public String getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddresses(List<AddressModel_Save> addresses) {
        this.addresses = addresses;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public void setBank_account(List<Object> bank_account) {
        this.bank_account = bank_account;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCredit_coin(String credit_coin) {
        this.credit_coin = credit_coin;
    }

    public void setDrive_licence_number(String drive_licence_number) {
        this.drive_licence_number = drive_licence_number;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Changing id does not change which row an update targets; only uuid does.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_up_to_date(Boolean is_up_to_date) {
        this.is_up_to_date = is_up_to_date;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation_code(String nation_code) {
        this.nation_code = nation_code;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Because uuid is the key, changing it on a loaded user makes a later update target the row
     * with the new value, leaving the old row in place.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
