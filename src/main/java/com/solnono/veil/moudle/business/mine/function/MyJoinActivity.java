/*
 * Shows the activity_mine_join layout and wires its back button to finish, loading no data. The
 * screen adds itself to YJApplication's activity list once its views are set up.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * @Description: 我的报名（activity_mine_join 只有标题栏和返回按钮）
 */
public class MyJoinActivity extends MyBaseActivity {

    private MyImageView iv_back;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mine_join);
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        // If the layout has no iv_back, findViewById returns null and listener then fails on
        // setOnClickListener, so the layout and this id must stay in step.
        iv_back = findViewById(R.id.iv_back);
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
