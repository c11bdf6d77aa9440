package com.solnono.veil.tools.okhttputils.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reply handler of a RequestCall. parseNetworkResponse runs on the network thread; the other
 * methods run on the main thread in the order onBefore, onResponse or onError, onAfter.
 */
public abstract class StringCallback {

    public void onBefore(Request request, int id) {
    }

    /**
     * Upload progress hook. No caller reads the progress, so it is not reported.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public void onAfter(int id) {
    }

    /**
     * Reads the whole reply body as a String.
     */
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
