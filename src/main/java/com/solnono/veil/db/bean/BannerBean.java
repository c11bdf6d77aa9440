package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Banner entry: bannerId is the image id and url the page opened on a tap.
 */
public class BannerBean implements Serializable {

    private int bannerId;
    private String url;

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
