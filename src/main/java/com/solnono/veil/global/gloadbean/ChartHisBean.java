/*
 * Plain row bean filled field by field through setters. It declares no constructor, so a new
 * instance starts with all twenty-two fields null, the Integer count included. Getters return
 * whatever was last set.
 */
package com.solnono.veil.global.gloadbean;

/**
 * One row of the recent-chat list: the last message exchanged with a sender plus the number of
 * unread notices from that sender (see SoloMsgManager / MultiMsgManager
 * getRecentContactsWithLastMsg).
 */
public class ChartHisBean {
    private String  id;
    private String  content;
    private String  from;
    private String  group;
    private String  noticeTime;
    /**
     * A boxed Integer rather than an int, so it stays null until setNoticeSum runs instead of
     * defaulting to 0.
     */
    private Integer noticeSum;
    private String  fromPerson;
    private String  toPerson;
    private String  msgContent;
    private String  timestamp;
    private String  from_headimg;
    private String  from_nickname;
    private String  to_headimg;
    private String  to_nickname;
    private String  messageType;
    private String  msg_isburn;
    private String  recordPath;
    private String  videoPath;
    private String  recordTime;
    private String  vedioTime;
    private String  coverPath;
    private String  isFire;

    /**
     * Setters store the value as given, with no check; passing null clears the field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returned exactly as set. The class does not parse it, so its format is whatever the caller
     * stored.
     */
    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    /**
     * Takes the boxed type, so an int argument is autoboxed here, and null is accepted as well.
     */
    public void setNoticeSum(Integer noticeSum) {
        this.noticeSum = noticeSum;
    }

    public String getFromPerson() {
        return fromPerson;
    }

    public void setFromPerson(String fromPerson) {
        this.fromPerson = fromPerson;
    }

    public String getToPerson() {
        return toPerson;
    }

    public void setToPerson(String toPerson) {
        this.toPerson = toPerson;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * timestamp is a field apart from noticeTime; setting one does not change the other.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setFrom_headimg(String from_headimg) {
        this.from_headimg = from_headimg;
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

    public String getMessageType() {
        return messageType;
    }

    /**
     * Stored as a String, so whatever code the caller uses for the kind of message is kept as
     * text.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMsg_isburn(String msg_isburn) {
        this.msg_isburn = msg_isburn;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setVedioTime(String vedioTime) {
        this.vedioTime = vedioTime;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Like the other setters, it has no validation and no link to the other fields.
     */
    public void setIsFire(String isFire) {
        this.isFire = isFire;
    }
}
