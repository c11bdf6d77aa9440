package com.solnono.veil.global.gallery.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One image (type 0) or video (type 1) on the device. It travels between the gallery screens and
 * back to the caller as a Parcelable under "select_result".
 */
public class LocalMedia implements Parcelable {

    private String path;
    /**
     * 压缩后的路径，上传时使用
     */
    private String uploadPath;
    /**
     * DATE_ADDED from MediaStore, in seconds.
     */
    private long lastUpdateAt;
    /**
     * Video length in milliseconds, 0 for images.
     */
    private int duration;
    private int type;
    /**
     * 选择顺序，从 1 开始；0 表示未选中
     */
    private int num;

    public LocalMedia() {
    }

    public LocalMedia(String path, long lastUpdateAt, int duration, int type) {
        this.path = path;
        this.lastUpdateAt = lastUpdateAt;
        this.duration = duration;
        this.type = type;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        uploadPath = in.readString();
        lastUpdateAt = in.readLong();
        duration = in.readInt();
        type = in.readInt();
        num = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Falls back to the original path while nothing has been compressed, so videos and pictures
     * returned without compression still give a file to upload.
     */
    public String getUploadPath() {
        return TextUtils.isEmpty(uploadPath) ? path : uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public int getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(uploadPath);
        dest.writeLong(lastUpdateAt);
        dest.writeInt(duration);
        dest.writeInt(type);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public String toString() {
        return "LocalMedia{" +
                "path='" + path + '\'' +
                ", uploadPath='" + uploadPath + '\'' +
                ", lastUpdateAt=" + lastUpdateAt +
                ", duration=" + duration +
                ", type=" + type +
                ", num=" + num +
                '}';
    }
}
