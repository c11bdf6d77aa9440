/*
 * Wraps Glide behind one shared instance. Each public loader builds RequestOptions with its own
 * placeholder and transforms, and all of them go through load, which skips destroyed activities
 * and passes the model through resolve before Glide sees it. The blur loader plugs in a nested
 * BitmapTransformation that shrinks and box-blurs the bitmap in plain int arrays.
 */
package com.solnono.veil.tools.auxTools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solnono.veil.R;
import com.solnono.veil.global.urlUtils.UrlUtils;

import java.security.MessageDigest;

/**
 * 图片加载（Glide）：普通图、原尺寸图、圆角图、圆形头像、模糊图。
 * The model is a URL, a local path, a resource id, or a bare image id (digits only), which is
 * turned into the server's image URL.
 */
public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    /**
     * Corner radius in dp, turned into pixels for the current screen by dp2px on every
     * round-corner load.
     */
    private static final int CORNER_DP = 6;

    private GlideUtil() {
    }

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 普通图片，缩放方式由 ImageView 的 scaleType 决定
     */
    public void loadImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error));
    }

    /**
     * 原尺寸图片，用于可缩放的大图预览
     */
    public void loadImage2(Context context, ImageView imageView, Object model) {
        // SIZE_ORIGINAL makes Glide decode at the source's own size instead of the view's, so
        // zooming in stays sharp at the cost of memory.
        load(context, imageView, model, new RequestOptions()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error));
    }

    /**
     * 圆角图片（居中裁剪）
     */
    public void loadRoundImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(dp2px(context, CORNER_DP)))
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error));
    }

    /**
     * 圆角头像/图标（居中裁剪），占位为默认头像
     */
    public void loadCornerImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(dp2px(context, CORNER_DP)))
                .placeholder(R.mipmap.user_head_default)
                .error(R.mipmap.user_head_default));
    }

    /**
     * 圆形头像，占位为默认头像
     */
    public void loadHeadImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.user_head_default)
                .error(R.mipmap.user_head_default));
    }

    /**
     * 模糊图片（付费/阅后即焚的图片在解锁前只显示模糊图）
     */
    public void localBlurtImage(Context context, ImageView imageView, Object model) {
        load(context, imageView, model, new RequestOptions()
                .transform(new CenterCrop(), new BlurTransformation())
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error));
    }

    private void load(Context context, ImageView imageView, Object model, RequestOptions options) {
        // Glide refuses to start a load for a destroyed activity (a late adapter bind, say).
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(resolve(model)).apply(options).into(imageView);
    }

    private static Object resolve(Object model) {
        if (model instanceof String) {
            String text = ((String) model).trim();
            // Only a nonblank, all-digit string counts as an image id: " 1024 " becomes
            // USER_HEAD_URL + "1024", while "a1024", a Uri or a resource id passes through
            // unchanged.
            if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
                return UrlUtils.USER_HEAD_URL + text;
            }
        }
        return model;
    }

    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Scales the image down by SAMPLING and box-blurs it three times in each direction (close to
     * a Gaussian blur); the view scales the small result back up.
     */
    private static final class BlurTransformation extends BitmapTransformation {
        /**
         * ID feeds equals, hashCode and the disk cache key, so blurred results are cached apart
         * from plain ones of the same source.
         */
        private static final String ID = "com.solnono.veil.tools.auxTools.GlideUtil.BlurTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
        private static final int SAMPLING = 8;
        private static final int RADIUS = 4;
        private static final int PASSES = 3;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // An 800x600 source becomes 100x75; max(1, ...) keeps sources under 8 pixels wide or
            // high from producing a zero-sized bitmap.
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            int[] buffer = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // Each round calls blurRowsTransposed twice: the first blurs rows into buffer turned
            // on its side, the second blurs the former columns and turns the data back, so pixels
            // again holds width x height after every round.
            for (int i = 0; i < PASSES; i++) {
                blurRowsTransposed(pixels, buffer, width, height, RADIUS);
                blurRowsTransposed(buffer, pixels, height, width, RADIUS);
            }
            // outWidth and outHeight are not used: the result keeps the reduced size.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        /**
         * Box-blurs each row of in (w x h) with radius r, writing the result transposed into
         * out (h x w), so two calls blur both directions.
         */
        private static void blurRowsTransposed(int[] in, int[] out, int w, int h, int r) {
            // With RADIUS 4 each output averages a window of 9 pixels; the integer division
            // truncates each channel.
            int div = 2 * r + 1;
            for (int y = 0; y < h; y++) {
                int row = y * w;
                int a = 0, red = 0, green = 0, blue = 0;
                // The window is primed for x = 0 with indexes clamped to the row, so at the left
                // edge the first pixel is counted r + 1 times (5 of 9 with radius 4).
                for (int i = -r; i <= r; i++) {
                    int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                    // >>> keeps the alpha byte unsigned; >> with & 0xff does the same for the
                    // other channels.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                }
                for (int x = 0; x < w; x++) {
                    // Writing to x * h + y transposes: pixel (x, y) of a w-wide image lands at row
                    // x, column y of an h-wide one.
                    out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                    // The window slides by adding the pixel entering on the right and subtracting
                    // the one leaving on the left, both clamped to the row, so each output costs
                    // the same work whatever the radius.
                    int pIn = in[row + Math.min(x + r + 1, w - 1)];
                    int pOut = in[row + Math.max(x - r, 0)];
                    a += (pIn >>> 24) - (pOut >>> 24);
                    red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                    green += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                    blue += (pIn & 0xff) - (pOut & 0xff);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // The transform has no parameters, so every instance is equal, which lets Glide share
            // cache entries between loads.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }
    }
}
