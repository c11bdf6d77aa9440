package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draws a blurred copy of another view (setBlurredView) over the part of it that this view
 * covers; it is meant to lie on top of that view. The copy is drawn at 1/DOWNSAMPLE size,
 * box-blurred and scaled back up. It is redrawn whenever the blurred view is redrawn.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 3;
    private static final int PASSES = 2;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] mLocation = new int[2];
    private final int[] mBlurredLocation = new int[2];
    private View mBlurredView;
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;
    private int[] mPixels;
    private int[] mBuffer;

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (mBlurredView != null && mBlurredView.isDirty() && getVisibility() == VISIBLE) {
                invalidate();
            }
            return true;
        }
    };

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = Math.max(1, getWidth() / DOWNSAMPLE);
        int height = Math.max(1, getHeight() / DOWNSAMPLE);
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mBitmap);
            mPixels = new int[width * height];
            mBuffer = new int[width * height];
        }
        // The blurred view is drawn where it lies relative to this view, at the reduced scale.
        getLocationInWindow(mLocation);
        mBlurredView.getLocationInWindow(mBlurredLocation);
        mBitmap.eraseColor(0);
        int save = mBitmapCanvas.save();
        mBitmapCanvas.scale((float) width / getWidth(), (float) height / getHeight());
        mBitmapCanvas.translate(mBlurredLocation[0] - mLocation[0] - mBlurredView.getScrollX(),
                mBlurredLocation[1] - mLocation[1] - mBlurredView.getScrollY());
        mBlurredView.draw(mBitmapCanvas);
        mBitmapCanvas.restoreToCount(save);

        mBitmap.getPixels(mPixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < PASSES; i++) {
            blurRowsTransposed(mPixels, mBuffer, width, height);
            blurRowsTransposed(mBuffer, mPixels, height, width);
        }
        mBitmap.setPixels(mPixels, 0, width, 0, 0, width, height);

        save = canvas.save();
        canvas.scale((float) getWidth() / width, (float) getHeight() / height);
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Box-blurs each row of in (w x h) with RADIUS and writes the result transposed into out
     * (h x w), so a second call with the sizes swapped blurs the columns.
     */
    private static void blurRowsTransposed(int[] in, int[] out, int w, int h) {
        int div = 2 * RADIUS + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pIn = in[row + Math.min(x + RADIUS + 1, w - 1)];
                int pOut = in[row + Math.max(x - RADIUS, 0)];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }
}
