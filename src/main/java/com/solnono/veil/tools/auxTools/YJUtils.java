/*
 * Collects stateless helpers used across the app: MD5 hashing, dp to px conversion, connectivity
 * checks, soft keyboard control, input format checks, time formatting and parsing, version lookup,
 * a public IP lookup over HTTP, and file, Base64 and bitmap input and output. The cache directory
 * constants are computed when the class loads, through getExtPath. If the application instance is
 * not yet available at that moment, they fall back to the external storage root. The only state
 * kept between calls is the device id, which getUUid stores in a private SharedPreferences file.
 * stampToDate and getGapMinutes share GAP_PATTERN, so the output of one parses in the other. The
 * stream readers all go through readAll, which closes the stream it is given.
 */
package com.solnono.veil.tools.auxTools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.myconstant.MyConstant;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.urlUtils.UrlUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：加密、尺寸换算、网络、键盘、时间、文件与路径
 */
public class YJUtils {

    /**
     * 图片缓存目录（以 "/" 结尾，调用方直接拼文件名）
     */
    public static final String DIR_CACHE_IMAGE = getExtPath() + "/mishi/cache/images/";
    /**
     * 语音缓存目录（以 "/" 结尾）
     */
    public static final String DIR_CACHE_AUDIO = getExtPath() + "/mishi/cache/audio/";
    /**
     * 压缩图片目录，相对外部存储根目录
     */
    public static final String images_dirs = "/mishi/images/";

    /**
     * Private preferences file and key for the device id that getUUid creates once and then
     * returns on every later call.
     */
    private static final String DEVICE_PREFS = "yj_device";
    private static final String KEY_DEVICE_ID = "device_id";
    /** Minute resolution: getGapMinutes compares whole minutes. */
    private static final String GAP_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String text) {
        // A NoSuchAlgorithmException is wrapped as an unchecked exception, so callers need not
        // handle it.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, so the same text gives the same digest whatever the platform
            // default charset is; a null text throws NullPointerException.
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte into 0 to 255 before formatting, so each
                // byte becomes exactly two hex digits, e.g. byte -1 gives "ff"; the 16 digest
                // bytes give 32 characters.
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density and the cast truncates, e.g. 1.5 dp
        // at density 1.5 is 2.25 px, which returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 是否有可用网络。No toast: callers decide what to show.
     */
    public static boolean validateInternet(Context context) {
        // A null context falls back to the application instance, so callers without a context can
        // still check.
        Context c = context != null ? context : YJApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service available the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network is checked; one that exists but is not connected gives false.
        return info != null && info.isConnected();
    }

    /**
     * 同 validateInternet
     */
    public static boolean verifyNetwork(Context context) {
        return validateInternet(context);
    }

    /**
     * 随机 UUID（去掉 "-"），用作消息 id 和文件名
     */
    public static String getUUID() {
        // Removing the four dashes from the 36-character form leaves 32 hex characters, which are
        // safe to use in file names.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 设备标识：首次生成后保存在本机，之后一直返回同一个值（卸载重装后才会变）
     */
    public static synchronized String getUUid() {
        // The method is synchronized so that two concurrent first calls cannot each generate and
        // store a different id.
        SharedPreferences prefs = YJApplication.getInstance()
                .getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        // An empty stored value is treated like a missing one and replaced. apply writes to disk
        // in the background, but the in-memory preferences return the new id at once.
        if (TextUtils.isEmpty(id)) {
            id = getUUID();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * 隐藏软键盘。Only an Activity context has a window to take the keyboard from.
     */
    public static void hideSoftKeybord(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used instead; it still belongs to the
        // activity's window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 对已获得焦点的输入框弹出软键盘
     */
    public static void showSoftKeybord(Context context, EditText editText) {
        // SHOW_IMPLICIT asks for the keyboard without forcing it; the input box should already
        // have focus, which showSoftInputFromWindow arranges first.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focus must be set before the keyboard is requested, because the input method attaches to
        // the focused view; SOFT_INPUT_STATE_VISIBLE also asks the window to show the keyboard
        // when it gains focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showSoftKeybord(activity, editText);
    }

    /**
     * 短提示，可在任意线程调用
     */
    public static void initToast(Context context, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 输入是否为空：null、只有空白或 "null"（String.valueOf(null) 的结果）都算空，返回 true
     */
    public static boolean isBlankOrNull(String text) {
        // trim runs before both checks, so " null " also counts as empty.
        return text == null || text.trim().length() == 0 || "null".equals(text.trim());
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Accepts 11 digits whose first digit is 1 and second digit is 3 to 9, e.g. 13812345678
        // passes and 12812345678 fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 密码格式：6-16 位字母或数字
     */
    public static boolean validatePhonePass(String password) {
        // Anything else fails, including spaces, symbols and Chinese characters; 5 or 17
        // characters also fail.
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }

    /**
     * 对象转 JSON
     */
    public static String beanToJson(Object bean) {
        return GsonUtils.getInstance().toJson(bean);
    }

    /**
     * 时长（毫秒）转 "mm:ss"，一小时以上为 "H:mm:ss"
     */
    public static String generateTime(int time) {
        // Trace for 3725000 ms: 3725 s gives 5 s, 2 min and 1 h, so "1:02:05"; 65000 ms gives
        // "01:05". Remainders under a second are dropped.
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 毫秒时间戳转秒，保留三位小数，例如 1712345678123 -> "1712345678.123"。
     * Receivers drop the dot to get the milliseconds back.
     */
    public static String getSecond(long millis) {
        // Padding to three digits keeps the milliseconds exact, e.g. 5007 gives "5.007" and not
        // "5.7".
        return String.format(Locale.US, "%d.%03d", millis / 1000, millis % 1000);
    }

    /**
     * 时间戳（毫秒、秒或带小数的秒）转 "yyyy-MM-dd HH:mm"；无法识别的文本原样返回
     */
    public static String stampToDate(String stamp) {
        if (stamp == null) {
            return null;
        }
        String text = stamp.trim();
        long millis;
        try {
            // A dot means seconds with a fraction; rounding after multiplying keeps floating error
            // from costing a millisecond, e.g. "1712345678.123" becomes 1712345678123.
            if (text.contains(".")) {
                millis = Math.round(Double.parseDouble(text) * 1000);
            } else {
                long value = Long.parseLong(text);
                // Whole numbers below 10^11 are taken as seconds and larger ones as milliseconds,
                // e.g. 1712345678 becomes 1712345678000 while 1712345678123 is used as it is.
                millis = value < 100000000000L ? value * 1000 : value;
            }
        } catch (NumberFormatException e) {
            // Text that is not a number comes back as the original untrimmed argument.
            return stamp;
        }
        // A new SimpleDateFormat is made on each call because the class is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat(GAP_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 两个 stampToDate 结果之间相差的分钟数（end - start）；任一无法解析时为 0
     */
    public static int getGapMinutes(String startDate, String endDate) {
        // Both dates are parsed with the same minute-resolution pattern that stampToDate writes,
        // so the result counts minute boundaries, e.g. "10:59" to "11:01" gives 2.
        SimpleDateFormat format = new SimpleDateFormat(GAP_PATTERN, Locale.getDefault());
        try {
            long start = format.parse(startDate).getTime();
            long end = format.parse(endDate).getTime();
            // Integer division truncates toward zero, and an end earlier than start gives a
            // negative count; a null argument makes parse throw, and the catch below turns that
            // into 0.
            return (int) ((end - start) / 60000L);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * JID 的资源部分（"/" 之后），例如群聊消息发送者的昵称；没有 "/" 时返回原文
     */
    public static String getId(String jid) {
        // Only the first "/" counts, so "room@host/a/b" gives "a/b"; a null jid throws
        // NullPointerException.
        int index = jid.indexOf('/');
        return index >= 0 ? jid.substring(index + 1) : jid;
    }

    /**
     * 最后一个分隔符之前的部分；找不到分隔符时返回原文
     */
    public static String substringBeforeLast(String str, String separator) {
        // A null or empty string or separator returns str unchanged.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(separator)) {
            return str;
        }
        int index = str.lastIndexOf(separator);
        // Example: "a.b.c" with separator "." gives "a.b".
        return index == -1 ? str : str.substring(0, index);
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // versionName may be null in the package info, so it is mapped to "" like a failed
            // lookup.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 同 getVersionName
     */
    public static String getAppMyVersionName(Context context) {
        return getVersionName(context);
    }

    /**
     * 外网 IP：向开放接口查询，失败时返回本地保存的上一次结果。Blocks; call it off the main thread.
     */
    public static String GetNetIp(YJSharedPreferences yjp) {
        HttpURLConnection connection = null;
        try {
            // Connecting and reading each time out after 5 s, so an unreachable server falls back
            // to the stored IP instead of waiting indefinitely.
            connection = (HttpURLConnection) new URL(UrlUtils.NET_URL + "?ip=myip").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String body = new String(readAll(connection.getInputStream()), StandardCharsets.UTF_8);
                // The body must be JSON with a "data" object holding "ip"; a missing object or a
                // blank ip falls through to the stored value, as does a non-200 response.
                JSONObject data = new JSONObject(body).optJSONObject("data");
                String ip = data == null ? "" : data.optString("ip");
                if (!isBlankOrNull(ip)) {
                    return ip;
                }
            }
        } catch (Exception e) {
            // Exceptions such as timeouts or malformed JSON are only logged; the finally block
            // disconnects in every case before the fallback.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // This method only reads the stored IP; it does not store a newly fetched one.
        return yjp.getNetIp();
    }

    /**
     * 读取 res/raw/sy（使用规范）文本；资源不存在或读取失败时为 ""
     */
    public static String readFromsyRaw(Context context) {
        try {
            // readAll closes the raw resource stream even if reading fails.
            return new String(readAll(context.getResources().openRawResource(R.raw.sy)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取 assets 下的文本文件；不存在或读取失败时为 ""
     */
    public static String getAssetJson(Context context, String fileName) {
        try {
            return new String(readAll(context.getAssets().open(fileName)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 外部存储上的应用目录（无需存储权限），取不到时退回应用内部目录
     */
    public static String getExtPath() {
        // Runs during class loading to build the cache directory constants, so it has to cope with
        // the application instance not existing yet.
        Context context = YJApplication.getInstance();
        if (context == null) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 新语音文件的路径（目录不存在时创建）
     */
    public static String createRecordPath() {
        // Each call returns a new, unique .amr name; only the directory is created here, not the
        // file.
        File dir = new File(MyConstant.SAVE_SOUND_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getUUID() + ".amr").getAbsolutePath();
    }

    /**
     * Base64 文本解码后写入文件（覆盖）
     */
    public static void stringToFile(String base64, File file) throws IOException {
        // Decoding runs before any file work, so malformed Base64 throws IllegalArgumentException
        // before any directory is created or the target file is truncated.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even if the write fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Base64 图片转 Bitmap；不是图片时为 null
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught below; valid
            // Base64 that is not an image makes decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Bitmap 存为图片缓存目录下的 name.jpg，返回路径；保存失败时为 ""
     */
    public static String bitmap2File(Bitmap bitmap, String name) {
        // Reusing a name overwrites the earlier file with the same path.
        File file = new File(DIR_CACHE_IMAGE, name + ".jpg");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100; any transparency in the bitmap is lost, because JPEG
            // has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 复制文件（目标目录不存在时创建，目标文件被覆盖）
     */
    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Copies in 8 KB chunks, so large files are never held in memory whole; both streams are
        // closed even when a read or write fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * Reads the stream to its end into memory and closes it, even on failure, so callers must pass
     * a freshly opened stream and must not use it afterwards.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
