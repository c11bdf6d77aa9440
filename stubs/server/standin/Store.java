// Part of the app server's stand-in (see StandIn.java): the state it keeps in memory while it
// runs: users and their tokens, SMS codes, uploaded files, and each user's chat account on
// prosody.
package standin;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** The chat domain of every JID in the app, and the password its XmppManager logs in with. */
    static final String XMPP_DOMAIN = "203.0.113.10";
    static final String XMPP_PASSWORD = "YOUR_XMPP_PASSWORD";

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
        public String job;
        public String height;
        public String weight;
        public String weChat;
        public String qq;
        public String introduce;
        public int editorNumber;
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

        transient String password;
        transient double lat;
        transient double lon;
        transient String ip;
        transient String device;
        transient String channel;
        transient String inviteCode;
        transient String createTime;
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
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String prosodyctl;

    Store(String prosodyctl) {
        this.prosodyctl = prosodyctl;
    }

    /** The next id of a kind (user, image, ...), from 1 on. */
    int next(String kind) {
        return counters.merge(kind, 1, Integer::sum);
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
