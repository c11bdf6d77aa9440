/*
 * Converts dp and sp to pixels with the display metrics and reads the screen and status bar
 * heights.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.solnono.veil.global.application.YJApplication;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 10dp at density 2.75 is 27.5 pixels and comes out as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeightPix(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px），系统没有提供时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = YJApplication.getInstance().getResources();
        // The height is looked up by name among the framework's dimens; getIdentifier gives 0 when
        // no such resource exists.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
