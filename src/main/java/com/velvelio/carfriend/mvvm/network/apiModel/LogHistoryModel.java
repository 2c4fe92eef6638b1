/*
 * Holds one log-history entry decoded by Gson, plus two fields used for list placement. A flag
 * marks an entry as a header row, and the counter starts at one.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogHistoryModel implements Serializable {
    @SerializedName("date")
    public Long date;
    @SerializedName("desc")
    public String desc;
    @SerializedName("name")
    public String name;
    @SerializedName("sort")
    public String sort;
    @SerializedName("title")
    public String title;
    /**
     * The initializer runs in the implicit no-arg constructor that Gson uses, so a reply without
     * "count" keeps 1; a reply with a number overwrites it.
     */
    @SerializedName("count")
    public int count = 1;
    @SerializedName("position")
    public int position;

    /**
     * Writes the field declared just below; it is independent of position, which has its own key
     * and setter.
     */
    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    @SerializedName("itemPosition")
    public int itemPosition;
    /**
     * Has no annotation but is neither transient nor static, so Gson reads and writes it under the
     * key "isHeader"; if that key is absent, it stays false.
     */
    public boolean isHeader = false;

    public int getItemPosition() {
        return itemPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    /**
     * The parameter is named type, but the value is stored in sort and sent under the "sort" key.
     */
    public void setSort(String type) {
        this.sort = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
