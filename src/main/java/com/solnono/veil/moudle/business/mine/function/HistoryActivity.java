/*
 * Shows a paged vertical list of history users fetched from the server, with pull-to-refresh and
 * load-more. obtainData posts the page number with the stored bearer token through OkHttpUtils,
 * and MyStringCallback delivers the reply to onSuccess under request code 2008. The field
 * pageIndex is shared state: refresh resets it to 0 and load-more increments it. onSuccess reads
 * it to decide whether to clear the list, and rolls it back when the reply is not JSON. Tapping a
 * row opens UserDetailsActivity with that row's UserListBean.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.HistoryUserAdapter;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.httptool.MyStringCallback;
import com.solnono.veil.tools.okhttputils.OkHttpUtils;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 历史页面
 */
public class HistoryActivity extends MyBaseActivity implements HttpCallback {

    private MyImageView iv_back;
    private MyImageView iv_no_data;
    private MyImageView iv_no_net;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView src_user_list;

    private Context mContext;
    /**
     * Page last requested; 0 marks the first page, which onSuccess treats as a refresh.
     */
    private int pageIndex; //请求页码
    /**
     * Accumulates every page received, and the adapter is always given this whole list.
     */
    private List<UserListBean> list_all = new ArrayList<>(); //数据源
    private HistoryUserAdapter userListAdapter;
    private YJSharedPreferences yjp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = HistoryActivity.this;
        setContentView(R.layout.activity_ls);
        pageIndex = 0;
        yjp = new YJSharedPreferences(mContext);
        // The first request goes out before initView. obtainData only needs yjp, which is already
        // set above, and it touches no views.
        obtainData(pageIndex);
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        iv_no_data = findViewById(R.id.iv_no_data);
        iv_no_net = findViewById(R.id.iv_no_net);
        src_user_list = findViewById(R.id.src_user_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为竖直流布局
        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line_height8));
        src_user_list.addItemDecoration(dividerItemDecoration);
        src_user_list.setLayoutManager(linearLayoutManager);
        userListAdapter = new HistoryUserAdapter(mContext);
        src_user_list.setAdapter(userListAdapter);
        // list_all is still empty here, so the adapter starts with no rows until the first reply.
        userListAdapter.addData(mContext, list_all);
        userListAdapter.notifyDataSetChanged();
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, UserListBean userListBean) {
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                // putExtra accepts the bean, so UserListBean must be Parcelable or Serializable
                // for this to compile.
                intent.putExtra("userListBean", userListBean);
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 0, so onSuccess clears the accumulated list before
                // adding the new rows.
                pageIndex = 0;
                obtainData(pageIndex);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so load-more asks for the next
                // page. It is rolled back if the request returns no JSON.
                pageIndex++;
                obtainData(pageIndex);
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


    /**
     * 历史列表查询
     *
     * @param pageIndex 请求页码
     */
    public void obtainData(int pageIndex) {
        // The parameter, which callers pass from the field, is sent as a string form value, and
        // the token from YJSharedPreferences goes into a Bearer Authorization header.
        String url = "https://server.example/veilServer/app/perCenter/personal/showMyHistory";
        OkHttpUtils
                .post()
                .addHeader("Authorization", "Bearer " + yjp.getUserToken())
                .url(url)
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(new MyStringCallback(context, this, 2008));
    }


    @Override
    public void onSuccess(String data, int requestCode) {
        if (requestCode == 2008) {
            // Only a valid JSON reply is treated as data. Anything else falls to the else branch
            // and is shown as a toast.
            if (StringUtil.isJSONValid(data)) {
                // Page 0 means a refresh, so old rows are dropped and the refresh indicator stops.
                // For later pages the new rows are appended.
                if (pageIndex == 0) {
                    list_all.clear();
                    userListAdapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                }
                List<UserListBean> list = JSON.parseArray(data, UserListBean.class);
                // 一页不足 10 条时说明没有更多数据
                if (list.size() == 0 || list.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // For example, after pages of 10 and 4 rows, list_all holds 14, and the short
                // second page has already switched load-more off.
                list_all.addAll(list);
                if (list_all != null && list_all.size() > 0) {
                    iv_no_data.setVisibility(View.GONE);
                    src_user_list.setVisibility(View.VISIBLE);
                } else {
                    iv_no_data.setVisibility(View.VISIBLE);
                    src_user_list.setVisibility(View.GONE);
                }
                // Every bean in list_all, including those from earlier pages, gets a freshly built
                // two-entry option list on each reply, so options never pile up across loads.
                if (list_all != null && list_all.size() > 0) {
                    for (int i = 0; i < list_all.size(); i++) {
                        UserListBean bean = list_all.get(i);
                        List<OptionBean> optionBeans = new ArrayList<>();
                        OptionBean optionBean1 = new OptionBean();
                        optionBean1.setName("备注");
                        optionBeans.add(optionBean1);

                        OptionBean optionBean2 = new OptionBean();
                        optionBean2.setName("喜欢");
                        optionBeans.add(optionBean2);
                        bean.setOptions(optionBeans);
                    }
                }
                // The adapter receives the full accumulated list, not only the new page.
                userListAdapter.addData(HistoryActivity.this, list_all);
                userListAdapter.notifyDataSetChanged();
            } else {
                // Undoes the increment from onLoadMore: a failing page 3 sets the counter back to
                // 2, so the next load-more asks for page 3 again. Page 0 stays at 0.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                // Both indicators are stopped because the failed request may have come from either
                // a refresh or a load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                showToast(data);
            }
        }
    }
}
