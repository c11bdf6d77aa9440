/*
 * Shows the account's phone number, passed in the "userPhoneNumber" extra, and offers two routes.
 * The title's right button opens ForgetPwdActivity and closes this screen. The update button asks
 * for confirmation in an AppTwoWayDialog and then opens UpdatePhoneActivity while this screen
 * stays open. Because the screen stays registered with EventBus until onDestroy, an event with
 * action 1223 carrying a BaseUserBean replaces the shown number.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.moudle.entrance.login.ForgetPwdActivity;
import com.solnono.veil.tools.view.dialog.AppTwoWayDialog;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeAccountPhAcy extends MyBaseActivity {

    private Context mContext;
    private CommonTitleView mCommTitle;
    private TextView tvShowPhone;
    private TextView tvUpdatePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        this.setContentView(R.layout.acy_changeaccountph);
        mCommTitle = findViewById(R.id.mCommTitle);
        tvShowPhone = findViewById(R.id.tvShowPhone);
        tvUpdatePhone = findViewById(R.id.tvUpdatePhone);
        EventBus.getDefault().register(this);

        mCommTitle.setBtnRightOnclickListener(v -> {
            //忘记密码
            Intent forgetIntent = new Intent(mContext, ForgetPwdActivity.class);
            startActivity(forgetIntent);
            // This screen is closed after the forgot-password screen starts, so returning from it
            // does not come back here.
            finish();
        });

        String userPhoneNumber = getIntent().getStringExtra("userPhoneNumber");
        // A missing extra gives null, which leaves the text view empty.
        tvShowPhone.setText(userPhoneNumber);
        tvUpdatePhone.setOnClickListener(v -> {
            AppTwoWayDialog dialog = AppTwoWayDialog.newInstance("确定修改手机号码？", "");
            // UpdatePhoneActivity is opened only from the confirm callback; cancelling the dialog
            // does nothing.
            dialog.setmOpOnTipsConfirmListener(() -> {
                //修改手机号码
                Intent updateIntent = new Intent(ChangeAccountPhAcy.this, UpdatePhoneActivity.class);
                startActivity(updateIntent);
            });
            dialog.show(getSupportFragmentManager(), AppTwoWayDialog.class.getSimpleName());
        });

    }

    /**
     * With no threadMode, EventBus calls this on the posting thread; because it sets view text,
     * the 1223 event has to be posted from the main thread.
     */
    @Subscribe
    public void update(EventBusModel eventBusModel){
        int action = eventBusModel.getAction();
        if(action==1223){//修改账号手机号
            // The event data is cast without a check, so data of any other type throws
            // ClassCastException; null data is ignored.
            BaseUserBean userBean = (BaseUserBean) eventBusModel.getData();
            if(userBean==null){
                return;
            }
            tvShowPhone.setText(userBean.getMobile());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
