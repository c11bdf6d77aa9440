/*
 * A square RelativeLayout under its own name that adds nothing to SquareRelativeLayout, whose
 * onMeasure passes the width spec for both sides, so the height equals the width.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相册选图网格条目的正方形根布局，测量方式与 SquareRelativeLayout 相同
 */
public class SquareRelativeLayout2 extends SquareRelativeLayout {

    public SquareRelativeLayout2(Context context) {
        super(context);
    }

    public SquareRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
