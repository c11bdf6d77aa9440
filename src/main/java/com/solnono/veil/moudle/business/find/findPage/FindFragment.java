/*
 * Runs the discovery tab: a banner carousel, a category grid, a filter bar and a paged list of
 * posts and activities, all loaded through ServerHelper requests whose replies come back to
 * onSuccess, routed by an integer request tag. A refresh resets the page to 0 and sends the list
 * request (1057) and the banner request (1052); the banner reply then sends the category request
 * (1053) when the network is up. Filter choices and the two registered broadcasts all lead back to
 * a refresh, either through autoRefresh or through the handler. Row callbacks first store the
 * tapped bean in a field, so the matching onSuccess branch can later change that same bean in
 * place and redraw the list.
 */
package com.solnono.veil.moudle.business.find.findPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.FindClassifiCationAdapter;
import com.solnono.veil.db.adapter.FindDynamicAdapter;
import com.solnono.veil.db.bean.BannerBean;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.FindClassificationBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.find.function.activelist.ActiveListActivity;
import com.solnono.veil.moudle.business.find.function.bannerdetails.BannerDetailsActivity;
import com.solnono.veil.moudle.business.find.function.release.ReleaseActiveActivity;
import com.solnono.veil.moudle.business.find.function.release.ReleaseDynamicActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.moudle.business.mine.function.SignUpActivity;
import com.solnono.veil.moudle.business.mine.function.WalletActivity;
import com.solnono.veil.moudle.business.share.ShareActivitiActivity;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.ScreenUtil;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindClassifitionClickListener;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.AppBarStateChangeListener;
import com.solnono.veil.tools.view.auxViews.DividerItemDecoration;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.solnono.veil.tools.view.auxViews.RecyclerViewSpacesItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentLinearLayoutManager;
import com.solnono.veil.tools.view.banner.MyBanner;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.menu.FilterMenuBar;
import com.solnono.veil.tools.view.menu.adapter.MenuFliteAdapter;
import com.solnono.veil.tools.view.menu.bean.MenuBean;
import com.solnono.veil.tools.view.menu.bean.MenuCityBean;
import com.solnono.veil.tools.view.menu.bean.OptionTitleObject;
import com.solnono.veil.tools.view.menu.minterface.OnCollapsedListener;
import com.solnono.veil.tools.view.menu.minterface.OnItemCallbackListener;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;
import com.solnono.veil.tools.view.other.GlideImageLoader;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.solnono.veil.tools.view.widget.PopWindowWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现
 */
public class FindFragment extends Fragment implements
        OnBannerListener, View.OnClickListener, OnGetGeoCoderResultListener, HttpCallback, FindDynamicAdapter.HeadOnClickListener
        , FindDynamicAdapter.LikeOnClickListener, FindDynamicAdapter.ReportOnClickListener, FindDynamicAdapter.MoreOnClickListener, FindDynamicAdapter.ImageOnClickListener {
    private static final int REQUEST_PREVIEW_CODE = 20;
    private static final String TAG = "FindFragment";
    private View view;
    private RecyclerView src_find, src_find_list;
    /**
     * One adapter instance serves both the category grid on the page and the grid inside the
     * publish dialog; shownDialog attaches it to the dialog's RecyclerView as well.
     */
    private FindClassifiCationAdapter findClassifiCationAdapter;
    /**
     * Category list, replaced wholesale on each 1053 reply and handed to the shared adapter;
     * shownDialog passes it to the adapter again so the dialog shows the latest categories.
     */
    private List<FindClassificationBean> findClassificationBeans = new ArrayList<>();
    private List<DynamicBean> dynamicBeans = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last refresh: refreshData clears it, each 1057 reply
     * appends to it, and the whole list is handed to the adapter each time.
     */
    private List<DynamicBean> dynamicBeans_all = new ArrayList<>();
    private FindDynamicAdapter findDynamicAdapter;
    private AlertDialog alertDialog;
    /**
     * Chooses what a category click does: "01" opens the release-activity screen, "02" the
     * release-post screen, and an empty value opens the activity list. The publish popup sets it;
     * it goes back to "" after a release screen opens or when the dialog is closed.
     */
    private String type = "";
    private CommonTitleView mCommTitle;
    private ImageView ivInvitationIcon;
    /**
     * Set only by regFilter, so onDestroyView unregisters the receiver only when it was
     * registered.
     */
    private boolean isRegFilter = false;
    private boolean isIn = true;
    private ArrayList<BannerBean> bannerBeans = new ArrayList<>();
    private MyBanner banner;
    private YJSharedPreferences yjp;
    public static final String mUpFinddata = "com.yunjin.panduola.refresh.find_result";
    /**
     * Both of these actions are added to the receiver's filter in regFilter, and either one leads
     * to a refresh of the list.
     */
    public static final String mActiveUpData = "com.yunjin.panduola.refresh.active_result";
    public static final String mDynamicUpData = "com.yunjin.panduola.refresh.dynamic_result";
    private SmartRefreshLayout smartRefreshLayout;
    private PopWindowWidget popMenu;
    private AppBarLayout appBarLayout;
    private PopWindowWidget mPopWindowWidget;

    private FilterMenuBar mFilterMenuBar;

    /**
     * Last app bar state reported by the offset listener; it is null until the first change.
     * onOpenFilterBarListener uses it to decide whether the bar is already collapsed.
     */
    private AppBarStateChangeListener.State mState = null;

    /**
     * Filter values sent with every list request. "0" is the value of the first option in each
     * menu, which matches the initial menu titles "全部", "发布时间" and "性别不限".
     */
    private String like = "0", typeId = "0", sexId = "0";
    /**
     * Page number of the list. 0 marks a refresh, and onSuccess uses it to choose finishRefresh or
     * finishLoadMore.
     */
    private int pageIndex = 0;
    /**
     * Region filter sent with list requests. Both stay empty until a city is chosen in the fourth
     * menu.
     */
    private String latString = "", lonString = "";
    /**
     * Direction of the pending like request: 10 when the tapped item was not liked (like == 0), 20
     * when it was liked. The 1063 reply reads it, applies it to mDynamicBean and resets it to 0;
     * while it is 0 the reply changes nothing.
     */
    private int onClickType = 0;
    /**
     * Each of these three fields holds the bean that the last like, sign-up or more-menu action
     * was about. A second tap before a reply arrives replaces the target that the reply will
     * update.
     */
    private DynamicBean mDynamicBean = null;//喜欢
    private DynamicBean xDynamicBean = null;//报名
    private DynamicBean yDynamicBean = null;
    /**
     * Adapter position captured in MoreListener; the delete reply (1066) removes the row at this
     * position.
     */
    private int yPosition = 0;
    /**
     * One-shot callback handed over by the filter bar when it opens. It waits for the app bar to
     * collapse, is cleared after it fires, and is also cleared when a filter item is picked.
     */
    private OnCollapsedListener onCollapsedListener;

    /**
     * Invitation data from getShareRedBean. The invite icon opens the share screen only once this
     * is non-null.
     */
    private ShareRedBean mShareData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field until onDestroyView clears it, so everything below
        // runs once per view, and listeners, the EventBus subscription and the receiver are not
        // added twice.
        if (view == null) {
            isIn = false;

            view = inflater.inflate(R.layout.fragment_find, null);
            yjp = new YJSharedPreferences(getActivity());
            latString = "";
            lonString = "";
            getArguments();
            // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
            // is registered twice, and the view guard keeps this to once per view.
            EventBus.getDefault().register(this);
            // list_path has no initializer, so it must exist before a banner reply (1052) fills
            // it.
            initBannerData();
            // initView must run before the next three calls, because they use the title, filter
            // bar, adapters and refresh layout that it looks up and creates.
            initView(view);
            initFindFilterBeans();
            listener();
            // Registered last, after the handler's targets are all set up; messages from the
            // receiver go through the handler into refreshData.
            regFilter();
        }
        return view;
    }

    private void initBannerData() {
        list_path = new ArrayList<>();
    }

    private void initView(View view) {
        mCommTitle = view.findViewById(R.id.mCommTitle);
        mFilterMenuBar = view.findViewById(R.id.filterBar);
        mCommTitle.setBtnRightOnclickListener(this);
        ivInvitationIcon = view.findViewById(R.id.ivInvitationIcon);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // Requests the first pull-to-refresh; the onRefresh handler that loads the data is
        // attached later in listener().
        smartRefreshLayout.autoRefresh();
        banner = view.findViewById(R.id.banner);
        src_find = view.findViewById(R.id.src_find);
        src_find_list = view.findViewById(R.id.src_find_list);
        ivInvitationIcon.setOnClickListener(this);
        // Four-column category grid. The map passes 10 for the spacing on each side, under the key
        // names that RecyclerViewSpacesItemDecoration reads.
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 10);
        map.put("left_decoration", 10);
        map.put("top_decoration", 10);
        map.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration = new RecyclerViewSpacesItemDecoration(map);
        src_find.addItemDecoration(recyclerViewSpacesItemDecoration);
        src_find.setLayoutManager(gridManager);
        WrapContentLinearLayoutManager linearManager = new WrapContentLinearLayoutManager(getActivity());
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two decorations are stacked on the list: a plain divider and one drawn with
        // R.drawable.divider_bg.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        src_find_list.addItemDecoration(divider);
        src_find_list.addItemDecoration(new InDividerItemDecoration(getContext(), 1, R.drawable.divider_bg));
        src_find_list.setLayoutManager(linearManager);
        /**配置banner**/
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播间隔并开启自动轮播
        banner.setDelayTime(3000);
        // Auto-play advances every 3000 ms, the delay set just above.
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Banner taps reach OnBannerClick, which indexes bannerBeans with the page position.
        banner.setOnBannerListener(this);
        findClassifiCationAdapter = new FindClassifiCationAdapter(getActivity());
        src_find.setAdapter(findClassifiCationAdapter);
        // The fragment itself receives all five row callbacks below. Each one stores the tapped
        // bean before it shows a dialog or sends a request.
        findDynamicAdapter = new FindDynamicAdapter(getActivity(), "01");
        src_find_list.setAdapter(findDynamicAdapter);
        findDynamicAdapter.setHeadListener(this);
        findDynamicAdapter.setLikeListener(this);
        findDynamicAdapter.setReportListener(this);
        findDynamicAdapter.setMoreListener(this);
        findDynamicAdapter.setImageListener(this);
        //初始化动态列表
        Message msg = handler.obtainMessage(3, null);
        handler.sendMessage(msg);

        // Observed with the view's lifecycle owner, so the callback stops once the view is
        // destroyed. A reply whose code is 99999 is skipped and the icon keeps its layout
        // visibility. A failed result hides the icon. A successful result with null data changes
        // nothing. Otherwise isStart == 1 shows the icon, and any other value hides it while
        // keeping its space.
        Api.request().getShareRedBean().observe(getViewLifecycleOwner(), r -> {
            if (r.code != 99999) {
                BaseRespon<ShareRedBean> body = r.getBody();
                if (body.isResult()) {
                    mShareData = body.getData();
                    if (mShareData != null) {
                        if (mShareData.getIsStart() == 1) {
                            ivInvitationIcon.setVisibility(View.VISIBLE);
                        } else {
                            ivInvitationIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    ivInvitationIcon.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    private void listener() {
        findClassifiCationAdapter.setOnItemClickListener(new FindClassifitionClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, FindClassificationBean findClassificationBean) {
                // Routing example: after the popup's activity entry sets type to "01", a tap opens
                // ReleaseActiveActivity with the category name and id. With type "" the same tap
                // opens ActiveListActivity with the id under "dynamicTypeId". A non-empty type
                // other than "01" or "02" does nothing.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("01")) {
                        // Reset before launching so the next tap on the page grid, which shares
                        // this adapter, goes back to opening the activity list.
                        type = "";
                        // The dialog may never have been shown (alertDialog is null), as when the
                        // tap comes from the page grid.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Intent intent = new Intent(getActivity(), ReleaseActiveActivity.class);
                        intent.putExtra("title", findClassificationBean.getDynamicName());
                        intent.putExtra("typeId", findClassificationBean.getId());
                        YJLog.i("info", "typeId==========" + findClassificationBean.getId());
                        startActivity(intent);
                    } else if (type.equals("02")) {
                        type = "";
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        Intent intent = new Intent(getActivity(), ReleaseDynamicActivity.class);
                        intent.putExtra("title", findClassificationBean.getDynamicName());
                        intent.putExtra("typeId", findClassificationBean.getId());
                        startActivity(intent);
                    }
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(getActivity(), ActiveListActivity.class);
                    intent.putExtra("title", findClassificationBean.getDynamicName());
                    intent.putExtra("dynamicTypeId", findClassificationBean.getId());
                    startActivity(intent);
                }
            }
        });


        // Pull-up calls loadmoreData, which moves to the next page. Pull-down calls refreshData,
        // which goes back to page 0 and reloads the banner too.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Cached for onOpenFilterBarListener. Because the listener only reports changes, a
                // bar that is already collapsed will not trigger another call here.
                mState = state;
                if (state == State.COLLAPSED) {
                    if (onCollapsedListener != null) {
                        onCollapsedListener.onCollapsedListener();
                        // Cleared after firing so that a later collapse does not run the filter
                        // bar's callback again.
                        onCollapsedListener = null;
                    }
                }
            }
        });

    }


    private void initFindFilterBeans() {
        /** ---------------------筛选----------------------*/
        List<MenuBean> menuBeans1 = new ArrayList<>();
        // Each MenuBean pairs a label with the value that the item callback writes into like,
        // typeId or sexId.
        menuBeans1.add(new MenuBean("全部", "0"));
        menuBeans1.add(new MenuBean("我喜欢的", "1"));

        List<MenuBean> menuBeans2 = new ArrayList<>();
        menuBeans2.add(new MenuBean("发布时间", "0"));
        menuBeans2.add(new MenuBean("活动时间", "1"));

        List<MenuBean> menu_sex = new ArrayList<>();
        menu_sex.add(new MenuBean("性别不限", "0"));
        menu_sex.add(new MenuBean("男", "1"));
        menu_sex.add(new MenuBean("女", "2"));

        List<MenuCityBean> menuCityBeans = StringUtil.getCityJson(getContext());

        // Puts the "no limit" city entry at index 0, so it shows first in the region menu.
        menuCityBeans.add(0, MenuCityBean.getBuxian());

        // The key strings given here ("like", "type", "sex", "longitude,latitude") must match the
        // cases in onItemCallbackListener, or a selection will not change any filter.
        MenuFliteAdapter menuMFiliteAdapter1 = new MenuFliteAdapter(1, "like", new OptionTitleObject("全部"), menuBeans1);
        MenuFliteAdapter menuMFiliteAdapter2 = new MenuFliteAdapter(1, "type", new OptionTitleObject("发布时间"), menuBeans2);
        MenuFliteAdapter menuMFiliteAdapter_sex = new MenuFliteAdapter(1, "sex", new OptionTitleObject("性别不限"), menu_sex);
        MenuFliteAdapter menuMFiliteAdapter4 = new MenuFliteAdapter(2, "longitude,latitude", new OptionTitleObject("地区不限"), menuCityBeans);

        // Deferred with post so that getBottom and getMeasuredHeight are read after layout, not
        // while the views are still unmeasured during onCreateView.
        mFilterMenuBar.post(new Runnable() {
            @Override
            public void run() {
                // Top offset for the filter bar's drop-down: bottom of the title bar, plus the d8
                // dimension, plus the status bar height, plus the bar's own height.
                int barTop = mCommTitle.getBottom() +
                        getResources().getDimensionPixelSize(R.dimen.d8) +
                        ScreenUtil.getStatusBarHeight() +
                        mFilterMenuBar.getMeasuredHeight();
                mFilterMenuBar
                        .init(barTop)
                        .setDatas(menuMFiliteAdapter1, menuMFiliteAdapter2, menuMFiliteAdapter_sex, menuMFiliteAdapter4);
            }
        });

        mFilterMenuBar.setOnItemCallbackListener(new OnItemCallbackListener() {
            @Override
            public void onItemCallbackListener(String key, OptionObject object) {
                // Picking an item drops any pending collapse callback, so the collapse that
                // follows does not reopen or act on the bar.
                onCollapsedListener = null;
                switch (key) {
                    case "like":
                        like = object.getValue();
                        break;
                    case "type":
                        typeId = object.getValue();
                        break;
                    case "sex":
                        sexId = object.getValue();
                        break;
                    case "longitude,latitude":
                        // The code reads index 0 of the returned array as longitude and index 1 as
                        // latitude. The "no limit" entry supplies its own value through the same
                        // path.
                        String[] lb = StringUtil.getLatLon(object.getValue());
                        lonString = lb[0];
                        latString = lb[1];
                        break;
                }
                // The refresh runs refreshData with the updated filter, so the list restarts at
                // page 0 with the new parameters.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onOpenFilterBarListener(OnCollapsedListener collapsedListener) {
                onCollapsedListener = collapsedListener;
                if (mState == AppBarStateChangeListener.State.COLLAPSED) {
                    if (onCollapsedListener != null) {
                        onCollapsedListener.onCollapsedListener();
                    }
                } else {
                    appBarLayout.setExpanded(false);
                }
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EventBusModel eventBusModel) {
        // Only action 1221 is handled. Its data must be an ArrayMap with an int under "position"
        // and a DynamicBean under "data"; any other shape throws on the casts. The row at that
        // position is replaced in the adapter. MAIN thread mode keeps this on the UI thread.
        if (eventBusModel.getAction() == 1221) {
            ArrayMap<String, Object> arrayMap = (ArrayMap<String, Object>) eventBusModel.getData();
            int position = (int) arrayMap.get("position");
            DynamicBean dynamicBean = (DynamicBean) arrayMap.get("data");
            findDynamicAdapter.updateData(position, dynamicBean);
        }
    }


    @Override
    public void onDestroyView() {
        //解除订阅
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        //结束轮播
        if (banner != null) {
            // Stops auto-play before the view goes away.
            banner.releaseBanner();
        }
        if (isRegFilter) {
            // Unregistered from the same activity that regFilter used to register it.
            getActivity().unregisterReceiver(mReceiver);
        }
        // The next onCreateView builds and registers afresh.
        view = null;
    }

    @Override
    public void OnBannerClick(int position) {
        YJLog.i("info", "url2===========" + bannerBeans.size());
        String url = "";
        // bannerBeans is built in the same order as list_path in the 1052 branch, so the page
        // position selects the matching bean. With no beans the url stays "" and the details
        // screen still opens.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            url = bannerBeans.get(position).getUrl();
        }
        Intent intent = new Intent(getActivity(), BannerDetailsActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Image URLs for the banner, one per banner id, rebuilt on each 1052 reply; created in
     * initBannerData.
     */
    private ArrayList<String> list_path;


    /**
     * Reached through handler message 3. Any exception from the adapter is caught and ignored.
     */
    private void initDynamic(Message msg) {
        try {
            findDynamicAdapter.addData(getActivity(), dynamicBeans);
            findDynamicAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    private void initBananer(Message msg) {
        try {
            // Reached through handler message 2; it restarts the banner with the images it already
            // has, and any exception is ignored.
            banner.start(); //加载网络图片
        } catch (Exception e) {

        }
    }

    /**
     * Created when the fragment is constructed and bound to that thread's Looper. Message 0 comes
     * from the receiver, 1 loads more, 2 restarts the banner, and 3 fills the list at startup.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //发布后的回调广播
                case 0:
                    // arg1 is the receiver's "TaskDoneBean" extra; only 1 shows the reward dialog,
                    // whose confirm opens the wallet screen.
                    if (msg.arg1 == 1) {
                        TipsDialog dialog = TipsDialog.newInstance("您有新的奖励待领取") .setOnTipsConfirmListener(new OnTipsConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getContext(), WalletActivity.class));
                            }
                        });
                        // commitAllowingStateLoss lets the dialog be added even when a broadcast
                        // arrives after the fragment's state has been saved, where a plain commit
                        // would throw.
                        getChildFragmentManager().beginTransaction().add(dialog, "tipsDialog").commitAllowingStateLoss();
                    }
                    // The list is refreshed whether or not the reward dialog was shown.
                    refreshData();
                    break;
                //加载更多
                case 1:
                    loadmoreData();
                    break;
                //获取轮播图
                case 2:
                    initBananer(msg);
                    break;
                case 3:
                    initDynamic(msg);
                    break;

            }
        }
    };

    private void refreshData() {
        // Going back to page 0 makes the next 1057 reply call finishRefresh, and clearing the list
        // first keeps that reply from being appended to old pages.
        pageIndex = 0;
        if (dynamicBeans_all != null) {
            dynamicBeans_all.clear();
        }
        showActive(String.valueOf(like), String.valueOf(sexId), String.valueOf(typeId), lonString, latString, String.valueOf(pageIndex), 1057);
        // The banner reply in turn sends the category request, so one refresh reloads all three
        // sections.
        banner(1052);
    }

    private void loadmoreData() {
        // The page number moves forward only when a request can go out. With no network the footer
        // ends as failed, so the next pull-up asks for the same page again.
        if (YJUtils.validateInternet(getActivity())) {
            pageIndex++;
            showActive(String.valueOf(like), String.valueOf(sexId), String.valueOf(typeId), lonString, latString, String.valueOf(pageIndex), 1057);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                // The publish popup is built once on the first tap and reused after that; it opens
                // under the title's right button, offset by 7 dp.
                if (mPopWindowWidget == null) {
                    mPopWindowWidget = showPopPublish2();
                }
                mPopWindowWidget.showPopwindow(mCommTitle.getBtnTitleRight(), 0, YJUtils.dp2px(getActivity(), 7));
                break;
            case R.id.ivInvitationIcon:
                // Until getShareRedBean has delivered data, tapping the icon does nothing.
                if (mShareData != null) {
                    startActivity(new Intent(getContext(), ShareActivitiActivity.class)
                            .putExtra("ShareActivitiActivity", mShareData));
                }
                break;
        }
    }

    private void shownDialog() {
        YJLog.i("info", "d1=========");
        // A new dialog is built on each call and stored in alertDialog so that a category tap can
        // dismiss it. Its content is set through the window after show().
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        // Not cancelable: only the close button or a category tap ends the dialog, and the close
        // button also resets type.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_find_hd_layout);
        TextView tv_title = window.findViewById(R.id.tv_title);

        // The title follows type: "01" asks for an activity type, "02" for a post type; any other
        // value keeps the layout's text.
        if (!YJUtils.isBlankOrNull(type)) {
            if (type.equals("01")) {
                tv_title.setText("请选择活动类型");
            } else if (type.equals("02")) {
                tv_title.setText("请选择动态类型");
            }
        }

        RelativeLayout ry_close = window.findViewById(R.id.ry_close);
        RecyclerView src_find = window.findViewById(R.id.src_find_dialog);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 10);
        map.put("left_decoration", 10);
        map.put("top_decoration", 10);
        map.put("bottom_decoration", 10);
        RecyclerViewSpacesItemDecoration recyclerViewSpacesItemDecoration = new RecyclerViewSpacesItemDecoration(map);
        src_find.addItemDecoration(recyclerViewSpacesItemDecoration);
        src_find.setLayoutManager(manager);
        // The shared category adapter is attached here, so a tap in the dialog runs the same click
        // listener, which reads type to pick the release screen.
        src_find.setAdapter(findClassifiCationAdapter);
        findClassifiCationAdapter.setCategoryData(findClassificationBeans);
        findClassifiCationAdapter.notifyDataSetChanged();

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                type = "";
            }
        });
    }

    /**
     * Builds the publish popup. Each entry dismisses it, sets type to "01" (activity) or "02"
     * (post), and then opens the category dialog.
     */
    private PopWindowWidget showPopPublish2() {
        PopWindowWidget popWindowWidget = new PopWindowWidget(getContext(), R.layout.pop_publish_layout);
        popWindowWidget.findViewById(R.id.ly_hd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowWidget.dismiss();
                type = "01";
                shownDialog();
            }
        });

        popWindowWidget.findViewById(R.id.ly_dt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindowWidget.dismiss();
                type = "02";
                shownDialog();
            }
        });
        return popWindowWidget;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the change; showing or hiding the fragment triggers no reload.
        if (hidden) {
            // 不在最前端界面显示
            YJLog.i("info", "FindFragment1=================");
        } else {
            // 重新显示到最前端中
            YJLog.i("info", "FindFragment2=================");
        }
    }


    /**
     * Handles every reply from the ServerHelper calls below; requestTag picks the branch and
     * unknown tags are ignored. The like, sign-up and delete branches act on the bean or position
     * stored by the row callback that sent the request.
     */
    @Override
    public void onSuccess(String data, int requestTag) {
        switch (requestTag) {
            case 1057://发现展示
                YJLog.i_lang("info", "data_active_list======" + data);
                // pageIndex still holds the page that was requested, so 0 ends the pull-to-refresh
                // and any other value ends load-more.
                if (pageIndex == 0) {//刷新
                    smartRefreshLayout.finishRefresh();
                } else {//加载更多
                    smartRefreshLayout.finishLoadMore();
                }
                List<DynamicBean> data_dynamic = JSON.parseArray(data, DynamicBean.class);
                // A page with fewer than 10 items is treated as the last page. For example, 7
                // items set the no-more-data footer, while 10 items leave load-more enabled for
                // the next page.
                if (data_dynamic.isEmpty() == true || data_dynamic.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // The whole accumulated list goes to the adapter each time. For example, after
                // page 0 with 10 items and page 1 with 4, the adapter receives 14 beans.
                dynamicBeans_all.addAll(data_dynamic);

                findDynamicAdapter.addData(getActivity(), dynamicBeans_all);
                findDynamicAdapter.notifyDataSetChanged();
                break;
            case 1052://获取轮播图
                YJLog.i("info", "find_banner========" + data);
                // Banner beans are rebuilt from the JSON array in reply order, and the same order
                // is used for list_path and OnBannerClick.
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    bannerBeans.clear();
                }
                Gson gson_three = GsonUtils.getInstance();
                JsonElement elem_body_three = new JsonParser().parse(data);
                JsonArray array_three = elem_body_three.getAsJsonArray();
                for (JsonElement el_three : array_three) {
                    BannerBean bannerBean = gson_three.fromJson(el_three, BannerBean.class);
                    bannerBeans.add(bannerBean);
                }

                if (list_path != null && list_path.size() > 0) {
                    list_path.clear();
                }
                for (int i = 0; i < bannerBeans.size(); i++) {
                    // Each image URL is built from the banner id, so the banner shows server-side
                    // images in the order they were received.
                    String url = "http://server.example/appServer/app/common/image/get?id=" + bannerBeans.get(i).getBannerId();
                    list_path.add(url);
                }
                banner.setImages(list_path); //加载网络图片
                banner.start();
                if (YJUtils.validateInternet(getActivity())) {
                    // The category request is chained here, so it follows a successful banner
                    // reply and only goes out when the network is available.
                    showType(1053);
                }
                break;
            //发现-获取所有主题
            case 1053:
                // The category list is replaced, not appended to, so repeated refreshes do not
                // duplicate grid entries.
                if (findClassificationBeans != null && findClassificationBeans.size() > 0) {
                    findClassificationBeans.clear();
                }
                Gson gson = GsonUtils.getInstance();
                JsonElement elem_body = new JsonParser().parse(data);
                JsonArray array = elem_body.getAsJsonArray();
                for (JsonElement el : array) {
                    FindClassificationBean findClassificationBean = gson.fromJson(el, FindClassificationBean.class);
                    findClassificationBeans.add(findClassificationBean);
                }
                findClassifiCationAdapter.setCategoryData(findClassificationBeans);
                findClassifiCationAdapter.notifyDataSetChanged();
                break;

            case 1063:
                // onClickType 10 means the bean was not liked when tapped, and the bean is marked
                // liked (1). 20 means it was liked, and it is marked 0. The count is adjusted, the
                // list redrawn, and the flag reset.
                if (onClickType == 10) {
                    mDynamicBean.setLike(1);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() -1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                } else if (onClickType == 20) {
                    mDynamicBean.setLike(0);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() +1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                }
                break;
            case 1066:
                Toast.makeText(getActivity(), "成功删除", Toast.LENGTH_LONG).show();
                // Removes the row whose position MoreListener stored in yPosition.
                findDynamicAdapter.deleteData(yPosition);
                break;
            case 1064:
                // The reply body is compared with a fixed message. Any other body counts as
                // success: the bean's activity flag becomes 0 and its sign-up count goes up by
                // one.
                if("当前未认证无法报名".equals(data)) {
                    ToastUtils.showShort("当前未认证无法报名");
                }else {
                    ToastUtils.showShort("报名成功");
                    xDynamicBean.setActivity(0);
                    xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() + 1);
                    findDynamicAdapter.notifyDataSetChanged();
                }
                break;
            case 1065:
                Toast.makeText(getActivity(), "取消报名", Toast.LENGTH_LONG).show();
                // After a cancel the bean's activity flag goes back to 1 and its count down by
                // one, which sends the next ReportListener tap back to the sign-up path.
                xDynamicBean.setActivity(1);
                xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() - 1);
                findDynamicAdapter.notifyDataSetChanged();
                break;
            default:
                break;

        }
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions post the same message 0; the extra "TaskDoneBean" (default 0) decides
            // in the handler whether the reward dialog is shown.
            if (intent.getAction().equals(mActiveUpData)) {
                Message msg = handler.obtainMessage(0, null);
                msg.arg1 = intent.getIntExtra("TaskDoneBean", 0);
                handler.sendMessage(msg);

            } else if (intent.getAction().equals(mDynamicUpData)) {
                Message msg = handler.obtainMessage(0, null);
                msg.arg1 = intent.getIntExtra("TaskDoneBean", 0);
                handler.sendMessage(msg);
            }
        }
    };


    /**
     * Each of these helpers creates a new ServerHelper with the fragment as callback, so the reply
     * comes back to onSuccess with the requestTag given here.
     */
    private void banner(int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.banner(requestTag);
    }

    private void showType(int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.showType(requestTag);
    }

    private void dynamicLike(String id, String userId, String dynaUserId, String type, int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.dynamicLike(id, userId, dynaUserId, type, requestTag);
    }


    private void signUp(String id, String dynaUserId, String userId, int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.signUp(id, dynaUserId, userId, requestTag);
    }

    private void cancelSignUp(String id, String userId, int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.cancelSignUp(id, userId, requestTag);
    }


    private void delDynamic(String id, int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.delDynamic(id, requestTag);
    }

    private void regFilter() {
        //接受回调广播
        // 实例化过滤器，并设置要过滤的广播
        IntentFilter intentFilter_update = new IntentFilter();
        intentFilter_update.addAction(mActiveUpData);
        intentFilter_update.addAction(mDynamicUpData);
        // The filter holds only the active and dynamic update actions, so only those broadcasts
        // reach mReceiver.
        Util.registerReceiver(getActivity(), mReceiver, intentFilter_update);
        isRegFilter = true;
    }

    /**
     * The parameter order is like, sex, type, then longitude and latitude; both callers pass the
     * fields in this order.
     */
    private void showActive(String like, String sexId, String typeId, String lon, String lat, String pageIndex, int requestTag) {
        ServerHelper helper = new ServerHelper(getActivity(), this);
        helper.showActive(like, sexId, typeId, lon, lat, pageIndex, requestTag);
    }

    @Override
    public void HeadListener(DynamicBean dynamicBean) {
        if (dynamicBean != null) {
            // Tapping the avatar on your own post does nothing. For anyone else the details screen
            // opens only when the stored sex differs from the poster's; Integer.valueOf throws if
            // the stored sex is not numeric.
            if (!String.valueOf(dynamicBean.getUserId()).equals(YJApplication.getInstance().getSp().getUserId())) {
                if (Integer.valueOf(yjp.getUserSex()) != dynamicBean.getSex()) {
                    UserListBean userListBean = new UserListBean();
                    userListBean.setId(dynamicBean.getUserId());
                    Intent intent = new Intent(getActivity(), UserDetailsActivity.class);
                    intent.putExtra("userListBean", userListBean);
                    intent.putExtra("changeSex", yjp.getGloadSex());
                    intent.putExtra("type", yjp.getGloadType());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("同性别不能查看对方详情");
                }
            }
        }
    }

    @Override
    public void LikeListener(ImageView img, DynamicBean dynamicBean) {
        YJLog.i("info", "t1====================");
        // The bean is stored before the request goes out, and the 1063 reply later changes this
        // same object.
        mDynamicBean = dynamicBean;
        // like 0 sends type "1" and sets onClickType to 10; like 1 sends "0" and sets it to 20.
        // Any other like value sends nothing.
        if (dynamicBean.getLike() == 0) {
            onClickType = 10;
            if (YJUtils.validateInternet(getActivity())) {
                dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "1", 1063);
            }
        } else if (dynamicBean.getLike() == 1) {
            onClickType = 20;
            if (YJUtils.validateInternet(getActivity())) {
                dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "0", 1063);
            }
        }
    }

    @Override
    public void ReportListener(ImageView img, DynamicBean dynamicBean) {
        YJLog.i("info", "t2====================");
        // Stored so that the sign-up dialogs and the 1064 and 1065 replies act on this bean.
        xDynamicBean = dynamicBean;

        // activity 0 is the value the 1064 reply sets after a successful sign-up, so a non-owner
        // with close 0 gets the cancel dialog. close 1 and 2 only show a status toast.
        if (dynamicBean.getActivity() == 0) {
            if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                startActivity(intent);
            } else {
                if (dynamicBean.getClose() == 0) {
                    shownCancleDialog(getActivity());
                } else if (dynamicBean.getClose() == 1) {
                    Toast.makeText(getActivity(), "活动中", Toast.LENGTH_SHORT).show();
                } else if (dynamicBean.getClose() == 2) {
                    Toast.makeText(getActivity(), "已结束", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (dynamicBean.getActivity() == 1) {
            // The owner sees the sign-up list only when the count is above 0. Another user with
            // close 0 gets the sign-up dialog, unless both users have the same sex.
            if (Integer.valueOf(yjp.getUserId()) == dynamicBean.getUserId()) {
                //自己
                if (dynamicBean.getSignUpCount() <= 0) {
                    Toast.makeText(getActivity(), "此活动还未有人参与", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), SignUpActivity.class);
                    intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                    startActivity(intent);
                }
            } else {
                //其他人
                if (dynamicBean.getClose() == 0) {
                    if (Integer.valueOf(yjp.getUserSex()) == dynamicBean.getSex()) {
                        Toast.makeText(getActivity(), "同性别不能参与此活动", Toast.LENGTH_SHORT).show();
                    } else {
                        shownshejiaoDialog(getActivity());
                    }
                } else if (dynamicBean.getClose() == 1) {
                    Toast.makeText(getActivity(), "活动中", Toast.LENGTH_SHORT).show();
                } else if (dynamicBean.getClose() == 2) {
                    Toast.makeText(getActivity(), "已结束", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void shownCancleDialog(Context context) {
        YJLog.i("info", "d1=========");
        // Cancelable, unlike the other dialogs: a back press or a tap outside dismisses it without
        // cancelling the sign-up.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_pay = window.findViewById(R.id.tv_pay);
        tv_member.setText("是否取消报名？");
        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        // The second button is shown and the close button hidden, so the choice is between
        // confirming and dismissing.
        ry_pay.setVisibility(View.VISIBLE);
        ry_close.setVisibility(View.GONE);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(getActivity())) {
                    // The reply comes back as 1065 and undoes the sign-up on xDynamicBean.
                    cancelSignUp(String.valueOf(xDynamicBean.getId()), yjp.getUserId(), 1065);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Confirm dialog for joining an activity; confirming sends signUp with the poster's id and the
     * current user's id under tag 1064.
     */
    private void shownshejiaoDialog(Context context) {
        YJLog.i("info", "d1=========");
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_pay = window.findViewById(R.id.tv_pay);

        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(getActivity())) {
                    signUp(String.valueOf(xDynamicBean.getId()), String.valueOf(xDynamicBean.getUserId()), yjp.getUserId(), 1064);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }


    /**
     * Confirm dialog for reporting; confirming opens the anonymous report screen with the poster's
     * id and the whole bean from yDynamicBean.
     */
    private void shownReportDialog(Context context) {
        YJLog.i("info", "d1=========");
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_pay = window.findViewById(R.id.tv_pay);
        tv_member.setText("确定举报该用户？");

        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), AnoymousActivity.class);
                intent.putExtra("from", "dynamic");
                intent.putExtra("userId", yDynamicBean.getUserId());
                intent.putExtra("yDynamicBean", yDynamicBean);
                startActivity(intent);
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }


    private void shownDeleteDialog(Context context) {
        YJLog.i("info", "d1=========");
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = window.findViewById(R.id.tv_member);
        TextView tv_pay = window.findViewById(R.id.tv_pay);
        // type 0 asks to delete a post and type 1 an activity; any other type keeps the layout's
        // text.
        if (yDynamicBean.getType() == 0) {
            //动态
            tv_member.setText("确定删除该动态？");
        } else if (yDynamicBean.getType() == 1) {
            //活动
            tv_member.setText("确定删除该活动？");
        }

        RelativeLayout ry_member = window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = window.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(getActivity())) {
                    // The reply comes back as 1066 and removes the row at yPosition.
                    delDynamic(String.valueOf(yDynamicBean.getId()), 1066);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

    @Override
    public void MoreListener(final int position, final DynamicBean dynamicBean, View view) {
        yDynamicBean = dynamicBean;
        yPosition = position;
        // Ownership compares the stored user id with the poster's id as strings, so the menu
        // offers delete on your own items and anonymous report on anyone else's.
        final boolean isMine = TextUtils.equals(yjp.getUserId(), String.valueOf(yDynamicBean.getUserId()));
        // The popup is built once and reused, so the action listener is set again on every call to
        // capture the current isMine.
        if (popMenu == null) {
            popMenu = new PopWindowWidget(getContext(), R.layout.pop_find_menu);
        }

        TextView tvFindAction = (TextView) popMenu.findViewById(R.id.tvFindAction);
        tvFindAction.setText(isMine ? "删除" : "匿名举报");
        tvFindAction.setOnClickListener(v -> {
            popMenu.dismiss();
            if (isMine) {
                shownDeleteDialog(getContext());
            } else {
                shownReportDialog(getContext());
            }
        });
        popMenu.showPopwindow(view, 0, YJUtils.dp2px(getContext(), 3));
    }

    @Override
    public void ImageListener(int position, ArrayList<String> images) {
        YJLog.i("info", "wwww============" + images.size());
        // Taps within 1000 ms of the previous one are ignored, so a double tap does not open two
        // previews.
        if (!Util.isFastDoubleClick(1000)) {
            PreviewImagesActivity.startAct(getContext(), position, images);
        }
    }
}
