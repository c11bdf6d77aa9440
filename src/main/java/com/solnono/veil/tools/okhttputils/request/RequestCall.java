/*
 * Runs an OkHttp request on the shared client and routes the outcome to a StringCallback. The body
 * is parsed on OkHttp's background thread, where errors are also built. Only the final result,
 * with onAfter, is posted to the main thread.
 */
package com.solnono.veil.tools.okhttputils.request;

import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.okhttputils.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request. execute sends it asynchronously and reports to the callback on the main thread.
 */
public class RequestCall {
    /**
     * No caller sets a request id, so every callback receives 0.
     */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // When execute is called off the main thread, onBefore is posted instead of run, so it may
        // still be pending when the network call starts.
        utils.runOnMain(() -> callback.onBefore(request, ID));
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(utils, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply, such as 404, reaches onError as an IOException carrying the
                    // code, never onResponse.
                    if (!response.isSuccessful()) {
                        deliverError(utils, callback, call,
                                new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final String body = callback.parseNetworkResponse(response, ID);
                    utils.postToMain(() -> {
                        callback.onResponse(body, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    deliverError(utils, callback, call, e);
                } finally {
                    // Closes the response on every path, including the early return and a parse
                    // failure.
                    response.close();
                }
            }
        });
    }

    private static void deliverError(OkHttpUtils utils, final StringCallback callback, final Call call,
                                     final Exception e) {
        utils.postToMain(() -> {
            callback.onError(call, e, ID);
            callback.onAfter(ID);
        });
    }
}
