/*
 * Callback pair for images, each method keyed by the item's position.
 */
package com.solnono.veil.tools.interfaceListener;

public interface OnSelectImageListener {
    void clickImageItemListener(int type, int position);//点击图片

    void deleteImageListener(int position);//删除图片

}
