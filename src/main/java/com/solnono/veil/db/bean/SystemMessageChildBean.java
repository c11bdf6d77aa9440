/*
 * Carries one system message across components through an Android Parcel. writeToParcel writes the
 * eight fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The stream holds no field names, so adding, removing or reordering a
 * field in one of the two methods but not the other shifts every later read onto the wrong field.
 */
package com.solnono.veil.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * System message of one category, passed to dialogs as a Parcelable. handle is 0 until the
 * message was dealt with; userId is the user the message is about.
 */
public class SystemMessageChildBean implements Parcelable {

    private String messageId;
    private int type;
    private int userId;
    private String title;
    private String content;
    private String headImg;
    private String timestamp;
    /**
     * Written and read last; any new field has to take the same position in both writeToParcel and
     * the Parcel constructor.
     */
    private int handle;

    /**
     * Leaves every field at its default, for building a message through the setters.
     */
    public SystemMessageChildBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected SystemMessageChildBean(Parcel in) {
        this.messageId = in.readString();
        this.type = in.readInt();
        this.userId = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.headImg = in.readString();
        this.timestamp = in.readString();
        this.handle = in.readInt();
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getHandle() {
        return handle;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor, only strings and ints.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset string fields
        // survive the round trip.
        dest.writeString(this.messageId);
        dest.writeInt(this.type);
        dest.writeInt(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.headImg);
        dest.writeString(this.timestamp);
        dest.writeInt(this.handle);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel,
     * so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<SystemMessageChildBean> CREATOR = new Parcelable.Creator<SystemMessageChildBean>() {
        @Override
        public SystemMessageChildBean createFromParcel(Parcel source) {
            return new SystemMessageChildBean(source);
        }

        @Override
        public SystemMessageChildBean[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new SystemMessageChildBean[size];
        }
    };
}
