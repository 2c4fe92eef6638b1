/*
 * Holds one location or branch record decoded by Gson. It combines identity strings, numeric type
 * codes, yes/no flags, coordinates kept as text, a nested post object and a list of supplier
 * entries. Every field is public and boxed or a reference, so any key missing from the JSON leaves
 * null rather than zero or false. The getters and setters only read and write those fields with no
 * defaults, checks or conversion. Callers therefore have to null-check each value and parse the
 * text coordinates themselves.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;
import com.velvelio.carfriend.database.model.DynamicDetailModel_Save;

import java.io.Serializable;
import java.util.List;

public class LocationResponseModel implements Serializable {

    /**
     * A single String, not a list; any splitting into separate activities is left to the reader of
     * this field.
     */
    @SerializedName("activities")
    public String activities;
    @SerializedName("address")
    public String address;
    @SerializedName("avatar")
    public String avatar;
    /**
     * This and the other Integer codes (cooperation_type, grade, legal_personality, status,
     * supplier_type, type) carry no mapping in this class; comparing them with == against another
     * Integer compares references, so use equals or unbox after a null check.
     */
    @SerializedName("branch_type")
    public Integer branch_type;
    @SerializedName("city")
    public String city;
    @SerializedName("cooperation_type")
    public Integer cooperation_type;
    /**
     * Long rather than Integer, so values above 2147483647 decode without overflow; credit and
     * credit_coin are separate keys and neither is derived from the other here.
     */
    @SerializedName("credit")
    public Long credit;
    @SerializedName("credit_coin")
    public Long credit_coin;
    /**
     * start_time and end_time are both Long; this class sets no unit, so compare them only with
     * values in the same unit the server sends.
     */
    @SerializedName("end_time")
    public Long end_time;
    @SerializedName("grade")
    public Integer grade;
    /**
     * Like every Boolean flag below, this has three states: true, false, or null when the key is
     * absent; Boolean.TRUE.equals(x) treats null as false without throwing.
     */
    @SerializedName("has_authorisation")
    public Boolean has_authorisation;
    @SerializedName("id")
    public Integer id;
    @SerializedName("is_b2b_provider")
    public Boolean is_b2b_provider;
    @SerializedName("is_complex")
    public Boolean is_complex;
    @SerializedName("is_distributor")
    public Boolean is_distributor;
    @SerializedName("is_exporter")
    public Boolean is_exporter;
    @SerializedName("is_importer")
    public Boolean is_importer;
    @SerializedName("is_producer")
    public Boolean is_producer;
    @SerializedName("is_store")
    public Boolean is_store;
    @SerializedName("is_vendor")
    public Boolean is_vendor;
    @SerializedName("last_name")
    public String last_name;
    /**
     * Coordinates arrive as text; for example, Double.parseDouble("35.7") gives 35.7, while an
     * empty string throws NumberFormatException and a null value throws NullPointerException, so
     * guard before parsing.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("legal_personality")
    public Integer legal_personality;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("name")
    public String name;
    /**
     * The four owner_* fields are declared Boolean despite their names, so they hold a yes/no
     * value; they do not carry the owner's name, mobile or ID text.
     */
    @SerializedName("owner_last_name")
    public Boolean owner_last_name;
    @SerializedName("owner_mobile")
    public Boolean owner_mobile;
    @SerializedName("owner_name")
    public Boolean owner_name;
    @SerializedName("owner_national_id")
    public Boolean owner_national_id;
    /**
     * A nested object decoded by Gson from the "post" key; Java serialization of this model also
     * needs this type and the SupplierObject entries to be Serializable, or writing it throws
     * NotSerializableException.
     */
    @SerializedName("post")
    public DynamicDetailModel_Save post;
    @SerializedName("sex")
    public String sex;
    /**
     * The camelCase field is bound to the snake_case key through the annotation, so renaming the
     * field in Java keeps the JSON key unchanged.
     */
    @SerializedName("show_in_map")
    public Boolean showInMap;
    @SerializedName("start_time")
    public Long start_time;
    @SerializedName("status")
    public Integer status;
    /**
     * Distinct from "supplier_type" two fields below: this key carries a list of objects, while
     * that one carries a single Integer; the list is null when the key is absent, so guard before
     * iterating.
     */
    @SerializedName("supplier_types")
    public List<SupplierObject> supplierTypes;
    @SerializedName("supplier_type")
    public Integer supplier_type;
    @SerializedName("type")
    public Integer type;
    @SerializedName("username")
    public String username;
    @SerializedName("uuid")
    public String uuid;

    /**
     * Each getter returns its field as stored, with no default substituted for null.
     */
    public String getActivities() {
        return activities;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getBranch_type() {
        return branch_type;
    }

    public String getCity() {
        return city;
    }

    public Integer getCooperation_type() {
        return cooperation_type;
    }

    public Long getCredit() {
        return credit;
    }

    public Long getCredit_coin() {
        return credit_coin;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Integer getGrade() {
        return grade;
    }

    public Boolean getHas_authorisation() {
        return has_authorisation;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIs_b2b_provider() {
        return is_b2b_provider;
    }

    public Boolean getIs_complex() {
        return is_complex;
    }

    public Boolean getIs_distributor() {
        return is_distributor;
    }

    public Boolean getIs_exporter() {
        return is_exporter;
    }

    public Boolean getIs_importer() {
        return is_importer;
    }

    public Boolean getIs_producer() {
        return is_producer;
    }

    public Boolean getIs_store() {
        return is_store;
    }

    public Boolean getIs_vendor() {
        return is_vendor;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public Integer getLegal_personality() {
        return legal_personality;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Boolean getOwner_last_name() {
        return owner_last_name;
    }

    public Boolean getOwner_mobile() {
        return owner_mobile;
    }

    public Boolean getOwner_name() {
        return owner_name;
    }

    public Boolean getOwner_national_id() {
        return owner_national_id;
    }

    /**
     * Returns the same nested object instance, so changing it also changes this model.
     */
    public DynamicDetailModel_Save getPost() {
        return post;
    }

    public String getSex() {
        return sex;
    }

    public Boolean getShowInMap() {
        return showInMap;
    }

    public Long getStart_time() {
        return start_time;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the list reference itself, not a copy; adding or removing entries through it changes
     * this model's contents.
     */
    public List<SupplierObject> getSupplierTypes() {
        return supplierTypes;
    }

    public Integer getSupplier_type() {
        return supplier_type;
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

    /**
     * Setters assign directly without validation; null is accepted and later read back as null by
     * the matching getter.
     */
    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBranch_type(Integer branch_type) {
        this.branch_type = branch_type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCooperation_type(Integer cooperation_type) {
        this.cooperation_type = cooperation_type;
    }

    public void setCredit(Long credit) {
        this.credit = credit;
    }

    public void setCredit_coin(Long credit_coin) {
        this.credit_coin = credit_coin;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHas_authorisation(Boolean has_authorisation) {
        this.has_authorisation = has_authorisation;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_b2b_provider(Boolean is_b2b_provider) {
        this.is_b2b_provider = is_b2b_provider;
    }

    public void setIs_complex(Boolean is_complex) {
        this.is_complex = is_complex;
    }

    public void setIs_distributor(Boolean is_distributor) {
        this.is_distributor = is_distributor;
    }

    public void setIs_exporter(Boolean is_exporter) {
        this.is_exporter = is_exporter;
    }

    public void setIs_importer(Boolean is_importer) {
        this.is_importer = is_importer;
    }

    public void setIs_producer(Boolean is_producer) {
        this.is_producer = is_producer;
    }

    public void setIs_store(Boolean is_store) {
        this.is_store = is_store;
    }

    public void setIs_vendor(Boolean is_vendor) {
        this.is_vendor = is_vendor;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLegal_personality(Integer legal_personality) {
        this.legal_personality = legal_personality;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner_last_name(Boolean owner_last_name) {
        this.owner_last_name = owner_last_name;
    }

    public void setOwner_mobile(Boolean owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public void setOwner_name(Boolean owner_name) {
        this.owner_name = owner_name;
    }

    public void setOwner_national_id(Boolean owner_national_id) {
        this.owner_national_id = owner_national_id;
    }

    /**
     * Stores the caller's instance, so later changes to that object show through getPost.
     */
    public void setPost(DynamicDetailModel_Save post) {
        this.post = post;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowInMap(Boolean showInMap) {
        this.showInMap = showInMap;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference; the caller and this model share one list afterward.
     */
    public void setSupplierTypes(List<SupplierObject> supplierTypes) {
        this.supplierTypes = supplierTypes;
    }

    public void setSupplier_type(Integer supplier_type) {
        this.supplier_type = supplier_type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
