package com.solnono.veil.tools.auxTools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中显示剩余秒数且不可点击，结束后恢复为"获取验证码"。
 * Runs on the main thread's looper, so it must be created on the main thread.
 */
public class CountDownTextTimer extends CountDownTimer {

    private static final long TOTAL_MILLIS = 60000;
    private static final long INTERVAL_MILLIS = 1000;

    private final TextView textView;

    public CountDownTextTimer(TextView textView) {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
