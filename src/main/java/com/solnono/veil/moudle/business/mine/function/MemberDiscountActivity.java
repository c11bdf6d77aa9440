/*
 * Shows the member discount page, which loads no data of its own. onCreate sets the layout, wires
 * the back image to close the screen and registers the activity with the application instance.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.view.other.MyImageView;

public class MemberDiscountActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mine_huiyuanzhekou);
        initView();
        listener();
        // Registration happens only after the view and the back listener are set up.
        YJApplication.getInstance().addActivity(this);
    }

    private Context mContext;
    private MyImageView iv_back;

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
    }

    private void listener() {
        // The back image only closes this screen; nothing is saved or returned to the caller.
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
