/*
 * Runs the phone-and-password login screen. The login button is enabled only while the account has
 * at least 11 characters and the password at least 6. A submit validates the input, hashes the
 * password with MD5 and sends it through ServerHelper with the latest location, outside IP and
 * generated device id under action 1005; every server reply comes back to onSuccess, which
 * branches on the action code. Location comes from a headless LocationFragment added in onResume,
 * which reports through an EventBus action 1212 into fields read at the next submit. When launched
 * with the "LoginActivity" extra equal to TAG, it first wipes local session data and reports the
 * logout under action 1010.
 */
package com.solnono.veil.moudle.entrance.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.AccountCustomerBean;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.config.LoginConfig;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.service.LocationFragment;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.smack.smackManager.XmppManager;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.business.mine.function.ContactCustomerServiceActivity;
import com.solnono.veil.moudle.entrance.register.RegisterUserInfoActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.chatutil.ValidateUtil;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.other.MyImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends MyBaseActivity implements HttpCallback {
    public static final String TAG = "LoginActivity";
    public static final String LOGINTAG = "Login";
    private MyImageView iv_back;
    private EditText et_account, et_pwd;
    private TextView tv_error_hit;
    private LinearLayout ly_forget_pwd, ly_lxkf, ly_user_ap;
    private TextView tv_user_agreement, tv_privacy_policy;
    private RelativeLayout ry_login;
    private LoginConfig loginConfig;
    /**
     * Location fields start as "0.00" and empty strings and change only when an action 1212 event
     * arrives, so a submit made before any fix sends these defaults.
     */
    private String latitude = "0.00", longitude = "0.00", address = "", imei = "";
    /**
     * mobile and newPwd are captured at click time and read again in onSuccess to persist the
     * account, so they hold the values of the most recent submit.
     */
    private String mobile = "", password = "", newPwd = "", province = "", city = "", ip = "";
    private Context mContext;
    private AppExecutorsUtils appExecutorsUtils;
    private String login = "";
    private boolean isCallCustomer = false;
    private AccountCustomerBean accountCustomerBean = null;
    private YJSharedPreferences yjp;
    /**
     * Held so startLocation can remove the previous fragment before adding a new one, and so
     * onDestroy can remove it.
     */
    private LocationFragment mLocationFragment;


    /*
     * 登录按钮变色
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final EventBusModel eventBusModel) {
        // Action 1216 re-enables the button whatever the field lengths; the next keystroke in
        // either field re-applies the length rule.
        if (eventBusModel.getAction() == 1216) {
            ry_login.setEnabled(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        interceptTouch = true;//开启禁止点穿
        setContentView(R.layout.activity_login);
        // Registration must precede anything that posts to this activity; both onGetMessage and
        // onLocationAddress take EventBusModel, so each receives every such post and filters by
        // action code. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        /*
         * 初始化控件
         * */
        initView();
        /*
         * 初始化点击事件
         * */
        listener();
        /*
         * 获取外网ip
         * */
        getNetIp();

        YJApplication.getInstance().addActivity(this);
        //收到退出消息
        event();

    }

    /**
     * Notifications are cleared on every launch; the data wipe runs only when the caller marked
     * the intent with TAG. If the database delete or XMPP disconnect throws, preferences are
     * cleared here directly; otherwise they are cleared only when the 1010 logout reply reaches
     * onSuccess.
     */
    private void event() {
        JPushInterface.clearAllNotifications(getApplicationContext());
        if (LoginActivity.TAG.equals(getIntent().getStringExtra("LoginActivity"))) {
            //执行清除数据
            MmkvUtils.getInstance().remove("Alias3");
            JPushInterface.deleteAlias(this, 1);
            try {
                MainAppDatabase.getInstance(this).getSysMgDao().deleteAll();
                XmppManager.getInstance().dissConnection();//关闭xmpp
                // With no connection no logout request is sent, so the 1010 branch of onSuccess,
                // which clears preferences, does not run on this path.
                if (validateInternet()) {
                    logoutMyTime(1010);
                }
            } catch (Exception e) {
                e.printStackTrace();
                YJApplication.getInstance().getSp().clearSharedpreferencesData();//清除本地SharedPreferences所有数据.
            }
        }
    }

    /**
     * The reply is delivered to onSuccess with the same action value, which is how 1010 reaches
     * its case there.
     */
    private void logoutMyTime(final int action) {
        ServerHelper serverHelper = new ServerHelper(getApplicationContext(), this);
        serverHelper.logoutTime(action);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /*
     * 初始化控件
     * */
    private void initView() {
        /*
         * 生成imei
         * */
        imei = YJUtils.getUUid();
        // Kept as a field because onSuccess fills in the user name and flags and saves it back
        // after a successful login.
        loginConfig = getLoginConfig();
        /*
         * 初始化SharedPreferences
         * */
        yjp = new YJSharedPreferences(mContext);

        /*
         * 获取本地保存的外网ip
         * */
        ip = yjp.getNetIp();
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        et_account = (EditText) findViewById(R.id.et_account);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_error_hit = (TextView) findViewById(R.id.tv_error_hit);
        ly_forget_pwd = (LinearLayout) findViewById(R.id.ly_forget_pwd);
        ry_login = (RelativeLayout) findViewById(R.id.ry_login);
        ly_lxkf = (LinearLayout) findViewById(R.id.ly_lxkf);
        // Starts disabled; the text watchers, a 1216 event, or a 1005 reply turn it back on.
        ry_login.setEnabled(false);
        ly_user_ap = (LinearLayout) findViewById(R.id.ly_user_ap);
        tv_user_agreement = (TextView) findViewById(R.id.tv_user_agreement);
        tv_privacy_policy = (TextView) findViewById(R.id.tv_privacy_policy);


        /*
         * 设置账号
         * */
        et_account.setText(TextUtils.isEmpty(yjp.getUserAccount()) ? "" : yjp.getUserAccount());
        et_account.setSelection(et_account.getText().toString().length());


    }

    /*
     * 初始化点击事件
     * */
    private void listener() {

        // The same rule is applied from both watchers so that editing either field re-checks both.
        // For example, an 11-digit account with a 6-character password enables the button, and
        // removing one digit disables it again. Lengths are measured untrimmed.
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_account.getText().toString().length() >= 11 && et_pwd.getText().toString().length() >= 6) {
                    ry_login.setEnabled(true);
                } else {
                    ry_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirror of the account watcher, so that password edits also re-evaluate the button.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_account.getText().toString().length() >= 11 && et_pwd.getText().toString().length() >= 6) {
                    ry_login.setEnabled(true);
                } else {
                    ry_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
         * 返回键
         * */
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that Util.isFastDoubleClick(1000) reports as a fast repeat is ignored.
                if (!Util.isFastDoubleClick(1000)) {
                    // When this screen was opened from the registration user-info step, the entry
                    // screen is started again, because this activity finishes in every case.
                    if ("RegisterUserInfoActivity".equals(getIntent().getStringExtra("from"))) {
                        startActivity(new Intent(LoginActivity.this, LoginRegisterActivity.class));
                    }
                    // The keyboard is hidden before finishing so that it does not stay up over the
                    // next screen.
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (im != null) {
                        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    LoginActivity.this.finish();
                }
            }
        });
        /*
         * 忘记密码
         * */
        ly_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
        // 联系客服
        ly_lxkf.setOnClickListener(v -> startActivity(new Intent(mContext, ContactCustomerServiceActivity.class)));
        /*
         * 登录
         * */
        ry_login.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Values are trimmed here although the watchers counted untrimmed lengths, so the
                // checks below can still reject input after the button was enabled.
                mobile = et_account.getText().toString().trim();
                password = et_pwd.getText().toString().trim();
                if (!YJUtils.isBlankOrNull(mobile)) {
                    if (YJUtils.isPhoneNumber(mobile)) {
                        if (!YJUtils.isBlankOrNull(password)) {
                            // newPwd keeps the hash for saveUserInfo; the request below computes
                            // the hash again from the same password.
                            newPwd = YJUtils.MD5(password);
                            Log.i(TAG, "onMultiClick");
                            /*
                             * 重新获取外网ip
                             * */
                            ip = yjp.getNetIp();
                            /*
                             * 判断联网
                             * */
                            if (validateInternet()) {
                                // Disabled while the request is in flight to block repeat submits;
                                // the 1005 branch of onSuccess enables it again.
                                ry_login.setEnabled(false);
                                /*
                                 * 登录
                                 * */
                                login(mobile, YJUtils.MD5(password), String.valueOf(longitude), String.valueOf(latitude), address, ip, imei, province, city, 1005);


                            }
                        } else {
                            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "手机号输入错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*
         * 用户协议
         * */
        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is requested here and type 2 for the privacy policy below. Replies with
                // code 99999 are dropped, and the page opens only when the body's result flag is
                // true. The observation uses this activity as its lifecycle owner.
                Api.request().getAgreementUrl(1).observe(LoginActivity.this, response -> {
                    if (response.code == 99999)
                        return;
                    BaseRespon<String> baseRespon = response.getBody();
                    if (baseRespon.isResult()) {
                        String loginAgreement = baseRespon.getData();
                        BannerDetailsActivity.startActivity(mContext, loginAgreement, "");
                    }
                });
            }
        });

        /*
         * 隐私政策
         * */
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the user agreement, using type 2.
                Api.request().getAgreementUrl(2).observe(LoginActivity.this, response -> {
                    if (response.code == 99999)
                        return;
                    BaseRespon<String> baseRespon = response.getBody();
                    if (baseRespon.isResult()) {
                        String registerPrivacyPolicy = baseRespon.getData();
                        BannerDetailsActivity.startActivity(mContext, registerPrivacyPolicy, "");
                    }
                });
            }
        });

    }

    /*
     * 登录
     * */
    private void login(String mobile, String password, String longitude, String latitude, String address, String ip, String imei, String province, String city, int action) {
        YJLog.i("info", "x_login_latitude==========" + latitude);
        // Uses the same callback object as every other request, so this reply also lands in
        // onSuccess, under the action passed in.
        ServerHelper serverHelper = new ServerHelper(context, this);
        serverHelper.pwdLogin(mobile, password, longitude, latitude, address, ip, imei, province, city, action);

    }

    private void getUserId(String username, int action) {
        ServerHelper serverHelper = new ServerHelper(context, this);
        serverHelper.getUserId(username, action);

    }

    @Override
    protected void onResume() {
        super.onResume();
        /*
         * 定位.
         * */
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            /*
             * 判断权限
             * */
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                myRequestPermission();
            } else {
                startLocation();
            }
        } else {
            TipsDialog dialog = TipsDialog.newInstance("请开启gps");
            dialog.show(getSupportFragmentManager(), TipsDialog.class.getSimpleName());
            dialog.setOnTipsConfirmListener(new OnTipsConfirmListener() {
                @Override
                public void onConfirm() {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // After the user comes back from the settings screen, onResume runs again and
                    // repeats the GPS check.
                    startActivityForResult(intent, 110);
                }
            });

        }


    }

    /*
     * 强制授权
     * */
    private void myRequestPermission() {
        // Uses request code 112.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 112);
    }

    public void startLocation() {
        // Removing the old fragment first keeps at most one LocationFragment attached.
        // commitAllowingStateLoss lets the transaction proceed even after the state is saved
        // instead of throwing.
        if (mLocationFragment != null)
            getSupportFragmentManager().beginTransaction().remove(mLocationFragment).commitAllowingStateLoss();
        mLocationFragment = LocationFragment.newInstance();
        // Added with no container, as a headless fragment, under its class name as the tag.
        getSupportFragmentManager().beginTransaction().add(mLocationFragment, mLocationFragment.getClass().getName()).commitAllowingStateLoss();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For code 111, any denied entry shows a dialog whose button asks again; otherwise
        // location starts. An empty grantResults array, which is what a cancelled request returns,
        // has no denied entries, so it also starts location.
        if (requestCode == 111) {
            boolean showRequestPermission = false;//是否有权限被拒绝

            for (int requst : grantResults) {
                if (requst != PackageManager.PERMISSION_GRANTED) {
                    showRequestPermission = true;
                }
            }
            if (showRequestPermission) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("为了更好的体验,建议允许此权限");
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                //在跳转一次权限申请弹框
                                myRequestPermission();
                            }
                        });
                builder.show();
            } else {
                startLocation();
            }
        }
    }


    /*
     * 定位回传
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "---->" + resultCode);
        // Only request code 112 restarts location; the 110 result from the GPS settings screen is
        // handled by the next onResume instead.
        if (requestCode == 112) {
            startLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationAddress(EventBusModel model) {
        // Every EventBusModel post reaches this method, so anything that is not action 1212 is
        // ignored here.
        if (model == null)
            return;
        if (model.getAction() != 1212)
            return;
        // The payload is cast to a string map; a key missing from the map leaves the matching
        // field null, and that null is what the next login sends.
        ArrayMap<String, String> addressMap = (ArrayMap<String, String>) model.getData();
        latitude = addressMap.get("latitude");
        longitude = addressMap.get("longitude");
        address = addressMap.get("address");
        province = addressMap.get("province");
        city = addressMap.get("city");

    }

    /*
     * 校验账号密码
     * */
    private boolean checkData() {
        return !ValidateUtil.isEmpty(et_account, "账号") && !ValidateUtil.isEmpty(et_pwd, "密码");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so a destroyed activity
        // stops receiving events.
        EventBus.getDefault().unregister(this);
        if (mLocationFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mLocationFragment).commitAllowingStateLoss();
            mLocationFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same routing as the back icon: go back to the entry screen when opened from
        // registration, then hide the keyboard and finish.
        if ("RegisterUserInfoActivity".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, LoginRegisterActivity.class));
        }
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        finish();
    }

    @Override
    public void onSuccess(String json, int action) {
        // Replies are told apart only by the action passed to the request: 1005 for login, 1010
        // for logout, 1091 for the user-id lookup.
        switch (action) {
            case 1005:
                if (ry_login != null) {
                    // The button is re-enabled before parsing, so a failed parse still leaves the
                    // user able to try again.
                    ry_login.setEnabled(true);
                }
                try {
                    // A JSONException here skips every step after it, including navigation, and
                    // the catch only logs it; the user stays on this screen.
                    saveUserInfo(json, mobile, newPwd);
                    BaseUserBean bean = GsonUtils.getInstance().fromJson(json, BaseUserBean.class);
                    /*
                     * 保存用户基本信息
                     * */
                    yjp.saveUserBasicData(json);
                    yjp.saveUserSex(String.valueOf(bean.getSex()));
                    yjp.saveUserId(String.valueOf(bean.getId()));
                    yjp.saveUserPhotoId(String.valueOf(bean.getPhotoId()));
                    yjp.saveUserName(bean.getNickName());
                    yjp.saveUserImage(String.valueOf(bean.getHeaderImgId()));
                    /*
                     * 保存数据到本地
                     * */
                    String username = bean.getId() + "@203.0.113.10";
                    YJLog.i("info", "login_lid=============" + username);
                    loginConfig.setUsername(username);
                    // The config stores a fixed password rather than the one the user typed.
                    loginConfig.setPassword("123456");
                    loginConfig.setAutoLogin(true);
                    loginConfig.setFirstStart(true);
                    saveLoginConfig(loginConfig);
                    // A String is posted here, not an EventBusModel, so this activity's own
                    // subscribers do not receive it.
                    EventBus.getDefault().post("LoginRegisterActivity");
                    /*
                     * 判断性别 -1去信息页面
                     * */
                    if (bean.getSex() == -1) {
                        //未去过信息页面
                        startActivity(new Intent(mContext, RegisterUserInfoActivity.class));
                        et_pwd.setText("");
                        finish();
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "catch: "+e.getMessage());
                }
                break;
            case 1010:
                YJLog.i("info", "ghk1=================");
                // Reached only when the logout request from event() succeeds; it drops the alias
                // key and clears stored preferences.
                MmkvUtils.getInstance().remove("Alias3");
                new YJSharedPreferences(this).clearSharedpreferencesData();
                break;
            case 1091:

                YJLog.i(TAG, "APP_LOGIN_GETUSERID=================" + json);
                // A null parse result returns early and leaves the field unchanged; otherwise the
                // field holds the latest reply.
                accountCustomerBean = GsonUtils.getInstance().fromJson(json, AccountCustomerBean.class);
                if (accountCustomerBean == null) {
                    return;
                }
                break;
        }
    }

    /*
     * 保存用户信息
     * */
    private void saveUserInfo(String userInfo, String mobile, String password) throws JSONException {
        // Parsing first means that a reply which is not a JSON object throws before anything is
        // saved.
        JSONObject jsonObject = new JSONObject(userInfo);
        yjp.saveUserAccount(mobile);
        yjp.saveUserPassWord(password);
        // The same constant that onSuccess puts into the login config.
        yjp.savePlanPassword("123456");
        // A reply without a token leaves any previously saved token in place.
        if (jsonObject.has("token")) {
            String token = jsonObject.getString("token");
            yjp.saveUserToken(token);
        }
    }

    /*
     * 获取外网ip
     * */
    private void getNetIp() {
        /*
         * 有就不拿了
         * */
        if (YJUtils.isBlankOrNull(yjp.getNetIp())) {
              /*
         * 连入网络读取 外网ip
         * */
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ip = YJUtils.GetNetIp(yjp);
                    yjp.saveNetIp(ip);
                    YJLog.i("info", "外网IP============" + ip);
                }
            }).start();

        }

    }

}
