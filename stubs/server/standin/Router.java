// Part of the app server's stand-in (see StandIn.java): finds the route of each request by its
// path from /app/ on, checks the bearer token where the route needs a user, and runs the routes
// one at a time, so that each sees what the ones before it stored.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

final class Router implements HttpHandler {
    interface Route {
        /** The payload of a successful reply, or a whole Reply. */
        Object answer(Call call) throws Reply.Refused;
    }

    private final Store store;
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> user = new HashMap<>();

    Router(Store store) {
        this.store = store;
    }

    /** A route that anyone may call. */
    void open(String path, Route route) {
        open.put(path, route);
    }

    /** A route for a logged-in user (Call.me). */
    void on(String path, Route route) {
        user.put(path, route);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(new Call(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.refusal("服务器错误");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(Call call) {
        Route route = open.get(call.path);
        synchronized (store) {
            if (route == null) {
                route = user.get(call.path);
                if (route == null) {
                    System.out.println("No route for " + call.path);
                    return Reply.refusal("暂不支持该功能");
                }
                call.me = store.byToken(call.token);
                if (call.me == null) {
                    return Reply.loginExpired();
                }
                System.out.println("user " + call.me.id + ": " + call.path);
            }
            try {
                Object data = route.answer(call);
                return data instanceof Reply ? (Reply) data : Reply.ok(data);
            } catch (Reply.Refused e) {
                return Reply.refusal(e.getMessage());
            }
        }
    }
}
