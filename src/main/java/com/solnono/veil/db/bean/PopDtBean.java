package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Entry of a filter popup: the shown name and the group type it belongs to.
 */
public class PopDtBean implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
