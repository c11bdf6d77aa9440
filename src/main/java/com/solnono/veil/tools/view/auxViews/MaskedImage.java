/*
 * Clips an image view's drawing to a mask bitmap supplied by subclasses. onDraw builds the mask
 * lazily, draws the normal image into an offscreen layer, then draws the mask over it with DST_IN.
 * onSizeChanged drops the mask so it is rebuilt at the new size.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按遮罩显示的图片：子类在 createMask() 里画一张与控件同样大小的遮罩，
 * 图片只在遮罩不透明的地方显示（如 CircularImage 的圆形）
 */
public abstract class MaskedImage extends AppCompatImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mask;

    public MaskedImage(Context context) {
        super(context);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // DST_IN keeps the already-drawn image only where the mask has alpha, scaled by that
        // alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Called with the view laid out; the mask must be getWidth() x getHeight().
     */
    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old mask no longer fits; the next draw makes a new one.
        if (mask != null) {
            mask.recycle();
            mask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout there is nothing to mask, and a zero-size mask cannot be built.
        if (w == 0 || h == 0) {
            return;
        }
        if (mask == null) {
            mask = createMask();
        }
        // The layer isolates the image, so DST_IN cuts only the image and not what lies beneath
        // the view.
        int count = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        // If createMask returned null, the image is drawn unmasked.
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, maskPaint);
        }
        canvas.restoreToCount(count);
    }
}
