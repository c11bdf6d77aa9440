package com.solnono.veil.moudle.business.find;

import android.content.Context;
import android.view.View;

import com.solnono.veil.AppServer;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app server for the discover tests: answers each path given to {@link #on} with that data in
 * the server's envelope (anything else gets a failed result), and records every request line with
 * its form body.
 */
public class FeedServer extends AppServer {
    private final Map<String, String> replies = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    public FeedServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String line = request.getRequestLine() + " " + request.getBody().readUtf8();
                synchronized (requests) {
                    requests.add(line);
                }
                synchronized (replies) {
                    for (Map.Entry<String, String> reply : replies.entrySet()) {
                        if (line.contains(reply.getKey())) {
                            String body = reply.getValue();
                            return new MockResponse().setBody(body.startsWith("{\"result\"") ? body
                                    : "{\"result\":true,\"code\":0,\"data\":" + body + "}");
                        }
                    }
                }
                return new MockResponse().setBody("{\"result\":false,\"code\":0,\"message\":\"\"}");
            }
        });
    }

    /** Answers requests whose path contains `path` with `data`, or with `data` as the whole reply when it has a result. */
    public FeedServer on(String path, String data) {
        synchronized (replies) {
            replies.put(path, data);
        }
        return this;
    }

    /** The first request to a path containing `path`, once it has arrived (runs the main looper). */
    public String request(String path) {
        String[] found = new String[1];
        await(() -> {
            synchronized (requests) {
                requests.stream().filter(r -> r.contains(path)).findFirst().ifPresent(r -> found[0] = r);
            }
            return found[0] != null;
        });
        return found[0];
    }

    public int count(String path) {
        synchronized (requests) {
            return (int) requests.stream().filter(r -> r.contains(path)).count();
        }
    }

    /** Logs user `id` of sex `sex` in; the chat server is this machine. */
    public static void login(String id, String sex) {
        RuntimeEnvironment.getApplication().getSharedPreferences("eim_login_set", Context.MODE_PRIVATE)
                .edit().putString("xmpp_host", "127.0.0.1").commit();
        YJSharedPreferences sp = YJApplication.getInstance().getSp();
        sp.saveUserId(id);
        sp.saveUserToken("tk" + id);
        sp.saveUserSex(sex);
    }

    /**
     * The tap guards (Util.isFastDoubleClick, OnMultiClickListener) keep the time of the last tap
     * they let through, while the test clock starts again in each test: that time is forgotten
     * here, before a test and after one, so no test's taps are taken for repeats of another's.
     */
    public static void forgetLastTap() throws ReflectiveOperationException {
        Field last = Util.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        last = OnMultiClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Taps the view as a finger does: it must have a size on the screen. */
    public static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " cannot be tapped: "
                    + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
    }

    /** A post as the feed lists it: type 0 a dynamic, 1 an activity; not liked, not signed up, open. */
    public static String post(int id, int userId, int sex, int type) {
        return "{\"id\":" + id + ",\"userId\":" + userId + ",\"nickName\":\"U" + userId + "\",\"sex\":" + sex
                + ",\"type\":" + type + ",\"content\":\"post " + id + "\",\"dynamicName\":\"Food\",\"likeCount\":3,"
                + "\"commentCount\":2,\"signUpCount\":1,\"like\":1,\"activity\":1,\"close\":0,\"images\":[\"5\"],"
                + "\"path\":[\"http://api.example/appServer/app/common/image/get?id=5\"],\"createTime\":\"2024-01-01 10:00\"}";
    }
}
