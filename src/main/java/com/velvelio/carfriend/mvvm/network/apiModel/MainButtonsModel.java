/*
 * Holds one main-screen button definition decoded by Gson. Its fields hold image references, a
 * command type, titles, and a server message with its button text, all as Strings. The constructor
 * gives the ratio field a default so that replies omitting it still have a value.
 */
package com.velvelio.carfriend.mvvm.network.apiModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainButtonsModel implements Serializable {

    @SerializedName("commandType")
    public String commandType;
    @SerializedName("grayImage")
    public String grayImage;
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    /**
     * Paired with serverMessageButton below; both are plain text from separate keys, and either
     * may be null independently.
     */
    @SerializedName("server_message")
    public String serverMessage;
    @SerializedName("server_message_button")
    public String serverMessageButton;
    @SerializedName("title")
    public String title;
    @SerializedName("uuid")
    public String uuid;
    /**
     * Kept as text, so numeric use needs parsing; for example, Float.parseFloat("1.44") yields
     * 1.44f, while a null or non-numeric value throws.
     */
    @SerializedName("widthRatio")
    public String widthRatio;

    /**
     * Gson creates instances through this no-arg constructor, so a missing "widthRatio" key leaves
     * "1.44"; an explicit JSON null still replaces it with null.
     */
    public MainButtonsModel() {
        this.widthRatio = "1.44";
    }

    public String getCommandType() {
        return commandType;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public String getGrayImage() {
        return grayImage;
    }

    public void setGrayImage(String grayImage) {
        this.grayImage = grayImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    public String getServerMessageButton() {
        return serverMessageButton;
    }

    public void setServerMessageButton(String serverMessageButton) {
        this.serverMessageButton = serverMessageButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(String widthRatio) {
        this.widthRatio = widthRatio;
    }
}
