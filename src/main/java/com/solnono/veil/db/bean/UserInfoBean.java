/*
 * Plain Serializable record of another user as chat shows them: numeric id, names, avatar image id
 * and integer status flags, read and written only through getters and setters with no checks.
 * Unset int fields read as 0 and unset strings as null, so an absent block or black value looks
 * the same as 0.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Chat view of a user. block is not 0 for a frozen account; black is 1 when the user blocked me
 * and 2 or 3 when I blocked them.
 */
public class UserInfoBean implements Serializable {

    private int id;
    private String nickName;
    private String remark;
    /**
     * Avatar image id held as an int, whereas VideoBean and UploadImageBean carry image ids as
     * strings, so a value passed between them needs converting.
     */
    private int headerImgId;
    private int sex;
    private int vip;
    private int certification;
    private int block;
    private int black;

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

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public int getBlack() {
        return black;
    }

    public void setBlack(int black) {
        this.black = black;
    }
}
