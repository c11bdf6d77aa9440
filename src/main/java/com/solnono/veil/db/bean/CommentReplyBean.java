/*
 * Carries one comment or reply as fields that are set and read back unchanged. Serializable lets
 * the whole object travel as one value. No method checks the sender and receiver ids or links them
 * to each other.
 */
package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Comment on a dynamic, or a floor reply when receiverName is set. sernName is the sender's name.
 */
public class CommentReplyBean implements Serializable {

    private int id;
    private int senderId;
    private String sernName;
    private int senderSex;
    /**
     * An int, so a plain comment that never sets it reads as 0, not null.
     */
    private int receiverId;
    /**
     * A String with no initializer, so it stays null unless a value is set.
     */
    private String receiverName;
    private String content;
    /**
     * Kept as text; nothing here parses it or sorts by it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSernName() {
        return sernName;
    }

    public void setSernName(String sernName) {
        this.sernName = sernName;
    }

    public int getSenderSex() {
        return senderSex;
    }

    public void setSenderSex(int senderSex) {
        this.senderSex = senderSex;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
