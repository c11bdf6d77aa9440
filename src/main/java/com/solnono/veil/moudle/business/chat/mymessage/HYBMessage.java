package com.solnono.veil.moudle.business.chat.mymessage;

/**
 * Holder for one chat message: its id, type and chat type, the timestamp, and each side's head
 * image and nickname. It has only accessors and does no serialization.
 */
public class HYBMessage {

    private String typeElement ="type";
    private String idElement ="id";
    private String toElement ="to";
    private String fromElement ="from";

    private String timestampElement ="timestamp";
    private String fromHeadimgElement ="from_headimg";
    private String fromNicknameElement ="from_nickname";
    private String toHeadimgElement = "to_headimg";
    private String toNicknameElement = "to_nickname";
    private String bodyElement = "body";
    private String msgBodyElement = "msg_body";

    //传递的数据内容
    private String msgContentElement = "msg_content";
    private String requestElement ="request";


    //成员变量
    private String timestamp;
    private String from_headimg;
    private String from_nickname;
    private String to_headimg;
    private String to_nickname;
    /**
     * Content and msgContent are separate fields with their own getters and setters. Setting one
     * leaves the other unchanged.
     */
    private String Content;
    private String msgContent;
    private String messageType;
    private String messageId;
    //消息发送类型
    private String chatType;

    public HYBMessage() {
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String mContent) {
        this.Content = mContent;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String time_stamp) {
        this.timestamp = time_stamp;
    }

    public String getFrom_headimg() {
        return from_headimg;
    }

    public void setFrom_headimg(String from_headimg) {
        this.from_headimg = from_headimg;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getTo_headimg() {
        return to_headimg;
    }

    public void setTo_headimg(String to_headimg) {
        this.to_headimg = to_headimg;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns Object's default text, which is the class name and hash code, so the field values
     * never appear in logs.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    //常量
    public static final String ELEMENT_NAME = "message";

}
