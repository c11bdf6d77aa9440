package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * City chosen for the home lists: its title and coordinates as strings.
 */
public class CityDataBean implements Serializable {

    private String title;
    private String lat;
    private String lon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
