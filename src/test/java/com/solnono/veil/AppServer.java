package com.solnono.veil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app server in tests: a local HTTP server that every request of the app reaches as its
 * proxy (the app's hosts are placeholders), so the real clients and callbacks run unchanged.
 */
public class AppServer implements AutoCloseable {
    public final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();

    public AppServer() throws IOException {
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /**
     * Answers requests whose path contains pathPart; others get 404, so a late request of an
     * earlier test takes no reply meant for this one.
     */
    public void reply(String pathPart, MockResponse response) {
        replies.put(pathPart, response);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Map.Entry<String, MockResponse> reply : replies.entrySet()) {
                    if (request.getRequestLine().contains(reply.getKey())) {
                        return reply.getValue();
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /** Answers with the server's JSON envelope. */
    public void reply(String pathPart, String json) {
        reply(pathPart, new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
    }

    /** The next request whose path contains pathPart. */
    public RecordedRequest take(String pathPart) throws InterruptedException {
        while (true) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            if (request == null) {
                throw new AssertionError("no request for " + pathPart + " reached the server");
            }
            if (request.getRequestLine().contains(pathPart)) {
                return request;
            }
        }
    }

    /** Runs the main looper until the condition holds (callbacks are posted there). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Delayed work (frames, post-delayed tasks) runs as the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
