/*
 * Shows the people signed up for one item, whose id arrives as the "dynamicId" extra, as a paged
 * list with pull-to-refresh and load-more. Refresh and load-more gestures, and the mBackUpdata
 * broadcast, post handler messages that send a list request (code 1071) through mServerHelper, and
 * the replies come back to onSuccess by request code. A row's chat action either opens a sign-up
 * dialog, whose check request (1073) leads to a chat-info request (2019), or goes straight to chat
 * info, and that reply starts ChatActivity. mSignUpBean carries the chosen row across these
 * asynchronous steps, and pageIndex carries paging state between requests and replies.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.SignUpAdapter;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.SignUpBean;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.index.function.userinfo.UserDetailsActivity;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名
 */
public class SignUpActivity extends MyBaseActivity implements HttpCallback, SignUpAdapter.DetailOnClickListener, SignUpAdapter.ChatOnClickListener {

    private TextView tv_title;
    private MyImageView iv_back, iv_no_data, iv_no_net;
    private RelativeLayout ry;
    private Context mContext;
    private ServerHelper mServerHelper;
    private YJSharedPreferences yjp;
    /**
     * Set once the receiver is registered in onCreate, so onDestroy unregisters only a receiver
     * that was registered.
     */
    private boolean isRegFilter = false;

    private RecyclerView src_find_list;
    private SignUpAdapter signUpAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Accumulates every page since the last refresh; the adapter is handed this whole list after
     * each page arrives.
     */
    private List<SignUpBean> signUpBeans_all = new ArrayList<>();

    /**
     * Read from the launching intent; used as the list id for every page request and as the first
     * argument of checkSignUp.
     */
    private String dynamicId = "";

    /**
     * Page number the next load-more asks for: reset to 0 on refresh and raised by one only when a
     * reply holds 10 or more rows.
     */
    private int pageIndex = 0;
    /**
     * Never changed, so every refresh asks for page "0".
     */
    private int initPageIndex = 0;

    /**
     * Row whose chat action was last tapped; the dialog's check request and the 1073 reply both
     * read its id.
     */
    private SignUpBean mSignUpBean = null;
    /**
     * Filled from the 1006 reply.
     */
    private BaseUserBean baseUserBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_sign_up);

        dynamicId = getIntent().getStringExtra("dynamicId");
        YJLog.i("info", "dynamicId============" + dynamicId);

        yjp = new YJSharedPreferences(mContext);
        mServerHelper = new ServerHelper(this, this);

        initView();
        listener();

        //注册过滤
        regFilter();

        //添加页面到栈
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = (MyImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        // The title is set only when YJUtils.isBlankOrNull returns false; otherwise the layout's
        // own title stays.
        if (!YJUtils.isBlankOrNull(title)) {
            tv_title.setText(title);
        }

        ry = (RelativeLayout) findViewById(R.id.ry);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // Starts the refresh gesture, whose listener posts message 0 and so sends the first page
        // request.
        smartRefreshLayout.autoRefresh();

        iv_no_data = (MyImageView) findViewById(R.id.iv_no_data);
        iv_no_net = (MyImageView) findViewById(R.id.iv_no_net);

        //垂直线性布局
        src_find_list = (RecyclerView) findViewById(R.id.src_find_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        src_find_list.setLayoutManager(linearLayoutManager);
        signUpAdapter = new SignUpAdapter(mContext);
        src_find_list.setAdapter(signUpAdapter);
        signUpAdapter.setDetailListener(this);
        signUpAdapter.setChatListener(this);

    }

    /**
     * 设置按钮监听
     */
    private void listener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The item id travels as the message object; handleMessage routes what 0 to
                // refreshData and what 1 to loadmoreData.
                Message message = handler.obtainMessage(0, dynamicId);
                handler.sendMessage(message);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Message message = handler.obtainMessage(1, dynamicId);
                handler.sendMessage(message);
            }
        });
    }


    /**
     * Broadcast action that makes this screen scroll to the top and refresh; another screen must
     * send it for the reload to happen.
     */
    public static final String mBackUpdata = "com.yunjin.panduola.sing.up.updata";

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
        }
    };

    private void refreshData(Message msg) {
        try {
            String s2 = (String) msg.obj;
            // Paging restarts here; the clear must come before the request so rows of the old
            // result are not kept when the new first page is appended.
            pageIndex = 0;
            if (signUpBeans_all != null && signUpBeans_all.size() > 0) {
                signUpBeans_all.clear();
                signUpAdapter.notifyDataSetChanged();
            }
            YJLog.i("info", "s2===========");
            if (validateInternet()) {
                showSignList(s2, String.valueOf(initPageIndex), 1071);
            } else {
                // Without a connection no request is sent, so the refresh is ended here as failed,
                // or the header would keep spinning.
                smartRefreshLayout.finishRefresh(false);
            }
        } catch (Exception e) {
        }
    }

    private void loadmoreData(Message msg) {
        try {
            String s2 = (String) msg.obj;
            if (validateInternet()) {
                // Asks for pageIndex, which onSuccess advanced only after a full page. Example:
                // refresh returns 10 rows, pageIndex becomes 1, so this requests "1".
                showSignList(s2, String.valueOf(pageIndex), 1071);
            } else {
                smartRefreshLayout.finishLoadMore(false);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 查看报名列表接口方法
     */
    private void showSignList(String id, String page, int requestCode) {
        mServerHelper.showSignList(id, page, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops refresh or load-more messages still queued, so none runs after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (isRegFilter == true) {
            unregisterReceiver(mReceiver);
        }
        if (mServerHelper != null) {
            mServerHelper.exit();
        }
    }

    private void regFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(mBackUpdata);
        Util.registerReceiver(this, mReceiver, intentFilter);
        isRegFilter = true;
    }

    /**接收刷新列表广播*/
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Scrolling to position 0 first puts the list top in view for the refresh started
            // next.
            if(intent.getAction().equals(mBackUpdata)){
                src_find_list.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    };

    /**登陆接口方法*/
    private void autoLogin(String lng, String lat, String address,String ip,String uuid,String province, String city, int requestCode) {
        mServerHelper.autoLogin(lng, lat, address,ip,uuid,province,city, requestCode);
    }

    /**
     * 检查报名接口方法
     */
    private void checkSignUp(String id, String linkId, int requestCode) {
        mServerHelper.checkSignUp(id, linkId, requestCode);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        switch (requestCode) {
            case 1071: {
                YJLog.i_lang("info", "data_active_list======" + result);

                // Ends the refresh state for both refresh and load-more replies, since both share
                // code 1071.
                smartRefreshLayout.finishRefresh();

                List<SignUpBean> signUpBeansList = new ArrayList<>();
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The reply body is parsed as a JSON array, each element becoming one SignUpBean.
                JsonArray jsonArray = parser.parse(result).getAsJsonArray();
                for (JsonElement del : jsonArray) {
                    //使用GSON，直接转成Bean对象
                    signUpBeansList.add(gson.fromJson(del, SignUpBean.class));
                }

                if (signUpBeansList.size() == 0) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // 10 rows is treated as a full page: fewer, including none, means the last
                    // page, so load-more is switched off and pageIndex stays. Example: 4 rows
                    // after page 1 leaves pageIndex at 1 and shows no-more-data.
                    if (signUpBeansList.size() < 10) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                        pageIndex++;
                    }
                }

                signUpBeans_all.addAll(signUpBeansList);

                // The empty image shows only when no page since the last refresh returned any row.
                if (signUpBeans_all != null && signUpBeans_all.size() > 0) {
                    iv_no_data.setVisibility(View.GONE);
                    src_find_list.setVisibility(View.VISIBLE);
                } else {
                    iv_no_data.setVisibility(View.VISIBLE);
                    src_find_list.setVisibility(View.GONE);
                }

                signUpAdapter.addData(mContext, signUpBeans_all);
                signUpAdapter.notifyDataSetChanged();

                if (validateInternet()) {
                    // After each successful list page, if online, sends the login request with the
                    // stored location, IP and UUID; its reply (1006) fills baseUserBean.
                    autoLogin(yjp.getLon(), yjp.getLat(), yjp.getAddress(), yjp.getNetIp(), YJUtils.getUUid(), yjp.getProvince(), yjp.getCity(), 1006);
                }
            }
            break;
            case 1006: {
                YJLog.i_lang("info", "data_pay==========" + result);
                baseUserBean = new Gson().fromJson(result, BaseUserBean.class);
            }
            break;
            case 1073: {
                YJLog.i_lang("info", "data_choose==========" + result);

                // The check reply is used only if a row was chosen through ChatListener; otherwise
                // nothing else is requested.
                if (mSignUpBean == null) {
                    return;
                }

                //获取聊天信息
                String linkId = String.valueOf(mSignUpBean.getId());
                // Next step of the chain: the 2019 reply opens the chat.
                mServerHelper.getChatInfo(linkId, 2019);
            }
            break;
            case 2019:{
                try{
                    // The reply is turned into the other user; the ids of both sides go through
                    // ChatHelp.getConnectionIp before being put in the intent.
                    UserInfoBean userInfoBean = GsonUtils.getInstance().fromJson(result, UserInfoBean.class);
                    if (userInfoBean != null) {
                        final String id = String.valueOf(userInfoBean.getId());
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        // 需要聊天的用户id
                        intent.putExtra("to", ChatHelp.getConnectionIp(id));
                        intent.putExtra("toPerson",ChatHelp.getConnectionIp(id));
                        intent.putExtra("state", userInfoBean.getBlack());
                        String remark = userInfoBean.getRemark();
                        String mRemark = "";
                        // The name shown in chat is the remark when it is non-empty, otherwise the
                        // nickname.
                        if (TextUtils.isEmpty(remark)) {
                            mRemark = userInfoBean.getNickName();
                        } else {
                            mRemark = remark;
                        }

                        intent.putExtra("to_headimg", String.valueOf(userInfoBean.getHeaderImgId()));
                        intent.putExtra("to_nickname", mRemark);

                        // The sender fields come from the app-wide preferences for the signed-in
                        // user.
                        YJSharedPreferences mSP = YJApplication.getInstance().getSp();
                        intent.putExtra("fromPerson", ChatHelp.getConnectionIp(mSP.getUserId()));
                        intent.putExtra("from_headimg", mSP.getUserImage());
                        intent.putExtra("from_nickname", mSP.getUserName());
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void DetailListener(SignUpBean signUpBean) {
        YJLog.i("info", "qw1============");

        // Only the id is copied into the UserListBean handed to the details screen.
        UserListBean userListBean = new UserListBean();
        userListBean.setId(signUpBean.getId());

        Intent intent = new Intent(mContext, UserDetailsActivity.class);
        intent.putExtra("userListBean", userListBean);
        intent.putExtra("changeSex",yjp.getGloadSex());
        intent.putExtra("type",yjp.getGloadType());
        startActivity(intent);
    }

    @Override
    public void ChatListener(SignUpBean signUpBean) {

        mSignUpBean = signUpBean;

        // isCheck 0 shows a toast without any request; isCheck 1 goes on by state: -1 opens the
        // sign-up dialog, 0 asks for chat info at once. Any other values do nothing.
        if (signUpBean.getIsCheck() == 0) {
            Toast.makeText(mContext, "您已选择", Toast.LENGTH_SHORT).show();
        } else if (signUpBean.getIsCheck() == 1) {

            if (signUpBean.getState() == -1) {
                //显示报名弹窗
                shownshejiaoDialog(mContext);

            } else if (signUpBean.getState() == 0) {

                mServerHelper.getChatInfo(String.valueOf(mSignUpBean.getId()), 2019);

            }
        }
    }

    private void shownshejiaoDialog(final Context mContext) {
        YJLog.i("info", "d1=========");
        //显示弹窗
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //把自定义的布局设置进去
        window.setContentView(R.layout.dialog_sign_up);

        TextView tv_member, tv_pay;
        tv_member = (TextView) window.findViewById(R.id.tv_member);
        tv_pay = (TextView) window.findViewById(R.id.tv_pay);

        RelativeLayout ry_member, ry_pay, ry_close;
        ry_member = (RelativeLayout) window.findViewById(R.id.ry_member);
        ry_pay = (RelativeLayout) window.findViewById(R.id.ry_pay);
        ry_close = (RelativeLayout) window.findViewById(R.id.ry_close);

        ry_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                //报名核对
                if (validateInternet()) {
                    // Only this button sends a request: the check for this item and the chosen
                    // row, answered under code 1073. With no connection the dialog still closes
                    // and nothing is sent.
                    checkSignUp(dynamicId, String.valueOf(mSignUpBean.getId()), 1073);
                }
            }
        });

        ry_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the dialog; no request is sent.
                dialog.dismiss();
            }
        });

        ry_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
