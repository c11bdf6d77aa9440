/*
 * Holds one picker city as four plain strings. Each getter returns its field unchanged and each
 * setter overwrites it without checks, so a null stays null.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * City entry of the city picker; sortLetters is the index letter it is listed under.
 */
public class CityListBean implements Serializable {

    private String cityName;
    private String lat;
    /**
     * Stored and returned as given, like lat; nothing here parses it or checks its range.
     */
    private String log;
    private String sortLetters;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
