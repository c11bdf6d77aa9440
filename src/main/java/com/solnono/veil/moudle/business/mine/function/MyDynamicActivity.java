/*
 * Loads a paged list of DynamicBean posts and keeps them in dynamicBeans_all, the list given to
 * MyDynamicAdapter. obtainData chooses between the own-posts request and the userId request from
 * mIndex. onSuccess clears or extends the list, ends the refresh or load-more state, notifies the
 * adapter and switches between the list and the empty image. A confirmed delete records the row in
 * delPosition and removes it when the server's reply arrives. A broadcast receiver registered in
 * onCreate reloads page 0 whenever the details screen reports a change.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.databinding.ActivityDtBinding;
import com.solnono.veil.db.adapter.MyDynamicAdapter;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.myconstant.MyConstant;
import com.solnono.veil.moudle.business.find.function.details.DetailsActivity;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.interfaceListener.MyDynamicOnClickListener;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.AppTwoWayDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 动态列表。mIndex "02" 为我的动态（可长按删除），"01" 为 userId 的动态（他人主页进入）。
 * 点击进入 DetailsActivity（type "06"），在详情中删除后收到 mMyDynamicUpData 广播并刷新。
 */
public class MyDynamicActivity extends MyBaseActivity implements MyDynamicOnClickListener,
        MyDynamicAdapter.delOnClickListener {

    /**
     * DetailsActivity 以 type "06" 删除动态后发送的广播
     */
    public static final String mMyDynamicUpData = "com.yunjin.panduola.refresh.my_dynamic_result";

    private ActivityDtBinding binding;
    private Context mContext;
    private String mIndex = ""; //01:个人主页  02：我的
    private String userId = "";
    private int pageIndex; //请求页码
    /**
     * This holds the row index of the delete in flight. It is set in the dialog's confirm callback
     * and read when APP_FIND_DELETE_DH returns, and a later delete overwrites it.
     */
    private int delPosition;
    /**
     * onSuccess edits this list in place and then calls notifyDataSetChanged, and showEmpty reads
     * it to choose between the list and the empty image.
     */
    private List<DynamicBean> dynamicBeans_all = new ArrayList<>();
    private MyDynamicAdapter myDynamicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MyDynamicActivity.this;
        binding = ActivityDtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mIndex = getIntent().getStringExtra("mIndex");
        userId = getIntent().getStringExtra("userId");
        initView();
        listener();
        // The receiver is registered before the first request so that a delete made in the details
        // screen is seen while this screen lives; onDestroy unregisters it.
        Util.registerReceiver(this, mReceiver, new IntentFilter(mMyDynamicUpData));
        pageIndex = 0;
        obtainData(pageIndex);
        YJApplication.getInstance().addActivity(this);
    }

    /**
     * Only "02" means the user's own list; any other value, including a missing extra, is handled
     * as another user's list.
     */
    private boolean isMine() {
        return "02".equals(mIndex);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.srcFindList.setLayoutManager(manager);
        myDynamicAdapter = new MyDynamicAdapter(mContext);
        myDynamicAdapter.addData(mContext, dynamicBeans_all);
        myDynamicAdapter.setOnItemClickListener(this);
        myDynamicAdapter.setDelListener(this);
        binding.srcFindList.setAdapter(myDynamicAdapter);
    }

    private void listener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                obtainData(pageIndex);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                obtainData(pageIndex);
            }
        });
    }

    private void obtainData(int page) {
        if (isMine()) {
            // A new ServerHelper is built for each request with this activity as the callback, so
            // replies arrive in onSuccess under their request code.
            new ServerHelper(mContext, this).showDynamic(String.valueOf(page), MyConstant.APP_FIND_MY_DT);
        } else {
            new ServerHelper(mContext, this).getHisDynamic(userId, String.valueOf(page), MyConstant.APP_FIND_HE_DT);
        }
    }

    @Override
    public void onSuccess(String data, int what) {
        switch (what) {
            case MyConstant.APP_FIND_MY_DT:
            case MyConstant.APP_FIND_HE_DT:
                // Page 0 clears the rows before the reply is inspected and ends the pull-down;
                // later pages keep the existing rows and append to them.
                if (pageIndex == 0) {
                    dynamicBeans_all.clear();
                    binding.smartRefreshLayout.finishRefresh();
                }
                // Three kinds of reply are told apart. A JSON array is a page of posts, the
                // literal text "null" is an empty page, and any other text is a server message
                // shown as a toast.
                if (StringUtil.isJSONValid(data)) {
                    List<DynamicBean> list = JSON.parseArray(data, DynamicBean.class);
                    // 一页不足 10 条时说明没有更多数据
                    if (list.size() < 10) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.smartRefreshLayout.finishLoadMore();
                    }
                    dynamicBeans_all.addAll(list);
                } else if ("null".equals(data)) {
                    // 空页
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // 非 JSON 内容是服务器的提示信息
                    if (pageIndex > 0) {
                        // Stepping back makes the next load-more ask for the same page again. For
                        // example, a message in reply to page 2 leaves pageIndex at 1, so
                        // load-more requests page 2 again.
                        pageIndex--;
                    }
                    binding.smartRefreshLayout.finishLoadMore();
                    showToast(data);
                }
                myDynamicAdapter.notifyDataSetChanged();
                showEmpty();
                break;
            case MyConstant.APP_FIND_DELETE_DH:
                Toast.makeText(mContext, "成功删除", Toast.LENGTH_SHORT).show();
                // The bounds check skips the row removal if the list was reloaded to fewer rows
                // while the delete was pending.
                if (delPosition >= 0 && delPosition < dynamicBeans_all.size()) {
                    myDynamicAdapter.deleteData(delPosition);
                }
                showEmpty();
                break;
            default:
                break;
        }
    }

    private void showEmpty() {
        if (dynamicBeans_all.isEmpty()) {
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.srcFindList.setVisibility(View.GONE);
        } else {
            binding.ivNoData.setVisibility(View.GONE);
            binding.srcFindList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnItemClickListener(View view, int position, DynamicBean bean) {
        Intent intent = new Intent(mContext, DetailsActivity.class);
        intent.putExtra("dynamicBean", bean);
        intent.putExtra("type", "06");
        startActivity(intent);
    }

    /**
     * 长按删除，只对自己的动态有效
     */
    @Override
    public void delListener(int position, DynamicBean bean) {
        if (!isMine()) {
            return;
        }
        AppTwoWayDialog dialog = AppTwoWayDialog.newInstance("确定删除该动态？", "");
        dialog.setmOpOnTipsConfirmListener(() -> {
            // With no network nothing is sent, and delPosition keeps its earlier value.
            if (validateInternet()) {
                delPosition = position;
                new ServerHelper(mContext, this).delDynamic(String.valueOf(bean.getId()), MyConstant.APP_FIND_DELETE_DH);
            }
        });
        dialog.show(getSupportFragmentManager(), AppTwoWayDialog.class.getSimpleName());
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resetting pageIndex to 0 makes onSuccess clear the old rows before it adds page 0
            // again.
            if (mMyDynamicUpData.equals(intent.getAction())) {
                //回到顶部并刷新
                binding.srcFindList.scrollToPosition(0);
                pageIndex = 0;
                obtainData(pageIndex);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }
}
