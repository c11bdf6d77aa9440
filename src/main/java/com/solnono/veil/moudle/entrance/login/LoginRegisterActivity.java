/*
 * Lets a user go on to login or registration, or open the agreement and privacy pages whose
 * addresses come from the server. The EventBus registration lasts from onCreate to onDestroy, and
 * onFinishEvent is the only subscriber here: it runs on the main thread for every String event and
 * finishes the screen only for "LoginRegisterActivity". Login and register are opened on top of
 * this screen rather than replacing it.
 */
package com.solnono.veil.moudle.entrance.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnono.veil.databinding.ActivityLoginRegisterBinding;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.entrance.register.RegisterPhoneActivity;
import com.solnono.veil.tools.interfaceListener.OnMultiClickListener;
import com.solnono.veil.tools.net.Api;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Welcome screen shown when no token is stored: log in, register, user agreement and privacy
 * policy. It stays under the login and register screens and closes itself when one of them posts
 * the "LoginRegisterActivity" event after a successful login or profile setup.
 */
public class LoginRegisterActivity extends MyBaseActivity {

    private ActivityLoginRegisterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoginRegisterBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Paired with the unregister in onDestroy; EventBus requires at least one @Subscribe
        // method on the class, here onFinishEvent.
        EventBus.getDefault().register(this);
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void listener() {
        /*
         * 关闭
         * */
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*
         * 登录
         * */
        mBinding.ryLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This screen is not finished here; it stays beneath until the finish event
                // arrives.
                startActivity(new Intent(LoginRegisterActivity.this, LoginActivity.class));
            }
        });
        /*
         * 注册
         * */
        mBinding.ryRegister.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(LoginRegisterActivity.this, RegisterPhoneActivity.class));
            }
        });
        /*
         * 用户协议
         * */
        mBinding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreement(1);
            }
        });
        /*
         * 隐私政策
         * */
        mBinding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreement(2);
            }
        });
    }

    /**
     * Asks the server for the page address and opens it, as LoginActivity does.
     *
     * @param type 1 user agreement, 2 privacy policy
     */
    private void showAgreement(int type) {
        // Each tap starts a new request and is not deduplicated, so repeated taps can open the
        // page more than once.
        Api.request().getAgreementUrl(type).observe(this, response -> {
            // A response with this code is dropped at once, without a message.
            if (response.code == 99999)
                return;
            BaseRespon<String> baseRespon = response.getBody();
            // An empty or unsuccessful reply opens nothing and shows no message.
            if (baseRespon != null && baseRespon.isResult()) {
                BannerDetailsActivity.startActivity(context, baseRespon.getData(), "");
            }
        });
    }

    /*
     * 登录或完善资料成功后关闭
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(String event) {
        // Any String posted on the bus reaches this method, so the value is matched here; other
        // strings are ignored.
        if ("LoginRegisterActivity".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
