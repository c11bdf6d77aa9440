/*
 * Handles group chat messages. It drops empty, delayed and room-sent messages, and turns two
 * control bodies into EventBus events. Each remaining message is built into an IMMessage, posted
 * on the default EventBus, and shown as a notification when the app is in the background. Nothing
 * is stored in the database here, and processing runs entirely on the calling thread.
 */
package com.solnono.veil.global.smack.listener;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.EventBusModel;
import com.solnono.veil.db.bean.RecordBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.myconstant.MyConstant;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.notification.NotificationUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

/**
 * 多人聊天消息监听器
 */
public class MultiChatMessageListener implements MessageListener {

    private static final String TAG = "TaxiMultiListener";
    private final String SAVE_PATH = MyConstant.SAVE_SOUND_PATH;
    private Context mContext;
    private NotificationManager notificationManager;

    private YJSharedPreferences yjp;
    private NotificationUtils mNotificationUtils;
    private Boolean flagMute = false;

    private List<String> mMsgTypes;
    private ExecutorService mExecutorService;

    public MultiChatMessageListener() {
        mContext = YJApplication.getAppContext();
        yjp = YJApplication.getInstance().getSp();

        mMsgTypes = Arrays.asList(mContext.getResources().getStringArray(R.array.system_msg_type));

        mExecutorService = Executors.newSingleThreadExecutor();
    }

    @Override
    public void processMessage( final Message message) {
        String body = message.getBody();
        if (TextUtils.isEmpty(body)) {
            return;
        }
        // Messages carrying an XMPP delay stamp (urn:xmpp:delay), such as history replayed when
        // joining a room, are skipped so they are not shown or notified again.
        DelayInformation delay = (DelayInformation) message.getExtension("delay", "urn:xmpp:delay");
        if (delay != null) {
            Log.i(TAG, "processMessage: 这个是旧消息" + message);
            return;
        }
        YJLog.i(TAG, "mss==========" + message);
        // Control bodies carry no content: "msg_type_finish" posts event code 1224 and
        // "msg_type_errorExit" posts 1225, and neither needs the msg_body extension.
        if (TextUtils.equals(body, "msg_type_finish")) {
            EventBus.getDefault().post(new EventBusModel(null, 1224, null));
            return;
        } else if (TextUtils.equals(body, "msg_type_errorExit")) {//异常退出
            EventBus.getDefault().post(new EventBusModel(null, 1225, null));
            return;
        }
        ExtensionMsgBody extensionMsgBody = (ExtensionMsgBody) message.getExtension("msg_body", "jabber:client");
        if (extensionMsgBody == null) {
            return;
        }
        String charId = YJUtils.getId(message.getFrom().toString());
        // Messages whose sender id, as extracted by YJUtils.getId, begins with "room" are ignored.
        if (charId.indexOf("room") == 0) {
            return;
        }
        IMMessage immessage = new IMMessage();
        YJLog.i(TAG, "time_recive2==========" + extensionMsgBody.getTimestamp());
        immessage.setMsgType(0);
        immessage.setTime(extensionMsgBody.getTimestamp());
        immessage.setTimestamp(extensionMsgBody.getTimestamp());
        immessage.setContent(extensionMsgBody.getContent());
        if (Message.Type.error == message.getType()) {
            immessage.setType(1);
        } else {
            immessage.setType(0);
        }
        YJLog.i(TAG, "message_type==========" + immessage.getType());

        String from3 = message.getFrom().toString().split("/")[0];
        String to4 = message.getTo().toString().split("/")[0];

        YJLog.i(TAG, "from3==========" + from3);
        YJLog.i(TAG, "to4==========" + to4);

        immessage.setFromSubJid(from3);
        // Unlike private messages, the from/to names and avatars are copied straight from the
        // extension without swapping.
        immessage.setTo_person(from3);
        immessage.setFrom_person(to4);

        immessage.setFrom_headimg(extensionMsgBody.getFrom_headimg());
        immessage.setFrom_nickname(extensionMsgBody.getFrom_nickname());
        immessage.setTo_headimg(extensionMsgBody.getTo_headimg());
        immessage.setTo_nickname(extensionMsgBody.getTo_nickname());
        immessage.setMessageType(message.getBody());
        immessage.setMsg_isburn(extensionMsgBody.getMsg_isburn());   //是否阅后即焚
        immessage.setIsFire("0");
        Gson gson = GsonUtils.getInstance();
        if (message.getBody().equals("msg_type_record")) {   //录音消息

            RecordBean recordBean = gson.fromJson(extensionMsgBody.getContent(), RecordBean.class);
            String voice_path = YJUtils.createRecordPath();
            try {
                File recordFile = new File(voice_path);// 播放 path

                YJUtils.stringToFile(recordBean.getRecord(), recordFile);//解码写到文件

                immessage.setRecordPath(voice_path);
                immessage.setRecordTime(recordBean.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (message.getBody().equals("msg_type_video")) {   //视频消息
            VideoBean videoBean = gson.fromJson(extensionMsgBody.getContent(), VideoBean.class);
            try {

                immessage.setVideoPath(videoBean.getVideo());
                immessage.setCoverPath(videoBean.getCover());
                immessage.setVedioTime(videoBean.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Posted even when voice decoding failed above, in which case the message has no record
        // path.
        EventBus.getDefault().post(immessage);

        // The notification shows the sender's nickname and the raw content, so voice and video
        // messages show their JSON content.
        if (YJApplication.isBackground) {//是否是在后台
            if (mNotificationUtils == null) {
                mNotificationUtils = new NotificationUtils();
            }
            mNotificationUtils.sendMessage(extensionMsgBody.getFrom_nickname(), extensionMsgBody.getContent());
        }
    }
}
