/*
 * Plain Serializable holder for the logged-in user's profile and settings, with one getter and one
 * setter per field and no other logic. Setters store whatever they receive without checks, and
 * getters return the stored value unchanged. Int fields not set stay 0 and String fields stay
 * null, as Java defaults, so readers must handle both cases.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server returns it. Flags such as vip, certification and the privacy
 * and notification switches are ints; height and weight are strings.
 */
public class BaseUserBean implements Serializable {

    /**
     * An int id, so an unset bean reports 0 rather than null.
     */
    private int id;
    /**
     * Kept as given; nothing in this class checks or refreshes it.
     */
    private String token;
    private String mobile;
    /**
     * Photo and header images are referenced by int ids rather than paths; elsewhere the header id
     * is turned into an image URL by GlideUtil.
     */
    private int photoId;
    private int headerImgId;
    private String nickName;
    private int sex;
    /**
     * The birthday string and the int age are stored separately; nothing here derives one from the
     * other or keeps them in step.
     */
    private String birthday;
    private int age;
    private String constellation;
    private String address;
    private String job;
    /**
     * Height and weight are strings, so any units or formatting are kept exactly as received and
     * must be parsed before any arithmetic.
     */
    private String height;
    private String weight;
    private String weChat;
    private String qq;
    private String introduce;
    /**
     * A plain int counter with no bound enforced by the setter.
     */
    private int editorNumber;
    /**
     * vip is an int flag while endTime is an unparsed string, so comparing dates is up to the
     * reader.
     */
    private int vip;
    private String endTime;
    /**
     * From here to applyOn the flags and switches are ints, so the setters accept any value, not
     * only 0 or 1.
     */
    private int certification;
    private int isTip;
    private int isOpen;
    private int isPay;
    private int isVerify;
    private int isHide;
    /**
     * An int amount; the class fixes no unit or range for it.
     */
    private int payMoney;
    /**
     * The privacy switches default to 0 when the field is absent.
     */
    private int hideLocation;
    private int hideLineTime;
    private int hideChat;
    private int allowDate;
    /**
     * The notification switches from chatOn to applyOn are stored independently; setting one never
     * touches another.
     */
    private int chatOn;
    private int signOn;
    private int likeOn;
    private int commentOn;
    private int dynamicOn;
    private int applyOn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public int getHeaderImgId() {
        return headerImgId;
    }

    public void setHeaderImgId(int headerImgId) {
        this.headerImgId = headerImgId;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getEditorNumber() {
        return editorNumber;
    }

    public void setEditorNumber(int editorNumber) {
        this.editorNumber = editorNumber;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getHideLocation() {
        return hideLocation;
    }

    public void setHideLocation(int hideLocation) {
        this.hideLocation = hideLocation;
    }

    public int getHideLineTime() {
        return hideLineTime;
    }

    public void setHideLineTime(int hideLineTime) {
        this.hideLineTime = hideLineTime;
    }

    public int getHideChat() {
        return hideChat;
    }

    public void setHideChat(int hideChat) {
        this.hideChat = hideChat;
    }

    public int getAllowDate() {
        return allowDate;
    }

    public void setAllowDate(int allowDate) {
        this.allowDate = allowDate;
    }

    public int getChatOn() {
        return chatOn;
    }

    public void setChatOn(int chatOn) {
        this.chatOn = chatOn;
    }

    public int getSignOn() {
        return signOn;
    }

    public void setSignOn(int signOn) {
        this.signOn = signOn;
    }

    public int getLikeOn() {
        return likeOn;
    }

    public void setLikeOn(int likeOn) {
        this.likeOn = likeOn;
    }

    public int getCommentOn() {
        return commentOn;
    }

    public void setCommentOn(int commentOn) {
        this.commentOn = commentOn;
    }

    public int getDynamicOn() {
        return dynamicOn;
    }

    public void setDynamicOn(int dynamicOn) {
        this.dynamicOn = dynamicOn;
    }

    public int getApplyOn() {
        return applyOn;
    }

    public void setApplyOn(int applyOn) {
        this.applyOn = applyOn;
    }
}
