/*
 * Builds the intent for PhotoPreviewActivity. Each setter writes one extra under that activity's
 * key. Paths and beans are separate extras here, unlike PhotoPreIntent, where paths also become
 * beans.
 */
package com.solnono.veil.tools.view.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.tools.view.photopicker.other.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * 预览自己的照片（PhotoPreviewActivity）
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    /**
     * 照片地址
     */
    public void setPhotoPaths(ArrayList<String> paths) {
        // Stores only the paths; no beans are built from them.
        this.putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    /**
     * 照片（带阅后即焚、红包状态）
     */
    public void setPhotoBeans(ArrayList<PhotoBean> pbs) {
        this.putExtra(PhotoPreviewActivity.EXTRA_PHOTOS_BEANS, pbs);
    }

    /**
     * 当前显示的照片索引
     */
    public void setCurrentItem(int currentItem) {
        // The index is stored as given, with no check against the list size.
        this.putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    /**
     * 预览类型
     */
    public void setPreType(String type) {
        this.putExtra(PhotoPreviewActivity.EXTRA_PHOTOS_TYPE, type);
    }
}
