/*
 * Picker choice mode, sent as an extra by PhotoPickerIntent.setSelectModel.
 */
package com.solnono.veil.tools.view.photopicker.other;

/**
 * 选择模式：单选或多选
 */
public enum SelectModel {
    SINGLE, MULTI
}
