/*
 * A FrameLayout that uses ViewDragHelper to drag the child held in mViewPage sideways. On release
 * the child snaps back to where the drag began. Touch events go through the helper, which decides
 * on interception and tracks the drag. The callback allows only that child to be captured and pins
 * its left edge at plus or minus mTvLeft's measured width. computeScroll runs the settle animation
 * frame by frame.
 */
package com.solnono.veil.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

public class CusMenuViewGroup extends FrameLayout {

    private static final String TAG = "CusMenuViewGroup";

    private TextView mTvLeft;

    private TextView mTvRight;

    private ViewPager mViewPage;

    //使用这个课帮助处理view的滑动
    private ViewDragHelper mDragHelper;

    /**
     * Left edge of the captured child when the drag began; onViewReleased settles back to it.
     */
    private int mLeft;

    public CusMenuViewGroup(Context context) {
        this(context, null);
    }

    public CusMenuViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusMenuViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The helper is bound to this view, so it moves direct children only.
        mDragHelper = ViewDragHelper.create(this, new CustomCallBack());
        Log.i(TAG, "CusMenuViewGroup: ");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i(TAG, "onSizeChanged: " + (mTvLeft != null ? mTvLeft.getMeasuredWidth() : 0));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void computeScroll() {
        // 循环判断是否有效果在继续执行
        if (mDragHelper != null){
            if (mDragHelper.continueSettling(true)) {
                invalidate();
            }
        }
    }

    //抬起或取消时停止拖动，否则交给ViewDragHelper判断是否拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_CANCEL){
            // Resets the helper so the next gesture starts without leftover state.
            mDragHelper.cancel();
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the helper, and returning true keeps the rest of the gesture coming
        // to this view.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    class CustomCallBack extends ViewDragHelper.Callback{

        //在判断当前触摸的view是否需要拦截
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            Log.i(TAG, "tryCaptureView: " + (child == mViewPage));
            // Only this child can be dragged; touches on other children start no drag.
            return child == mViewPage;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            //获取当前快照的坐标
            mLeft = capturedChild.getLeft();
            Log.i(TAG, "onViewCaptured: " + mLeft);

        }

        /**
         * 在对子View的位置做出最后的边界修正和返回
         * 当mViewPage的left是大于0的，说明滑动到右边，这时他的边界值是mTvLeft的宽度
         * 否则就是负的mTvLeft的宽度
         * @param child view
         * @param left left值
         * @param dx  移动增量
         * @return
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example: with mTvLeft 120px wide, any left above 0 gives 120, and 0 or less gives
            // -120, so the child jumps between two positions instead of following the finger.
            Log.i(TAG, "clampViewPositionHorizontal: " + left);
            if(left > 0){
                return mTvLeft.getMeasuredWidth();
            }else{
                return -mTvLeft.getMeasuredWidth();
            }
        }

        //松开手是执行
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);

            // Animates the child back to its left edge at capture time, undoing the drag;
            // invalidate starts the computeScroll loop.
            mDragHelper.settleCapturedViewAt(mLeft,0);
            invalidate();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any positive range lets the helper treat horizontal movement past touch slop as a
            // drag when deciding whether to intercept.
            return 1;
        }
    }
}
