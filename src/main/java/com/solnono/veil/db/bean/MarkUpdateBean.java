package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Result of setting a remark: markId is the user it was set for.
 */
public class MarkUpdateBean implements Serializable {

    private String markId;
    private String mark;

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
