/*
 * Describes one coupon by id, amount and expiry; values are stored and returned unchanged.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Coupon that can be applied to a payment.
 */
public class CouponBean implements Serializable {

    private int id;
    /**
     * The amount is a string, so any arithmetic needs parsing by the caller.
     */
    private String couponMoney;
    /**
     * Also a string; nothing here decides whether the coupon has expired.
     */
    private String expirationTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }
}
