/*
 * Static burn-after-reading screen: it shows the activity_yhfh layout, adds itself to the
 * application's activity list, and closes when the back image is tapped.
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
 * @Description: 阅后焚毁
 */
public class BurnAfterReadingActivity extends MyBaseActivity {

    private MyImageView iv_back;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        this.setContentView(R.layout.activity_yhfh);
        initView();
        listener();
        // Adds this screen to the activity list kept by YJApplication.
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = this.findViewById(R.id.iv_back);
    }

    /**
     * 监听
     */
    private void listener() {
        // Back only finishes this activity; no state is saved or returned.
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BurnAfterReadingActivity.this.finish();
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
