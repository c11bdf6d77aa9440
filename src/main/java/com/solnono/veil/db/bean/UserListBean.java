/*
 * Serializable record of another user as lists and the detail page use it: identity and names,
 * avatar id, age, location text and distance, online and profile fields, a set of integer flags
 * and a list of OptionBean entries. It holds data only; every getter returns the field as stored
 * and every setter assigns without checks, so nothing is validated or derived here. Because the
 * whole object is serialized, the options list and each OptionBean in it must also be serializable
 * for that to succeed.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Another user as shown in lists and on the detail page. distance is in metres and offLineTime is
 * empty while the user is online.
 */
public class UserListBean implements Serializable {

    /**
     * Integer id, so an unset one reads as 0, while the string fields below read as null when
     * unset.
     */
    private int id;
    private String nickName;
    private String remark;
    private String showName;
    private int headerImgId;
    private int sex;
    /**
     * Age is stored as given; nothing here derives it from a date.
     */
    private int age;
    private String constellation;
    /**
     * Metres as a double, so fractions survive; 1534.0 shown in kilometres is 1534.0 / 1000 =
     * 1.534.
     */
    private double distance;
    private String address;
    private String city;
    private int vip;
    private int certification;
    /**
     * Empty means online; an instance whose field was never set holds null instead, which is
     * neither empty text nor a time.
     */
    private String offLineTime;
    private int likeStatus;
    private int imgeSum;
    /**
     * Creation time is kept as text, so ordering by it compares strings unless it is parsed first.
     */
    private String createTime;
    /**
     * Like every int flag in this class, an absent value reads as 0, the Java default, so 0 cannot
     * tell a missing value from an explicit 0.
     */
    private int hideLocation;
    private int hideLineTime;
    private int hideChat;
    private int allowDate;
    private String job;
    /**
     * Height and weight are text, so any arithmetic or comparison first has to parse them and deal
     * with empty or non-numeric values.
     */
    private String height;
    private String weight;
    private String weChat;
    private String qq;
    private String introduce;
    private int isChat;
    private int isPay;
    private int isVerify;
    /**
     * Whole number; no fractional amount can be stored here.
     */
    private int payMoney;
    private int vipView;
    /**
     * Stays null until setOptions is called; nothing here creates an empty list.
     */
    private List<OptionBean> options;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getHeaderImgId() {
        return headerImgId;
    }

    public void setHeaderImgId(int headerImgId) {
        this.headerImgId = headerImgId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getOffLineTime() {
        return offLineTime;
    }

    public void setOffLineTime(String offLineTime) {
        this.offLineTime = offLineTime;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getImgeSum() {
        return imgeSum;
    }

    public void setImgeSum(int imgeSum) {
        this.imgeSum = imgeSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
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

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getVipView() {
        return vipView;
    }

    public void setVipView(int vipView) {
        this.vipView = vipView;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's options.
     */
    public List<OptionBean> getOptions() {
        return options;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes to that list show up
     * here.
     */
    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }
}
