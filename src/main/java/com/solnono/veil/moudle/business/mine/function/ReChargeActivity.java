/*
 * Loads the recharge packages from the server, shows them in a selectable vertical list, and shows
 * the user's current M-coin balance. onCreate requests the package list (net id 1072). When that
 * reply reaches onSuccess, the list is filled and only then is the wallet requested (2003), so the
 * balance loads only after a non-empty package reply. Tapping a row stores its ChargeBean. The
 * submit button opens a PayDialogFragment for that package. On payment success the screen posts
 * event 1219, sends a refresh broadcast chosen by mType, and closes.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.ReChargeAdapter;
import com.solnono.veil.db.bean.ChargeBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.ShowWallet;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.interfaceListener.OnNewPayListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReChargeActivity extends MyBaseActivity implements HttpCallback {

    private static final String TAG = "ReChargeActivity";
    private Context mContext;
    private YJSharedPreferences yjp;
    private RelativeLayout rl_submit;
    private ReChargeAdapter reChargeAdapter;
    private ChargeBean mChargeBean;
    private RecyclerView src_eva;
    private TextView tv_mb;
    /**
     * Caller-supplied mode read from the "mType" extra. It is null when the extra is absent; the
     * literal-first equals checks send null to the default broadcast.
     */
    String mType = "";
    public static final String WX_PAY_ACTION = "com.yunjin.panduola.weixin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_recharge);
        mType = getIntent().getStringExtra("mType");
        initView();
        listener();
        // Only the package request starts here. The wallet request is chained from its reply, so
        // with no connection neither one is made.
        if(validateInternet()){
            pay(1072);
        }
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        yjp = new YJSharedPreferences(mContext);
        src_eva = findViewById(R.id.src_eva);
        tv_mb = findViewById(R.id.tv_mb);
        rl_submit = findViewById(R.id.rl_submit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                mContext,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));
        src_eva.addItemDecoration(dividerItemDecoration);
        src_eva.setLayoutManager(layoutManager);
        reChargeAdapter = new ReChargeAdapter(mContext);
        src_eva.setAdapter(reChargeAdapter);

    }

    private void listener() {
        // The lambda parameter shadows the field, hence the explicit this. The full redraw lets
        // every row repaint against the new selected position, so the old highlight can clear.
        reChargeAdapter.setOnItemClickListener((view, position, mChargeBean) -> {
            this.mChargeBean = mChargeBean;
            reChargeAdapter.setSelectedPosition(position);
            reChargeAdapter.notifyDataSetChanged();
        });

        rl_submit.setOnClickListener(v -> {
            // The field stays null until the first row tap, so paying without a choice only shows
            // a toast.
            if (mChargeBean == null) {
                ToastUtils.showShort("请选择充值的M币");
                return;
            }
            // Passes the chosen package's id and price to the pay dialog; the dialog's own code
            // decides what it does with them.
            PayDialogFragment newInstance = PayDialogFragment.newInstance(7, mChargeBean.getId(), mChargeBean.getPrice());
            newInstance.setOnNewPayListener(new OnNewPayListener() {
                @Override
                public void paySuccess(String orderId, int requestCode) {
                    ToastUtils.showShort("充值成功");
                    EventBus.getDefault().post(new EventBusModel(null, 1219, null));

                    // mType picks which screen is told to refresh: "04", "10" and "15" each have
                    // their own action, and anything else, including null, uses the member
                    // recharge action. Every branch then closes this screen.
                    if ("04".equals(mType)) {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.user.details.refresh");
                        sendBroadcast(intent);////发送广播
                        finish();
                    } else if ("10".equals(mType)) {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.user.member.refresh");
                        sendBroadcast(intent);////发送广播
                        finish();
                    } else if ("15".equals(mType)) {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.user.wallet.refresh");
                        sendBroadcast(intent);////发送广播
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.yunjin.panduola.refresh.member_rechange");
                        sendBroadcast(intent);////发送广播
                        finish();
                    }
                }
            });
            newInstance.show(getSupportFragmentManager(), "x2");
        });
    }

    private void pay (int netId) {
        ServerHelper serverHelper = new ServerHelper(mContext, this);
        serverHelper.pay(netId);
    }

    private void showMyWallet (int netId) {
        ServerHelper serverHelper = new ServerHelper(mContext, this);
        serverHelper.showMyWallet(netId);
    }

    @Override
    protected void onResume () {
        super.onResume();
    }

    @Override
    public void onSuccess (String result, int netId) {
        switch (netId) {
            case 1072: //查询充值金额
                // An empty reply leaves the list empty and skips the wallet request entirely.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // fastjson maps the JSON array straight onto ChargeBean items, which are appended
                // to the adapter.
                List<ChargeBean> list = JSON.parseArray(result, ChargeBean.class);
                reChargeAdapter.addData(list);
                if(validateInternet()){
                    showMyWallet(2003);
                }
                break;
            case 2003: //查询我的钱包
                ShowWallet showWallet = GsonUtils.getInstance().fromJson(result, ShowWallet.class);
                // A reply that cannot be parsed gives null, and the balance text is left as the
                // layout set it.
                if (showWallet == null) {
                    break;
                }
                // Appends the unit to the balance, e.g. a value of 30 shows as "30M币".
                tv_mb.setText(showWallet.getGovernable()+"M币");
                break;
        }
    }


    @Override
    public void onBackPressed () {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onDestroy () {
        super.onDestroy();



    }
}
