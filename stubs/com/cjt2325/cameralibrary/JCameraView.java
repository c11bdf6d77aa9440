// Stand-in for the camera library's JCameraView: a FrameLayout with no camera preview (a device is
// missing here). Its capture control hands the listener a plain picture, a solid bitmap of the
// view's size, and on a long press a short video file (an MP4 of one second without frames) with
// that picture as its first frame; its close control calls the left-click listener.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {

    /**
     * Told of a taken photo or a recorded video.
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
        addCaptureControl(context);
        addCloseControl(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCaptureControl(context);
        addCloseControl(context);
    }

    /**
     * Capture control at the bottom centre: a tap takes a picture, a long press records a video.
     */
    private void addCaptureControl(Context context) {
        ImageView capture = new ImageView(context);
        capture.setImageResource(android.R.drawable.ic_menu_camera);
        int size = Math.round(64 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        params.setMargins(0, 0, 0, size / 3);
        capture.setOnClickListener(v -> {
            if (jCameraListener != null) {
                jCameraListener.captureSuccess(picture());
            }
        });
        capture.setOnLongClickListener(v -> {
            if (jCameraListener != null) {
                Bitmap frame = picture();
                jCameraListener.recordSuccess(video(), frame);
            }
            return true;
        });
        addView(capture, params);
    }

    /** What the camera would see: one solid colour, the size of this view. */
    private Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0x66, 0x99));
        return bitmap;
    }

    /**
     * Writes a video of one second to the save path: an MP4 whose movie header gives the length,
     * with no frames. Returns its path, or "" when it can't be written.
     */
    private String video() {
        File file = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0); // version and flags
            out.writeInt(0); // created
            out.writeInt(0); // modified
            out.writeInt(1000); // time scale: milliseconds
            out.writeInt(1000); // duration: one second
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int m : matrix) {
                out.writeInt(m);
            }
            out.write(new byte[24]);
            out.writeInt(1); // next track id
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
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
