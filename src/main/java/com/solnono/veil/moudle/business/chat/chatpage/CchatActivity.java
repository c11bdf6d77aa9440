/*
 * Base screen for a chat conversation that takes new messages from two sources. One is
 * roster.costumermessage broadcasts, heard only between onResume and onPause. The other is
 * IMMessage events on EventBus, registered from onCreate to onDestroy. Each resume reloads and
 * sorts the first page of history, and each accepted message is appended to message_pool before
 * the subclass hooks run. EventBusModel events can close the screen through a confirm dialog or
 * call changeKefu.
 */
package com.solnono.veil.moudle.business.chat.chatpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;


import com.solnono.veil.db.bean.EventBusModel;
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
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.auxTools.Util;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CchatActivity extends MyBaseActivity {
    private YJSharedPreferences yjp;
    protected String toUser;
    protected String toUserString;
    /**
     * Replaced on every resume; the receiver and the EventBus handler append to whichever list is
     * current.
     */
    protected List<IMMessage> message_pool;
    private final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yjp = new YJSharedPreferences(this);
        toUser = getIntent().getStringExtra("to");
        // Keeps the text before the first slash, so "name@server/device" becomes "name@server".
        // This is the key for loading history and for NoticeManager.
        toUserString = toUser.split("/")[0];
        YJLog.i("info", "toUser========" + toUserString);
        if (toUser == null) {
            return;
        }

        // Registered once per instance and released in onDestroy, so events also reach a paused
        // screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        YJApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the registration in onResume.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSloloMsg()) {

            // Page 1 each time, so the pool is rebuilt from the managers on every resume.
            message_pool = SoloMsgManager.getInstance(context)
                    .getMessageListByFrom(toUserString, 1, PAGE_SIZE);
            YJLog.i("info", "message_pool=========" + message_pool.size());

        } else {
            message_pool = MultiMsgManager.getInstance(context)
                    .getMessageListByFrom(toUserString, 1, PAGE_SIZE);

        }


        if (null != message_pool && message_pool.size() > 0) {
            // Ordering comes from IMMessage's compareTo; null or empty lists are left as they are.
            Collections.sort(message_pool);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.newmessage");
        // Both actions are filtered in, but onReceive acts only on roster.costumermessage;
        // roster.newmessage broadcasts pass through without effect.
        filter.addAction("roster.costumermessage");
        Util.registerReceiver(this, receiver, filter);
        (NoticeManager.getInstance(context)).updateStatusByFrom(toUserString,
                0);
    }

    protected List<IMMessage> getMessages() {
        return message_pool;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("roster.costumermessage".equals(intent.getAction())) {
                IMMessage message_chat = intent
                        .getParcelableExtra("immessage.key");
                YJLog.i("info",
                        "message_chat == " + message_chat.toString());
                String jid1 = message_chat.getFromSubJid();
                YJLog.i("info", "jid_s========" + jid1);
                // Both branches read getFromSubJid, so this receiver matches by sender in solo and
                // group mode alike. The EventBus handler below uses the group instead.
                if (!isSloloMsg()) {
                    jid1 = message_chat.getFromSubJid();
                }
                String jidString = StringUtil.getUserNameByJid(jid1);
                String toUserString = StringUtil.getUserNameByJid(toUser);
                YJLog.i("info", "jidString========" + jidString);
                YJLog.i("info", "toUserString========" + toUserString);
                if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(toUser)
                        && jidString.equals(toUserString)) {
                    YJLog.i("info", "aaaa========");
                    // Appended before the hooks, so refreshMessage gets a pool that already holds
                    // the message.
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
        // Only EventBus is released here; the receiver was already unregistered in onPause.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * 通过 EventBus 接收新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityDataEventBus(IMMessage message) {
        // Runs on the main thread for every posted IMMessage. Group chats match on the message's
        // group rather than on the sender.
        if (null != message) {
            String jid1 = message.getFromSubJid();
            YJLog.i("info", "jid1_ss========" + jid1);
            YJLog.i("info", "toUser_ss========" + toUser);
            if (!isSloloMsg()) {
                jid1 = message.getGroup();
            }
            String jid = StringUtil.getUserNameByJid(jid1);
            String toUserString = StringUtil.getUserNameByJid(toUser);
            if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(toUser) && jid.equals(toUserString)) {
                YJLog.i("info", "message_chat3============== ");
                // Same order as the receiver: append, notify with the single message, then refresh
                // with the whole pool.
                message_pool.add(message);
                receiveNewMessage(message);
                refreshMessage(message_pool);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeChat(EventBusModel messageEvent) {
        // Runs for each EventBusModel posted while registered. Action 1224 shows a dialog whose
        // confirm closes this screen, 1225 calls changeKefu, and any other action is ignored.
        int action = messageEvent.getAction();
        if (action == 1224) {
            showDialog("客服结束聊天了");
        } else if (action == 1225) {
            changeKefu();
        }
    }

    public void showDialog(String msg) {
        // Confirming the dialog finishes the activity; the dialog class name serves as the
        // fragment tag.
        TipsDialog tipsDialog = TipsDialog.newInstance(msg);
        tipsDialog.setOnTipsConfirmListener(() -> finish());
        tipsDialog.show(getSupportFragmentManager(), TipsDialog.class.getName());
    }

    /**
     * Selects the manager in onResume, and sender or group matching in the EventBus handler.
     */
    protected abstract boolean isSloloMsg();

    protected abstract void receiveNewMessage(IMMessage message);

    protected abstract void refreshMessage(List<IMMessage> messageList);


    /**
     * These send hooks do nothing here; subclasses override the ones they act on.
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

    /**
     * Package-private, so implementing subclasses must be in this package. It is called for
     * EventBusModel action 1225.
     */
    abstract void changeKefu();

}
