package com.solnono.veil.moudle.business.index.function.userinfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app server's answers in the home-tab tests: a JSON reply per endpoint (the end of its path),
 * a bare success for the rest, and every request kept as "URL body".
 */
public class Replies extends Dispatcher {
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public Replies on(String endpoint, String json) {
        replies.put(endpoint, json);
        return this;
    }

    /** The first request to the endpoint, or null. */
    public String find(String endpoint) {
        for (String request : requests) {
            if (path(request.split(" ")[0]).endsWith(endpoint)) {
                return request;
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String url = request.getRequestLine().split(" ")[1];
        requests.add(url + " " + request.getBody().readUtf8());
        String json = replies.get(path(url).replaceAll("^.*/app/", ""));
        return new MockResponse().setBody(json != null ? json : "{\"result\":true,\"code\":0,\"message\":\"\"}");
    }

    private static String path(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
