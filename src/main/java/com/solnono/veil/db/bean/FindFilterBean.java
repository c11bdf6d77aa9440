package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Filter entry of the find screen.
 */
public class FindFilterBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
