/*
 * Builds the intent that opens PhotoPickerActivity. Each setter stores one option as an extra
 * under that activity's key, so options can be set in any order before the intent is started.
 * Calling the same setter again replaces the earlier value.
 */
package com.solnono.veil.tools.view.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.solnono.veil.tools.view.photopicker.PhotoPickerActivity;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import java.util.ArrayList;

/**
 * 选择照片（PhotoPickerActivity）；选中的地址在 "select_result" 返回
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 是否显示拍照
     */
    public void setShowCarema(boolean showCarema) {
        this.putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCarema);
    }

    /**
     * 最多选择照片数量
     */
    public void setMaxTotal(int total) {
        this.putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }

    /**
     * 单选或多选
     */
    public void setSelectModel(SelectModel model) {
        // The enum is stored as a Serializable extra, so the reader must cast it back to
        // SelectModel.
        this.putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model);
    }

    /**
     * 已选中的照片地址，用于回显选中状态
     */
    public void setSelectedPaths(ArrayList<String> imagePaths) {
        this.putStringArrayListExtra(PhotoPickerActivity.EXTRA_DEFAULT_SELECTED_LIST, imagePaths);
    }

    /**
     * 来源类型（"01" 相册 "02" 活动 "03" 动态 "05" 举报 "06" 聊天 "07" "09" 阅后即焚）
     */
    public void setStringType(String type) {
        this.putExtra(PhotoPickerActivity.EXTRA_STRING_TYPE, type);
    }
}
