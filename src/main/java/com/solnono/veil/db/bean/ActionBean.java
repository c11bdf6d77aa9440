package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * User action pushed over chat, such as "black" or "unblack", for the user with userId.
 */
public class ActionBean implements Serializable {

    private String action;
    private String userId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
