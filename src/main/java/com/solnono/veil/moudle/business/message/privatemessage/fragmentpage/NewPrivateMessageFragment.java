/*
 * Shows the contacts stored for the preferences user id through a paged Room LiveData, filtered by
 * the search box text. The first emission triggers a server contact fetch, and showNetContacts
 * inserts unknown contacts on a single background thread. Room then re-emits, and later unfiltered
 * emissions whose size differs from the first one upload the whole list as JSON. Tapping a row
 * either opens a group chat for the special uid at position 0, or requests user info and opens a
 * one-to-one chat on success. Both tap paths clear that row's unread count and mark its messages
 * read in the background.
 */
package com.solnono.veil.moudle.business.message.privatemessage.fragmentpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solnono.veil.R;
import com.solnono.veil.databinding.FragmentNewProviteMsgLayoutBinding;
import com.solnono.veil.db.bean.ApiResponse;
import com.solnono.veil.db.bean.ContactsEntity;
import com.solnono.veil.db.bean.UserInfoBean;
import com.solnono.veil.db.room.ChatMessageDao;
import com.solnono.veil.db.room.ContactsDao;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.BaseFragment;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.chat.chatpage.RoomChatActivity;
import com.solnono.veil.moudle.business.message.adapter.ContactAdapter;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.minteface.OnItemToChatListener;
import com.solnono.veil.moudle.business.message.presenter.NewMessagePresenter;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.moudle.business.message.view.NewMessageView;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.ToastUtils;
import com.solnono.veil.tools.auxTools.Util;
import com.solnono.veil.tools.net.helper.HttpCallback;
import com.solnono.veil.tools.net.helper.ServerHelper;
import com.solnono.veil.tools.view.auxViews.SpaceItemDecoration;
import com.solnono.veil.tools.view.auxViews.WrapContentLinearLayoutManager;
import com.solnono.veil.tools.view.dialog.DeleteContactDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息页面
 */
public class NewPrivateMessageFragment
        extends BaseFragment<NewMessageView, NewMessagePresenter, FragmentNewProviteMsgLayoutBinding>
        implements OnItemToChatListener, HttpCallback, NewMessageView, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "NewPrivateMessageFragme";
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecycleView;
    private ContactAdapter mAdapter;
    private ContactsDao mContactsDao;
    /**
     * Paging settings built once in onViewCreated: pages of 100 rows with an initial load hint of
     * 100, shared by every query getData builds.
     */
    private PagedList.Config mConfig;
    /**
     * Adapter position of the last tapped row. It is stored before the asynchronous user-info
     * request so readMessage, called later from onSuccess, clears the badge on that same row.
     */
    private int mPosition;
    //用户头像点击网络请求用户信息
    private ServerHelper mServerHelper;
    private EditText etSearch;
    private YJSharedPreferences preferences;
    private MainAppDatabase mDataBase;

    /**
     * The activity window's decor view, observed for layout changes to detect the keyboard; nulled
     * in onDestroyView after the listener is removed.
     */
    private View mRoot;
    private ChatMessageDao mChatMessageDao;

    @Override
    protected NewMessagePresenter getPresenter() {
        return new NewMessagePresenter();
    }

    @Override
    protected FragmentNewProviteMsgLayoutBinding getViewBind(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewProviteMsgLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_provite_msg_layout;
    }

    /**
     * Setup order matters: getData runs last because it needs the adapter, paging config,
     * preferences and contacts DAO assigned above.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSmartRefreshLayout = mViewBinding.smartRefreshLayout;
        mRecycleView = mViewBinding.rvRecycleView;
        etSearch = mViewBinding.etSearch;
        mRoot = getActivity().getWindow().getDecorView();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging comes from the PagedList, so load-more only stops the footer animation
                // without fetching anything.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh refetches server contacts; the reply ends the spinner in
                // showNetContacts or showError.
                mPresenter.getNetContacts();
            }
        });
        // Kept if already created, since the view can be rebuilt while the fragment lives; it is
        // shut down only in onDestroy.
        if (null == mExecutorService) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        mDataBase = MainAppDatabase.getInstance(getContext());
        if (null == mContactsDao) {
            mContactsDao = mDataBase.getContacts();
        }

        if (null == preferences) {
            preferences = YJApplication.getInstance().getSp();
        }
        mServerHelper = new ServerHelper(getContext(), this);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new SpaceItemDecoration(getContext(), (int) getResources().getDimension(R.dimen.d80), R.color.white));
        mAdapter = new ContactAdapter();
        mAdapter.setOnItemToChatListener(this);
        mRecycleView.setAdapter(mAdapter);

        mConfig = new PagedList.Config.Builder().setPageSize(100).setInitialLoadSizeHint(100).build();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query; returning false leaves default editor
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Util.hideIM(getContext(), etSearch);
                    String personName = v.getText().toString();
                    // An empty search box gives an empty term, which rebuilds the unfiltered list.
                    getData(personName);
                }
                return false;
            }
        });
        // Initial unfiltered load; its first emission starts the server fetch.
        getData("");
    }

    @Override
    public void showError(ApiResponse response) {
        Log.i(TAG, "showError: " + response.msg + "--->" + response.code);
        // Guarded so an error reply arriving without a bound view does not dereference null.
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showNetContacts(List<ContactsEntity> netContacts) {
        // The spinner is ended whether or not the server returned any contacts.
        mSmartRefreshLayout.finishRefresh();
        if (netContacts != null && !netContacts.isEmpty()) {
            // Read on the main thread before submitting, then written as owner id into every new
            // row.
            String userId = preferences.getUserId();
            mExecutorService.submit(() -> {
                for (ContactsEntity netContact : netContacts) {
                    // Only uids with no local row are inserted; existing rows keep their local
                    // nickname, avatar and times.
                    ContactsBean queryId = mContactsDao.queryByCharId(netContact.getUid());
                    if (null == queryId) {
                        ContactsBean contactsBean = new ContactsBean();
                        contactsBean.setUid(netContact.getUid());
                        contactsBean.setNickname(netContact.getNickname());
                        contactsBean.setHeadImg(netContact.getHeadImg());
                        contactsBean.setTheTopTime(netContact.getTheTopTime());
                        // Server update time is converted by ChatHelp.executeTime before storage,
                        // the reverse of the ChatHelp.getTime used when uploading.
                        contactsBean.setUpdateTime(ChatHelp.executeTime(netContact.getUpdateTime()));
                        contactsBean.setMyUserid(userId);
                        mContactsDao.insertContacts(contactsBean);
                    }
                }
            });
        }
    }


    /**
     * Converts each row to a map of uid, headImg, theTopTime and updateTime, adding nickname and
     * remark only when non-empty, with emoji stripped. fastjson serializes the list to a JSON
     * array for the presenter. A null or empty list uploads an empty string instead.
     */
    private void saveContacts(PagedList<ContactsBean> contacts) {
        if (contacts != null && !contacts.isEmpty()) {
            List<ArrayMap<String, Object>> contractList = new ArrayList<>();
            for (ContactsBean bean : contacts) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                String nickname = bean.getNickname();
                String remark = bean.getRemark();
                map.put("uid", bean.getUid());
                map.put("headImg", bean.getHeadImg());
                map.put("theTopTime", bean.getTheTopTime());
                map.put("updateTime", ChatHelp.getTime(bean.getUpdateTime()));
                if (!TextUtils.isEmpty(nickname)) {
                    map.put("nickname", StringUtil.filterEmoji(nickname));
                }
                if (!TextUtils.isEmpty(remark)) {
                    map.put("remark", StringUtil.filterEmoji(remark));
                }
                contractList.add(map);
            }
            String jsonString = JSON.toJSONString(contractList);
            Log.i(TAG, "saveContacts: " + jsonString);
            mPresenter.uploadContacts(jsonString);
        } else {
            mPresenter.uploadContacts("");
        }
    }

    /**
     * Passes the term to the adapter, then swaps the observed LiveData for a new query keyed by
     * user id and term.
     */
    private void getData(final String personName) {
        mAdapter.queryLike(personName);
        Log.i(TAG, "getData: " + preferences.getUserId() + "--->" + personName);
        if (mContactsLiveData != null) {
            // Removing observers from the previous query stops an old search from still submitting
            // lists to the adapter.
            mContactsLiveData.removeObservers(getViewLifecycleOwner());
        }
        mContactsLiveData = new LivePagedListBuilder<>(mContactsDao.getAllContacts3(preferences.getUserId(), personName), mConfig).build();
        mContactsLiveData.observe(getViewLifecycleOwner(), new Observer<PagedList<ContactsBean>>() {
            @Override
            public void onChanged(PagedList<ContactsBean> contactsBeans) {
                mAdapter.submitList(contactsBeans);
                // flag is a field never reset, so only the very first emission in this fragment
                // instance fetches server contacts and records the baseline size.
                if (!flag) {
                    flag = true;
                    mPresenter.getNetContacts();
                    oldContanceSize = contactsBeans.size();
                    Log.i(TAG, "onChanged: old: " + oldContanceSize);
                } else if (TextUtils.isEmpty(personName)) {
                    Log.i(TAG, "onChanged: new: " + contactsBeans.size());
                    if (contactsBeans != null && !contactsBeans.isEmpty()) {
                        // The baseline stays at the first size. Example: first emission 5 rows,
                        // server adds 2, emission of 7 differs from 5 and uploads all 7; any later
                        // 7-row emission uploads again.
                        if (oldContanceSize != contactsBeans.size()) {
                            saveContacts(contactsBeans);
                        }
                    } else {
                        saveContacts(null);
                    }

                }

            }
        });
    }

    @Override
    public void onItemToChatListener(final ContactsBean bean, int position) {
        // The group chat path applies only when the tapped row is at position 0 and
        // ChatHelp.isKeFu accepts its uid.
        if (position == 0 && ChatHelp.isKeFu(bean.getUid())) {
            MmkvUtils instance = MmkvUtils.getInstance();
            String mFlagUserId = instance.getString("FLAG_USER_ID");
            String mHeadImg = instance.getString("USER_IMAGE_ICON");
            String mNickName = instance.getString("USER_NAME_");
            // to and toPerson are the same room address built from the FLAG_USER_ID value stored
            // in MMKV; fromPerson uses that id with a non-group suffix.
            String to = "room" + mFlagUserId + "@group.203.0.113.10";
            String fromPerson =mFlagUserId + "@203.0.113.10";
            String toPerson = "room" + mFlagUserId + "@group.203.0.113.10";
            Intent intent = new Intent(getActivity(), RoomChatActivity.class);
            intent.putExtra("to", to);
            intent.putExtra("nickname", "客服");
            intent.putExtra("fromPerson", fromPerson);
            intent.putExtra("toPerson", toPerson);
            intent.putExtra("from_headimg", mHeadImg);
            intent.putExtra("from_nickname", mNickName);
            intent.putExtra("to_headimg", bean.getHeadImg());
            intent.putExtra("to_nickname", bean.getNickname());
            startActivity(intent);
            // Set before readMessage, which reads mPosition to find the row to clear.
            mPosition = position;
            readMessage(bean.getUid());
        } else {
            if (mServerHelper == null) {
                mServerHelper = new ServerHelper(getContext(), this);
            }
            mPosition = position;
            // Request code 1 routes the reply to case 1 in onSuccess, which opens the chat.
            mServerHelper.getChatInfo(bean.getUid(), 1);
        }
    }

    @Override
    public void onDeleteContactListener(ContactsBean bean) {
        String remark = bean.getRemark();
        // The dialog shows the remark when set, otherwise the nickname.
        String name = TextUtils.isEmpty(remark) ? bean.getNickname() : remark;
        DeleteContactDialog.newInstance(bean.getUid(), name, 0).show(getChildFragmentManager(),DeleteContactDialog.class.getSimpleName());
    }

    @Override
    public void onSuccess(String body, int flag) {
        // Empty replies are ignored, and only request code 1 is handled.
        if (TextUtils.isEmpty(body)) return;
        switch (flag) {
            case 1:
                UserInfoBean userInfoBean = GsonUtils.getInstance().fromJson(body, UserInfoBean.class);
                Log.i(TAG, "onSuccess: " + body);
                if (null != userInfoBean) {
                    int block = userInfoBean.getBlock();
                    // Only block value 0 opens the chat; any other value shows a toast saying the
                    // account is frozen.
                    if (block == 0) {
                        String id = String.valueOf(userInfoBean.getId());
                        Intent intent = new Intent(getContext(), ChatActivity.class);
                        //to 是个对方的ip地址
                        intent.putExtra("to", ChatHelp.getConnectionIp(id));
                        // The peer address goes in both to and toPerson.
                        intent.putExtra("toPerson", ChatHelp.getConnectionIp(id));
                        // The user's black value is passed to the chat as state.
                        intent.putExtra("state", userInfoBean.getBlack());
                        String remark = userInfoBean.getRemark();
                        String nickname = TextUtils.isEmpty(remark) ? userInfoBean.getNickName() : remark;
                        intent.putExtra("to_headimg", String.valueOf(userInfoBean.getHeaderImgId()));
                        intent.putExtra("to_nickname", nickname);
                        // Re-fetched because this callback can arrive after preferences was
                        // cleared or before it was set.
                        if (preferences == null) {
                            preferences = YJApplication.getInstance().getSp();
                        }
                        //我发给对方的ip地址
                        intent.putExtra("fromPerson", ChatHelp.getConnectionIp(preferences.getUserId()));
                        intent.putExtra("from_headimg", preferences.getUserImage());
                        intent.putExtra("from_nickname", preferences.getUserName());
                        startActivity(intent);
                        // Uses the server id, while the badge to clear comes from mPosition saved
                        // at tap time.
                        readMessage(id);
                    } else {
                        ToastUtils.showShort("该用户因违规使用，已被冻结");
                    }
                }

                break;
        }
    }

    /**
     * Single worker thread, so contact inserts and read-marking run one at a time in submission
     * order.
     */
    private ExecutorService mExecutorService;
    /**
     * Query currently bound to the adapter, replaced on each search.
     */
    private LiveData<PagedList<ContactsBean>> mContactsLiveData;

    /**
     * Zeroes the unread count of the adapter row at mPosition and redraws it, skipping this when
     * the adapter returns no item there. It then marks every stored message for that uid read on
     * the worker thread. The row update is optimistic; the stored messages change later.
     */
    private void readMessage(final String uid) {
        ContactsBean item = mAdapter.getItemByPosition(mPosition);
        if (null != item) {
            item.setMsgUnCount(0);
            mAdapter.notifyItemChanged(mPosition);
        }
        //切换到聊天界面 表示当前列表 所有同聊天对象的聊天消息已读
        if (mExecutorService != null) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // Database and DAO are looked up lazily on the worker, so the query never runs
                    // on the main thread.
                    if (null == mDataBase) {
                        mDataBase = MainAppDatabase.getInstance(getContext());
                    }
                    if (null == mChatMessageDao) {
                        mChatMessageDao = mDataBase.getChatMessageDao();
                    }

                    mChatMessageDao.setAllMessageReadByChatId(uid);
                }
            });

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: ");

    }

    @Override
    public void onDestroyView() {
        // Removed before mRoot is nulled, because the decor view outlives this fragment's view and
        // onGlobalLayout dereferences mRoot.
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();

        Log.i(TAG, "onDestroyView: ");
        mRoot = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutorService != null) {
            // shutdown lets already queued inserts and read-marking finish but refuses new tasks.
            mExecutorService.shutdown();
        }
    }

    /**
     * Set by the first query emission; see getData.
     */
    private boolean flag = false;
    /**
     * Row count of that first emission, the baseline for later upload checks.
     */
    private int oldContanceSize = 0;

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRoot.getWindowVisibleDisplayFrame(r);
        // Height hidden below the visible frame. Example: root 2000 px, visible bottom 1950 gives
        // 50, which is at most 100, so the keyboard counts as hidden.
        int heightDiff = mRoot.getRootView().getHeight() - r.bottom;
        if (heightDiff <= 100) { // keyboard hidden: move focus to the root layout
            mViewBinding.llProviteRoot.setFocusable(true);
            mViewBinding.llProviteRoot.setFocusableInTouchMode(true);
            // Pulling focus to the root layout takes it off the search box once the keyboard
            // closes.
            mViewBinding.llProviteRoot.requestFocus();
        }
    }
}
