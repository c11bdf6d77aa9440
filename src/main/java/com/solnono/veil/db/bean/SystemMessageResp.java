/*
 * Holds the title, image id and update time of one category's latest system message, all as plain
 * strings.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Latest system message of a category.
 */
public class SystemMessageResp implements Serializable {

    private String title;
    private String imageId;
    /**
     * Kept as text and never parsed, so any ordering by time is up to the caller.
     */
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
