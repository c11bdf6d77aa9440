/*
 * Wraps a DynamicBean together with images, vip, certification, nickname and header id values.
 * execute copies those values onto the wrapped bean and returns it. The remaining members are
 * plain accessors.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemMsgDyamicBean implements Serializable {

    private int like;
    private DynamicBean dynamic;
    private ArrayList<String> images;
    private String headerImgId;
    private int vip;
    private int certification;
    private String nickName;
    private int sex;

    /**
     * Copies images, vip, certification and nickName into the held dynamic and parses headerImgId
     * as an int; like and sex are not copied. It changes and returns the same object that
     * getDynamic returns, so each call writes the values onto it again.
     */
    public DynamicBean execute() {
        // When no dynamic is set, a fresh empty DynamicBean is returned without being stored and
        // without any of the values below applied to it.
        if (dynamic == null) {
            return new DynamicBean();
        }
        dynamic.setImages(images);
        dynamic.setVip(vip);
        dynamic.setCertification(certification);
        dynamic.setNickName(nickName);
        // A null or non-numeric headerImgId such as "abc" makes parseInt throw. The exception is
        // caught and printed, and the header id already on dynamic stays unchanged, whereas "42"
        // sets it to 42.
        try {
            dynamic.setHeaderImgId(Integer.parseInt(headerImgId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dynamic;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getHeaderImgId() {
        return headerImgId;
    }

    public void setHeaderImgId(String headerImgId) {
        this.headerImgId = headerImgId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
