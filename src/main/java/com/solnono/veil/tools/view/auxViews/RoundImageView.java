/*
 * Rounds the corners of an image view by drawing the image into an off-screen layer and then
 * painting, with a DST_OUT paint, a path that covers everything outside a rounded rectangle, which
 * erases those pixels before the layer is merged back. The path is rebuilt in onSizeChanged, so
 * the rounding follows the view's current size.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：图片画完后把四个角之外的部分擦掉，圆角半径 6dp（与 GlideUtil 的圆角一致）
 */
public class RoundImageView extends AppCompatImageView {

    private static final int CORNER_DP = 6;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts 6dp to pixels; at a density of 3 the radius is 18px.
        radius = CORNER_DP * getResources().getDisplayMetrics().density;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Built here rather than in onDraw, so the path is made once per size instead of once per
        // frame.
        bounds.set(0, 0, w, h);
        outside.reset();
        outside.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The inverse fill covers everything outside the rounded rectangle.
        outside.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while either side is zero, when bounds and the path describe no area.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A layer of its own, so erasing the corners leaves what lies under the view untouched.
        int count = canvas.saveLayer(bounds, null);
        super.onDraw(canvas);
        canvas.drawPath(outside, clearPaint);
        canvas.restoreToCount(count);
    }
}
