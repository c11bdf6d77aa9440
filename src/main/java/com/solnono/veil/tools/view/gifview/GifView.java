package com.solnono.veil.tools.view.gifview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF (an expression in the chat rows) in a loop, decoded with android.graphics.Movie and
 * drawn scaled to fit the view, centred.
 */
public class GifView extends View {

    private Movie mMovie;
    private long mStart;
    private GifAction mAction;
    private int mActionId;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * parseOk of action is called with id each time a GIF has been given to setGifImage.
     */
    public void setListener(GifAction action, int id) {
        mAction = action;
        mActionId = id;
    }

    public void setGifImage(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            setGifImage(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Decodes the whole stream; the stream is left open for the caller.
     */
    public void setGifImage(InputStream is) {
        Movie movie = is == null ? null : Movie.decodeStream(is);
        mMovie = movie != null && movie.width() > 0 && movie.height() > 0 ? movie : null;
        mStart = 0;
        // Movie draws nothing on a hardware canvas on older devices.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (mAction != null) {
            mAction.parseOk(mMovie != null, mActionId);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + (mMovie == null ? 0 : mMovie.width());
        int h = getPaddingTop() + getPaddingBottom() + (mMovie == null ? 0 : mMovie.height());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mStart == 0) {
            mStart = now;
        }
        int duration = mMovie.duration();
        mMovie.setTime(duration > 0 ? (int) ((now - mStart) % duration) : 0);
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min((float) vw / mMovie.width(), (float) vh / mMovie.height());
        if (scale <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft() + (vw - mMovie.width() * scale) / 2,
                getPaddingTop() + (vh - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Only a visible, multi-frame GIF keeps asking for the next frame.
        if (duration > 0 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
