/*
 * Turns a list of selected media into files ready to upload. compress() visits each image entry on
 * a disk-IO executor, stores compressImage's result as that entry's upload path, then posts one
 * callback to the main looper. compressImage first reads only the bounds and returns the source
 * path for GIFs and for pictures within both limits. Otherwise it decodes at a power-of-two sample
 * size, scales to the exact limit, applies the EXIF rotation and writes a JPEG into the cache
 * directory. Entries are changed in place before the callback is posted.
 */
package com.solnono.veil.global.gallery.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.global.gallery.tool.PicSelectFileUtils;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

/**
 * 压缩选中的图片后再返回。Work runs on a background thread and the listener is called on the main
 * thread. Videos, GIFs and pictures already within the limits keep their original file.
 */
public class CompressImageOptions implements CompressInterface {

    private static final String DIR_NAME = "gallery_compress";

    private final Context context;
    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(Context context, CompressConfig config, List<LocalMedia> images, CompressListener listener) {
        // The application context is kept so that the background task holding this object does not
        // keep a screen alive; only getCacheDir is used from it.
        this.context = context.getApplicationContext();
        // A null config falls back to a 1280 px long side and 200 KB, with both switches on.
        this.config = config != null ? config : CompressConfig.ofDefaultConfig();
        this.images = images;
        this.listener = listener;
    }

    public static CompressInterface compress(Context context, CompressConfig config, List<LocalMedia> images, CompressListener listener) {
        return new CompressImageOptions(context, config, images, listener);
    }

    /**
     * Every picture gets an upload path: the compressed file, or its own path when it needs no
     * compression or compressing it failed. A failure on any picture ends in onCompressError
     * with the message of the last failure.
     */
    @Override
    public void compress() {
        // Bound to the main looper rather than to the calling thread, so the callback lands on the
        // main thread whichever thread calls compress().
        final Handler handler = new Handler(Looper.getMainLooper());
        new AppExecutorsUtils().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                if (images != null) {
                    for (LocalMedia media : images) {
                        // Only type 0 entries with a non-empty path are processed. Null entries,
                        // videos and empty paths are skipped and keep whatever upload path they
                        // had.
                        if (media == null || media.getType() != 0 || TextUtils.isEmpty(media.getPath())) {
                            continue;
                        }
                        try {
                            media.setUploadPath(compressImage(media.getPath()));
                        } catch (IOException | RuntimeException | OutOfMemoryError e) {
                            media.setUploadPath(media.getPath());
                            error = "compress failed: " + media.getPath() + " " + e.getMessage();
                        }
                    }
                }
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and error is reassigned inside the loop.
                final String msg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a listener the compression still runs and the upload paths are
                        // still set; only the callback is skipped.
                        if (listener == null) {
                            return;
                        }
                        if (msg == null) {
                            listener.onCompressSuccess(images);
                        } else {
                            listener.onCompressError(images, msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the path to upload. Pixel compression scales the long side down to the configured
     * maximum; quality compression lowers the JPEG quality in steps of 10 (not below 10) until
     * the file fits the configured size. The rotation recorded in EXIF is applied to the pixels,
     * since the JPEG written carries no EXIF.
     */
    private String compressImage(String path) throws IOException {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a decodable image yields no bounds. Throwing here sends the entry to
        // the fallback in compress().
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("cannot decode");
        }
        if ("image/gif".equals(options.outMimeType)) {
            return path;
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        boolean tooLarge = config.isEnablePixelCompress() && longSide > config.getMaxPixel();
        boolean tooHeavy = config.isEnableQualityCompress() && source.length() > config.getMaxSize();
        if (!tooLarge && !tooHeavy) {
            return path;
        }

        int sampleSize = 1;
        if (tooLarge) {
            // The sample only halves while the result stays at or above the limit. Example: long
            // side 4000 and limit 1280: 4000/2 = 2000 ≥ 1280 gives 2, then 4000/4 = 1000 < 1280
            // stops, so the decode is 2000 px long.
            while (longSide / (sampleSize * 2) >= config.getMaxPixel()) {
                sampleSize *= 2;
            }
        }
        // A fresh Options object, so inJustDecodeBounds is false and this call returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode");
        }
        int decodedLongSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (tooLarge && decodedLongSide > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / decodedLongSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same instance. Recycling it then would destroy the
            // bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        int degree = PicSelectFileUtils.readPictureDegree(path);
        if (degree != 0) {
            bitmap = PicSelectFileUtils.rotaingImageView(degree, bitmap);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        if (config.isEnableQualityCompress()) {
            // Quality steps 90, 80, … down to 10, so there are at most eight re-encodes. If the
            // JPEG is still over the limit at 10, it is written anyway.
            while (bos.size() > config.getMaxSize() && quality > 10) {
                quality -= 10;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
        }
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, "compress_" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bos.writeTo(out);
        }
        return target.getAbsolutePath();
    }
}
