package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * A job in a job group.
 */
public class SecondJobClassificationBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
