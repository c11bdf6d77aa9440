/*
 * Shows the verification centre: an explanation text fetched from the server, an entry to
 * real-person verification, and, for users whose stored sex is "1", a list of membership
 * privileges. onCreate reads the "mType" and "flag" extras, registers with EventBus, and then
 * calls initView and listener. initView requests the user parameter info, which fills the
 * explanation text and caches the response through MmkvUtils. listener wires the clicks and makes
 * the privilege request. The two extras are only forwarded to RealPersonAuthActivity, and an
 * EventBus event with action 1214 closes this screen.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.MembershipAdapter;
import com.solnono.veil.db.bean.AppDetailParam;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.MembershipBean;
import com.solnono.veil.db.bean.PersonalParamsBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 认证中心
 */
public class AuthenticationActivity extends MyBaseActivity {

    private MyImageView iv_back;
    private Context mContext;

    private RelativeLayout ry_rz; //视频认证
    /**
     * Starts as "" but is replaced in onCreate by the "mType" extra, which is null when the caller
     * did not set it.
     */
    private String mType = "";
    private String flag;
    private TextView tv_rzzx, tvPrivilege; //权益标题
    private TextView tv_authent_info; //认证说明
    private RecyclerView mRecyclerView; //我的权益

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so finish() runs on the UI thread
     * whichever thread posted the event; any action other than 1214 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel model){
        int action = model.getAction();
        if(action==1214){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        this.setContentView(R.layout.activity_authentication);

        // Both extras are kept only so the verification click can pass them on unchanged.
        mType = this.getIntent().getStringExtra("mType");
        flag = this.getIntent().getStringExtra("flag");
        // Registration here is paired with the unregister in onDestroy, so events are received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);

        initView();

        listener();

        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = this.findViewById(R.id.iv_back);
        ry_rz = this.findViewById(R.id.ry_rz);
        tv_rzzx = this.findViewById(R.id.tv_rzzx);
        tvPrivilege = this.findViewById(R.id.tvPrivilege);
        tv_authent_info = this.findViewById(R.id.tv_authent_info);
        mRecyclerView = this.findViewById(R.id.src_hyt);
        // The decoration reads its spacing from this map by key, so the key names must match what
        // RecyclerViewSpacesItemDecoration expects.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 10);
        spaceMap.put("bottom_decoration", 10);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        tv_rzzx.getPaint().setFakeBoldText(true);
        // The callback is registered with this activity as its owner and runs when the response
        // arrives, after onCreate has returned.
        Api.request().getUserParamInfo().observe(this, custom -> {
            // Code 99999 is handled as a failed request: the message is shown as a toast and the
            // body is not read.
            if (custom.code == 99999){
                ToastUtils.showShort(custom.msg);
                return;
            }
            BaseRespon<PersonalParamsBean> body = custom.getBody();
            // When isResult() is false nothing is shown and nothing is cached, so the explanation
            // keeps its layout text.
            if (body.isResult()){
                PersonalParamsBean result = body.getData();
                if (result == null){
                    return;
                }
                // The "mishi" field holds a JSON string that is parsed into AppDetailParam and
                // cached under "APPDETAILPARAM"; when it is empty the earlier cached value is left
                // as it was.
                String mishi = result.getMishi();
                if (!TextUtils.isEmpty(mishi)){
                    AppDetailParam appDetailParam = JSON.parseObject(mishi, AppDetailParam.class);
                    MmkvUtils.getInstance().putObject("APPDETAILPARAM", appDetailParam);
                }
                tv_authent_info.setText(result.getWomanContent());
                // The whole parameter bean is cached under "MY_PARAM_INFO" on every successful
                // response.
                MmkvUtils.getInstance().putObject("MY_PARAM_INFO", result);
            }
        });

    }

    /**
     * 监听
     */
    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AuthenticationActivity.this.finish();
            }
        });
        ry_rz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that come within 1000 ms of the previous one are dropped, so a double tap
                // opens only one verification screen.
                boolean fastDoubleClick = Util.isFastDoubleClick(1000);
                if (!fastDoubleClick) {
                    Intent i = new Intent(mContext, RealPersonAuthActivity.class);
                    i.putExtra("mType", mType);
                    i.putExtra("flag", flag);
                    startActivity(i);
                }
            }
        });

        // Only sex "1" shows the privilege title and requests the privilege list; for any other
        // value the RecyclerView never gets an adapter and stays empty.
        String userSex = YJApplication.getInstance().getSp().getUserSex();
        if("1".equals(userSex)){
            tvPrivilege.setVisibility(View.VISIBLE);
            Api.request().vipPrivilege().observe(this,custom -> {
                if (custom.code == 99999){
                    ToastUtils.showShort(custom.msg);
                    return;
                }
                BaseRespon<List<MembershipBean>> body = custom.getBody();
                if (body.isResult()){
                    List<MembershipBean> result = body.getData();
                    // Each successful response installs a new adapter built from the returned
                    // list.
                    mRecyclerView.setAdapter(new MembershipAdapter(mContext,result));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
