/*
 * Holds one reminder for a vehicle as a row of the ORMLite table Reminder, as a Gson JSON object,
 * and as a Serializable value. Its fields cover a remind date, kilometer values and weekly and
 * monthly period settings, several with their own Boolean enable flag, plus status flags for
 * active, done, pinned and important. Persisted fields use JSON keys equal to their column
 * constants. A few fields are JSON-only, and a group of plain fields holds in-memory values that
 * are never stored.
 */
package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Reminder")
public class ReminderModel_Save implements Serializable {

    /**
     * Column names for the annotations below. PERIODIC_LAST_DONE_REMIND names the periodicLastDone
     * column, so code naming that column by constant uses this name rather than one matching the
     * field.
     */
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String POST_ID = "post_id";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String VEHICLE_TITLE = "vehicle_title";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ADDED_TIME = "addedTime";
    public static final String NOTIF_TYPE = "notifType";
    public static final String REMIND_TYPE = "remindType";
    public static final String REMIND_KILOMETER = "remindKilometer";
    public static final String REMIND_START_KILOMETER = "remindStartKilometer";
    public static final String REMIND_DATE = "remindDate";
    public static final String PERIODIC_LAST_DONE_REMIND = "periodicLastDone";
    public static final String PERIODIC_KILOMETER_ENABLE = "periodicKilometerEnable";
    public static final String REMIND_TIME_SET = "remindTimeSet";
    public static final String WEEKLY_PERIODIC_DATE = "weeklyPeriodicDate";
    public static final String WEEKLY_PERIODIC_ENABLE = "weeklyPeriodicEnable";
    public static final String MONTHLY_PERIODIC_DATE = "monthlyPeriodicDate";
    public static final String MONTHLY_PERIODIC_TIME = "monthlyPeriodicTime";
    public static final String MONTHLY_PERIODIC_ENABLE = "monthlyPeriodicEnable";
    public static final String IS_ACTIVE = "is_active";
    public static final String IS_DONE = "is_done";
    public static final String IS_PINNED = "isPinned";
    public static final String IMPORTANT = "important";
    public static final String PRE_REMIND = "preRemind";
    public static final String IS_CUSTOM = "isCustom";


    /**
     * Caller-assigned String key. id = true generates nothing, so it must be set before the row is
     * created.
     */
    @SerializedName("id")
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String id;

    /**
     * NOT NULL, like post_id, so both must be set before create or the insert is rejected.
     */
    @SerializedName("vehicle_id")
    @DatabaseField(canBeNull = false, columnName = VEHICLE_ID)
    public String vehicle_id;

    /**
     * JSON only, so this is null on rows read back from the table.
     */
    @SerializedName("vehicle_title")
    public String vehicleTitle;


    /**
     * Optional here, unlike post_id. Both are Integer in this model, while the Factor model holds
     * the same keys as String.
     */
    @SerializedName("user_id")
    @DatabaseField(columnName = USER_ID)
    public Integer user_id;

    @SerializedName("post_id")
    @DatabaseField(canBeNull = false, columnName = POST_ID)
    public Integer post_id;
    /**
     * Starts at 0 rather than null for new objects and for JSON lacking the key. periodicLastDone
     * and remindStartKilometer share this default, while remindKilometer, remindDate and
     * monthlyPeriodicTime start null.
     */
    @SerializedName("preRemind")
    @DatabaseField(columnName = PRE_REMIND)
    public Long preRemind = Long.valueOf(0);

    @SerializedName("title")
    @DatabaseField(columnName = TITLE)
    public String title;

    @SerializedName("content")
    @DatabaseField(columnName = CONTENT)
    public String content;

    @SerializedName("addedTime")
    @DatabaseField(columnName = ADDED_TIME)
    public Long addedTime;


    @SerializedName("notifType")
    @DatabaseField(columnName = NOTIF_TYPE)
    public String notifType;

    @SerializedName("remindType")
    @DatabaseField(columnName = REMIND_TYPE)
    public String remindType;

    @SerializedName("remindKilometer")
    @DatabaseField(columnName = REMIND_KILOMETER)
    public Long remindKilometer;

    @SerializedName("periodicLastDone")
    @DatabaseField(columnName = PERIODIC_LAST_DONE_REMIND)
    public Long periodicLastDone = Long.valueOf(0);

    @SerializedName("remindStartKilometer")
    @DatabaseField(columnName = REMIND_START_KILOMETER)
    public Long remindStartKilometer = Long.valueOf(0);


    /**
     * The enable flags and remindTimeSet default to false, so a new reminder has no kilometer,
     * weekly or monthly period switched on until a caller sets one.
     */
    @SerializedName("periodicKilometerEnable")
    @DatabaseField(columnName = PERIODIC_KILOMETER_ENABLE)
    public Boolean periodicKilometerEnable = false;

    @SerializedName("remindDate")
    @DatabaseField(columnName = REMIND_DATE)
    public Long remindDate;


    @SerializedName("remindTimeSet")
    @DatabaseField(columnName = REMIND_TIME_SET)
    public Boolean remindTimeSet = false;


    /**
     * The weekly and monthly dates are String columns and the monthly time is a Long. Nothing in
     * this class parses or checks their format.
     */
    @SerializedName("weeklyPeriodicDate")
    @DatabaseField(columnName = WEEKLY_PERIODIC_DATE)
    public String weeklyPeriodicDate;


    @SerializedName("weeklyPeriodicEnable")
    @DatabaseField(columnName = WEEKLY_PERIODIC_ENABLE)
    public Boolean weeklyPeriodicEnable = false;


    @SerializedName("monthlyPeriodicEnable")
    @DatabaseField(columnName = MONTHLY_PERIODIC_ENABLE)
    public Boolean monthlyPeriodicEnable = false;


    @SerializedName("monthlyPeriodicDate")
    @DatabaseField(columnName = MONTHLY_PERIODIC_DATE)
    public String monthlyPeriodicDate;

    @SerializedName("monthlyPeriodicTime")
    @DatabaseField(columnName = MONTHLY_PERIODIC_TIME)
    public Long monthlyPeriodicTime;

    /**
     * A new reminder starts active and not done. Since pinned and important also start false,
     * is_active is the only status flag that begins true.
     */
    @SerializedName("is_active")
    @DatabaseField(columnName = IS_ACTIVE)
    public Boolean is_active = true;

    @SerializedName("is_done")
    @DatabaseField(columnName = IS_DONE)
    public Boolean is_done = false;

    @SerializedName("isPinned")
    @DatabaseField(columnName = IS_PINNED)
    public Boolean isPinned = false;


    @SerializedName("important")
    @DatabaseField(columnName = IMPORTANT)
    public Boolean important = false;


    @SerializedName("isCustom")
    public Boolean isCustom = true;

    /**
     * In-memory values with no column. itemPosition and itemClicked have accessors, while the
     * period and text fields are read and written directly. Gson still includes them under their
     * field names, as it does every non-transient instance field.
     */
    public int itemPosition = 0;
    public boolean itemClicked = false;
    public boolean isPeriodPassed = false;
    public long lastPeriod = 0;
    public String lastPeriodText = "";
    public String lastDoneText = "";
    public long prePeriod = 0;
    public String monthlyText = "";


    /**
     * ORMLite needs this constructor to build rows, and Gson needs it so the initializers above
     * run.
     */
    public ReminderModel_Save() {

    }

    public Long getAddedTime() {
        return addedTime;
    }

    public String getContent() {
        return content;
    }


    /**
     * getCustom and setCustom drop the is prefix, as do getPinned and setPinned, so bean tools
     * name these properties custom and pinned.
     */
    public Boolean getCustom() {
        return isCustom;
    }

    public String getId() {
        return id;
    }


    public Boolean getImportant() {
        return important;
    }

    public Boolean getIs_active() {
        return is_active;
    }

    public Boolean getIs_done() {
        return is_done;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getMonthlyPeriodicDate() {
        return monthlyPeriodicDate;
    }

    public Boolean getMonthlyPeriodicEnable() {
        return monthlyPeriodicEnable;
    }

    public Long getMonthlyPeriodicTime() {
        return monthlyPeriodicTime;
    }

    public String getNotifType() {
        return notifType;
    }

    public Boolean getPeriodicKilometerEnable() {
        return periodicKilometerEnable;
    }

    public Long getPeriodicLastDone() {
        return periodicLastDone;
    }

    public Boolean getPinned() {
        return isPinned;
    }

    public Integer getPost_id() {
        return post_id;
    }

    public Long getPreRemind() {
        return preRemind;
    }

    public Long getRemindDate() {
        return remindDate;
    }

    public Long getRemindKilometer() {
        return remindKilometer;
    }

    public Long getRemindStartKilometer() {
        return remindStartKilometer;
    }

    public Boolean getRemindTimeSet() {
        return remindTimeSet;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getWeeklyPeriodicDate() {
        return weeklyPeriodicDate;
    }

    public Boolean getWeeklyPeriodicEnable() {
        return weeklyPeriodicEnable;
    }


    /**
     * itemClicked is a primitive, unlike the boxed flags, so its getter takes the is form and
     * never returns null.
     */
    public boolean isItemClicked() {
        return itemClicked;
    }

    public void setAddedTime(Long addedTime) {
        this.addedTime = addedTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom(Boolean custom) {
        isCustom = custom;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setImportant(Boolean important) {
        this.important = important;
    }


    public void setIs_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_done(Boolean is_done) {
        this.is_done = is_done;
    }


    public void setItemClicked(boolean itemClicked) {
        this.itemClicked = itemClicked;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setMonthlyPeriodicDate(String monthlyPeriodicDate) {
        this.monthlyPeriodicDate = monthlyPeriodicDate;
    }

    public void setMonthlyPeriodicEnable(Boolean monthlyPeriodicEnable) {
        this.monthlyPeriodicEnable = monthlyPeriodicEnable;
    }

    public void setMonthlyPeriodicTime(Long monthlyPeriodicTime) {
        this.monthlyPeriodicTime = monthlyPeriodicTime;
    }

    public void setNotifType(String notifType) {
        this.notifType = notifType;
    }

    public void setPeriodicKilometerEnable(Boolean periodicKilometerEnable) {
        this.periodicKilometerEnable = periodicKilometerEnable;
    }

    public void setPeriodicLastDone(Long periodicLastDone) {
        this.periodicLastDone = periodicLastDone;
    }

    public void setPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public void setPost_id(Integer post_id) {
        this.post_id = post_id;
    }

    public void setPreRemind(Long preRemind) {
        this.preRemind = preRemind;
    }

    public void setRemindDate(Long remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindKilometer(Long remindKilometer) {
        this.remindKilometer = remindKilometer;
    }

    public void setRemindStartKilometer(Long remindStartKilometer) {
        this.remindStartKilometer = remindStartKilometer;
    }

    public void setRemindTimeSet(Boolean remindTimeSet) {
        this.remindTimeSet = remindTimeSet;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setWeeklyPeriodicDate(String weeklyPeriodicDate) {
        this.weeklyPeriodicDate = weeklyPeriodicDate;
    }

    public void setWeeklyPeriodicEnable(Boolean weeklyPeriodicEnable) {
        this.weeklyPeriodicEnable = weeklyPeriodicEnable;
    }
}
