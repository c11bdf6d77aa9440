// Part of the app server's stand-in (see StandIn.java): the home tab and users' profiles: the
// lists and the search, likes, a profile with its album, evaluations and posts (each view is
// recorded for "who viewed me"), remarks, blacklists, reports, unlocks of chat, social accounts,
// albums and photos (by the day's privileges of a VIP man or certified woman, or with coins from
// the wallet), photo requests, and date invitations.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Home {
    private final Store store;
    private final Pay pay;

    Home(Store store, Pay pay) {
        this.store = store;
        this.pay = pay;
    }

    void routes(Router r) {
        // type 0 everyone, 1 joined in the last 30 days, 2 certified, 3 VIP; nearest to the
        // chosen place (the user's own by default) first.
        r.on("home/getHomeList", c -> {
            Store.User me = c.me;
            double lat = Double.parseDouble(c.param("cityLat", String.valueOf(me.lat)));
            double lon = Double.parseDouble(c.param("cityLon", String.valueOf(me.lon)));
            int sex = c.intParam("changeSex", me.sex == 0 ? 1 : 0);
            int type = c.intParam("type", 0);
            String monthAgo = java.time.LocalDateTime.now().minusDays(30).toString().replace('T', ' ');
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.id != me.id && u.sex == sex && !Store.blacked(me, u)
                        && (type != 1 || u.createTime.compareTo(monthAgo) >= 0)
                        && (type != 2 || u.certification != 0) && (type != 3 || u.vip == 1)) {
                    found.add(u);
                }
            }
            found.sort(Comparator.comparingDouble(u -> Store.distance(lat, lon, u.lat, u.lon)));
            List<Map<String, Object>> page = new ArrayList<>();
            for (Store.User u : Store.page(found, c.intParam("pageIndex", 0))) {
                page.add(store.view(me, u, lat, lon));
            }
            return page;
        });
        r.on("home/search", c -> {
            String key = c.need("searchKey", "请输入搜索内容");
            List<Store.User> found = new ArrayList<>();
            // the other sex, as on the home tab: the app opens no profile of the user's own sex
            for (Store.User u : store.users.values()) {
                if (u.sex == 1 - c.me.sex && !Store.blacked(c.me, u) && (String.valueOf(u.id).equals(key)
                        || (u.nickName != null && u.nickName.contains(key)) || c.me.remarks.getOrDefault(u.id, "").contains(key))) {
                    found.add(u);
                }
            }
            return views(c.me, Store.page(found, c.intParam("pageIndex", 0)));
        });
        r.on("home/detail/getInfo", c -> {
            Store.User u = store.user(c, "id");
            if (u.id == c.me.id) {
                return c.me;
            }
            if (u.blacks.contains(c.me.id)) {
                throw new Reply.Refused("对方已将你拉黑");
            }
            u.visitors.remove(c.me.id);
            u.visitors.put(c.me.id, Store.now());
            return store.view(c.me, u, c.me.lat, c.me.lon);
        });
        r.on("home/detail/doLike", c -> {
            Store.User u = store.user(c, "id");
            String said;
            if (c.me.likes.remove(u.id)) {
                said = "您已取消喜欢";
            } else {
                c.me.likes.add(u.id);
                said = "您已喜欢";
                store.notice(u.id, "system", c.me, "有人喜欢了你", c.me.nickName + " 喜欢了你", c.me.id);
            }
            return Reply.ok(said, said);
        });
        // The album of a user who asks first: 0 the viewer may see it, 1 not yet.
        r.on("home/detail/checkInfoLock", c -> {
            Store.User u = store.user(c, "id");
            return state(u.isVerify == 0 || u.albumsAllowed.contains(c.me.id));
        });
        r.on("home/detail/checkPhoto", c -> {
            Store.User u = store.user(c, "id");
            return state(u.isPay == 0 || c.me.albumsPaid.contains(u.id));
        });
        // A photo of the viewer's own, sent to ask to see the album; the owner agrees in the
        // messages tab.
        r.on("home/detail/sendImg", c -> {
            Store.User u = store.user(c, "id");
            int imgId = c.intParam("imgId", 0);
            if (!store.blobs.containsKey(imgId)) {
                throw new Reply.Refused("请上传照片");
            }
            store.notice(u.id, "ask", c.me, "查看申请", c.me.nickName + " 申请查看你的相册", imgId);
            return true;
        });
        // type 0 with a privilege, 1 with the album's price from the wallet
        r.on("home/detail/payPhoto", c -> {
            Store.User u = store.user(c, "id");
            if (c.me.albumsPaid.contains(u.id)) {
                return true;
            }
            if ("0".equals(c.param("type"))) {
                usePrivilege(c.me);
            } else {
                store.pay(c.me, u.payMoney, "解锁相册 " + u.nickName, 3);
                store.earn(u, u.payMoney, c.me.nickName + " 解锁了你的相册", 3);
                store.notice(u.id, "money", c.me, "相册收入", c.me.nickName + " 解锁了你的相册，收入" + u.payMoney + "M币", c.me.id);
            }
            c.me.albumsPaid.add(u.id);
            return true;
        });
        // type 0 with a privilege, 1 paid: from the wallet, or by the paid order payNo
        r.on("home/detail/payChat", c -> {
            Store.User u = store.user(c, "id");
            if (c.me.chatsUnlocked.contains(u.id)) {
                return true;
            }
            if ("0".equals(c.param("type"))) {
                usePrivilege(c.me);
            } else if (c.param("payNo") != null) {
                if (!pay.paid(c.me, c.param("payNo"))) {
                    throw new Reply.Refused("订单未支付");
                }
            } else {
                store.pay(c.me, Catalogue.CHAT_MONEY, "解锁私聊 " + u.nickName, 1);
            }
            c.me.chatsUnlocked.add(u.id);
            return true;
        });
        // black: 1 the other blacklisted me, 2 I blacklisted the other, 3 both
        r.on("home/detail/getChatInfo", c -> {
            Store.User u = store.user(c, "id");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", u.id);
            v.put("nickName", u.nickName);
            v.put("remark", c.me.remarks.getOrDefault(u.id, ""));
            v.put("headerImgId", u.headerImgId);
            v.put("sex", u.sex);
            v.put("vip", u.vip);
            v.put("certification", u.certification);
            v.put("block", 0);
            v.put("black", (u.blacks.contains(c.me.id) ? 1 : 0) + (c.me.blacks.contains(u.id) ? 2 : 0));
            return v;
        });
        r.on("home/detail/setMark", c -> {
            Store.User u = store.user(c, "id");
            String mark = c.param("mark", "").trim();
            if (mark.isEmpty()) {
                c.me.remarks.remove(u.id);
            } else {
                c.me.remarks.put(u.id, mark);
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("markId", String.valueOf(u.id));
            v.put("mark", mark);
            return v;
        });
        r.on("home/detail/setBlackList", c -> {
            Store.User u = store.user(c, "id");
            if (u.id == c.me.id) {
                throw new Reply.Refused("不能拉黑自己");
            }
            c.me.blacks.add(u.id);
            c.me.likes.remove(u.id);
            store.blackEvent(u.id, c.me, true);
            return Map.of("blackId", String.valueOf(u.id));
        });
        r.on("home/detail/deleteBlackList", c -> {
            Store.User u = store.user(c, "id");
            if (c.me.blacks.remove(u.id)) {
                store.blackEvent(u.id, c.me, false);
            }
            return true;
        });
        r.on("home/detail/setReport", c -> {
            Map<String, Object> about = new LinkedHashMap<>();
            about.put("user", store.user(c, "id").id);
            return store.report(c, about);
        });
        r.on("home/detail/evaluate", c -> {
            Store.User u = store.user(c, "id");
            int type = c.intParam("type", 0);
            if (u.id == c.me.id) {
                throw new Reply.Refused("不能评价自己");
            }
            if (type < 1 || type > Catalogue.EVALUATIONS.length) {
                throw new Reply.Refused("请选择评价");
            }
            if (!u.evaluations.computeIfAbsent(type, t -> new TreeSet<>()).add(c.me.id)) {
                throw new Reply.Refused("你已经评价过了");
            }
            store.notice(u.id, "system", c.me, "收到评价", c.me.nickName + " 评价你「" + Catalogue.EVALUATIONS[type - 1] + "」", c.me.id);
            return Reply.ok(true, "评价成功");
        });
        r.on("home/detail/evaluateList", c -> {
            Store.User u = store.user(c, "id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 1; type <= Catalogue.EVALUATIONS.length; type++) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("type", type);
                e.put("title", Catalogue.EVALUATIONS[type - 1]);
                e.put("count", u.evaluations.getOrDefault(type, Set.of()).size());
                list.add(e);
            }
            return list;
        });
        r.on("home/detail/payList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int money : Catalogue.REWARDS) {
                list.add(Map.of("money", money));
            }
            return list;
        });
        // A date: the invitee must allow dates; a reward goes from the inviter's wallet with it.
        r.on("home/detail/invite", c -> {
            Store.User u = store.user(c, "id");
            if (u.allowDate == 0) {
                throw new Reply.Refused("对方关闭了约会邀请");
            }
            if (!Store.privileged(c.me)) {
                throw new Reply.Refused(c.me.sex == 0 ? "开通会员后才能发起约会" : "完成认证后才能发起约会");
            }
            String address = c.need("address", "请选择约会地点");
            String time = c.need("inviteTime", "请选择约会时间");
            int money = c.intParam("money", 0);
            if (money > 0) {
                store.pay(c.me, money, "约会打赏 " + u.nickName, 4);
            }
            Store.Notice n = store.notice(u.id, "invite", c.me, "约会邀请",
                    c.me.nickName + " 邀请你 " + time + " 在 " + address + " 约会" + (money > 0 ? "，打赏" + money + "M币" : ""), c.me.id);
            n.money = money;
            n.images = c.param("images", "[]");
            return true;
        });
        r.on("home/detail/getHisActive", c -> {
            Store.User u = store.user(c, "id");
            Store.Post latest = null;
            for (Store.Post p : store.posts.values()) {
                if (p.userId == u.id && p.type == 1 && p.close != 2) {
                    latest = p;
                }
            }
            return latest == null ? null : store.view(c.me, latest);
        });
        r.on("home/detail/getHisDynamic", c -> {
            Store.User u = store.user(c, "id");
            List<Store.Post> his = new ArrayList<>();
            for (Store.Post p : store.posts.values()) {
                if (p.userId == u.id && p.type == 0) {
                    his.add(0, p);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Post p : Store.page(his, c.intParam("pageIndex", 0))) {
                list.add(store.view(c.me, p));
            }
            return list;
        });

        // Another user's album: burned marks which burn-after-reading photos this viewer saw.
        r.on("perCenter/photo/showOtherPhoto", c -> {
            Store.User u = store.user(c, "userId");
            List<Map<String, Object>> list = new ArrayList<>();
            if (u.isHide == 1 && u.id != c.me.id) {
                return list;
            }
            for (Store.Photo p : u.album) {
                list.add(Store.view(c.me, p));
            }
            return list;
        });
        // A burn-after-reading photo was seen: the viewer can't see it again.
        r.on("perCenter/photo/lookImage", c -> {
            Store.Photo p = photo(c.intParam("imgId", 0));
            if (p.fireImg == 1 && p.burnedBy.add(c.me.id)) {
                Store.User owner = store.users.get(p.photoId);
                store.notice(owner.id, "system", c.me, "照片已焚毁", c.me.nickName + " 查看了你的阅后即焚照片", p.imgId);
            }
            return true;
        });
        // A paid photo, with the price from the wallet to the owner.
        r.on("perCenter/photo/pay", c -> {
            Store.Photo p = photo(c.intParam("imgId", 0));
            Store.User owner = store.users.get(p.photoId);
            if (!p.paidBy.contains(c.me.id) && owner.id != c.me.id) {
                store.pay(c.me, Catalogue.IMG_MONEY, "查看红包照片", 2);
                store.earn(owner, Catalogue.IMG_MONEY, c.me.nickName + " 查看了你的红包照片", 2);
                store.notice(owner.id, "money", c.me, "照片收入", c.me.nickName + " 查看了你的红包照片，收入" + Catalogue.IMG_MONEY + "M币", p.imgId);
                p.paidBy.add(c.me.id);
            }
            return true;
        });

        r.on("param/prompt", c -> Catalogue.params());
        r.on("param/reportType", c -> Catalogue.named(Catalogue.REPORT_TYPES, "id", "name"));
    }

    private List<Map<String, Object>> views(Store.User me, List<Store.User> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : users) {
            list.add(store.view(me, u, me.lat, me.lon));
        }
        return list;
    }

    private static Map<String, Object> state(boolean open) {
        return Map.of("state", open ? 0 : 1);
    }

    private static void usePrivilege(Store.User me) throws Reply.Refused {
        if (Store.privilegesLeft(me) == 0) {
            throw new Reply.Refused("今日特权次数已用完");
        }
        me.privilegesUsed++;
    }

    private Store.Photo photo(int imgId) throws Reply.Refused {
        for (Store.User u : store.users.values()) {
            for (Store.Photo p : u.album) {
                if (p.imgId == imgId) {
                    return p;
                }
            }
        }
        throw new Reply.Refused("照片不存在");
    }
}
