package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Entry of an option popup. toString gives the name the popup shows.
 */
public class OptionBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
