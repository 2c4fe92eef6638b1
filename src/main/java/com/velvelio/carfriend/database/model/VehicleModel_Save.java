/*
 * Holds one vehicle record as a single object that maps both to rows of the ORMLite table
 * "Vehicle" and to Gson JSON. Each persisted field pairs a column name from the constants below
 * with an identical JSON key. The uuid column is the primary key, so DAO lookups, updates, deletes
 * and create-or-update calls resolve rows by it, while id, vehicleId and vehicleUUID are plain
 * nullable columns. The nested vehicle object and the two item fields carry no column annotation
 * and so exist only in memory, in Gson output and in Java serialization. A few fields start with
 * initializers that hold for new objects and for JSON missing those keys.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Vehicle")
public class VehicleModel_Save implements Serializable{

    /**
     * Matches the JSON key of the nested vehicle field, which has no column, so it cannot be used
     * in a where-clause on this table.
     */
    public static final String VEHICLE = "vehicle";
    public static final String ID = "id";
    public static final String UUID = "uuid";
    public static final String VEHICLE_ID = "vehicleId";
    public static final String VEHICLE_UUID = "vehicleUUID";
    public static final String USER_ID = "user_id";
    public static final String GENERATED_ID = "generated_id";
    public static final String NAME = "name";
    /**
     * The constant's name and its value are spelled differently; the column and JSON key are
     * "plaque".
     */
    public static final String PELAQUE = "plaque";
    public static final String COLOR = "color";
    public static final String VIN_CODE = "vin";
    public static final String CHASSIS_NUMBER = "chassis_number";
    public static final String ENGINE_NUMBER = "engine_number";
    public static final String CREATE_YEAR = "create_year";
    public static final String FUEL = "fuel";
    public static final String THIRD_PARTY_INSURANCE_NAME = "third_party_insurance_name";
    public static final String THIRD_PARTY_INSURANCE_DATE = "third_party_insurance_date";
    public static final String BODY_INSURANCE_NAME = "body_insurance_name";
    public static final String BODY_INSURANCE_DATE = "body_insurance_date";
    /**
     * The column and JSON key are spelled "kilometre" while the constant and field use
     * "KILOMETER"/"kilometer", so queries must go through this constant.
     */
    public static final String KILOMETER = "kilometre";
    public static final String AUTO_KM = "autoKm";
    public static final String AUTO_KM_DATE = "autoKmDate";
    public static final String DIGITAL_CODE = "digital_code";
    public static final String TAG_VALUE = "tag_value";


    public static final String EVIDENCE_TECHNICAL_CHECK_IMAGE = "evidenceTechnicalCheckImage";
    public static final String EVIDENCE_PERSON_INSURANCE_IMAGE = "evidencePersonInsuranceImage";
    public static final String EVIDENCE_BODY_INSURANCE_IMAGE = "evidenceBodyInsuranceImage";
    public static final String EVIDENCE_CERTIFICATE_IMAGE = "evidenceCertificateImage";
    public static final String EVIDENCE_FUEL_CARD_IMAGE = "evidenceFuelCardImage";

    public static final String EVIDENCE_INSTRUMENT_IMAGE = "evidenceInstrumentImage";
    public static final String EVIDENCE_OTHER_IMAGE = "evidenceOtherImage";

    public static final String WEEKLY_REMIND = "weeklyRemind";
    public static final String VEHICLE_TITLE = "vehicleTitle";
    public static final String COMPANY_TITLE = "companyTitle";
    /**
     * The value's mixed casing ("companyUUId") differs from the field name companyUUID; use the
     * constant rather than retyping the column name.
     */
    public static final String COMPANY_UUID = "companyUUId";
    public static final String COMPANY_ID = "companyId";
    public static final String COMPANY_LOGO = "companyLogo";
    public static final String COMPANY_IMAGE_SAVE = "companyImageSave";

    public static final String VEHICLE_IMAGE = "vehicleImage";
    public static final String VEHICLE_IMAGE_SAVE = "vehicleImageSave";


    /**
     * The pin constants name the pinned flag, its label and its coordinates, all stored as columns
     * further down.
     */
    public static final String IS_PINED = "isPined";
    public static final String PINED_TEXT = "pinedText";
    public static final String PINED_LAT = "pinedLat";
    public static final String PINED_LONG = "pinedLong";

    public static final String IS_UP_TO_DATE = "is_up_to_date";
    public static final String UPDATE_TIME = "update_time";

    /**
     * Primary key of the Vehicle table; the column is created non-null, so saving a vehicle whose
     * uuid is null fails, and every update or delete finds its row by this value.
     */
    @DatabaseField(canBeNull = false, id = true , columnName = UUID)
    @SerializedName("uuid")
    public String uuid;
    /**
     * An ordinary nullable column, not the key, so vehicles can be saved before it is assigned and
     * nothing here keeps it unique.
     */
    @DatabaseField(columnName = ID)
    @SerializedName("id")
    public Integer id;
    /**
     * Stored as plain text; it is not declared foreign, so ORMLite neither checks that a matching
     * user exists nor loads one.
     */
    @DatabaseField(columnName = USER_ID)
    @SerializedName("user_id")
    public String user_id;
    /**
     * Starts true for new objects and for JSON that omits the key; an explicit JSON null or the
     * setter can still make it null.
     */
    @DatabaseField(columnName = IS_UP_TO_DATE)
    @SerializedName("is_up_to_date")
    public Boolean is_up_to_date = true;
    /**
     * Boxed and without a default, so it stays null until JSON or the setter supplies a value.
     */
    @DatabaseField(columnName = UPDATE_TIME)
    @SerializedName("update_time")
    public Long update_time;
    @DatabaseField(columnName = NAME)
    @SerializedName("name")
    public String name;
    @DatabaseField(columnName = PELAQUE)
    @SerializedName("plaque")
    public String plaque;
    @DatabaseField(columnName = COLOR)
    @SerializedName("color")
    public String color;
    @DatabaseField(columnName = VIN_CODE)
    @SerializedName("vin")
    public String vin;
    @DatabaseField(columnName = CHASSIS_NUMBER)
    @SerializedName("chassis_number")
    public String chassis_number;
    @DatabaseField(columnName = ENGINE_NUMBER)
    @SerializedName("engine_number")
    public String engine_number;
    @DatabaseField(columnName = CREATE_YEAR)
    @SerializedName("create_year")
    public String create_year;
    @DatabaseField(columnName = FUEL)
    @SerializedName("fuel")
    public String fuel;
    @DatabaseField(columnName = THIRD_PARTY_INSURANCE_NAME)
    @SerializedName("third_party_insurance_name")
    public String third_party_insurance_name;
    @DatabaseField(columnName = THIRD_PARTY_INSURANCE_DATE)
    @SerializedName("third_party_insurance_date")
    public String third_party_insurance_date;
    @DatabaseField(columnName = BODY_INSURANCE_NAME)
    @SerializedName("body_insurance_name")
    public String body_insurance_name;
    @DatabaseField(columnName = BODY_INSURANCE_DATE)
    @SerializedName("body_insurance_date")
    public String body_insurance_date;
    /**
     * Held as text, separate from the numeric autoKm below; nothing in this class keeps the two in
     * step.
     */
    @DatabaseField(columnName = KILOMETER)
    @SerializedName("kilometre")
    public String kilometer;
    /**
     * Starts at 0 rather than null, so a fresh vehicle reports zero; a JSON null or the setter can
     * still replace it with null.
     */
    @DatabaseField(columnName = AUTO_KM)
    @SerializedName("autoKm")
    public Long autoKm = 0L;
    /**
     * No default, unlike autoKm, so it is null until set.
     */
    @DatabaseField(columnName = AUTO_KM_DATE)
    @SerializedName("autoKmDate")
    public Long autoKmDate;
    @DatabaseField(columnName = DIGITAL_CODE)
    @SerializedName("digital_code")
    public String digital_code;
    @DatabaseField(columnName = TAG_VALUE)
    @SerializedName("tag_value")
    public String tag_value;


    /**
     * One text column per document image; nothing in this class checks or loads what each value
     * points to.
     */
    @DatabaseField(columnName = EVIDENCE_TECHNICAL_CHECK_IMAGE)
    @SerializedName("evidenceTechnicalCheckImage")
    public String evidenceTechnicalCheckImage;
    @DatabaseField(columnName = EVIDENCE_PERSON_INSURANCE_IMAGE)
    @SerializedName("evidencePersonInsuranceImage")
    public String evidencePersonInsuranceImage;
    @DatabaseField(columnName = EVIDENCE_BODY_INSURANCE_IMAGE)
    @SerializedName("evidenceBodyInsuranceImage")
    public String evidenceBodyInsuranceImage;
    @DatabaseField(columnName = EVIDENCE_CERTIFICATE_IMAGE)
    @SerializedName("evidenceCertificateImage")
    public String evidenceCertificateImage;

    @DatabaseField(columnName = EVIDENCE_FUEL_CARD_IMAGE)
    @SerializedName("evidenceFuelCardImage")
    public String evidenceFuelCardImage;

    @DatabaseField(columnName = EVIDENCE_INSTRUMENT_IMAGE)
    @SerializedName("evidenceInstrumentImage")
    public String evidenceInstrumentImage;

    @DatabaseField(columnName = EVIDENCE_OTHER_IMAGE)
    @SerializedName("evidenceOtherImage")
    public String evidenceOtherImage;

    /**
     * Starts true for new objects and for JSON without the key.
     */
    @DatabaseField(columnName = WEEKLY_REMIND)
    @SerializedName("weeklyRemind")
    public Boolean weeklyRemind = true;
    @DatabaseField(columnName = VEHICLE_TITLE)
    @SerializedName("vehicleTitle")
    public String vehicleTitle;
    @DatabaseField(columnName = COMPANY_TITLE)
    @SerializedName("companyTitle")
    public String companyTitle;
    /**
     * Field named companyUUID, but its column and JSON key are "companyUUId".
     */
    @DatabaseField(columnName = COMPANY_UUID)
    @SerializedName("companyUUId")
    public String companyUUID;
    @DatabaseField(columnName = COMPANY_ID)
    @SerializedName("companyId")
    public Integer companyId;
    @DatabaseField(columnName = COMPANY_LOGO)
    @SerializedName("companyLogo")
    public String companyLogo;

    @DatabaseField(columnName = COMPANY_IMAGE_SAVE)
    @SerializedName("companyImageSave")
    public String companyImageSave;


    @DatabaseField(columnName = VEHICLE_IMAGE)
    @SerializedName("vehicleImage")
    public String vehicleImage;

    @DatabaseField(columnName = VEHICLE_IMAGE_SAVE)
    @SerializedName("vehicleImageSave")
    public String vehicleImageSave;

    /**
     * vehicleId and vehicleUUID are plain columns, not foreign keys, so storing them does not load
     * or check any related record.
     */
    @DatabaseField(columnName = VEHICLE_ID)
    @SerializedName("vehicleId")
    public Integer vehicleId;
    @DatabaseField(columnName = VEHICLE_UUID)
    @SerializedName("vehicleUUID")
    public String vehicleUUID;

    /**
     * Not a column: vehicles loaded from the table come back with this null, and it is filled only
     * by Gson or by setVehicle.
     */
    @SerializedName("vehicle")
    public CompaniesCar_Save vehicle;

    /**
     * Starts false; its accessors are named getPined and setPined, which does not matter to
     * ORMLite or Gson since both read the field directly.
     */
    @DatabaseField(columnName = IS_PINED)
    @SerializedName("isPined")
    public Boolean isPined = false;

    @DatabaseField(columnName = PINED_TEXT)
    @SerializedName("pinedText")
    public String pinedText;
    /**
     * Pin coordinates are boxed Doubles and may be null, unlike the text latitude and longitude on
     * the user model.
     */
    @DatabaseField(columnName = PINED_LAT)
    @SerializedName("pinedLat")
    public Double pinedLat;
    @DatabaseField(columnName = PINED_LONG)
    @SerializedName("pinedLong")
    public Double pinedLong;

    /**
     * Not columns and not transient, so they are skipped by the table but still written by Gson
     * under these field names.
     */
    public int itemPosition = 0 ;
    public boolean itemClicked = false ;

    /**
     * Boxed result: unboxing it throws a NullPointerException if autoKm was set to null, even
     * though it starts at 0.
     */
    public Long getAutoKm() {
        return autoKm;
    }

    public Long getAutoKmDate() {
        return autoKmDate;
    }

    public String getBody_insurance_date() {
        return body_insurance_date;
    }

    public String getBody_insurance_name() {
        return body_insurance_name;
    }

    public String getChassis_number() {
        return chassis_number;
    }

    public String getColor() {
        return color;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyImageSave() {
        return companyImageSave;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getCompanyUUID() {
        return companyUUID;
    }

    public String getCreate_year() {
        return create_year;
    }

    public String getDigital_code() {
        return digital_code;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public String getEvidenceBodyInsuranceImage() {
        return evidenceBodyInsuranceImage;
    }

    public String getEvidenceCertificateImage() {
        return evidenceCertificateImage;
    }

    public String getEvidenceFuelCardImage() {
        return evidenceFuelCardImage;
    }

    public String getEvidenceInstrumentImage() {
        return evidenceInstrumentImage;
    }

    public String getEvidenceOtherImage() {
        return evidenceOtherImage;
    }

    public String getEvidencePersonInsuranceImage() {
        return evidencePersonInsuranceImage;
    }

    public String getEvidenceTechnicalCheckImage() {
        return evidenceTechnicalCheckImage;
    }

    public String getFuel() {
        return fuel;
    }

    /**
     * May return null, since the id column allows it and nothing assigns one.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Boxed result; callers that unbox it must handle null.
     */
    public Boolean getIs_up_to_date() {
        return is_up_to_date;
    }

    public String getKilometer() {
        return kilometer;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the isPined field; may be null only if set so through JSON or setPined.
     */
    public Boolean getPined() {
        return isPined;
    }

    public Double getPinedLat() {
        return pinedLat;
    }

    public Double getPinedLong() {
        return pinedLong;
    }

    public String getPinedText() {
        return pinedText;
    }

    public String getPlaque() {
        return plaque;
    }

    public String getTag_value() {
        return tag_value;
    }

    public String getThird_party_insurance_date() {
        return third_party_insurance_date;
    }

    public String getThird_party_insurance_name() {
        return third_party_insurance_name;
    }

    /**
     * Null until assigned; nothing in this class stamps it.
     */
    public Long getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the nested object held in memory, which is null for rows read from the table.
     */
    public CompaniesCar_Save getVehicle() {
        return vehicle;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getVehicleImageSave() {
        return vehicleImageSave;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public String getVehicleUUID() {
        return vehicleUUID;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Boxed result, null only if JSON or the setter made it so.
     */
    public Boolean getWeeklyRemind() {
        return weeklyRemind;
    }

    /**
     * Accepts null, which replaces the 0 default and makes later unboxing throw.
     */
    public void setAutoKm(Long autoKm) {
        this.autoKm = autoKm;
    }

    public void setAutoKmDate(Long autoKmDate) {
        this.autoKmDate = autoKmDate;
    }

    public void setBody_insurance_date(String body_insurance_date) {
        this.body_insurance_date = body_insurance_date;
    }

    public void setBody_insurance_name(String body_insurance_name) {
        this.body_insurance_name = body_insurance_name;
    }

    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyImageSave(String companyImageSave) {
        this.companyImageSave = companyImageSave;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public void setCompanyUUID(String companyUUID) {
        this.companyUUID = companyUUID;
    }

    public void setCreate_year(String create_year) {
        this.create_year = create_year;
    }

    public void setDigital_code(String digital_code) {
        this.digital_code = digital_code;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public void setEvidenceBodyInsuranceImage(String evidenceBodyInsuranceImage) {
        this.evidenceBodyInsuranceImage = evidenceBodyInsuranceImage;
    }

    public void setEvidenceCertificateImage(String evidenceCertificateImage) {
        this.evidenceCertificateImage = evidenceCertificateImage;
    }

    public void setEvidenceFuelCardImage(String evidenceFuelCardImage) {
        this.evidenceFuelCardImage = evidenceFuelCardImage;
    }

    public void setEvidenceInstrumentImage(String evidenceInstrumentImage) {
        this.evidenceInstrumentImage = evidenceInstrumentImage;
    }

    public void setEvidenceOtherImage(String evidenceOtherImage) {
        this.evidenceOtherImage = evidenceOtherImage;
    }

    public void setEvidencePersonInsuranceImage(String evidencePersonInsuranceImage) {
        this.evidencePersonInsuranceImage = evidencePersonInsuranceImage;
    }

    public void setEvidenceTechnicalCheckImage(String evidenceTechnicalCheckImage) {
        this.evidenceTechnicalCheckImage = evidenceTechnicalCheckImage;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    /**
     * Changing id does not change which row an update targets; only uuid does.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * No setter in this class clears this flag or refreshes update_time on its own, so callers
     * that edit fields must set both themselves.
     */
    public void setIs_up_to_date(Boolean is_up_to_date) {
        this.is_up_to_date = is_up_to_date;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes isPined; passing null leaves the flag neither true nor false.
     */
    public void setPined(Boolean pined) {
        isPined = pined;
    }

    public void setPinedLat(Double pinedLat) {
        this.pinedLat = pinedLat;
    }

    public void setPinedLong(Double pinedLong) {
        this.pinedLong = pinedLong;
    }

    public void setPinedText(String pinedText) {
        this.pinedText = pinedText;
    }

    public void setPlaque(String plaque) {
        this.plaque = plaque;
    }

    public void setTag_value(String tag_value) {
        this.tag_value = tag_value;
    }

    public void setThird_party_insurance_date(String third_party_insurance_date) {
        this.third_party_insurance_date = third_party_insurance_date;
    }

    public void setThird_party_insurance_name(String third_party_insurance_name) {
        this.third_party_insurance_name = third_party_insurance_name;
    }

    /**
     * Accepts any Long, including null; nothing here checks it against autoKmDate or any other
     * time field.
     */
    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Because uuid is the key, changing it on a loaded vehicle makes a later update target the row
     * with the new value, leaving the old row in place.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets only the in-memory nested object; it is not stored when this vehicle is saved to the
     * table.
     */
    public void setVehicle(CompaniesCar_Save vehicle) {
        this.vehicle = vehicle;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setVehicleImageSave(String vehicleImageSave) {
        this.vehicleImageSave = vehicleImageSave;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public void setVehicleUUID(String vehicleUUID) {
        this.vehicleUUID = vehicleUUID;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Passing null replaces the true default, so code that unboxes getWeeklyRemind must then
     * handle null.
     */
    public void setWeeklyRemind(Boolean weeklyRemind) {
        this.weeklyRemind = weeklyRemind;
    }
}
