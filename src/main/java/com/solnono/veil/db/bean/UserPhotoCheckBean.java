package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Lock state of a user's info or album; 0 means open.
 */
public class UserPhotoCheckBean implements Serializable {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
