/*
 * Holds one invited user's display data and the amount earned from them, all as strings.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Earning from one invited user.
 */
public class InvitationMoneryBean implements Serializable {

    /**
     * A string here, while DynamicBean keeps headerImgId as an int.
     */
    private String headerImgId;
    private String nickName;
    /**
     * Kept as text, so sums across several entries need parsing first.
     */
    private String money;

    public String getHeaderImgId() {
        return headerImgId;
    }

    public void setHeaderImgId(String headerImgId) {
        this.headerImgId = headerImgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
