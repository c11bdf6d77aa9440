/*
 * Describes one invitation reward tier by id, sex, threshold and amount, plus two claim flags. All
 * are set from outside and read back unchanged.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Invitation reward tier: money for number invited users. isReceive is 0 until claimed; seceive
 * tells whether it can be claimed now.
 */
public class ShareRedMoneryNumBean implements Serializable {

    private int id;
    private int sex;
    /**
     * Both are ints, so an unset tier reads as 0 invited users for a reward of 0.
     */
    private int number;
    private int money;
    /**
     * isReceive is an int and seceive a boolean, set separately. Nothing here keeps the two
     * consistent.
     */
    private int isReceive;
    private boolean seceive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isSeceive() {
        return seceive;
    }

    public void setSeceive(boolean seceive) {
        this.seceive = seceive;
    }
}
