package com.solnono.veil.tools.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.solnono.veil.tools.okhttputils.builder.GetBuilder;
import com.solnono.veil.tools.okhttputils.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point of the small HTTP client used by ServerHelper and the screens that post directly.
 * All requests share one OkHttpClient; callbacks are delivered on the main thread.
 * No token interceptor is added: the callers set the Authorization header themselves.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;

    private OkHttpUtils() {
        // Same timeouts as the Retrofit client in Api.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * GET with the params in the query string.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Form POST; multipart when a file is added.
     */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted in order.
     */
    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mDelivery.post(task);
        }
    }

    /**
     * Always posts, so a reply never runs before the onBefore that was posted ahead of it.
     */
    public void postToMain(Runnable task) {
        mDelivery.post(task);
    }
}
