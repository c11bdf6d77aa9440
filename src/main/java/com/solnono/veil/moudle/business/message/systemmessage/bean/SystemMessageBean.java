/*
 * Room entity holding one row per system-message category for a user, with the latest preview
 * text, head image id, unread count and last-message time. getData builds the starting set of six
 * placeholder rows for the user id kept in shared preferences. Each placeholder has no text, zero
 * count, zero time and head id "0". The fragment in this document matches rows by msgType, and
 * equals and hashCode use that field alone.
 */
package com.solnono.veil.moudle.business.message.systemmessage.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solnono.veil.global.application.YJApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Entity
public class SystemMessageBean {
    /**
     * Matches the number of placeholder rows getData creates, one per category.
     */
    public static final int MAX_MSG_COUNT = 6;

    /**
     * An int key left at 0 tells Room to generate the key on insert, so the placeholders from
     * getData, which never set _id, each get a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String msgType;            //消息类型
    private String msgInfo;            //消息内容
    private String imgHeadId;          //头像ID 0表示消息不是网络的
    private int msgUnCount;             //未读消息数量
    private long msgCreateTime;         //消息最后一条时间
    private String userId;              //用户ID


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public int getMsgUnCount() {
        return msgUnCount;
    }

    public void setMsgUnCount(int msgUnCount) {
        this.msgUnCount = msgUnCount;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(long msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImgHeadId() {
        return imgHeadId;
    }

    public void setImgHeadId(String imgHeadId) {
        this.imgHeadId = imgHeadId;
    }

    public SystemMessageBean() {
    }

    /**
     * Leaves _id at 0, so a bean built here receives a generated key when inserted.
     */
    public SystemMessageBean(String msgInfo, int msgUnCount, String msgType, long msgCreateTime, String userId,String imgHeadId) {
        this.msgInfo = msgInfo;
        this.msgUnCount = msgUnCount;
        this.msgType = msgType;
        this.msgCreateTime = msgCreateTime;
        this.userId = userId;
        this.imgHeadId = imgHeadId;
    }

    /**
     * Returns new objects on every call, in the fixed order mishisys, dynamicsys, activitysys,
     * applysys, invitesys, dealsys. The fragment maps the same order to request codes 1 through 6.
     * Head id "0" and null text make getHttpMessage request each row the first time it sees it.
     */
    public static List<SystemMessageBean> getData() {
        List<SystemMessageBean> beanList = new ArrayList<>();
        String userIdHttp = YJApplication.getInstance().getSp().getUserId();
        beanList.add(new SystemMessageBean(null, 0, "mishisys", 0,userIdHttp,"0"));
        beanList.add(new SystemMessageBean(null, 0, "dynamicsys", 0,userIdHttp,"0"));
        beanList.add(new SystemMessageBean(null, 0, "activitysys", 0,userIdHttp,"0"));
        beanList.add(new SystemMessageBean(null, 0, "applysys", 0,userIdHttp,"0"));
        beanList.add(new SystemMessageBean(null, 0, "invitesys", 0,userIdHttp,"0"));
        beanList.add(new SystemMessageBean(null, 0, "dealsys", 0,userIdHttp,"0"));
        return beanList;
    }

    /**
     * Only msgType is compared, so two beans of the same category are equal even when their _id,
     * userId, text or unread count differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SystemMessageBean that = (SystemMessageBean) o;
        return Objects.equals(msgType, that.msgType);
    }

    @Override
    public int hashCode() {
        // Hashes msgType alone to stay consistent with equals.
        return Objects.hash(msgType);
    }

    @Override
    public String toString() {
        return "SystemMessageBean{" +
                "_id=" + _id +
                ", msgType='" + msgType + '\'' +
                ", msgInfo='" + msgInfo + '\'' +
                ", imgHeadId='" + imgHeadId + '\'' +
                ", msgUnCount=" + msgUnCount +
                ", msgCreateTime=" + msgCreateTime +
                ", userId='" + userId + '\'' +
                '}';
    }
}
