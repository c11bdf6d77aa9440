package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.solnono.veil.databinding.DropdownLvHeadBinding;

/**
 * A ListView with a pull-down header (dropdown_lv_head, its first header view). Pulling down at
 * the top of the list uncovers the header; releasing once it is fully shown calls
 * OnRefreshListenerHeader.onRefresh, and the header stays open with its progress bar until
 * onRefreshCompleteHeader. A release before that closes it again.
 */
public class DropdownListView extends ListView {

    /**
     * The header follows the finger at 1/RATIO of the pulled distance.
     */
    private static final int RATIO = 2;

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;

    private View headView;
    private int headHeight;
    private int touchSlop;
    private int state = DONE;
    private boolean isRecord;
    private float startY;
    private OnRefreshListenerHeader refreshListenerHeader;
    private OnDropListViewTouchEvent dropListViewTouchEvent;

    public DropdownListView(Context context) {
        super(context);
        init(context);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropdownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        DropdownLvHeadBinding headBinding = DropdownLvHeadBinding.inflate(LayoutInflater.from(context), this, false);
        headView = headBinding.getRoot();
        headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headHeight = headView.getMeasuredHeight();
        setHeadPadding(-headHeight);
        addHeaderView(headView, null, false);
    }

    public void setOnRefreshListenerHead(OnRefreshListenerHeader listener) {
        refreshListenerHeader = listener;
    }

    /**
     * The listener runs at the start of every touch on the list, rows included.
     */
    public void setOnDropListViewTouchEvent(OnDropListViewTouchEvent listener) {
        dropListViewTouchEvent = listener;
    }

    /**
     * Closes the header after a refresh.
     */
    public void onRefreshCompleteHeader() {
        state = DONE;
        setHeadPadding(-headHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && dropListViewTouchEvent != null) {
            dropListViewTouchEvent.onTouchEvent();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isRecord = isAtTop();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == REFRESHING) {
                    break;
                }
                // A touch that began on a row reaches here only once the list takes over the
                // gesture, so the start is taken from the first move seen at the top.
                if (!isRecord && isAtTop()) {
                    isRecord = true;
                    startY = ev.getY();
                }
                if (isRecord) {
                    float pulled = ev.getY() - startY;
                    int offset = (int) (pulled / RATIO);
                    if (offset > 0) {
                        setHeadPadding(offset - headHeight);
                        state = offset >= headHeight && pulled > touchSlop ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    } else if (state != DONE) {
                        onRefreshCompleteHeader();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    state = REFRESHING;
                    setHeadPadding(0);
                    if (refreshListenerHeader != null) {
                        refreshListenerHeader.onRefresh();
                    } else {
                        onRefreshCompleteHeader();
                    }
                } else if (state != REFRESHING) {
                    onRefreshCompleteHeader();
                }
                isRecord = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * True when the first row (the header) is shown from its top.
     */
    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    /**
     * A negative top padding hides that much of the header.
     */
    private void setHeadPadding(int top) {
        headView.setPadding(headView.getPaddingLeft(), top, headView.getPaddingRight(), headView.getPaddingBottom());
    }

    public interface OnRefreshListenerHeader {
        void onRefresh();
    }

    public interface OnDropListViewTouchEvent {
        void onTouchEvent();
    }
}
