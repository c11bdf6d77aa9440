/*
 * Drives a password reset through two server calls, both made with ServerHelper and this activity
 * as the callback: tvGetCode requests an SMS code under APP_USER_FORGET_CODE, and ryNext sends
 * phone, hashed password and code under APP_USER_FORGET. onSuccess tells the replies apart by that
 * request code, starting the countdown on the code button for the first and closing the screen for
 * the second. The countdown timer is created lazily and cancelled in onDestroy.
 */
package com.solnono.veil.moudle.entrance.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityForgetPwdBinding;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.myconstant.MyConstant;
import com.solnono.veil.tools.auxTools.CountDownTextTimer;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.ServerHelper;

/**
 * Forgotten password: phone number, SMS code and a new password. Checks the input the way
 * RegisterPhoneActivity does and sends the password as its MD5.
 */
public class ForgetPwdActivity extends MyBaseActivity {

    private ActivityForgetPwdBinding mBinding;
    /**
     * Created on the first successful code request and reused for later ones; set back to null in
     * onDestroy.
     */
    private CountDownTextTimer mCountDownTextTimer;
    /**
     * True while the password is masked; each tap on the eye flips it together with the icon and
     * the transformation.
     */
    private boolean isHideFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interceptTouch = true;
        mBinding = ActivityForgetPwdBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void listener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //a valid number shows the request button when the layout hides it
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s; once shown, the button is not hidden again
                // by this watcher even if the number is later edited.
                if (YJUtils.isPhoneNumber(mBinding.etPhone.getText().toString().trim())
                        && mBinding.tvGetCode.getVisibility() == View.INVISIBLE) {
                    mBinding.tvGetCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //request verification code
        mBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = mBinding.etPhone.getText().toString().trim();
                // The network check comes first; with a blank number a toast is shown and no
                // request is sent.
                if (validateInternet()) {
                    if (!YJUtils.isBlankOrNull(phoneStr)) {
                        new ServerHelper(context, ForgetPwdActivity.this)
                                .getForgetVerificationCode(phoneStr, MyConstant.APP_USER_FORGET_CODE);
                    } else {
                        Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //show / hide password
        mBinding.ivCloseOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHideFirst) {
                    mBinding.ivCloseOpen.setImageResource(R.mipmap.pwd_open);
                    // HideReturnsTransformationMethod shows the plain text,
                    // PasswordTransformationMethod masks it again.
                    mBinding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHideFirst = false;
                } else {
                    mBinding.ivCloseOpen.setImageResource(R.mipmap.pwd_close);
                    mBinding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHideFirst = true;
                }
                //keep the cursor at the end
                mBinding.etPwd.setSelection(mBinding.etPwd.getText().length());
            }
        });

        mBinding.ivPwdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YJUtils.isBlankOrNull(mBinding.etPwd.getText().toString().trim())) {
                    mBinding.etPwd.setText("");
                }
            }
        });

        mBinding.ryNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mBinding.etPhone.getText().toString().trim();
                String code = mBinding.etCode.getText().toString().trim();
                // Trimmed before checking and hashing, so leading or trailing spaces never become
                // part of the password.
                String password = mBinding.etPwd.getText().toString().trim();

                // Checks run in this order and stop at the first failure with its own toast: blank
                // phone, bad phone format, blank code, blank password, then the password format
                // from validatePhonePass.
                if (YJUtils.isBlankOrNull(mobile)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!YJUtils.isPhoneNumber(mobile)) {
                    Toast.makeText(context, "手机号输入错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YJUtils.isBlankOrNull(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YJUtils.isBlankOrNull(password)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!YJUtils.validatePhonePass(password)) {
                    Toast.makeText(context, "密码格式不对", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sent only after every check passes and the network is available; the reply
                // arrives in onSuccess under APP_USER_FORGET.
                if (validateInternet()) {
                    new ServerHelper(context, ForgetPwdActivity.this)
                            .modifyPwd(mobile, YJUtils.MD5(password), code, MyConstant.APP_USER_FORGET);
                }
            }
        });
    }

    @Override
    public void onSuccess(String json, int where) {
        switch (where) {
            case MyConstant.APP_USER_FORGET_CODE:
                // The timer disables tvGetCode on its ticks and enables it again when it finishes,
                // so a new code cannot be requested mid-count.
                if (mCountDownTextTimer == null) {
                    mCountDownTextTimer = new CountDownTextTimer(mBinding.tvGetCode);
                }
                mCountDownTextTimer.start();
                break;
            case MyConstant.APP_USER_FORGET:
                Toast.makeText(context, "修改成功！", Toast.LENGTH_SHORT).show();
                // Finishing returns to the screen beneath; nothing is passed back.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to tvGetCode after the screen
        // is destroyed.
        if (mCountDownTextTimer != null) {
            mCountDownTextTimer.cancel();
            mCountDownTextTimer = null;
        }
        super.onDestroy();
    }
}
