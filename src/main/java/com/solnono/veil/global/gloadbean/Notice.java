/*
 * Serializable holder for one notice, with plain getters and setters that store and return each
 * value unchanged. NoticeManager.saveNotice writes noticeType to the type column, from to
 * notice_from and noticeTime to notice_time, and it does not write headImage.
 */
package com.solnono.veil.global.gloadbean;

import java.io.Serializable;

/**
 * A notice row of im_notice (see NoticeManager). Status 1 means unread, 0 read.
 */
public class Notice implements Serializable {
    private int    noticeType;
    private String title;
    private String content;
    private String from;
    private String noticeTime;
    private int    status;
    private String headImage;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHeadImage() {
        return headImage;
    }
}
