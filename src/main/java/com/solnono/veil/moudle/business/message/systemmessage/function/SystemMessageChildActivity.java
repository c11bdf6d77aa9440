/*
 * Lists the messages of one system message type, chosen by the sysType extra, page by page in a
 * RecyclerView under a refresh layout. The autoRefresh at start, or a pull-down, resets pageIndex
 * to 0, and loading more increments it. getData then maps the type to one ServerHelper request
 * with a matching request code. onSuccess parses the reply into SystemMessageChildBean rows,
 * replaces or appends them in SystemMsgChildAdapter, and ends the refresh or load-more state.
 * Tapping an apply message opens ApplyFragmentDialog, and onDestroy stops the helper and detaches
 * the adapter.
 */
package com.solnono.veil.moudle.business.message.systemmessage.function;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivitySystemMessageChildBinding;
import com.solnono.veil.db.bean.SystemMessageChildBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.moudle.business.message.minteface.OnMsgItemClickListener;
import com.solnono.veil.moudle.business.message.systemmessage.adapter.SystemMsgChildAdapter;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.dialog.ApplyFragmentDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 系统消息二级列表：一种系统消息（extra "sysType"）的分页列表
 */
public class SystemMessageChildActivity extends BaseActivity<CommView, CommPresenter, ActivitySystemMessageChildBinding>
        implements CommView, HttpCallback, OnMsgItemClickListener {

    private static final String TAG = "SystemMessageChildActivity";
    /**
     * Request codes of the six list requests, the same ones SystemActivity uses for them.
     */
    private static final int CODE_SYSTEM = 1079;
    private static final int CODE_DYNAMIC = 1080;
    private static final int CODE_ACTIVE = 1081;
    private static final int CODE_ASK = 1082;
    private static final int CODE_INVITE = 1083;
    private static final int CODE_MONEY = 1084;

    private String mSysType;
    private SystemMsgChildAdapter mAdapter;
    private ServerHelper mServerHelper;
    /**
     * This is the page last requested. onSuccess reads it to decide whether to clear the rows, so
     * a reply is matched to whatever page was asked for most recently.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_child;
    }

    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected ActivitySystemMessageChildBinding getViewBind() {
        return ActivitySystemMessageChildBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSysType = getIntent().getStringExtra("sysType");
        mViewBinding.mCommTitle.setTitleText(StringUtil.getMessageValue(mSysType));
        mServerHelper = new ServerHelper(this, this);
        mAdapter = new SystemMsgChildAdapter(this, mSysType);
        mAdapter.setItemClickListener(this);
        mViewBinding.recySystemChild.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recySystemChild.setAdapter(mAdapter);
        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // page had disabled it.
                pageIndex = 0;
                refreshLayout.setNoMoreData(false);
                getData(pageIndex);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number is stored in pageIndex before the request, so that
                // onSuccess can tell an appended page from page 0.
                pageIndex++;
                getData(pageIndex);
            }
        });
        // autoRefresh fires onRefresh, which requests page 0.
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The page is zero-based. A type outside the six known ones sends nothing and only ends the
     * refresh.
     */
    private void getData(int page) {
        String pageNum = String.valueOf(page);
        // A switch on a null String throws NullPointerException, so a missing sysType ends loading
        // here, like an unknown type does.
        if (mSysType == null) {
            finishLoading();
            return;
        }
        switch (mSysType) {
            case "mishisys":
                mServerHelper.system(pageNum, CODE_SYSTEM);
                break;
            case "dynamicsys":
                mServerHelper.dynamic(pageNum, CODE_DYNAMIC);
                break;
            case "activitysys":
                mServerHelper.active(pageNum, CODE_ACTIVE);
                break;
            case "applysys":
                mServerHelper.ask(pageNum, CODE_ASK);
                break;
            case "invitesys":
                mServerHelper.invite(pageNum, CODE_INVITE);
                break;
            case "dealsys":
                mServerHelper.money(pageNum, CODE_MONEY);
                break;
            default:
                finishLoading();
                break;
        }
    }

    /**
     * Both are ended because getData is reached from either refresh or load-more, and this method
     * does not know which one.
     */
    private void finishLoading() {
        mViewBinding.smartRefreshLayout.finishRefresh();
        mViewBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String data, int where) {
        // The reply can arrive after the screen was closed.
        if (mViewBinding == null || mAdapter == null) {
            return;
        }
        // Only codes 1079 to 1084 are handled, which are the six that getData sends.
        if (where < CODE_SYSTEM || where > CODE_MONEY) {
            return;
        }
        List<SystemMessageChildBean> list = null;
        try {
            list = JSON.parseArray(data, SystemMessageChildBean.class);
        } catch (RuntimeException e) {
            // A reply that is not a JSON array counts as an empty page.
            e.printStackTrace();
        }
        // Page 0 replaces the rows shown; later pages are appended by setDatas.
        if (pageIndex == 0) {
            mAdapter.clear();
            mViewBinding.smartRefreshLayout.finishRefresh();
        }
        // 一页不足 10 条时说明没有更多数据
        if (list == null || list.size() < 10) {
            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.smartRefreshLayout.finishLoadMore();
        }
        // The list is passed even when the parse left it null; on page 0 the earlier rows were
        // already cleared above.
        mAdapter.setDatas(list);
    }

    /**
     * An apply (查看申请) message opens the dialog to agree, refuse or report.
     */
    @Override
    public void onMsgItemClickListener(SystemMessageChildBean bean, String messageType, int position) {
        if (bean == null) {
            return;
        }
        // TextUtils.equals accepts a null messageType, and a tap on a message of any other type
        // does nothing.
        if (TextUtils.equals(messageType, "applysys")) {
            ApplyFragmentDialog.newInstance(bean).show(getSupportFragmentManager(), ApplyFragmentDialog.class.getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is stopped first, and mAdapter is nulled so that a late onSuccess returns at
        // its guard.
        if (mServerHelper != null) {
            mServerHelper.exit();
        }
        // Detaching the adapter also drops its click listener.
        mViewBinding.recySystemChild.setAdapter(null);
        mAdapter = null;
        super.onDestroy();
    }
}
