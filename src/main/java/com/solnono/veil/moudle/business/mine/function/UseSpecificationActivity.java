/*
 * Shows the usage rules screen: the text read by YJUtils.readFromsyRaw is placed in tv_content,
 * and the back image closes the activity. The activity is also added to the application's activity
 * stack once created.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * 使用规范
 */
public class UseSpecificationActivity extends MyBaseActivity {

    private MyImageView iv_back;
    private TextView tv_content;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Must run before initView, because the views it looks up come from this layout.
        setContentView(R.layout.activity_sy);
        initView();
        listener();

        //设置显示
        String s = YJUtils.readFromsyRaw(mContext);
        // The raw text is shown only when YJUtils.isBlankOrNull returns false; otherwise
        // tv_content keeps the text from its layout.
        if (!YJUtils.isBlankOrNull(s)) {
            tv_content.setText(s);
        }

        //添加页面到栈
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        tv_content = (TextView) findViewById(R.id.tv_content);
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
