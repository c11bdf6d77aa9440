/*
 * Holds a single int amount; an unset value reads as 0.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Reward amount in coins.
 */
public class ReWardBean implements Serializable {

    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
