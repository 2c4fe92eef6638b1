/*
 * Holds one category node that Gson parses from JSON and ORMLite stores in the Dynamic table,
 * keyed by uuid. Parsed nodes can form a tree: child holds nested nodes of the same type and
 * parent points upward. Neither link, nor categoryProperties, has a column, so after a save and
 * reload only the flat parent_id, parent_name, parent_uuid and parent_view_type columns remain.
 * The detail model holds a node of this type in its category field.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvelio.carfriend.mvvm.network.apiModel.CategoryPropertiesBody;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg constructor is the one ORMLite and Gson use
 * to create instances.
 */
@DatabaseTable(tableName = "Dynamic")
public class DynamicModel_Save implements Serializable {

    /**
     * CATEGORY_PROPERTIES, CHILD and PARENT name JSON keys only; no field uses them as a column
     * name.
     */
    public static final String CATEGORY_PROPERTIES="category_properties";
    public static final String CHILD="child";
    public static final String FORCE_UPDATE_DATE="forceUpdateDate";
    public static final String GRAY_IMAGE="grayImage";
    public static final String HELP="Help";
    public static final String ID="id";
    public static final String NAME="name";
    public static final String PARENT_ID="parent_id";
    public static final String PARENT_VIEW_TYPE="parent_view_type";
    public static final String PARENT_NAME="parent_name";
    public static final String PARENT="parent";
    public static final String PARENT_UUID="parent_uuid";
    /**
     * This table's preview column is named previewType, whereas the detail table uses
     * preview_type.
     */
    public static final String PREVIEW_TYPE="previewType";
    public static final String SETTING="setting";
    public static final String SHORT_DESCRIPTION="short_description";
    public static final String VIEW_TYPE="view_type";
    public static final String THUMBNAIL="thumbnail";
    public static final String UPDATE_TIME="update_time";
    public static final String USER_ID="user_id";
    public static final String UUID="uuid";


    @SerializedName("category_properties")
    public List<CategoryPropertiesBody> categoryProperties;

    /**
     * Each child is a full node that may hold its own child list, so the depth of the tree comes
     * from the JSON. None of it is stored, and a loaded row has child null.
     */
    @SerializedName("child")
    public List<DynamicModel_Save> child;

    /**
     * forceUpdateDate and updateTime are kept as raw Strings; nothing here parses or compares
     * them.
     */
    @DatabaseField(columnName = FORCE_UPDATE_DATE)
    @SerializedName("forceUpdateDate")
    public String forceUpdateDate;

    @DatabaseField(columnName = GRAY_IMAGE)
    @SerializedName("grayImage")
    public String grayImage;

    @DatabaseField(columnName = HELP)
    @SerializedName("Help")
    public String help;

    /**
     * id is an ordinary nullable column; rows are identified by uuid.
     */
    @DatabaseField(columnName = ID)
    @SerializedName("id")
    public Integer id;

    @DatabaseField(columnName = NAME)
    @SerializedName("name")
    public String name;

    /**
     * The parent node comes from JSON only and is null after a query.
     */
    @SerializedName("parent")
   public DynamicModel_Save parent;

    @DatabaseField(columnName = PARENT_ID)
    @SerializedName("parent_id")
    public Integer parent_id;

    @DatabaseField(columnName = PARENT_NAME)
    @SerializedName("parent_name")
    public String parent_name;

    @DatabaseField(columnName = PARENT_UUID)
    @SerializedName("parent_uuid")
    public String parent_uuid;

    @DatabaseField(columnName = PARENT_VIEW_TYPE)
    @SerializedName("parent_view_type")
    public String parent_view_type;

    @DatabaseField(columnName = PREVIEW_TYPE)
    @SerializedName("previewType")
    public String previewType;

    @DatabaseField(columnName = SETTING)
    @SerializedName("setting")
    public String setting;

    @DatabaseField(columnName = SHORT_DESCRIPTION)
    @SerializedName("short_description")
    public String short_description ;


    @DatabaseField(columnName = THUMBNAIL)
    @SerializedName("thumbnail")
    public String thumbnail ;

    @DatabaseField(columnName = UPDATE_TIME)
    @SerializedName("update_time")
    public String updateTime;

    @DatabaseField(columnName = USER_ID)
    @SerializedName("user_id")
    public Integer user_id;

    /**
     * A NOT NULL primary key: a node without a uuid cannot be inserted, and nodes with the same
     * uuid map to one row.
     */
    @DatabaseField(id = true ,canBeNull = false,columnName = UUID)
    @SerializedName("uuid")
    public String uuid;

    @DatabaseField(columnName = VIEW_TYPE)
    @SerializedName("view_type")
    public String view_type ;

    /**
     * Kept in memory only: it starts at 0 and is 0 for every row read back.
     */
    public int itemPosition = 0;

    public List<CategoryPropertiesBody> getCategoryProperties() {
        return categoryProperties;
    }

    public List<DynamicModel_Save> getChild() {
        return child;
    }

    public String getForceUpdateDate() {
        return forceUpdateDate;
    }

    public String getGrayImage() {
        return grayImage;
    }

    public String getHelp() {
        return help;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DynamicModel_Save getParent() {
        return parent;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public String getParent_view_type() {
        return parent_view_type;
    }

    public String getPreviewType() {
        return previewType;
    }

    public String getSetting() {
        return setting;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getView_type() {
        return view_type;
    }

    public void setCategoryProperties(List<CategoryPropertiesBody> categoryProperties) {
        this.categoryProperties = categoryProperties;
    }

    public void setChild(List<DynamicModel_Save> child) {
        this.child = child;
    }

    public void setForceUpdateDate(String forceUpdateDate) {
        this.forceUpdateDate = forceUpdateDate;
    }

    public void setGrayImage(String grayImage) {
        this.grayImage = grayImage;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces only the in-memory link. parent_id, parent_uuid and the other flat parent columns
     * are not updated along with it.
     */
    public void setParent(DynamicModel_Save parent) {
        this.parent = parent;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public void setParent_view_type(String parent_view_type) {
        this.parent_view_type = parent_view_type;
    }

    public void setPreviewType(String previewType) {
        this.previewType = previewType;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * As with the other setters, the new value persists only once the object is written back
     * through a DAO.
     */
    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

}
