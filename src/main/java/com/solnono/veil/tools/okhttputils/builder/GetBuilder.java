/*
 * Collects a URL and query params through chained calls. build then encodes them into an OkHttp
 * GET request, wrapped in a RequestCall that is ready to execute.
 */
package com.solnono.veil.tools.okhttputils.builder;

import com.solnono.veil.tools.okhttputils.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET with the params appended to the query string. A null value is left out.
 */
public class GetBuilder {
    private String url;
    /**
     * Keeps params in the order they were added; adding a key again replaces its earlier value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException unless url is a well-formed http or https
        // URL, so url must be set before build.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .get()
                .build();
        return new RequestCall(request);
    }
}
