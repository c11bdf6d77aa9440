/*
 * Pairs a category id with its display name. Both are plain stored values, and nothing here checks
 * that an id is unique.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Dynamic category.
 */
public class FindClassificationBean implements Serializable {

    private int id;
    private String dynamicName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }
}
