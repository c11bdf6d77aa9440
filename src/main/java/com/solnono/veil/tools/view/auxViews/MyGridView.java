package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.solnono.veil.tools.interfaceListener.OnTouchInvalidPositionListener;

/**
 * A GridView that measures all its rows, so it can sit inside a scrolling parent (list row,
 * ScrollView) without scrolling itself. A touch released on no cell can be reported.
 */
public class MyGridView extends GridView {

    private OnTouchInvalidPositionListener mTouchInvalidPositionListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * The listener runs when a touch ends on the grid's empty space (between or after the cells).
     */
    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPositionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchInvalidPositionListener != null && isEnabled()
                && event.getActionMasked() == MotionEvent.ACTION_UP
                && pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            super.onTouchEvent(event);
            mTouchInvalidPositionListener.onTouchInvalidPosition();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
