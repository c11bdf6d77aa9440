/*
 * Carries one feed post with its author, content, counters, viewer flags and option entries,
 * filled by setters or deserialization and read by the views. Counters and flags are plain ints
 * that the class never changes on its own. Image lists are lists of strings. The getters return
 * the stored list objects themselves, so changing a returned list changes the bean. No method
 * checks type, close or the counts against each other.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Post in the find feed: type 0 is a dynamic, 1 an activity. images and path hold image ids.
 * like and activity are 0 when the viewer has liked or signed up; close is 0 open, 1 ongoing, 2 ended.
 */
public class DynamicBean implements Serializable {

    /**
     * An int, so an unset post id reads as 0.
     */
    private int id;
    private int userId;
    private String nickName;
    /**
     * An int id, unlike the string entries held in images and path.
     */
    private int headerImgId;
    private int sex;
    private int vip;
    private int certification;
    private String remark;
    private int type;
    private String content;
    /**
     * Kept by reference: setImages stores the caller's list without copying, and getImages returns
     * that same list.
     */
    private ArrayList<String> images;
    /**
     * Handled the same way as images. The two lists are independent, and no method keeps their
     * sizes in step.
     */
    private ArrayList<String> path;
    private String dynamicName;
    private String objectType;
    /**
     * day and address are free strings; no date or place parsing happens here.
     */
    private String day;
    private String address;
    private String createTime;
    /**
     * The bean never updates this count itself. A caller that changes like must also set
     * likeCount, or the two drift apart.
     */
    private int likeCount;
    private int commentCount;
    /**
     * Like the other counters, a plain int set from outside; it is not derived from activity.
     */
    private int signUpCount;
    private int like;
    private int activity;
    /**
     * Defaults to 0, the open state, when it is never set.
     */
    private int close;
    private int isComment;
    /**
     * Option entries whose toString gives the shown name; null until set, so check it before
     * iterating.
     */
    private List<OptionBean> options;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null when no images were set, because the field has no initializer.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getPath() {
        return path;
    }

    public void setPath(ArrayList<String> path) {
        this.path = path;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(String dynamicName) {
        this.dynamicName = dynamicName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }
}
