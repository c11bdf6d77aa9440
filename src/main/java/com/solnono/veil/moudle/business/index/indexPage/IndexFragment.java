/*
 * Hosts the home page's user-list tabs and their shared header: search, region filter, the
 * invitation-reward icon and a tip bar. The tab set comes from the stored user sex, and every tab
 * page is kept alive. This matters because a region choice is broadcast through EventBus as one
 * CityDataBean per tab, and each UserListFragment keeps only the bean carrying its own title. A
 * request for the reward campaign decides whether the invitation icon shows and supplies the data
 * it opens. Child list pages call showTipView and hiddenTipView to drive the tip bar.
 */
package com.solnono.veil.moudle.business.index.indexPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayoutMediator;
import com.solnono.veil.R;
import com.solnono.veil.databinding.FragmentIndexBinding;
import com.solnono.veil.db.bean.BaseRespon;
import com.solnono.veil.db.bean.CityDataBean;
import com.solnono.veil.db.bean.ShareRedBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseFragment;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.moudle.business.index.adapter.HomeFragmentAdapter;
import com.solnono.veil.moudle.business.index.function.search.IndexSearchActivity;
import com.solnono.veil.moudle.business.share.ShareActivitiActivity;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.HiddenIndexFragmTipViewListener;
import com.solnono.veil.tools.net.Api;
import com.solnono.veil.tools.view.menu.adapter.MenuFliteAdapter;
import com.solnono.veil.tools.view.menu.bean.MenuCityBean;
import com.solnono.veil.tools.view.menu.bean.OptionTitleObject;
import com.solnono.veil.tools.view.menu.minterface.OnCollapsedListener;
import com.solnono.veil.tools.view.menu.minterface.OnItemCallbackListener;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：标签页（按自己的性别，热门/新人/认证 或 热门/会员）加用户列表，搜索、地区筛选、
 * 邀请有奖入口和列表提示条。
 */
public class IndexFragment extends BaseFragment<CommView, CommPresenter, FragmentIndexBinding>
        implements CommView, View.OnClickListener, HiddenIndexFragmTipViewListener {

    private static final String TAG = "IndexFragment";
    private HomeFragmentAdapter mAdapter;
    private TabLayoutMediator mMediator;
    private ShareRedBean mShareData;

    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected FragmentIndexBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentIndexBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinding.ryHint.setVisibility(View.GONE);
        mViewBinding.ivSearch.setOnClickListener(this);
        mViewBinding.ivChoose.setOnClickListener(this);
        mViewBinding.ivInvitationIcon.setOnClickListener(this);

        // 标签由自己的性别决定
        mAdapter = new HomeFragmentAdapter(getChildFragmentManager(), getLifecycle(),
                YJApplication.getInstance().getSp().getUserSex());
        // The adapter is rebuilt on every view creation and detached in onDestroyView, so it never
        // outlives the view it belongs to.
        mViewBinding.viewPager.setAdapter(mAdapter);
        // 所有页都保留，地区筛选能发到每一页
        if (mAdapter.getItemCount() > 1) {
            // For 3 tabs the limit becomes 2, so both neighbours of any page stay created. With a
            // single tab the limit is left at its default, because a value of 0 would not be
            // accepted.
            mViewBinding.viewPager.setOffscreenPageLimit(mAdapter.getItemCount() - 1);
        }
        mMediator = new TabLayoutMediator(mViewBinding.mTabLayout, mViewBinding.viewPager,
                (tab, position) -> tab.setText(mAdapter.getTitle(position)));
        // Tab titles are read from the adapter by position, so tab order follows the adapter's
        // page order.
        mMediator.attach();

        initFilterBar();

        // The request is observed with the view's lifecycle owner, so a response that arrives
        // after the view is destroyed is not delivered to the old binding.
        Api.request().getShareRedBean().observe(getViewLifecycleOwner(), r -> {
            // 活动开启时才显示邀请有奖入口
            if (r.code != 99999) {
                BaseRespon<ShareRedBean> body = r.getBody();
                // INVISIBLE is used rather than GONE, so the icon's space in the layout is kept
                // whether or not the campaign is running.
                if (body.isResult()) {
                    mShareData = body.getData();
                    // A successful response with no data leaves both mShareData's earlier value
                    // and the icon's visibility unchanged.
                    if (mShareData != null) {
                        if (mShareData.getIsStart() == 1) {
                            mViewBinding.ivInvitationIcon.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.ivInvitationIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mViewBinding.ivInvitationIcon.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 地区筛选，选中后每一页按新坐标重新加载
     */
    private void initFilterBar() {
        List<MenuCityBean> menuCityBeans = StringUtil.getCityJson(getContext());
        // The "no limit" entry is inserted at index 0, so it is the first option in the city list.
        menuCityBeans.add(0, MenuCityBean.getBuxian());
        // The key "longitude,latitude" must match the string tested in the item callback below, or
        // selections are ignored.
        MenuFliteAdapter cityAdapter = new MenuFliteAdapter(2, "longitude,latitude", new OptionTitleObject("地区不限"), menuCityBeans);

        // 布局完成后才能算出筛选面板的顶部位置（筛选栏下沿，相对于内容区）
        mViewBinding.filterBar.post(() -> {
            // The posted runnable can run after the view is destroyed or the fragment is detached;
            // in that case it returns without touching the bar.
            if (mViewBinding == null || getActivity() == null) {
                return;
            }
            int[] barLocation = new int[2];
            mViewBinding.filterBar.getLocationInWindow(barLocation);
            int[] contentLocation = new int[2];
            getActivity().findViewById(android.R.id.content).getLocationInWindow(contentLocation);
            // Example: the bar's window y is 300, the content area's y is 75 and the bar is 48
            // high, so the panel top is 300 − 75 + 48 = 273 inside the content area.
            int barTop = barLocation[1] - contentLocation[1] + mViewBinding.filterBar.getHeight();
            mViewBinding.filterBar.init(barTop).setDatas(cityAdapter);
        });

        mViewBinding.filterBar.setOnItemCallbackListener(new OnItemCallbackListener() {
            @Override
            public void onItemCallbackListener(String key, OptionObject object) {
                if ("longitude,latitude".equals(key)) {
                    // getLatLon 返回 {经度, 纬度}，地区不限时是自己的位置
                    String[] lb = StringUtil.getLatLon(object.getValue());
                    // One bean is posted per tab, each tagged with that tab's title, because list
                    // pages filter events by title.
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        CityDataBean cityBean = new CityDataBean();
                        cityBean.setTitle(mAdapter.getTitle(i));
                        // The lon and lat are taken from index 0 and index 1 of the returned
                        // array; swapping them would move every list to the wrong place.
                        cityBean.setLon(lb[0]);
                        cityBean.setLat(lb[1]);
                        EventBus.getDefault().post(cityBean);
                    }
                }
            }

            @Override
            public void onOpenFilterBarListener(OnCollapsedListener collapsedListener) {
                // The collapse callback runs straight away, with no extra work before the panel
                // opens.
                collapsedListener.onCollapsedListener();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getContext(), IndexSearchActivity.class));
                break;
            case R.id.iv_choose:
                // 显示或收起筛选栏
                if (mViewBinding.filterBar.getVisibility() == View.VISIBLE) {
                    // hiddleMenu is called before the bar is hidden, so an open drop-down panel
                    // does not stay on screen after its bar is gone.
                    mViewBinding.filterBar.hiddleMenu();
                    mViewBinding.filterBar.setVisibility(View.GONE);
                } else {
                    mViewBinding.filterBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivInvitationIcon:
                // 邀请活动数据返回前点击无效
                if (mShareData != null) {
                    startActivity(new Intent(getContext(), ShareActivitiActivity.class)
                            .putExtra("ShareActivitiActivity", mShareData));
                }
                break;
        }
    }

    /**
     * 列表页返回的提示语
     */
    public void showTipView(String prompt) {
        // Child pages can call this after this view is gone, because their results arrive late;
        // the null check makes that a no-op.
        if (mViewBinding == null) {
            return;
        }
        // Each call replaces the text, so the tip bar shows the latest prompt from any page.
        mViewBinding.ryHint.setText(prompt);
        mViewBinding.ryHint.setVisibility(View.VISIBLE);
    }

    /**
     * 列表页开始刷新时隐藏提示条
     */
    @Override
    public void hiddenTipView() {
        // Same guard as showTipView, for refresh calls that arrive after the view is destroyed.
        if (mViewBinding != null) {
            mViewBinding.ryHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切到别的标签时收起筛选面板，它盖在整个内容区上
        if (hidden && mViewBinding != null) {
            mViewBinding.filterBar.hiddleMenu();
        }
    }

    @Override
    public void onDestroyView() {
        // The mediator is detached and cleared before the binding goes away, so it no longer links
        // the old TabLayout and ViewPager.
        if (mMediator != null) {
            mMediator.detach();
            mMediator = null;
        }
        // The filter bar's teardown runs while mViewBinding is still set; super.onDestroyView
        // comes last so the binding is still usable here.
        mViewBinding.filterBar.onDestroy();
        // 解除适配器，视图重建时会新建一个
        mViewBinding.viewPager.setAdapter(null);
        super.onDestroyView();
    }
}
