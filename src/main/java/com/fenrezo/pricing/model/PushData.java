package com.fenrezo.pricing.model;

import java.io.Serializable;

/**
 * A server push: the broadcast action it asks for (if any), and the notification's title and text.
 */
public class PushData implements Serializable {
    private final String action;
    private final String title;
    private final String message;

    public PushData(String action, String title, String message) {
        this.action = action;
        this.title = title;
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
