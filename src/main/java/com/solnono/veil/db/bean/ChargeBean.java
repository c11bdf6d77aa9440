package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Top-up tier: price is the cash price, oldPrice the crossed-out one (0 for none) and total the
 * coins received.
 */
public class ChargeBean implements Serializable {

    private int id;
    private String price;
    private int oldPrice;
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
