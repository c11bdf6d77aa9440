/*
 * Draws a divider between adjacent items of a RecyclerView and skips the last adapter item.
 * getItemOffsets and onDraw both ask hasDividerAfter, so space is reserved and painted for the
 * same items. A drawable that resolves to null turns both off, leaving the list undecorated.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;

/**
 * Draws a divider drawable between the items of a linear list only: none before the first item
 * and none after the last. Orientation 0 is a horizontal list, 1 a vertical list; without
 * arguments it is a vertical list with the divider_bg line.
 */
public class InDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mOrientation;

    public InDividerItemDecoration(Context context) {
        this(context, RecyclerView.VERTICAL, R.drawable.divider_bg);
    }

    public InDividerItemDecoration(Context context, int orientation, int drawableId) {
        // The drawable is loaded once and reused for every divider.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Children without an adapter position, such as views being removed, get no divider,
            // and neither does the last item.
            if (!hasDividerAfter(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Example: child bottom 200, bottomMargin 8, translationY 0, divider height 2
                // gives a divider from y 208 to 210, inside the 2-pixel bottom offset.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                // The horizontal case starts after the right margin and follows translationX,
                // spanning the height inside the list's vertical padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returning zero offsets here keeps the last item flush with the list's end.
        if (mDivider == null || !hasDividerAfter(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * True for every item but the last one of the adapter.
     */
    private boolean hasDividerAfter(View child, RecyclerView parent) {
        // Example with 5 items: positions 0 to 3 get a divider and position 4 does not; with 0 or
        // 1 items no child gets one.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null
                && position < adapter.getItemCount() - 1;
    }
}
