package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Entry of the user rules list.
 */
public class UserSpecificationBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
