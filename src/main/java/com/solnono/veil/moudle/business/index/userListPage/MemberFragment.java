/*
 * Shows a paged, pull-to-refresh list of users loaded from the server, using the fixed request
 * values changeSex "0" and type "3". Refresh and load-more gestures on SmartRefreshLayout call
 * getHomeList with the current pageIndex. onSuccess parses each page, appends it to list_all,
 * gives every item two option entries and hands the list to the adapter. Tapping a user of the
 * other sex opens UserDetailsActivity and records the row, so a later broadcast can remove that
 * row or set its remark. setUserVisibleHint and onCreateView together start one automatic refresh
 * once the view exists and the fragment is visible; onResume and a matching EventBus city event
 * start further refreshes.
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
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.HiddenIndexFragmTipViewListener;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is also the HttpCallback of its own ServerHelper, so list responses come back to
 * onSuccess.
 */
public class MemberFragment extends Fragment implements HttpCallback {

    public boolean isVisible = false;//判断全局的Fragment是否可见
    public boolean isInit = false;//判断view是否创建完成
    public boolean isLoadOver = false;//判断数据是否加载完成，如果是，则不再请求网络

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private YJSharedPreferences yjp;
    private RecyclerView src_user_list;
    private UserListAdapter userListAdapter;
    /**
     * Holds every page received so far; the adapter is given this whole list after each response,
     * and broadcasts index into it through flagMemPosition.
     */
    private List<UserListBean> list_all = new ArrayList<>();

    /**
     * Sent unchanged as a request parameter and as an extra to the details screen;
     * cityDataEventBus only reacts while this stays "0".
     */
    private String changeSex = "0";
    private String type = "3";
    /**
     * Zero means the first page; onSuccess uses this value to tell a refresh response from a
     * load-more response.
     */
    private int pageIndex = 0;
    private String latString = "";
    private String lonString = "";

    private ServerHelper mServerHelper;
    private HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener;

    /**
     * A pager may call this before onCreateView; setParam ignores that call until isInit is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * The first action removes the last tapped row, and the second sets that row's remark from the
     * "mark" extra.
     */
    public final static String mVipUpData = "com.yunjin.panduola.vip.data";
    public final static String mVipMarkUpData = "com.yunjin.panduola.vip.mark.data";
    private boolean isMemFilter = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; onDestroyView later detaches it from whatever parent it was
        // added to.
        view = inflater.inflate(R.layout.fragment_user_list, null);

        initView(view);

        // Must be set before setParam runs, or the call below would return early and no first
        // refresh would start.
        isInit = true;
        listener();
        setParam();
        // Registration happens on every view creation and is undone in onDestroyView, which checks
        // isMemFilter.
        regFilter();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        YJLog.i("info","ss1==============");
        return view;
    }


    private void initView(View ll) {
        yjp = new YJSharedPreferences(getActivity());
        // Starting coordinates come from stored values; cityDataEventBus can replace them later.
        latString = yjp.getLat();
        lonString = yjp.getLon();

        smartRefreshLayout = (SmartRefreshLayout) ll.findViewById(R.id.smartRefreshLayout);
        src_user_list = ( RecyclerView ) ll.findViewById(R.id.src_user_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity() ,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity() ,
                R.drawable.shape_devider_line));
        src_user_list.addItemDecoration(dividerItemDecoration);
        src_user_list.setLayoutManager(mLayoutManager);
        // The adapter is built here but only attached to the RecyclerView in onSuccess, once the
        // first response arrives.
        userListAdapter = new UserListAdapter(getActivity());
        userListAdapter.setShowEmpty(true);
    }

    private void listener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a connection, the load-more ends as failed and pageIndex is not
                // incremented, so the next attempt asks for the same page.
                if (YJUtils.validateInternet(getActivity())) {
                    pageIndex ++;
                    getHomeList(latString , lonString , changeSex , type , String.valueOf(pageIndex) , yjp.getUserSex() , 1011);
                } else {
                    refreshlayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Paging is reset before the request, so onSuccess sees 0, stops the refresh
                // indicator and calls the adapter's refresh().
                pageIndex = 0;
                getHomeList(latString , lonString , changeSex , type , String.valueOf(pageIndex) , yjp.getUserSex() , 1011);
                if (mHiddenIndexFragmTipViewistener != null) {
                    mHiddenIndexFragmTipViewistener.hiddenTipView();
                }
            }
        });
        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View v, int position, UserListBean bean) {
                // The position is saved before the sex check, so a rejected tap also becomes the
                // target of later broadcasts.
                flagMemPosition = position ;
                // The stored sex is parsed with Integer.valueOf, so a non-numeric stored value
                // throws NumberFormatException here.
                if (Integer.valueOf(yjp.getUserSex()) == bean.getSex()) {
                    Toast.makeText(getActivity() ,"同性别不能查看对方详情" ,Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("userListBean" , bean);
                    intent.putExtra("changeSex" , changeSex);
                    intent.putExtra("type" , type);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts at most one automatic refresh per created view. Example: the visible hint arrives
     * before the view exists, so isInit is false and the call returns; onCreateView then calls
     * again with isInit and isVisible both true and the refresh starts.
     */
    private void setParam() {
        if (!isInit || isLoadOver) {
            return;
        }
        if (isVisible) {
            // autoRefresh triggers onRefresh of the listener installed in listener(), which sends
            // the request for page 0.
            smartRefreshLayout.autoRefresh();
            isLoadOver = true;  //这只是一个时动刷新标记，通知全局数据加载完成，不再执行网络请求数据了
            YJLog.i("info" , "执行一次PopularFragment");
        }
    }

    private void regFilter ( ) {
        IntentFilter dynamic_filter = new IntentFilter();
        dynamic_filter.addAction(mVipUpData);
        dynamic_filter.addAction(mVipMarkUpData);
        // isMemFilter is set only after this call, so onDestroyView unregisters only a receiver
        // that regFilter registered.
        Util.registerReceiver(getActivity(), mReceiver, dynamic_filter);
        isMemFilter = true;
    }

    /**
     * Starts at 0, so a broadcast that arrives before any tap acts on the first row.
     */
    private int flagMemPosition = 0;
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts whose saved index does not fit list_all, for example when no page
            // has loaded and the list is empty.
            if (flagMemPosition < 0 || flagMemPosition >= list_all.size()) {
                return;
            }
            if (intent.getAction().equals(mVipUpData)) {
                // Removing a row shifts each later row down one index, while flagMemPosition keeps
                // its value.
                list_all.remove(flagMemPosition);
                userListAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals(mVipMarkUpData)) {
                String mark = intent.getStringExtra("mark");
                list_all.get(flagMemPosition).setRemark(mark);
                userListAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration went through Util, but unregistering calls the Activity directly.
        if (isMemFilter) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Clearing isLoadOver lets the next onCreateView start a new automatic refresh through
        // setParam.
        isVisible = false;
        isInit = false;
        isLoadOver = false;
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (view == null)
            return;
        // Removes the inflated view from its parent container if it still has one.
        ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        if (parentViewGroup != null) parentViewGroup.removeView(view);
    }

    private void getHomeList(String lat ,   //纬度
                             String lon ,   //经度
                             String changSex ,
                             String type ,
                             String pageIndex ,
                             String userSex ,
                             int code) {
        // The ServerHelper is created on the first request and reused afterwards, with this
        // fragment as its callback.
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getActivity() , this);
        }
        mServerHelper.getHomeList(  lat ,   //纬度
                lon ,   //经度
                changSex ,
                type ,
                pageIndex ,
                userSex ,
                code);
    }

    /**
     * Only responses tagged 1011 are handled; that is the code every getHomeList call in this
     * class passes, and other codes are ignored.
     */
    @Override
    public void onSuccess(String data, int code) {
        if (code == 1011) {
            // A pageIndex of 0 means this response answers onRefresh, so the refresh indicator
            // stops and the adapter's refresh() runs before new items are added.
            if (pageIndex == 0) {
                smartRefreshLayout.finishRefresh();
                userListAdapter.refresh();
            }

            List<UserListBean> listBeans = JSON.parseArray(data, UserListBean.class);
            // A page with fewer than 10 items counts as the last one. A page of 7 turns off
            // further load-more, while a page of 10 only ends the current load. The size() == 0
            // test is already covered by < 10.
            if (listBeans.size() == 0 || listBeans.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            list_all.addAll(listBeans);
            YJLog.i("info" , "listBeans============" + listBeans.size());
            YJLog.i("info" , "list_all============" + list_all.size());
            if (list_all != null && list_all.size() > 0) {
                // Every item in list_all, not only the new page, gets a fresh two-entry options
                // list each time, replacing the lists set on earlier passes.
                for (int i = 0 ; i < list_all.size() ; i++) {
                    UserListBean userListBean = list_all.get(i);
                    List<OptionBean> optionBeans = new ArrayList<>();
                    OptionBean optionBean = new OptionBean();
                    optionBean.setName("备注");
                    optionBeans.add(optionBean);
                    OptionBean optionBeanNormal = new OptionBean();
                    optionBeanNormal.setName("喜欢");
                    optionBeans.add(optionBeanNormal);
                    userListBean.setOptions(optionBeans);
                }
            }

            userListAdapter.addData(getActivity() , list_all);
            // The first successful response attaches the adapter; later responses only notify it
            // of the change.
            if (src_user_list.getAdapter() == null) {
                src_user_list.setAdapter(userListAdapter);
            } else {
                userListAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * EventBus delivers this on the main thread, so the refresh layout can be touched here. Only a
     * bean titled "会员", received while changeSex is "0", replaces the coordinates and reloads from
     * page 0 through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(CityDataBean bean) {
        if (changeSex.equals("0") && bean.getTitle().equals("会员")) {
            latString = bean.getLat();
            lonString = bean.getLon();
            smartRefreshLayout.autoRefresh();
            YJLog.i("info" , "来了9==========================" + latString);
            YJLog.i("info" , "来了10==========================" + lonString);
        }
    }

    public void setHiddenIndexFragmTipViewistener(HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener) {
        this.mHiddenIndexFragmTipViewistener = mHiddenIndexFragmTipViewistener;
    }

    /**
     * Each resume triggers another refresh from page 0. The null check covers a resume that
     * happens before onCreateView has found the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
