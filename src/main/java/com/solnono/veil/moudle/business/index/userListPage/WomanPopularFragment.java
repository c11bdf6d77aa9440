/*
 * Shows a paged, pull-to-refresh user list requested with sex filter "0" and type "0", and keeps
 * the last clicked row in step with broadcasts from other screens. setUserVisibleHint and
 * onCreateView both go through setParam so that the first load happens only when the view exists
 * and the page is visible. Each onResume refreshes again. Refresh and load-more send requests
 * through getHomeList and ServerHelper; replies tagged 1011 reach onSuccess, which rebuilds
 * list_all and feeds the adapter. The receiver and EventBus registration made in onCreateView are
 * undone in onDestroyView.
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

public class WomanPopularFragment extends Fragment implements HttpCallback {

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
     * All rows since the last page-0 reply; clicked positions and broadcast updates refer to
     * indexes in this list.
     */
    private List<UserListBean> list_all = new ArrayList<>();
    private UserListAdapter userListAdapter;
    //筛选性别
    private String changeSex = "0";
    //筛选类型
    private String type = "0";
    private YJSharedPreferences yjp;
    private HiddenIndexFragmTipViewListener mHiddenIndexFragmTipViewistener;
    /**
     * Zero for a refresh and increased by each load-more; onSuccess checks it to decide between
     * replacing and appending rows.
     */
    private int pageIndex = 0;
    /**
     * Read from preferences in initView and overwritten only by a matching city event; every
     * request carries these values.
     */
    private String latString = "";//纬度
    private String lonString = "";//经度

    /**
     * Actions that mReceiver listens for: one removes the last clicked row, the other sets its
     * remark from the "mark" extra.
     */
    public static final String mWomenUpData = "com.yunjin.panduola.women.data";
    public static final String mWomenMarkUpData = "com.yunjin.panduola.women.mark.data";
    /**
     * True after regFilter, so onDestroyView unregisters only a receiver that was registered.
     */
    private boolean isWomenFilter = false;
    /**
     * Index of the last clicked row, used by the receiver.
     */
    private int flagWomenPosition = 0;

    public WomanPopularFragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before the view exists; setParam then does nothing because isInit is
        // false, and onCreateView retries it later.
        isVisible = isVisibleToUser;
        setParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_list, null);
        initView(view);
        // isInit is set only after initView, and listener runs before setParam, because setParam's
        // autoRefresh triggers onRefresh, which sends the first request.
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
        // yjp is created here, so every other method that reads it relies on onCreateView having
        // run first.
        yjp = new YJSharedPreferences(getActivity());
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
        // Not attached to the list yet; onSuccess sets it as the adapter on the first reply.
        userListAdapter = new UserListAdapter(getActivity());
        userListAdapter.setShowEmpty(true);
    }

    private void listener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, pageIndex is not increased and the load-more is closed without the
                // failure flag; the next attempt asks for the same page.
                if (YJUtils.validateInternet(getActivity())) {
                    pageIndex++;
                    getHomeList(latString, lonString, changeSex, type, String.valueOf(pageIndex), yjp.getUserSex(), 1011);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 0 makes onSuccess discard the old rows.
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
                // Saved before the sex check, so broadcasts refer to this row even if no detail
                // screen was opened.
                flagWomenPosition = position;
                // Equal sexes only show a toast; otherwise the row, filter sex and type go to
                // UserDetailsActivity as extras. Integer.valueOf throws if the stored sex is not a
                // number.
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
        // Loads once per view: isInit and isVisible must both be true and isLoadOver must still be
        // false, and it is set right away so later calls skip the load until onDestroyView resets
        // it.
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
        intentFilter.addAction(mWomenUpData);
        intentFilter.addAction(mWomenMarkUpData);
        // Registered on the activity, which is why onDestroyView unregisters it from
        // getActivity().
        Util.registerReceiver(getActivity(), mReceiver, intentFilter);
        isWomenFilter = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isWomenFilter) {
            getActivity().unregisterReceiver(mReceiver);
        }
        // Resetting these lets the next view created for this fragment run the lazy load again.
        isVisible = false;
        isInit = false;
        isLoadOver = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the view from any parent still holding it.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }


    /**
     * 首页列表接口
     */
    private void getHomeList(String lat, String lon, String sex, String type, String pageIndex, String pSex, int tag) {
        // Built on first use with this fragment as callback, so all replies come back to
        // onSuccess.
        if (mServerHelper == null) {
            mServerHelper = new ServerHelper(getActivity(), this);
        }
        mServerHelper.getHomeList(lat, lon, sex, type, pageIndex, pSex, tag);
    }

    @Override
    public void onSuccess(String result, int tag) {
        if (tag == 1011) {
            // For page 0 the refresh is finished and list_all emptied, so the reply replaces the
            // list rather than extending it.
            if (pageIndex == 0) {
                smartRefreshLayout.finishRefresh();
                userListAdapter.refresh();
                list_all.clear();
            }
            List<UserListBean> list = JSON.parseArray(result, UserListBean.class);
            // A short page ends paging: 9 rows call finishLoadMoreWithNoMoreData, so no further
            // load-more fires, while 10 rows keep it available.
            if (list.size() == 0 || list.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            list_all.addAll(list);
            if (list_all != null && list_all.size() > 0) {
                // Runs over all of list_all, so rows from earlier pages get fresh option lists
                // too; with pages of 10 and 10, it sets options on 20 rows.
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
            // The whole list_all is handed to the adapter on every reply.
            userListAdapter.addData(getActivity(), list_all);
            // Only the first reply attaches the adapter; later ones call notifyDataSetChanged.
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
            // Both branches change the row at flagWomenPosition and then redraw the list.
            if (intent.getAction().equals(mWomenUpData)) {
                list_all.remove(flagWomenPosition);
                userListAdapter.notifyDataSetChanged();
            } else if (intent.getAction().equals(mWomenMarkUpData)) {
                String mark = intent.getStringExtra("mark");
                list_all.get(flagWomenPosition).setRemark(mark);
                userListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 监听城市选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(CityDataBean cityBean) {
        // changeSex stays "0" in this class, so only the title "热门" decides. Coordinates go into
        // fields only and are sent by the refresh that autoRefresh starts.
        if (changeSex.equals("0")) {
            if (cityBean.getTitle().equals("热门")) {
                latString = cityBean.getLat();
                lonString = cityBean.getLon();
                smartRefreshLayout.autoRefresh();
                YJLog.i("info", "来了7==========================" + latString);
                YJLog.i("info", "来了8==========================" + lonString);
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
        // Null when no view was created; otherwise each resume reloads page 0, apart from the
        // once-only load in setParam.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
