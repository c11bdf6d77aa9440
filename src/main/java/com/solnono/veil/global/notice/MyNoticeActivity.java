/*
 * Shows the notice layout with a back button that closes the screen. onCreate inflates the layout,
 * binds the back view and attaches its listener before registering the activity with
 * YJApplication.
 */
package com.solnono.veil.global.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.view.other.MyImageView;

public class MyNoticeActivity extends MyBaseActivity {

    private Context mContext;
    private MyImageView iv_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setContentView(R.layout.activity_mynotice);

        initView();

        listener();

        // Registration comes last, after the view and its listener are ready.
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        // Must run after setContentView; before that, findViewById returns null and the
        // setOnClickListener call in listener() would throw.
        iv_back = (MyImageView) findViewById(R.id.iv_back);
    }


    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
