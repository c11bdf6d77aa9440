package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Result of an upload: id of the stored image.
 */
public class UploadImageBean implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
