/*
 * Shows one user's posts in a pull-to-refresh list: another user's when mIndex is "01", the
 * signed-in user's when it is "02". A refresh posts a message to the Handler, which calls
 * ServerHelper with a request code. The reply comes back through onSuccess, which switches on that
 * same code (1063 to 1069). Adapter click callbacks first store the tapped bean in mDynamicBean,
 * xDynamicBean or yDynamicBean, then send a request or open a confirmation dialog. onSuccess later
 * reads those fields back, so each reply applies to the bean tapped last. A broadcast carrying
 * mMyActiveUpData scrolls to the top and refreshes; the receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.FindDynamicAdapter;
import com.solnono.veil.db.bean.DynamicBean;
import com.solnono.veil.db.bean.OptionBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.index.function.userinfo.AnoymousActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.solnono.veil.tools.view.widget.PopWindowWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements HttpCallback so every ServerHelper built here reports back to onSuccess, and the four
 * adapter listener interfaces so row taps (avatar, like, sign-up, more) land in this activity.
 */
public class MyActiveActivity extends MyBaseActivity implements View.OnClickListener,
        HttpCallback,
        FindDynamicAdapter.HeadOnClickListener,
        FindDynamicAdapter.LikeOnClickListener,
        FindDynamicAdapter.ReportOnClickListener,
        FindDynamicAdapter.MoreOnClickListener {

    private Context mContext;
    private CommonTitleView mCommTitle;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView src_find_list;
    private ImageView iv_no_data,iv_no_net;
    private FindDynamicAdapter findDynamicAdapter;
    /**
     * Set only after regFilter registers mReceiver; onDestroy checks it before unregistering.
     */
    private boolean isRegFilter = false;
    /**
     * Rebuilt on every refresh: cleared, then filled from the reply before being handed to the
     * adapter through addData.
     */
    private List<DynamicBean> dynamicBeans_all = new ArrayList<>();
    private String choose = "";
    /**
     * "01" selects the other-user query (reply code 1069), "02" the own-posts query (1067); it
     * also decides what HeadListener does on an avatar tap.
     */
    private String mIndex = "";
    private String userId = "";
    /**
     * Records which like action is pending so the 1063 reply knows which way to move the count: 10
     * for an unlike, 20 for a like, reset to 0 once handled.
     */
    private int onClickType = 0;
    private PopWindowWidget popMenu;
    /**
     * mDynamicBean is the bean whose like was tapped, xDynamicBean the one whose sign-up button
     * was tapped, and yDynamicBean the one whose more menu was opened; replies and dialogs act on
     * these.
     */
    private DynamicBean mDynamicBean = null,xDynamicBean = null,yDynamicBean = null;
    /**
     * Adapter position saved by MoreListener; a successful delete (1066) removes the row at this
     * index.
     */
    private int yPosition = 0;
    private YJSharedPreferences yjp;

    /**
     * Always sets mIndex to "01", so pages opened this way load the given user's posts. The
     * "title" extra is not set here, so the title view keeps its layout text.
     */
    public static void startAct(Context context, String from, String userId) {
        Intent intent = new Intent(context, MyActiveActivity.class);
        intent.putExtra("mIndex","01");//01:个人主页  02：我的
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MyActiveActivity.this;
        choose = "01";
        setContentView(R.layout.activity_mine_hd);
        // Either extra may be null if the launching intent lacks it; a null mIndex makes
        // refreshData send no request.
        mIndex = getIntent().getStringExtra("mIndex");
        userId = getIntent().getStringExtra("userId");
        YJLog.i("info","userId2============"+userId);
        // Preferences supply the signed-in user's id, gender and filter values that ownership
        // checks and requests compare against.
        yjp = new YJSharedPreferences(mContext);
        initView();
        listener();
        regFilter();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        mCommTitle = findViewById(R.id.mCommTitle);
        String title = getIntent().getStringExtra("title");
        if (!YJUtils.isBlankOrNull(title)){
            mCommTitle.setTitleText(title);
        }
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Starts the first load through the refresh listener that listener() attaches during the
        // same onCreate.
        smartRefreshLayout.autoRefresh();
        // With load-more disabled, the LOADMORE path and its countdown are only reached if this is
        // enabled again.
        smartRefreshLayout.setEnableLoadMore(false);
        iv_no_data = findViewById(R.id.iv_no_data);
        iv_no_net = findViewById(R.id.iv_no_net);
        src_find_list = findViewById(R.id.src_find_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        InDividerItemDecoration inDividerItemDecoration =
                new InDividerItemDecoration(getContext(),RecyclerView.VERTICAL, R.drawable.divider_bg);
        src_find_list.addItemDecoration(inDividerItemDecoration);
        src_find_list.setLayoutManager(manager);
        // The four setters below route each row tap on the adapter back to this activity's
        // listener methods.
        findDynamicAdapter = new FindDynamicAdapter(mContext,"05");
        src_find_list.setAdapter(findDynamicAdapter);
        findDynamicAdapter.setHeadListener(MyActiveActivity.this);
        findDynamicAdapter.setLikeListener(MyActiveActivity.this);
        findDynamicAdapter.setReportListener(MyActiveActivity.this);
        findDynamicAdapter.setMoreListener(MyActiveActivity.this);
    }

    private void listener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // userId travels as msg.obj and is read back as the id in refreshData.
                Message msg = handler.obtainMessage(REFRESH,userId);
                handler.sendMessage(msg);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Message msg = handler.obtainMessage(LOADMORE,null);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * These values must stay equal to the literal case labels 0 and 1 in handleMessage, or
     * messages would reach the wrong branch or none.
     */
    int REFRESH = 0;
    int LOADMORE = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so refreshData and the countdown runnables run on the UI thread.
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
            }
            super.handleMessage(msg);
        }
    };

    private void refreshData(Message msg) {
        try {
            String id = (String) msg.obj;
            YJLog.i("info","id_q============="+id);
            // Clearing here empties the list before the request; onSuccess clears it again before
            // adding the new reply.
            if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                dynamicBeans_all.clear();
            }
            // Any mIndex other than "01" or "02" sends no request, so nothing calls finishRefresh
            // for this refresh. With no network the refresh is finished at once. Exceptions are
            // swallowed.
            if (!YJUtils.isBlankOrNull(mIndex)){
                if (mIndex.equals("01")){
                    //个人主页进入时的查询
                    if (validateInternet()){
                        // The 1069 code comes back to the onSuccess branch that fills the list for
                        // another user's page.
                        getHisActive(id,1069);
                    }else{
                        smartRefreshLayout.finishRefresh();
                    }
                }else if (mIndex.equals("02")){
                    if (validateInternet()){
                        // No id is passed for the own-posts query; the reply arrives in onSuccess
                        // under code 1067.
                        showMyActive(1067);
                    }else{
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        }catch (Exception e){

        }
    }

    private void showMyActive(int what) {
        // Each wrapper below builds a new ServerHelper with this activity as callback; the int
        // given is the code that onSuccess switches on.
        new ServerHelper(mContext, this).showMyActive(what);
    }

    private void getHisActive(String id, int what) {
        new ServerHelper(mContext, this).getHisActive(id,what);
    }

    private void signUp(String dynamicId,String ownerId,String spouseId,int what){
        new ServerHelper(mContext, this).signUp(dynamicId,ownerId,spouseId,what);
    }

    private void delDynamic(String id,int what){
        new ServerHelper(mContext, this).delDynamic(id,what);
    }

    /**
     * Shared between the timer thread, which decrements it, and the main thread, which checks it
     * for zero in the posted runnable.
     */
    private int countDown_load;
    private Timer timer_load;

    private void loadmoreData(Message msg) {
        try {
            startLoadMoreCountDown();
        }catch (Exception e){

        }
    }

    private void startLoadMoreCountDown() {
        // With a 1000 ms period and no initial delay, ticks run at about 0, 1 and 2 seconds. The
        // counter goes 3, 2, 1, 0, so load-more finishes about two seconds after the start.
        countDown_load = 3;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countDown_load--;
                // The view and Toast work is posted to the main-thread handler because
                // TimerTask.run executes on the Timer's own background thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countDown_load == 0) {
                            // Cancelling stops further ticks; resetting to 3 and dropping the
                            // timer lets the next load-more start a fresh countdown.
                            timer_load.cancel();
                            countDown_load = 3;
                            timer_load = null;
                            smartRefreshLayout.finishLoadMore();
                            Toast.makeText(mContext,"加载完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        // Any countdown still running is cancelled before a new Timer is made, so only one
        // countdown drives finishLoadMore at a time.
        if (timer_load != null) {
            timer_load.cancel();
            timer_load = new Timer();
        } else {
            timer_load = new Timer();
        }
        timer_load.schedule(task, 0, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending refresh messages and posted countdown runnables so none of them touches
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (timer_load != null) {
            timer_load.cancel();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, hence the flag check.
        if (isRegFilter){
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onSuccess(String data, int what) {
        // Codes 1069 and 1067 rebuild the list, 1063 settles a like, 1064 and 1065 settle a
        // sign-up or its cancel on xDynamicBean, and 1066 removes the row at yPosition.
        switch (what){
            case 1069:
                try {
                    // The refresh spinner is stopped first, so it ends even if parsing below
                    // throws; any exception in this branch is caught and printed.
                    smartRefreshLayout.finishRefresh();
                    if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                        dynamicBeans_all.clear();
                    }
                    // The literal text "null" from the server means no posts: the empty image is
                    // shown in place of the list.
                    if (data.equals("null")){
                        //没有数据
                        YJLog.i("info","data_q1============"+data);
                        iv_no_data.setVisibility(View.VISIBLE);
                        src_find_list.setVisibility(View.GONE);
                    }else{
                        YJLog.i("info","data_q2============"+data);
                        // The reply is parsed as a single DynamicBean, so after the clear above
                        // the list holds exactly one entry.
                        DynamicBean dynamicBean = new Gson().fromJson(data,DynamicBean.class);
                        dynamicBeans_all.add(dynamicBean);
                        if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                            iv_no_data.setVisibility(View.GONE);
                            src_find_list.setVisibility(View.VISIBLE);
                        }
                        if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                            for (int i=0;i<dynamicBeans_all.size();i++) {
                                DynamicBean dynamicBean2 = dynamicBeans_all.get(i);
                                if (dynamicBean2 != null){
                                    List<OptionBean> options = new ArrayList<>();
                                    OptionBean optionBean = new OptionBean();
                                    // The stored user id string is parsed to an int and compared
                                    // with the post owner. The owner gets a single "删除" (delete)
                                    // option; anyone else gets "匿名举报" (anonymous report).
                                    if (Integer.valueOf(yjp.getUserId()) == dynamicBean2.getUserId()){
                                        optionBean.setName("删除");
                                    }else{
                                        optionBean.setName("匿名举报");
                                    }
                                    options.add(optionBean);
                                    dynamicBean2.setOptions(options);
                                }
                            }
                        }
                        findDynamicAdapter.addData(mContext,dynamicBeans_all);
                        findDynamicAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 1063:
                // Here like 0 means already liked: LikeListener sent "1" and set type 10. For
                // example, like 0 with count 5 becomes like 1 with count 4 after this reply; type
                // 20 does the reverse.
                if (onClickType == 10){ //取消点赞
                    Toast.makeText(mContext,"取消点赞", Toast.LENGTH_LONG).show();
                    mDynamicBean.setLike(1);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() - 1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                }else if (onClickType == 20){ //点赞
                    Toast.makeText(mContext,"成功点赞", Toast.LENGTH_LONG).show();
                    mDynamicBean.setLike(0);
                    mDynamicBean.setLikeCount(mDynamicBean.getLikeCount() + 1);
                    findDynamicAdapter.notifyDataSetChanged();
                    onClickType = 0;
                }
                break;
            case 1064:
                Toast.makeText(mContext,"报名成功", Toast.LENGTH_LONG).show();
                // Activity 0 marks the viewer as signed up, which ReportListener later reads to
                // offer cancelling instead of signing up.
                xDynamicBean.setActivity(0);
                xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() +1);
                findDynamicAdapter.notifyDataSetChanged();
                break;
            case 1065:
                Toast.makeText(mContext,"取消报名", Toast.LENGTH_LONG).show();
                xDynamicBean.setActivity(1);
                xDynamicBean.setSignUpCount(xDynamicBean.getSignUpCount() -1);
                findDynamicAdapter.notifyDataSetChanged();
                break;
            case 1066:
                Toast.makeText(mContext,"成功删除", Toast.LENGTH_LONG).show();
                // Uses the position saved by MoreListener when the menu was opened, not a lookup
                // by id.
                findDynamicAdapter.deleteData(yPosition);
                break;
            case 1067:
                // Same flow as 1069, for the signed-in user's own posts, but without a surrounding
                // try block.
                smartRefreshLayout.finishRefresh();
                if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                    dynamicBeans_all.clear();
                }
                if (data.equals("null")){
                    //没有数据
                    iv_no_data.setVisibility(View.VISIBLE);
                    src_find_list.setVisibility(View.GONE);
                }else{
                    DynamicBean dynamicBean = new Gson().fromJson(data,DynamicBean.class);
                    dynamicBeans_all.add(dynamicBean);
                    if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                        iv_no_data.setVisibility(View.GONE);
                        src_find_list.setVisibility(View.VISIBLE);
                    }
                    if (dynamicBeans_all != null && dynamicBeans_all.size() >0){
                        for (int i=0;i<dynamicBeans_all.size();i++) {
                            DynamicBean dynamicBean2 = dynamicBeans_all.get(i);
                            if (dynamicBean2 != null){
                                List<OptionBean> options = new ArrayList<>();
                                OptionBean optionBean = new OptionBean();
                                if (Integer.valueOf(yjp.getUserId()) == dynamicBean2.getUserId()){
                                    optionBean.setName("删除");
                                }else{
                                    optionBean.setName("匿名举报");
                                }
                                options.add(optionBean);
                                dynamicBean2.setOptions(options);
                            }
                        }
                    }
                    findDynamicAdapter.addData(mContext,dynamicBeans_all);
                    findDynamicAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sign-up confirmation for xDynamicBean. It cannot be dismissed by back or an outside touch;
     * only its buttons close it.
     */
    private void shownshejiaoDialog(Context mContext) {
        YJLog.i("info","d1=========");
        AlertDialog mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window mWindow = mDialog.getWindow();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The custom layout is installed on the window after show(), and the button views are then
        // looked up from that window.
        mWindow.setContentView(R.layout.dialog_sign);
        TextView tv_member = mWindow.findViewById(R.id.tv_member);
        TextView tv_pay = mWindow.findViewById(R.id.tv_pay);
        RelativeLayout ry_member = mWindow.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = mWindow.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = mWindow.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (YJUtils.validateInternet(mContext)){
                    // Sends the post id, the post owner's id and the viewer's id; success returns
                    // as 1064, which marks the bean signed up and adds one to its count.
                    signUp(String.valueOf(xDynamicBean.getId()),String.valueOf(xDynamicBean.getUserId()),yjp.getUserId(),1064);
                }
            }
        });

        // This button and the close button only dismiss the dialog without any request.
        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    //匿名举报
    private void shownReportDialog(Context mContext) {
        YJLog.i("info","d1=========");
        AlertDialog mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window mWindow = mDialog.getWindow();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setContentView(R.layout.dialog_sign);
        TextView tv_member = mWindow.findViewById(R.id.tv_member);
        TextView tv_pay = mWindow.findViewById(R.id.tv_pay);
        // The shared dialog_sign layout is reused; only the prompt text changes to ask for
        // confirming the report.
        tv_member.setText("确定举报该用户？");
        RelativeLayout ry_member = mWindow.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = mWindow.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = mWindow.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                //匿名举报
                Intent innt = new Intent(mContext, AnoymousActivity.class);
                innt.putExtra("from","dynamic");
                // Passes the post owner's id as an int extra and the whole bean as an extra for
                // the report page, which receives "dynamic" as its source.
                innt.putExtra("userId",yDynamicBean.getUserId());
                innt.putExtra("yDynamicBean",yDynamicBean);
                startActivity(innt);
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void shownDeleteDialog(Context mContext) {
        YJLog.i("info","d1=========");
        AlertDialog mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.show();
        mDialog.setCancelable(false);
        Window mWindow = mDialog.getWindow();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setContentView(R.layout.dialog_sign);
        TextView tv_member = mWindow.findViewById(R.id.tv_member);
        TextView tv_pay = mWindow.findViewById(R.id.tv_pay);
        // Type 0 gets a "delete this post" prompt and type 1 a "delete this activity" prompt; any
        // other type keeps the layout's default text.
        if (yDynamicBean.getType() == 0){
            tv_member.setText("确定删除该动态？");
        }
        else  if (yDynamicBean.getType() == 1){
            tv_member.setText("确定删除该活动？");
        }
        RelativeLayout ry_member = mWindow.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = mWindow.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = mWindow.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (YJUtils.validateInternet(mContext)){
                    // Deletes yDynamicBean by id; the 1066 reply then removes row yPosition from
                    // the adapter.
                    delDynamic(String.valueOf(yDynamicBean.getId()),1066);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void dynamicLike(String dynamicId, String userId, String ownerId,String like, int what) {
        new ServerHelper(mContext, this).dynamicLike(dynamicId,userId,ownerId,like,what); }

    private void cancelSignUp(String id,String userid,int what) {
        new ServerHelper(mContext, this).cancelSignUp(id,userid,what); }

    @Override
    public void HeadListener(DynamicBean dynamicBean) {
        // Opening another user's details builds a UserListBean carrying only the owner id, along
        // with the stored gender and type values; on the own-posts page ("02") a toast refuses
        // instead.
        if (!YJUtils.isBlankOrNull(mIndex)){
            if (mIndex.equals("01")){
                //查看他人用户信息
                UserListBean userListBean = new UserListBean();
                userListBean.setId(dynamicBean.getUserId());
                Intent intent = new Intent(mContext, UserDetailsActivity.class);
                intent.putExtra("userListBean",userListBean);
                intent.putExtra("changeSex",yjp.getGloadSex());
                intent.putExtra("type",yjp.getGloadType());
                startActivity(intent);
            }
            else if (mIndex.equals("02")){
                Toast.makeText(mContext,"不能进入自己的用户详情", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void LikeListener(ImageView img, DynamicBean findDynamicBean) {
        // Saved before the request so the 1063 reply can update this same bean's like flag and
        // count.
        mDynamicBean = findDynamicBean;
        // Sends the opposite flag to the current state: like 0 sends "1", like 1 sends "0". Any
        // other like value sends nothing and leaves onClickType unchanged.
        if (findDynamicBean.getLike() == 0) {
            onClickType = 10;
            if (YJUtils.validateInternet(mContext)){
                dynamicLike(String.valueOf(findDynamicBean.getId()), yjp.getUserId(), String.valueOf(findDynamicBean.getUserId()),"1",
                        1063);
            }
        }else if (findDynamicBean.getLike() == 1) {
            onClickType = 20;
            if (YJUtils.validateInternet(mContext)){
                dynamicLike(String.valueOf(findDynamicBean.getId()), yjp.getUserId(), String.valueOf(findDynamicBean.getUserId()),"0",
                        1063);
            }
        }
    }

    //报名
    @Override
    public void ReportListener(ImageView img, DynamicBean findDynamicBean) {
        // Saved for the dialogs and the 1064/1065 replies, which all act on xDynamicBean.
        xDynamicBean = findDynamicBean;

        // Activity 0 (already signed up): the owner opens the sign-up list, and others may cancel
        // only while close is 0. Close 1 and 2 only show "in progress" and "ended" toasts.
        if (findDynamicBean.getActivity() == 0) {
            // 发布者可以查看报名名单
            if (Integer.valueOf(yjp.getUserId()) == findDynamicBean.getUserId()){
                Intent intent0 = new Intent(mContext, SignUpActivity.class);
                intent0.putExtra("dynamicId",String.valueOf(findDynamicBean.getId()));
                startActivity(intent0);
            }else{
                if (findDynamicBean.getClose() == 0){   //未关闭
                    shownCancleDialog(mContext);
                }
                else if (findDynamicBean.getClose() == 1){
                    Toast.makeText(mContext,"活动中",Toast.LENGTH_SHORT).show();
                }
                else if (findDynamicBean.getClose() == 2){
                    Toast.makeText(mContext,"已结束",Toast.LENGTH_SHORT).show();
                }
            }
        }
        //社交
        else if (findDynamicBean.getActivity() == 1){
            // 发布者可以查看报名名单
            if (Integer.valueOf(yjp.getUserId()) == findDynamicBean.getUserId()){
                // For a post the viewer has not joined, the owner sees the sign-up list only when
                // at least one person has signed up.
                if (findDynamicBean.getSignUpCount() <= 0){
                    Toast.makeText(mContext,"此活动还未有人参与",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent3 = new Intent(mContext, SignUpActivity.class);
                    intent3.putExtra("dynamicId",String.valueOf(findDynamicBean.getId()));
                    startActivity(intent3);
                }
            }else{
                if (findDynamicBean.getClose() == 0){   //未关闭
                    // Compares the viewer's stored gender with the post's gender value; for
                    // example, both equal to 1 blocks sign-up with a toast, and any difference
                    // opens the sign-up dialog.
                    if (Integer.valueOf(yjp.getUserSex()) == findDynamicBean.getSex()){
                        Toast.makeText(mContext,"同性别不能参与此活动",Toast.LENGTH_SHORT).show();
                    }else{
                        shownshejiaoDialog(mContext);
                    }
                }
                else if (findDynamicBean.getClose() == 1){
                    Toast.makeText(mContext,"活动中",Toast.LENGTH_SHORT).show();
                }
                else if (findDynamicBean.getClose() == 2){
                    Toast.makeText(mContext,"已结束",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Unlike the other dialogs it can be cancelled by back or an outside touch, and it hides the
     * close button and shows the second button as a plain dismiss.
     */
    private void shownCancleDialog(Context mContext) {
        YJLog.i("info","d1=========");
        AlertDialog mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.show();
        mDialog.setCancelable(true);
        Window mWindow = mDialog.getWindow();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setContentView(R.layout.dialog_sign);
        TextView tv_member = mWindow.findViewById(R.id.tv_member);
        TextView tv_pay = mWindow.findViewById(R.id.tv_pay);
        tv_member.setText("是否取消报名？");
        RelativeLayout ry_member = mWindow.findViewById(R.id.ry_member);
        RelativeLayout ry_pay = mWindow.findViewById(R.id.ry_pay);
        RelativeLayout ry_close = mWindow.findViewById(R.id.ry_close);
        ry_pay.setVisibility(View.VISIBLE);
        ry_close.setVisibility(View.GONE);
        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (YJUtils.validateInternet(mContext)){
                    // The cancel request carries the post id and the viewer's id; the 1065 reply
                    // flips the bean back to activity 1 and subtracts one from its count.
                    cancelSignUp(String.valueOf(xDynamicBean.getId()),yjp.getUserId(),1065);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void MoreListener(int position, DynamicBean dynamicBean, View view) {
        // Both values are kept for the delete and report dialogs and for the 1066 reply, which
        // removes the row at this position.
        yDynamicBean = dynamicBean;
        yPosition = position;
        // Ownership is checked here by comparing strings, the stored id against the owner id
        // turned to text, rather than by parsing to int as elsewhere.
        boolean isMySelf = TextUtils.equals(yjp.getUserId(), String.valueOf(dynamicBean.getUserId()));
        // The popup is created once and reused; its label and click listener are reset on every
        // open, so they follow the bean tapped last.
        if (popMenu == null){
            popMenu = new PopWindowWidget(getContext(), R.layout.pop_find_menu);
        }
        TextView tvFindAction = (TextView) popMenu.findViewById(R.id.tvFindAction);
        tvFindAction.setText(isMySelf ? "删除" : "匿名举报");
        tvFindAction.setOnClickListener(v -> {
            popMenu.dismiss();
            //删除
            if (isMySelf){
                shownDeleteDialog(getContext());
            }
            //匿名举报
            else{
                shownReportDialog(getContext());
            }
        });
        // Anchored to the tapped view, with a 3 dp vertical offset converted to pixels.
        popMenu.showPopwindow(view, 0, YJUtils.dp2px(getContext(), 3f));
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the mMyActiveUpData action is acted on: the list jumps to the top and
            // autoRefresh runs the normal refresh path.
            if (intent.getAction().equals(MyActiveActivity.mMyActiveUpData)){
                YJLog.i("info","gh1==============");
                //回到顶部并刷新
                src_find_list.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    private void regFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(mMyActiveUpData);
        // Registration goes through the project's Util helper; the flag records that onDestroy
        // must undo it.
        Util.registerReceiver(this, mReceiver, filter);
        isRegFilter = true;
    }

    /**
     * Broadcast action that makes an open instance of this page reload; it is also the only action
     * regFilter listens for.
     */
    public static final String mMyActiveUpData = "com.yunjin.panduola.refresh.my_active_result";

    /**
     * Left empty; it exists to satisfy View.OnClickListener, which the class implements.
     */
    @Override
    public void onClick(View v) {

    }
}
