/*
 * Shows a paged, pull-to-refresh list of users, fetched through ServerHelper with request code
 * 1011 and rendered by UserListAdapter. The first load is deferred by setParam until the view
 * exists and the fragment is visible. After that, the SmartRefreshLayout callbacks drive the
 * paging through pageIndex. onSuccess parses each JSON page into list_all and gives every item two
 * options. Broadcasts then remove or re-mark the item last clicked, located by flagAuthPosition.
 * An EventBus city event replaces the coordinates and triggers a refresh.
 */
package com.solnono.veil.moudle.business.index.userListPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.UserListAdapter;
import com.solnono.veil.db.bean.CityDataBean;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.HiddenIndexFragmTipViewListener;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.auxTools.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 认证列表
 **/
public class AuthenticationFragment extends Fragment implements HttpCallback{
    /**
     * Root of the inflated layout; onDestroyView detaches it from its parent.
     */
    private View view;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView src_user_list;
    private UserListAdapter userListAdapter;
    private ServerHelper mServerHelper;

    private HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener;

    /**
     * The three lazy-load flags are set by setUserVisibleHint, onCreateView and setParam, and
     * onDestroyView resets all of them so that a recreated view loads again.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;

    private YJSharedPreferences yjp;
    /**
     * Holds the items of every loaded page; the broadcast receiver indexes into it by
     * flagAuthPosition.
     */
    private List<UserListBean> list_all = new ArrayList<UserListBean>();
    private String changeSex = "1";
    private String type = "2";
    /**
     * Reset to 0 on refresh and incremented on load more; onSuccess reads 0 as a refresh and
     * clears the adapter.
     */
    private int pageIndex = 0;//页码，记录从0开始
    private String latString = "";
    private String lonString = "";
    private boolean isAuthFilter = false;
    /**
     * Position of the last clicked item, used by mReceiver to pick which entry to remove or
     * update.
     */
    private int flagAuthPosition = 0;

    public static final String mAuthUpData = "com.yunjin.panduola.auth.data"; //移除当前点击条目的广播
    public static final String mAuthMarkUpData = "com.yunjin.panduola.auth.mark.data"; //备注后广播更新数据

    /**
     * This can be called before onCreateView; setParam checks isInit, so no load starts while
     * smartRefreshLayout is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_list, null);

        initView(view);
        isInit = true;
        listener();
        // Covers the case where visibility was reported before the view existed, such as a
        // fragment that is visible from the start.
        setParam();
        regFilter();

        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        YJLog.i("info", "ss1==============");

        return view;
    }

    private void initView(View view) {

        yjp = new YJSharedPreferences(getActivity());

        // Coordinates saved in preferences are used until a city event replaces them.
        latString = yjp.getLat();
        lonString = yjp.getLon();

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);

        src_user_list = (RecyclerView) view.findViewById(R.id.src_user_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_devider_line));

        src_user_list.addItemDecoration(dividerItemDecoration);
        src_user_list.setLayoutManager(linearLayoutManager);

        //创建适配器
        userListAdapter = new UserListAdapter(getActivity());
        // The adapter is not attached to the RecyclerView here; onSuccess sets it after the first
        // successful response.
        userListAdapter.setShowEmpty(true);

    }

    private void listener() {

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page number advances only when the network is available; offline, the
                // load-more indicator is closed and pageIndex stays the same.
                if (YJUtils.validateInternet(getActivity())) {
                    pageIndex = pageIndex + 1;
                    getHomeList(latString, lonString, changeSex, type, String.valueOf(pageIndex), yjp.getUserSex(), 1011);
                } else {
                    refreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Going back to page 0 tells onSuccess to finish the refresh animation and call
                // userListAdapter.refresh().
                pageIndex = 0;
                getHomeList(latString, lonString, changeSex, type, String.valueOf(pageIndex), yjp.getUserSex(), 1011);

                if (mHiddenIndexFragmTipViewistener != null) {
                    mHiddenIndexFragmTipViewistener.hiddenTipView();

                }

            }
        });

        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, UserListBean bean) {

                flagAuthPosition = position;

                // The stored sex string must be numeric for Integer.valueOf. Details open only
                // when it differs from the bean's sex.
                if (Integer.valueOf(yjp.getUserSex()) == bean.getSex()) {
                    Toast.makeText(getActivity(), "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    // Sent as an Intent extra, so UserListBean must be Serializable or Parcelable.
                    intent.putExtra("userListBean", bean);
                    intent.putExtra("changeSex", changeSex);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }

            }
        });
    }

    private void setParam() {

        // Example: visible but not yet inflated does nothing; once onCreateView sets isInit,
        // setParam refreshes once and isLoadOver blocks later repeats.
        if (isInit && !isLoadOver && isVisible) {

            smartRefreshLayout.autoRefresh();

            isLoadOver = true;

            YJLog.i("info", "执行一次PopularFragment");

        }
    }

    /**
     * 动态注册认证列表更新广播
     **/
    private void regFilter() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mAuthUpData);
        intentFilter.addAction(mAuthMarkUpData);
        Util.registerReceiver(getActivity(), mReceiver, intentFilter);
        // Records the registration so onDestroyView unregisters only a receiver that was
        // registered.
        isAuthFilter = true;
    }

    /**
     * 认证列表更新广播接收者
     **/
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Drops the broadcast when the stored position is no longer in range, for example
            // after a removal has shortened list_all.
            if (flagAuthPosition < 0 || flagAuthPosition >= list_all.size()) {
                return;
            }

            if (mAuthUpData.equals(intent.getAction())) {

                // flagAuthPosition is not changed, so a second broadcast with the same action acts
                // on the item that moved into that slot.
                list_all.remove(flagAuthPosition);
                userListAdapter.notifyDataSetChanged();

            } else if (mAuthMarkUpData.equals(intent.getAction())) {

                // Whatever value the mark extra holds, including null, is passed to setRemark as
                // it is.
                String mark = intent.getStringExtra("mark");
                list_all.get(flagAuthPosition).setRemark(mark);
                userListAdapter.notifyDataSetChanged();

            }
        }
    };

    /*** 生命周期 ***/
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, in addition to setParam's first load, so the list is reloaded
        // when the user returns from the details screen.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (isAuthFilter) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Clearing the flags lets setParam start a new first load when the view is created again.
        isVisible = false;
        isInit = false;
        isLoadOver = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * @param lat           纬度
     * @param lon           经度
     * @param pageIndex     页码，记录从0开始
     */
    private void getHomeList(String lat, String lon, String changeSex,
                             String type, String pageIndex, String SexMe,
                             int reCode) {

        // Created lazily and then reused; results come back to this fragment's onSuccess with the
        // given reCode.
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getActivity(), this);
        }

        mServerHelper.getHomeList(lat, lon, changeSex, type, pageIndex, SexMe, reCode);

    }

    /**
     * 定位城市变化后刷新列表
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(CityDataBean dataBean) {

        String title = dataBean.getTitle();

        // Only events whose title matches this list's title change its coordinates, and only while
        // changeSex is "1".
        if (changeSex.equals("1") && title.equals("认证")) {

            latString = dataBean.getLat();
            lonString = dataBean.getLon();

            smartRefreshLayout.autoRefresh();
            YJLog.i("info", "来了5==========================" + latString);
            YJLog.i("info", "来了6==========================" + lonString);

        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {

        // Other request codes are ignored; 1011 is the code that both refresh and load more send.
        if (requestCode == 1011) {
            if (pageIndex == 0) {
                smartRefreshLayout.finishRefresh();
                userListAdapter.refresh();
            }

            List<UserListBean> list2 = JSON.parseArray(response, UserListBean.class);

            // Example: a page of 10 or more items keeps load more open, while 7 items or 0 items
            // mark the end of the data.
            if (list2.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (list2.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }

            list_all.addAll(list2);

            if (list_all != null && list_all.size() > 0) {
                // Every item in list_all, including those from earlier pages, gets a fresh
                // two-entry options list on each response.
                for (int i = 0; i < list_all.size(); i++) {
                    UserListBean dataBean = list_all.get(i);
                    List<OptionBean> list = new ArrayList<OptionBean>();

                    OptionBean optionBean1 = new OptionBean();
                    optionBean1.setName("备注");
                    list.add(optionBean1);

                    OptionBean optionBean2 = new OptionBean();
                    optionBean2.setName("喜欢");
                    list.add(optionBean2);

                    dataBean.setOptions(list);

                }
            }

            // The whole accumulated list is passed on each call, not just the new page.
            userListAdapter.addData(getActivity(), list_all);

            // The first successful response attaches the adapter; later ones only notify it.
            if (src_user_list.getAdapter() == null) {
                src_user_list.setAdapter(userListAdapter);
            } else {
                userListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Optional; when set, onRefresh asks the host to hide its tip view.
     */
    public void setHiddenIndexFragmTipViewistener(HiddenIndexFragmTipViewListener hiddenIndexFragmTipViewistener) {
        this.mHiddenIndexFragmTipViewistener = hiddenIndexFragmTipViewistener;
    }
}
