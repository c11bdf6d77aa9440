/*
 * Shows a list of twelve placeholder entries, with pull-to-refresh, load-more and a filter bar
 * whose drop-down choices highlight one of the bar's labels. onCreate builds all data in memory
 * first: the entries, then three groups of two popup options, which are then split into per-group
 * lists. After that it binds views and listeners. The list fill, refresh and load-more all go
 * through the activity's handler (message codes 2, 0 and 1), so the adapter and refresh-layout
 * calls run on the main thread. Refresh and load-more each run a three-tick Timer countdown before
 * finishing the gesture. At most one popup is referenced at a time through popupWindow, and a bar
 * click while it is open only closes it.
 */
package com.solnono.veil.moudle.business.find.function.activelist;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.FindDynamicAdapter;
import com.solnono.veil.db.adapter.FindPopAdapter;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.FindPopDtBean;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.PopDtBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindPopClickListener;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PersonalActiveListActivity extends MyBaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView iv_up_publish, iv_up_xb, iv_up_dq, iv_back, iv_no_data, iv_no_net;
    private TextView tv_all, tv_publish, tv_xb, tv_dq;
    private LinearLayout ly, ly_all, ly_publish, ly_sex, ly_dq;
    private RelativeLayout ry;
    private RecyclerView rv_pop, src_find_list;
    private View contentView, contentView_publish, gray_layout;
    private PopupWindow popupWindow, pop_publish;
    /**
     * Filled once by initDynamicData in onCreate and handed whole to the list adapter when message
     * 2 is handled.
     */
    private List<DynamicBean> dynamicBeans = new ArrayList<>();
    private FindDynamicAdapter findDynamicAdapter;
    private FindPopAdapter findPopAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Ticks left in the refresh countdown; set to 3 when a countdown starts and reset to 3 when it
     * reaches zero.
     */
    private int countDown;
    private int countDown_load;
    /**
     * At most one live Timer per gesture: each start cancels and replaces the old one, and
     * onDestroy cancels both.
     */
    private Timer timer, timer_load;
    /**
     * Holds three groups in a fixed order (publish, sex, era), and initDtData reads them by index
     * 0, 1 and 2, so the order is part of the contract.
     */
    private List<FindPopDtBean> fdbs = new ArrayList<>();
    /**
     * These starting lists are replaced in initDtData by the lists stored in the fdbs groups.
     */
    private List<PopDtBean> pbs_publish = new ArrayList<>();
    private List<PopDtBean> pbs_sex = new ArrayList<>();
    private List<PopDtBean> pbs_era = new ArrayList<>();

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, which is
     * the main thread; handleMessage and every Runnable posted to it run there. Codes: 0 refresh,
     * 1 load more, 2 first list fill; any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    refreshData(msg);
                    break;
                case 1:
                    loadmoreData(msg);
                    break;
                case 2:
                    initDynamic(msg);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = PersonalActiveListActivity.this;
        setContentView(R.layout.activity_personal_active_list);

        // Each guard empties a list only when it already has entries, so the fills below always
        // start from empty lists.
        if (dynamicBeans != null && dynamicBeans.size() > 0) {
            dynamicBeans.clear();
        }

        if (fdbs != null && fdbs.size() > 0) {
            fdbs.clear();
        }

        if (pbs_publish != null && pbs_publish.size() > 0) {
            pbs_publish.clear();
        }
        if (pbs_sex != null && pbs_sex.size() > 0) {
            pbs_sex.clear();
        }

        if (pbs_era != null && pbs_era.size() > 0) {
            pbs_era.clear();
        }

        // Order matters: initDtData indexes into fdbs, so setFindPopDtBeanData must run first. The
        // message posted at the end of initView reads dynamicBeans, so initDynamicData must
        // already have filled it. listener uses views that initView looks up.
        initDynamicData();
        setFindPopDtBeanData();
        initDtData();
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);//把此activity加入activity管理器
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        ry = findViewById(R.id.ry);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Starts the refresh gesture from code as soon as the screen opens, before the user pulls.
        smartRefreshLayout.autoRefresh();
        iv_no_data = findViewById(R.id.iv_no_data);
        iv_no_net = findViewById(R.id.iv_no_net);
        gray_layout = findViewById(R.id.gray_layout);
        ly = findViewById(R.id.ly);
        ly_all = findViewById(R.id.ly_all);
        ly_publish = findViewById(R.id.ly_publish);
        ly_sex = findViewById(R.id.ly_sex);
        ly_dq = findViewById(R.id.ly_dq);
        ly_all.setOnClickListener(this);
        ly_publish.setOnClickListener(this);
        ly_sex.setOnClickListener(this);
        ly_dq.setOnClickListener(this);
        iv_up_publish = findViewById(R.id.iv_up_publish);
        iv_up_xb = findViewById(R.id.iv_up_xb);
        iv_up_dq = findViewById(R.id.iv_up_dq);
        tv_all = findViewById(R.id.tv_all);
        tv_publish = findViewById(R.id.tv_publish);
        tv_xb = findViewById(R.id.tv_xb);
        tv_dq = findViewById(R.id.tv_dq);
        src_find_list = findViewById(R.id.src_find_list);
        LinearLayoutManager userManager = new LinearLayoutManager(mContext);
        userManager.setOrientation(RecyclerView.VERTICAL);
        src_find_list.addItemDecoration(new
                InDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.divider_bg));
        src_find_list.setLayoutManager(userManager);
        findDynamicAdapter = new FindDynamicAdapter(mContext, "03");
        // The adapter starts empty; rows appear only once message 2 is handled and initDynamic
        // passes it the data.
        src_find_list.setAdapter(findDynamicAdapter);

        //启动消息机制
        Message msg = handler.obtainMessage(2, null);
        // Posting code 2 instead of calling initDynamic directly puts the adapter fill on a later
        // turn of the main looper, after onCreate has returned.
        handler.sendMessage(msg);
    }

    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each pull sends code 0, and the handler then calls refreshData on the main thread.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Message msg = handler.obtainMessage(0, null);
                handler.sendMessage(msg);
            }
        });

        // Each load-more gesture sends code 1, which routes to loadmoreData.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Message msg = handler.obtainMessage(1, null);
                handler.sendMessage(msg);
            }
        });

    }

    /**
     * The message is not read; any exception thrown while starting the countdown is caught and
     * dropped here.
     */
    private void refreshData(Message msg) {
        try {
            startRefreshCountDown();
        } catch (Exception e) {

        }
    }

    private void loadmoreData(Message msg) {
        try {
            startLoadMoreCountDown();
        } catch (Exception e) {

        }
    }

    /**
     * Trace: countDown starts at 3, and the task runs at 0 ms, 1000 ms and 2000 ms on the Timer's
     * background thread, giving left values 2, 1 and 0. At left 0, about two seconds in, the
     * Runnable posted to the main thread cancels and clears the timer, resets countDown and
     * finishes the refresh with a short toast. The UI calls are posted rather than made directly
     * because the Timer thread is not the main thread.
     */
    private void startRefreshCountDown() {
        countDown = 3;
        //开启倒计时
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // left is copied into a final local because the posted Runnable runs later, when
                // countDown may already have changed.
                final int left = --countDown;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (left == 0) {
                            timer.cancel();
                            countDown = 3;
                            timer = null;
                            smartRefreshLayout.finishRefresh();
                            Toast.makeText(mContext, "刷新完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };

        // A cancelled Timer cannot take new tasks, so a new Timer is always created. Cancelling
        // the old one first means a repeated pull restarts the countdown instead of running two at
        // once.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(refreshTask, 0, 1000);
        } else {
            timer = new Timer();
            timer.schedule(refreshTask, 0, 1000);
        }

    }

    /**
     * Same three-tick countdown as refresh, but with its own counter and Timer, so a refresh and a
     * load-more can count down at the same time without touching each other's state.
     */
    private void startLoadMoreCountDown() {
        countDown_load = 3;
        //开启倒计时
        TimerTask loadTask = new TimerTask() {
            @Override
            public void run() {
                final int left = --countDown_load;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (left == 0) {
                            timer_load.cancel();
                            countDown_load = 3;
                            timer_load = null;
                            smartRefreshLayout.finishLoadMore();
                            Toast.makeText(mContext, "加载完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };

        // Same as the refresh branch: any running load countdown is cancelled, and a new Timer
        // starts at delay 0 with a 1000 ms period.
        if (timer_load != null) {
            timer_load.cancel();
            timer_load = new Timer();
            timer_load.schedule(loadTask, 0, 1000);
        } else {
            timer_load = new Timer();
            timer_load.schedule(loadTask, 0, 1000);
        }
    }

    /**
     * Builds twelve entries, each with its own two-option list; dynamicBeans is set when the field
     * is declared, so the null check always passes.
     */
    private void initDynamicData() {
        if (dynamicBeans != null) {
            for (int k = 0; k < 12; k++) {
                DynamicBean dt = new DynamicBean();
                List<OptionBean> options = new ArrayList<>();
                OptionBean optionBean = new OptionBean();
                optionBean.setName("备注");
                options.add(optionBean);
                OptionBean optionBean2 = new OptionBean();
                optionBean2.setName("点赞");
                options.add(optionBean2);
                dt.setOptions(options);
                dynamicBeans.add(dt);
            }
        }

    }

    /**
     * Gives the adapter the whole list, then asks for a full rebind; any exception from the
     * adapter is caught and dropped.
     */
    private void initDynamic(Message msg) {
        try {
            findDynamicAdapter.addData(mContext, dynamicBeans);
            findDynamicAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }


    }

    /**
     * An open popup takes priority: it is dismissed and cleared, and the click is used up without
     * acting on the view clicked. Only when neither popup field is set does the clicked item take
     * effect. Dismissing also fires the listener set in showPopwindow, which restores the arrows.
     */
    @Override
    public void onClick(View v) {
        int k = v.getId();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            YJLog.i("info", "k2========");
        } else {
            if (pop_publish != null) {
                pop_publish.dismiss();
                pop_publish = null;
                YJLog.i("info", "k3========");
            } else {
                // The all item only recolors the four labels; it opens no popup.
                if (k == R.id.ly_all) {
                    YJLog.i("info", "k1========");
                    tv_all.setTextColor(getResources().getColor(R.color.login_color));
                    tv_publish.setTextColor(getResources().getColor(R.color.black));
                    tv_xb.setTextColor(getResources().getColor(R.color.black));
                    tv_dq.setTextColor(getResources().getColor(R.color.black));

                } else if (k == R.id.ly_publish) {
                    // showPopwindow must run before addData, because it creates the findPopAdapter
                    // used on the next lines. Each drop-down branch turns its arrow up, dims the
                    // screen, loads its own group's list and shows the popup under the filter bar
                    // ly.
                    iv_up_publish.setImageResource(R.mipmap.index_up);//上箭头
                    showPopwindow();
                    gray_layout.setVisibility(View.VISIBLE);
                    findPopAdapter.addData(mContext, pbs_publish);
                    popupWindow.showAsDropDown(ly);


                } else if (k == R.id.ly_sex) {
                    iv_up_xb.setImageResource(R.mipmap.index_up);//上箭头
                    showPopwindow();
                    gray_layout.setVisibility(View.VISIBLE);
                    findPopAdapter.addData(mContext, pbs_sex);
                    popupWindow.showAsDropDown(ly);


                } else if (k == R.id.ly_dq) {
                    iv_up_dq.setImageResource(R.mipmap.index_up);//上箭头
                    showPopwindow();
                    gray_layout.setVisibility(View.VISIBLE);
                    findPopAdapter.addData(mContext, pbs_era);
                    popupWindow.showAsDropDown(ly);

                }
            }
        }

    }

    /**
     * Each call inflates a new content view and creates a new RecyclerView adapter and
     * PopupWindow, replacing the previous ones in the fields. A background drawable together with
     * outside-touchable lets a tap outside the popup dismiss it.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_find_dt, null);
        rv_pop = contentView.findViewById(R.id.rv_pop);
        LinearLayoutManager userManager = new LinearLayoutManager(mContext);
        userManager.setOrientation(RecyclerView.VERTICAL);
        rv_pop.addItemDecoration(new
                InDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.divider_bg));
        rv_pop.setLayoutManager(userManager);
        findPopAdapter = new FindPopAdapter(mContext);
        rv_pop.setAdapter(findPopAdapter);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimTopMiddle);
        //添加pop窗口关闭事件，关闭时恢复下箭头并隐藏灰色遮罩
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // All three arrows are reset, whichever item opened the popup, and the dim layer
                // is hidden, so any dismiss path returns the bar to its resting look.
                iv_up_publish.setImageResource(R.mipmap.index_down);//下箭头
                iv_up_xb.setImageResource(R.mipmap.index_down);//下箭头
                iv_up_dq.setImageResource(R.mipmap.index_down);//下箭头
                gray_layout.setVisibility(View.GONE);
                YJLog.i("info", "w============");
            }
        });

        findPopAdapter.setOnItemClickListener(new FindPopClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, PopDtBean pb) {
                // When YJUtils.isBlankOrNull returns true for the type, the click changes nothing
                // and the popup stays open.
                if (YJUtils.isBlankOrNull(pb.getType())) {

                } else {
                    // The codes match those set in setFindPopDtBeanData: 01 for the publish group,
                    // 02 for sex and 03 for era. Picking any item highlights the label of its own
                    // group. A type that matches none of the three also leaves the popup open.
                    if (pb.getType().equals("01")) {
                        tv_all.setTextColor(getResources().getColor(R.color.black));
                        tv_publish.setTextColor(getResources().getColor(R.color.login_color));
                        tv_xb.setTextColor(getResources().getColor(R.color.black));
                        tv_dq.setTextColor(getResources().getColor(R.color.black));

                        popupWindow.dismiss();
                        // Clearing the field after dismissing means the next bar click acts
                        // directly instead of only closing a popup.
                        popupWindow = null;
                    } else if (pb.getType().equals("02")) {
                        tv_all.setTextColor(getResources().getColor(R.color.black));
                        tv_publish.setTextColor(getResources().getColor(R.color.black));
                        tv_xb.setTextColor(getResources().getColor(R.color.login_color));
                        tv_dq.setTextColor(getResources().getColor(R.color.black));
                        popupWindow.dismiss();
                        popupWindow = null;
                    } else if (pb.getType().equals("03")) {
                        tv_all.setTextColor(getResources().getColor(R.color.black));
                        tv_publish.setTextColor(getResources().getColor(R.color.black));
                        tv_xb.setTextColor(getResources().getColor(R.color.black));
                        tv_dq.setTextColor(getResources().getColor(R.color.login_color));
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }

            }
        });

    }

    /**
     * Builds three groups of two items, where both items in a group share one type code; adding
     * them in publish, sex, era order is what initDtData's indexes rely on.
     */
    private void setFindPopDtBeanData() {
        FindPopDtBean fdb1 = new FindPopDtBean();
        List<PopDtBean> pp_pbs1 = new ArrayList<>();
        PopDtBean p1 = new PopDtBean();
        p1.setName("时间一");
        p1.setType("01");
        pp_pbs1.add(p1);
        PopDtBean p2 = new PopDtBean();
        p2.setName("时间二");
        p2.setType("01");
        pp_pbs1.add(p2);
        fdb1.setPbs(pp_pbs1);
        fdbs.add(fdb1);

        FindPopDtBean fdb2 = new FindPopDtBean();
        List<PopDtBean> pp_pbs2 = new ArrayList<>();
        PopDtBean p3 = new PopDtBean();
        p3.setName("男");
        p3.setType("02");
        pp_pbs2.add(p3);
        PopDtBean p4 = new PopDtBean();
        p4.setName("女");
        p4.setType("02");
        pp_pbs2.add(p4);
        fdb2.setPbs(pp_pbs2);
        fdbs.add(fdb2);

        FindPopDtBean fdb3 = new FindPopDtBean();
        List<PopDtBean> pp_pbs3 = new ArrayList<>();
        PopDtBean p5 = new PopDtBean();
        p5.setName("区域一");
        p5.setType("03");
        pp_pbs3.add(p5);
        PopDtBean p6 = new PopDtBean();
        p6.setName("区域二");
        p6.setType("03");
        pp_pbs3.add(p6);
        fdb3.setPbs(pp_pbs3);
        fdbs.add(fdb3);
    }

    /**
     * Index 0 is publish, 1 is sex and 2 is era; with fewer than three groups in fdbs, get throws
     * IndexOutOfBoundsException.
     */
    private void initDtData() {
        pbs_publish = fdbs.get(0).getPbs();
        pbs_sex = fdbs.get(1).getPbs();
        pbs_era = fdbs.get(2).getPbs();
        YJLog.i("info", "pbs_publish============" + pbs_publish);
        YJLog.i("info", "pbs_sex============" + pbs_sex);
        YJLog.i("info", "pbs_era============" + pbs_era);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message drops pending codes 0, 1 and 2 and any posted finish
        // Runnables, so no UI work runs after destroy. Cancelling both timers stops their
        // background ticks.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (timer_load != null) {
            timer_load.cancel();
        }
    }

}
