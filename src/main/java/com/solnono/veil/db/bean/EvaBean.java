/*
 * Holds one evaluation type with its title and tally; the values are stored and returned as given.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Evaluation type with its title and how often it was given.
 */
public class EvaBean implements Serializable {

    private int type;
    private String title;
    /**
     * An unset count reads as 0; nothing here increments it.
     */
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
