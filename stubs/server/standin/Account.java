// Part of the app server's stand-in (see StandIn.java): the entrance and account paths (SMS
// codes, register, profile set-up, password and automatic login, forgotten and changed
// password, another phone, online time), uploads and the files they serve, and the public-IP
// lookup.
package standin;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

final class Account {
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** The first day of the next sign in each month (1 = January). */
    private static final int[] SIGN_CHANGE = {0, 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final Store store;

    Account(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.open("user/register/sendValidateCode", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (store.byMobile(mobile) != null) {
                throw new Reply.Refused("该手机号已注册");
            }
            store.sendCode("register", mobile);
            return Reply.ok(true, "验证码已发送");
        });
        r.open("user/register/register", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String password = c.need("password", "请输入密码");
            if (store.byMobile(mobile) != null) {
                throw new Reply.Refused("该手机号已注册");
            }
            store.checkCode("register", mobile, c.param("validCode"));
            Store.User u = new Store.User();
            u.id = store.next("user");
            u.photoId = u.id;
            u.mobile = mobile;
            u.password = password;
            u.createTime = Store.now();
            u.device = c.param("interestRate");
            u.channel = c.param("channelId");
            u.inviteCode = c.param("code");
            locate(u, c);
            store.users.put(u.id, u);
            store.login(u);
            store.createChatAccount(u);
            return u;
        });
        r.open("user/login/pwdLogin", c -> {
            Store.User u = store.byMobile(c.need("mobile", "请输入手机号"));
            if (u == null || !u.password.equalsIgnoreCase(c.param("password", ""))) {
                throw new Reply.Refused("手机号或密码错误");
            }
            u.device = c.param("code", u.device);
            locate(u, c);
            store.login(u);
            return u;
        });
        r.on("user/login/autoLogin", c -> {
            c.me.device = c.param("code", c.me.device);
            locate(c.me, c);
            return c.me;
        });
        r.on("user/private/setInfomation", c -> {
            Store.User me = c.me;
            String nickName = c.need("nickName", "请输入昵称");
            String birthday = c.need("birthday", "请选择生日");
            int sex = c.intParam("sex", -1);
            if (sex != 0 && sex != 1) {
                throw new Reply.Refused("请选择性别");
            }
            birthday(me, birthday);
            me.nickName = nickName;
            me.sex = sex;
            int header = c.intParam("headerImgId", 0);
            me.headerImgId = store.blobs.containsKey(header) ? header : me.headerImgId;
            me.province = c.param("province", me.province);
            me.city = c.param("city", me.city);
            me.address = me.city;
            if (c.param("inviteCode") != null) {
                me.inviteCode = c.param("inviteCode");
            }
            return me;
        });
        r.on("user/private/setNewPassword", c -> {
            if (!c.me.password.equalsIgnoreCase(c.param("password", ""))) {
                throw new Reply.Refused("原密码错误");
            }
            c.me.password = c.need("newPassword", "请输入新密码");
            return Reply.ok(true, "修改成功");
        });
        r.open("setting/forgetpwd/sendValidateCode", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (store.byMobile(mobile) == null) {
                throw new Reply.Refused("该手机号未注册");
            }
            store.sendCode("forgetpwd", mobile);
            return Reply.ok(true, "验证码已发送");
        });
        r.open("setting/forgetpwd/modifyPwd", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            Store.User u = store.byMobile(mobile);
            if (u == null) {
                throw new Reply.Refused("该手机号未注册");
            }
            store.checkCode("forgetpwd", mobile, c.param("validCode"));
            u.password = c.need("password", "请输入密码");
            return Reply.ok(true, "修改成功");
        });
        r.on("setting/forgetpwd/sendBindCode", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (store.byMobile(mobile) != null) {
                throw new Reply.Refused("该手机号已注册");
            }
            store.sendCode("bind", mobile);
            return Reply.ok(true, "验证码发送成功");
        });
        r.on("user/private/setMobile", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            if (store.byMobile(mobile) != null) {
                throw new Reply.Refused("该手机号已注册");
            }
            store.checkCode("bind", mobile, c.param("validCode"));
            c.me.mobile = mobile;
            return c.me;
        });
        r.on("user/onlineTime/loginTime", c -> {
            c.me.offLineTime = "";
            return true;
        });
        r.on("user/onlineTime/logoutTime", c -> {
            c.me.offLineTime = Store.now();
            return Reply.ok(true, "已退出登录");
        });

        r.on("common/image/upload", c -> upload(c));
        r.on("common/image/uploadMovie", c -> upload(c));
        r.open("common/image/get", c -> {
            Store.Blob blob = store.blobs.get(c.intParam("id", 0));
            return blob == null ? Reply.notFound() : Reply.file(contentType(blob.bytes), blob.bytes);
        });
        r.on("common/image/delete", c -> {
            Store.Blob blob = store.blobs.get(c.intParam("id", 0));
            if (blob == null || blob.owner != c.me.id) {
                throw new Reply.Refused("图片不存在");
            }
            store.blobs.remove(c.intParam("id", 0));
            return true;
        });
        // The public-IP lookup (another host, no /app/ path): the caller's address.
        r.open("service/getIpInfo.php", c -> Reply.json("{\"code\":0,\"data\":{\"ip\":\"" + c.ip + "\"}}"));
        // The agreement pages: 1 user agreement, 2 privacy policy, 3 sign-in rules.
        r.open("param/getText", c -> {
            switch (c.intParam("type", 0)) {
                case 1:
                    return "http://www.app.example/dist/user-agreement.html";
                case 2:
                    return "http://www.app.example/dist/privacy.html";
                case 3:
                    return "http://www.app.example/dist/signGZ.html";
                default:
                    return "http://www.app.example/dist/guifan.html";
            }
        });
    }

    /** Where the user is now, as the login and register requests tell it. */
    private static void locate(Store.User u, Call c) {
        u.ip = c.param("ip", c.ip);
        u.lon = Double.parseDouble(c.param("longitude", String.valueOf(u.lon)));
        u.lat = Double.parseDouble(c.param("latitude", String.valueOf(u.lat)));
        u.province = c.param("province", u.province);
        u.city = c.param("city", u.city);
        if (u.address == null) {
            u.address = c.param("address", u.city);
        }
    }

    static void birthday(Store.User u, String birthday) throws Reply.Refused {
        LocalDate date;
        try {
            date = LocalDate.parse(birthday);
        } catch (DateTimeParseException e) {
            throw new Reply.Refused("生日格式不对");
        }
        u.birthday = birthday;
        u.age = Period.between(date, LocalDate.now()).getYears();
        int month = date.getMonthValue();
        int sign = date.getDayOfMonth() < SIGN_CHANGE[month] ? month - 1 : month;
        u.constellation = SIGNS[sign % 12];
    }

    private Object upload(Call c) throws Reply.Refused {
        byte[] file = c.files.get("upfile");
        if (file == null || file.length == 0) {
            throw new Reply.Refused("请选择文件");
        }
        int id = store.next("image");
        store.blobs.put(id, new Store.Blob(c.me.id, c.intParam("type", 0), file));
        return java.util.Map.of("id", id);
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        } else if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        } else if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        } else if (b.length > 11 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
