/*
 * Draws a vertical strip of 27 index letters, A to Z and then "#", and turns touches on it into
 * letter choices. onTouchEvent maps the finger's y to a row and stores it in choose. Only when the
 * row changes does it call the listener, fill the floating TextView and redraw. onDraw then
 * highlights the row held in choose. Up or cancel clears the choice, the tinted background and the
 * floating view.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnono.veil.R;

/**
 * 列表右侧的 A–Z 索引条：按住或滑过某个字母时通知监听器，并在 setTextView 给的浮层里显示该字母
 */
public class SideBar extends View {

    /**
     * The letters match the sort letters of the list: A to Z, then "#" for the rest.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Text size in sp, scaled by scaledDensity in init so it follows the user's font size setting.
     */
    private static final int TEXT_SIZE_SP = 12;
    /**
     * Translucent black, alpha 0x22, shown behind the strip while it is pressed.
     */
    private static final int TOUCH_BACKGROUND = 0x22000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor;
    private int chosenColor;
    /**
     * Row index of the letter under the finger, or -1 when none is touched; comparing against it
     * keeps the listener from firing twice for the same row.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        super(context);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        normalColor = ContextCompat.getColor(context, R.color.hs_color);
        chosenColor = ContextCompat.getColor(context, R.color.colorPrimary);
        paint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view shows the touched letter; it is hidden until a touch and after it.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
        if (textDialog != null) {
            textDialog.setVisibility(View.GONE);
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    private float letterHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Each row is the text height plus 40% spacing; this is used only for the wrap_content
        // height in onMeasure.
        return (fm.descent - fm.ascent) * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: one text-wide column, one row per letter.
        int wantWidth = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) (letterHeight() * LETTERS.length) + getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec),
                resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        // Rows split the space inside the padding evenly, so with a fixed height the letters
        // spread out instead of using letterHeight.
        float rowHeight = (getHeight() - top - getPaddingBottom()) / (float) LETTERS.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so half of -(ascent + descent) shifts the baseline down until the
        // glyph's middle sits on the row centre rather than the text resting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? chosenColor : normalColor);
            paint.setFakeBoldText(i == choose);
            float y = top + rowHeight * i + rowHeight / 2f + baselineShift;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // performClick runs only for a real lift, so a lift counts as a click for click
            // listeners and accessibility; cancel just resets.
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.GONE);
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(TOUCH_BACKGROUND);
            // Keep the list from taking the drag over as its own scroll.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        int usable = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes all the height, there is no row to pick, but the
        // touch is still consumed.
        if (usable <= 0) {
            return true;
        }
        // Scales the y inside the padding to a row: with usable 540px, no top padding and y 110,
        // this gives 110 / 540 × 27 = 5.5, truncated to 5, which is "F". The clamp keeps drags
        // above or below the strip on "A" or "#".
        int index = (int) ((event.getY() - getPaddingTop()) / usable * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != choose) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }

    /**
     * 触摸的字母变化时回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
