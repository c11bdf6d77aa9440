/*
 * Wraps each server endpoint the app uses in one method that builds a form POST through
 * OkHttpUtils, hands the call to execute with a new MyStringCallback, and returns the RequestCall
 * to the caller. The constructor stores the context and HttpCallback and fetches the
 * shared-preferences wrapper once. Every request method reads those fields when it builds its
 * call. The trailing int argument of each method is passed unchanged into MyStringCallback next to
 * the shared context and HttpCallback. Most methods also send an Authorization header built from
 * the stored user token; the registration, login, password-reset and account lookup calls send
 * none. exit clears the callback field, so calls built afterwards get a null callback.
 */
package com.solnono.veil.tools.net.helper;

import android.content.Context;
import android.os.Build;

import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.FileUtil;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.okhttputils.builder.PostFormBuilder;
import com.solnono.veil.tools.okhttputils.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;

/**
 * 服务器助手
 */
public class ServerHelper {
    /**
     * Context handed to every MyStringCallback this helper creates; it is set once in the
     * constructor and nothing in this class replaces or clears it.
     */
    private Context context;
    /**
     * Public JSON media type with a UTF-8 charset, parsed once when the class loads and shared by
     * all instances.
     */
    public static final MediaType FORM_CONTENT_TYPE
            = MediaType.parse("application/json;charset=utf-8");
    /**
     * Receiver handed to each MyStringCallback. It is package-private, set by the constructor and
     * set to null by exit. Each request method reads this field when it builds its call, so a call
     * built after exit receives null.
     */
    HttpCallback httpCallback;
    /**
     * Shared-preferences wrapper taken from the application singleton. The request methods call
     * getUserToken on it each time they build a header, so this class never keeps its own copy of
     * the token.
     */
    private YJSharedPreferences yjp;

    /**
     * Stores the context and callback, then resolves the preferences wrapper right away. The
     * application instance must therefore be available when a helper is created, because getSp is
     * invoked here rather than on first use.
     */
    public ServerHelper(Context context, HttpCallback httpCallback) {
        this.context = context;
        this.httpCallback = httpCallback;
        yjp = YJApplication.getInstance().getSp();
    }

    /**
     * Detaches the callback so that any request built later passes null into MyStringCallback.
     * This method touches no RequestCall, so calls that were already executed keep whatever
     * callback object they were given at build time.
     */
    public void exit() {
        httpCallback = null;
    }

    /**
     * 获取注册验证码
     */
    public RequestCall getVerificationCode(String mobile, int type) {
        // Sends no Authorization header and only the mobile field, so it can run before any token
        // is stored. The type argument is never sent to the server; it only reaches
        // MyStringCallback.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/user/register/sendValidateCode")
                .addParams("mobile", mobile)
                .build();
        // The call is passed to execute before it is returned, and every method below uses the
        // same order, so the caller gets a RequestCall that has already been handed over for
        // execution.
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 手机号注册
     */
    public RequestCall register(String mobile, String password, String validCode, String
            longitude, String latitude, String address, String ip, String code, String
                                        interestRate, String channelID, int type) {
        // Registration also sends no token and forwards ten caller-supplied strings unchanged:
        // credentials, validation code, coordinates, address, ip, area code, interest tags and the
        // push id. The channelID parameter goes out under the key channelId. As in the other
        // methods, the int type is only the callback tag.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/user/register/register")
                .addParams("mobile", mobile)//手机号
                .addParams("password", password)//密码
                .addParams("validCode", validCode)//验证码
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("address", address)//精确地址
                .addParams("ip", ip)//ip
                .addParams("code", code)//国家地区代号
                .addParams("interestRate", interestRate)//感兴趣的tag
                .addParams("channelId", channelID)//推送id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 上传图片zip
     */
    public RequestCall upLoadZipImage(String type, String path, File file, int apptype) {
        // Multipart upload to the common image endpoint. The bytes come from the file argument,
        // while path is used only to derive the part's file name through FileUtil.getNewFileName,
        // so name and content come from separate arguments. If getUserToken returns null, string
        // concatenation produces the header text Bearer null rather than omitting the header; the
        // same holds for every authenticated method below.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/common/image/upload")
                .addHeader("Authorization", "Bearer " + yjp.getUserToken());
        // The form part is named upfile. Its file name comes from path, not from file.getName(),
        // so renaming the File object alone does not change what the server sees.
        postFormBuilder.addFile("upfile", FileUtil.getNewFileName(path),
                file);
        // type is sent as a plain form field next to the file; apptype, not type, is the value
        // passed to the callback.
        postFormBuilder.addParams("type", type);
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 上传图片
     */
    public RequestCall upLoadImage(String type, String path, int apptype) {
        // Same upload as upLoadZipImage, but here the single path string supplies both the file
        // content and, through FileUtil.getNewFileName, the part name.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/common/image/upload")
                .addHeader("Authorization", "Bearer " + yjp.getUserToken());
        // new File does not touch the disk, so this line succeeds even for a path that does not
        // exist.
        File file = new File(path);
        postFormBuilder.addFile("upfile", FileUtil.getNewFileName(path),
                file);
        postFormBuilder.addParams("type", type);
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 设置个人信息
     */

    public RequestCall setInfomation(String headerImgId, String nickName, String birthday, String sex, String
            province, String city, String inviteCode, int type) {
        // Authenticated profile setup: the bearer token goes in the header and seven profile
        // strings go in the form unchanged, including the avatar image id, which is sent as an id
        // string rather than as file data. The trailing int is the callback tag.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/setInfomation")
                .addParams("headerImgId", headerImgId)//头像图片 ID
                .addParams("nickName", nickName)//昵称
                .addParams("birthday", birthday)//出生日期
                .addParams("sex", sex)//性别
                .addParams("province", province)//所在省
                .addParams("city", city)//所在市
                .addParams("inviteCode", inviteCode)//邀请码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 密码登录
     */
    public RequestCall pwdLogin(String mobile, String password, String longitude, String
            latitude, String address, String ip, String code, String province, String city, int type) {
        // The caller's ip is logged through YJLog before the request is built.
        YJLog.i("info", "url_ip==============" + ip);
        // Password login carries no Authorization header, because the credentials themselves are
        // sent. It posts mobile, password, coordinates, area code, ip and the location fields as
        // plain form strings.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/user/login/pwdLogin")
                .addParams("mobile", mobile)//手机号
                .addParams("password", password)//密码
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("code", code)//国家地区代号
                .addParams("ip", ip)//ip
                .addParams("address", city)//精确地址
                .addParams("province", province)//省
                .addParams("city", city)//市
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 获取忘记密码验证码
     */
    public RequestCall getForgetVerificationCode(String mobile, int type) {
        // Same shape as getVerificationCode, with one mobile field and no token, but it targets
        // the forgotten-password path instead of the registration path.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/setting/forgetpwd/sendValidateCode")
                .addParams("mobile", mobile)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 修改密码
     */
    public RequestCall modifyPwd(String mobile, String password, String validCode, int
            type) {
        // Password reset without a token: mobile, the new password and a validation code are
        // posted together. This method requests no code itself, so the validCode it sends must be
        // obtained beforehand, for example through getForgetVerificationCode.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/setting/forgetpwd/modifyPwd")
                .addParams("mobile", mobile)//手机号
                .addParams("password", password)//新密码
                .addParams("validCode", validCode)//验证码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 自动登录
     */
    public RequestCall autoLogin(String longitude, String latitude, String address, String ip, String code, String province, String areaChain, int type) {
        // Token-based login: instead of a password it sends the stored bearer token, and it adds a
        // version string and a device description. The areaChain argument fills both the address
        // and the city form fields.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/login/autoLogin")
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("code", code)//国家地区代号
                .addParams("ip", ip)//ip
                .addParams("address", areaChain)//精确地址
                .addParams("province", province)//省
                .addParams("city", areaChain)//区
                .addParams("version", "1.1.0")
                .addParams("phone_model", Build.BRAND + "-" + Build.VERSION.RELEASE)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    //登录时间
    public RequestCall loginTime(int type) {
        // The form is empty, so the bearer header is the only user-specific data in this request.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/onlineTime/loginTime")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    //退出时间
    public RequestCall logoutTime(int type) {
        YJLog.i("info", "p1=============");
        // Counterpart of loginTime with the same empty form and token header. The log line before
        // it is written before the request is built.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/onlineTime/logoutTime")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    //主页列表
    public RequestCall getHomeList(String cityLat, String cityLon, String changeSex,
                                   String type, String pageIndex, String sort, int apptype) {
        // Home feed query assembled step by step on a PostFormBuilder: token header, city latitude
        // and longitude, changeSex, type and pageIndex. Both type and apptype appear in the
        // signature; type is the server field and apptype is the callback tag.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/home/getHomeList");
        postFormBuilder.addHeader("Authorization", "Bearer " + yjp
                .getUserToken());
        // 城市纬度
        postFormBuilder.addParams("cityLat", cityLat);
        // 城市经度
        postFormBuilder.addParams("cityLon", cityLon);
        postFormBuilder.addParams("changeSex", changeSex);
        // 查询地址类型
        postFormBuilder.addParams("type", type);
        // 页码
        postFormBuilder.addParams("pageIndex", pageIndex);
        // build turns the collected header and fields into a RequestCall only after all fields
        // have been added, so any field added after this line would not be sent.
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //喜欢
    public RequestCall doLike(String id, int type) {
        // Posts the target id as given, with no conversion, under the token header.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/doLike")
                .addParams("id", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }


    /**
     * 上传图片zip
     */
    public RequestCall upLoadListZipImage(String type, String path, File file, int apptype) {
        // Identical request to upLoadZipImage: same endpoint, same upfile part named from path,
        // same type field. Only the method name differs.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/common/image/upload")
                .addHeader("Authorization", "Bearer " + yjp.getUserToken());
        postFormBuilder.addFile("upfile", FileUtil.getNewFileName(path),
                file);
        postFormBuilder.addParams("type", type);
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Sends ids and flags only, with no file, unlike upLoadImage whose name differs just in letter
     * case. The int values become decimal strings, so imgId 42 is sent as 42, and photoId is
     * passed as given. fireImg and moneyImg are sent as the caller's numbers, whereas
     * setSingleFireImg and setSingleMoneyImg derive them from booleans.
     */
    public RequestCall uploadImage(int imgId, String photoId, int fireImg, int moneyImg, int apptype) {
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/perCenter/photo/uploadImage");
        postFormBuilder.addHeader("Authorization", "Bearer " + yjp.getUserToken());
        postFormBuilder.addParams("imgId", String.valueOf(imgId));
        postFormBuilder.addParams("photoId", photoId);
        postFormBuilder.addParams("fireImg", String.valueOf(fireImg));
        postFormBuilder.addParams("moneyImg", String.valueOf(moneyImg));
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 新个人相册接口
     */
    public RequestCall showPhoto(String photoId, int type) {
        // Posts one photoId string under the token header to the album display path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/photo/newShowPhoto")
                .addParams("photoId", photoId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * Posts to setSingleImg and turns the two booleans into 0/1 strings. fire true sends fireImg 0
     * and false sends 1; money true sends moneyImg 1 and false sends 0. For example, fire=false
     * and money=true posts fireImg=1 and moneyImg=1.
     */
    public RequestCall setSingleFireImg(int imgId, int photoId, boolean fire, boolean money, int apptype) {
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/perCenter/photo/setSingleImg");
        postFormBuilder.addHeader("Authorization", "Bearer " + yjp.getUserToken());
        postFormBuilder.addParams("imgId", String.valueOf(imgId));
        postFormBuilder.addParams("photoId", String.valueOf(photoId));
        // Each of the four branches logs its flag through YJLog before adding the field, so
        // exactly one fireImg and one moneyImg value are added per call.
        if (fire) {
            YJLog.i("info", "dbg1============" + fire);
            postFormBuilder.addParams("fireImg", "0");
        } else {
            YJLog.i("info", "dbg2============" + fire);
            postFormBuilder.addParams("fireImg", "1");
        }
        if (money) {
            YJLog.i("info", "dbg3============" + money);
            postFormBuilder.addParams("moneyImg", "1");
        } else {
            YJLog.i("info", "dbg4============" + money);
            postFormBuilder.addParams("moneyImg", "0");
        }
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same endpoint and fields as setSingleFireImg, but with the opposite mapping: fire true sends
     * fireImg 1, and money true sends moneyImg 0. For example, fire=false and money=true posts
     * fireImg=0 and moneyImg=0, so callers must choose the method whose mapping matches the flags
     * they hold.
     */
    public RequestCall setSingleMoneyImg(int imgId, int photoId, boolean fire, boolean money, int apptype) {
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/perCenter/photo/setSingleImg");
        postFormBuilder.addHeader("Authorization", "Bearer " + yjp.getUserToken());
        postFormBuilder.addParams("imgId", String.valueOf(imgId));
        postFormBuilder.addParams("photoId", String.valueOf(photoId));
        if (fire) {
            postFormBuilder.addParams("fireImg", "1");
        } else {
            postFormBuilder.addParams("fireImg", "0");
        }
        if (money) {
            postFormBuilder.addParams("moneyImg", "0");
        } else {
            postFormBuilder.addParams("moneyImg", "1");
        }
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //删除个人相册的图片
    public RequestCall deleteImage(int imgId, int photoId, int apptype) {
        // Sends imgId and photoId as decimal strings under the token; compare delete, which posts
        // a single id to the common image path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/photo/deleteImage")
                .addParams("imgId", String.valueOf(imgId))
                .addParams("photoId", String.valueOf(photoId))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //查看他人相册
    public RequestCall showOtherPhoto(int userId, int apptype) {
        // The int userId becomes its decimal text; no other field is sent.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/photo/showOtherPhoto")
                .addParams("userId", String.valueOf(userId))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 设置信息隐私
     */
    public RequestCall setInfomationLock(int isOpen, int lock, String money, int isVerify, int isHide, int type) {
        // Five privacy fields: four ints converted with String.valueOf, and the money amount
        // passed as the caller's string, so the caller controls its format. The last int, type, is
        // only the callback tag and is not a form field here.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/setInfomationLock")
                .addParams("isOpen", String.valueOf(isOpen))
                .addParams("lock", String.valueOf(lock))//是否加锁
                .addParams("money", money)//查看钱
                .addParams("isVerify", String.valueOf(isVerify))//加密验证
                .addParams("isHide", String.valueOf(isHide))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 检查信息加密
     */
    public RequestCall checkInfoLock(int id, int type) {
        // The int id is sent as decimal text to the detail checkInfoLock path; the response is
        // handled by MyStringCallback under the given tag.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/checkInfoLock")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 检查照片是否加密
     */
    public RequestCall checkPhoto(int id, int type) {
        // Same single-id form as checkInfoLock, but posted to the checkPhoto path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/checkPhoto")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 获取详情页用户资料
     */
    public RequestCall getInfo(int id, int type) {
        // Int-id form of the detail getInfo request; getInfo2 posts to the same path with a String
        // id.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getInfo")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 获取详情页用户资料
     */
    public RequestCall getInfo2(String id, int type) {
        // Same endpoint and field as getInfo, but with a String id. String.valueOf on a String
        // returns it unchanged, and a null id becomes the text null instead of an omitted field.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getInfo")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, type));
        return call;
    }

    /**
     * 查看原图接口
     */
    public RequestCall sendImg(int id, int imgId, int apptpe) {
        // Posts the profile id and the image id, both as decimal text; the third argument is the
        // callback tag despite its spelling.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/sendImg")
                .addParams("id", String.valueOf(id))
                .addParams("imgId", String.valueOf(imgId))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptpe));
        return call;
    }

    /**
     * 查看相册收费
     */
    public RequestCall payPhoto(int id, String type, String money, int apptype) {
        // type and money are forwarded as strings to the server, while apptype is the callback
        // tag. Although type and apptype look alike, only type is sent.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/payPhoto")
                .addParams("id", String.valueOf(id))
                .addParams("type", type)
                .addParams("money", money)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 查看个人相册图片
     */
    public RequestCall lookImage(int imgId, int apptype) {
        // A single imgId is converted to text and posted to the album lookImage path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/photo/lookImage")
                .addParams("imgId", String.valueOf(imgId))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 付费查看图片
     */
    public RequestCall pay(int imgId, String money, String payNo, int apptype) {
        // Four-argument overload of pay: it posts image id, amount and payment number to the album
        // pay path. The one-argument pay(int) posts to the param pay path instead, so the argument
        // count decides which endpoint is hit.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/photo/pay")
                .addParams("imgId", String.valueOf(imgId))
                .addParams("money", money)
                .addParams("payNo", payNo)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 获取可查看的火钻显示
     */
    public RequestCall detail(int apptype) {
        // Empty form under the token header, posted to the param detail path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/detail")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 评价
     */
    public RequestCall evaluate(int id, int type, int apptype) {
        // Here type is a real form field sent as decimal text, and apptype is the tag; for
        // example, evaluate(7, 1, 3) posts id=7 and type=1.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/evaluate")
                .addParams("id", String.valueOf(id))
                .addParams("type", String.valueOf(type))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 付费聊天
     */
    public RequestCall payChat(int id, String type, int apptype) {
        // The int id is converted to text, while type is sent as the caller's string.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/payChat")
                .addParams("id", String.valueOf(id))
                .addParams("type", type)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 邀约
     */
    public RequestCall invite(int id, String longitude, String latitude, String images, String
            money, String address, String inviteTime, int apptype) {
        // int-id overload of invite. It uses the same endpoint and fields as invite(String, ...)
        // below and differs only in converting id with String.valueOf. A third overload,
        // invite(String, int), posts to the message list, so the argument types decide the
        // endpoint; for example, invite("1", 5) resolves to that message-list method.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/invite")
                .addParams("id", String.valueOf(id))
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("images", images)//图片
                .addParams("money", money)//金额
                .addParams("address", address)//地址
                .addParams("inviteTime", inviteTime)//邀约时间
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 备注
     */
    public RequestCall setMark(int id, String mark, int apptype) {
        // The id becomes decimal text and the mark string is forwarded unchanged.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/setMark")
                .addParams("id", String.valueOf(id))
                .addParams("mark", mark)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 加入黑名单
     */
    public RequestCall setBlackList(int id, int apptype) {
        // One id field, converted from int, under the token header.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/setBlackList")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发起举报
     */
    public RequestCall setReport(int id, String content, String images, int reportTypeId, int apptype) {
        // Posts the target id and reportTypeId as decimal text, with content and images as the
        // caller's strings; images is a single string field.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/setReport")
                .addParams("id", String.valueOf(id))
                .addParams("content", content)//内容
                .addParams("images", images)//图片
                .addParams("reportTypeId", String.valueOf(reportTypeId))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 动态举报（评论，动态，活动，邀约）
     */
    public RequestCall setFindReport(String dynamicId, String reportTypeId, String reportUserId, String
            reportId, String content, String images, int apptype) {
        // All six fields are Strings forwarded unchanged, so any numeric ids must be converted by
        // the caller before calling.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/report")
                .addParams("dynamicId", dynamicId)//评论id或是动态id
                .addParams("reportTypeId", reportTypeId)//举报类型
                .addParams("reportUserId", reportUserId)//举报人id
                .addParams("reportId", reportId)
                .addParams("content", content)//内容
                .addParams("images", images)//图片
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 获取下线时间
     */
    public RequestCall getOffLineTime(int id, int apptype) {
        // Single decimal id posted to the getOffLineTime detail path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getOffLineTime")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //评价列表
    public RequestCall evaluateList(int id, int apptype) {
        // Same single-id form as getOffLineTime, posted to evaluateList.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/evaluateList")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 个人中心页面返回数据
     */
    public RequestCall person(int apptype) {
        // Empty form under the token header, posted to the param person path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/person")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 隐藏位置
     */
    public RequestCall hideLocation(int hideLocation, int apptype) {
        // First of four single-switch privacy setters that share one pattern: the int flag is sent
        // as decimal text under a field named after the method.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/hideLocation")
                .addParams("hideLocation", String.valueOf(hideLocation))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 隐藏最后登录时间
     */
    public RequestCall hideLineTime(int hideLineTime, int apptype) {
        // Sends hideLineTime as decimal text; for example, 1 is posted as 1.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/hideLineTime")
                .addParams("hideLineTime", String.valueOf(hideLineTime))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 隐藏聊天数隐身
     */
    public RequestCall hideChat(int hideChat, int apptype) {
        // Same pattern as hideLocation, with the flag sent under hideChat.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/hideChat")
                .addParams("hideChat", String.valueOf(hideChat))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 是否允许约会
     */
    public RequestCall allowDate(int allowDate, int apptype) {
        // Same pattern again, with the flag sent under allowDate to the private allowDate path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/allowDate")
                .addParams("allowDate", String.valueOf(allowDate))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 获取举报类型
     */
    public RequestCall reportType(int apptype) {
        // Empty form under the token header, posted to the param reportType path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/reportType")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 删除图片
     */
    public RequestCall delete(int id, int apptype) {
        // Posts one id to the common image delete path, whereas deleteImage posts an imgId/photoId
        // pair to the album path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/common/image/delete")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 展示黑名单列表
     */
    public RequestCall showMyBlack(int index, int apptype) {
        // The index argument is sent under the field name pageIndex as decimal text.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/showMyBlack")
                .addParams("pageIndex", String.valueOf(index))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 删除黑名单
     */
    public RequestCall deleteBlackList(int id, int apptype) {
        // Single decimal id posted to the detail deleteBlackList path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/deleteBlackList")
                .addParams("id", String.valueOf(id))
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 编辑个人信息
     */
    public RequestCall editInfomation(String nickName, String birthday, String weChat, String
            qq, String job, String height, String weight, String introduce, int apptype) {
        // Eight profile strings forwarded unchanged. Height and weight also travel as text, so
        // their unit and format are up to the caller.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/editInfomation")
                .addParams("nickName", nickName)
                .addParams("birthday", birthday)
                .addParams("weChat", weChat)
                .addParams("qq", qq)
                .addParams("job", job)
                .addParams("height", height)
                .addParams("weight", weight)
                .addParams("introduce", introduce)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发现活动列表
     */
    public RequestCall showActive(String like, String sex, String type, String longitude, String
            latitude, String pageIndex, int apptype) {
        // Logs every query value before building; the same strings are then posted unchanged to
        // the find showActive path.
        YJLog.i("showActive", like + "--->sex=" + sex + "---->type=" + type + "--->longitude=" +
                longitude + "---->latitude=" + latitude + "--->pageIndex=" + pageIndex);
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/show/showActive")
                .addParams("like", like)
                .addParams("sex", sex)
                .addParams("type", type)
                .addParams("longitude", longitude)
                .addParams("latitude", latitude)
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 获取人脸验证结果
     */
    public RequestCall postFaceGetResult(long imgId, int apptype) {
        // imgId is a long and is converted with String.valueOf, so values beyond int range, such
        // as 3000000000, are sent intact.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/face/getResult")
                .addParams("imgId", String.valueOf(imgId))//图片id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same long imgId form as postFaceGetResult, posted to the face getState path.
     */
    public RequestCall postFaceGetState(long imgId, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/face/getState")
                .addParams("imgId", String.valueOf(imgId))//图片id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 获取人脸表情验证的token
     */
    public RequestCall postFaceToken(long imgId, int apptype) {
        // Same long imgId form, posted to the face getToken path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/face/getToken")
                .addParams("imgId", String.valueOf(imgId))//图片id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 上传视频
     */
    public RequestCall UploadVedio(String path, int apptype) {
        // Video upload: as in upLoadImage, path supplies both the file and the part name. Here the
        // type field is fixed to 1 and the endpoint is uploadMovie.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/common/image/uploadMovie")
                .addHeader("Authorization", "Bearer " + yjp.getUserToken());
        File file = new File(path);
        postFormBuilder.addFile("upfile", FileUtil.getNewFileName(path),
                file);
        postFormBuilder.addParams("type", "1");
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 上传聊天图片zip
     */
    public RequestCall upLoadZipChatImage(String type, String path, File file, int apptype) {
        // Same request as upLoadZipImage and upLoadListZipImage: the file content comes from the
        // file argument, and the part name is derived from path.
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/common/image/upload")
                .addHeader("Authorization", "Bearer " + yjp.getUserToken());
        postFormBuilder.addFile("upfile", FileUtil.getNewFileName(path),
                file);
        postFormBuilder.addParams("type", type);
        RequestCall call = postFormBuilder.build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 活动banner（广告图）
     */
    public RequestCall banner(int apptype) {
        // Empty form under the token header, posted to the param banner path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/banner")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 动态分类
     */
    public RequestCall showType(int apptype) {
        // No-argument overload of showType. It posts to the find dynamic showType path, while the
        // eight-argument showType posts filters to the find show path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/dynamic/showType")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发现社区参数
     */
    public RequestCall findParam(int apptype) {
        // Empty form under the token header, posted to the param find path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/find")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发动态
     */
    public RequestCall postNews(String content, String dynamicTypeId, String images, String lng,
                                String lat, String activeDay, String objectType, String activeTime, String isComment,
                                String isLike, String isHomosexual, String type, String address, int apptype) {
        // The images string is logged before the request is built.
        YJLog.i("info", "images_p============" + images);
        // Thirteen strings are forwarded unchanged. The lng and lat arguments are sent under the
        // names longitude and latitude, and type is a form field distinct from the apptype tag.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/dynamic/postNews")
                .addParams("content", content)//内容
                .addParams("dynamicTypeId", dynamicTypeId)//type内容id
                .addParams("images", images)//动态图片
                .addParams("longitude", lng)//经度
                .addParams("latitude", lat)//纬度
                .addParams("activeDay", activeDay)//活动日期
                .addParams("objectType", objectType)//首要目标id
                .addParams("activeTime", activeTime)//活动时长
                .addParams("isComment", isComment)//是否允许评论
                .addParams("isLike", isLike)//是否允许点赞
                .addParams("isHomosexual", isHomosexual)//仅限同性可见
                .addParams("type", type)//地址类型
                .addParams("address", address)//活动地址
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //统计浏览数量
    public RequestCall showHistoryCount(int apptype) {
        // Empty form under the token header, posted to the personal showHistoryCount path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/showHistoryCount")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发现展示类型
     */
    public RequestCall showType(String dynamicTypeId, String like, String sex, String type, String
            longitude, String latitude, String pageIndex, int apptype) {
        // Seven filter strings, including pageIndex, are forwarded unchanged to the find show
        // showType path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/show/showType")
                .addParams("dynamicTypeId", dynamicTypeId)//动态分类id
                .addParams("like", like)
                .addParams("sex", sex)//性别
                .addParams("type", type)
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("pageIndex", pageIndex)//页码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //展示动态评论
    public RequestCall showComment(String dynamicId, String pageIndex, int apptype) {
        // Posts the dynamic id and page index as given.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/show/showComment")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("pageIndex", pageIndex)//页码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 发表评论
     */
    public RequestCall dynamicComment(String dynamicId, String masterId, String content, int apptype) {
        // Sends the dynamic id, the id of the person being answered and the reply content, all as
        // the caller's strings.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/dynamicComment")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("masterId", masterId)//被回复人id
                .addParams("content", content)//回复内容
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 回复评论
     */
    public RequestCall commentFloor(String commentId, String recentId, String content, int apptype) {
        // Like dynamicComment, but keyed by commentId and recentId on the commentFloor path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/commentFloor")
                .addParams("commentId", commentId)//评论id
                .addParams("recentId", recentId)//被回复人id
                .addParams("content", content)//回复内容
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 删除评论
     */
    public RequestCall deleteComment(String dynamicId, String commentId, int apptype) {
        // Sends both the dynamic id and the comment id to deleteComment.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/deleteComment")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("commentId", commentId)//评论id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 赞动态
     */
    public RequestCall dynamicLike(String id, String userId, String relaseId, String
            isLike, int apptype) {
        // The relaseId argument is posted under the key releaseUserId; isLike is sent as the
        // caller's string, so its value format is set by the caller.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/dynamicLike")
                .addParams("id", id)//动态id
                .addParams("userId", userId)
                .addParams("releaseUserId", relaseId)
                .addParams("isLike", isLike)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 报名接口
     */
    public RequestCall signUp(String dynamicId, String dynamicUserId, String signUpId, int
            apptype) {
        // Three ids forwarded as given to the signUp path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/signUp")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("dynamicUserId", dynamicUserId)//动态发布人id
                .addParams("signUpId", signUpId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 取消报名接口
     */
    public RequestCall cancelSignUp(String dynamicId, String signUpId, int apptype) {
        // Same fields as signUp without dynamicUserId, posted to cancelSignUp.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/cancelSignUp")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("signUpId", signUpId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 删除动态
     */
    public RequestCall delDynamic(String id, int apptype) {
        // One id string posted to the find dynamic delDynamic path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/dynamic/delDynamic")
                .addParams("id", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }


    //查看我的活动
    public RequestCall showMyActive(int apptype) {
        // Posts an empty form to the personal showActive path, which differs from the find
        // showActive path used by showActive with its filters.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/showActive")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //我的动态
    public RequestCall showDynamic(String pageIndex, int apptype) {
        // Only pageIndex is sent; the user is identified by the token header alone.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/showDynamic")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //查看TA的活动
    public RequestCall getHisActive(String id, int apptype) {
        // Another user's id is sent as the caller's string.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getHisActive")
                .addParams("id", id)//他人id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //查看TA的动态
    public RequestCall getHisDynamic(String id, String pageIndex, int apptype) {
        // Same as getHisActive, plus a pageIndex string.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getHisDynamic")
                .addParams("id", id)//他人id
                .addParams("pageIndex", pageIndex)//页码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //活动报名情况
    public RequestCall showSignList(String dynamicId, String pageIndex, int apptype) {
        // Sends dynamicId and pageIndex to the personal showSignList path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/personal/showSignList")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("pageIndex", pageIndex)//页码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //获取付费聊天的金钱
    public RequestCall pay(int appType) {
        // One-argument pay overload: it posts a fixed type of 1 to the param pay path and takes
        // nothing from the caller except the tag.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/param/pay")
                .addParams("type", "1")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, appType));
        return call;
    }


    /**
     * 查看是否有权限评论
     */
    public RequestCall checkSignUp(String dynamicId, String signUpId, int apptype) {
        // Sends dynamicId and signUpId to the checkSignUp path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/find/attach/checkSignUp")
                .addParams("dynamicId", dynamicId)//动态id
                .addParams("signUpId", signUpId)//报名人id
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 我的钱包
     */
    public RequestCall showMyWallet(int apptype) {
        // Empty form under the token header, posted to the wallet showMyWallet path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/wallet/showMyWallet")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 搜索
     */
    public RequestCall search(String searchKey, String pageIndex, int apptype) {
        // Sends the search key and page index as given.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/search")
                .addParams("searchKey", searchKey)//搜索关键字
                .addParams("pageIndex", pageIndex)//页码
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 消息通知
     */
    public RequestCall messageSwitch(String chatOn, String signOn, String
            likeOn, String commentOn,String dynamicOn, String applyOn, int apptype) {
        // Six notification switches, each forwarded as the caller's string, so their value format
        // is set by the caller.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/user/private/messageSwitch")
                .addParams("chatOn", chatOn)
                .addParams("signOn", signOn)
                .addParams("likeOn", likeOn)
                .addParams("commentOn", commentOn)
                .addParams("dynamicOn", dynamicOn)
                .addParams("applyOn", applyOn)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }


    /**
     * 支付列表
     */
    public RequestCall payList(int apptype) {
        // Empty form under the token header, posted to the detail payList path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/payList")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 邀约
     */
    public RequestCall invite(String id, String longitude, String latitude, String images, String
            money, String address, String inviteTime, int apptype) {
        // String-id overload of invite: it hits the same endpoint with the same seven fields as
        // the int version and passes id without conversion.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/invite")
                .addParams("id", id)
                .addParams("longitude", longitude)//经度
                .addParams("latitude", latitude)//纬度
                .addParams("images", images)//图片
                .addParams("money", money)//金额
                .addParams("address", address)//地址
                .addParams("inviteTime", inviteTime)//邀约时间
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 历史账单
     */
    public RequestCall historyBill(int apptype) {
        // Empty form under the token header, posted to the wallet historyBill path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/wallet/historyBill")
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }


    /**
     * 成为vip
     */
    public RequestCall becomeVip(String money, String month, int apptype) {
        // Sends the money and month strings unchanged.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/perCenter/vip/becomeVip")
                .addParams("money", money)
                .addParams("month", month)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 消息界面--系统消息
     */
    public RequestCall system(String pageIndex, int apptype) {
        // First of six message-list readers that share one form, a single pageIndex under the
        // token header, and differ only in the path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/system")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 消息界面--动态消息
     */
    public RequestCall dynamic(String pageIndex, int apptype) {
        // Same pageIndex form, posted to the dynamic message list.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/dynamic")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same pageIndex form, posted to the active message list.
     */
    public RequestCall active(String pageIndex, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/active")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same pageIndex form, posted to the ask message list.
     */
    public RequestCall ask(String pageIndex, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/ask")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Message-list overload of invite: a String followed by an int selects this method, so the
     * String is read as pageIndex, not as an invitation id.
     */
    public RequestCall invite(String pageIndex, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/invite")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same pageIndex form, posted to the money message list.
     */
    public RequestCall money(String pageIndex, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/money")
                .addParams("pageIndex", pageIndex)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 同意或是拒绝私照
     */
    public RequestCall sendAgree(String id, int isAgree, int apptype) {
        // "" + isAgree produces the decimal text, so 0 is sent as 0 and 1 as 1; the id is passed
        // as given.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/askAgree")
                .addParams("isAgree", "" + isAgree)
                .addParams("id", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * 帮助接口
     */
    public RequestCall getService(String userId, int apptype) {
        // userId is sent as the caller's string to the getService path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/getService")
                .addParams("userId", userId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * dynamicId is posted to the message-list lookDynamic path.
     */
    public RequestCall getDynamicDetail(String dynamicId, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/lookDynamic")
                .addParams("dynamicId", dynamicId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //查看活动详情
    public RequestCall getActsDetail(String dynamicId, int apptype) {
        // Same form as getDynamicDetail, but posted to lookActive.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/lookActive")
                .addParams("dynamicId", dynamicId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Sends inviteId to the lookInvite path.
     */
    public RequestCall lookYaoQing(String inviteId, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/lookInvite")
                .addParams("inviteId", inviteId)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    /**
     * Same shape as sendAgree: isAgree becomes decimal text, but it is posted to the inviteAgree
     * path.
     */
    public RequestCall lookYaoQinginviteagree(String id, int isAgree, int apptype) {
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/message/list/inviteAgree")
                .addParams("id", id)
                .addParams("isAgree", "" + isAgree)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //根据聊天信息获取用户信息
    public RequestCall getChatInfo(String id, int apptype) {
        // id is posted as given to the detail getChatInfo path.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://api.example/appServer/app/home/detail/getChatInfo")
                .addParams("id", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //根据聊天账号获取用户id
    public RequestCall getUserId(String id, int apptype) {
        // Sends no Authorization header; the id argument goes out under the key account.
        RequestCall call = OkHttpUtils
                .post()
                .url("http://api.example/appServer/app/message/list/getUserId")
                .addParams("account", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //获取系统消息内容
    public RequestCall getNewSysMessage(String url, int apptype) {
        // The caller supplies the full URL, and the bearer header is attached to whatever URL is
        // given, with an empty form.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url(url)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

    //私信提醒
    public RequestCall executeHttp(String urlOrder, String id, int apptype) {
        // Like getNewSysMessage, the target URL comes from the caller, and the only form field is
        // id.
        RequestCall call = OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url(urlOrder)
                .addParams("id", id)
                .build();
        call.execute(new MyStringCallback(context, httpCallback, apptype));
        return call;
    }

}
