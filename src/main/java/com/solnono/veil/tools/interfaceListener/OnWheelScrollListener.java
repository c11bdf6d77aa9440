package com.solnono.veil.tools.interfaceListener;

import com.solnono.veil.tools.auxTools.WheelView;

/**
 * Start and finish arrive as separate calls, so implementers can track an in-progress scroll
 * between them.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
