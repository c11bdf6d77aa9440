/*
 * Builds the intent for PhotoPreActivity. Photos go in as beans or as paths, along with the page
 * to show first, a source type and a message. Each setter writes one extra, so a later
 * setPhotoBeans call replaces the beans that setPhotoPaths built.
 */
package com.solnono.veil.tools.view.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.tools.view.photopicker.other.PhotoPreActivity;

import java.util.ArrayList;

/**
 * 查看别人的照片（PhotoPreActivity）
 */
public class PhotoPreIntent extends Intent {

    public PhotoPreIntent(Context packageContext) {
        super(packageContext, PhotoPreActivity.class);
    }

    /**
     * 照片
     */
    public void setPhotoBeans(ArrayList<PhotoBean> pbs) {
        // ArrayList is Serializable, so the whole list travels as one Serializable extra.
        this.putExtra(PhotoPreActivity.EXTRA_PHOTOS_BEANS, pbs);
    }

    /**
     * 照片地址. PhotoPreActivity pages over beans only, so each path also becomes a plain bean.
     */
    public void setPhotoPaths(ArrayList<String> paths) {
        this.putStringArrayListExtra(PhotoPreActivity.EXTRA_PHOTOS, paths);
        ArrayList<PhotoBean> pbs = new ArrayList<>();
        // A null list still yields an empty bean list, so the beans extra is set even when the
        // paths extra is null.
        if (paths != null) {
            // Example: paths [a, b] give two beans in the same order with only the path set, so a
            // setCurrentItem index means the same photo in both lists.
            for (String path : paths) {
                PhotoBean pb = new PhotoBean();
                pb.setPath(path);
                pbs.add(pb);
            }
        }
        setPhotoBeans(pbs);
    }

    /**
     * 当前显示的照片索引
     */
    public void setCurrentItem(int currentItem) {
        this.putExtra(PhotoPreActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    /**
     * 来源类型，"01" 阅后即焚
     */
    public void setIndexType(String type) {
        this.putExtra(PhotoPreActivity.EXTRA_PHOTOS_TYPE, type);
    }

    /**
     * 阅后即焚图片所在的消息
     */
    public void setImessage(IMMessage message) {
        this.putExtra(PhotoPreActivity.EXTRA_PHOTOS_MESSAGE, message);
    }
}
