/*
 * Holds one chat money value as a String behind a plain getter and setter.
 */
package com.solnono.veil.db.bean;

public class PersonalChatMoneyBean {

    private String chatMoney;

    public String getChatMoney() {
        return chatMoney;
    }

    public void setChatMoney(String chatMoney) {
        this.chatMoney = chatMoney;
    }
}
