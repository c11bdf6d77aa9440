/*
 * Pairs one privilege name with its description text; both are stored and returned unchanged.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * One VIP privilege with its description.
 */
public class MembershipBean implements Serializable {

    private String name;
    private String details;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
