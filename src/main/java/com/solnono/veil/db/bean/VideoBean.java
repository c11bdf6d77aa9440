package com.solnono.veil.db.bean;

import java.io.Serializable;

/**
 * Video sent in chat: video and cover are image ids, duration the shown length.
 */
public class VideoBean implements Serializable {

    private String video;
    private String cover;
    private String duration;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
