package com.solnono.veil.global.gallery.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相册文件工具：拍照文件、照片旋转角度、旋转和保存图片
 */
public class PicSelectFileUtils {

    private static final String TAG = "PicSelectFileUtils";

    /**
     * Creates an empty file for the camera to write into: IMG_yyyyMMdd_HHmmss.jpg for type 0,
     * VID_yyyyMMdd_HHmmss.mp4 for type 1. It lies in the app's external pictures (or movies)
     * directory, or in its internal files directory when external storage is missing; both are
     * shared through the file provider. Returns null when the file cannot be created.
     */
    public static File createCameraFile(Context context, int type) {
        File dir = context.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == 1 ? "Movies" : "Pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "createCameraFile: cannot create " + dir);
            return null;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File file = new File(dir, type == 1 ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg");
        try {
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            Log.e(TAG, "createCameraFile: " + e.getMessage());
        }
        return null;
    }

    /**
     * 读取照片的旋转角度（EXIF），0、90、180 或 270；读取失败时为 0
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Log.e(TAG, "readPictureDegree: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 旋转图片，顺时针旋转 angle 度；返回新的 Bitmap（原图被回收）
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 把 Bitmap 以 JPEG 写入文件，覆盖原有内容
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
