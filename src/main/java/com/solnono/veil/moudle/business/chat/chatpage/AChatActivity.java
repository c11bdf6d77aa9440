/*
 * Base screen for one chat conversation. On create it reads the peer from the intent, loads and
 * sorts the first page of messages from SoloMsgManager or MultiMsgManager, and starts listening
 * for new ones. New messages arrive either as roster.newmessage broadcasts or as IMMessage events
 * on EventBus. Both paths run the same peer check, append to message_pool and then call the
 * subclass hooks. Both listeners stay registered until onDestroy.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;


import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.MultiMsgManager;
import com.solnono.veil.global.manager.NoticeManager;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.auxTools.Util;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AChatActivity extends MyBaseActivity {

    private static final String TAG = "AChatActivity";
    private YJSharedPreferences yjp;
    protected String toUser, toUserString;

    private String fromPerson;

    /**
     * The messages shown for this chat: loaded once in onCreate, then grown in place by both
     * new-message paths.
     */
    protected List<IMMessage> message_pool;

    private final int PAGE_SIZE = 10;

    /**
     * Page number sent with PAGE_SIZE when loading. It starts at 1 and is visible to subclasses.
     */
    protected int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yjp = new YJSharedPreferences(this);
        toUser = getIntent().getStringExtra("to");
        // Keeps the text before the first slash, so "name@server/device" becomes "name@server".
        // This bare id is the key for loading history and for NoticeManager.
        toUserString = toUser.split("/")[0];
        fromPerson = getIntent().getStringExtra("fromPerson");
        YJLog.i(TAG, "toUser========toUserString=" + toUserString + "----->fromPerson=" + fromPerson);
        if (toUser == null) {
            return;
        }

        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Solo chats pass fromPerson as well as the bare id; group chats pass the bare id only.
        if (isSloloMsg()) {
            message_pool = SoloMsgManager.getInstance(context).getNewMessageListByFrom(toUserString, fromPerson, pageIndex, PAGE_SIZE);
            YJLog.i("info", "message_pool=========" + message_pool.size());
        } else {
            message_pool = MultiMsgManager.getInstance(context).getMessageListByFrom(toUserString, pageIndex, PAGE_SIZE);
        }

        if (null != message_pool && message_pool.size() > 0) {
            // Ordering comes from IMMessage's own compareTo. A null or empty pool is not sorted.
            Collections.sort(message_pool);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.newmessage");
        // Stays registered until onDestroy, unlike the other chat bases, which drop the receiver
        // in onPause.
        Util.registerReceiver(this, receiver, filter);
        (NoticeManager.getInstance(context)).updateStatusByFrom(toUserString, 0);

        YJApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected List<IMMessage> getMessages() {
        return message_pool;
    }

    /**
     * Handles roster.newmessage broadcasts that carry an IMMessage under "immessage.key".
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            YJLog.i("info", "message_chat1============== ");
            if ("roster.newmessage".equals(intent.getAction())) {
                IMMessage message_chat = intent.getParcelableExtra("immessage.key");
                YJLog.i("info", "message_chat2 == " + message_chat.toString());
                String jid1 = message_chat.getFromSubJid();
                YJLog.i("info", "jid1_ss========" + jid1);
                YJLog.i("info", "toUser_ss========" + toUser);
                // 群聊时按群组匹配
                if (!isSloloMsg()) {
                    jid1 = message_chat.getGroup();
                }
                // Both sides are reduced by the same getUserNameByJid call. The local toUserString
                // hides the field set in onCreate.
                String jid = StringUtil.getUserNameByJid(jid1);
                String toUserString = StringUtil.getUserNameByJid(toUser);
                if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(toUser) && jid.equals(toUserString)) {
                    YJLog.i("info", "message_chat3============== ");
                    // The message is appended first, so refreshMessage receives a pool that
                    // already holds it, while receiveNewMessage gets it alone.
                    message_pool.add(message_chat);
                    receiveNewMessage(message_chat);
                    refreshMessage(message_pool);
                }
            }
        }

    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        YJUtils.hideSoftKeybord(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers every posted IMMessage here on the main thread. It applies the same peer
     * check and append order as the receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(IMMessage message) {
        if (null != message) {
            String jid1 = message.getFromSubJid();
            YJLog.i("info", "jid1_ss========" + jid1);
            YJLog.i("info", "toUser_ss========" + toUser);
            // 群聊时按群组匹配
            if (!isSloloMsg()) {
                jid1 = message.getGroup();
            }
            String jid = StringUtil.getUserNameByJid(jid1);
            String toUserString = StringUtil.getUserNameByJid(toUser);
            if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(toUser) && jid.equals(toUserString)) {
                YJLog.i("info", "message_chat3============== ");
                message_pool.add(message);
                receiveNewMessage(message);
                refreshMessage(message_pool);
            }
        }
    }

    /**
     * True selects SoloMsgManager and sender matching; false selects MultiMsgManager and group
     * matching.
     */
    protected abstract boolean isSloloMsg();

    /**
     * Called with each accepted message after it has been added to message_pool.
     */
    protected abstract void receiveNewMessage(IMMessage message);

    /**
     * Called with the whole pool after each accepted message.
     */
    protected abstract void refreshMessage(List<IMMessage> messageList);


    /**
     * These send hooks do nothing here; subclasses override them to act.
     */
    public void sendHb() {
    }

    public void sendYhjf() {
    }

    public void sendMsg(String body) {
    }

    public void sendImg() {
    }

    public void sendLocation() {
    }

    public void sendCamera() {
    }

    public void sendFace(String faceName, SpannableString spannableString) {
    }

    public void sendRecordSucess(String filePath, int audioLength) {
    }

    public void sendRecordFail(String filePath, int audioLength) {
    }


}
