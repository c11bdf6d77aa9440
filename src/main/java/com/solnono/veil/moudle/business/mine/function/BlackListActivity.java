/*
 * Shows the user's blocked list with pull-to-refresh and paged load-more, and lets the user
 * unblock a row. The refresh and load-more gestures post messages 0 and 1 to the handler, which
 * calls refreshData or loadmoreData. Both methods request the page in pageIndex through
 * ServerHelper with tag 1044. The reply comes back in onSuccess, because this activity is the
 * HttpCallback. Unblocking uses tag 1045, and OnCancleListener stores the row position and user id
 * in fields so onSuccess can update the list and the local chat data. list_all is the one list
 * shared by all of these paths and handed to the adapter.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solnono.veil.R;
import com.solnono.veil.db.adapter.BlackUserListAdapter;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 黑名单界面
 */
public class BlackListActivity extends MyBaseActivity implements BlackUserListAdapter.CancleBlackClickListener, HttpCallback {

    private ImageView iv_back;
    private Context mContext;
    private RecyclerView src_user_list;
    private BlackUserListAdapter userListAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Collects every page loaded since the last refresh; refreshData clears it, onSuccess appends
     * to it and removes from it, and the adapter is given this same list.
     */
    private List<UserListBean> list_all = new ArrayList<>();
    /**
     * Zero-based page to request next; it goes back to 0 on refresh and only moves forward when a
     * full page of 10 arrives.
     */
    private int pageIndex = 0;
    private ImageView iv_no_data;
    private ImageView iv_no_net;
    /**
     * Id, as a string, of the user whose unblock request is pending; it is read in onSuccess for
     * tag 1045.
     */
    private String userFlag;
    /**
     * Adapter position of the row being unblocked; it is used to remove that row once the server
     * confirms.
     */
    private int deletePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        this.setContentView(R.layout.activity_hmd);
        initView();
        listener();
        YJApplication.getInstance().addActivity(this);
    }

    private void initView() {
        iv_back = this.findViewById(R.id.iv_back);

        smartRefreshLayout = this.findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.autoRefresh();
        iv_no_data = findViewById(R.id.iv_no_data);
        iv_no_net = findViewById(R.id.iv_no_net);
        src_user_list = this.findViewById(R.id.src_user_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration mDivider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_devider_line));
        src_user_list.addItemDecoration(mDivider);

        src_user_list.setLayoutManager(layoutManager);
        userListAdapter = new BlackUserListAdapter(mContext);
        userListAdapter.setCancleBlackClickListener(this);
        src_user_list.setAdapter(userListAdapter);
        // The adapter starts with the empty list_all; later pages are added to the same list
        // object.
        userListAdapter.addData(mContext, list_all);
        userListAdapter.notifyDataSetChanged();
    }

    /**
     * 监听
     */
    private void listener() {

        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BlackListActivity.this.finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // what = 0 selects refreshData in the handler; load-more below uses what = 1.
                Message msg = BlackListActivity.this.handler.obtainMessage(0, null);
                BlackListActivity.this.handler.sendMessage(msg);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Message msg = BlackListActivity.this.handler.obtainMessage(1, null);
                BlackListActivity.this.handler.sendMessage(msg);
            }
        });
        userListAdapter.setOnItemClickListener(new UserListClickListener() {
            @Override
            public void OnItemClickListener(View v, int position, UserListBean user) {
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so messages are handled on the UI
     * thread and the handlers may touch views directly.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0: {
                    refreshData(msg);
                }
                break;
                case 1: {
                    loadmoreData(msg);
                }
                break;
            }
        }
    };

    /**
     * A refresh always starts again from page 0 and empties the list first, so the reply to page 0
     * replaces the rows instead of adding to them. When offline it stops the refresh animation and
     * shows only the no-network image. Any exception is swallowed.
     */
    private void refreshData(Message msg) {
        try {
            pageIndex = 0;
            if (list_all != null && list_all.size() > 0) {
                list_all.clear();
            }
            if (validateInternet()) {
                iv_no_net.setVisibility(View.GONE);
                showMyBlack(pageIndex,1044);
            } else {
                smartRefreshLayout.finishRefresh();
                userListAdapter.notifyDataSetChanged();
                iv_no_data.setVisibility(View.GONE);
                src_user_list.setVisibility(View.GONE);
                iv_no_net.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests the current pageIndex without clearing the list, so onSuccess appends the new rows;
     * when offline no request is sent.
     */
    private void loadmoreData(Message msg) {
        try {
            if (validateInternet()) {
                showMyBlack(pageIndex,1044);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new ServerHelper is built for each call, with this activity as the callback that receives
     * the reply under the given tag.
     */
    private void showMyBlack(int page,int httpTag) {
        ServerHelper serverHelper = new ServerHelper(mContext, this);
        serverHelper.showMyBlack(page,httpTag);
    }

   private void deleteBlackList(int uid,int httpTag) {
        ServerHelper serverHelper = new ServerHelper(mContext, this);
        serverHelper.deleteBlackList(uid,httpTag);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any refresh or load-more messages still queued, so they cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the position and id before the request starts because the reply in onSuccess only
     * brings back the tag; with no network nothing is sent, but the position is still overwritten.
     */
    @Override
    public void OnCancleListener(UserListBean user, int position) {
        YJLog.i("info","hjw================");
        deletePosition = position;
        if(validateInternet()){
            userFlag = String.valueOf(user.getId());
            deleteBlackList(user.getId(),1045);
        }
    }

    @Override
    public void onSuccess(String data, int httpTag) {
        switch (httpTag){
            case 1044:
                smartRefreshLayout.finishRefresh();
                List<UserListBean> listBeans = new ArrayList<>();
                JsonParser jsonParser = new JsonParser();
                // The reply must be a JSON array of user objects; any other shape makes
                // getAsJsonArray throw here.
                JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
                Gson gson = new Gson();
                UserListBean userList;

                for (JsonElement user : jsonArray) {
                    //使用GSON，直接转成Bean对象
                    userList = gson.fromJson(user, UserListBean.class);
                    listBeans.add(userList);
                }
                // A page with fewer than 10 users is taken as the last one. For example, 7 users
                // marks no more data and leaves pageIndex unchanged, while 10 users raises
                // pageIndex from 0 to 1 so the next load-more asks for page 1.
                if (listBeans.size() == 0 || listBeans.size() < 10) {
                    YJLog.i("info", "cv2=============");

                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    YJLog.i("info", "cv3=============");

                    smartRefreshLayout.finishLoadMore();
                    pageIndex += 1;
                }

                // Adds to whatever is already loaded; refreshData has emptied the list beforehand
                // when this is a refresh.
                list_all.addAll(listBeans);
                YJLog.i("info", "listBeans============" + listBeans.size());
                YJLog.i("info", "list_all============" + list_all.size());

                // Shows the no-data image instead of the list when nothing has been loaded.
                if (list_all != null && list_all.size() > 0) {
                    iv_no_data.setVisibility(View.GONE);
                    src_user_list.setVisibility(View.VISIBLE);
                } else {
                    iv_no_data.setVisibility(View.VISIBLE);
                    src_user_list.setVisibility(View.GONE);
                }
                userListAdapter.addData(mContext, list_all);
                userListAdapter.notifyDataSetChanged();
            break;
            case 1045:
                YJLog.i("info", "data=========" + data);
                // The unblock counts as done only when the reply is exactly the string "true"; any
                // other reply leaves the row and the local data unchanged.
                if (!TextUtils.isEmpty(data) && "true".equals(data)) {
                    if (!TextUtils.isEmpty(userFlag)) {
                        //更改数据库用户黑名单标识
                        ChatHelp.updateUserState(userFlag, 0);
                    }
                    Toast.makeText(mContext, "取消屏蔽成功", Toast.LENGTH_SHORT).show();
                    // Removes the row by the stored adapter position, so that position must still
                    // match list_all when the reply arrives.
                    list_all.remove(deletePosition);
                    userListAdapter.notifyDataSetChanged();

                    if (list_all != null && list_all.size() > 0) {
                        iv_no_data.setVisibility(View.GONE);
                        src_user_list.setVisibility(View.VISIBLE);
                    } else {
                        iv_no_data.setVisibility(View.VISIBLE);
                        src_user_list.setVisibility(View.GONE);
                    }
                }
            break;
            default:
            break;
        }

    }
}
