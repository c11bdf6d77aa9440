/*
 * One page of the home user list, for a given list type and a given sex to list, paged by the
 * presenter with lat/lon coordinates. pageIndex is 0-based and is shared by the refresh,
 * load-more, result and error paths: refresh sets it to 0, load-more raises it, and a failed
 * load-more lowers it again. Results at page 0 replace list_all and other pages append to it. The
 * page size of 10 decides whether more can be loaded. EventBus events change the row last opened
 * in detail, or trigger a reload when the region for this page's title changes or the like state
 * changed elsewhere.
 */
package com.solnono.veil.moudle.business.index.indexPage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.FragmentUserListBinding;
import com.solnono.veil.db.adapter.UserListAdapter;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.CityDataBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseFragment;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.index.indexPage.presenter.UserListPresenter;
import com.solnono.veil.moudle.business.index.indexPage.view.UserListView;
import com.solnono.veil.tools.interfaceListener.HiddenIndexFragmTipViewListener;
import com.solnono.veil.tools.interfaceListener.OnClickLikeListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页用户列表的一页（热门、新人、认证、会员）。第一次显示时加载，下拉刷新、上拉加载更多，
 * 每页 10 条。详情页发回的事件更新最后点开的那一行。
 */
public class UserListFragment extends BaseFragment<UserListView, UserListPresenter, FragmentUserListBinding>
        implements UserListView, OnClickLikeListener {

    private static final String TAG = "UserListFragment";
    /**
     * 每页条数，不足即没有更多
     */
    private static final int PAGE_SIZE = 10;

    //列表类型
    private String type = "0";
    //页面标题，城市筛选按它匹配
    private String title = "";
    //筛选性别
    private String changeSex = "1";
    /**
     * Both values start from the stored location and are later replaced by region-filter events
     * for this page.
     */
    private String latString = "";//纬度
    private String lonString = "";//经度
    /**
     * pageIndex is the 0-based page sent to the presenter.
     */
    private int pageIndex = 0;
    /*用于判断是否已经加载数据了*/
    private boolean isLoadOver = false;

    private List<UserListBean> list_all = new ArrayList<>();
    private UserListAdapter userListAdapter;
    private YJSharedPreferences yjp;
    /**
     * 最后点开详情的那一行，详情页的拉黑、备注、喜欢事件改的就是它
     */
    private UserListBean mClickBean;

    /**
     * @param type  列表类型：0 热门，1 新人，2 认证，3 会员
     * @param title 页面标题
     * @param flag  "0" 列出 sex 1 的用户，"1" 列出 sex 0 的用户
     */
    public static UserListFragment newInstance(String type, String title, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("flag", flag);
        UserListFragment fragment = new UserListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected UserListPresenter getPresenter() {
        return new UserListPresenter();
    }

    @Override
    protected FragmentUserListBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserListBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A flag of "0" makes changeSex "1". Any other flag, including a missing one, makes it
            // "0".
            type = bundle.getString("type", "0");
            title = bundle.getString("title", "");
            // 标签 "0"（热门/新人/认证）列的是 sex 1，"1"（热门/会员）列的是 sex 0
            changeSex = "0".equals(bundle.getString("flag")) ? "1" : "0";
        }
        yjp = YJApplication.getInstance().getSp();
        latString = yjp.getLat();
        lonString = yjp.getLon();
        // The flag is reset so that a recreated view loads again on its next resume, instead of
        // staying empty.
        isLoadOver = false;

        RecyclerView src_user_list = mViewBinding.srcUserList;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration devider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        devider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_devider_line));
        src_user_list.addItemDecoration(devider);
        src_user_list.setLayoutManager(mLayoutManager);
        userListAdapter = new UserListAdapter(getActivity());
        // The adapter is filled with list_all here but only attached to the RecyclerView after the
        // first result arrives.
        userListAdapter.setShowEmpty(true);
        userListAdapter.addData(getActivity(), list_all);
        // 不设 OnItemClickListener，行点击也走 OnClickLikeListener
        userListAdapter.setOnClickLikeListener(this);

        mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; if the load fails, showError
                // lowers it again so the next load-more asks for the same page.
                pageIndex++;
                getHomeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again from page 0 and hides the home tip bar, so an old
                // prompt does not stay above a new list.
                pageIndex = 0;
                getHomeList();
                Fragment parent = getParentFragment();
                if (parent instanceof HiddenIndexFragmTipViewListener) {
                    ((HiddenIndexFragmTipViewListener) parent).hiddenTipView();
                }
            }
        });

        // The check avoids registering twice when the view is created again for the same instance;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有当前页会 resume，第一次可见时加载
        if (!isLoadOver) {
            isLoadOver = true;
            // autoRefresh runs onRefresh, which resets pageIndex and calls getHomeList, so the
            // first load and a pull-to-refresh take the same path.
            mViewBinding.smartRefreshLayout.autoRefresh();
        }
        // 从详情页回来时事件已经处理完
        mClickBean = null;
    }

    /**
     * 首页列表接口
     */
    private void getHomeList() {
        // The current coordinates, sex filter, list type and pageIndex are all read at call time,
        // so a city event changes the next request.
        mPresenter.getHomeList(latString, lonString, changeSex, type, pageIndex);
    }

    @Override
    public void initUserList(List<UserListBean> list, String prompt) {
        // A null list is treated as empty, so it counts as "no more data" and clears the list on
        // page 0.
        if (list == null) {
            list = new ArrayList<>();
        }
        // 不足一页即没有更多，将不会再次触发加载更多事件
        boolean noMoreData = list.size() < PAGE_SIZE;
        // pageIndex 0 的结果替换列表，其它页追加
        if (pageIndex == 0) {
            // Example: 7 rows at page 0 clear the list and end the refresh with no more data. 10
            // rows at page 2 are appended and loading more stays possible.
            list_all.clear();
            if (noMoreData) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        } else if (noMoreData) {
            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.smartRefreshLayout.finishLoadMore();
        }
        list_all.addAll(list);
        // 第一次有结果后才挂上适配器，避免加载前显示空页面
        if (mViewBinding.srcUserList.getAdapter() == null) {
            mViewBinding.srcUserList.setAdapter(userListAdapter);
        } else {
            userListAdapter.notifyDataSetChanged();
        }
        // 当前页的提示语显示在首页的提示条上
        if (pageIndex == 0 && isResumed() && !TextUtils.isEmpty(prompt)) {
            // The prompt is only shown when the parent is an IndexFragment, and only for page 0
            // while this page is resumed, so a hidden tab does not overwrite the visible tab's
            // tip.
            Fragment parent = getParentFragment();
            if (parent instanceof IndexFragment) {
                ((IndexFragment) parent).showTipView(prompt);
            }
        }
    }

    @Override
    public void showError(ApiResponse apiResponse) {
        // 提示已由 presenter 给出，这里只收起刷新，加载更多失败时退回原页码
        if (mViewBinding == null) {
            return;
        }
        // Example: a failed load-more of page 3 sets pageIndex back to 2, so the next pull asks
        // for page 3 again. A failed refresh keeps page 0.
        if (pageIndex == 0) {
            mViewBinding.smartRefreshLayout.finishRefresh(false);
        } else {
            pageIndex--;
            mViewBinding.smartRefreshLayout.finishLoadMore(false);
        }
    }

    /******************************
     * 功能：item点击事件
     ******************************/
    @Override
    public void OnItemClickListener(View view, int position, UserListBean bean) {
        // 同性别不能查看对方详情
        if (String.valueOf(bean.getSex()).equals(yjp.getUserSex())) {
            // The row's sex is compared as text with the stored user sex, so both must use the
            // same string form for the check to match.
            Toast.makeText(getActivity(), "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
            return;
        }
        // The row is stored before opening the details, so events sent from the detail page apply
        // to this row.
        mClickBean = bean;
        Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
        intent.putExtra("userListBean", bean);
        startActivity(intent);
    }

    /******************************
     * 功能：喜欢点击
     ******************************/
    @Override
    public void onClickLikeListener(int position, UserListBean likeBean) {
        if (likeBean == null) {
            return;
        }
        // 先切换本地状态再请求，presenter 不回调结果
        likeBean.setLikeStatus(likeBean.getLikeStatus() == 1 ? 0 : 1);
        // Only the tapped row is redrawn, and the like request is sent after the local change; its
        // outcome does not change the row back.
        userListAdapter.notifyItemChanged(position);
        mPresenter.doLike(String.valueOf(likeBean.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusModel eventBusModel) {
        switch (eventBusModel.getAction()) {
            // This is a full reload, used only for a page already loaded and still with a view;
            // other pages load fresh the first time they are shown.
            case 1218:
                // 别处的列表改了喜欢状态，行不确定，已加载过的页重新加载
                if (isLoadOver && mViewBinding != null) {
                    mViewBinding.smartRefreshLayout.autoRefresh();
                }
                break;
            case 1314:
                // 详情页切换了喜欢
                if (mClickBean != null) {
                    // The like state flips each time the event arrives, so two toggles on the
                    // detail page bring the row back to its first state.
                    mClickBean.setLikeStatus(mClickBean.getLikeStatus() == 1 ? 0 : 1);
                    userListAdapter.notifyDataSetChanged();
                }
                break;
            case 1315:
                // 备注改了，data 是要显示的名字（清空备注时是昵称）
                if (mClickBean != null) {
                    String name = (String) eventBusModel.getData();
                    // Example: with nickname "Amy", data "Amy" sets remark to null, while data
                    // "Boss" sets remark to "Boss".
                    mClickBean.setRemark(TextUtils.equals(name, mClickBean.getNickName()) ? null : name);
                    userListAdapter.notifyDataSetChanged();
                }
                break;
            case 1316:
                // 拉黑了，移出列表
                if (mClickBean != null) {
                    list_all.remove(mClickBean);
                    // Clearing the row means later events from the same detail page do nothing to
                    // the list.
                    mClickBean = null;
                    userListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 监听城市选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(CityDataBean cityBean) {
        // 只处理发给本页标题的城市，未加载过的页在第一次显示时带上新坐标
        if (TextUtils.equals(title, cityBean.getTitle())) {
            // The coordinates are kept even when this page has not loaded yet, so its first
            // automatic load uses the chosen region.
            latString = cityBean.getLat();
            lonString = cityBean.getLon();
            if (isLoadOver && mViewBinding != null) {
                mViewBinding.smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering matches the registration in onViewCreated, so events stop once the view is
        // destroyed, even if the fragment itself lives on.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Resetting the flag means that when the view is recreated, the next resume loads the list
        // again.
        isLoadOver = false;
    }
}
