/*
 * Throttles clicks by comparing each click's time with the last accepted click.
 */
package com.solnono.veil.tools.interfaceListener;

import android.view.View;

/**
 * 控制点击速率：距上次有效点击不少于1.5秒，才会回调点击监听。
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1500;

    /**
     * Static, so one accepted click throttles every instance.
     */
    private static long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        // Example: accepted at 1000, 2400 is dropped, 2500 passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {

            lastClickTime = currentTime;

            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
