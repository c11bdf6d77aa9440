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
    static final int CHAT_MONEY = 20;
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
        p.put("withdraw", "100");
        p.put("withdrawal", "提现满100M币可申请，1-3个工作日到账");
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
}
