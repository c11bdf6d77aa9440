/*
 * Holds one shareable link string, stored and returned as given.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Invitation link to share.
 */
public class ShareCodeBean implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
