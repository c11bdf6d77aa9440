/*
 * No-op response handler for requests whose outcome needs no handling; the response body is
 * discarded, and a failure only prints its stack trace.
 */
package com.solnono.veil.tools.net.httptool;

import com.solnono.veil.tools.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class YjStringCallback extends StringCallback {
    public YjStringCallback() {
    }

    @Override
    public void onBefore(Request request, int id) {

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
    }

    @Override
    public void inProgress(float progress, long total, int id) {

    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void onResponse(String response, int id) {

    }
}
