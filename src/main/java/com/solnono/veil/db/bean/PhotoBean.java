/*
 * Holds one photo record as a Serializable bean of ints and strings, plus a Drawable kept for
 * display. Every method is a plain getter or setter with no validation, so the int flags and ids
 * keep whatever values callers store.
 */
package com.solnono.veil.db.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    /**
     * Marked transient so Java serialization skips it and never needs the Drawable itself to be
     * serializable. After an instance is serialized and read back, img is null and must be set
     * again, while path and the other fields survive.
     */
    private transient Drawable img;
    private int isFire;
    private int moneyImg;
    private int fireImg;
    private int isMoney;
    private int money;
    private int imgId;
    private String path;
    private String createTime;
    private int isPeople;
    private int photoId;
    private String updateTime;
    private int id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public int getFireImg() {
        return fireImg;
    }

    public void setFireImg(int fireImg) {
        this.fireImg = fireImg;
    }

    public int getIsFire() {
        return isFire;
    }

    public void setIsFire(int isFire) {
        this.isFire = isFire;
    }

    public int getMoneyImg() {
        return moneyImg;
    }

    public void setMoneyImg(int moneyImg) {
        this.moneyImg = moneyImg;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsPeople() {
        return isPeople;
    }

    public void setIsPeople(int isPeople) {
        this.isPeople = isPeople;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
