// Stand-in for the camera library's JCameraView: a FrameLayout with no camera preview or capture; only its close control works.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JCameraView extends FrameLayout {

    /**
     * Told of a taken photo or a recorded video. This stand-in has no camera and never calls it.
     */
    public interface JCameraListener {
        void captureSuccess(Bitmap bitmap);

        void recordSuccess(String url, Bitmap firstFrame);
    }

    /**
     * Told when the close control is tapped.
     */
    public interface ClickListener {
        void onClick();
    }

    private String saveVideoPath;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        super(context);
        addCloseControl(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCloseControl(context);
    }

    /**
     * Close control at the bottom left; it calls the left-click listener.
     */
    private void addCloseControl(Context context) {
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.START | Gravity.BOTTOM);
        params.setMargins(size / 2, 0, 0, size / 2);
        close.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(close, params);
    }

    /**
     * Directory a recording would be written to; kept only, nothing is recorded here.
     */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setJCameraListener(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * No preview to start.
     */
    public void onResume() {
    }

    /**
     * No preview to stop.
     */
    public void onPause() {
    }
}
