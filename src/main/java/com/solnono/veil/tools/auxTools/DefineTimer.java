package com.solnono.veil.tools.auxTools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时：每隔 countDownInterval 毫秒回调一次 onTick(剩余毫秒)，到时回调 onFinish。
 * Callbacks run on a background timer thread, so a screen must post to its own handler before
 * touching views.
 */
public abstract class DefineTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private Timer timer;

    public DefineTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 开始（已在计时则重新开始）。The first tick comes at once with the full time left.
     */
    public synchronized DefineTimer start() {
        cancel();
        timer = new Timer(true);
        timer.scheduleAtFixedRate(new TimerTask() {
            private int ticks;

            @Override
            public void run() {
                long left = millisInFuture - ticks * countDownInterval;
                ticks++;
                if (left <= 0) {
                    DefineTimer.this.cancel();
                    onFinish();
                } else {
                    onTick(left);
                }
            }
        }, 0, countDownInterval);
        return this;
    }

    /**
     * 停止，之后不再有回调
     */
    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
