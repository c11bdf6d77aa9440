/*
 * Shows the activity_dt layout with a back image that closes the screen. onCreate sets the layout
 * before looking up views. It also registers the activity with YJApplication.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.view.other.MyImageView;

public class DynamicActivity extends MyBaseActivity {

    private MyImageView iv_back;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept because the click listener is an inner class.
        mContext = this;
        setContentView(R.layout.activity_dt);
        // initView must run after setContentView, or findViewById finds nothing. listener needs
        // iv_back, so it runs after initView.
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }



    private void initView() {
        iv_back = (MyImageView) findViewById(R.id.iv_back);
    }

    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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
