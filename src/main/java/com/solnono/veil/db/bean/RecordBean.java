package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Voice message: record is the Base64 audio and duration its length.
 */
public class RecordBean implements Serializable {

    private String record;
    private String duration;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
