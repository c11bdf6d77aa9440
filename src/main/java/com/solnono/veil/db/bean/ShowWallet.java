/*
 * Serializable holder for two int amounts and two strings, exposed through plain getters and
 * setters with no checks or derived values.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class ShowWallet implements Serializable {

    /**
     * The int fields start at 0 and the string fields at null until they are set.
     */
    private int amount;
    private int governable;
    private String alipay;
    private String chatMoney;

    public int getGovernable() {
        return governable;
    }

    public void setGovernable(int governable) {
        this.governable = governable;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getChatMoney() {
        return chatMoney;
    }

    public void setChatMoney(String chatMoney) {
        this.chatMoney = chatMoney;
    }
}
