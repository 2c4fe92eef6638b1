/*
 * Maps one car entry to an ORMLite table named CompaniesCar and to a Gson JSON object, using
 * shared constants as both column names and JSON keys. Scalar fields become columns keyed by uuid.
 * The nested company object and the two lists carry only a JSON key, so they travel in JSON but
 * are not written to the table. Fee fields exist both as numbers and as strings, and an unstored
 * isHeader flag closes the class. All access goes through plain getters and setters with no
 * validation or conversion.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvelio.carfriend.mvvm.network.apiModel.DataResponseObject;
import com.velvelio.carfriend.mvvm.network.apiModel.PropertiesResponseObject;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "CompaniesCar")
public class CompaniesCar_Save implements Serializable{

    /**
     * Each value serves as both the JSON key and the column name for its field, so changing one
     * alters the table schema and the JSON format at once. ID and X_ID name two separate columns,
     * and neither of them is the key.
     */
    public static final String ID = "id";
    public static final String X_ID = "x_id";
    public static final String UUID = "uuid";
    public static final String NAME = "name";
    public static final String IMG = "img";
    public static final String SERVICE_PRICE = "service_price";
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_UUID = "company_uuid";
    public static final String RATIO_SERVICE_PRICE = "ratio_service_price";
    public static final String TAG_VALUE = "tag_value";
    public static final String FEE_COMPANY = "fee_company";
    public static final String FEE_BAZAAR = "fee_bazaar";
    public static final String AVERAGE_FEE_COMPANY = "average_fee_company";
    public static final String AVERAGE_FEE_BAZAAR = "average_fee_bazaar";
    public static final String COMPANY_IMG = "company_img";
    public static final String THUMBNAIL = "thumbnail";
    public static final String COMPANY_NAME = "company_name";
    public static final String COMPANY = "company";
    public static final String VEHICLE_ATTRIBUTES = "vehicle_attributes";
    public static final String VEHICLE_PROPERTIES = "vehicle_properties";
    public static final String OMPOS = "ompos";
    public static final String FEE_COMPANY_STR = "fee_company_str";
    public static final String FEE_BAZAAR_STR = "fee_bazaar_str";


    /**
     * A nullable integer that is not the key; rows are told apart by uuid, not by x_id.
     */
    @SerializedName(X_ID)
    @DatabaseField(id = false, canBeNull = true, columnName = X_ID)
    public Integer x_id;

    /**
     * The ORMLite primary key: it may never be null, and it must be set before a row is saved.
     */
    @SerializedName(UUID)
    @DatabaseField(columnName = UUID, canBeNull = false, id = true)
    public String uuid;

    @SerializedName(NAME)
    @DatabaseField(columnName = NAME)
    public String name;

    @SerializedName(IMG)
    @DatabaseField(columnName = IMG)
    public String img;

    @SerializedName(SERVICE_PRICE)
    @DatabaseField(columnName = SERVICE_PRICE)
    public Integer service_price;


    @SerializedName(COMPANY_ID)
    @DatabaseField(columnName = COMPANY_ID)
    public Integer company_id;

    @SerializedName(COMPANY_UUID)
    @DatabaseField(columnName = COMPANY_UUID)
    public String company_uuid;

    /**
     * A primitive float, so a JSON object without this key leaves it at 0.0, and an absent value
     * looks the same as zero.
     */
    @SerializedName(RATIO_SERVICE_PRICE)
    @DatabaseField(columnName = RATIO_SERVICE_PRICE)
    public float ratio_service_price;

    @SerializedName(TAG_VALUE)
    @DatabaseField(columnName = TAG_VALUE)
    public String tag_value;

    /**
     * The averages start null while the two fees below start at 0, so code that unboxes an average
     * must check for null first. For a fresh instance, getFeeCompany() gives 0 but
     * getAverageFeeCompany() gives null.
     */
    @SerializedName(AVERAGE_FEE_COMPANY)
    @DatabaseField(columnName = AVERAGE_FEE_COMPANY)
    public Long averageFeeCompany ;

    @SerializedName(AVERAGE_FEE_BAZAAR)
    @DatabaseField(columnName = AVERAGE_FEE_BAZAAR)
    public Long averageFeeBazaar ;

    /**
     * Defaults to 0L, but a JSON null or a setter call with null still stores null. The default
     * therefore covers only a key that is absent.
     */
    @SerializedName(FEE_COMPANY)
    @DatabaseField(columnName = FEE_COMPANY)
    public Long feeCompany = 0l;

    @SerializedName(FEE_BAZAAR)
    @DatabaseField(columnName = FEE_BAZAAR)
    public Long feeBazaar = 0l;

    /**
     * Text forms of the fees, kept apart from the Long values. Nothing here derives one from the
     * other, so the two can disagree if only one of them is updated.
     */
    @SerializedName(FEE_COMPANY_STR)
    @DatabaseField(columnName = FEE_COMPANY_STR)
    public String feeCompanyStr;

    @SerializedName(FEE_BAZAAR_STR)
    @DatabaseField(columnName = FEE_BAZAAR_STR)
    public String feeBazaarStr;

    @SerializedName(COMPANY_IMG)
    @DatabaseField(columnName = COMPANY_IMG)
    public String company_img;

    @SerializedName(THUMBNAIL)
    @DatabaseField(columnName = THUMBNAIL)
    public String thumbnail;

    @SerializedName(COMPANY_NAME)
    @DatabaseField(columnName = COMPANY_NAME)
    public String company_name;

    /**
     * Has no DatabaseField annotation, so ORMLite neither stores nor reloads this object. It is
     * filled only from JSON or through setCompany, and an instance read from the table has it
     * null.
     */
    @SerializedName(COMPANY)
    public CompanyModel_Save company;

    /**
     * Also JSON-only, and unlike the other fields it has no getter or setter, so callers use the
     * public field directly.
     */
    @SerializedName(VEHICLE_ATTRIBUTES)
    public List<DataResponseObject> vehicle_attributes;

    /**
     * A JSON-only list that stays null on instances loaded from the table until
     * setVehicle_properties is called.
     */
    @SerializedName(VEHICLE_PROPERTIES)
    public List<PropertiesResponseObject> vehicle_properties;

    @SerializedName(OMPOS)
    @DatabaseField(columnName = OMPOS)
    public Integer ompos;

    /**
     * A plain column, separate from both x_id and the uuid key. It gives no canBeNull setting, so
     * ORMLite's default applies.
     */
    @SerializedName(ID)
    @DatabaseField(columnName = ID)
    public Integer id;

    public Long getAverageFeeBazaar() {
        return averageFeeBazaar;
    }

    public Long getAverageFeeCompany() {
        return averageFeeCompany;
    }

    public CompanyModel_Save getCompany() {
        return company;
    }

    public Integer getCompany_id() {
        return company_id;
    }

    public String getCompany_img() {
        return company_img;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public Long getFeeBazaar() {
        return feeBazaar;
    }

    public String getFeeBazaarStr() {
        return feeBazaarStr;
    }

    public Long getFeeCompany() {
        return feeCompany;
    }

    public String getFeeCompanyStr() {
        return feeCompanyStr;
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

    public Integer getOmpos() {
        return ompos;
    }

    /**
     * Returns the primitive, so an unset ratio comes back as 0.0f rather than null.
     */
    public float getRatio_service_price() {
        return ratio_service_price;
    }

    public Integer getService_price() {
        return service_price;
    }

    public String getTag_value() {
        return tag_value;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUuid() {
        return uuid;
    }

    public List<PropertiesResponseObject> getVehicle_properties() {
        return vehicle_properties;
    }

    public Integer getX_id() {
        return x_id;
    }

    /**
     * Reads the isHeader field declared at the end of the class. The method and the field share a
     * name, which Java allows because methods and fields live in separate namespaces.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setAverageFeeBazaar(Long averageFeeBazaar) {
        this.averageFeeBazaar = averageFeeBazaar;
    }

    public void setAverageFeeCompany(Long averageFeeCompany) {
        this.averageFeeCompany = averageFeeCompany;
    }

    public void setCompany(CompanyModel_Save company) {
        this.company = company;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public void setCompany_img(String company_img) {
        this.company_img = company_img;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    public void setFeeBazaar(Long feeBazaar) {
        this.feeBazaar = feeBazaar;
    }

    public void setFeeBazaarStr(String feeBazaarStr) {
        this.feeBazaarStr = feeBazaarStr;
    }

    public void setFeeCompany(Long feeCompany) {
        this.feeCompany = feeCompany;
    }

    public void setFeeCompanyStr(String feeCompanyStr) {
        this.feeCompanyStr = feeCompanyStr;
    }

    /**
     * Writes isHeader; the parameter is named header, so no this qualifier is needed.
     */
    public void setHeader(boolean header) {
        isHeader = header;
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

    public void setOmpos(Integer ompos) {
        this.ompos = ompos;
    }

    public void setRatio_service_price(float ratio_service_price) {
        this.ratio_service_price = ratio_service_price;
    }

    public void setService_price(Integer service_price) {
        this.service_price = service_price;
    }

    public void setTag_value(String tag_value) {
        this.tag_value = tag_value;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVehicle_properties(List<PropertiesResponseObject> vehicle_properties) {
        this.vehicle_properties = vehicle_properties;
    }

    public void setX_id(Integer x_id) {
        this.x_id = x_id;
    }


    /**
     * Not a column, so every instance loaded through ORMLite has it false. Gson still reads and
     * writes it under the key isHeader because it is not transient.
     */
    public boolean isHeader = false;
}
