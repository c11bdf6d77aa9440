// Part of the app server's stand-in (see StandIn.java): the discover tab: the banner and the
// categories, the feed of dynamics and activities with its filters, a post with its comments and
// the replies on its floor, likes, sign-ups and the owner's choice among them, deleting and
// reporting posts, publishing (a dynamic by anyone; an activity by a VIP man or a certified woman,
// or by anyone else for its price from the wallet, one current activity a user), and the mine
// tab's lists of my posts.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


final class Find {
    /** How far from a chosen city's centre the feed's filter reaches, in metres. */
    private static final double CITY_RADIUS = 50_000;

    private final Store store;
    private final List<Map<String, Object>> banners = new ArrayList<>();

    Find(Store store) {
        this.store = store;
        int[] colours = {0xF06292, 0x4DB6AC, 0x7986CB};
        for (int i = 0; i < Catalogue.BANNER_PAGES.length; i++) {
            int id = store.next("image");
            store.blobs.put(id, new Store.Blob(0, 0, Store.placeholder(750, 300, colours[i % colours.length])));
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerId", id);
            banner.put("url", Catalogue.BANNER_PAGES[i]);
            banners.add(banner);
        }
    }

    void routes(Router r) {
        r.on("param/banner", c -> banners);
        r.on("find/dynamic/showType", c -> Catalogue.named(Catalogue.CATEGORIES, "id", "dynamicName"));
        r.on("param/find", c -> Catalogue.releaseParams());
        // like 1: only posts of users I like; sex 1 men, 2 women; type 0 newest first, 1 activities
        // by their day first; longitude and latitude: a city's centre, or the phone's own place for any city.
        r.on("find/show/showActive", c -> views(c.me, feed(c, 0), c.intParam("pageIndex", 0)));
        r.on("find/show/showType", c -> views(c.me, feed(c, c.intParam("dynamicTypeId", 0)), c.intParam("pageIndex", 0)));
        r.on("find/show/showOneActive", c -> store.view(c.me, post(c, "dynamicId")));
        r.on("find/show/showComment", c -> Store.page(post(c, "dynamicId").comments, c.intParam("pageIndex", 0)));
        r.on("find/attach/dynamicComment", c -> comment(c, post(c, "dynamicId"), null));
        // A reply on a post's floor: commentId is the post, recentId the user replied to.
        r.on("find/attach/commentFloor", c -> comment(c, post(c, "commentId"), store.user(c, "recentId")));
        // The sender of a comment or the post's author deletes it.
        r.on("find/attach/deleteComment", c -> {
            Store.Post p = post(c, "dynamicId");
            for (Store.Comment m : p.comments) {
                if (m.id == c.intParam("commentId", 0)) {
                    if (m.senderId != c.me.id && p.userId != c.me.id) {
                        throw new Reply.Refused("只能删除自己的评论");
                    }
                    p.comments.remove(m);
                    return true;
                }
            }
            throw new Reply.Refused("该评论已删除");
        });
        // isLike 0 likes the post, 1 takes the like back.
        r.on("find/attach/dynamicLike", c -> {
            Store.Post p = post(c, "id");
            if ("1".equals(c.param("isLike"))) {
                p.likedBy.remove(c.me.id);
                return Reply.ok(true, "取消点赞");
            }
            if (p.likedBy.add(c.me.id) && p.userId != c.me.id) {
                store.notice(p.userId, kind(p), c.me, "收到点赞", c.me.nickName + " 赞了你的" + what(p), p.id);
            }
            return Reply.ok(true, "点赞成功");
        });
        // Men sign up freely, women once certified: the app takes that refusal, which has no code,
        // as data and shows it.
        r.on("find/attach/signUp", c -> {
            Store.Post p = activity(c);
            if (p.userId == c.me.id) {
                throw new Reply.Refused("不能报名自己的活动");
            }
            if (store.users.get(p.userId).sex == c.me.sex) {
                throw new Reply.Refused("同性别不能参与此活动");
            }
            if (p.close != 0) {
                throw new Reply.Refused(p.close == 1 ? "活动中" : "已结束");
            }
            if (c.me.sex == 1 && c.me.certification == 0) {
                return Reply.json("{\"result\":false,\"message\":\"当前未认证无法报名\"}");
            }
            if (p.signUps.add(c.me.id)) {
                store.notice(p.userId, "active", c.me, "活动报名", c.me.nickName + " 报名了你的活动", p.id);
            }
            return Reply.ok(true, "报名成功");
        });
        r.on("find/attach/cancelSignUp", c -> {
            Store.Post p = activity(c);
            if (p.chosen.contains(c.me.id)) {
                throw new Reply.Refused("你已被选中，不能取消报名");
            }
            if (p.signUps.remove(c.me.id)) {
                store.notice(p.userId, "active", c.me, "取消报名", c.me.nickName + " 取消了活动报名", p.id);
            }
            return Reply.ok(true, "取消报名");
        });
        // The owner chooses one who signed up: the activity is on (close 1), the others wait.
        r.on("find/attach/checkSignUp", c -> {
            Store.Post p = mine(c, activity(c));
            Store.User u = store.user(c, "signUpId");
            if (!p.signUps.contains(u.id)) {
                throw new Reply.Refused("对方未报名该活动");
            }
            if (!p.chosen.isEmpty() && !p.chosen.contains(u.id)) {
                throw new Reply.Refused("您已选择");
            }
            if (p.chosen.add(u.id)) {
                p.close = 1;
                store.notice(u.id, "active", c.me, "报名通过", c.me.nickName + " 选择了你参加活动", p.id);
            }
            return true;
        });
        // state 0 chosen, -1 not; isCheck 1 while the owner may still choose them or chat with them.
        r.on("perCenter/personal/showSignList", c -> {
            Store.Post p = mine(c, activity(c));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : Store.page(new ArrayList<>(p.signUps), c.intParam("pageIndex", 0))) {
                Store.User u = store.users.get(id);
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", u.id);
                s.put("nickName", u.nickName);
                s.put("headerImgId", u.headerImgId);
                s.put("state", p.chosen.contains(u.id) ? 0 : -1);
                s.put("isCheck", p.chosen.isEmpty() || p.chosen.contains(u.id) ? 1 : 0);
                list.add(s);
            }
            return list;
        });
        r.on("find/dynamic/delDynamic", c -> store.posts.remove(mine(c, post(c, "id")).id) != null);
        r.on("find/attach/report", c -> {
            Store.Post p = post(c, "dynamicId");
            Map<String, Object> about = new LinkedHashMap<>();
            about.put("post", p.id);
            about.put("author", p.userId);
            return store.report(c, about);
        });
        // type 0 a dynamic: text or images; 1 an activity: whom, when and where, free for a VIP
        // man or a certified woman, for its price from the wallet for anyone else.
        r.on("find/dynamic/postNews", c -> {
            Store.Post p = new Store.Post();
            p.type = "1".equals(c.param("type")) ? 1 : 0;
            p.content = c.param("content");
            for (String id : c.param("images", "[]").replaceAll("[\\[\\] ]", "").split(",")) {
                if (id.matches("\\d{1,9}") && store.blobs.containsKey(Integer.parseInt(id))) {
                    p.images.add(id);
                }
            }
            if (p.images.size() > 9) {
                throw new Reply.Refused("最多只能选择9张照片");
            }
            if (p.type == 0) {
                if ((p.content == null || p.content.trim().isEmpty()) && p.images.isEmpty()) {
                    throw new Reply.Refused("请填写内容或选张照片吧");
                }
                p.address = c.param("address");
            } else {
                p.objectType = c.need("objectType", "请选择期望什么样的对象");
                p.day = c.need("activeDay", "请选择活动时间");
                p.address = c.need("address", "请选择活动地点");
                if (current(c.me) != null) {
                    throw new Reply.Refused("您已有一个进行中的活动");
                }
                if (!Store.privileged(c.me)) {
                    store.pay(c.me, Catalogue.activityPrice(), "发布活动", 6);
                }
            }
            p.id = store.next("post");
            p.userId = c.me.id;
            p.dynamicTypeId = c.intParam("dynamicTypeId", 0);
            p.createTime = Store.now();
            p.isComment = c.intParam("isComment", 0) == 1 ? 1 : 0;
            p.isLike = c.intParam("isLike", 0);
            p.isHomosexual = c.intParam("isHomosexual", 0);
            p.lat = number(c.param("latitude"), c.me.lat);
            p.lon = number(c.param("longitude"), c.me.lon);
            store.posts.put(p.id, p);
            return Map.of("isTip", c.me.isTip);
        });

        // The mine tab: my current activity (or null), my dynamics.
        r.on("perCenter/personal/showActive", c -> {
            Store.Post p = current(c.me);
            return p == null ? null : store.view(c.me, p);
        });
        r.on("perCenter/personal/showDynamic", c -> {
            List<Store.Post> mine = new ArrayList<>();
            for (Store.Post p : store.posts.values()) {
                if (p.userId == c.me.id && p.type == 0) {
                    mine.add(0, p);
                }
            }
            return views(c.me, mine, c.intParam("pageIndex", 0));
        });
    }

    /** The posts the viewer may see with the filters of the request, newest first. */
    private List<Store.Post> feed(Call c, int category) {
        age();
        int like = c.intParam("like", 0), sex = c.intParam("sex", 0);
        double lat = number(c.param("latitude"), Double.NaN), lon = number(c.param("longitude"), Double.NaN);
        // "地区不限" sends the phone's own place (StringUtil.getLatLon): no city then
        boolean anyCity = Double.isNaN(lat) || Double.isNaN(lon) || Store.distance(lat, lon, c.me.lat, c.me.lon) < 1000;
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            Store.User author = store.users.get(p.userId);
            boolean likes = author.id == c.me.id || c.me.likes.contains(author.id);
            if ((category == 0 || p.dynamicTypeId == category) && !Store.blacked(c.me, author)
                    && (like == 0 || likes) && (p.isHomosexual != 1 || likes) && (sex == 0 || author.sex == sex - 1)
                    && (anyCity || Store.distance(lat, lon, p.lat, p.lon) <= CITY_RADIUS)) {
                found.add(0, p);
            }
        }
        if (c.intParam("type", 0) == 1) {
            found.sort(Comparator.comparing(p -> p.type == 1 && p.day != null ? p.day : "\uffff"));
        }
        return found;
    }

    private List<Map<String, Object>> views(Store.User viewer, List<Store.Post> posts, int pageIndex) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Post p : Store.page(posts, pageIndex)) {
            list.add(store.view(viewer, p));
        }
        return list;
    }

    private Store.Comment comment(Call c, Store.Post p, Store.User to) throws Reply.Refused {
        if (p.isComment == 1) {
            throw new Reply.Refused("禁止评论");
        }
        Store.Comment m = new Store.Comment();
        m.content = c.need("content", "请输入内容");
        m.id = store.next("comment");
        m.senderId = c.me.id;
        m.sernName = c.me.nickName;
        m.senderSex = c.me.sex;
        m.createTime = Store.now();
        if (to != null) {
            m.receiverId = to.id;
            m.receiverName = to.nickName;
        }
        p.comments.add(m);
        int told = to == null ? p.userId : to.id;
        if (told != c.me.id) {
            store.notice(told, kind(p), c.me, to == null ? "收到评论" : "收到回复",
                    c.me.nickName + (to == null ? " 评论了你的" + what(p) : " 回复了你") + "：" + m.content, p.id);
        }
        return m;
    }

    /** Activities whose day has passed are over (close 2). */
    private void age() {
        String today = Store.now().substring(0, 10);
        for (Store.Post p : store.posts.values()) {
            if (p.type == 1 && p.day != null && p.day.compareTo(today) < 0) {
                p.close = 2;
            }
        }
    }

    /** The user's activity that is not over, or null. */
    private Store.Post current(Store.User u) {
        age();
        Store.Post found = null;
        for (Store.Post p : store.posts.values()) {
            if (p.userId == u.id && p.type == 1 && p.close != 2) {
                found = p;
            }
        }
        return found;
    }

    private Store.Post post(Call c, String param) throws Reply.Refused {
        Store.Post p = store.posts.get(c.intParam(param, 0));
        if (p == null) {
            throw new Reply.Refused("该内容已删除");
        }
        return p;
    }

    private Store.Post activity(Call c) throws Reply.Refused {
        Store.Post p = post(c, "dynamicId");
        if (p.type != 1) {
            throw new Reply.Refused("该活动不存在");
        }
        return p;
    }

    private static Store.Post mine(Call c, Store.Post p) throws Reply.Refused {
        if (p.userId != c.me.id) {
            throw new Reply.Refused("只能操作自己发布的内容");
        }
        return p;
    }

    private static String kind(Store.Post p) {
        return p.type == 1 ? "active" : "dynamic";
    }

    private static String what(Store.Post p) {
        return p.type == 1 ? "活动" : "动态";
    }

    private static double number(String s, double orElse) {
        try {
            return s == null ? orElse : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }
}
