/*
 * Wraps a PopupWindow sized to its inflated layout's measured size. It offers lookups into that
 * layout and a show method that places the popup below an anchor with their right edges aligned.
 * The size is fixed once in the constructor, and showPopwindow reuses that measured width.
 */
package com.solnono.veil.tools.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 功能描述: 封装的一个popupwindow
 */
public class PopWindowWidget {

    private static final String TAG = "PopWindowWidget";
    private PopupWindow mPopupWindow;
    private Context mContext;

    public PopWindowWidget(Context context, int layout) {
        this.mContext = context;
        //弹窗设置布局
        View content = LayoutInflater.from(context).inflate(layout, null);
        //先测量，否则取到的宽高都是0
        content.measure(0, 0);
        //以测量出的宽高创建弹窗
        mPopupWindow = new PopupWindow(content,
                content.getMeasuredWidth(), content.getMeasuredHeight());

        //设置外部不可触摸
        mPopupWindow.setOutsideTouchable(false);
        //设置弹窗获取焦点
        mPopupWindow.setFocusable(true);
    }

    /**
     * 功能描述 : 获取声明的view的宽度
     */
    private int getMeasuredWidth() {
        // Returns the width measured in the constructor, not a size taken after showing.
        return mPopupWindow.getContentView().getMeasuredWidth();
    }
    /**
     * 功能描述 : 在popupwindow里面寻找view
     * @param viewId view的id
     */
    public View findViewById(int viewId) {
        return mPopupWindow.getContentView().findViewById(viewId);
    }

    /**
     * 功能描述 : 在popupwindow里面寻找view并设置点击事件
     */
    public void findViewById(int id, View.OnClickListener listener) {
        // Overload of the same name: it sets the listener only when the id is found and silently
        // ignores missing ids.
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 功能描述 : 在view下方显示，右边与view对齐
     * @param offsetX 水平偏移
     * @param offestY 垂直偏移
     */
    public void showPopwindow(View view, int offsetX, int offestY) {
        int width = getMeasuredWidth();
        // Example: anchor 300px wide, popup 200px, offsetX 0 gives x = 100, so the popup's right
        // edge lines up with the anchor's; a positive offsetX moves it right.
        int x = view.getWidth()-width+offsetX;
        mPopupWindow.showAsDropDown(view,x,offestY);
    }


    /**
     * 功能描述 : dismiss
     */
    public void dismiss() {
        // Guards dismiss; showing a dismissed popup again via showPopwindow reuses the same
        // window.
        if (mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }
}
