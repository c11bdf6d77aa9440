/*
 * A RecyclerView that caps its height at a maximum read from XML. When the cap is positive,
 * onMeasure turns the height spec into AT_MOST the cap, so the list can shrink to its content but
 * never grow past the cap.
 */
package com.solnono.veil.tools.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero means no cap. The one-argument constructor never reads attributes, so the cap stays
     * zero there.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    //取在xml文件下设置好的属性
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the first attribute of the styleable; when it is absent, the current value (0) is
        // kept. match_parent and wrap_content give negative constants, which fail the check in
        // onMeasure and so leave the list uncapped.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    //当布局发生改变时调用该方法
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            //控制布局最大高度的属性，只设置高度，不改变宽度，model选为MeasureSpec.AT_MOST
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
