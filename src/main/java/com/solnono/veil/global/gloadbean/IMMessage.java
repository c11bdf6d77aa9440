/*
 * Data holder for one chat message that can be passed between Android components as a Parcelable
 * and sorted by its time string. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: three ints and twenty strings, interleaved. Adding or reordering a
 * field therefore means changing both in step, or every later field is read as the wrong value.
 * Getters and setters only store and return fields, without checks.
 */
package com.solnono.veil.global.gloadbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chat message as stored in im_solo_msg_history / im_multi_msg_his and handed to the chat
 * screens in the "immessage.key" extra. The natural order is by time, oldest first.
 */
public class IMMessage implements Parcelable, Comparable<IMMessage> {
    private int    id;
    private String content;
    private String fromSubJid;
    private int    msgType;
    private String time;
    private int    type;
    private String group;
    private String from_person;
    private String to_person;
    private String msgContent;
    private String timestamp;
    private String from_headimg;
    private String from_nickname;
    private String to_headimg;
    private String to_nickname;
    private String messageType;
    private String msg_isburn;
    private String recordPath;
    private String videoPath;
    private String recordTime;
    private String vedioTime;
    private String coverPath;
    private String isFire;

    /**
     * Leaves the ints at 0 and every string null. A message built this way and never given a time
     * sorts before all timed ones.
     */
    public IMMessage() {
    }

    /**
     * Reads back in writeToParcel's order: id, content, fromSubJid, msgType, time, type, then the
     * seventeen remaining strings from group to isFire. Reading an int where a string was written,
     * or the reverse, shifts every field after it.
     */
    protected IMMessage(Parcel in) {
        id = in.readInt();
        content = in.readString();
        fromSubJid = in.readString();
        msgType = in.readInt();
        time = in.readString();
        type = in.readInt();
        group = in.readString();
        from_person = in.readString();
        to_person = in.readString();
        msgContent = in.readString();
        timestamp = in.readString();
        from_headimg = in.readString();
        from_nickname = in.readString();
        to_headimg = in.readString();
        to_nickname = in.readString();
        messageType = in.readString();
        msg_isburn = in.readString();
        recordPath = in.readString();
        videoPath = in.readString();
        recordTime = in.readString();
        vedioTime = in.readString();
        coverPath = in.readString();
        isFire = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by name to rebuild
     * instances. createFromParcel delegates to the protected constructor, and newArray supplies
     * typed arrays for Parcel array reads.
     */
    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below must stay in the constructor's read order. writeString and readString
        // both carry null, so unset string fields come back as null after the round trip.
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(fromSubJid);
        dest.writeInt(msgType);
        dest.writeString(time);
        dest.writeInt(type);
        dest.writeString(group);
        dest.writeString(from_person);
        dest.writeString(to_person);
        dest.writeString(msgContent);
        dest.writeString(timestamp);
        dest.writeString(from_headimg);
        dest.writeString(from_nickname);
        dest.writeString(to_headimg);
        dest.writeString(to_nickname);
        dest.writeString(messageType);
        dest.writeString(msg_isburn);
        dest.writeString(recordPath);
        dest.writeString(videoPath);
        dest.writeString(recordTime);
        dest.writeString(vedioTime);
        dest.writeString(coverPath);
        dest.writeString(isFire);
    }

    /**
     * Compares the time strings (seconds stamps of equal length), the same order as the
     * "order by msg_time" queries; a missing time sorts first.
     */
    @Override
    public int compareTo(IMMessage another) {
        if (time == null || another.time == null) {
            // Both null gives 0; this null and the other "123" gives -1; this "123" and the other
            // null gives 1. Nulls therefore never reach String.compareTo.
            return time == null ? (another.time == null ? 0 : -1) : 1;
        }
        // Plain lexicographic comparison: "10" against "9" is negative because '1' is below '9'.
        // This is why the stamps must share one length to come out in time order.
        return time.compareTo(another.time);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromSubJid() {
        return fromSubJid;
    }

    public void setFromSubJid(String fromSubJid) {
        this.fromSubJid = fromSubJid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTime() {
        return time;
    }

    /**
     * The string kept here is what compareTo sorts by. It is stored without any check of its
     * format or length.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getFrom_person() {
        return from_person;
    }

    public void setFrom_person(String from_person) {
        this.from_person = from_person;
    }

    public String getTo_person() {
        return to_person;
    }

    public void setTo_person(String to_person) {
        this.to_person = to_person;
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

    /**
     * timestamp is a separate string from time and takes no part in compareTo, so setting it alone
     * does not change the sort order.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMsg_isburn() {
        return msg_isburn;
    }

    public void setMsg_isburn(String msg_isburn) {
        this.msg_isburn = msg_isburn;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getVedioTime() {
        return vedioTime;
    }

    public void setVedioTime(String vedioTime) {
        this.vedioTime = vedioTime;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getIsFire() {
        return isFire;
    }

    /**
     * Like every setter here, it stores the value as given. Nothing ties the fields together, so
     * keeping them consistent is left to the caller.
     */
    public void setIsFire(String isFire) {
        this.isFire = isFire;
    }
}
