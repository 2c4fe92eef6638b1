/*
 * Holds one detail record that Gson parses from JSON and ORMLite stores in the DynamicDetail
 * table. Every field has a @SerializedName key for parsing, but only fields that also carry
 * @DatabaseField become columns. The lists, the nested category, and the pricing, delivery and
 * like fields therefore exist only on the parsed object and are null on objects read back from the
 * table. The uuid column is the primary key. The static constants supply the column names, and the
 * getters and setters read and write the public fields directly with no checks.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.velvelio.carfriend.mvvm.network.apiModel.CategoryPropertiesBody;
import com.velvelio.carfriend.mvvm.network.apiModel.FileResponseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Marking the class Serializable brings it under Java serialization, which covers the fields that
 * are not columns as well as those that are.
 */
@DatabaseTable(tableName = "DynamicDetail")
public class DynamicDetailModel_Save implements Serializable {

    /**
     * The column names must match these strings exactly, including mixed case such as Author,
     * AutoLink, Guarantee and WEB_URL. Changing a value therefore means the class no longer lines
     * up with a table that was created under the old name.
     */
    public static final String ID="id";
    public static final String ADDED_TIME="addedTime";
    public static final String AUTHOR="Author";
    public static final String AUTHOR_DESCRIPTION="author_description";
    public static final String AUTO_LINK="AutoLink";
    public static final String CAN_SHARE="canShare";
    public static final String CATEGORY="category";
    public static final String CATEGORY_ID="category_id";
    public static final String CATEGORY_NAME="category_name";
    public static final String CATEGORY_PARENT_ID="category_parent_id";
    public static final String CATEGORY_PARENT_NAME="category_parent_name";
    public static final String CATEGORY_PARENT_UUID="category_parent_uuid";
    public static final String CATEGORY_PARENT_VIEW_TYPE="category_parent_view_type";
    public static final String CATEGORY_UUID="category_uuid";
    public static final String CATEGORY_VIEW_TYPE="category_view_type";
    public static final String CONTENT="content";
    /**
     * CONVERTTOHTML and CONVERT_TO_HTML are two separate columns: convertToHTML holds a String and
     * convert_to_html holds a Boolean, and writing one never changes the other.
     */
    public static final String CONVERTTOHTML="convertToHTML";
    public static final String CONVERT_TO_HTML="convert_to_html";
    public static final String DELIVERY_CONDITIONS="DeliveryConditions";
    public static final String DELIVERY_STATEMENT="DeliveryStatement";
    public static final String FILES="files";
    public static final String FILES_SAVE="files_save";
    public static final String GARANTEE="Guarantee";
    public static final String GRAY_IMAGE="grayImage";
    public static final String INVENTORY="inventory";
    public static final String IS_FAV="is_fav";
    public static final String LIKES_COUNT="likes_count";
    public static final String IS_LIKED="is_liked";
    public static final String LABEL="Label";
    public static final String MAX_DAY_DELIVER="max_day_deliver";
    public static final String MIN_DAY_DELIVER="min_day_deliver";
    public static final String OFF="off";
    public static final String OFF_DESCRIPTION="off_description";
    public static final String OLD_PRICE="old_price";
    public static final String POST_ID="post_id";
    public static final String POST_TYPE="postType";
    public static final String POST_PROPERTIES="post_properties";
    public static final String PREVIEW_TYPE="preview_type";
    public static final String PRICE="price";
    public static final String PRODUCT_PROPERTIES="product_properties";
    public static final String PROVIDER="provider";
    public static final String SETTING="setting";
    public static final String SHORT_DESCRIPTION="short_description";
    public static final String SHOW_PRICE="ShowPrice";
    public static final String SITUATION="situation";
    public static final String TEXT_DIRECTION="textDirection";
    public static final String THUMBNAIL="thumbnail";
    public static final String TITLE="title";
    public static final String URL="url";
    public static final String USER_ID="user_id";
    public static final String UUID="uuid";
    /**
     * viewType and view_type are likewise two independent String columns with separate JSON keys.
     */
    public static final String VIEWTYPE="viewType";
    public static final String VIEW_TYPE="view_type";
    public static final String WEB_URL="WEB_URL";


    /**
     * A nullable Long, so a record whose JSON lacks addedTime keeps null rather than 0.
     */
    @DatabaseField(columnName = ADDED_TIME)
    @SerializedName("addedTime")
    public Long addedTime;

    @DatabaseField(columnName = AUTHOR)
    @SerializedName("Author")
    public String author;

    @DatabaseField(columnName = AUTHOR_DESCRIPTION)
    @SerializedName("author_description")
    public String author_description;

   /**
    * Defaults to "1", so a new object, or parsed JSON without the AutoLink key, is saved with "1"
    * instead of null.
    */
   @DatabaseField(columnName = AUTO_LINK)
    @SerializedName("AutoLink")
    public String autoLink="1";

    @DatabaseField(columnName = CAN_SHARE)
    @SerializedName("canShare")
    public String canShare;

    /**
     * The nested category parsed from JSON has no column, so it is dropped on save and is null
     * after a query; only the flat category_* columns below reach the table.
     */
    @SerializedName("category")
    public DynamicModel_Save category;

    @DatabaseField(columnName = CATEGORY_ID)
    @SerializedName("category_id")
    public Integer category_id;

    @DatabaseField(columnName = CATEGORY_NAME)
    @SerializedName("category_name")
    public String category_name;

    @DatabaseField(columnName = CATEGORY_PARENT_ID)
    @SerializedName("category_parent_id")
    public Integer category_parent_id;

    @DatabaseField(columnName = CATEGORY_PARENT_NAME)
    @SerializedName("category_parent_name")
    public String category_parent_name;

    @DatabaseField(columnName = CATEGORY_PARENT_UUID)
    @SerializedName("category_parent_uuid")
    public String category_parent_uuid;

    @DatabaseField(columnName = CATEGORY_PARENT_VIEW_TYPE)
    @SerializedName("category_parent_view_type")
    public String category_parent_view_type;

    @DatabaseField(columnName = CATEGORY_UUID)
    @SerializedName("category_uuid")
    public String category_uuid;

    @DatabaseField(columnName = CATEGORY_VIEW_TYPE)
    @SerializedName("category_view_type")
    public String category_view_type;

    @DatabaseField(columnName = CONTENT)
    @SerializedName("content")
    public String content;

    @DatabaseField(columnName = CONVERTTOHTML)
    @SerializedName("convertToHTML")
    public String convertToHTML;

    /**
     * A Boolean wrapper with three states: true, false, or null when the key is absent.
     */
    @DatabaseField(columnName = CONVERT_TO_HTML)
    @SerializedName("convert_to_html")
    public Boolean convert_to_html;

    @DatabaseField(columnName = DELIVERY_CONDITIONS)
    @SerializedName("DeliveryConditions")
    public String deliveryConditions;

    @DatabaseField(columnName = DELIVERY_STATEMENT)
    @SerializedName("DeliveryStatement")
    public String deliveryStatement;

    /**
     * The parsed file list is not a column and is lost on save. Among the file fields, only the
     * filesSave string below is stored.
     */
    @SerializedName(FILES)
    public List<FileResponseObject> files;

    /**
     * Starts as the empty string, so an object that never had this set stores "" rather than null.
     */
    @DatabaseField(columnName = FILES_SAVE)
    @SerializedName(FILES_SAVE)
    public String filesSave="";



    @DatabaseField(columnName = GARANTEE)
    @SerializedName("Guarantee")
    public String garantee;

    @DatabaseField(columnName = GRAY_IMAGE)
    @SerializedName(GRAY_IMAGE)
    public String grayImage;

    /**
     * The server id is an ordinary nullable column, not the key, so nothing here stops two rows
     * from sharing an id.
     */
    @DatabaseField(columnName = ID)
    @SerializedName("id")
    public Integer id;

    @SerializedName("inventory")
    public Integer inventory;

    /**
     * Defaults to false and is kept in the table, so unlike isLiked it survives a reload.
     */
    @DatabaseField(columnName = IS_FAV)
    @SerializedName("is_fav")
    public Boolean isFav=false;

    /**
     * likeCount and isLiked come only from JSON and are null on objects read from the database.
     */
    @SerializedName("likes_count")
    public Integer likeCount;

    @SerializedName("is_liked")
    public Boolean isLiked;

    @SerializedName("Label")
    public String label;

    /**
     * maxDayDeliver and minDayDeliver are separate nullable Integers; nothing here requires the
     * minimum to be at or below the maximum.
     */
    @SerializedName("max_day_deliver")
    public Integer maxDayDeliver;

    @SerializedName("min_day_deliver")
    public Integer minDayDeliver;

    /**
     * off is parsed from JSON only; no code here relates it to price or oldPrice.
     */
    @SerializedName("off")
    public Integer off;

    @SerializedName("off_description")
    public String offDesc;

    /**
     * oldPrice and price are Long values parsed from JSON only, so both are null after a query.
     */
    @SerializedName("old_price")
    public Long oldPrice;

    /**
     * post_id is stored as a String column, even though id and user_id are Integer.
     */
    @DatabaseField(columnName = POST_ID)
    @SerializedName("post_id")
    public String post_id;

    @DatabaseField(columnName = POST_TYPE)
    @SerializedName("postType")
    public String  postType;


    /**
     * post_properties and product_properties parse into lists of the same element type but are
     * kept apart, and neither is stored.
     */
    @SerializedName("post_properties")
    public List<CategoryPropertiesBody> postProperties;

    @DatabaseField(columnName = PREVIEW_TYPE)
    @SerializedName("preview_type")
    public String preview_type;

    @SerializedName("price")
    public Long price;

    @SerializedName("product_properties")
    public List<CategoryPropertiesBody> productProperties;

    @SerializedName("provider")
    public String provider;

    @DatabaseField(columnName = SETTING)
    @SerializedName("setting")
    public String setting;

    @DatabaseField(columnName = SHORT_DESCRIPTION)
    @SerializedName("short_description")
    public String short_description;

    @SerializedName("ShowPrice")
    public String showPrice;

    @SerializedName("situation")
    public String situation;

    @DatabaseField(columnName = TEXT_DIRECTION)
    @SerializedName("textDirection")
    public String textDirection;

    @DatabaseField(columnName = THUMBNAIL)
    @SerializedName("thumbnail")
    public String thumbnail;

    @DatabaseField(columnName = TITLE)
    @SerializedName("title")
    public String title;

    @DatabaseField(columnName = URL)
    @SerializedName("url")
    public String url;

    @DatabaseField(columnName = USER_ID)
    @SerializedName("user_id")
    public Integer user_id;

    /**
     * Primary key with a NOT NULL column: an insert with a null uuid fails. DAO lookups, updates
     * and deletes by id use this value.
     */
    @DatabaseField(canBeNull = false,id = true,columnName = UUID)
    @SerializedName("uuid")
    public String uuid;

    @DatabaseField(columnName = VIEWTYPE)
    @SerializedName("viewType")
    public String viewType;

    @DatabaseField(columnName = VIEW_TYPE)
    @SerializedName("view_type")
    public String view_type;

    @DatabaseField(columnName = WEB_URL)
    @SerializedName("WEB_URL")
    public String webUrl;

    /**
     * Carries no annotation from either library, so it is not a column and reads back as 0 after a
     * query. Gson still handles it as an ordinary field named itemPosition.
     */
    public int itemPosition = 0;

    /**
     * ORMLite creates each queried row through this no-arg constructor, and Gson uses it as well.
     * That is why the initializers for autoLink, filesSave and isFav apply before any stored or
     * parsed values overwrite them.
     */
    public DynamicDetailModel_Save() {
    }


    public Long getAddedTime() {
        return addedTime;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_description() {
        return author_description;
    }

    public String getAutoLink() {
        return autoLink;
    }

    public String getCanShare() {
        return canShare;
    }

    public DynamicModel_Save getCategory() {
        return category;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public Integer getCategory_parent_id() {
        return category_parent_id;
    }

    public String getCategory_parent_name() {
        return category_parent_name;
    }

    public String getCategory_parent_uuid() {
        return category_parent_uuid;
    }

    public String getCategory_parent_view_type() {
        return category_parent_view_type;
    }

    public String getCategory_uuid() {
        return category_uuid;
    }

    public String getCategory_view_type() {
        return category_view_type;
    }

    public String getContent() {
        return content;
    }

    public String getConvertToHTML() {
        return convertToHTML;
    }

    public Boolean getConvert_to_html() {
        return convert_to_html;
    }

    public String getDeliveryConditions() {
        return deliveryConditions;
    }

    public String getDeliveryStatement() {
        return deliveryStatement;
    }

    /**
     * Returns false rather than null unless null was set explicitly or stored.
     */
    public Boolean getFav() {
        return isFav;
    }

    public List<FileResponseObject> getFiles() {
        return files;
    }

    public String getFilesSave() {
        return filesSave;
    }

    public String getGarantee() {
        return garantee;
    }

    public String getGrayImage() {
        return grayImage;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInventory() {
        return inventory;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getLabel() {
        return label;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * getLiked and isLiked() below both return the same field. It has no default, so either may
     * return null.
     */
    public Boolean getLiked() {
        return isLiked;
    }

    public Integer getMaxDayDeliver() {
        return maxDayDeliver;
    }

    public Integer getMinDayDeliver() {
        return minDayDeliver;
    }

    public Integer getOff() {
        return off;
    }

    public String getOffDesc() {
        return offDesc;
    }

    public Long getOldPrice() {
        return oldPrice;
    }

    public List<CategoryPropertiesBody> getPostProperties() {
        return postProperties;
    }

    public String getPostType() {
        return postType;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPreview_type() {
        return preview_type;
    }

    public Long getPrice() {
        return price;
    }

    public List<CategoryPropertiesBody> getProductProperties() {
        return productProperties;
    }

    public String getProvider() {
        return provider;
    }

    public String getSetting() {
        return setting;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getSituation() {
        return situation;
    }

    public String getTextDirection() {
        return textDirection;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getViewType() {
        return viewType;
    }

    public String getView_type() {
        return view_type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Returns a Boolean wrapper, so unboxing it in a condition throws NullPointerException when
     * the JSON lacked is_liked.
     */
    public Boolean isLiked() {
        return isLiked;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_description(String author_description) {
        this.author_description = author_description;
    }

    public void setAutoLink(String autoLink) {
        this.autoLink = autoLink;
    }

    public void setCanShare(String canShare) {
        this.canShare = canShare;
    }

    public void setCategory(DynamicModel_Save category) {
        this.category = category;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_parent_id(Integer category_parent_id) {
        this.category_parent_id = category_parent_id;
    }

    public void setCategory_parent_name(String category_parent_name) {
        this.category_parent_name = category_parent_name;
    }

    public void setCategory_parent_uuid(String category_parent_uuid) {
        this.category_parent_uuid = category_parent_uuid;
    }

    public void setCategory_parent_view_type(String category_parent_view_type) {
        this.category_parent_view_type = category_parent_view_type;
    }

    public void setCategory_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
    }

    public void setCategory_view_type(String category_view_type) {
        this.category_view_type = category_view_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConvertToHTML(String convertToHTML) {
        this.convertToHTML = convertToHTML;
    }

    public void setConvert_to_html(Boolean convert_to_html) {
        this.convert_to_html = convert_to_html;
    }

    public void setDeliveryConditions(String deliveryConditions) {
        this.deliveryConditions = deliveryConditions;
    }

    public void setDeliveryStatement(String deliveryStatement) {
        this.deliveryStatement = deliveryStatement;
    }

    /**
     * Accepts null, which replaces the false default and is then stored as null.
     */
    public void setFav(Boolean fav) {
        isFav = fav;
    }

    public void setFiles(List<FileResponseObject> files) {
        this.files = files;
    }

    /**
     * Changes only the stored string; the files list is left as it was.
     */
    public void setFilesSave(String filesSave) {
        this.filesSave = filesSave;
    }

    public void setGarantee(String garantee) {
        this.garantee = garantee;
    }

    public void setGrayImage(String grayImage) {
        this.grayImage = grayImage;
    }

    /**
     * Changes only the server id column; the row is still identified by uuid.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    /**
     * The position is held in memory only; nothing persists it.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    public void setMaxDayDeliver(Integer maxDayDeliver) {
        this.maxDayDeliver = maxDayDeliver;
    }

    public void setMinDayDeliver(Integer minDayDeliver) {
        this.minDayDeliver = minDayDeliver;
    }

    public void setOff(Integer off) {
        this.off = off;
    }

    public void setOffDesc(String offDesc) {
        this.offDesc = offDesc;
    }

    public void setOldPrice(Long oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPostProperties(List<CategoryPropertiesBody> postProperties) {
        this.postProperties = postProperties;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPreview_type(String preview_type) {
        this.preview_type = preview_type;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setProductProperties(List<CategoryPropertiesBody> productProperties) {
        this.productProperties = productProperties;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public void setTextDirection(String textDirection) {
        this.textDirection = textDirection;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * Changing the uuid points the object at a different row: a later update targets the new key,
     * not the row the object was read from.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    /**
     * Like every setter here, this assigns without validation. The change reaches the table only
     * when the object is written through a DAO.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
