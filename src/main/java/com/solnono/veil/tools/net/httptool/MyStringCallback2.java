/*
 * Logging-only response handler: it logs each request and each response body and shows any request
 * exception as a toast. It shows no dialog, and the body is neither parsed nor passed to the
 * stored HttpCallback. The tag and context are kept from the constructor, and the context is what
 * the error toast is shown on.
 */
package com.solnono.veil.tools.net.httptool;

import android.content.Context;
import android.widget.Toast;

import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class MyStringCallback2 extends StringCallback {
    private boolean isIn = false;
    HttpCallback httpCallback;
    Context context;
    int where;

    public MyStringCallback2(Context context, HttpCallback httpCallback, int where) {
        this.httpCallback = httpCallback;
        this.context = context;
        this.where = where;
    }

    @Override
    public void onBefore(Request request, int id) {

        YJLog.i("info", "request================" + request.toString());


    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        YJLog.i("info", "response2==============" + e.toString());
        Toast.makeText(context, "" + e.toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void inProgress(float progress, long total, int id) {

    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void onResponse(String response, int id) {


        YJLog.i("info", "response1==============" + response);

    }

}
