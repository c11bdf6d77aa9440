package com.solnono.veil.moudle.business.chat.chatpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;

/**
 * Red envelope screen. It is added to the application's activity list once its views and listeners
 * are set up.
 */
public class RedEnvelopeActivity extends MyBaseActivity {

    private Context mContext;

    private TextView tv_cancle;
    private RelativeLayout ry_rz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_chat_hb);

        //初始化视图
        initView();

        //设置监听事件
        listener();

        YJApplication.getInstance().addActivity(this);
    }


    /**
     * Must run before listener(), because listener() calls setOnClickListener on the views found
     * here.
     */
    private void initView() {

        tv_cancle = (TextView)findViewById(R.id.tv_cancle);
        ry_rz = (RelativeLayout)findViewById(R.id.ry_rz);

    }

    private void listener() {

        // Cancel only closes this screen.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        ry_rz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

}
