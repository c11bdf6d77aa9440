/*
 * Draws 1px divider lines between the items of a vertical RecyclerView. getItemOffsets reserves a
 * 1px gap under every item except the last. onDraw paints the line into that gap for each child on
 * screen, starting leftInset pixels in, and paints the inset part with the fill colour when one
 * was given. Both methods decide with isLast, so the gap and the line skip the same items.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;

/**
 * 竖向列表的分割线：每两个条目之间一条 1px 的线，左边缩进 leftInset 像素（让出头像的位置）。
 * 给了 fillColor 时，缩进的那一段用该颜色填充，与条目背景连成一片。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_HEIGHT = 1;

    private final int leftInset;
    private final Paint linePaint = new Paint();
    private final Paint fillPaint;

    public SpaceItemDecoration(Context context, int leftInset) {
        this.leftInset = leftInset;
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_d7d7d7));
        // With no fill paint, the inset part of each gap is left undrawn and shows whatever lies
        // behind the RecyclerView's items.
        fillPaint = null;
    }

    public SpaceItemDecoration(Context context, int leftInset, @ColorRes int fillColor) {
        this.leftInset = leftInset;
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_d7d7d7));
        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, fillColor));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : LINE_HEIGHT);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line follows the child's bottom margin and its animated translation, so it moves
            // with the item during add or remove animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + LINE_HEIGHT;
            if (fillPaint != null) {
                c.drawRect(left, top, left + leftInset, bottom, fillPaint);
            }
            c.drawRect(left + leftInset, top, right, bottom, linePaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Also true for NO_POSITION, such as for a view being removed, so such views get neither
        // gap nor line.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }
}
