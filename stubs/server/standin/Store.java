// Part of the app server's stand-in (see StandIn.java): the state it keeps in memory while it
// runs: users and their tokens, SMS codes, uploaded files, each user's chat account on prosody,
// what users do to each other (likes, remarks, blacklists, unlocks, evaluations, visits), their
// albums, wallets and bills, posts, and the system messages they get.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;

final class Store {
    /** The chat domain of every JID in the app, and the password its XmppManager logs in with. */
    static final String XMPP_DOMAIN = "203.0.113.10";
    static final String XMPP_PASSWORD = "YOUR_XMPP_PASSWORD";
    /** Where the app fetches an uploaded file, by its id (any of the app's hosts reaches here). */
    static final String IMAGE_URL = "http://api.example/appServer/app/common/image/get?id=";

    /** The logged-in user as the app reads it (BaseUserBean); transient fields stay here. */
    static final class User {
        public int id;
        public String token;
        public String mobile;
        public int photoId;
        public int headerImgId;
        public String nickName;
        /** -1 until the profile is set up */
        public int sex = -1;
        public String birthday;
        public int age;
        public String constellation;
        public String address;
        /** the texts a user may leave unset: empty, as the app sends and compares them */
        public String job = "";
        public String height = "";
        public String weight = "";
        public String weChat = "";
        public String qq = "";
        public String introduce = "";
        /** profile edits left (the app calls them this month's; the stand-in gives no new ones) */
        public int editorNumber = Catalogue.PROFILE_EDITS;
        public int vip;
        public String endTime;
        public int certification;
        public int isTip;
        public int isOpen = 1;
        public int isPay;
        public int isVerify;
        public int isHide;
        public int payMoney;
        public int hideLocation;
        public int hideLineTime;
        public int hideChat;
        public int allowDate = 1;
        public int chatOn = 1;
        public int signOn = 1;
        public int likeOn = 1;
        public int commentOn = 1;
        public int dynamicOn = 1;
        public int applyOn = 1;
        /** When the user went offline; "" while online. */
        public String offLineTime = "";
        public String province;
        public String city;

        /** M coins: all of them, and those the user may spend or withdraw */
        transient int amount;
        transient int governable;
        /** the Alipay account withdrawals go to, and its owner's name */
        transient String alipay;
        transient String trueName;
        transient final List<Bill> bills = new ArrayList<>();
        transient final List<Photo> album = new ArrayList<>();
        /** The users this one likes, has blacklisted, has a remark for */
        transient final Set<Integer> likes = new LinkedHashSet<>();
        transient final Set<Integer> blacks = new LinkedHashSet<>();
        transient final Map<Integer, String> remarks = new HashMap<>();
        /** Users whose chat and social accounts, or paid album, this one has unlocked */
        transient final Set<Integer> chatsUnlocked = new HashSet<>();
        transient final Set<Integer> albumsPaid = new HashSet<>();
        /** Users who let this one see their album after a photo request */
        transient final Set<Integer> albumsAllowed = new HashSet<>();
        /** Evaluations of this user: type -> who gave it */
        transient final Map<Integer, Set<Integer>> evaluations = new TreeMap<>();
        /** Who viewed this user's profile, the latest visit last */
        transient final Map<Integer, String> visitors = new LinkedHashMap<>();
        /** Privilege unlocks used on privilegeDay */
        transient String privilegeDay;
        transient int privilegesUsed;
        transient String password;
        transient double lat;
        transient double lon;
        transient String ip;
        transient String device;
        transient String channel;
        transient String inviteCode;
        transient String createTime;
    }

    /** A photo of a user's album (PhotoBean). */
    static final class Photo {
        public int id;
        public int imgId;
        /** the album's id, which is its owner's id */
        public int photoId;
        /** burn after reading */
        public int fireImg;
        /** paid */
        public int moneyImg;
        public int money;
        /** the real-person photo */
        public int isPeople;
        public String createTime;
        /** viewers who burned it, and who paid for it */
        transient final Set<Integer> burnedBy = new HashSet<>();
        transient final Set<Integer> paidBy = new HashSet<>();
    }

    /** A line of a user's bill (BillListBean). */
    static final class Bill {
        public String title;
        /** M coins, negative when spent */
        public int money;
        public String time;
        /** what it was for (payType) */
        public int trading;
        /** 1 Alipay, 2 WeChat, 3 wallet */
        public int way;
    }

    /** A system message for a user, in one of the kinds the messages tab lists. */
    static final class Notice {
        public int id;
        /** system, dynamic, active, ask, invite, money */
        transient String kind;
        transient int to;
        public int sendId;
        public String title;
        public String content;
        public int imageId;
        /** the user, post or photo it is about */
        public int refId;
        /** an invitation's photos ("[12, 34]") and reward */
        public String images;
        public int money;
        /** for a request: -1 unanswered, 0 declined, 1 agreed */
        public int isAgree = -1;
        /** seen in its list, or answered */
        transient boolean handled;
        public String time;
    }

    /** A post on the discover tab (DynamicBean); type 0 dynamic, 1 activity. */
    static final class Post {
        public int id;
        public int userId;
        public int type;
        public String content;
        public final List<String> images = new ArrayList<>();
        public int dynamicTypeId;
        public String objectType;
        public String day;
        public String address;
        public String createTime;
        /** 0 open for sign-up, 1 ongoing, 2 ended */
        public int close;
        public int isComment;
        transient int isLike;
        transient int isHomosexual;
        transient double lat;
        transient double lon;
        transient final Set<Integer> likedBy = new LinkedHashSet<>();
        /** who signed up, and whom the author chose */
        transient final Set<Integer> signUps = new LinkedHashSet<>();
        transient final Set<Integer> chosen = new HashSet<>();
        transient final List<Comment> comments = new ArrayList<>();
    }

    /** A comment on a post, or a reply on its floor (CommentReplyBean). */
    static final class Comment {
        public int id;
        public int senderId;
        public String sernName;
        public int senderSex;
        public int receiverId;
        public String receiverName;
        public String content;
        public String createTime;
    }

    /** An uploaded image or video. */
    static final class Blob {
        final int owner;
        final int type;
        final byte[] bytes;

        Blob(int owner, int type, byte[] bytes) {
            this.owner = owner;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Blob> blobs = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String prosodyctl;
    /** Delivers system messages in real time; null without a chat server. */
    private final Chat chat;

    Store(String prosodyctl, Chat chat) {
        this.prosodyctl = prosodyctl;
        this.chat = chat;
    }

    /** The next id of a kind (user, image, ...), from 1 on. */
    int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    /**
     * An anonymous report of a user or a post (about) with its reason, words and screenshots: kept,
     * and shown on the console for the operator.
     */
    Reply report(Call c, Map<String, Object> about) throws Reply.Refused {
        int type = c.intParam("reportTypeId", 0);
        if (type < 1 || type > Catalogue.REPORT_TYPES.length) {
            throw new Reply.Refused("请选择举报原因");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("reporter", c.me.id);
        report.putAll(about);
        report.put("type", Catalogue.REPORT_TYPES[type - 1]);
        report.put("content", c.param("content", ""));
        report.put("images", c.param("images", "[]"));
        report.put("time", now());
        reports.add(report);
        System.out.println("Report: " + Json.write(report));
        return Reply.ok(true, "举报成功");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A new token for the user; the one of the user's last login no longer counts. */
    void login(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.token = token.toString();
        tokens.put(user.token, user.id);
    }

    /** Makes an SMS code for the phone and purpose and "sends" it: it shows on the console. */
    void sendCode(String purpose, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + mobile, code);
        System.out.println("SMS to " + mobile + " (" + purpose + "): your code is " + code);
    }

    /** Accepts only the last code sent to the phone for the purpose, once. */
    void checkCode(String purpose, String mobile, String code) throws Reply.Refused {
        if (code == null || !code.equals(codes.get(purpose + ":" + mobile))) {
            throw new Reply.Refused("验证码错误");
        }
        codes.remove(purpose + ":" + mobile);
    }

    /** The user of an id the app sends, or a refusal. */
    User user(Call c, String param) throws Reply.Refused {
        User u = users.get(c.intParam(param, 0));
        if (u == null) {
            throw new Reply.Refused("该用户不存在");
        }
        return u;
    }

    /** Whether one of the two has blacklisted the other. */
    static boolean blacked(User a, User b) {
        return a.blacks.contains(b.id) || b.blacks.contains(a.id);
    }

    /** VIP for men, certified for women: the privileges the app's gates check. */
    static boolean privileged(User u) {
        return u.sex == 0 ? u.vip == 1 : u.sex == 1 && u.certification != 0;
    }

    /** Privilege unlocks left today (a VIP man or a certified woman has DAILY_PRIVILEGES a day). */
    static int privilegesLeft(User u) {
        if (!privileged(u)) {
            return 0;
        }
        String today = now().substring(0, 10);
        if (!today.equals(u.privilegeDay)) {
            u.privilegeDay = today;
            u.privilegesUsed = 0;
        }
        return Math.max(0, Catalogue.DAILY_PRIVILEGES - u.privilegesUsed);
    }

    /** Takes M coins from the user's wallet, or refuses with the message the app looks for. */
    void pay(User u, int coins, String title, int trading) throws Reply.Refused {
        if (coins < 0 || u.governable < coins) {
            throw new Reply.Refused("余额不足");
        }
        u.governable -= coins;
        u.amount -= coins;
        bill(u, title, -coins, trading);
    }

    /** Gives the user M coins. */
    void earn(User u, int coins, String title, int trading) {
        u.governable += coins;
        u.amount += coins;
        bill(u, title, coins, trading);
    }

    private static void bill(User u, String title, int coins, int trading) {
        Bill b = new Bill();
        b.title = title;
        b.money = coins;
        b.time = now();
        b.trading = trading;
        b.way = 3;
        u.bills.add(b);
    }

    /** Records a system message for a user and sends it to the user's chat account. */
    Notice notice(int to, String kind, User from, String title, String content, int refId) {
        Notice n = new Notice();
        n.id = next("notice");
        n.to = to;
        n.kind = kind;
        n.sendId = from == null ? 0 : from.id;
        n.imageId = from == null ? 0 : from.headerImgId;
        n.title = title;
        n.content = content;
        n.refId = refId;
        n.time = now();
        notices.add(n);
        if (chat != null) {
            chat.send(n);
        }
        return n;
    }

    /** Another user as the viewer sees them in lists and on the profile (UserListBean). */
    Map<String, Object> view(User viewer, User u, double fromLat, double fromLon) {
        Map<String, Object> v = new LinkedHashMap<>();
        String remark = viewer.remarks.getOrDefault(u.id, "");
        boolean unlocked = viewer.id == u.id || viewer.chatsUnlocked.contains(u.id);
        v.put("id", u.id);
        v.put("nickName", u.nickName);
        v.put("remark", remark);
        v.put("showName", remark.isEmpty() ? u.nickName : remark);
        v.put("headerImgId", u.headerImgId);
        v.put("sex", u.sex);
        v.put("age", u.age);
        v.put("constellation", u.constellation);
        v.put("distance", u.hideLocation == 1 ? 0 : Math.round(distance(fromLat, fromLon, u.lat, u.lon)));
        v.put("address", u.address);
        v.put("city", u.city);
        v.put("vip", u.vip);
        v.put("certification", u.certification);
        v.put("offLineTime", u.offLineTime);
        v.put("likeStatus", viewer.likes.contains(u.id) ? 1 : 0);
        v.put("imgeSum", u.album.size());
        v.put("hideLocation", u.hideLocation);
        v.put("hideLineTime", u.hideLineTime);
        v.put("hideChat", u.hideChat);
        v.put("allowDate", u.allowDate);
        v.put("job", u.job);
        v.put("height", u.height);
        v.put("weight", u.weight);
        // the accounts themselves only for who unlocked them; else whether they are filled in
        v.put("weChat", unlocked || u.weChat.isEmpty() ? u.weChat : "******");
        v.put("qq", unlocked || u.qq.isEmpty() ? u.qq : "******");
        v.put("introduce", u.introduce);
        v.put("isChat", unlocked ? 1 : 0);
        v.put("isPay", u.isPay);
        v.put("isVerify", u.isVerify);
        v.put("payMoney", u.payMoney);
        v.put("vipView", privilegesLeft(viewer));
        return v;
    }

    /** A post as the viewer sees it (DynamicBean): like and activity are 0 when the viewer did it. */
    Map<String, Object> view(User viewer, Post p) {
        User author = users.get(p.userId);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", p.id);
        v.put("userId", p.userId);
        v.put("nickName", author.nickName);
        v.put("headerImgId", author.headerImgId);
        v.put("sex", author.sex);
        v.put("vip", author.vip);
        v.put("certification", author.certification);
        v.put("remark", viewer.remarks.getOrDefault(author.id, ""));
        v.put("type", p.type);
        v.put("content", p.content);
        v.put("images", p.images);
        v.put("dynamicName", Catalogue.category(p.dynamicTypeId));
        v.put("objectType", p.objectType);
        v.put("day", p.day);
        v.put("address", p.address);
        v.put("createTime", p.createTime);
        v.put("likeCount", p.likedBy.size());
        v.put("commentCount", p.comments.size());
        v.put("signUpCount", p.signUps.size());
        v.put("like", p.likedBy.contains(viewer.id) ? 0 : 1);
        v.put("activity", p.signUps.contains(viewer.id) ? 0 : 1);
        v.put("close", p.close);
        v.put("isComment", p.isComment);
        List<String> path = new ArrayList<>();
        for (String id : p.images) {
            path.add("http://api.example/appServer/app/common/image/get?id=" + id);
        }
        v.put("path", path);
        return v;
    }

    /** A photo of an album as the viewer sees it: isFire once the viewer (for its owner: anyone) burned it. */
    static Map<String, Object> view(User viewer, Photo p) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", p.id);
        v.put("imgId", p.imgId);
        v.put("photoId", p.photoId);
        v.put("path", IMAGE_URL + p.imgId);
        v.put("fireImg", p.fireImg);
        v.put("isFire", (viewer.id == p.photoId ? !p.burnedBy.isEmpty() : p.burnedBy.contains(viewer.id)) ? 1 : 0);
        v.put("moneyImg", p.moneyImg);
        v.put("isMoney", p.paidBy.contains(viewer.id) ? 1 : 0);
        v.put("money", Catalogue.IMG_MONEY);
        v.put("isPeople", p.isPeople);
        v.put("createTime", p.createTime);
        return v;
    }

    /** Tells the user's open chat with another that the other blacklisted them or took it back. */
    void blackEvent(int to, User other, boolean black) {
        if (chat != null) {
            chat.send("eventsys", to, 0, "", Json.write(Map.of("userId", String.valueOf(other.id), "action", black ? "black" : "unblack")));
        }
    }

    /** An image the stand-in makes itself (a banner, an agent's avatar): a plain PNG of one colour. */
    static byte[] placeholder(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Metres between two points. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The page (from 0, ten a page) of a list. */
    static <T> List<T> page(List<T> all, int pageIndex) {
        int from = Math.max(0, pageIndex) * 10;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** Creates the user's chat account <id>@203.0.113.10 on prosody. */
    void createChatAccount(User user) {
        if (prosodyctl == null) {
            System.out.println("No prosodyctl set: no chat account for user " + user.id);
            return;
        }
        List<String> command = new ArrayList<>(List.of(prosodyctl.split(" ")));
        command.addAll(List.of("register", String.valueOf(user.id), XMPP_DOMAIN, XMPP_PASSWORD));
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(Call.readAll(p.getInputStream())).trim();
            System.out.println("Chat account " + user.id + "@" + XMPP_DOMAIN
                    + (p.waitFor() == 0 ? " created" : " not created: " + out));
        } catch (Exception e) {
            System.out.println("Chat account " + user.id + "@" + XMPP_DOMAIN + " not created: " + e);
        }
    }
}
