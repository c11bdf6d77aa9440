// Part of the app server's stand-in (see StandIn.java): the operator's settings that the app
// shows or prices by: texts, prices in M coins, lists to choose from. Fixed while it runs.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    private Catalogue() {
    }

    /** Free unlocks (chat, album) a day for a VIP man or a certified woman. */
    static final int DAILY_PRIVILEGES = 3;
    /** M coins to unlock a user's chat and social accounts, and to see one paid photo. */
    static final int CHAT_MONEY = 15;
    static final int IMG_MONEY = 5;
    /** Customer-service agents, numbered from 1, who take the users' rooms. */
    static final int SERVICE_AGENTS = 3;
    /** M coins per yuan. */
    static final int COINS_PER_YUAN = 10;

    static final String[] EVALUATIONS = {"真实靠谱", "颜值在线", "风趣幽默", "温柔体贴", "爽约", "照片不符"};
    static final String[] REPORT_TYPES = {"色情低俗", "虚假照片", "骚扰辱骂", "诈骗钱财", "其他"};
    static final int[] REWARDS = {10, 20, 50, 100, 200};
    static final String[] CATEGORIES = {"吃喝玩乐", "运动健身", "旅行", "看电影", "其他"};

    /** The post category's name (ids from 1). */
    static String category(int id) {
        return id >= 1 && id <= CATEGORIES.length ? CATEGORIES[id - 1] : "";
    }

    static List<Map<String, Object>> named(String[] names, String idKey, String nameKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(idKey, i + 1);
            m.put(nameKey, names[i]);
            list.add(m);
        }
        return list;
    }

    /** The texts of a profile page and the reward amounts (AppDetailParam). */
    static Map<String, Object> page() {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("id", 1);
        page.put("bottom", "请文明交友，谨防诈骗");
        page.put("certified", "已认证");
        page.put("uncertified", "未认证");
        page.put("warn", "约会请选择公共场所");
        page.put("prompt", "开通会员或完成认证后可免费解锁");
        page.put("invitationBox", "邀请已发出，等待对方回应");
        page.put("moneyOne", 10);
        page.put("moneyTwo", 20);
        page.put("moneyThree", 50);
        page.put("moneyFour", 100);
        page.put("moneyFive", 200);
        return page;
    }

    /** The app's parameters (PersonalParamsBean), with the profile page's texts as JSON in mishi. */
    static Map<String, Object> params() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", 1);
        p.put("chatMoney", String.valueOf(CHAT_MONEY));
        p.put("imgMoney", IMG_MONEY);
        p.put("withdraw", "满" + WITHDRAW_STEP + "M币可提现");
        p.put("withdrawal", "提现金额为" + WITHDRAW_STEP + "M币的倍数，1-3个工作日到账");
        p.put("aliMess", "请绑定本人实名的支付宝账号");
        p.put("photoSet", "设置相册权限");
        p.put("minPhoto", 1);
        p.put("maxPhoto", 9);
        p.put("open", "所有人可以查看你的相册");
        p.put("hide", "隐藏后别人看不到你的相册");
        p.put("beforeView", "查看前需要通过你的验证");
        p.put("photoWarn", "请上传本人真实照片");
        p.put("face", "请正对屏幕，保持光线充足");
        p.put("upload", "请上传一张本人清晰正脸照片");
        p.put("successContent", "认证成功");
        p.put("successContents", "你已完成真人认证");
        p.put("failedContent", "认证失败");
        p.put("failedContents", "请重新认证");
        p.put("womanContent", "认证后可免费解锁私聊");
        p.put("womanContents", "认证女士每天可免费解锁" + DAILY_PRIVILEGES + "次");
        p.put("manContent", "会员每天可免费解锁" + DAILY_PRIVILEGES + "次");
        p.put("mishi", Json.write(page()));
        return p;
    }

    /** The discover tab's banners: the page each opens (their art is a plain placeholder, made by Find). */
    static final String[] BANNER_PAGES = {"http://www.app.example/dist/guifan.html", "http://www.app.example/"};
    /**
     * M coins to publish an activity without the privilege: ACTIVITY_LIMIT while ACTIVITY_IS_LIMIT
     * is 1 (the app shows ACTIVITY_MONEY struck through), else ACTIVITY_MONEY.
     */
    static final int ACTIVITY_MONEY = 20;
    static final int ACTIVITY_LIMIT = 10;
    static final int ACTIVITY_IS_LIMIT = 1;
    /** Whom an activity hopes for. */
    static final String[] EXPECT_TYPES = {"颜值高", "性格好", "有趣", "靠谱", "不限"};

    static int activityPrice() {
        return ACTIVITY_IS_LIMIT == 1 ? ACTIVITY_LIMIT : ACTIVITY_MONEY;
    }

    /** What the publish screens show and charge by (ReleaseParamBean). */
    static Map<String, Object> releaseParams() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", 1);
        p.put("money", ACTIVITY_MONEY);
        p.put("limit", ACTIVITY_LIMIT);
        p.put("isLimit", ACTIVITY_IS_LIMIT);
        p.put("activeWarn", "活动请选择公共场所，注意人身和财产安全");
        p.put("dynamicWarn", "请文明发布，禁止发布色情、广告等违规内容");
        p.put("expectType", named(EXPECT_TYPES, "expectTypeId", "expectTypeName"));
        return p;
    }

    /** Profile edits a user may make (the app says a month; the stand-in gives them once). */
    static final int PROFILE_EDITS = 3;
    /** Withdrawals go in steps of this many M coins. */
    static final int WITHDRAW_STEP = 20;

    /** VIP packages: months, price and limited-time price in M coins (0: no limited price). */
    static final int[][] VIP_PACKAGES = {{1, 300, 0}, {3, 750, 0}, {6, 1500, 1200}};
    static final String[][] VIP_PRIVILEGES = {{"每日特权", "每天免费解锁" + DAILY_PRIVILEGES + "次私聊或相册"},
            {"历史访客", "查看谁看过你"}, {"约会邀请", "向喜欢的人发起约会"}, {"尊贵标识", "会员专属标识"}};
    /** What certification gives a woman, listed in the certification centre. */
    static final String[][] CERTIFIED_PRIVILEGES = {{"每日特权", "每天免费解锁" + DAILY_PRIVILEGES + "次私聊或相册"},
            {"历史访客", "查看谁看过你"}, {"付费相册", "设置相册付费或验证查看"}, {"认证标识", "真人认证标识"}};
    /** Top-up tiers: yuan and the M coins they buy. */
    static final int[][] TOP_UPS = {{6, 60}, {30, 300}, {98, 980}, {198, 1980}};
    /** Sign-in rewards in M coins for the 1st to 7th day in a row. */
    static final int[] SIGN_REWARDS = {1, 2, 3, 4, 5, 6, 10};
    /** Tasks: id, what to do, M coins, how many times, and where the app leads to do it (way). */
    static final String[][] TASKS = {{"1", "发布一条动态", "5", "1", "0"}, {"2", "发布一个活动", "10", "1", "1"},
            {"3", "喜欢3位用户", "5", "3", "2"}, {"4", "完成真人认证", "20", "1", "3"},
            {"5", "完善个人资料", "5", "1", "4"}, {"6", "上传3张相册照片", "5", "3", "5"}};
    /** Invite reward tiers: id, sex of the invitees (1 goddesses, 0 tycoons), how many, M coins. */
    static final int[][] INVITE_TIERS = {{1, 1, 1, 10}, {2, 1, 3, 50}, {3, 1, 10, 200},
            {4, 0, 1, 10}, {5, 0, 3, 50}, {6, 0, 10, 200}};

    static List<Map<String, Object>> vipPackages() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < VIP_PACKAGES.length; i++) {
            int[] v = VIP_PACKAGES[i];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("vipTime", v[0] + "个月");
            m.put("price", v[1]);
            m.put("oneMonth", v[1] / COINS_PER_YUAN / v[0]);
            m.put("isLimit", v[2] > 0 ? 1 : 0);
            m.put("limitPrice", v[2]);
            m.put("limitMonth", v[2] / COINS_PER_YUAN / v[0]);
            list.add(m);
        }
        return list;
    }

    static List<Map<String, Object>> privileges(String[][] names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] n : names) {
            list.add(Map.of("name", n[0], "details", n[1]));
        }
        return list;
    }

    static List<Map<String, Object>> topUps() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TOP_UPS.length; i++) {
            list.add(Map.of("id", i + 1, "price", String.valueOf(TOP_UPS[i][0]), "oldPrice", TOP_UPS[i][0], "total", TOP_UPS[i][1]));
        }
        return list;
    }

    /** All the M coins the tiers for invitees of a sex give. */
    static int inviteRewards(int sex) {
        int sum = 0;
        for (int[] t : INVITE_TIERS) {
            sum += t[1] == sex ? t[3] : 0;
        }
        return sum;
    }

    /** The invite campaign (ShareRedBean): on all year, its top rewards, and the texts it shows. */
    static Map<String, Object> inviteCampaign() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isStart", 1);
        m.put("startTime", "01.01");
        m.put("endTime", "12.31");
        m.put("girlMoney", String.valueOf(inviteRewards(1)));
        m.put("menMoney", String.valueOf(inviteRewards(0)));
        m.put("oneDaymoney", "10");
        m.put("msUnlock", "邀请女神注册解锁奖励");
        m.put("menUnlock", "邀请土豪注册解锁奖励");
        m.put("interestRate", 0);
        return m;
    }
}
