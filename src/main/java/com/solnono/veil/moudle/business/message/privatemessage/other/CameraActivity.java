/*
 * Hosts a JCameraView that either takes a photo or records a short video, and returns the saved
 * files' paths to the caller through setResult. The camera's listener writes a captured bitmap, or
 * a recorded video's first frame, to a file with YJUtils.bitmap2File and treats an empty path as a
 * failed save. finishWith then packs the media type and paths into the result Intent and closes
 * the screen. The view's onResume and onPause are forwarded from the activity's own lifecycle so
 * the camera follows it.
 */
package com.solnono.veil.moudle.business.message.privatemessage.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.cjt2325.cameralibrary.JCameraView;
import com.solnono.veil.databinding.ActivityCameraBinding;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.auxTools.YJUtils;

import java.io.File;

/**
 * 聊天拍照 / 录小视频。RESULT_OK 带回 mediaType：1 照片（media_path），3 视频（media_path 视频文件，
 * media_bitmap_path 封面图）；调用方再交给 UploadVideoUtil 压缩上传。关闭或返回时不带结果。
 */
public class CameraActivity extends MyBaseActivity {

    /** 照片 */
    private static final int MEDIA_PICTURE = 1;
    /** 视频 */
    private static final int MEDIA_VIDEO = 3;

    private ActivityCameraBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The folder is created before it is handed to the camera view as the save path for
        // recorded videos.
        File videoDir = new File(YJUtils.getExtPath() + "/mishi/video/");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        binding.jcameraview.setSaveVideoPath(videoDir.getAbsolutePath());
        binding.jcameraview.setJCameraListener(new JCameraView.JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                String path = YJUtils.bitmap2File(bitmap, YJUtils.getUUID());
                if (TextUtils.isEmpty(path)) {
                    showToast("图片保存失败");
                    return;
                }
                finishWith(MEDIA_PICTURE, path, null);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                if (TextUtils.isEmpty(url)) {
                    showToast("视频保存失败");
                    return;
                }
                // 封面：视频首帧
                String cover = firstFrame == null ? "" : YJUtils.bitmap2File(firstFrame, YJUtils.getUUID());
                if (TextUtils.isEmpty(cover)) {
                    showToast("封面保存失败");
                    return;
                }
                finishWith(MEDIA_VIDEO, url, cover);
            }
        });
        binding.jcameraview.setLeftClickListener(() -> finish());
    }

    /**
     * Only a video passes a cover path; a photo passes null, so media_bitmap_path is left out of
     * the Intent and the caller reads mediaType to know which extras exist.
     */
    private void finishWith(int mediaType, String mediaPath, String bitmapPath) {
        Intent data = new Intent();
        data.putExtra("mediaType", mediaType);
        data.putExtra("media_path", mediaPath);
        if (bitmapPath != null) {
            data.putExtra("media_bitmap_path", bitmapPath);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        binding.jcameraview.onPause();
        super.onPause();
    }
}
