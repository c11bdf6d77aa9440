/*
 * Holds a shared location as five strings: a snapshot image, a place name, an address and two
 * coordinates. Each is stored and returned unchanged.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Location sent in chat: map is the snapshot image, name and address describe the place.
 */
public class MapBean implements Serializable {

    private String map;
    private String name;
    private String address;
    /**
     * Coordinates are strings, so they keep whatever format they arrived in. Nothing here parses
     * them or checks their range.
     */
    private String latitude;
    private String longitude;

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
