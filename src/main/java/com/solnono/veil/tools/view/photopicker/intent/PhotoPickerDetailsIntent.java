/*
 * Builds the PhotoPickerActivity intent with the details flag already set, so callers only add the
 * base options.
 */
package com.solnono.veil.tools.view.photopicker.intent;

import android.content.Context;

import com.solnono.veil.tools.view.photopicker.PhotoPickerActivity;

/**
 * 选择一张照片发给对方：PhotoPickerActivity 选中后进入 PreViewDetailActivity
 */
public class PhotoPickerDetailsIntent extends PhotoPickerIntent {

    public PhotoPickerDetailsIntent(Context packageContext) {
        super(packageContext);
        // This runs after super, which has already made PhotoPickerActivity the target.
        this.putExtra(PhotoPickerActivity.EXTRA_DETAILS, true);
    }
}
