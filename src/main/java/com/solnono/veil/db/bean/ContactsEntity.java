/*
 * Holds one contact's id, name, avatar and two time values as plain fields with no checks or
 * derived state.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Chat contact as stored on the server.
 */
public class ContactsEntity implements Serializable {

    private String uid;
    private String nickname;
    private String headImg;
    /**
     * A long, unlike updateTime, so it can be compared as a number; it reads as 0 when never set.
     */
    private long theTopTime;
    /**
     * Stored as a string and never parsed, so comparing two values here compares text, not times.
     */
    private String updateTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getTheTopTime() {
        return theTopTime;
    }

    public void setTheTopTime(long theTopTime) {
        this.theTopTime = theTopTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
