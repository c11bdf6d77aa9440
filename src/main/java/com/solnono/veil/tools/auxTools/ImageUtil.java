/*
 * Independent static image helpers: one draws a Drawable into a Bitmap, one reads a whole file and
 * Base64-encodes it, and one turns a Uri into a readable file path, copying the content into the
 * cache directory when no path is on offer.
 */
package com.solnono.veil.tools.auxTools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：Drawable 转 Bitmap、文件转 Base64、Uri 转文件路径
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * Drawable 转 Bitmap；没有固有尺寸的 Drawable 画成 1x1
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned, not a copy, so drawing on it changes the
            // drawable too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and shape drawables report -1 as intrinsic size; clamping to 1 keeps createBitmap
        // from getting a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 读取文件内容并编码为 Base64（不换行）
     */
    public static String getBase64StringFromFile(String path) throws IOException {
        File file = new File(path);
        // The array is sized from file.length() before reading, so the whole file is held in
        // memory at once.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
            // A file that shrank during the read leaves the array part-filled; that is reported as
            // an error rather than encoded.
            if (offset < data.length) {
                throw new IOException("Short read: " + path);
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Uri 转文件的绝对路径。A file uri gives its path; a content uri gives the media store path
     * when there is one, otherwise its content is copied into the cache directory and that copy's
     * path is returned. Returns null when the uri cannot be read.
     */
    public static String getAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is treated like a file uri and its path returned as is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A path is returned only when the column exists, is non-null and names a file
                // that exists; otherwise the copy below is made.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).exists()) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers such as FileProvider have no DATA column; the copy below covers them.
            Log.w(TAG, "getAbsolutePath: " + e.getMessage());
        }
        File dir = new File(context.getCacheDir(), "uri_copy");
        // getName keeps only the last component, so the copy lands directly in uri_copy; two uris
        // with the same last segment share one file, the later overwriting the earlier.
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(dir, name);
        try (InputStream in = resolver.openInputStream(uri)) {
            // The directory is made only after the stream opens; a failure to open throws into the
            // catch below and gives null.
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "getAbsolutePath: " + e.getMessage());
            return null;
        }
    }
}
