/*
 * Shows a filterable, paged list of posts of one type (the type id comes from the launching
 * intent), with likes, sign-ups, deletion, reporting and image preview. SmartRefreshLayout refresh
 * and load-more gestures, filter-bar choices and incoming broadcasts all end in showType, and
 * ServerHelper returns each reply to onSuccess with the request code it was given: 1058 list, 1063
 * like, 1064 sign-up, 1065 cancel sign-up, 1066 delete. Adapter click callbacks first store the
 * tapped DynamicBean in a field (mDynamicBean, xDynamicBean or yDynamicBean). onSuccess then
 * updates that stored bean, so each action relies on the tap happening before its reply arrives.
 * Filter ids, coordinates and pageIndex are fields shared by every list request.
 */
package com.solnono.veil.moudle.business.find.function.activelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.FindDynamicAdapter;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.find.function.release.ReleaseActiveActivity;
import com.solnono.veil.moudle.business.find.function.release.ReleaseDynamicActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.message.systemmessage.function.PreviewImagesActivity;
import com.solnono.veil.moudle.business.mine.function.SignUpActivity;
import com.solnono.veil.moudle.business.mine.function.WalletActivity;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.OnTipsConfirmListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentLinearLayoutManager;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.menu.FilterMenuBar;
import com.solnono.veil.tools.view.menu.adapter.MenuFliteAdapter;
import com.solnono.veil.tools.view.menu.bean.MenuBean;
import com.solnono.veil.tools.view.menu.bean.MenuCityBean;
import com.solnono.veil.tools.view.menu.bean.OptionTitleObject;
import com.solnono.veil.tools.view.menu.minterface.OnCollapsedListener;
import com.solnono.veil.tools.view.menu.minterface.OnItemCallbackListener;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.solnono.veil.tools.view.widget.PopWindowWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the HTTP callback and as every click listener of FindDynamicAdapter, so all
 * network replies and row taps are handled in this one class.
 */
public class ActiveListActivity extends MyBaseActivity implements HttpCallback, FindDynamicAdapter.HeadOnClickListener, FindDynamicAdapter.LikeOnClickListener, FindDynamicAdapter.ReportOnClickListener, FindDynamicAdapter.MoreOnClickListener, FindDynamicAdapter.ImageOnClickListener {

    private static final String TAG = "ActiveListActivity";
    private Context mContext;
    private FilterMenuBar mFilterMenuBar;
    /**
     * Set once regFilter has registered mReceiver, so onDestroy unregisters only a receiver that
     * was actually registered.
     */
    private boolean isRegFilter = false;
    private CommonTitleView mCommTitle;
    /**
     * Broadcast action names this screen listens for; either one scrolls the list to the top and
     * triggers a refresh.
     */
    public static final String mCategoryActiveUpData = "com.yunjin.panduola.refresh.category_active_result";
    public static final String mCategoryDynamicUpData = "com.yunjin.panduola.refresh.category_dynamic_result";
    private RecyclerView src_find_list;
    private YJSharedPreferences yjp;
    private FindDynamicAdapter findDynamicAdapter;
    /**
     * Holds every post loaded since the last refresh, page after page; it is cleared only when a
     * page-0 reply arrives.
     */
    private List<DynamicBean> dynamicBeans_all = new ArrayList<>();
    private PopupWindow pop_publish;
    private View contentView_publish;
    private RelativeLayout ry_publish;
    private LinearLayout ly_hd;
    private LinearLayout ly_dt;
    /**
     * Filter values sent with each list request; "0" is the value of the first option in each
     * filter menu, so the defaults match the initially selected entries.
     */
    private String allId = "0";
    private String timeId = "0";
    private String sexId = "0";
    /**
     * Zero-based page number; refresh resets it to 0, load-more increments it before the request
     * and a failed parse steps it back.
     */
    private int pageIndex = 0;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Region coordinates from the region filter; they stay empty until a region is chosen and are
     * passed to the server as they stand.
     */
    private String latString = "";
    private String lonString = "";
    private int dynamicTypeId = 0;
    private String mTitle = "";
    /**
     * Pending like action: 10 means a request to remove a like was sent, 20 means a request to add
     * one; onSuccess uses it to pick the local update and then resets it to 0.
     */
    private int onClickType = 0;
    /**
     * Post whose like button was tapped last; the 1063 reply changes this object's like flag and
     * count.
     */
    private DynamicBean mDynamicBean = null;
    private View ry;
    private static final int REQUEST_PREVIEW_CODE = 0x0014; // 预览页面。
    /**
     * xDynamicBean is the post whose sign-up button was tapped last (used by the 1064 and 1065
     * replies); yDynamicBean and yPosition are the post and adapter position from the last "more"
     * menu tap, used by the delete and report dialogs.
     */
    private DynamicBean xDynamicBean = null;
    private DynamicBean yDynamicBean = null;
    private int yPosition = 0;

    /**
     * Pop-ups are created on first use and then reused for later taps.
     */
    private PopWindowWidget mPopWindowWidget;
    private PopWindowWidget popMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls run in this order so the context and preferences exist before initView builds the
        // adapter, and the views exist before listener() attaches to them and starts the first
        // refresh.
        super.onCreate(savedInstanceState);
        mContext = ActiveListActivity.this;
        setContentView(R.layout.activity_active_list);
        yjp = new YJSharedPreferences(mContext);
        // Defaults to 0 when the launching intent has no type id.
        dynamicTypeId = getIntent().getIntExtra("dynamicTypeId", 0);
        initView();
        listener();
        regFilter();
        YJApplication.getInstance().addActivity(ActiveListActivity.this);
    }

    private void initView() {
        // The title comes from the intent and replaces the title bar text only when it is not
        // blank.
        mTitle = getIntent().getStringExtra("title");
        mFilterMenuBar = findViewById(R.id.filterBar);
        mCommTitle = findViewById(R.id.mCommTitle);
        ry = findViewById(R.id.ry);
        if (!YJUtils.isBlankOrNull(mTitle)) {
            mCommTitle.setTitleText(mTitle);
        }

        ry_publish = findViewById(R.id.ry_publish);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        src_find_list = findViewById(R.id.src_find_list);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        src_find_list.addItemDecoration(new InDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.divider_bg));
        src_find_list.setLayoutManager(layoutManager);
        // The adapter is built with the mode string "02", and this activity is set as each of its
        // five click listeners.
        findDynamicAdapter = new FindDynamicAdapter(mContext, "02");
        src_find_list.setAdapter(findDynamicAdapter);
        findDynamicAdapter.setHeadListener(this);
        findDynamicAdapter.setLikeListener(this);
        findDynamicAdapter.setReportListener(this);
        findDynamicAdapter.setMoreListener(this);
        findDynamicAdapter.setImageListener(this);
        initFindFilterBeans();
    }

    private void listener() {
        mCommTitle.setBtnLeftOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a refresh broadcast before finishing, the same as onBackPressed, so
                // screens that listen for that action can reload.
                Intent intent = new Intent();
                intent.setAction("com.yunjin.panduola.refresh.dynamic_result");
                mContext.sendBroadcast(intent);
                finish();
            }
        });
        mCommTitle.setBtnRightOnclickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The publish pop-up is built only on the first tap and then shown again below the
                // right title button, offset 7 dp down.
                if(mPopWindowWidget == null){
                    mPopWindowWidget = showPopPublish();
                }
                mPopWindowWidget.showPopwindow(mCommTitle.getBtnTitleRight(),0, YJUtils.dp2px(mContext,7.0F));
            }
        }));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a network connection no request is sent and the load-more animation is
                // closed as failed, leaving pageIndex unchanged.
                if (validateInternet()) {
                    // pageIndex is advanced before the request, so the reply handler sees the new
                    // page; for example, with page 2 shown a load-more requests page 3.
                    pageIndex++;
                    showType(String.valueOf(dynamicTypeId), String.valueOf(allId), String.valueOf(sexId), String.valueOf(timeId), lonString, latString, String.valueOf(pageIndex), 1058);
                } else {
                    refreshlayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (validateInternet()) {
                    // A refresh always restarts at page 0, which makes onSuccess clear the
                    // accumulated list when the reply arrives.
                    pageIndex = 0;
                    showType(String.valueOf(dynamicTypeId), String.valueOf(allId), String.valueOf(sexId), String.valueOf(timeId), lonString, latString, String.valueOf(pageIndex), 1058);
                } else {
                    refreshlayout.finishRefresh(false);
                }
            }
        });
        // Fires onRefresh at once, so the first page loads as the screen opens.
        smartRefreshLayout.autoRefresh();
    }

    private void initFindFilterBeans() {
        // Each MenuBean pairs a display label with the value stored in the matching filter field
        // when that option is picked.
        List<MenuBean> menuBeans_all = new ArrayList<>();
        menuBeans_all.add(new MenuBean("全部", "0"));
        menuBeans_all.add(new MenuBean("我喜欢的", "1"));


        List<MenuBean> menuBeans_time = new ArrayList<>();
        menuBeans_time.add(new MenuBean("发布时间", "0"));
        menuBeans_time.add(new MenuBean("活动时间", "1"));


        List<MenuBean> menuBeans_sex = new ArrayList<>();
        menuBeans_sex.add(new MenuBean("全部", "0"));
        menuBeans_sex.add(new MenuBean("男", "1"));
        menuBeans_sex.add(new MenuBean("女", "2"));

        // A "no limit" entry is put in front of the city list so the region filter can be reset.
        List<MenuCityBean> cityJson = StringUtil.getCityJson(getContext());
        cityJson.add(0, MenuCityBean.getBuxian());
        // The second argument of each MenuFliteAdapter is the key later delivered to
        // onItemCallbackListener, and each key must match a case in the switch below. The first
        // argument is 1 for the flat lists and 2 for the city list.
        MenuFliteAdapter menuFliteAdapter_all = new MenuFliteAdapter(1, "like", new OptionTitleObject("全部"), menuBeans_all);
        MenuFliteAdapter menuFliteAdapter_time = new MenuFliteAdapter(1, "type", new OptionTitleObject("发布时间"), menuBeans_time);
        MenuFliteAdapter menuFliteAdapter_sex = new MenuFliteAdapter(1, "sex", new OptionTitleObject("性别不限"), menuBeans_sex);
        MenuFliteAdapter menuFliteAdapter_sheng = new MenuFliteAdapter(2, "longitude,latitude", new OptionTitleObject("地区不限"), cityJson);

        // Posted to the view queue so getBottom() returns the laid-out position of the filter bar,
        // used as the drop-down anchor, rather than 0 before layout.
        mFilterMenuBar.post(new Runnable() {
            @Override
            public void run() {
                mFilterMenuBar.init(mFilterMenuBar.getBottom())
                        .setDatas(menuFliteAdapter_all, menuFliteAdapter_time, menuFliteAdapter_sex, menuFliteAdapter_sheng);
            }
        });

        mFilterMenuBar.setOnItemCallbackListener(new OnItemCallbackListener() {
            @Override
            public void onItemCallbackListener(String key, OptionObject optionObject) {
                Log.i(TAG, "onItemCallbackListener: --key=>" + key + "----->" + optionObject.getValue());

                // Keys not listed here change no field but still trigger the refresh below.
                switch (key) {
                    case "like":
                        allId = optionObject.getValue();
                        break;
                    case "type":
                        timeId = optionObject.getValue();
                        break;
                    case "sex":
                        sexId = optionObject.getValue();
                        break;
                    case "longitude,latitude":
                        // The region value is split by StringUtil.getLatLon; element 0 is stored
                        // as longitude and element 1 as latitude.
                        String lonlat[] = StringUtil.getLatLon(optionObject.getValue());
                        lonString = lonlat[0];
                        latString = lonlat[1];
                        break;
                }
                // Any filter change restarts from page 0 through the refresh listener, using the
                // updated field values.
                if(smartRefreshLayout != null){
                    smartRefreshLayout.autoRefresh();
                }

            }

            @Override
            public void onOpenFilterBarListener(OnCollapsedListener onCollapsedListener) {
                // Reports back at once so the filter bar can open its menu without waiting.
                onCollapsedListener.onCollapsedListener();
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
        // Unregisters only when regFilter ran, since unregistering a receiver that was never
        // registered throws.
        if (isRegFilter) {
            unregisterReceiver(mReceiver);
        }
        // The handler and filter bar are released here; the filter bar also gets its own onDestroy
        // call first.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        if (mFilterMenuBar != null) {
            mFilterMenuBar.onDestroy();
            mFilterMenuBar = null;
        }
    }

    /**
     * Message 0 carries a task flag in arg1; only the value 1 shows the reward dialog, whose
     * confirm button opens WalletActivity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (msg.arg1 == 1) {
                        TipsDialog tipsDialog = TipsDialog.newInstance("您有新的奖励待领取")
                                .setOnTipsConfirmListener(new OnTipsConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(ActiveListActivity.this.getContext(), WalletActivity.class));
                                    }
                                });
                        // commitAllowingStateLoss lets the dialog be added even when the activity
                        // state has already been saved.
                        getSupportFragmentManager().beginTransaction()
                                .add(tipsDialog, "tipsDialog").commitAllowingStateLoss();
                    }
                    break;
            }
        }
    };


    /**
     * 动态注册广播
     */
    private void regFilter() {
        // Listens for both update actions; mReceiver handles both the same way.
        IntentFilter filter = new IntentFilter();
        filter.addAction(mCategoryActiveUpData);
        filter.addAction(mCategoryDynamicUpData);
        //注册广播
        Util.registerReceiver(this, mReceiver, filter);
        isRegFilter = true;
    }

    /**
     * 广播接收者
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions scroll to the first row before refreshing so the user sees the reloaded
            // top of the list.
            if (intent.getAction().equals(mCategoryActiveUpData)) {
                YJLog.i("info", "gh1==============");
                src_find_list.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            } else if (intent.getAction().equals(mCategoryDynamicUpData)) {
                YJLog.i("info", "gh2==============");
                src_find_list.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }

            // Runs for every received broadcast; a missing "TaskDoneBean" extra gives 0, so no
            // reward dialog appears.
            Message message = handler.obtainMessage(0, null);
            message.arg1 = intent.getIntExtra("TaskDoneBean", 0);
            handler.sendMessage(message);
        }
    };


    private void showType(String typeid, String userid, String sex, String timeid, String lon, String lat, String pnum, int dynamic_show) {
        // A new ServerHelper is made per request with this activity as callback; the reply reaches
        // onSuccess with the code dynamic_show.
        new ServerHelper(mContext, this).showType(typeid, userid, sex, timeid, lon, lat, pnum, dynamic_show);
    }


    @Override
    public void onSuccess(String url, int what) {
        switch (what) {
            case 1058:
                YJLog.i_lang("info", "data_active_list======" + url);
                try {
                    // Page 0 means a refresh, so the refresh animation ends and earlier rows are
                    // dropped before the new page is added.
                    if (0 == pageIndex) {
                        smartRefreshLayout.finishRefresh();
                        dynamicBeans_all.clear();
                        findDynamicAdapter.notifyDataSetChanged();
                    }

                    List<DynamicBean> dynamicBeans_page = new ArrayList<>();
                    Gson gson = new Gson();
                    // The reply body is expected to be a JSON array of posts; any other shape
                    // throws and falls into the catch below.
                    JsonArray aire = new JsonParser().parse(url).getAsJsonArray();
                    for (JsonElement jt : aire) {
                        DynamicBean dynamicBean = gson.fromJson(jt, DynamicBean.class);
                        dynamicBeans_page.add(dynamicBean);
                    }

                    // A page of fewer than 10 items is treated as the last page; for example, 7
                    // items ends load-more with "no more data", while exactly 10 leaves load-more
                    // enabled.
                    if (dynamicBeans_page.size() == 0 || dynamicBeans_page.size() < 10) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }

                    dynamicBeans_all.addAll(dynamicBeans_page);
                    if (dynamicBeans_all != null && dynamicBeans_all.size() > 0) {
                        // Runs over the whole accumulated list, not only the new page, giving each
                        // post one option: a delete label when the post's user id equals the
                        // stored user id, otherwise a report label.
                        for (int n = 0; n < dynamicBeans_all.size(); n++) {
                            DynamicBean dynamicBean_item = dynamicBeans_all.get(n);

                            List<OptionBean> optionBeans = new ArrayList<>();
                            OptionBean optionBean = new OptionBean();

                            // Integer.valueOf throws NumberFormatException when the stored user id
                            // is not numeric, which lands in the catch below.
                            if (Integer.valueOf(yjp.getUserId()).intValue() == dynamicBean_item.getUserId()) {
                                optionBean.setName("删除");
                            } else {
                                optionBean.setName("匿名举报");
                            }

                            optionBeans.add(optionBean);
                            dynamicBean_item.setOptions(optionBeans);
                        }
                    }
                    findDynamicAdapter.addData(mContext, dynamicBeans_all);
                    findDynamicAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a failed load-more the page number is stepped back so the next load-more
                    // asks for the same page again; for example, 3 returns to 2.
                    if (pageIndex > 0) {
                        pageIndex--;
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
                break;
            case 1063:
                // The like flag here uses 0 for a liked post and 1 for an unliked one: removing a
                // like sets it to 1 and lowers the count by one, adding a like sets it to 0 and
                // raises the count by one.
                if (onClickType == 10) {
                    Toast.makeText(mContext, "取消点赞", Toast.LENGTH_LONG).show();
                    mDynamicBean.setLike(1);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() - 1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                } else if (onClickType == 20) {
                    Toast.makeText(mContext, "成功点赞", Toast.LENGTH_LONG).show();
                    mDynamicBean.setLike(0);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() + 1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                }
                break;
            case 1064:
                // The server can answer this request with a fixed message string instead of
                // success; in that case only the message is shown and the post is left unchanged.
                if ("当前未认证无法报名".equals(url)) {
                    Toast.makeText(mContext, "当前未认证无法报名", Toast.LENGTH_LONG).show();
                    break;
                }
                Toast.makeText(mContext, "报名成功", Toast.LENGTH_LONG).show();
                // Activity flag 0 marks the current user as signed up (1 once cancelled), and the
                // sign-up count moves by one either way.
                xDynamicBean.setActivity(0);
                xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() + 1);
                findDynamicAdapter.notifyDataSetChanged();
                break;

            case 1065:
                Toast.makeText(mContext, "取消报名", Toast.LENGTH_LONG).show();
                xDynamicBean.setActivity(1);
                xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() - 1);
                findDynamicAdapter.notifyDataSetChanged();
                break;

            case 1066:
                Toast.makeText(mContext, "成功删除", Toast.LENGTH_LONG).show();
                // Removes the row at the position saved by MoreListener when the menu was opened.
                findDynamicAdapter.deleteData(yPosition);
                break;
        }
    }

    private PopWindowWidget showPopPublish(){
        // Both entries close the pop-up and open a publishing screen, passing this list's title
        // and type id; indexType "01" is sent to ReleaseActiveActivity and "02" to
        // ReleaseDynamicActivity.
        PopWindowWidget popWindowWidget = new PopWindowWidget(getContext(), R.layout.pop_publish_layout);

        popWindowWidget.findViewById( R.id.ly_hd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowWidget.dismiss();
                Intent intent = new Intent(mContext, ReleaseActiveActivity.class);
                intent.putExtra("indexType", "01");
                intent.putExtra("title", mTitle);
                intent.putExtra("typeId", dynamicTypeId);
                startActivity(intent);
            }
        });

        popWindowWidget.findViewById(R.id.ly_dt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowWidget.dismiss();
                Intent intent = new Intent(mContext, ReleaseDynamicActivity.class);
                intent.putExtra("indexType", "02");
                intent.putExtra("title", mTitle);
                intent.putExtra("typeId", dynamicTypeId);
                startActivity(intent);
            }
        });
        return popWindowWidget;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Broadcasts the same refresh action as the left title button, so leaving by either route
        // notifies listeners.
        Intent intent = new Intent();
        intent.setAction("com.yunjin.panduola.refresh.dynamic_result");
        mContext.sendBroadcast(intent);
        finish();
    }


    @Override
    public void HeadListener(DynamicBean dynamicBean) {
        // Only the user id is filled in the UserListBean; the stored global sex and type settings
        // are passed along with it.
        UserListBean userListBean = new UserListBean();
        userListBean.setId(dynamicBean.getUserId());
        Intent intent = new Intent(mContext, UserDetailsActivity.class);
        intent.putExtra("userListBean", userListBean);
        intent.putExtra("changeSex", yjp.getGloadSex());
        intent.putExtra("type", yjp.getGloadType());
        startActivity(intent);
    }

    @Override
    public void LikeListener(ImageView imageView, DynamicBean dynamicBean) {
        // The bean is saved before the request so the 1063 reply knows which post to change. Like
        // flags other than 0 or 1 send nothing.
        mDynamicBean = dynamicBean;
        if (dynamicBean.getLike() == 0) {
            onClickType = 10;
            // When the network check fails, onClickType is still set but no request goes out.
            if (YJUtils.validateInternet(mContext)) {
                dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "1", 1063);
            }
        } else if (dynamicBean.getLike() == 1) {
            onClickType = 20;
            if (YJUtils.validateInternet(mContext)) {
                dynamicLike(String.valueOf(dynamicBean.getId()), yjp.getUserId(), String.valueOf(dynamicBean.getUserId()), "0", 1063);
            }
        }
    }

    @Override
    public void ReportListener(ImageView imageView, DynamicBean dynamicBean) {
        // Saved for the 1064 and 1065 replies, which update this bean's sign-up state and count.
        xDynamicBean = dynamicBean;
        if (dynamicBean.getActivity() == 0) {
            // The post's own author opens the sign-up list screen; when the flag is 1 this happens
            // only if at least one person has signed up.
            if (Integer.valueOf(yjp.getUserId()).intValue() == dynamicBean.getUserId()) {
                Intent intent = new Intent(mContext, SignUpActivity.class);
                intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                startActivity(intent);
            } else {
                // For other users, close value 0 opens a dialog (cancel when the flag is 0,
                // sign-up when it is 1), while values 1 and 2 only show a status toast.
                if (dynamicBean.getClose() == 0) {
                    shownCancleDialog(mContext);
                } else if (dynamicBean.getClose() == 1) {
                    Toast.makeText(mContext, "活动中", Toast.LENGTH_SHORT).show();
                } else if (dynamicBean.getClose() == 2) {
                    Toast.makeText(mContext, "已结束", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (dynamicBean.getActivity() == 1) {
            if (Integer.valueOf(yjp.getUserId()).intValue() == dynamicBean.getUserId()) {
                if (dynamicBean.getSignUpCount() > 0) {
                    Intent intent = new Intent(mContext, SignUpActivity.class);
                    intent.putExtra("dynamicId", String.valueOf(dynamicBean.getId()));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "此活动还未有人参与", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (dynamicBean.getClose() == 0) {
                    // Sign-up is refused when the stored user sex equals the post's sex value;
                    // otherwise the sign-up dialog opens.
                    if (Integer.valueOf(yjp.getUserSex()).intValue() == dynamicBean.getSex()) {
                        Toast.makeText(mContext, "同性别不能参与此活动", Toast.LENGTH_SHORT).show();
                    } else {
                        shownshejiaoDialog(mContext);
                    }
                } else if (dynamicBean.getClose() == 1) {
                    Toast.makeText(mContext, "活动中", Toast.LENGTH_SHORT).show();
                } else if (dynamicBean.getClose() == 2) {
                    Toast.makeText(mContext, "已结束", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The mContext parameter hides the field of the same name; here it is the context passed in by
     * the caller.
     */
    private void shownCancleDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        // show() is called before setContentView on the window, so the custom layout replaces the
        // dialog's default content after it is shown.
        alertDialog.show();
        // Unlike the other dialogs, this one can be dismissed with back.
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        tv_member.setText("是否取消报名？");
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        // This dialog shows the second button and hides the close button; the other dialogs leave
        // the layout's default visibility.
        ry_pay.setVisibility(View.VISIBLE);
        ry_close.setVisibility(View.GONE);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    // Confirming sends a cancel request for the post saved in xDynamicBean, with
                    // request code 1065.
                    cancelSignUp(String.valueOf(xDynamicBean.getId()), yjp.getUserId(), 1065);
                }
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * The type argument is "1" when removing a like and "0" when adding one, as chosen in
     * LikeListener.
     */
    private void dynamicLike(String dynamicId, String userId, String friendId, String type, int dynamic_like) {
        new ServerHelper(mContext, this).dynamicLike(dynamicId, userId, friendId, type, dynamic_like);
    }

    /**
     * Each wrapper makes a fresh ServerHelper with this activity as callback, so every result
     * comes back through onSuccess under the given code.
     */
    private void signUp(String dynamicId, String userId, String friendId, int signUp) {
        new ServerHelper(mContext, this).signUp(dynamicId, userId, friendId, signUp);
    }

    private void cancelSignUp(String dynamicId, String userId, int cancel_signUp) {
        new ServerHelper(mContext, this).cancelSignUp(dynamicId, userId, cancel_signUp);
    }

    private void delDynamic(String viewActivityId, int delete_dynamic) {
        new ServerHelper(mContext, this).delDynamic(viewActivityId, delete_dynamic);
    }


    private void shownshejiaoDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        // Back does not dismiss this dialog; only its buttons do.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    // The post author's id is passed as userId and the current user's id as
                    // friendId, the reverse of the order used for likes.
                    signUp(String.valueOf(xDynamicBean.getId()), String.valueOf(xDynamicBean.getUserId()), yjp.getUserId(), 1064);
                }
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }


    private void shownReportDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);
        // Confirming opens AnoymousActivity with the whole post from the last "more" tap and its
        // author id; no request is sent from here.
        tv_member.setText("确定举报该用户？");
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent intent = new Intent(mContext, AnoymousActivity.class);
                intent.putExtra("from", "dynamic");
                intent.putExtra("userId", yDynamicBean.getUserId());
                intent.putExtra("yDynamicBean", yDynamicBean);
                startActivity(intent);
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void shownDeleteDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sign);
        TextView tv_member = (TextView) window.findViewById(R.id.tv_member);
        TextView tv_pay = (TextView) window.findViewById(R.id.tv_pay);

        // The prompt depends on the post type: 0 uses the post wording and 1 the activity wording;
        // any other type keeps the layout's default text.
        if (yDynamicBean.getType() == 0) {
            tv_member.setText("确定删除该动态？");
        } else if (yDynamicBean.getType() == 1) {
            tv_member.setText("确定删除该活动？");
        }
        RelativeLayout ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                if (YJUtils.validateInternet(mContext)) {
                    // Deletion uses the post id saved by MoreListener; the 1066 reply removes the
                    // row at yPosition.
                    delDynamic(String.valueOf(yDynamicBean.getId()), 1066);
                }
            }
        });
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void MoreListener(int position, DynamicBean dynamicBean, View view) {
        // The post and position are saved before the menu is shown so the delete or report dialogs
        // act on the row that was tapped.
        yDynamicBean = dynamicBean;
        yPosition = position;
        // Ownership is checked by comparing the stored user id string with the post's user id as
        // text, so no number parsing happens here.
        boolean isSelf = TextUtils.equals(yjp.getUserId(), String.valueOf(dynamicBean.getUserId()));
        if(popMenu == null){
            popMenu = new PopWindowWidget(getContext(), R.layout.pop_find_menu);
        }
        TextView tvFindAction = (TextView) popMenu.findViewById(R.id.tvFindAction);
        tvFindAction.setText(isSelf ? "删除" : "匿名举报");
        // The click listener is set again on every opening, so the reused pop-up always acts on
        // the isSelf value of the current row.
        tvFindAction.setOnClickListener(view1 -> {
            popMenu.dismiss();
            if (isSelf) {
                shownDeleteDialog(getContext());
            } else {
                shownReportDialog(getContext());
            }
        });
        // The menu is shown anchored to the tapped view, offset 3 dp down.
        popMenu.showPopwindow(view, 0, YJUtils.dp2px(getContext(), 3.0F));
    }

    @Override
    public void ImageListener(int position, ArrayList<String> list) {
        // Returns early when Util.isFastDoubleClick(1000) reports a repeated tap, so one quick
        // double tap opens only one preview.
        if(Util.isFastDoubleClick(1000)){
            return;
        }
        // Opens the preview with the tapped index and the full image list of the post.
        PreviewImagesActivity.startAct(getContext(), position,list);
    }
}
