/*
 * Changes the account's phone number: the user types a number, asks for a code, then submits
 * number and code through UpdatePhonePresenter. The presenter answers through refreshView to
 * enable or disable the two buttons and through updateSuccess with the updated user, which is
 * saved to preferences and broadcast on EventBus. A countdown on the send-code button is created
 * on first use and cancelled when the screen is destroyed.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityUpdatePhoneBinding;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.mine.function.presenter.UpdatePhonePresenter;
import com.solnono.veil.moudle.business.mine.function.view.UpdatePhoneView;
import com.solnono.veil.tools.auxTools.CountDownTextTimer;
import com.solnono.veil.tools.auxTools.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改手机号
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhoneView, UpdatePhonePresenter, ActivityUpdatePhoneBinding> implements UpdatePhoneView, View.OnClickListener {

    private static final String TAG = "UpdatePhoneActivity";

    private CountDownTextTimer mCountDownTextTimer;

    @Override
    protected UpdatePhonePresenter getPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    protected ActivityUpdatePhoneBinding getViewBind() {
        return ActivityUpdatePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_update_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinding.tvSendCode.setOnClickListener(this);
        mViewBinding.tvSendData.setOnClickListener(this);
    }

    @Override
    public void refreshView(int type ,boolean isEnabled) {
        if (type == 0){
            mViewBinding.tvSendCode.setEnabled(isEnabled);
        }else{
            mViewBinding.tvSendData.setEnabled(isEnabled);
        }
    }

    @Override
    public void updateSuccess(BaseUserBean baseUserBean) {
        //设置最新数据
        String jsonData = JSON.toJSONString(baseUserBean);
        YJApplication app = YJApplication.getInstance();
        YJSharedPreferences preferences = app.getSp();
        preferences.saveUserBasicData(jsonData);
        preferences.saveUserToken(baseUserBean.getToken());
        preferences.saveUserAccount(baseUserBean.getMobile());
        EventBus.getDefault().post(new EventBusModel(null, 1223, baseUserBean));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSendCode:
                String phone1 = mViewBinding.edtInputPhone.getText().toString();
                if (TextUtils.isEmpty(phone1)){
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                // One timer is kept for the button and reused on later taps; the countdown starts
                // before the code request is sent.
                if (mCountDownTextTimer == null){
                    mCountDownTextTimer = new CountDownTextTimer(mViewBinding.tvSendCode);
                }
                mCountDownTextTimer.start();
                mPresenter.sendCode(phone1);
                break;
            case R.id.tvSendData:
                String phone2 = mViewBinding.edtInputPhone.getText().toString();
                String code = mViewBinding.edtInputCode.getText().toString();
                // Both fields must be non-empty before setMobile is called; the number is checked
                // first.
                if (TextUtils.isEmpty(phone2)){
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                mPresenter.setMobile(phone2, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it stops updating the button of a
        // closed screen.
        if (mCountDownTextTimer != null){
            mCountDownTextTimer.cancel();
            mCountDownTextTimer = null;
        }
        super.onDestroy();
    }
}
