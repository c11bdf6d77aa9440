/*
 * Shows a list of dynamics with pull-to-refresh, load-more and a filter bar of four tabs, using
 * sample data built in onCreate. Refresh and load-more each run a Timer countdown that ends the
 * SmartRefreshLayout animation about two seconds later. Both post to the shared main-thread
 * handler, which also fills the list once. The publish, sex and region tabs each open a freshly
 * built PopupWindow below the bar, filled with that tab's options. Picking an option highlights
 * the matching tab and closes the popup. The sample data must be built before initDtData splits
 * it, and initView must run before listener because listener uses the views it finds.
 */
package com.solnono.veil.moudle.business.find.function.dynamiclist;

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

/**
 * Describe:个人动态列表
 */
public class PersonalDynamicActivity extends MyBaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private ImageView iv_no_data;
    private ImageView iv_no_net;
    private RelativeLayout ry;
    private SmartRefreshLayout smartRefreshLayout;

    private Context mContext;
    private View contentView;
    private RecyclerView rv_pop;
    private PopupWindow popupWindow;
    private View contentView_publish;
    private PopupWindow pop_publish;
    private View gray_layout;

    /**
     * Twelve sample entries built by initDynamicData and handed to the list adapter when message 2
     * is handled.
     */
    private List<DynamicBean> dynamicBeans = new ArrayList<>();
    /**
     * Three option groups in a fixed order: publish, sex, region. initDtData reads them by index
     * 0, 1 and 2.
     */
    private List<FindPopDtBean> fdbs = new ArrayList<>();
    private List<PopDtBean> pbs_publish = new ArrayList<>(); //发布
    private List<PopDtBean> pbs_sex = new ArrayList<>(); //性别
    private List<PopDtBean> pbs_era = new ArrayList<>(); //地区
    /**
     * Adapter for the main list, created once in initView.
     */
    private FindDynamicAdapter findDynamicAdapter;
    /**
     * Replaced by a new instance each time showPopwindow runs, and null until the first popup
     * opens.
     */
    private FindPopAdapter findPopAdapter;

    //刷新Timer
    private Timer timer;
    /**
     * Ticks left in the refresh countdown. It is decremented on the Timer thread and reset to 3 on
     * the main thread.
     */
    private int countDown;

    //加载Timer
    private Timer timer_load;
    /**
     * Same countdown as countDown, kept separately for load-more so the two can run at once.
     */
    private int countDown_load;

    private LinearLayout ly;
    private LinearLayout ly_all;
    private LinearLayout ly_publish;
    private LinearLayout ly_sex;
    private LinearLayout ly_dq;

    private ImageView iv_up_publish;
    private ImageView iv_up_xb;
    private ImageView iv_up_dq;


    private TextView tv_all;
    private TextView tv_publish;
    private TextView tv_xb;
    private TextView tv_dq;

    private RecyclerView src_find_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_personal_dynamics);
        // The lists are cleared here so the sample data below starts from empty lists.
        if(dynamicBeans != null && dynamicBeans.size() > 0){
            dynamicBeans.clear();
        }
        if(fdbs != null && fdbs.size() > 0){
            fdbs.clear();
        }
        if(pbs_publish != null && pbs_publish.size() > 0){
            pbs_publish.clear();
        }
        if(pbs_sex != null && pbs_sex.size() > 0){
            pbs_sex.clear();
        }
        if(pbs_era != null && pbs_era.size() > 0){
            pbs_era.clear();
        }

        //模拟数据初始化
        initDynamicData();
        //模拟弹框数据
        setFindPopDtBeanData();
        // This must follow setFindPopDtBeanData, because it reads fdbs by index and would throw on
        // an empty list.
        initDtData();

        initView();
        listener();

        YJApplication.getInstance().addActivity(this);
    }

    private void initView(){
        iv_back = findViewById(R.id.iv_back);
        ry = findViewById(R.id.ry);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Starts the refresh animation as soon as the layout is found.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The divider drawable comes from getContext(), which MyBaseActivity provides.
        src_find_list.addItemDecoration(new InDividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL,R.drawable.divider_bg));
        src_find_list.setLayoutManager(linearLayoutManager);
        findDynamicAdapter = new FindDynamicAdapter(mContext,"04");
        src_find_list.setAdapter(findDynamicAdapter);

        //初始化动态列表
        Message message = handler.obtainMessage(2,null);
        handler.sendMessage(message);
    }

    private void listener(){
        //返回按钮点击监听
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Consumes taps on this layout and does nothing with them.
        ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //刷新加载监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh or load-more gesture posts a message, so the countdown always
                // starts on the handler's thread.
                Message message = handler.obtainMessage(0, null);
                handler.sendMessage(message);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Message message = handler.obtainMessage(1, null);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 消息逻辑
     */
    public Handler handler =  new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://刷新逻辑
                    refreshData(msg);
                    break;
                case 1://加载逻辑
                    loadmoreData(msg);
                    break;
                case 2://加载动态数据
                    initDynamic(msg);
                    break;
            }
        }
    };

    /**
     * 刷新数据逻辑
     **/
    private void refreshData(Message msg){
        try {
            // Exceptions from starting the countdown stop here.
            startRefreshCountDown();
        } catch (Exception e) {

        }
    }

    /**
     * 加载数据逻辑
     **/
    private void loadmoreData(Message msg){
        try {
            startLoadMoreCountDown();
        } catch (Exception e) {

        }
    }

    /**
     * 刷新倒计时，结束后关闭计时器
     **/
    private void startRefreshCountDown(){
        // With a count of 3 and ticks at 0 s, 1 s and 2 s, the posted values are 2, 1 and 0. The
        // refresh ends on the third tick, about two seconds after the gesture.
        countDown = 3;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The value is copied into a final local so each posted Runnable sees its own
                // tick's value and not a later one.
                final int left = --countDown;
                // Timer runs on its own thread, so the UI work is posted to the main thread
                // through the handler.
                handler.post(new Runnable() {
                    public void run() {
                        if (left == 0) {
                            // The timer cancels itself on the last tick and the field is cleared,
                            // so the next refresh builds a new Timer.
                            timer.cancel();
                            countDown = 3;
                            timer = null;
                            //结束刷新
                            smartRefreshLayout.finishRefresh();
                            Toast.makeText(mContext, "刷新完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        // A countdown already running is cancelled and replaced, so only one refresh timer is
        // active and the count restarts from 3.
        if (timer != null) {
            timer.cancel();
            timer = new Timer();
        } else {
            timer = new Timer();
        }
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 加载倒计时，结束后关闭计时器
     **/
    private void startLoadMoreCountDown(){
        // Mirrors startRefreshCountDown with its own counter and timer, and ends with
        // finishLoadMore.
        countDown_load = 3;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                final int left = --countDown_load;
                handler.post(new Runnable() {
                    public void run() {
                        if (left == 0) {
                            timer_load.cancel();
                            countDown_load = 3;
                            timer_load = null;
                            //结束加载
                            smartRefreshLayout.finishLoadMore();
                            Toast.makeText(mContext, "加载完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        if (timer_load != null) {
            timer_load.cancel();
            timer_load = new Timer();
        } else {
            timer_load = new Timer();
        }
        timer_load.schedule(timerTask, 0, 1000);
    }

    //初始化数据
    private void initDynamicData(){

        if(dynamicBeans != null){
            // Each of the 12 sample entries gets the same two options, remark and like, in that
            // order.
            for(int i = 0; i < 12; i++){
                DynamicBean findcBean = new DynamicBean();

                List<OptionBean> options = new ArrayList<>();
                OptionBean option01 = new OptionBean();
                option01.setName("备注");
                options.add(option01);
                OptionBean option02 = new OptionBean();
                option02.setName("点赞");
                options.add(option02);
                findcBean.setOptions(options);

                dynamicBeans.add(findcBean);
            }
        }
    }

    private void initDynamic(Message msg){
        try {
            // The sample list is added in one call and the whole list is redrawn.
            findDynamicAdapter.addData(mContext,dynamicBeans);
            findDynamicAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // While a popup is open, any tab click only closes it and clears the field, and the
        // clicked tab is not handled. The field stays set after an outside-touch dismissal, so the
        // next tab click takes this branch too.
        if(popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
            YJLog.i("info","k2========");
        }else if(pop_publish != null){
            pop_publish.dismiss();
            pop_publish = null;
            YJLog.i("info","k3========");
        }else{
            // The all tab only recolors the four tab labels and opens no popup.
            if(viewId == R.id.ly_all){
                YJLog.i("info","k1========");
                tv_all.setTextColor(getResources().getColor(R.color.login_color));
                tv_publish.setTextColor(getResources().getColor(R.color.black));
                tv_xb.setTextColor(getResources().getColor(R.color.black));
                tv_dq.setTextColor(getResources().getColor(R.color.black));
            }else if(viewId == R.id.ly_publish){
                iv_up_publish.setImageResource(R.mipmap.index_up);
                // showPopwindow must run before addData, because it creates the findPopAdapter
                // that addData is called on.
                showPopwindow();
                // The gray overlay is shown with the popup and hidden again by the popup's dismiss
                // listener.
                gray_layout.setVisibility(View.VISIBLE);
                findPopAdapter.addData(mContext,pbs_publish);
                popupWindow.showAsDropDown(ly);//相对与v控件的位置（正下方）无偏移
            }else  if(viewId == R.id.ly_sex){
                iv_up_xb.setImageResource(R.mipmap.index_up);
                showPopwindow();
                gray_layout.setVisibility(View.VISIBLE);
                findPopAdapter.addData(mContext,pbs_sex);
                popupWindow.showAsDropDown(ly);//相对与v控件的位置（正下方）无偏移
            }else  if(viewId == R.id.ly_dq){
                iv_up_dq.setImageResource(R.mipmap.index_up);
                showPopwindow();
                gray_layout.setVisibility(View.VISIBLE);
                findPopAdapter.addData(mContext,pbs_era);
                popupWindow.showAsDropDown(ly);//相对与v控件的位置（正下方）无偏移
            }
        }
    }

    private void showPopwindow(){
        // Every call inflates a new layout and builds a new adapter and PopupWindow. Nothing from
        // an earlier popup is reused.
        contentView = LayoutInflater.from(mContext).inflate(com.solnono.veil.R.layout.pop_find_dt, null);// 引入窗口配置文件
        rv_pop = contentView.findViewById(R.id.rv_pop);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_pop.addItemDecoration(new InDividerItemDecoration(getContext(),LinearLayoutManager.VERTICAL,R.drawable.divider_bg));
        rv_pop.setLayoutManager(linearLayoutManager);
        findPopAdapter = new FindPopAdapter(mContext);
        rv_pop.setAdapter(findPopAdapter);

        // The popup is as wide as the screen and as tall as its list.
        int weight = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(contentView, weight, height);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 设置空白背景,setOutsideTouchable点击外围可取消需要该设置
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);//设置是否点击

        //添加弹出、弹入的动画
        popupWindow.setAnimationStyle(R.style.AnimTopMiddle);

        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_up_publish.setImageResource(R.mipmap.index_down);
                iv_up_xb.setImageResource(R.mipmap.index_down);
                iv_up_dq.setImageResource(R.mipmap.index_down);
                gray_layout.setVisibility(View.GONE);
                YJLog.i("info","w============");
            }
        });

        //点击监听
        findPopAdapter.setOnItemClickListener(new FindPopClickListener() {
            @Override
            public void OnItemClickListener(View view, int position, PopDtBean pdb) {
                // Nothing happens when YJUtils.isBlankOrNull returns true for the type. Otherwise
                // the type picks the tab to highlight: "01" publish, "02" sex, "03" region. Any
                // other value leaves the popup open.
                if(!YJUtils.isBlankOrNull(pdb.getType())){
                    if(pdb.getType().equals("01")){
                        tv_all.setTextColor(getResources().getColor(R.color.black));
                        tv_publish.setTextColor(getResources().getColor(R.color.login_color));
                        tv_xb.setTextColor(getResources().getColor(R.color.black));
                        tv_dq.setTextColor(getResources().getColor(R.color.black));
                        // The field is cleared after dismissing, so the next tab click opens a new
                        // popup instead of only closing one.
                        popupWindow.dismiss();
                        popupWindow = null;
                    }else if(pdb.getType().equals("02")){
                        tv_all.setTextColor(getResources().getColor(R.color.black));
                        tv_publish.setTextColor(getResources().getColor(R.color.black));
                        tv_xb.setTextColor(getResources().getColor(R.color.login_color));
                        tv_dq.setTextColor(getResources().getColor(R.color.black));
                        popupWindow.dismiss();
                        popupWindow = null;
                    }else if(pdb.getType().equals("03")){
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

    //模拟弹框
    private void setFindPopDtBeanData(){
        //模拟数据
        FindPopDtBean fdb01 = new FindPopDtBean();
        List<PopDtBean> pbs01 = new ArrayList<>();
        PopDtBean pdb01 = new PopDtBean();
        pdb01.setName("时间一");
        pdb01.setType("01");
        pbs01.add(pdb01);
        PopDtBean pdb02 = new PopDtBean();
        pdb02.setName("时间二");
        pdb02.setType("01");

        pbs01.add(pdb02);
        fdb01.setPbs(pbs01);
        fdbs.add(fdb01);

        //模拟数据
        FindPopDtBean fdb02 = new FindPopDtBean();
        List<PopDtBean> pbs02 = new ArrayList<>();
        PopDtBean pdb03 = new PopDtBean();
        pdb03.setName("男");
        pdb03.setType("02");
        pbs02.add(pdb03);
        PopDtBean pdb04 = new PopDtBean();
        pdb04.setName("女");
        pdb04.setType("02");
        pbs02.add(pdb04);
        fdb02.setPbs(pbs02);
        fdbs.add(fdb02);

        //模拟数据
        FindPopDtBean fdb03 = new FindPopDtBean();
        List<PopDtBean> pbs03 = new ArrayList<>();
        PopDtBean pdb05 = new PopDtBean();
        pdb05.setName("区域一");
        pdb05.setType("03");
        pbs03.add(pdb05);
        PopDtBean pdb06 = new PopDtBean();
        pdb06.setName("区域二");
        pdb06.setType("03");
        pbs03.add(pdb06);
        fdb03.setPbs(pbs03);
        fdbs.add(fdb03);
    }

    private void initDtData(){
        // The three fields now point at the groups' own lists in place of the empty lists made at
        // declaration. This relies on the group order set in setFindPopDtBeanData.
        pbs_publish = fdbs.get(0).getPbs(); //发布
        pbs_sex = fdbs.get(1).getPbs(); //性别
        pbs_era = fdbs.get(2).getPbs(); //地区
        YJLog.i("info","pbs_publish============" + pbs_publish);
        YJLog.i("info","pbs_sex============" + pbs_sex);
        YJLog.i("info","pbs_era============" + pbs_era);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and any countdown Runnables already posted through the handler.
        // The timers are then cancelled so no new ticks are scheduled.
        handler.removeCallbacksAndMessages(null);
        if(timer != null){
            timer.cancel();
        }
        if(timer_load != null){
            timer_load.cancel();
        }
    }
}
