package com.velvelio.carfriend.database.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A car maker as the server lists it; saved by uuid so the list stays available offline.
 */
@DatabaseTable(tableName = "Company")
public class CompanyModel_Save implements Serializable {

    public static final String ID = "id";
    public static final String UUID = "uuid";
    public static final String NAME = "name";
    public static final String IMG = "img";

    @SerializedName(ID)
    @DatabaseField(columnName = ID)
    public Integer id;

    @SerializedName(UUID)
    @DatabaseField(columnName = UUID, canBeNull = false, id = true)
    public String uuid;

    @SerializedName(NAME)
    @DatabaseField(columnName = NAME)
    public String name;

    @SerializedName(IMG)
    @DatabaseField(columnName = IMG)
    public String img;

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
