/*
 * Base screen for one chat conversation that refreshes on every resume. Each onResume reloads the
 * first page of messages from SoloMsgManager or MultiMsgManager, sorts it and registers for
 * action_sys_msg broadcasts; onPause unregisters. A matching broadcast is appended to message_pool
 * and passed to the subclass hooks. It listens only between onResume and onPause and has no
 * EventBus path.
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

public abstract class BChatActivity extends MyBaseActivity {

    private YJSharedPreferences yjp;
    protected String toUser, toUserString;

    /**
     * Replaced on each resume, so a reference kept from an earlier resume no longer reflects what
     * getMessages returns.
     */
    protected List<IMMessage> message_pool;

    private final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yjp = new YJSharedPreferences(this);
        toUser = getIntent().getStringExtra("to");
        // Keeps the text before the first slash, so "name@server/device" becomes "name@server".
        // This is the key used for loading history and for NoticeManager.
        toUserString = toUser.split("/")[0];
        YJLog.i("info", "toUser========" + toUserString);
        if (toUser == null) {
            return;
        }

        YJApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so only one registration exists while the
        // screen is resumed.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSloloMsg()) {
            // Always loads page 1, so messages appended since the last resume are replaced by what
            // the managers return.
            message_pool = SoloMsgManager.getInstance(context)
                    .getMessageListByFrom(toUserString, 1, PAGE_SIZE);
            YJLog.i("info", "message_pool=========" + message_pool.size());
        } else {
            message_pool = MultiMsgManager.getInstance(context)
                    .getMessageListByFrom(toUserString, 1, PAGE_SIZE);
        }

        if (null != message_pool && message_pool.size() > 0) {
            // Relies on IMMessage's compareTo. Null or empty lists skip sorting.
            Collections.sort(message_pool);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_sys_msg");
        // Registered here rather than in onCreate, so that the pause and resume pair keeps it
        // balanced.
        Util.registerReceiver(this, receiver, filter);
        (NoticeManager.getInstance(context)).updateStatusByFrom(toUserString,
                0);
    }

    protected List<IMMessage> getMessages() {
        return message_pool;
    }

    /**
     * Handles action_sys_msg broadcasts that carry an IMMessage under "immessage.key".
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("action_sys_msg".equals(intent.getAction())) {
                IMMessage message_chat = intent
                        .getParcelableExtra("immessage.key");
                YJLog.i("info",
                        "message_chat == " + message_chat.toString());
                String jid1 = message_chat.getFromSubJid();
                YJLog.i("info", "jid1========" + jid1);
                YJLog.i("info", "toUser========" + toUser);
                // 群聊时按群组匹配
                if (!isSloloMsg()) {
                    jid1 = message_chat.getGroup();
                }
                // The sender sub-jid is used in solo mode and the group in group mode. Each is
                // reduced by getUserNameByJid and compared with toUser reduced the same way. The
                // local toUserString hides the field.
                String jid = StringUtil.getUserNameByJid(jid1);
                String toUserString = StringUtil.getUserNameByJid(toUser);
                if (!TextUtils.isEmpty(jid1) && !TextUtils.isEmpty(toUser)
                        && jid.equals(toUserString)) {
                    YJLog.i("info", "aaaa========");
                    // Appended before the hooks, so refreshMessage sees a list that already
                    // includes the message.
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

    /**
     * Chooses the manager in onResume, and whether the sender or the group is matched.
     */
    protected abstract boolean isSloloMsg();

    protected abstract void receiveNewMessage(IMMessage message);

    protected abstract void refreshMessage(List<IMMessage> messageList);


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
