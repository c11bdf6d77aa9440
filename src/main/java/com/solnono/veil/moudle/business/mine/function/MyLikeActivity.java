/*
 * Shows the users the current user likes, page by page, in a RecyclerView under a refresh layout.
 * obtainData posts the page number with the stored token as a Bearer header through OkHttpUtils,
 * and MyStringCallback hands the reply to onSuccess under SIGN_ShowMyMyLike. onSuccess merges each
 * page into list_all, the list given to NewUserListAdapter, and then calls notifyDataSetChanged.
 * Tapping a row opens UserDetailsActivity with that user's bean.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.databinding.ActivityXhBinding;
import com.solnono.veil.db.adapter.NewUserListAdapter;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.myconstant.MyConstant;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.global.urlUtils.UrlUtils;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我喜欢的人（分页，每页 10 条）；点击用户进入详情，点击卡片取消/恢复喜欢
 */
public class MyLikeActivity extends MyBaseActivity {

    private ActivityXhBinding binding;
    private Context mContext;
    private int pageIndex; //请求页码
    private List<UserListBean> list_all = new ArrayList<>(); //数据源
    private NewUserListAdapter userListAdapter;
    /**
     * This is the source of the login token that is sent with each list request.
     */
    private YJSharedPreferences yjp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MyLikeActivity.this;
        binding = ActivityXhBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        yjp = new YJSharedPreferences(mContext);
        initView();
        listener();
        pageIndex = 0;
        obtainData(pageIndex);
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.srcUserList.setLayoutManager(linearLayoutManager);
        userListAdapter = new NewUserListAdapter(mContext);
        // list_all is handed to the adapter once, here. After that it is only cleared and added
        // to, and never reassigned.
        userListAdapter.addData(list_all);
        binding.srcUserList.setAdapter(userListAdapter);
    }

    private void listener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, UserListBean userListBean) {
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("userListBean", userListBean);
                startActivity(intent);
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
                // pageIndex moves forward before the request, and onSuccess moves it back when the
                // server answers with a message instead of a page.
                pageIndex++;
                obtainData(pageIndex);
            }
        });
    }

    /**
     * 我喜欢的人列表查询
     *
     * @param pageIndex 请求页码
     */
    private void obtainData(int pageIndex) {
        // The parameter shadows the field, so the number sent is the one passed in; both callers
        // pass the field's current value.
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url(UrlUtils.ShowMyMyLike_URL)
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(new MyStringCallback(mContext, this, MyConstant.SIGN_ShowMyMyLike));
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode != MyConstant.SIGN_ShowMyMyLike) {
            return;
        }
        // Page 0 empties list_all before parsing and ends the pull-down, so a refresh replaces the
        // rows rather than extending them.
        if (pageIndex == 0) {
            list_all.clear();
            binding.smartRefreshLayout.finishRefresh();
        }
        // A JSON array is a page, the text "null" is an empty page, and anything else is a server
        // message shown as a toast. For example, 10 rows keep load-more open and 4 rows close it.
        if (StringUtil.isJSONValid(data)) {
            List<UserListBean> list = JSON.parseArray(data, UserListBean.class);
            // 一页不足 10 条时说明没有更多数据
            if (list.size() < 10) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
            list_all.addAll(list);
        } else if ("null".equals(data)) {
            // 空页
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // 非 JSON 内容是服务器的提示信息
            if (pageIndex > 0) {
                // Stepping back lets the next load-more ask for the same page again: a message in
                // reply to page 3 leaves pageIndex at 2, and load-more then requests page 3.
                pageIndex--;
            }
            binding.smartRefreshLayout.finishLoadMore();
            showToast(data);
        }
        userListAdapter.notifyDataSetChanged();
    }
}
