/*
 * Draws a vertical wheel of adapter strings and turns touch gestures into a pixel offset. Drags
 * call doScroll directly; flings and snaps run a Scroller whose positions scrollStep feeds to
 * doScroll once per animation frame. doScroll folds each whole item height of offset into
 * currentItem, keeping the offset under one row, and onDraw places rows from currentItem and that
 * offset. When movement ends with a partial offset, justify animates to the nearest row, and the
 * scroll ends once the offset is back at 0.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.WheelAdapter;
import com.solnono.veil.tools.interfaceListener.OnWheelChangedListener;
import com.solnono.veil.tools.interfaceListener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：显示 WheelAdapter 的条目，中间一行为当前选中项。拖动、快速滑动后会对齐到整行；
 * 选中项变化时通知 OnWheelChangedListener，滚动开始和结束时通知 OnWheelScrollListener。
 */
public class WheelView extends View {

    /**
     * Rows that fit in the measured height; the middle one is the selection.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_SIZE_SP = 16;
    private static final int JUSTIFY_DURATION = 300;

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Pixels the items are drawn shifted down from their resting place; positive brings the
     * items before currentItem toward the centre.
     */
    private int scrollingOffset;
    /**
     * True from the first drag or fling until finishScrolling, so the started and finished
     * callbacks come in pairs.
     */
    private boolean isScrolling;
    /**
     * Last Scroller y seen by scrollStep; it is reset to 0 before every fling or snap because each
     * one starts the Scroller at 0.
     */
    private int lastScrollerY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private int centerColor;
    private int otherColor;

    private GestureDetector gestureDetector;
    private Scroller scroller;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * While the Scroller moves, applies only the change since the last frame; once it stops, a
     * partial offset starts a snap, which posts this again, and a zero offset ends the scroll.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollerY;
                lastScrollerY = y;
                if (delta != 0) {
                    doScroll(delta);
                }
                postOnAnimation(this);
            } else if (scrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        centerColor = ContextCompat.getColor(context, R.color.color_333333);
        otherColor = ContextCompat.getColor(context, R.color.hs_color);
        textPaint.setTextSize(TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_d7d7d7));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector only reports later scroll and fling events when down returns
                // true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous minus the current y, so negating it makes a downward
                // drag positive and brings earlier items toward the centre.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollerY = 0;
                // The fling gets almost unbounded limits; the list ends are enforced in doScroll,
                // which stops the Scroller on reaching one.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2,
                        Integer.MAX_VALUE / 2);
                removeCallbacks(scrollStep);
                postOnAnimation(scrollStep);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        int count = getItemsCount();
        // A new adapter with fewer items moves the selection to its last item (or 0 when empty)
        // without notifying change listeners.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item at once; out-of-range indexes are ignored.
     */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return;
        }
        // Any running fling or snap is stopped first so it cannot move the selection after this
        // call.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        changeCurrentItem(index);
        if (isScrolling) {
            finishScrolling();
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rows are 2.2 times the font height; the floor of 1 keeps doScroll from dividing by zero.
        return Math.max(1, (int) ((fm.descent - fm.ascent) * 2.2f));
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterating a copy lets a listener add or remove listeners from inside its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        scrollingOffset = 0;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves the items by delta pixels, passing the selection on each whole item; the ends of the
     * list stop the movement.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Java's division truncates toward zero, so after the subtraction below the offset stays
        // between -itemHeight and itemHeight. With itemHeight 50, currentItem 3 and offset 120,
        // steps is 2, the selection moves to 1 and 20 remains.
        int steps = scrollingOffset / itemHeight;
        int target = currentItem - steps;
        // At an end only the steps that fit are taken: from currentItem 1 with offset 120, one
        // step reaches item 0 and 70 remains, which the check below then clears.
        if (target < 0) {
            steps = currentItem;
            target = 0;
        } else if (target >= count) {
            steps = currentItem - (count - 1);
            target = count - 1;
        }
        scrollingOffset -= steps * itemHeight;
        changeCurrentItem(target);
        // Offset past the first or last item is discarded and the Scroller stopped, so the wheel
        // cannot be pulled beyond either end.
        boolean atStart = currentItem == 0 && scrollingOffset > 0;
        boolean atEnd = currentItem == count - 1 && scrollingOffset < 0;
        if (atStart || atEnd) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Snaps to the nearest whole item.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int distance = -scrollingOffset;
        // Past half a row the snap goes on to the neighbour, otherwise back: with itemHeight 50,
        // offset 30 gets distance 20, which doScroll turns into one step and offset 0, while
        // offset 10 gets -10. The neighbour is chosen only when one exists.
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            distance = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < getItemsCount() - 1) {
            distance = -itemHeight - scrollingOffset;
        }
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            removeCallbacks(scrollStep);
            // Keeps a scrolling parent from taking over the drag.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        // A release that started a fling leaves the Scroller running and scrollStep handles the
        // snap; otherwise the snap or finish happens here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            if (scrollingOffset != 0) {
                justify();
            } else if (isScrolling) {
                finishScrolling();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        // Width is a rough estimate: the longest item's character count, at least 4, times the
        // text size in pixels.
        int wantWidth = (int) (Math.max(maxLength, 4) * textPaint.getTextSize()) + getPaddingLeft()
                + getPaddingRight();
        int wantHeight = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec),
                resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float x = left + (right - left) / 2f;

        // The two lines frame the selected row.
        canvas.drawLine(left, centerY - itemHeight / 2f, right, centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(left, centerY + itemHeight / 2f, right, centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the glyphs' vertical middle sits on the row centre.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float halfHeight = centerY - getPaddingTop();
        // With 5 visible rows, range is 3: one row beyond each visible edge is drawn so a row
        // sliding in during a scroll is already there.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = currentItem - range; i <= currentItem + range; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            String text = adapter.getItem(i);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + (i - currentItem) * itemHeight + scrollingOffset;
            float distance = Math.abs(itemCenter - centerY);
            // Only the row within half a row of the centre gets the centre colour, so the
            // highlight passes to the next row halfway through a scroll.
            textPaint.setColor(distance < itemHeight / 2f ? centerColor : otherColor);
            // Rows fade out toward the top and bottom edges.
            float fade = halfHeight <= 0 ? 1f : Math.max(0f, 1f - distance / (halfHeight + itemHeight / 2f));
            // Alpha runs from 255 at the centre down to 30% of it: with halfHeight 125 and
            // itemHeight 50, a row 100 pixels off centre has fade 1 - 100/150 = 0.33 and alpha
            // 136.
            textPaint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
            canvas.drawText(text, x, itemCenter + baselineShift, textPaint);
        }
    }
}
