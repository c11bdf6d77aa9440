/*
 * Gives every RecyclerView item the same space on each of its four sides. The constructor reads
 * the pixel values once from a map under the four key constants and keeps them in int fields, so
 * changing the map afterwards has no effect. getItemOffsets then hands these fixed numbers to the
 * RecyclerView for each item.
 */
package com.solnono.veil.tools.view.auxViews;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 按 Map 给每个条目四周留白。键为 "top_decoration"、"bottom_decoration"、"left_decoration"、
 * "right_decoration"，值为像素；缺少的键按 0 处理。
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        top = valueOf(spaces, TOP_DECORATION);
        bottom = valueOf(spaces, BOTTOM_DECORATION);
        left = valueOf(spaces, LEFT_DECORATION);
        right = valueOf(spaces, RIGHT_DECORATION);
    }

    /**
     * A null map or a missing key yields 0, and the Integer is unboxed only after that check; a
     * map holding just top_decoration=10 gives offsets 0, 10, 0, 0 for left, top, right, bottom.
     */
    private static int valueOf(HashMap<String, Integer> spaces, String key) {
        Integer value = spaces == null ? null : spaces.get(key);
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
