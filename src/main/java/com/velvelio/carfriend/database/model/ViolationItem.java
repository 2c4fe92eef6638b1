/*
 * Holds one violation entry: an integer code, a title and three text values labelled for big
 * cities, other cities and villages, built either all at once through the full constructor or
 * field by field through the empty constructor and setters.
 */
package com.velvelio.carfriend.database.model;

public class ViolationItem {


    /**
     * code is a primitive int, so an item made with the empty constructor has code 0 until setCode
     * runs, while the string fields stay null.
     */
    public int code;
    public String title;
    public String bigCity;
    public String otherCity;
    public String village;

    public ViolationItem(int code, String title, String bigCity, String otherCity, String village) {
        this.code = code;
        this.title = title;
        this.bigCity = bigCity;
        this.otherCity = otherCity;
        this.village = village;
    }

    /**
     * Leaves every field at its Java default.
     */
    public ViolationItem() {
    }

    public String getBigCity() {
        return bigCity;
    }

    public int getCode() {
        return code;
    }

    public String getOtherCity() {
        return otherCity;
    }

    public String getTitle() {
        return title;
    }

    public String getVillage() {
        return village;
    }

    public void setBigCity(String bigCity) {
        this.bigCity = bigCity;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOtherCity(String otherCity) {
        this.otherCity = otherCity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
