/*
 * Shows the system-message categories from Room in a list and keeps each row's preview current
 * from the server. Rows are read through a LiveData query per user. When the query is empty, six
 * placeholders are inserted, and the next emission fills the adapter. It then requests every row
 * that still lacks text or a real head id, each under a request code from 1 to 6. onSuccess parses
 * each reply on a single worker thread, updates the matching row, and Room then re-emits to the
 * adapter. Clicking a row opens its detail screen and clears its unread count in the database.
 */
package com.solnono.veil.moudle.business.message.systemmessage.fragmentpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.NewSysMsgAdapter;
import com.solnono.veil.db.bean.SystemMessageResp;
import com.solnono.veil.db.bean.SystemMessageRespon;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.db.room.SysMsgDao;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.message.minteface.OnSystemMsgItemClickLstener;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;
import com.solnono.veil.moudle.business.message.systemmessage.function.SystemMessageChildActivity;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewSystemFragment extends Fragment implements OnSystemMsgItemClickLstener, HttpCallback {

    private static final String TAG = "NewSystemFragment";
    /**
     * Set lazily in getData; unmsg relies on getData having run first, which onViewCreated
     * ensures.
     */
    private MainAppDatabase instance;
    private YJSharedPreferences yjp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_system_msg_layout, container, false);
    }

    private RecyclerView mRecyclerView;
    private NewSysMsgAdapter mAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * A single thread runs inserts, updates and reply parsing one at a time, in the order they
     * were submitted. It is recreated lazily in several places because onDestroy shuts it down and
     * nulls it.
     */
    private ExecutorService mExecutors;
    private SysMsgDao mSysDao;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.rv_sys_view);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.d90)));
        mRecyclerView.setHasFixedSize(true);
        if (mExecutors == null) {
            mExecutors = Executors.newSingleThreadExecutor();
        }
        mAdapter = new NewSysMsgAdapter(getContext());
        mAdapter.setItemClickLstener(this);
        mRecyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing flag lets the next emission send the server requests again, so a
                // pull-to-refresh asks for fresh previews.
                flag = false;
                getData();
            }
        });
        mSysDao = MainAppDatabase.getInstance(getContext()).getSysMgDao();
        getData();
        // Assigned after getData, but the observer only gets data once the view lifecycle is
        // started, after this method returns, so getHttpMessage finds it set.
        serverHelper = new ServerHelper(getContext(), this);
    }

    /**
     * Stays false until the first non-empty list has sent its requests. Every DAO update from
     * onSuccess makes the query emit again, and this flag keeps those emissions from firing
     * another round of requests.
     */
    private boolean flag;

    private void getData() {
        if (instance == null) {
            instance = MainAppDatabase.getInstance(getContext());
        }
        if (yjp == null) {
            yjp = YJApplication.getInstance().getSp();
        }
        // The user id is read on each call, so the query and the placeholders always belong to the
        // user currently stored.
        String userid = yjp.getUserId();
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed.
        instance.getSysMgDao().getSysMessages(userid).observe(getViewLifecycleOwner(), new Observer<List<SystemMessageBean>>() {
            @Override
            public void onChanged(List<SystemMessageBean> messageBeans) {
                if (smartRefreshLayout != null) {
                    // Ends the refresh spinner on every emission, including the first one after
                    // the view opens.
                    smartRefreshLayout.finishRefresh();
                }
                // No rows yet. The placeholders are inserted on the worker thread; the next
                // emission shows them and requests all six types.
                if (messageBeans == null || messageBeans.isEmpty()) {
                    Log.i(TAG, "onChanged: 初始化" + userid);
                    mExecutors.submit(new Runnable() {
                        @Override
                        public void run() {
                            initSystemmsg();
                        }
                    });
                } else {
                    mAdapter.setData(messageBeans);
                    if (!flag) {
                        getHttpMessage(messageBeans);
                        flag = true;
                    }
                }
            }
        });
    }

    private ServerHelper serverHelper;

    /**
     * Sends one request per row that has empty text or head id "0", using the code for its type.
     * Example: a dynamicsys row with null text is requested with code 2, and onSuccess with where
     * 2 updates that same row. A row whose type matches no case is skipped.
     */
    private void getHttpMessage(List<SystemMessageBean> messageBeans) {
        for (SystemMessageBean messageBean : messageBeans) {
            Log.i(TAG, "getHttpMessage: " + messageBean.toString());
            //只请求没有内容或头像ID仍为"0"的消息
            if (TextUtils.isEmpty(messageBean.getMsgInfo()) || TextUtils.equals("0", messageBean.getImgHeadId())) {
                switch (messageBean.getMsgType()) {
                    case "mishisys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/systemMess",1);
                        break;
                    case "dynamicsys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/dynamicMess",2);
                        break;
                    case "activitysys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/activeMess",3);
                        break;
                    case "applysys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/askMess",4);
                        break;
                    case "invitesys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/inviteMess",5);
                        break;
                    case "dealsys":
                        serverHelper.getNewSysMessage("https://msg.service.example/server/app/message/system/moneyMess",6);
                        break;
                }
            }
        }
    }

    @Override
    public void onSystemMsgItemClickLstener(SystemMessageBean sysMessageBean) {
        Intent intent = new Intent(getActivity(), SystemMessageChildActivity.class);
        intent.putExtra("sysType", sysMessageBean.getMsgType());
        startActivityForResult(intent, 111);
        // Skips the database write when nothing is unread.
        if (sysMessageBean.getMsgUnCount() > 0) {
            unmsg(sysMessageBean);
        }
    }

    /**
     * Sets the count to zero on the bean object first, then writes it through the DAO's update on
     * the worker thread. The list changes only when the query emits again.
     */
    private void unmsg(SystemMessageBean sysMessageBean) {
        sysMessageBean.setMsgUnCount(0);
        if (mExecutors == null) {
            mExecutors = Executors.newSingleThreadExecutor();
        }
        //更新数据
        mExecutors.submit(new Runnable() {
            @Override
            public void run() {
                instance.getSysMgDao().update(sysMessageBean);
            }
        });
    }

    /**
     * Runs on the executor and inserts the six placeholders one at a time.
     */
    private void initSystemmsg() {
        List<SystemMessageBean> beanList = SystemMessageBean.getData();
        for (SystemMessageBean bean : beanList) {
            MainAppDatabase.getInstance(getContext()).getSysMgDao().insert(bean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setItemClickLstener(null);
        }
        if (mExecutors != null) {
            mExecutors.shutdown();
            mExecutors = null;
        }
    }

    @Override
    public void onSuccess(final String data, final int where) {
        Log.i(TAG, "onSuccess: " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (mExecutors == null) {
            mExecutors = Executors.newSingleThreadExecutor();
        }

        mExecutors.submit(new Runnable() {
            @Override
            public void run() {
                try {
                com.google.gson.Gson instance = GsonUtils.getInstance();
                SystemMessageRespon bean = instance.fromJson(data, SystemMessageRespon.class);
                // A reply whose result flag is false is dropped and leaves the row as it was.
                boolean httpCode = bean.isResult();
                if (!httpCode) {
                    return;
                }
                SystemMessageResp systemMessageResp = bean.getData();
                if (systemMessageResp == null) {
                    return;
                }
                // parse stays 0 when no update time is sent, which keeps the stored time. For
                // example, an update time in the form "yyyy-MM-dd HH:mm:ss" becomes epoch
                // milliseconds through getTime.
                long parse = 0;
                String updateTime = systemMessageResp.getUpdateTime();
                if (!TextUtils.isEmpty(updateTime)) {
                    parse = DateUtil.parse(updateTime, "yyyy-MM-dd HH:mm:ss").getTime();
                }
                String title = systemMessageResp.getTitle();
                String imageId = systemMessageResp.getImageId();
                SystemMessageBean dataByType;
                // Each case fetches the adapter's current bean for its type and overwrites only
                // fields with non-empty reply values. If the reply has no image id, the head id
                // stays "0", so the row is requested again on the next refresh.
                switch (where) {
                    case 1:
                        dataByType = mAdapter.getDataByType("mishisys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        // Writing the row makes the query emit again. Because flag is already
                        // true, that emission only refreshes the adapter.
                        mSysDao.update(dataByType);
                        break;
                    case 2:
                        dataByType = mAdapter.getDataByType("dynamicsys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        mSysDao.update(dataByType);
                        break;
                    case 3:
                        dataByType = mAdapter.getDataByType("activitysys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        mSysDao.update(dataByType);
                        break;
                    case 4:
                        dataByType = mAdapter.getDataByType("applysys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        mSysDao.update(dataByType);
                        break;
                    case 5:
                        dataByType = mAdapter.getDataByType("invitesys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        mSysDao.update(dataByType);
                        break;
                    case 6:
                        dataByType = mAdapter.getDataByType("dealsys");
                        if (!TextUtils.isEmpty(title)) {
                            dataByType.setMsgInfo(title);
                        }
                        if (parse != 0) {
                            dataByType.setMsgCreateTime(parse);
                        }
                        if (!TextUtils.isEmpty(imageId)) {
                            dataByType.setImgHeadId(imageId);
                        }
                        mSysDao.update(dataByType);
                        break;
                    default:
                        // A code outside 1 to 6 is only logged.
                        Log.i(TAG, "onSuccess: default");
                        break;
                }
                } catch (Exception e) {
                    // Any failure while parsing or storing is logged with its code, and the row
                    // keeps its old values. Without this catch, submit would hold the exception in
                    // a Future that nothing reads.
                    Log.e(TAG, "onSuccess: failed to store reply " + where, e);
                }
            }
        });


    }
}
