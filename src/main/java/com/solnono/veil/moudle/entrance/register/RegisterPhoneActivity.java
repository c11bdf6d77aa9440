/*
 * Drives the phone registration screen: it checks the phone number, verification code and password
 * the user types, asks the server for a code, submits the registration through ServerHelper, and
 * opens RegisterUserInfoActivity once the server accepts it. Both requests report back to
 * onSuccess, which tells them apart by the request codes 1001 and 1002 passed when they were sent.
 * Meanwhile onResume checks GPS and location permission and attaches a LocationFragment, whose
 * results arrive as EventBus events that fill the latitude, longitude and address fields sent with
 * the registration. A countdown timer posts ticks to mHandler so the code button shows the
 * remaining seconds, and onDestroy tears down the timer, pending handler messages, the EventBus
 * subscription and the fragment.
 */
package com.solnono.veil.moudle.entrance.register;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.meituan.android.walle.WalleChannelReader;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.service.LocationFragment;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.DefineTimer;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration page: phone number, verification code and password.
 */
public class RegisterPhoneActivity extends MyBaseActivity implements HttpCallback {

    public static final String TAG = "RegisterPhoneActivity";

    private Context mContext;
    /**
     * Null whenever no countdown is running; startCodeTimer uses this to ignore a second start,
     * and stopCodeTimer resets it so a later code request can begin a fresh countdown.
     */
    private DefineTimer mTimer;
    private ImageView iv_back;
    private ImageView iv_close_open;
    /**
     * True while the password field is masked; each tap on iv_close_open flips it and swaps the
     * transformation method to match.
     */
    private boolean isHideFirst = true;
    private EditText et_phone;
    private EditText et_code;
    private EditText et_pwd;
    private ImageView iv_pwd_clear;
    private RelativeLayout ry_next;
    private TextView tv_get_code;
    private LocationFragment mLocationFragment;
    /**
     * Sent as they are if no location event has arrived before registering; onLocationAddress
     * overwrites them with the values from the location map.
     */
    private String latitude = "0.00";
    private String longitude = "0.00";
    private String address = "";
    private String imei = "";
    /**
     * mobile and newPwd are written by the next-button handler and read again in onSuccess for
     * code 1002, so they hold the values of the latest submitted attempt; newPwd holds the MD5
     * hash, not the typed password.
     */
    private String mobile = "", password = "", newPwd = "";
    private String province = "", city = "";
    private EditText editYQCode;
    private String ip;
    private YJSharedPreferences yjp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interceptTouch = true;
        mContext = this;
        // Registered here and unregistered in onDestroy, so location events are received for the
        // whole lifetime of the activity, including while it is in the background.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_register_phone_code);
        initView();
        listener();

        // Runs after initView because it reads yjp, which initView creates.
        getNetIp();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        imei = YJUtils.getUUid();
        yjp = new YJSharedPreferences(mContext);
        // Taken from preferences now; the next-button handler reads it from preferences again just
        // before sending.
        ip = yjp.getNetIp();
        //back
        iv_back = (ImageView) findViewById(R.id.iv_back);
        //phone number
        et_phone = (EditText) findViewById(R.id.et_phone);
        //verification code
        et_code = (EditText) findViewById(R.id.et_code);
        //request verification code
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        //password
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        iv_pwd_clear = (ImageView) findViewById(R.id.iv_pwd_clear);
        //show / hide password
        iv_close_open = (ImageView) findViewById(R.id.iv_close_open);
        //next
        ry_next = (RelativeLayout) findViewById(R.id.ry_next);
        //invitation code
        editYQCode = (EditText) findViewById(R.id.editYQCode);

    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The watcher only ever shows the button, once the trimmed text is a valid number;
                // nothing here hides it again if the number is later edited to something invalid.
                if (YJUtils.isPhoneNumber(et_phone.getText().toString().trim()) && tv_get_code.getVisibility() == View.INVISIBLE) {
                    tv_get_code.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = et_phone.getText().toString().trim();
                // Only blankness is checked before requesting a code; the number's format is
                // checked only in the next-button handler.
                if (validateInternet()) {
                    if (!YJUtils.isBlankOrNull(phoneStr)) {
                        // 1001 is echoed back to onSuccess, which starts the countdown for this
                        // request.
                        getVerificationCode(phoneStr, 1001);
                    } else {
                        Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        iv_close_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isHideFirst) {
                    iv_close_open.setImageResource(R.mipmap.pwd_open);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();//show password
                    et_pwd.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    iv_close_open.setImageResource(R.mipmap.pwd_close);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();//hide password
                    et_pwd.setTransformationMethod(method2);
                    isHideFirst = true;
                }
                //keep the cursor at the end
                CharSequence text = et_pwd.getText();
                int index = text.length();
                et_pwd.setSelection(index);
            }
        });

        iv_pwd_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed before the check, a field holding only spaces is
                // left as it is.
                String ccep = et_pwd.getText().toString().trim();
                if (!YJUtils.isBlankOrNull(ccep)) {
                    et_pwd.setText("");
                }
            }
        });

        ry_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile = et_phone.getText().toString().trim();

                String code = et_code.getText().toString().trim();

                password = et_pwd.getText().toString().trim();

                // Checks run in order and stop at the first failure with a toast: phone present,
                // phone format, code present, password present, password format; for example a
                // valid phone with an empty code field stops at the code toast before the password
                // is looked at.
                if (!YJUtils.isBlankOrNull(mobile)) {

                    if (!YJUtils.isPhoneNumber(mobile)) {
                        Toast.makeText(mContext, "手机号输入错误", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (YJUtils.isBlankOrNull(code)) {
                        Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!YJUtils.isBlankOrNull(password)) {
                        if (!YJUtils.validatePhonePass(password)) {
                            Toast.makeText(mContext, "密码格式不对", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The hash is kept in newPwd for saveUserInfo and computed again for the
                        // request below, so both receive the same digest.
                        newPwd = YJUtils.MD5(password);
                        // Re-read from preferences right before sending, replacing whatever the
                        // background lookup in getNetIp assigned to ip.
                        ip = yjp.getNetIp();

                        // WalleChannelReader reads the distribution channel packed into the
                        // installed APK under the key shown; it goes to the server with the
                        // registration.
                        String channel = WalleChannelReader.getChannel(getContext(), "veil");
                        Log.i(TAG, "onClick: " + channel);
                        if (validateInternet()) {
                            // 1002 makes onSuccess save the account and move on to
                            // RegisterUserInfoActivity.
                            register(mobile, YJUtils.MD5(password), code, String.valueOf(longitude), String.valueOf(latitude), address, ip,
                                    editYQCode.getText().toString(), imei,channel, 1002);
                        }
                    } else {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void startCodeTimer() {
        // A running countdown is left alone, so a second successful code request cannot start two
        // timers.
        if (mTimer != null)
            return;
        mTimer = new DefineTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = mHandler.obtainMessage();
                // Integer division truncates, so 59400 ms left shows as 59; mHandler's case 0x00
                // writes this value into the button text.
                msg.arg1 = (int) (millisUntilFinished / 1000);//remaining seconds
                msg.what = 0x00;
                mHandler.sendMessage(msg);

            }

            @Override
            public void onFinish() {
                // Restores the button label, then clears mTimer so a new code request can start
                // another countdown.
                mHandler.sendEmptyMessage(0x01);
                stopCodeTimer();
            }
        };
        mTimer.start();
    }

    private void stopCodeTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    private void myRequestPermission() {
        // Asks for phone-state and both location permissions in one system dialog under request
        // code 112.
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                112
        );

    }


    @Override
    protected void onResume() {
        super.onResume();

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);


        // Runs on every resume, including the return from the location settings screen opened
        // below, so turning GPS on there leads to the permission check or startLocation on the way
        // back.
        boolean gpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

        if (gpsEnabled) {
            // Only the coarse permission is checked here, though three are requested.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                myRequestPermission();
            } else {
                startLocation();

            }
        } else {
            // With GPS off, this dialog is shown again on each resume until it is switched on.
            TipsDialog tipsDialog = TipsDialog.newInstance("请开启gps");
            tipsDialog.show(getSupportFragmentManager(), TipsDialog.class.getSimpleName());

            tipsDialog.setOnTipsConfirmListener(new OnTipsConfirmListener() {
                @Override
                public void onConfirm() {
                    //open the system location settings
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The GPS state is checked again by onResume when the user comes back from
                    // this screen.
                    startActivityForResult(intent, 110);

                }
            });
        }
    }

    public void startLocation() {
        FragmentManager fm = getSupportFragmentManager();

        // Removing the previous fragment first keeps at most one LocationFragment attached;
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, at the cost of it possibly not being restored.
        if (mLocationFragment != null)
            fm.beginTransaction().remove(mLocationFragment).commitAllowingStateLoss();
        mLocationFragment = LocationFragment.newInstance();
        fm.beginTransaction().add(mLocationFragment, LocationFragment.class.getName()).commitAllowingStateLoss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode + "----" + ">" + resultCode);
        switch (requestCode) {
            case 112:
                startLocation();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationAddress(EventBusModel message) {
        if (message == null)
            return;
        // Only action 1212 is used; its data is cast to an ArrayMap whose keys fill the location
        // fields, and any other action is ignored.
        switch (message.getAction()) {
            case 1212:
                ArrayMap<String, String> data = (ArrayMap) message.getData();
                latitude = data.get("latitude");
                longitude = data.get("longitude");
                address = data.get("address");
                province = data.get("province");
                city = data.get("city");
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 111, an empty grantResults array leaves isAllSuccess true and starts
        // location; any single denial instead shows a dialog whose button asks for the permissions
        // again, which repeats as long as the user keeps denying.
        switch (requestCode) {
            case 111:
                boolean isAllSuccess = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isAllSuccess = false;
                    }
                }
                if (isAllSuccess) {
                    startLocation();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("为了更好的体验,建议允许此权限");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            myRequestPermission();
                        }
                    });
                    builder.show();
                }
        }
    }


    /**
     * @param mobile   phone number
     * @param codeType request code
     */
    private void getVerificationCode(String mobile, int codeType) {
        ServerHelper serverHelper = new ServerHelper(context, this);
        serverHelper.getVerificationCode(mobile, codeType);

    }

    /**
     * Sends the registration request.
     *
     * @param mobile      phone number
     * @param password    password hash
     * @param valid_code  verification code
     * @param longitude   longitude
     * @param dimension   latitude
     * @param position    address
     * @param client_ip   ip
     * @param invite_code invitation code
     * @param imei        device id
     * @param channel     channel
     * @param requestCode request code
     */
    private void register(String mobile, String password, String valid_code,
                          String longitude, String dimension, String position,
                          String client_ip, String invite_code,
                          String imei,String channel, int requestCode) {
        // Each request builds its own ServerHelper with this activity as callback, so the result
        // comes back through onSuccess with the given request code.
        ServerHelper serverHelper = new ServerHelper(context, this);

        serverHelper.register(mobile, password, valid_code,
                longitude, dimension, position,
                client_ip, invite_code,
                imei, channel, requestCode);
        // The password is masked in the log; the other fields, including the position, are written
        // out.
        YJLog.d(TAG, "---> xmobile: " + mobile + " ,xpassword: ***" + " ,xvalidCode: " + valid_code
                + " ,xlongitude: " + longitude + " ,xlatitude: " + dimension
                + " ,xip: " + client_ip + " ,ximei: " + invite_code + "---》" + position);
    }

    private void updata(Message message) {
        try {
            Toast.makeText(mContext, "获取验证码成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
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
        // The timer is stopped first so no further ticks are posted, then pending handler messages
        // are dropped so none touch the views after destroy.
        stopCodeTimer();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (mLocationFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mLocationFragment).commitAllowingStateLoss();
            mLocationFragment = null;
        }
        super.onDestroy();
    }


    /**
     * Saves the user info after a successful registration.
     */
    private void saveUserInfo(String dataStr, String userName, String userPwd) throws JSONException {

        // Parsing happens before anything is saved, so malformed JSON throws before the account is
        // stored; the token is saved only when the key is present, and a fixed plan password is
        // stored alongside.
        JSONObject jsonObject = new JSONObject(dataStr);
        yjp.saveUserAccount(userName);
        yjp.saveUserPassWord(userPwd);
        yjp.savePlanPassword("123456");
        if (jsonObject.has("token")) {
            String token = jsonObject.getString("token");
            yjp.saveUserToken(token);
        }
    }

    /**
     * Created on the main thread as a field initializer, so it handles messages on the main
     * looper: 0x00 shows the remaining seconds, 0x01 restores the label, 0x02 opens the next
     * screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0x00: //countdown tick
                    tv_get_code.setText(msg.arg1 + "秒");
                    break;

                case 0x01://countdown finished
                    tv_get_code.setText("获取验证码");
                    break;

                case 0x02:
                    registerSuccess();
                    break;

            }
        }
    };

    private void registerSuccess() {

        // Opens the next step without finishing this one, unlike the 1002 branch in onSuccess.
        startActivity(new Intent(mContext, RegisterUserInfoActivity.class));
    }

    @Override
    public void onSuccess(String resultJson, int requestCode) {
        switch (requestCode) {
            case 1001:
                // The countdown starts only once the server accepts the code request, not on the
                // tap itself.
                startCodeTimer();
                break;

            case 1002:
                try {
                    // The raw response is stored before saveUserInfo parses it, so it stays saved
                    // even if parsing fails; on a JSONException the activity stays open and does
                    // not navigate.
                    yjp.saveUserBasicData(resultJson);

                    saveUserInfo(resultJson, mobile, newPwd);

                    Intent intent = new Intent(mContext, RegisterUserInfoActivity.class);
                    startActivity(intent);
                    // Finishing removes the registration form from the back stack, so going back
                    // from the next screen does not return here.
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public boolean isMainThread() {
        // True only when called on the thread that owns the main looper.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void getNetIp() {
        // The lookup runs only when no IP is stored yet, on a separate thread; its result is
        // assigned to ip whenever it finishes, which may be after the user has already submitted.
        if (YJUtils.isBlankOrNull(yjp.getNetIp())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ip = YJUtils.GetNetIp(yjp);
                    YJLog.i("info", "外网IP============" + ip);
                }
            }).start();
        }
    }
}
