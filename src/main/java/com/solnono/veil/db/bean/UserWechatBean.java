/*
 * Holds one private chatMoney string with no accessors, so no code outside the class can read or
 * set it directly.
 */
package com.solnono.veil.db.bean;

public class UserWechatBean {

    private String chatMoney;

}
