/*
 * Adds headers to every request sent through the client that Api builds. It sets an Authorization
 * bearer token when the application holds a non-empty one, plus fixed Platform and VERSION_NAME
 * values.
 */
package com.solnono.veil.tools.net;

import android.text.TextUtils;

import com.solnono.veil.global.application.YJApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Reading the token on each request means a login or logout takes effect without
        // rebuilding the client.
        String token = YJApplication.getInstance().getToken();
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
        builder.addHeader("Platform", "Android");
        builder.addHeader("VERSION_NAME", "1.1.0");
        return chain.proceed(builder.build());
    }
}
