package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Result of blacklisting a user; blackId is the blocked user.
 */
public class BlackUpdateBean implements Serializable {

    private String blackId;

    public String getBlackId() {
        return blackId;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }
}
