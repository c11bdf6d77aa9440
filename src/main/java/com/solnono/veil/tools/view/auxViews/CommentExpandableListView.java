/*
 * Expandable list that measures itself to the full height of all its rows and forwards every
 * nested-scrolling call to a NestedScrollingChildHelper. As a result, inside a scrolling parent it
 * scrolls as part of that parent instead of scrolling on its own.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * 抽屉菜单。用来把二级评论变成一整串，使其随着一级列表滚动
 */

public class CommentExpandableListView extends ExpandableListView implements NestedScrollingChild
{
    /**
     * Holds all nested-scroll state; each NestedScrollingChild method below only delegates to it.
     */
    private NestedScrollingChildHelper mScrollingChildHelper;

    public CommentExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        // Below API 21 this call is skipped, so nested scrolling keeps the helper's default of
        // disabled.
        if (Build.VERSION.SDK_INT >= 21)
        //嵌套关系。使二级菜单随着父组件滚动
        {
            this.setNestedScrollingEnabled(true);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is 536870911, the largest size that fits in a MeasureSpec once
        // its top two bits hold the mode. AT_MOST with that bound lets the list measure every row,
        // so its height becomes the sum of all rows and nothing is left for it to scroll
        // internally.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }






    /**
     * Overrides View's own method so the flag lives in the helper, which the constructor call and
     * every dispatch method below read.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
