/*
 * Lets the user change the password by entering the old and new passwords. The forgot-password row
 * opens ForgetPwdActivity. The submit row checks that both fields are filled after trimming and
 * then calls ModifyPwd. ModifyPwd posts both values as MD5 hashes with the stored bearer token,
 * using tag 2010. The reply reaches onSuccess, which shows a success toast and closes the screen.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.entrance.login.ForgetPwdActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * @Description: 修改密码
 */
public class ChangePasswordActivity extends MyBaseActivity implements HttpCallback {

    private MyImageView iv_back;
    private Context mContext;
    private RelativeLayout ry;
    private RelativeLayout ry_next;
    private YJSharedPreferences yjp;
    private EditText et_old_pwd, et_new_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Holds the preferences that supply the token for the Authorization header in ModifyPwd.
        yjp = new YJSharedPreferences(ChangePasswordActivity.this);
        this.setContentView(R.layout.activity_change_password);
        initView();
        listener();

        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = this.findViewById(R.id.iv_back);
        ry = this.findViewById(R.id.ry);
        et_old_pwd = this.findViewById(R.id.et_old_pwd);
        et_new_pwd = this.findViewById(R.id.et_new_pwd);
        ry_next = this.findViewById(R.id.ry_next);
    }

    /**
     * 监听
     */
    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangePasswordActivity.this.finish();
            }
        });
        // Opens the forgot-password screen without finishing this one, so back returns to this
        // form.
        ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记密码
                Intent i = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(i);
            }
        });
        ry_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before the checks, so input made only of spaces counts
                // as blank and leading or trailing spaces are not sent.
                String old_pwd = et_old_pwd.getText().toString().trim();
                String new_past = et_new_pwd.getText().toString().trim();

                // The old password is checked first, so only one toast is shown even when both
                // fields are empty.
                if (YJUtils.isBlankOrNull(old_pwd)) {
                    Toast.makeText(mContext, "旧密码不为空", Toast.LENGTH_SHORT).show();
                } else if (YJUtils.isBlankOrNull(new_past)) {
                    Toast.makeText(mContext, "新密码不为空", Toast.LENGTH_SHORT).show();
                } else {
                    ModifyPwd(old_pwd, new_past);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Neither password is sent as plain text; each goes through YJUtils.MD5 first. The callback is
     * tagged 2010 and, as this activity's HttpCallback, routes the reply to onSuccess.
     */
    public void ModifyPwd(String old_pwd, String new_past) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url("http://app-server.example/server/app/user/private/setNewPassword")
                .addParams("password", YJUtils.MD5(old_pwd))
                .addParams("newPassword", YJUtils.MD5(new_past))
                .build()
                .execute(new MyStringCallback(context, ChangePasswordActivity.this, 2010));
    }

    /**
     * The reply text is not inspected; whenever onSuccess is called with tag 2010 the change is
     * reported as done and the screen closes. Other tags are ignored.
     */
    @Override
    public void onSuccess(String data, int httpTag) {
        Gson gson = new Gson();
        switch (httpTag){
            case 2010:
                Toast.makeText(mContext, "修改成功！", Toast.LENGTH_SHORT).show();
                finish();
            break;
            default:
            break;
        }
    }
}
