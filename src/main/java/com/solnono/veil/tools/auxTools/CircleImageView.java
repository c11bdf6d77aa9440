package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.util.AttributeSet;

import com.solnono.veil.tools.view.auxViews.CircularImage;

/**
 * 圆形图片（头像）: the round image of tools.view.auxViews under the name its layouts use.
 */
public class CircleImageView extends CircularImage {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
