/*
 * Serializable record of one entry with a nickname, a header image id, an id, a state and a
 * checked flag. Every field is set and read through plain accessors.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

public class SignUpBean implements Serializable {

    private String nickName;
    private int headerImgId;
    private int id;
    /**
     * state and isCheck are plain ints and nothing here limits their values, so any int a caller
     * stores is kept as is.
     */
    private int state;
    //是否勾选
    private int isCheck;


    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
