// Part of the app server's stand-in (see StandIn.java): the messages tab's paths: each kind of
// system message as a list and as the latest summary, the answer to a request to see an album,
// customer service (its avatar, and the agent who takes a user's room), and the backup of the
// conversation list.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Messages {
    /** The summary path of each kind of system message. */
    private static final Map<String, String> SUMMARIES = Map.of("systemMess", "system", "dynamicMess", "dynamic",
            "activeMess", "active", "askMess", "ask", "inviteMess", "invite", "moneyMess", "money");

    private final Store store;
    /** Each user's conversation list as the app backed it up (a JSON array). */
    private final Map<Integer, String> contacts = new HashMap<>();
    /** The customer-service agent of each user's room. */
    private final Map<Integer, Integer> agents = new HashMap<>();

    /** The customer-service agents' avatar. */
    private final int agentImage;

    Messages(Store store) {
        this.store = store;
        agentImage = store.next("image");
        store.blobs.put(agentImage, new Store.Blob(0, 0, Store.placeholder(200, 200, 0x4DB6AC)));
    }

    void routes(Router r) {
        for (String kind : SUMMARIES.values()) {
            // newest first; a request (ask) carries the photo sent with it
            r.on("message/list/" + kind, c -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Notice n : Store.page(mine(c.me, kind), c.intParam("pageIndex", 0))) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    Store.User from = store.users.get(n.sendId);
                    v.put("messageId", String.valueOf(n.id));
                    v.put("type", "ask".equals(kind) ? 1 : 0);
                    v.put("userId", n.sendId);
                    v.put("title", n.title);
                    v.put("content", "ask".equals(kind) ? Store.IMAGE_URL + n.refId : n.content);
                    v.put("headImg", String.valueOf(from == null ? n.imageId : from.headerImgId));
                    v.put("timestamp", n.time);
                    v.put("handle", n.handled ? 1 : 0);
                    list.add(v);
                    n.handled |= !"ask".equals(kind);
                }
                return list;
            });
        }
        SUMMARIES.forEach((path, kind) -> r.on("message/system/" + path, c -> {
            List<Store.Notice> all = mine(c.me, kind);
            Map<String, Object> latest = new LinkedHashMap<>();
            if (!all.isEmpty()) {
                Store.Notice n = all.get(0);
                latest.put("title", n.content);
                latest.put("imageId", String.valueOf(n.imageId));
                latest.put("updateTime", n.time);
            }
            // NewSystemFragment reads the data as an envelope of its own
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("result", true);
            inner.put("data", latest);
            return inner;
        }));
        // The album's owner answers a request: 1 lets the requester see it.
        r.on("message/list/askAgree", c -> {
            Store.Notice n = null;
            for (Store.Notice x : store.notices) {
                if (x.id == c.intParam("id", 0) && x.to == c.me.id && "ask".equals(x.kind)) {
                    n = x;
                }
            }
            if (n == null) {
                throw new Reply.Refused("申请不存在");
            }
            n.isAgree = c.intParam("isAgree", 0) == 1 ? 1 : 0;
            n.handled = true;
            if (n.isAgree == 1) {
                c.me.albumsAllowed.add(n.sendId);
            }
            store.notice(n.sendId, "system", c.me, "查看申请", c.me.nickName + (n.isAgree == 1 ? " 同意" : " 拒绝") + "了你查看相册的申请", c.me.id);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("isAgree", n.isAgree);
            v.put("sendId", n.sendId);
            return v;
        });
        // The profile page's texts, with the customer-service avatar that opens the service chat.
        r.on("param/detail", c -> {
            Map<String, Object> page = Catalogue.page();
            page.put("customerImgId", agentImage);
            return page;
        });
        // The agent of the user's customer-service room (whole body read by the app).
        r.on("message/list/getService", c -> {
            int agent = agents.computeIfAbsent(c.me.id, id -> 1 + id % Catalogue.SERVICE_AGENTS);
            return Reply.json(Json.write(Map.of("result", true, "data", String.valueOf(agent), "message", "")));
        });
        r.on("chat/processing/upload", c -> {
            String data = c.param("data", "[]").trim();
            if (!data.startsWith("[")) {
                throw new Reply.Refused("数据格式不对");
            }
            contacts.put(c.me.id, data);
            return true;
        });
        r.on("chat/processing/get", c ->
                Reply.json("{\"result\":true,\"code\":0,\"message\":\"成功\",\"data\":" + contacts.getOrDefault(c.me.id, "[]") + "}"));
    }

    /** The user's system messages of a kind, newest first. */
    private List<Store.Notice> mine(Store.User me, String kind) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice n : store.notices) {
            if (n.to == me.id && kind.equals(n.kind)) {
                list.add(0, n);
            }
        }
        return list;
    }
}
