package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Result of a sign-in: count is the number of consecutive days.
 */
public class DoSignBean implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
