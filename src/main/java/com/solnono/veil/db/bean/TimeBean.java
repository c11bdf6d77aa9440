/*
 * Serializable holder for one title string, the text of a time choice, with no other logic.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Time choice.
 */
public class TimeBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
