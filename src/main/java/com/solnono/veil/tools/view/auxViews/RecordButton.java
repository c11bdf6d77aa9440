/*
 * Drives a MediaRecorder from the touch events of a press-and-hold button. ACTION_DOWN calls
 * startRecord, each move updates willCancel from the finger position, and ACTION_UP picks
 * finishRecord or cancelRecord. ACTION_CANCEL, detaching and the delayed maxTimeReached runnable
 * also end a recording. Every ending goes through stopRecorder or releaseRecorder and then
 * resetState, which clear the recorder, the pending timeout, the flags and the label together.
 * deleteFile removes the audio file on every path that does not hand it to the listener.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.solnono.veil.tools.auxTools.YJUtils;

import java.io.File;

/**
 * 按住说话的录音按钮：按下开始录音（AMR 文件，存到 YJUtils.DIR_CACHE_AUDIO），松开结束并把文件路径和
 * 时长（秒）交给 OnFinishedRecordListener。手指滑出按钮后松开、或录音不足 1 秒时取消，不回调；
 * 录音器出错或没录出文件时回调 onFinishedRecord(null, 0)。最长 60 秒，到时自动结束。
 */
public class RecordButton extends AppCompatButton {

    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TEXT_CANCEL = "松开手指，取消发送";
    private static final String TEXT_TOO_SHORT = "录音时间太短";

    private static final long MIN_RECORD_MS = 1000;
    private static final long MAX_RECORD_MS = 60 * 1000;
    /**
     * How far above the button, in dp, the finger must go before release cancels.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    private OnFinishedRecordListener finishedListener;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    /**
     * Set only between a successful start and the next finish or cancel; it blocks a second start
     * and makes a stray release do nothing.
     */
    private boolean recording;
    private boolean willCancel;

    /**
     * At 60 seconds this ends the recording as if released; the finger may still be down, and the
     * later ACTION_UP finds recording false and does nothing.
     */
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                finishRecord();
            }
        }
    };

    public RecordButton(Context context) {
        super(context);
        setText(TEXT_NORMAL);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(TEXT_NORMAL);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.finishedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so second-finger pointer events fall to the default branch and
        // go to the base class.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // The chat list must not take the gesture over while the finger is down.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    setWillCancel(isOutside(event));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // The touch is consumed here, so performClick keeps click listeners and
                // accessibility working.
                performClick();
                if (recording) {
                    if (willCancel) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (recording) {
                    cancelRecord();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean isOutside(MotionEvent event) {
        // Example: at density 2 the finger must rise 100 px above the button's top before release
        // cancels.
        float cancelDistance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        float x = event.getX();
        float y = event.getY();
        // Leaving the left, right or bottom edge cancels at once; above the top, y = -60 with a
        // 100 px distance still counts as inside.
        return x < 0 || x > getWidth() || y < -cancelDistance || y > getHeight();
    }

    private void setWillCancel(boolean cancel) {
        // The label changes only when the state flips, not on every move.
        if (willCancel != cancel) {
            willCancel = cancel;
            setText(cancel ? TEXT_CANCEL : TEXT_RECORDING);
        }
    }

    private void startRecord() {
        if (recording) {
            return;
        }
        // A fresh name per recording keeps a new recording from overwriting an earlier file.
        filePath = YJUtils.DIR_CACHE_AUDIO + YJUtils.getUUID() + ".amr";
        File dir = new File(filePath).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone, no permission or a busy recorder: nothing was recorded.
            e.printStackTrace();
            releaseRecorder();
            deleteFile();
            // On a failed start the listener gets (null, 0), and recording stays false, so the
            // coming release does nothing.
            notifyFinished(null, 0);
            return;
        }
        recording = true;
        willCancel = false;
        startTime = SystemClock.elapsedRealtime();
        setText(TEXT_RECORDING);
        // Schedules the automatic end; resetState removes it on every other ending.
        postDelayed(maxTimeReached, MAX_RECORD_MS);
    }

    private void finishRecord() {
        // Duration is measured before stopping, so the time taken by stop() is not counted.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = stopRecorder();
        resetState();
        // A recording shorter than one second is dropped with a toast and no callback, even when
        // stop failed.
        if (duration < MIN_RECORD_MS) {
            deleteFile();
            YJUtils.initToast(getContext(), TEXT_TOO_SHORT);
            return;
        }
        File file = new File(filePath);
        if (!stopped || !file.exists() || file.length() == 0) {
            deleteFile();
            notifyFinished(null, 0);
            return;
        }
        // Rounds to whole seconds and clamps to 1 to 60: 2600 ms gives 3, 1200 ms gives 1, and
        // 60400 ms gives 60.
        int seconds = (int) Math.max(1, Math.min(MAX_RECORD_MS / 1000, Math.round(duration / 1000d)));
        notifyFinished(filePath, seconds);
    }

    private void cancelRecord() {
        stopRecorder();
        resetState();
        deleteFile();
    }

    /**
     * Returns false when the recorder could not stop cleanly, which leaves no usable file.
     */
    private boolean stopRecorder() {
        if (recorder == null) {
            return false;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (Exception e) {
            // stop() throws when no audio data came in, e.g. right after start().
            e.printStackTrace();
            stopped = false;
        }
        // The recorder is released whether or not stop succeeded, so it is never reused.
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
        }
    }

    private void resetState() {
        // Removing the pending timeout keeps a finished recording from being finished again when
        // it fires.
        removeCallbacks(maxTimeReached);
        recording = false;
        willCancel = false;
        setText(TEXT_NORMAL);
    }

    private void deleteFile() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void notifyFinished(String path, int seconds) {
        if (finishedListener != null) {
            finishedListener.onFinishedRecord(path, seconds);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the screen mid-recording throws the recording away.
        if (recording) {
            // Cancelling here also removes the timeout, which would otherwise still be posted
            // against the detached view.
            cancelRecord();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 录音结束回调：audioPath 为录音文件路径（失败时为 null），time 为时长（秒）
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
