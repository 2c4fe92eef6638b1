/*
 * Maps one vendor record between server JSON, read and written by Gson through @SerializedName,
 * and a local Vendor table managed by ORMLite through @DatabaseField. Each key constant serves as
 * both the JSON key and the column name, so the payload and the table share one set of names. Most
 * fields are persisted, but post and supplierTypes carry only a JSON name, so they travel with
 * network payloads and are null on vendors read back from the table. The uuid string, not the
 * integer id, is the table's primary key. The class holds no logic; callers fill and read it
 * through its public fields or the plain accessors below.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvelio.carfriend.mvvm.network.apiModel.SupplierObject;

import java.io.Serializable;
import java.util.List;

/**
 * ORMLite takes the table name from this annotation. Because the class implements Serializable,
 * Java serialization of a vendor also writes post and supplierTypes, and it succeeds only if those
 * objects, when non-null, are serializable too.
 */
@DatabaseTable(tableName = "Vendor")
public class VendorModel_Save implements Serializable {

    /**
     * Constants shared by the Gson and ORMLite annotations below. Renaming one renames both the
     * expected JSON key and the table column, so stored tables or payloads that use the old name
     * stop matching.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String UUID = "uuid";
    public static final String POST_UUID = "post_uuid";
    /**
     * POST has the same value as the literal on the post field. Neither POST nor SUPPLIER_TYPES
     * names a column.
     */
    public static final String POST = "post";
    /**
     * The TYPE value is used exactly as written, both as the JSON key and as the column name for
     * type, so the server's key must have this same spelling.
     */
    public static final String TYPE = "tyoe";
    public static final String ACTIVITIES = "activities";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String SHOW_IN_MAP = "show_in_map";
    public static final String ADDRESS = "address";
    public static final String LEGAL_PERSONALITY = "legal_personality";
    public static final String COOPERATION_TYPE = "cooperation_type";
    public static final String BRANCH_TYPE = "branch_type";
    public static final String GRADE = "grade";
    public static final String STATUS = "status";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String CREDIT = "credit";
    public static final String CREDIT_COIN = "credit_coin";
    public static final String AVATAR = "avatar";
    public static final String IS_B2B_PROVIDER = "is_b2b_provider";
    public static final String IS_STORE = "is_store";
    public static final String IS_COMPLEX = "is_complex";
    public static final String IS_VENDOR = "is_vendor";
    public static final String IS_EXPORTER = "is_exporter";
    public static final String IS_IMPORTER = "is_importer";
    public static final String IS_DISTRIBUTOR = "is_distributor";
    public static final String IS_PRODUCER = "is_producer";
    public static final String USERNAME = "username";
    public static final String SEX = "sex";
    public static final String LAST_NAME = "last_name";
    public static final String OWNER_LAST_NAME = "owner_last_name";
    public static final String OWNER_NAME = "owner_name";
    public static final String OWNER_MOBILE = "owner_mobile";
    public static final String OWNER_NATIONAL_ID = "owner_national_id";
    public static final String CITY = "city";
    public static final String SUPPLIER_TYPE = "supplier_type";
    public static final String SUPPLIER_TYPES_STR = "supplier_types_str";
    public static final String HAS_AUTHORISATION = "has_authorisation";
    public static final String SUPPLIER_TYPES = "supplier_types";

    //region Data
    @SerializedName(ID)
    @DatabaseField(columnName = ID)
    public Integer id;

    /**
     * id = true makes uuid the ORMLite primary key, and canBeNull = false means it must be set
     * before a row is created or updated. Saving two objects with the same uuid addresses the same
     * row. The integer id above is only an ordinary nullable column.
     */
    @DatabaseField(columnName = UUID, id = true, canBeNull = false)
    @SerializedName(UUID)
    public String uuid;

    @SerializedName(NAME)
    @DatabaseField(columnName = NAME)
    public String name;

    /**
     * postUUID is stored as plain text. Nothing in this class links it to post, so the two are set
     * independently.
     */
    @SerializedName(POST_UUID)
    @DatabaseField(columnName = POST_UUID)
    public String postUUID;

    @SerializedName("post")
    public DynamicDetailModel_Save post;

    /**
     * Like every wrapper-typed field here, type is null when the JSON key is absent or the column
     * is null. Unboxing it into an int throws NullPointerException.
     */
    @SerializedName(TYPE)
    @DatabaseField(columnName = TYPE)
    public Integer type;

    @SerializedName(ACTIVITIES)
    @DatabaseField(columnName = ACTIVITIES)
    public String activities;

    /**
     * Coordinates are kept as strings, so map code has to parse them and must cope with null or
     * non-numeric text.
     */
    @SerializedName(LATITUDE)
    @DatabaseField(columnName = LATITUDE)
    public String latitude;

    @SerializedName(LONGITUDE)
    @DatabaseField(columnName = LONGITUDE)
    public String longitude;

    /**
     * A Boolean rather than a boolean, so there are three states: true, false and null for "not
     * sent" or "not stored". Tests such as if (showInMap) throw on null.
     */
    @SerializedName(SHOW_IN_MAP)
    @DatabaseField(columnName = SHOW_IN_MAP)
    public Boolean showInMap;

    @SerializedName(ADDRESS)
    @DatabaseField(columnName = ADDRESS)
    public String address;

    /**
     * These Integer codes are stored as given. This class defines no meaning or range for their
     * values.
     */
    @SerializedName(LEGAL_PERSONALITY)
    @DatabaseField(columnName = LEGAL_PERSONALITY)
    public Integer legalPersonality;

    @SerializedName(COOPERATION_TYPE)
    @DatabaseField(columnName = COOPERATION_TYPE)
    public Integer cooperationType;

    @SerializedName(BRANCH_TYPE)
    @DatabaseField(columnName = BRANCH_TYPE)
    public Integer branchType;

    @SerializedName(GRADE)
    @DatabaseField(columnName = GRADE)
    public Integer grade;

    @SerializedName(STATUS)
    @DatabaseField(columnName = STATUS)
    public Integer status;

    /**
     * startTime and endTime are Long values with no unit defined in this class. No code here
     * compares or orders them.
     */
    @SerializedName(START_TIME)
    @DatabaseField(columnName = START_TIME)
    public Long startTime;

    @SerializedName(END_TIME)
    @DatabaseField(columnName = END_TIME)
    public Long endTime;

    /**
     * credit and creditCoin are separate Long columns. Nothing here converts between them or sums
     * them.
     */
    @SerializedName(CREDIT)
    @DatabaseField(columnName = CREDIT)
    public Long credit;

    @SerializedName(CREDIT_COIN)
    @DatabaseField(columnName = CREDIT_COIN)
    public Long creditCoin;

    @SerializedName(AVATAR)
    @DatabaseField(columnName = AVATAR)
    public String avatar;

    /**
     * Each is* field keeps its prefix in the JSON key and the column name, but its accessor drops
     * it, as in getB2bProvider and setB2bProvider.
     */
    @SerializedName(IS_B2B_PROVIDER)
    @DatabaseField(columnName = IS_B2B_PROVIDER)
    public Boolean isB2bProvider;

    @SerializedName(IS_STORE)
    @DatabaseField(columnName = IS_STORE)
    public Boolean isStore;

    @SerializedName(IS_COMPLEX)
    @DatabaseField(columnName = IS_COMPLEX)
    public Boolean isComplex;

    @SerializedName(IS_VENDOR)
    @DatabaseField(columnName = IS_VENDOR)
    public Boolean isVendor;

    @SerializedName(IS_EXPORTER)
    @DatabaseField(columnName = IS_EXPORTER)
    public Boolean isExporter;

    @SerializedName(IS_IMPORTER)
    @DatabaseField(columnName = IS_IMPORTER)
    public Boolean isImporter;

    @SerializedName(IS_DISTRIBUTOR)
    @DatabaseField(columnName = IS_DISTRIBUTOR)
    public Boolean isDistributor;

    @SerializedName(IS_PRODUCER)
    @DatabaseField(columnName = IS_PRODUCER)
    public Boolean isProducer;

    @SerializedName(USERNAME)
    @DatabaseField(columnName = USERNAME)
    public String username;

    @SerializedName(SEX)
    @DatabaseField(columnName = SEX)
    public String sex;

    @SerializedName(LAST_NAME)
    @DatabaseField(columnName = LAST_NAME)
    public String lastName;

    /**
     * The four owner fields are declared Boolean, so JSON for them must be true, false or null.
     * Gson parsing fails on a text value in these keys.
     */
    @SerializedName(OWNER_LAST_NAME)
    @DatabaseField(columnName = OWNER_LAST_NAME)
    public Boolean ownerLastName;

    @SerializedName(OWNER_NAME)
    @DatabaseField(columnName = OWNER_NAME)
    public Boolean ownerName;

    @SerializedName(OWNER_MOBILE)
    @DatabaseField(columnName = OWNER_MOBILE)
    public Boolean ownerMobile;

    @SerializedName(OWNER_NATIONAL_ID)
    @DatabaseField(columnName = OWNER_NATIONAL_ID)
    public Boolean ownerNationalId;

    @SerializedName(CITY)
    @DatabaseField(columnName = CITY)
    public String city;

    /**
     * supplierType is a single integer, kept apart from the supplierTypes list and its string
     * column.
     */
    @SerializedName(SUPPLIER_TYPE)
    @DatabaseField(columnName = SUPPLIER_TYPE)
    public Integer supplierType;

    /**
     * supplierTypesStr is the only persisted form of supplier types. The list below is not stored,
     * and this class does not keep the two in sync. Code that needs supplier types after a reload
     * from the table must work from this string.
     */
    @DatabaseField(columnName = SUPPLIER_TYPES_STR)
    @SerializedName(SUPPLIER_TYPES_STR)
    public String supplierTypesStr;

    @SerializedName(HAS_AUTHORISATION)
    @DatabaseField(columnName = HAS_AUTHORISATION)
    public Boolean hasAuthorisation;

    /**
     * Filled only from JSON, like post. The setter stores the caller's list reference and the
     * getter returns it as is, so a change made through either one shows up in this object.
     */
    @SerializedName(SUPPLIER_TYPES)
    public List<SupplierObject> supplierTypes;

    //endregion

    //region Getter
    public String getActivities() { return activities;}

    public String getAddress() { return address;}

    public String getAvatar() { return avatar;}

    public Boolean getB2bProvider() { return isB2bProvider;}

    public Integer getBranchType() { return branchType;}

    public String getCity() { return city;}

    public Boolean getComplex() { return isComplex;}

    public Integer getCooperationType() { return cooperationType;}

    public Long getCredit() { return credit;}

    public Long getCreditCoin() { return creditCoin;}

    public Boolean getDistributor() { return isDistributor;}

    public Long getEndTime() { return endTime;}

    public Boolean getExporter() { return isExporter;}

    public Integer getGrade() { return grade;}

    public Boolean getHasAuthorisation() {return hasAuthorisation;}

    /**
     * The result may be null even for a stored row, because rows are keyed by uuid and id is
     * optional.
     */
    public Integer getId() { return id;}

    public Boolean getImporter() { return isImporter;}

    public String getLastName() { return lastName;}

    public String getLatitude() { return latitude;}

    public Integer getLegalPersonality() { return legalPersonality;}

    public String getLongitude() { return longitude;}

    public String getName() { return name;}

    public Boolean getOwnerLastName() { return ownerLastName;}

    public Boolean getOwnerMobile() { return ownerMobile;}

    public Boolean getOwnerName() { return ownerName;}

    public Boolean getOwnerNationalId() { return ownerNationalId;}

    /**
     * Returns null for vendors loaded from the database, because post is never persisted.
     */
    public DynamicDetailModel_Save getPost() {
        return post;
    }

    public String getPostUUID() { return postUUID;}

    public Boolean getProducer() { return isProducer;}

    public String getSex() { return sex;}

    public Boolean getShowInMap() { return showInMap;}

    public Long getStartTime() { return startTime;}

    public Integer getStatus() { return status;}

    public Boolean getStore() { return isStore;}

    public Integer getSupplierType() { return supplierType;}

    public List<SupplierObject> getSupplierTypes() {
        return supplierTypes;
    }

    /**
     * Returns the stored string form, which is the one still present after a database load.
     */
    public String getSupplierTypesStr() {
        return supplierTypesStr;
    }

    public Integer getType() { return type;}

    public String getUsername() { return username;}

    public String getUuid() { return uuid;}

    public Boolean getVendor() { return isVendor;}
    //endregion

    //region Setter
    public void setActivities(String activities) { this.activities = activities;}

    public void setAddress(String address) { this.address = address;}

    public void setAvatar(String avatar) { this.avatar = avatar;}

    /**
     * Setters without this. write straight to the is* field, because the parameter name differs
     * from the field name.
     */
    public void setB2bProvider(Boolean b2bProvider) { isB2bProvider = b2bProvider;}

    public void setBranchType(Integer branchType) { this.branchType = branchType;}

    public void setCity(String city) { this.city = city;}

    public void setComplex(Boolean complex) { isComplex = complex;}

    public void setCooperationType(Integer cooperationType) { this.cooperationType = cooperationType;}

    public void setCredit(Long credit) { this.credit = credit;}

    public void setCreditCoin(Long creditCoin) { this.creditCoin = creditCoin;}

    public void setDistributor(Boolean distributor) { isDistributor = distributor;}

    public void setEndTime(Long endTime) { this.endTime = endTime;}

    public void setExporter(Boolean exporter) { isExporter = exporter;}

    public void setGrade(Integer grade) { this.grade = grade;}

    public void setHasAuthorisation(Boolean hasAuthorisation) {this.hasAuthorisation = hasAuthorisation;}

    /**
     * Changing id does not change which row a save targets, because that is decided by uuid.
     */
    public void setId(Integer id) { this.id = id;}

    public void setImporter(Boolean importer) { isImporter = importer;}

    public void setLastName(String lastName) { this.lastName = lastName;}

    public void setLatitude(String latitude) { this.latitude = latitude;}

    public void setLegalPersonality(Integer legalPersonality) { this.legalPersonality = legalPersonality;}

    public void setLongitude(String longitude) { this.longitude = longitude;}

    public void setName(String name) { this.name = name;}

    public void setOwnerLastName(Boolean ownerLastName) { this.ownerLastName = ownerLastName;}

    public void setOwnerMobile(Boolean ownerMobile) { this.ownerMobile = ownerMobile;}

    public void setOwnerName(Boolean ownerName) { this.ownerName = ownerName;}

    public void setOwnerNationalId(Boolean ownerNationalId) { this.ownerNationalId = ownerNationalId;}

    /**
     * Setting post changes only the in-memory and JSON form. A later ORMLite save ignores it.
     */
    public void setPost(DynamicDetailModel_Save post) {
        this.post = post;
    }

    public void setPostUUID(String postUUID) { this.postUUID = postUUID;}

    public void setProducer(Boolean producer) { isProducer = producer;}

    public void setSex(String sex) { this.sex = sex;}

    public void setShowInMap(Boolean showInMap) { this.showInMap = showInMap;}

    public void setStartTime(Long startTime) { this.startTime = startTime;}

    public void setStatus(Integer status) { this.status = status;}

    public void setStore(Boolean store) { isStore = store;}

    public void setSupplierType(Integer supplierType) { this.supplierType = supplierType;}

    /**
     * Stores the reference without copying it. Like post, it is left out of database saves.
     */
    public void setSupplierTypes(List<SupplierObject> supplierTypes) {
        this.supplierTypes = supplierTypes;
    }

    public void setSupplierTypesStr(String supplierTypesStr) {
        this.supplierTypesStr = supplierTypesStr;
    }

    public void setType(Integer type) { this.type = type;}

    public void setUsername(String username) { this.username = username;}

    /**
     * uuid is the row key, so changing it and then saving targets a different row instead of
     * renaming this one.
     */
    public void setUuid(String uuid) { this.uuid = uuid;}

    public void setVendor(Boolean vendor) { isVendor = vendor;}
    //endregion

}
