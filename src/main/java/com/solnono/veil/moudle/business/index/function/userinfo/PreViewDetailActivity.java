/*
 * Shows a swipeable preview of the photos in the shared YJApplication.pbs list, starting at a
 * one-based position from the intent. Selecting a page sets photoBean, and every scroll callback
 * refreshes the "current of total" label. Tapping the count area calls ActivityManager.exit() and
 * broadcasts photoBean with one of two actions, chosen by whether an "index" extra was given, then
 * finishes.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.activityManager.ActivityManager;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.db.adapter.PhotoPagerDetailAdapter;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 图片预览详情
 */
public class PreViewDetailActivity extends MyBaseActivity implements HttpCallback {


    public static final String EXTRA_RESULT = "select_result";
    public static final String PHOTO_SETTING_RESULT = "select_setting_result";

    private TextView tv_choose_total_num;   //选中的总个数
    private ViewPagerFixed viewpager_pre;   //用于预览图片的viewpager
    private PhotoPagerDetailAdapter mPagerAdapter;//预览图片适配器

    private Context mContext;
    /**
     * Set in onCreate to the list shared through YJApplication; the same list also goes to the
     * pager adapter.
     */
    private ArrayList<PhotoBean> pbs = new ArrayList<PhotoBean>();//选中的图片

    /**
     * Zero-based index of the page being shown.
     */
    private int scrollPosition = 0; //当前预览图片的索引

    private MyImageView iv_back;    //返回

    private RelativeLayout ry_choose_num;   //选中的总个数

    private PhotoBean photoBean;    //切换后的图片
    private String indexString = "";   //从哪里来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_send_preview);

        // The extra is one-based, so an extra of 3 opens index 2. Callers must pass a value from 1
        // to pbs.size(), or pbs.get(scrollPosition) below fails.
        scrollPosition = getIntent().getIntExtra("scrollPosition", 0) - 1;// 当前预览图片的索引

        pbs = YJApplication.pbs;
        // Returning here skips view setup, so no later code runs with a null list.
        if (pbs == null) {
            finish();
            return;
        }
        // A null or blank value selects the first broadcast action in complete().
        indexString = getIntent().getStringExtra("index");// 来源标识

        initView();

        mPagerAdapter = new PhotoPagerDetailAdapter(this, pbs, 1);
        viewpager_pre.setAdapter(mPagerAdapter);
        viewpager_pre.setCurrentItem(scrollPosition);
        photoBean = pbs.get(scrollPosition);

        updateActionBarTitle();

        // Registered with ActivityManager, whose exit() is called in complete().
        ActivityManager.getInstance().addActivity(this);

        listener();
    }

    private void initView() {


        iv_back = (MyImageView) findViewById(R.id.iv_back);

        ry_choose_num = (RelativeLayout) findViewById(R.id.ry_choose_num);

        tv_choose_total_num = (TextView) findViewById(R.id.tv_choose_total_num);

        viewpager_pre = (ViewPagerFixed) findViewById(R.id.viewpager_pre);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }


    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewpager_pre.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Refreshing on every scroll callback keeps the label in step with
                // getCurrentItem() while swiping.
                updateActionBarTitle();
            }

            @Override
            public void onPageSelected(final int position) {

                // photoBean follows the selected page, so complete() sends the photo that is on
                // screen.
                photoBean = pbs.get(position);
                viewpager_pre.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        ry_choose_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                complete();

            }
        });
    }

    public void updateActionBarTitle() {
        // Example: on index 2 of 5 photos, the format string receives 3 and 5.
        tv_choose_total_num.setText(getString(R.string.done_with_count_detail, viewpager_pre.getCurrentItem() + 1, pbs.size()));
    }

    private void complete() {
        // Both branches call exit(), send photoBean in a broadcast and finish. They differ only in
        // the action, and only the second logs the path.
        if (YJUtils.isBlankOrNull(indexString)) {
            ActivityManager.getInstance().exit();

            Intent intent = new Intent();
            intent.setAction("com.yunjin.panduola.send.photo");
            intent.putExtra("photoBean", photoBean);
            mContext.sendBroadcast(intent);

            finish();
        } else {
            ActivityManager.getInstance().exit();

            Intent intent = new Intent();
            intent.setAction("com.yunjin.panduola.auth.photo");
            Log.e("==========preview", "mAuthPhoto:" + photoBean.getPath());
            intent.putExtra("photoBean", photoBean);
            mContext.sendBroadcast(intent);

            finish();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(String content, int code) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only this activity's field. YJApplication.pbs itself is not changed here.
        this.pbs = null;
    }


}
