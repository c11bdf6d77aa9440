/*
 * Lets the user pick one of four profile visibility modes (open, paid photo unlock, verify before
 * viewing, hidden) and flip four privacy switches. Each choice goes to the server through
 * ServerHelper, and the widgets change when the reply reaches onSuccess. onCreate auto-logs in
 * with request code 1006, whose reply sets every radio button and toggle from the server's flags.
 * It also loads the param info that supplies dialog texts and photo price limits. Mode dialogs
 * submit with code 1021 and switches with codes 1038 to 1041. A reply carries only its code, so
 * the pending action is kept in flag and the four flag fields, which onSuccess reads to choose its
 * toast and widget state.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.InsertContacterDialog;
import com.solnono.veil.tools.view.auxViews.MyRadioGroup;

/**
 * Implements HttpCallback so every ServerHelper created below can report its reply to onSuccess,
 * which tells the requests apart only by the int request code passed in.
 */
public class PrivacyActivity extends MyBaseActivity implements HttpCallback {

    private InsertContacterDialog mDialog;
    private YJSharedPreferences yjp;
    private Context mContext;
    private MyRadioGroup radioGroup;
    private RelativeLayout ry_gk, ry_ff, ry_yz, ry_ys;
    private RadioButton rb_gk, rb_ff, rb_yz, rb_ys;
    private TextView tv_ff, tv_yz;
    private ToggleButton tb_wz, tb_onLineTime, tb_sjzh, tb_yhyq;
    /**
     * Holds which mode dialog was opened last: 10 open, 20 paid, 30 verify, 40 hidden, 0 before
     * any. It is set when a dialog is shown, not when it is confirmed, and a 1021 reply uses it to
     * pick the radio button to check.
     */
    private int flag = 0;
    private BaseUserBean baseUserBean;
    /**
     * Current unlock price, first read from stored user data in initView. The open, verify and
     * hidden submissions send it as photoSet, so the server keeps the price while another mode is
     * chosen.
     */
    private int payMoney = 0;
    private String price = "";
    /**
     * Each of the four switch flags is 0 until its switch is tapped, then 1010 for on or 1020 for
     * off. The matching reply branch in onSuccess reads it to choose the toast and the final
     * checked state.
     */
    private int flagPosition = 0;//是否开启隐藏位置标记
    private int flagOnLineTime = 0;//是否开启隐藏在线时间标记
    private int flagChat = 0;//是否开启隐藏社交账号标记
    private int flagInvite = 0;//是否开启约会邀请标记
    /**
     * Starts from the MMKV cache and may be null on a first run; the dialogs fall back to built-in
     * texts and looser input limits while it is null.
     */
    private PersonalParamsBean paramsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_ys);
        // initView must run before listener, because the listeners dereference the views and
        // baseUserBean that it assigns, and before the autoLogin call, which reads yjp.
        initView();
        listener();

        YJApplication.getInstance().addActivity(this);

        // The location, IP, device UUID and region values all come from preferences saved earlier.
        // Code 1006 routes the reply to the branch that syncs every widget with the server's
        // stored settings.
        if (validateInternet()) autoLogin(yjp.getLon(), yjp.getLat(), yjp.getAddress(), yjp.getNetIp(), YJUtils.getUUid(), yjp.getProvince(), yjp.getCity(), 1006);
        // Reading the cache first means the dialogs can show server-provided texts and limits even
        // if the request below fails or has not returned yet.
        paramsBean = MmkvUtils.getInstance().getObject("MY_PARAM_INFO", PersonalParamsBean.class);
        Api.request().getUserParamInfo().observe(this, response -> {
            // Code 99999 is handled as a failed request: its message is shown and the cached
            // paramsBean stays in use.
            if (response.code == 99999) {
                ToastUtils.showShort(response.msg);
                return;
            }
            BaseRespon<PersonalParamsBean> body = response.getBody();
            // When the body reports no result, or data is null, nothing is replaced and the cached
            // values remain.
            if (body.isResult()) {
                PersonalParamsBean data = body.getData();
                if (data == null) {
                    return;
                }
                // mishi is a JSON string nested inside the reply; fastjson parses it into
                // AppDetailParam, which is cached under APPDETAILPARAM. A null or empty string
                // skips the step and leaves any older cached value.
                String mishi = data.getMishi();
                if (!TextUtils.isEmpty(mishi)) {
                    AppDetailParam param = JSON.parseObject(mishi, AppDetailParam.class);
                    MmkvUtils.getInstance().putObject("APPDETAILPARAM", param);
                }
                // Both the field and the MY_PARAM_INFO cache are replaced, so this screen and its
                // next opening use the fresh limits.
                paramsBean = data;
                MmkvUtils.getInstance().putObject("MY_PARAM_INFO", data);
            }
        });
    }

    private void initView() {
        //获取保存的数据
        yjp = new YJSharedPreferences(mContext);
        radioGroup = (MyRadioGroup) findViewById(R.id.radioGroup);

        ry_gk = (RelativeLayout) findViewById(R.id.ry_gk);//公开
        ry_ff = (RelativeLayout) findViewById(R.id.ry_ff);//付费
        ry_yz = (RelativeLayout) findViewById(R.id.ry_yz);//验证
        ry_ys = (RelativeLayout) findViewById(R.id.ry_ys);//隐身

        rb_gk = (RadioButton) findViewById(R.id.rb_gk);//公开
        rb_ff = (RadioButton) findViewById(R.id.rb_ff);//付费
        rb_yz = (RadioButton) findViewById(R.id.rb_yz);//验证
        rb_ys = (RadioButton) findViewById(R.id.rb_ys);//隐身

        // The radio buttons ignore direct taps, so a mode can only become checked through its
        // row's dialog and a successful 1021 reply, or through the 1006 sync.
        rb_gk.setClickable(false);
        rb_ff.setClickable(false);
        rb_yz.setClickable(false);
        rb_ys.setClickable(false);

        tv_ff = (TextView) findViewById(R.id.tv_ff);//付费
        tv_yz = (TextView) findViewById(R.id.tv_yz);//验证

        tb_wz = (ToggleButton) findViewById(R.id.tb_wz);
        tb_onLineTime = (ToggleButton) findViewById(R.id.tb_onLineTime);
        tb_sjzh = (ToggleButton) findViewById(R.id.tb_sjzh);
        tb_yhyq = (ToggleButton) findViewById(R.id.tb_yhyq);

        String baseUserData = yjp.getUserBasicData();
        Gson gson = new Gson();
        // The stored user basic data is parsed and dereferenced at once, so it must exist before
        // this screen opens. payMoney is read here and refreshed from each 1021 reply.
        baseUserBean = gson.fromJson(baseUserData, BaseUserBean.class);
        payMoney = baseUserBean.getPayMoney();
    }


    private void listener() {

        // Tapping the row of the mode already checked does nothing, so no request is sent to
        // re-select the current mode.
        ry_gk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_gk.isChecked()) {
                    return;
                } else {
                    shownGkDialog();
                }
            }
        });
        ry_ff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paid and verify modes need certification equal to 1. A value of 0 shows a
                // toast, and any other value makes the tap do nothing.
                if (baseUserBean.getCertification() == 0) {

                    Toast.makeText(mContext, "您还未进行认证", Toast.LENGTH_SHORT).show();
                } else if (baseUserBean.getCertification() == 1) {
                    if (rb_ff.isChecked()) {
                        return;
                    } else {
                        shownFufeiDialog();
                    }
                }

            }
        });
        ry_yz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same certification gate as the paid row, using the certification value read at
                // startup.
                if (baseUserBean.getCertification() == 0) {

                    Toast.makeText(mContext, "您还未进行认证", Toast.LENGTH_SHORT).show();
                } else if (baseUserBean.getCertification() == 1) {

                    if (rb_yz.isChecked()) {
                        return;
                    } else {
                        shownYzDialog();
                    }
                }

            }
        });
        ry_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hidden mode has no certification check, just like open mode.
                if (rb_ys.isChecked()) {
                    return;
                } else {
                    shownYyDialog();
                }
            }
        });

        //隐藏位置
        tb_wz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ToggleButton flips its own checked state before its click listener runs, so
                // isChecked here is the new state the user wants. The flag is set even when no
                // request is sent.
                if (tb_wz.isChecked()) {
                    flagPosition = 1010;
                    if (validateInternet()) hideLocation(1, 1038);
                } else {
                    flagPosition = 1020;
                    if (validateInternet()) hideLocation(0, 1038);
                }
            }
        });
        //隐藏在线时间
        tb_onLineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the location switch: the new checked state picks 1 or 0 and
                // flagOnLineTime records it for the 1039 reply.
                if (tb_onLineTime.isChecked()) {
                    flagOnLineTime = 1010;
                    if (validateInternet()) hideLineTime(1, 1039);
                } else {
                    flagOnLineTime = 1020;
                    if (validateInternet()) hideLineTime(0, 1039);
                }
            }
        });
        //隐藏社交账号
        tb_sjzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state picks 1 or 0 for the request, and flagChat records it for the 1040
                // reply.
                if (tb_sjzh.isChecked()) {
                    flagChat = 1010;
                    if (validateInternet()) hideChat(1, 1040);
                } else {
                    flagChat = 1020;
                    if (validateInternet()) hideChat(0, 1040);
                }
            }
        });
        //允许约会邀请
        tb_yhyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the three hide switches, checked here means dates are allowed; it still
                // sends 1 for on and 0 for off, with code 1041.
                if (tb_yhyq.isChecked()) {
                    flagInvite = 1010;
                    if (validateInternet()) allowDate(1, 1041);
                } else {
                    flagInvite = 1020;
                    if (validateInternet()) allowDate(0, 1041);
                }
            }
        });
    }

    /**
     * 公开对话框
     */
    private void shownGkDialog() {
        YJLog.i("info", "d1=========");
        flag = 10;
        // show() comes before setContentView on the window because AlertDialog installs its own
        // layout when first shown. Setting the window content afterwards replaces that layout with
        // dialog_privacy.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        // Not cancelable, so back presses and outside touches do not close it; only the close row
        // or a confirm does.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_privacy);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        RelativeLayout ry_input = (RelativeLayout) window.findViewById(R.id.ry_input);
        RelativeLayout ry_sure = (RelativeLayout) window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);

        tv_title.setText("公开");

        // With no param info the content text stays as the layout provides it; this dialog has no
        // built-in fallback text.
        if (paramsBean != null) {
            tv_content.setText(paramsBean.getOpen());
        }

        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In each mode exactly one of isOpen, isPay, isVerify and isHide is 1. The modes
                // other than paid resend the last known payMoney as photoSet.
                if (validateInternet()) setInfomationLock(1, 0, String.valueOf(payMoney), 0, 0, 1021);

                alertDialog.dismiss();

            }
        });//确定
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });//关闭按钮


    }

    /**
     * 相册对话框
     */
    private void shownFufeiDialog() {
        flag = 20;
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        //清除不可获取焦点标志，并在对话框显示时弹出软键盘
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_privacy);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        RelativeLayout ry_input = (RelativeLayout) window.findViewById(R.id.ry_input);
        ry_input.setVisibility(View.VISIBLE);
        final EditText et_content = (EditText) window.findViewById(R.id.et_content);
        RelativeLayout ry_sure = (RelativeLayout) window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);

        tv_title.setText("设置解锁金额");

        if (paramsBean != null) {
            tv_content.setText(paramsBean.getPhotoSet());
            // The hint is filled with the server's minimum and maximum photo price.
            et_content.setHint(getResources().getString(R.string.hint_input_photo_monery, + paramsBean.getMinPhoto(), paramsBean.getMaxPhoto()));

            // The input length is capped at the digit count of the maximum price. For example, a
            // maximum of 500 gives three characters, so 1000 cannot be typed, while 600 can and
            // must be caught by the range check on confirm.
            String maxString = String.valueOf(paramsBean.getMaxPhoto());
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxString.length()) {}});
        } else {
            tv_content.setText("开启相册付费查看后，你的个人主页中的相册将对其他人隐藏，若其他人想查看你的相册，则需要向你支付一定的M币进行解锁，解锁后方可查看！（需支付的M币将由你进行设置，对方支付后，M币直接进入到你的钱包）");

            // Without param info the cap is five digits, so any accepted value stays below 100000.
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5) {}});
        }

        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is checked in order: blank, not an integer, negative, then outside
                // [min, max] when param info exists. Each failure shows its toast and keeps the
                // dialog open. For example, with min 10 and max 500, "5" is rejected and "50" is
                // accepted.
                String trim = et_content.getText().toString().trim();
                if (YJUtils.isBlankOrNull(trim)) {
                    Toast.makeText(mContext, "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (!StringUtil.isInteger(trim)) {

                        ToastUtils.showShort("金额设置错误了");
                        return;
                    } else {

                        int i1 = Integer.parseInt(trim);
                        if (i1 < 0) {

                            ToastUtils.showShort("金额设置错误哦");
                            return;
                        } else {
                            if (paramsBean != null) {
                                if (i1 < paramsBean.getMinPhoto() || i1 > paramsBean.getMaxPhoto()) {
                                    ToastUtils.showShort("金额设置错误啦");
                                    return;
                                }
                            }
                        }
                    }

                }

                // The trimmed text itself, not the parsed int, is sent as photoSet with isPay 1.
                if (validateInternet()) setInfomationLock(0, 1, trim, 0, 0, 1021);

                // The dialog closes once validation passes, before the reply arrives; the radio
                // button changes only in the 1021 branch.
                alertDialog.dismiss();
            }
        });//确定
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });//关闭按钮


    }

    /**
     * 验证对话框
     */
    private void shownYzDialog() {
        // Same layout as the open dialog, but it has a built-in fallback text for when param info
        // is missing.
        YJLog.i("info", "d1=========");
        flag = 30;
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_privacy);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        RelativeLayout ry_input = (RelativeLayout) window.findViewById(R.id.ry_input);
        RelativeLayout ry_sure = (RelativeLayout) window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        tv_title.setText("查看前必须通过我的验证");

        if (paramsBean != null) {
            tv_content.setText(paramsBean.getBeforeView());
        } else {
            tv_content.setText("开启查看前必须通过我的验证后，你的个人主页中的相册内容将对其他人隐藏，如果对方想查看，则必须发送一张照片给你进行确认，确认后该用户方可查看你隐藏的信息！");
        }

        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isVerify is the only flag set to 1; the price is resent unchanged as in the
                // other non-paid modes.
                if (validateInternet()) setInfomationLock(0, 0, String.valueOf(payMoney), 1, 0, 1021);
                alertDialog.dismiss();

            }
        });//确定
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });//关闭按钮
    }

    /**
     * 隐身对话框
     */
    private void shownYyDialog() {
        YJLog.i("info", "d1=========");
        // flag 40 tells the 1021 reply to check the hidden radio button.
        flag = 40;
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_privacy);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        RelativeLayout ry_input = (RelativeLayout) window.findViewById(R.id.ry_input);
        RelativeLayout ry_sure = (RelativeLayout) window.findViewById(R.id.ry_sure);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        tv_title.setText("隐身");

        if (paramsBean != null) {
            tv_content.setText(paramsBean.getHide());
        } else {
            tv_content.setText("开启隐身后，其他用户将无法在面纱页面或发现页面找到你，但若对方已开通与你的私聊权限，则依然能与你进行私聊！");
        }

        ry_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isHide is the only flag set to 1. This is a different flag from the location and
                // online-time hide switches.
                if (validateInternet()) setInfomationLock(0, 0, String.valueOf(payMoney), 0, 1, 1021);

                alertDialog.dismiss();

            }
        });//确定
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });//关闭按钮
    }


    /***
     * 自动登录
     */
    private void autoLogin(String lon, String lat, String address, String netIp, String deviceNo, String province, String city, int requestCode) {

        // Each request builds its own ServerHelper with the application context and this activity
        // as callback, so the helper outlives no single dialog.
        new ServerHelper(getApplicationContext(), this).autoLogin(lon, lat, address, netIp, deviceNo, province, city, requestCode);
    }

    /**
     * 信息锁定
     */
    private void setInfomationLock(int isOpen, int isPay, String photoSet, int isVerify, int isHide, int requestCode) {

        // The four mode ints and the price are passed through unchanged; callers set exactly one
        // mode int to 1.
        new ServerHelper(getApplicationContext(), this).setInfomationLock(isOpen, isPay, photoSet, isVerify, isHide, requestCode);
    }

    /**
     * 隐藏位置开关
     */
    private void hideLocation(int isHide, int requestCode) {

        // isHide 1 hides, 0 shows; the code passed in is always 1038 from the location switch.
        new ServerHelper(getApplicationContext(), this).hideLocation(isHide, requestCode);
    }

    /**
     * 隐藏在线时间开关
     */
    private void hideLineTime(int isHide, int requestCode) {

        // Called only from the online-time switch, with code 1039.
        new ServerHelper(getApplicationContext(), this).hideLineTime(isHide, requestCode);
    }

    /**
     * 隐藏社交账号开关
     */
    private void hideChat(int isHide, int requestCode) {

        // Called only from the social account switch, with code 1040.
        new ServerHelper(getApplicationContext(), this).hideChat(isHide, requestCode);
    }

    /**
     * 允许约会邀请开关
     */
    private void allowDate(int isAllow, int requestCode) {

        // isAllow 1 allows date invitations; called only from the invitation switch, with code
        // 1041.
        new ServerHelper(getApplicationContext(), this).allowDate(isAllow, requestCode);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Every handled reply is parsed as a BaseUserBean and written back to preferences; a code
        // with no case is ignored.
        switch (requestCode) {
            case 1006:
                YJLog.i("info", "application_data" + result);
                // The raw JSON is stored before parsing, so the next initView reads this latest
                // copy of the user data.
                yjp.saveUserBasicData(result);
                Gson gson = new Gson();
                BaseUserBean bean = gson.fromJson(result, BaseUserBean.class);
                yjp.saveUserToken(bean.getToken());
                yjp.saveUserSex(String.valueOf(bean.getSex()));
                yjp.saveUserId(String.valueOf(bean.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean.getPhotoId()));

                YJLog.i("info", "isOpen=========" + bean.getIsOpen());
                int isOpen = bean.getIsOpen();
                int isPay = bean.getIsPay();
                int isVerify = bean.getIsVerify();
                int isHide = bean.getIsHide();
                int hideLocation = bean.getHideLocation();
                int hideLineTime = bean.getHideLineTime();
                int hideChat = bean.getHideChat();
                int allowDate = bean.getAllowDate();

                // Only 0 and 1 change a widget; any other value leaves it as it was. Calling
                // setChecked on a ToggleButton does not run its OnClickListener, so this sync
                // sends no new requests.
                if (isOpen == 0) {
                    rb_gk.setChecked(false);
                } else if (isOpen == 1) {
                    rb_gk.setChecked(true);
                }

                if (isPay == 0) {
                    rb_ff.setChecked(false);
                } else if (isPay == 1) {
                    rb_ff.setChecked(true);
                }

                if (isVerify == 0) {
                    rb_yz.setChecked(false);
                } else if (isVerify == 1) {
                    rb_yz.setChecked(true);
                }

                if (isHide == 0) {
                    rb_ys.setChecked(false);
                } else if (isHide == 1) {
                    rb_ys.setChecked(true);
                }

                if (hideLocation == 0) {
                    tb_wz.setChecked(false);
                } else if (hideLocation == 1) {
                    tb_wz.setChecked(true);
                }

                if (hideLineTime == 0) {
                    tb_onLineTime.setChecked(false);
                } else if (hideLineTime == 1) {
                    tb_onLineTime.setChecked(true);
                }

                if (hideChat == 0) {
                    tb_sjzh.setChecked(false);
                } else if (hideChat == 1) {
                    tb_sjzh.setChecked(true);
                }

                if (allowDate == 0) {
                    tb_yhyq.setChecked(false);
                } else if (allowDate == 1) {
                    tb_yhyq.setChecked(true);
                }

                break;
            case 1021:
                yjp.saveUserBasicData(result);
                Gson gson1 = new Gson();
                BaseUserBean bean1 = gson1.fromJson(result, BaseUserBean.class);
                // payMoney is refreshed from the reply, so a later open, verify or hidden
                // submission resends the price the server now holds.
                payMoney = bean1.getPayMoney();
                yjp.saveUserToken(bean1.getToken());
                yjp.saveUserSex(String.valueOf(bean1.getSex()));
                yjp.saveUserId(String.valueOf(bean1.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean1.getPhotoId()));

                // The radio button is picked from the last opened dialog, since the reply itself
                // does not say which mode was set.
                if (flag == 10) {
                    Toast.makeText(mContext, "公开（推荐）设置成功", Toast.LENGTH_SHORT).show();
                    rb_gk.setChecked(true);
                } else if (flag == 20) {
                    Toast.makeText(mContext, "相册付费查看设置成功", Toast.LENGTH_SHORT).show();
                    rb_ff.setChecked(true);
                } else if (flag == 30) {
                    Toast.makeText(mContext, "查看前需要通过验证设置成功", Toast.LENGTH_SHORT).show();
                    rb_yz.setChecked(true);
                } else if (flag == 40) {
                    Toast.makeText(mContext, "隐身设置成功", Toast.LENGTH_SHORT).show();
                    rb_ys.setChecked(true);
                }

                break;
            case 1038:
                yjp.saveUserBasicData(result);
                Gson gson2 = new Gson();
                BaseUserBean bean2 = gson2.fromJson(result, BaseUserBean.class);
                yjp.saveUserToken(bean2.getToken());
                yjp.saveUserSex(String.valueOf(bean2.getSex()));
                yjp.saveUserId(String.valueOf(bean2.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean2.getPhotoId()));

                // A flag of 0 means the switch was never tapped here, and then neither the toast
                // nor the widget changes.
                if (flagPosition == 1010) {
                    Toast.makeText(mContext, "开启对其他人隐藏位置", Toast.LENGTH_SHORT).show();
                    tb_wz.setChecked(true);
                } else if (flagPosition == 1020) {
                    Toast.makeText(mContext, "关闭对其他人隐藏位置", Toast.LENGTH_SHORT).show();
                    tb_wz.setChecked(false);
                }

                break;

            case 1039:
                yjp.saveUserBasicData(result);
                Gson gson3 = new Gson();
                BaseUserBean bean3 = gson3.fromJson(result, BaseUserBean.class);
                yjp.saveUserToken(bean3.getToken());
                yjp.saveUserSex(String.valueOf(bean3.getSex()));
                yjp.saveUserId(String.valueOf(bean3.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean3.getPhotoId()));
                // Only this branch also stores the nick name and header image id.
                yjp.saveUserName(bean3.getNickName());
                yjp.saveUserImage(String.valueOf(bean3.getHeaderImgId()));
                if (flagOnLineTime == 1010) {
                    Toast.makeText(mContext, "开启对其他人隐藏在线时间", Toast.LENGTH_SHORT).show();
                    tb_onLineTime.setChecked(true);
                } else if (flagOnLineTime == 1020) {
                    Toast.makeText(mContext, "关闭对其他人隐藏在线时间", Toast.LENGTH_SHORT).show();
                    tb_onLineTime.setChecked(false);
                }

                break;

            case 1040:
                yjp.saveUserBasicData(result);
                Gson gson4 = new Gson();
                BaseUserBean bean4 = gson4.fromJson(result, BaseUserBean.class);
                yjp.saveUserToken(bean4.getToken());
                yjp.saveUserSex(String.valueOf(bean4.getSex()));
                yjp.saveUserId(String.valueOf(bean4.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean4.getPhotoId()));
                // Checks or unchecks the social account switch to match the state recorded when it
                // was tapped.
                if (flagChat == 1010) {
                    Toast.makeText(mContext, "开启对其他人隐藏社交账号", Toast.LENGTH_SHORT).show();
                    tb_sjzh.setChecked(true);
                } else if (flagChat == 1020) {
                    Toast.makeText(mContext, "关闭对其他人隐藏社交账号", Toast.LENGTH_SHORT).show();
                    tb_sjzh.setChecked(false);
                }

                break;
            case 1041:
                yjp.saveUserBasicData(result);
                Gson gson5 = new Gson();
                BaseUserBean bean5 = gson5.fromJson(result, BaseUserBean.class);
                yjp.saveUserToken(bean5.getToken());
                yjp.saveUserSex(String.valueOf(bean5.getSex()));
                yjp.saveUserId(String.valueOf(bean5.getId()));
                yjp.saveUserPhotoId(String.valueOf(bean5.getPhotoId()));
                // Ends by restating the invitation switch's checked state from flagInvite, which
                // the tap had already set.
                if (flagInvite == 1010) {
                    Toast.makeText(mContext, "开启对我发起约会邀请", Toast.LENGTH_SHORT).show();
                    tb_yhyq.setChecked(true);
                } else if (flagInvite == 1020) {
                    Toast.makeText(mContext, "关闭对我发起约会邀请", Toast.LENGTH_SHORT).show();
                    tb_yhyq.setChecked(false);
                }

                break;

        }
    }


}
