// Part of the app server's stand-in (see StandIn.java): the replies. Always HTTP 200 with the
// app's envelope {result, code, message, data}, except for the files it serves.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A success with its payload; the message is what a few screens show. */
    static Reply ok(Object data, String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("result", true);
        envelope.put("code", 0);
        envelope.put("message", message);
        envelope.put("data", data);
        return json(Json.write(envelope));
    }

    static Reply ok(Object data) {
        return ok(data, "成功");
    }

    /** A refusal whose message the app shows (code null: the app's clients toast it). */
    static Reply refusal(String message) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("result", false);
        envelope.put("code", null);
        envelope.put("message", message);
        return json(Json.write(envelope));
    }

    /** An unknown or expired token: the app sends the user to the login screen. */
    static Reply loginExpired() {
        return json("{\"result\":false,\"code\":401,\"message\":\"登录信息过期\"}");
    }

    static Reply json(String body) {
        return new Reply(200, "application/json; charset=utf-8", body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static Reply file(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply notFound() {
        return new Reply(404, "text/plain", new byte[0]);
    }

    /** Thrown by a route to refuse a request with a message for the user. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }
}
