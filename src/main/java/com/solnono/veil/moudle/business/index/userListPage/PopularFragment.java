/*
 * Shows a paged, pull-to-refresh list of users fetched from the server with sex filter "1" and
 * type "0", and updates the last clicked row when other screens broadcast a change. Loading starts
 * lazily: setUserVisibleHint and onCreateView both call setParam, which starts the first refresh
 * only once the view exists and the page is visible. Every onResume refreshes again. Refresh and
 * load-more go through getHomeList to ServerHelper, whose reply arrives in onSuccess under tag
 * 1011 and is merged into list_all for the adapter. A broadcast receiver and an EventBus
 * subscriber are registered in onCreateView and released in onDestroyView.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class PopularFragment extends Fragment implements HttpCallback {
    private View view;
    private RecyclerView src_user_list;
    private SmartRefreshLayout smartRefreshLayout;
    /*判断Fragment是否在可见状态*/
    public boolean isVisible = false;
    /*判断是否已初始化*/
    public boolean isInit = false;
    /*用于判断是否已经加载数据了*/
    public boolean isLoadOver = false;

    private ServerHelper mServerHelper;
    /**
     * Every user loaded since the last page-0 reply; click positions and broadcast updates index
     * into this list.
     */
    private List<UserListBean> list_all = new ArrayList<>();
    private UserListAdapter userListAdapter;
    //筛选类型
    private String type = "0";
    //筛选性别
    private String changeSex = "1";
    private YJSharedPreferences yjp;
    private HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener;
    /**
     * Page most recently requested: onRefresh resets it to 0, onLoadMore increments it, and
     * onSuccess reads it to decide whether to clear list_all first.
     */
    private int pageIndex = 0;
    /**
     * Both coordinates start from saved preferences in initView, can be replaced by a matching
     * city event, and are sent with every request.
     */
    private String latString = "";//纬度
    private String lonString = "";//经度
    /**
     * Broadcast actions handled by mReceiver: the first removes the last clicked row, the second
     * sets that row's remark from the "mark" extra.
     */
    public static final String mPopUpData = "com.yunjin.panduola.pop.data";
    public static final String mPopMarkUpData = "com.yunjin.panduola.pop.mark.data";
    /**
     * Set once the receiver is registered, so onDestroyView only unregisters after regFilter has
     * run.
     */
    private boolean isPopFilter = false;
    /**
     * Row position of the most recent item click; the receiver applies its change at this index.
     */
    private int flagPopPosition = 0;

    public PopularFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is recorded before setParam runs; this can happen before onCreateView, and
        // then isInit is still false and nothing loads yet.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_list, null);
        initView(view);
        YJLog.i("info", "token=========" + yjp.getUserToken());
        // The order matters: initView creates the views and adapter that listener needs, and
        // listener must be attached before setParam, because autoRefresh there fires onRefresh,
        // which is what sends the request.
        isInit = true;
        listener();
        setParam();
        regFilter();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        YJLog.i("info", "ss1==============");
        return view;
    }

    private void initView(View view) {
        // Preferences are opened here, so every later use of yjp depends on onCreateView having
        // run.
        yjp = new YJSharedPreferences(getActivity());
        YJLog.i("info", "photoId========" + yjp.getUserPhotoId());
        latString = yjp.getLat();
        lonString = yjp.getLon();
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        src_user_list = view.findViewById(R.id.src_user_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration devider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        devider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_devider_line));
        src_user_list.addItemDecoration(devider);
        src_user_list.setLayoutManager(mLayoutManager);
        // The adapter is created here but only attached to the RecyclerView when the first reply
        // arrives in onSuccess.
        userListAdapter = new UserListAdapter(getActivity());
        userListAdapter.setShowEmpty(true);
    }

    private void listener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a network connection the load-more is closed as failed and pageIndex
                // stays unchanged, so the next attempt asks for the same page. Tag 1011 is the one
                // onSuccess handles.
                if (YJUtils.validateInternet(getActivity())) {
                    pageIndex++;
                    getHomeList(latString, lonString, changeSex, type, String.valueOf(pageIndex), yjp.getUserSex(), 1011);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again at page 0 makes onSuccess clear list_all before adding the reply.
                pageIndex = 0;
                getHomeList(latString, lonString, changeSex, type, String.valueOf(pageIndex), yjp.getUserSex(), 1011);
                if (mHiddenIndexFragmTipViewistener != null) {
                    mHiddenIndexFragmTipViewistener.hiddenTipView();
                }
            }
        });

        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View row, int position, UserListBean bean) {
                // Remembered even when the detail screen is not opened, so a later broadcast
                // targets this row.
                flagPopPosition = position;
                // A user of the same sex as the stored one only gets a toast. Integer.valueOf
                // throws NumberFormatException if the stored sex is not numeric.
                if (Integer.valueOf(yjp.getUserSex()) == bean.getSex()) {
                    Toast.makeText(getActivity(), "同性别不能查看对方详情", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("userListBean", bean);
                    intent.putExtra("changeSex", changeSex);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
    }

    private void setParam() {
        // Runs at most once per view: isLoadOver blocks repeats until onDestroyView clears it, and
        // both isInit and isVisible must hold, so whichever of onCreateView and setUserVisibleHint
        // comes last starts the load.
        if (isInit && !isLoadOver) {
            if (isVisible) {
                smartRefreshLayout.autoRefresh();
                isLoadOver = true;
                //保存一下性别的设置
                yjp.saveGloadSex(changeSex);
                yjp.saveGloadType(type);
                YJLog.i("info", "执行一次PopularFragment");
            }
        }
    }

    private void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mPopUpData);
        intentFilter.addAction(mPopMarkUpData);
        // The receiver is registered on the activity, so onDestroyView unregisters it there.
        Util.registerReceiver(getActivity(), mReceiver, intentFilter);
        isPopFilter = true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isPopFilter) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Clearing the flags lets a recreated view load again through setParam.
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
     * 首页列表接口
     */
    private void getHomeList(String lat, String lon, String sex, String type, String pageIndex, String pSex, int tag) {
        // Created once and kept, with this fragment as the callback, so every reply comes back to
        // onSuccess.
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getActivity(), this);
        }
        mServerHelper.getHomeList(lat, lon, sex, type, pageIndex, pSex, tag);
    }

    @Override
    public void onSuccess(String result, int tag) {
        if (tag == 1011) {
            // A page-0 reply ends the refresh animation and replaces the old rows instead of
            // appending to them.
            if (pageIndex == 0) {
                smartRefreshLayout.finishRefresh();
                userListAdapter.refresh();
                list_all.clear();
            }
            List<UserListBean> list = JSON.parseArray(result, UserListBean.class);
            // Fewer than 10 rows marks the end: a reply of 7 rows disables further load-more,
            // while a reply of exactly 10 leaves it enabled even if the next page is empty.
            if (list.size() == 0 || list.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            list_all.addAll(list);
            if (list_all != null && list_all.size() > 0) {
                // Rebuilds the two options for every row in list_all, not only the newly added
                // ones; after two full pages the loop covers 20 rows.
                for (int i = 0; i < list_all.size(); i++) {
                    UserListBean entity = list_all.get(i);
                    List<OptionBean> beanList = new ArrayList<>();
                    OptionBean optionBean1 = new OptionBean();
                    optionBean1.setName("备注");
                    beanList.add(optionBean1);
                    OptionBean optionBean2 = new OptionBean();
                    optionBean2.setName("喜欢");
                    beanList.add(optionBean2);
                    entity.setOptions(beanList);
                }
            }
            // The adapter receives the whole accumulated list_all, not only this page.
            userListAdapter.addData(getActivity(), list_all);
            // The adapter is attached on the first reply; later replies only notify it.
            if (src_user_list.getAdapter() == null) {
                src_user_list.setAdapter(userListAdapter);
            } else {
                userListAdapter.notifyDataSetChanged();
            }
        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions use flagPopPosition, the row from the last item click, as the index
            // into list_all.
            if (intent.getAction().equals(mPopUpData)) {
                list_all.remove(flagPopPosition);
                userListAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals(mPopMarkUpData)) {
                String mark = intent.getStringExtra("mark");
                list_all.get(flagPopPosition).setRemark(mark);
                userListAdapter.notifyDataSetChanged();
                YJLog.i("info", "mark");
            }
        }
    };

    /**
     * 监听城市选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(CityDataBean cityBean) {
        // changeSex is never reassigned in this class, so only the title test decides. The new
        // coordinates are kept in fields, not saved to preferences, and autoRefresh sends them
        // through onRefresh.
        if (changeSex.equals("1")) {
            if (cityBean.getTitle().equals("热门")) {
                latString = cityBean.getLat();
                lonString = cityBean.getLon();
                smartRefreshLayout.autoRefresh();
                YJLog.i("info", "来了1==========================" + latString);
                YJLog.i("info", "来了2==========================" + lonString);
                YJLog.i("info", "yjp1_lat==========================" + yjp.getLat());
                YJLog.i("info", "yjp1_lon==========================" + yjp.getLon());
            }
        }
    }

    /**
     * 设置隐藏tipsView的监听
     */
    public void setHiddenIndexFragmTipViewistener(HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener) {
        this.mHiddenIndexFragmTipViewistener = mHiddenIndexFragmTipViewistener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Still null if the view was never created; otherwise every resume refreshes page 0,
        // separately from the once-only load in setParam.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
