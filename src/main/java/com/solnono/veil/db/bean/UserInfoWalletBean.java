/*
 * Plain holder of three int values, each starting at 0, read and written only through getters and
 * setters. The class implements neither Serializable nor Parcelable.
 */
package com.solnono.veil.db.bean;

public class UserInfoWalletBean {

    private int number;
    private int wallet;
    private int firePeoples;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getWallet() {
        return wallet;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }

    public int getFirePeoples() {
        return firePeoples;
    }

    public void setFirePeoples(int firePeoples) {
        this.firePeoples = firePeoples;
    }
}
