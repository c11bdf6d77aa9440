// Part of the app server's stand-in (see StandIn.java): the wallet and what fills or spends it:
// bills, the Alipay account and withdrawal applications, the daily sign-in, tasks and their
// rewards, membership (VIP) packages and their purchase, top-up tiers, coupons, the invite
// campaign (each user's own invite code, reward tiers counted by the users who registered with
// it, claims and earnings), and real-person verification. Nothing here gives VIP, certification
// or M coins by itself: VIP only for a paid order or for coins the user has, coins only as the
// rewards the app's rules give (sign-in, tasks, invite tiers), and the verification service
// passes nobody here.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Wallet {
    /** What a bill was for, beyond the pay sheet's payTypes (1-7). */
    private static final int SIGN = 8, TASK = 9, INVITE = 10, WITHDRAW = 11;

    /** What the wallet keeps for a user: the sign-in streak, claimed rewards, the face token. */
    private static final class Purse {
        String signDay;
        int streak;
        final Set<String> tasksClaimed = new HashSet<>();
        final Set<Integer> tiersClaimed = new HashSet<>();
        String faceToken;
    }

    private final Store store;
    private final Pay pay;
    private final Map<Integer, Purse> purses = new HashMap<>();

    Wallet(Store store, Pay pay) {
        this.store = store;
        this.pay = pay;
    }

    void routes(Router r) {
        r.on("perCenter/wallet/historyBill", c -> bills(c.me, c.intParam("pageIndex", 0)));
        r.on("perCenter/wallet/bindingAli", c -> {
            c.me.alipay = c.need("aliAccount", "支付宝账号不能为空");
            c.me.trueName = c.need("trueName", "姓名不能为空");
            return Map.of("aliAccount", c.me.alipay);
        });
        // An application to withdraw, by a certified user with an Alipay account, from the balance.
        r.on("pay/WithdrawApply", c -> {
            Store.User me = c.me;
            int coins = c.intParam("mCoin", 0);
            if (me.certification == 0) {
                throw new Reply.Refused("您还未进行认证");
            }
            if (me.alipay == null) {
                throw new Reply.Refused("请先绑定支付宝账号");
            }
            if (coins < Catalogue.WITHDRAW_STEP || coins % Catalogue.WITHDRAW_STEP != 0) {
                throw new Reply.Refused("提现金额只能是" + Catalogue.WITHDRAW_STEP + "的倍数");
            }
            store.pay(me, coins, "提现到支付宝 " + me.alipay, WITHDRAW);
            System.out.println("Withdrawal: user " + me.id + ", " + coins + " M币 to Alipay " + me.alipay + " (" + me.trueName + ")");
            return true;
        });

        r.on("perCenter/sign/getSign", c -> {
            Purse p = purse(c.me);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("isStart", 1);
            s.put("count", streak(p));
            s.put("sign", today().equals(p.signDay) ? 1 : 0);
            List<Integer> weekly = new ArrayList<>();
            for (int coins : Catalogue.SIGN_REWARDS) {
                weekly.add(coins);
            }
            s.put("weekly", weekly);
            return s;
        });
        // The n-th day in a row (after the 7th the week starts over) gives the n-th day's reward.
        r.on("perCenter/sign/doSign", c -> {
            Purse p = purse(c.me);
            if (today().equals(p.signDay)) {
                throw new Reply.Refused("今天已经签到过了");
            }
            int count = streak(p) % Catalogue.SIGN_REWARDS.length + 1;
            int coins = Catalogue.SIGN_REWARDS[count - 1];
            p.signDay = today();
            p.streak = count;
            store.earn(c.me, coins, "签到奖励", SIGN);
            store.notice(c.me.id, "money", null, "签到奖励", "连续签到" + count + "天，获得" + coins + "M币", 0);
            return Reply.ok(Map.of("count", count), "签到成功,获得" + coins + "M币");
        });

        r.on("perCenter/personal/taskList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : Catalogue.TASKS) {
                int number = Integer.parseInt(t[3]);
                int done = Math.min(number, progress(c.me, t[0]));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t[0]);
                m.put("taskContent", t[1]);
                m.put("mCoin", Integer.parseInt(t[2]));
                m.put("number", number);
                m.put("doneNum", done);
                m.put("way", Integer.parseInt(t[4]));
                m.put("done", done == number);
                m.put("receive", purse(c.me).tasksClaimed.contains(t[0]));
                list.add(m);
            }
            return list;
        });
        r.on("perCenter/personal/complete", c -> {
            for (String[] t : Catalogue.TASKS) {
                if (t[0].equals(c.param("recordId"))) {
                    if (progress(c.me, t[0]) < Integer.parseInt(t[3])) {
                        throw new Reply.Refused("任务还未完成");
                    }
                    if (!purse(c.me).tasksClaimed.add(t[0])) {
                        throw new Reply.Refused("奖励已领取");
                    }
                    int coins = Integer.parseInt(t[2]);
                    store.earn(c.me, coins, "任务奖励：" + t[1], TASK);
                    store.notice(c.me.id, "money", null, "任务奖励", "完成任务「" + t[1] + "」，获得" + coins + "M币", 0);
                    tip(c.me);
                    return Reply.ok(true, "领取成功,获得" + coins + "M币");
                }
            }
            throw new Reply.Refused("任务不存在");
        });

        r.on("param/vip", c -> Catalogue.vipPackages());
        r.on("param/vipPrivilege", c -> Catalogue.privileges(c.me.sex == 1 ? Catalogue.CERTIFIED_PRIVILEGES : Catalogue.VIP_PRIVILEGES));
        // month is the package's index; paid by the order payNo, or from the wallet without one.
        r.on("perCenter/vip/becomeVip", c -> {
            int index = c.intParam("month", -1);
            if (index < 0 || index >= Catalogue.VIP_PACKAGES.length) {
                throw new Reply.Refused("请选择会员套餐");
            }
            int[] v = Catalogue.VIP_PACKAGES[index];
            if (c.param("payNo") != null) {
                if (!pay.paid(c.me, c.param("payNo"))) {
                    throw new Reply.Refused("订单未支付");
                }
            } else {
                store.pay(c.me, v[2] > 0 ? v[2] : v[1], "开通会员" + v[0] + "个月", 5);
            }
            LocalDate from = LocalDate.now();
            if (c.me.vip == 1 && c.me.endTime != null && LocalDate.parse(c.me.endTime).isAfter(from)) {
                from = LocalDate.parse(c.me.endTime);
            }
            c.me.vip = 1;
            c.me.endTime = from.plusMonths(v[0]).toString();
            return c.me;
        });
        r.on("param/pay", c -> Catalogue.topUps());
        // Nothing hands out coupons here, so nobody holds one.
        r.on("user/coupon/queryCoupons", c -> new ArrayList<>());

        r.on("param/inviteRewardsParam", c -> Catalogue.inviteCampaign());
        r.on("param/inviteRewards", c -> {
            int sex = c.intParam("sex", 0);
            int invited = invitees(c.me, sex).size();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] t : Catalogue.INVITE_TIERS) {
                if (t[1] == sex) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", t[0]);
                    m.put("sex", t[1]);
                    m.put("number", t[2]);
                    m.put("money", t[3]);
                    m.put("isReceive", purse(c.me).tiersClaimed.contains(t[0]) ? 1 : 0);
                    m.put("seceive", invited >= t[2]);
                    list.add(m);
                }
            }
            return list;
        });
        r.on("perCenter/personal/getAward", c -> {
            int[] t = tier(c.intParam("inviteRewardId", 0));
            List<Store.User> invited = invitees(c.me, t[1]);
            if (invited.size() < t[2]) {
                throw new Reply.Refused("邀请人数不足");
            }
            if (!purse(c.me).tiersClaimed.add(t[0])) {
                throw new Reply.Refused("奖励已领取");
            }
            store.earn(c.me, t[3], "邀请奖励", INVITE);
            Store.User last = invited.get(t[2] - 1);
            store.notice(c.me.id, "money", last, "邀请奖励",
                    "邀请" + t[2] + "位" + (t[1] == 1 ? "女神" : "土豪") + "注册，获得" + t[3] + "M币", last.id);
            return Reply.ok(true, "领取成功");
        });
        // The users who registered with my code, the latest first, with what their tiers gave me.
        r.on("perCenter/personal/inviteEarnings", c -> {
            List<Store.User> invited = invitees(c.me, -1);
            Collections.reverse(invited);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : Store.page(invited, c.intParam("pageIndex", 0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("headerImgId", String.valueOf(u.headerImgId));
                m.put("nickName", u.nickName);
                m.put("money", String.valueOf(earnedBy(c.me, u)));
                list.add(m);
            }
            return list;
        });
        r.on("perCenter/personal/getCode", c -> Map.of("link", "http://www.app.example/dist/invite.html?code=" + code(c.me)));

        r.on("user/face/getToken", c -> {
            Store.Blob photo = store.blobs.get(c.intParam("imgId", 0));
            if (photo == null || photo.owner != c.me.id) {
                throw new Reply.Refused("获取token失败");
            }
            purse(c.me).faceToken = UUID.randomUUID().toString();
            return purse(c.me).faceToken;
        });
        // The verification service has no pass for any token here: the user stays unverified.
        r.on("user/face/getResult", c -> {
            throw new Reply.Refused("认证未通过");
        });
        r.on("user/face/getState", c -> Map.of("state", c.me.certification != 0 ? 2 : 0, "msg", c.me.certification != 0 ? "已认证" : "未认证"));
    }

    /** Whether the user has a task reward to claim (isTip), kept on the user. */
    int tip(Store.User u) {
        u.isTip = 0;
        for (String[] t : Catalogue.TASKS) {
            if (progress(u, t[0]) >= Integer.parseInt(t[3]) && !purse(u).tasksClaimed.contains(t[0])) {
                u.isTip = 1;
            }
        }
        return u.isTip;
    }

    /** How far the user got with a task, from what they did. */
    private int progress(Store.User u, String task) {
        int n = 0;
        switch (task) {
            case "1":
            case "2":
                for (Store.Post p : store.posts.values()) {
                    n += p.userId == u.id && p.type == ("1".equals(task) ? 0 : 1) ? 1 : 0;
                }
                return n;
            case "3":
                return u.likes.size();
            case "4":
                return u.certification != 0 ? 1 : 0;
            case "5":
                return u.editorNumber < Catalogue.PROFILE_EDITS ? 1 : 0;
            default:
                return u.album.size();
        }
    }

    private Purse purse(Store.User u) {
        return purses.computeIfAbsent(u.id, id -> new Purse());
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Days signed in a row up to today, or up to yesterday while today is still open. */
    private static int streak(Purse p) {
        boolean kept = today().equals(p.signDay) || LocalDate.now().minusDays(1).toString().equals(p.signDay);
        return kept ? p.streak : 0;
    }

    /** The code a user hands out to invite others. */
    static String code(Store.User u) {
        return "V" + (10000 + u.id);
    }

    /** The users who registered with the user's code and set up their profile, of one sex (-1: both). */
    private List<Store.User> invitees(Store.User inviter, int sex) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (code(inviter).equalsIgnoreCase(u.inviteCode) && u.sex != -1 && (sex < 0 || u.sex == sex)) {
                list.add(u);
            }
        }
        return list;
    }

    private static int[] tier(int id) throws Reply.Refused {
        for (int[] t : Catalogue.INVITE_TIERS) {
            if (t[0] == id) {
                return t;
            }
        }
        throw new Reply.Refused("奖励不存在");
    }

    /** The M coins of the claimed tiers that the invitee completed (the tier's n-th invitee). */
    private int earnedBy(Store.User inviter, Store.User invitee) {
        int coins = 0;
        for (int[] t : Catalogue.INVITE_TIERS) {
            List<Store.User> invited = invitees(inviter, t[1]);
            if (purse(inviter).tiersClaimed.contains(t[0]) && invited.size() >= t[2] && invited.get(t[2] - 1) == invitee) {
                coins += t[3];
            }
        }
        return coins;
    }

    /**
     * A page of the user's bills, the latest first, by year (HistoryBillBean). A bill's title
     * stays empty: the app takes a row with a title for a year's heading.
     */
    private static List<Map<String, Object>> bills(Store.User u, int pageIndex) {
        List<Store.Bill> latest = new ArrayList<>(u.bills);
        Collections.reverse(latest);
        List<Map<String, Object>> years = new ArrayList<>();
        List<Map<String, Object>> items = null;
        String year = null;
        for (Store.Bill b : Store.page(latest, pageIndex)) {
            if (!b.time.substring(0, 4).equals(year)) {
                year = b.time.substring(0, 4);
                items = new ArrayList<>();
                years.add(Map.of("year", year + "年", "billList", items));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", "");
            item.put("money", (b.money > 0 ? "+" : "") + b.money);
            item.put("time", b.time.substring(5, 16));
            item.put("trading", b.money >= 0 ? "收入" : "支出");
            item.put("way", b.title);
            items.add(item);
        }
        return years;
    }
}
