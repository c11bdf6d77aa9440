/*
 * Serializable holder of six int fields and one vipTime string, each with a plain getter and
 * setter and no validation.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class VipPriceBean implements Serializable {

    private int oneMonth;
    private String vipTime;
    private int limitPrice;
    private int price;
    /**
     * Unlike ReleaseParamBean.getPayMonery, which returns limit when isLimit is 1, nothing here
     * combines isLimit with limitPrice or price. Any choice between the two is made by the caller.
     */
    private int isLimit;
    private int limitMonth;
    private int id;

    public int getOneMonth() {
        return oneMonth;
    }

    public void setOneMonth(int oneMonth) {
        this.oneMonth = oneMonth;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(int limitPrice) {
        this.limitPrice = limitPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getLimitMonth() {
        return limitMonth;
    }

    public void setLimitMonth(int limitMonth) {
        this.limitMonth = limitMonth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
