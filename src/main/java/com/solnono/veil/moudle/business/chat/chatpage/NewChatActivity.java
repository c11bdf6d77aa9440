package com.solnono.veil.moudle.business.chat.chatpage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.solnono.veil.R;
import com.solnono.veil.db.room.ChatMessageDao;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.baseActivity.MyBaseActivity;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.minteface.OnMessageReadListener;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;

/**
 * Chat screen that also clears a conversation's unread count in the local database when it is told
 * a message was read.
 */
public class NewChatActivity extends MyBaseActivity implements OnMessageReadListener {
    private static final String TAG = "NewChatActivity";
    private RecyclerView mRecyclerView;
    private AppExecutorsUtils mExecutorsUtils;
    private ContactsBean bean;

    private String chatId;

    private ChatMessageDao chatMessageDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat_layout);
        mExecutorsUtils = new AppExecutorsUtils();
        chatMessageDao = MainAppDatabase.getInstance(this).getChatMessageDao();
    }

    /**
     * Callback given to the identity verification trigger; it only logs the audit result and the
     * string that comes with it.
     */
    private ALRealIdentityCallback getALRealIdentityCallback() {
        return new ALRealIdentityCallback() {
            @Override
            public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String s) {
                Log.i(TAG, "onAuditResult: " + alRealIdentityResult);
                Log.i(TAG, "onAuditResult: " + s);
            }
        };
    }

    /**
     * Click handler that starts native real-identity verification, with this activity as the
     * context.
     */
    public void send(View view) {

        String mToken = "YOUR_VERIFY_TOKEN";

        CloudRealIdentityTrigger.startVerifyByNative(this, mToken, getALRealIdentityCallback());
    }

    @Override
    public void onMessageReadListener(final ChatMessageBean bean) {
        mExecutorsUtils.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                bean.setChatMsgUnCount(0);
                chatMessageDao.updateChatMessage(bean);
            }
        });
    }
}
