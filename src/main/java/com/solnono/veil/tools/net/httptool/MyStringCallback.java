/*
 * Response handler whose behaviour is chosen entirely by the integer tag given at construction.
 * onBefore uses the tag to decide whether a loading dialog is shown and with which text;
 * onResponse and onError dismiss that dialog again. onResponse then passes some tags' raw bodies
 * straight on. For the rest it forwards the "data" field when "result" is true, and otherwise
 * treats a "code" field as an account-state signal that may redirect to login. With no code it
 * forwards the "message" field instead. The isIn flag is shared between jumpToLogin and
 * onResponse, so after one redirect this instance ignores later responses that carry a code.
 */
package com.solnono.veil.tools.net.httptool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.mine.minePage.MineFragment;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.AppManager;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerApi;
import com.solnono.veil.tools.okhttputils.callback.StringCallback;
import com.solnono.veil.tools.view.dialog.LoadingDialog;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStringCallback extends StringCallback {
    /**
     * Set by jumpToLogin; once true, onResponse returns early for any response whose code is
     * non-empty, so the same instance does not redirect twice through the code switch.
     */
    private boolean isIn = false;
    /**
     * Receives the forwarded payload; it must be non-null for every tag that reaches an onSuccess
     * call, otherwise onResponse throws.
     */
    HttpCallback httpCallback;
    Context context;
    /**
     * Request tag chosen by the caller; it selects dialog text and routing and is handed back to
     * onSuccess so one receiver can tell requests apart.
     */
    int where;
    private static final String TAG = "MyStringCallback";
    private LoadingDialog pd;

    public MyStringCallback(Context context, HttpCallback httpCallback, int where) {
        this.httpCallback = httpCallback;
        this.context = context;
        this.where = where;
        // Created here so the dialog already exists when onBefore runs on the same instance.
        pd = new LoadingDialog(context);
    }

    @Override
    public void onBefore(Request request, int id) {

        YJLog.i("LogInterceptor", "request================" + request.toString());
        // Each branch either sets a message and shows the dialog or leaves it hidden; an unlisted
        // tag falls to the final else and still shows the generic loading text. For example, 1005
        // shows the login text, 1004 shows nothing, and 9999 shows the loading text.
        if (where == 1001) {
            pd.setMessage("获取验证码...");
            pd.show();
        } else if (where == 1002) {
            pd.setMessage("注册中...");
            pd.show();
        } else if (where == 1003) {
            pd.setMessage("上传中...");
            pd.show();
        } else if (where == 1004) {
            // 不显示加载框
        } else if (where == 1005) {
            pd.setMessage("登录中...");
            pd.show();
        } else if (where == 1007) {
            pd.setMessage("请求中...");
            pd.show();
        } else if (where == 1012 || where == 1006 || where == 1008 || where == 1010 || where == 1011) {
            // 不显示加载框
        } else if (where == 1013) {
            pd.setMessage("上传中...");
            pd.show();
        } else if (where == 1014 || where == 1015 || where == 1021 || where == 1023 || where == 1022
                || where == 1019 || where == 1020 || where == 1038 || where == 1039 || where == 1040
                || where == 1041 || where == 1042 || where == 1034 || where == 1033 || where == 1044
                || where == 1032 || where == 1046) {
            // 不显示加载框
        } else if (where == 1049) {
            pd.setMessage("上传中...");
            pd.show();
        } else if (where == 1051 || where == 1052 || where == 1053 || where == 1054 || where == 1055
                || where == 1056 || where == 1057 || where == 1058 || where == 1059 || where == 1060
                || where == 1061 || where == 1062 || where == 1063 || where == 1064 || where == 1065
                || where == 1066 || where == 1067 || where == 1068 || where == 1069 || where == 1070
                || where == 1071 || where == 1072 || where == 1073 || where == 2003 || where == 1074
                || where == 1075 || where == 1076 || where == 1077 || where == 2014 || where == 1078
                || where == 1085 || where == 1086 || where == 1087 || where == 1088 || where == 1026
                || where == 1090) {
            // 不显示加载框
        } else if (where == 1091) {
            pd.setMessage("加载中...");
            pd.show();
        } else if (where == 1037) {
            // 不显示加载框
        } else if (where == 1092) {
            pd.setMessage("加载中...");
            pd.show();
        } else {
            pd.setMessage("加载中...");
            pd.show();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The isDestroyed check keeps dismiss from touching the window of an activity that is
        // already finished; with a non-Activity context the dialog is left as it is.
        if (pd != null && pd.isShowing() && context instanceof Activity && !((Activity) context).isDestroyed()) {
            pd.dismiss();
        }

        e.printStackTrace();
        YJLog.i("LogInterceptor", "onError==============" + e.toString());
        // The raw exception text is shown to the user as-is.
        Toast.makeText(context, "" + e.toString(), Toast.LENGTH_SHORT).show();
        // Tags 1048, 1005 and 1013 post the same events here as in onResponse, so listeners learn
        // the request ended either way. 1014 and 10144 post only on error, addressed to MineFragment.
        if (where == 1048) {
            EventBus.getDefault().post(new EventBusModel(null, 1215, null));
        } else if (where == 1005) {
            EventBus.getDefault().post(new EventBusModel(null, 1216, null));
        } else if (where == 1013) {
            EventBus.getDefault().post(new EventBusModel(null, 1217, null));
        } else if (where == 1014 || where == 10144) {
            EventBus.getDefault().post(new EventBusModel(MineFragment.class, 1222, null));
        }

    }

    @Override
    public void inProgress(float progress, long total, int id) {

    }

    @Override
    public void onAfter(int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        if (pd != null && pd.isShowing() && context instanceof Activity && !((Activity) context).isDestroyed()) {
            pd.dismiss();
        }

        YJLog.i("LogInterceptor", "response==============" + response);
        // These events are posted before the body is examined, so they fire for these tags
        // whatever the response contains.
        if (where == 1048) {
            EventBus.getDefault().post(new EventBusModel(null, 1215, null));
        } else if (where == 1005) {
            EventBus.getDefault().post(new EventBusModel(null, 1216, null));
        } else if (where == 1013) {
            EventBus.getDefault().post(new EventBusModel(null, 1217, null));
        }


        // These six tags skip all parsing and receive the raw body, so "result", "code" and
        // "message" are not interpreted for them.
        if (where == 1025) {
            httpCallback.onSuccess(response, where);
        } else if (where == 1027) {
            httpCallback.onSuccess(response, where);
        } else if (where == 1023) {
            httpCallback.onSuccess(response, where);
        } else if (where == 1085) {
            httpCallback.onSuccess(response, where);
        } else if (where == 2002) {
            httpCallback.onSuccess(response, where);
        } else if (where == 2017) {
            httpCallback.onSuccess(response, where);
        } else if (ServerApi.parseStringResult(context, response)) {
            YJLog.i("info", "kg2=============" + ServerApi.parseStringResult(context, response));
            try {
                JSONObject jsonObject = new JSONObject(response);
                // With result true, the "data" field is forwarded as a string;
                // {"result":true,"data":"abc"} calls onSuccess("abc", where).
                if (jsonObject.has("data")) {
                    String code = jsonObject.getString("data");
                    httpCallback.onSuccess(code, where);
                } else {
                    // Without "data", the receiver is not called at all; the user only sees the
                    // message or a fixed failure text.
                    if (jsonObject.has("message")) {

                        ToastUtils.showShort(jsonObject.getString("message"));
                    } else {
                        Toast.makeText(context, "评价失败,请稍候再试", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "评价失败,请稍候再试", Toast.LENGTH_SHORT).show();
            }




        } else {
            // Reached when "result" is false or missing, or when the body is not JSON, in which
            // case the parse throws and is only printed below.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("code")) {
                    String string = jsonObject.getString("code");
                    // org.json returns the text "null" for a JSON null, so both a null code and an
                    // empty code fall to the message branch.
                    if (!"null".equals(string) && !TextUtils.isEmpty(string)) {
                        if (isIn) {
                            return;
                        }
                        // Only codes 2, 3, 4, 5, 100 and 401 toast a reason and redirect; any
                        // other non-empty code is dropped silently, and onSuccess is never called.
                        switch (string) {
                            case "2":
                                Toast.makeText(context, "该账户已被冻结登录", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            case "3":
                                Toast.makeText(context, "该设备已被冻结登录", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            case "4":
                                Toast.makeText(context, "该IP已被冻结登录", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            case "5":
                                Toast.makeText(context, "该设备已被永久冻结", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            case "100":
                                Toast.makeText(context, "您的账号在另外一台设备登录,如果不是本人请修改密码后重新登录", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            case "401":
                                Toast.makeText(context, "该账户登录信息过期", Toast.LENGTH_SHORT).show();
                                jumpToLogin();
                                break;
                            default:
                                break;
                        }
                    } else {
                        // An empty or null code only toasts the message, if there is one, and does
                        // not notify the receiver.
                        if (jsonObject.has("message")) {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }
                    }
                } else {
                    YJLog.i("info", "kg1=============");
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        // An empty message is replaced with a fallback text so the receiver never
                        // gets an empty string.
                        if (message == null || message.equals("")) {
                            message = "数据异常";
                        }
                        // The error message goes to onSuccess on the same path as real data, so
                        // the receiver has to tell the two apart by content; the one excluded text
                        // is not forwarded.
                        if (!message.equals("系统异常")) {
                            httpCallback.onSuccess(message, where);
                        }
                        // Redirects only for the message "请登陆后再浏览".
                        if (!YJUtils.isBlankOrNull(message)) {
                            if (message.equals("请登陆后再浏览")) {
                                jumpToLogin();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes every tracked activity only when MainActivity is among them, then starts the login
     * screen. The NEW_TASK flag lets startActivity work when the context is not an Activity. The
     * extra tells the login screen how it was opened. Synchronized on this instance, and sets isIn
     * afterwards so the code branch of onResponse stops repeating the redirect.
     */
    private synchronized void jumpToLogin() {
        if (AppManager.getInstance().hasActivity(MainActivity.class)) {
            AppManager.getInstance().finishAllActivity();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LoginActivity", "LoginActivity");
        context.startActivity(intent);
        isIn = true;

    }
}
