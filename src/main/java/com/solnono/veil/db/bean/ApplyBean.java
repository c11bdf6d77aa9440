package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Reply to a photo request. isAgree is 1 when it was agreed; sendId is the requesting user.
 */
public class ApplyBean implements Serializable {

    private int isAgree;
    private int sendId;

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }
}
