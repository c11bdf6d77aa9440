/*
 * Handles one-to-one XMPP chat messages from Smack and sends each to one of three paths based on
 * the sender's user name. Names found in the system_msg_type resource array update a per-user
 * system message row. The "eventsys" sender's JSON content is re-broadcast as a user action. Every
 * other sender is treated as a private chat: the message and a notice are stored, then a chat row
 * and its contact entry are written. Database work runs as queued tasks on one background thread,
 * so tasks run one at a time in the order they were submitted, starting with the system-row
 * seeding queued by the constructor.
 */
package com.solnono.veil.global.smack.listener;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.ActionBean;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.db.bean.RecordBean;
import com.solnono.veil.db.bean.VideoBean;
import com.solnono.veil.db.room.ChatMessageDao;
import com.solnono.veil.db.room.ContactsDao;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.db.room.SysMsgDao;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gloadbean.IMMessage;
import com.solnono.veil.global.gloadbean.Notice;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.global.manager.NoticeManager;
import com.solnono.veil.global.manager.SoloMsgManager;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.moudle.business.chat.chatpage.SystemActivity;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.bean.UserStateBean;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;
import com.solnono.veil.moudle.business.message.utils.ChatHelp;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.notification.NotificationUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.EntityBareJid;

/**
 * Built without arguments: it reads the application context and shared preferences from
 * YJApplication, so the application must be set up before this listener is created.
 */
public class FriendChatMessageListener implements IncomingChatMessageListener {
    private static final String TAG = "FriendChatMessage";
    private Context mContext;
    private NotificationManager notificationManager;

    private YJSharedPreferences yjp;
    private NotificationUtils mNotificationUtils;

    private List<String> mMsgTypes;
    private Vibrator mVibrator;
    /**
     * One thread for all database tasks of this instance, so a contact is never updated by two
     * messages at once and tasks run in arrival order.
     */
    private ExecutorService mExecutorService;

    public FriendChatMessageListener() {
        mContext = YJApplication.getAppContext();
        yjp = YJApplication.getInstance().getSp();
        // User names of system senders; processMessage checks the sender's user name against this
        // list to choose the system-message path.
        mMsgTypes = Arrays.asList(mContext.getResources().getStringArray(R.array.system_msg_type));
        mExecutorService = Executors.newSingleThreadExecutor();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Queued before any message can arrive, so the system rows are seeded before the first
        // system message task looks them up.
        initSystemMsg();
    }

    @Override
    public void newIncomingMessage(EntityBareJid entityBareJid, Message message, Chat chat) {
        Log.i(TAG, "newIncomingMessage: " + entityBareJid);
        // The body carries the message kind (for example "msg_type_record" or "msg_type_video"),
        // not the text, so a message without a kind is dropped.
        if (TextUtils.isEmpty(message.getBody())) {
            return;
        }
        processMessage(message);
    }

    public void processMessage(Message message) {
        // The real payload sits in the custom "msg_body" extension; a missing extension, a null
        // content or the literal text "null" ends processing with nothing stored.
        ExtensionMsgBody extension = (ExtensionMsgBody) message.getExtension("msg_body", "jabber:client");
        if (extension == null || extension.getContent() == null || extension.getContent().equals("null")) {
            return;
        }
        IMMessage immessage = new IMMessage();
        immessage.setMsgType(0);
        immessage.setTime(extension.getTimestamp());
        immessage.setTimestamp(extension.getTimestamp());
        immessage.setContent(extension.getContent());
        if (Message.Type.error == message.getType()) {
            immessage.setType(1);
        } else {
            immessage.setType(0);
        }
        YJLog.i(TAG, "message_type==========" + immessage.getType());

        // Drops the resource part of each address, e.g. "user@host/res" becomes "user@host"; an
        // address without "/" is kept whole.
        String from3 = message.getFrom().toString().split("/")[0];
        String to4 = message.getTo().toString().split("/")[0];

        YJLog.i(TAG, "from3==========" + from3);
        YJLog.i(TAG, "to4==========" + to4);

        // The "from" fields of the IMMessage hold the recipient's address, name and avatar, and
        // the "to" fields hold the sender's, the reverse of the extension's naming.
        immessage.setFromSubJid(from3);
        immessage.setTo_person(from3);
        immessage.setFrom_person(to4);

        immessage.setFrom_headimg(extension.getTo_headimg());
        immessage.setFrom_nickname(extension.getTo_nickname());
        immessage.setTo_headimg(extension.getFrom_headimg());
        immessage.setTo_nickname(extension.getFrom_nickname());
        immessage.setMessageType(message.getBody());
        immessage.setMsg_isburn(extension.getMsg_isburn());
        Gson gson = GsonUtils.getInstance();
        immessage.setIsFire("0");
        // For voice messages, content is JSON whose record string is decoded into a new file; if
        // writing fails, the message keeps no record path or duration.
        if (message.getBody().equals("msg_type_record")) {
            RecordBean recordBean = gson.fromJson(extension.getContent(), RecordBean.class);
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

        // For video messages, only the video path, cover path and duration from the JSON content
        // are copied; no file is written here.
        if (message.getBody().equals("msg_type_video")) {
            VideoBean videoBean = gson.fromJson(extension.getContent(), VideoBean.class);
            try {

                immessage.setVideoPath(videoBean.getVideo());
                immessage.setCoverPath(videoBean.getCover());
                immessage.setVedioTime(videoBean.getDuration());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Stays -1 unless the private-chat branch stores the notice, which is the only branch that
        // assigns it; the broadcast step below runs only when it changed.
        long noticeId = -1;//通知数据库 id
        NoticeManager noticeManager = NoticeManager.getInstance(mContext);
        Notice notice = new Notice();
        notice.setTitle("会话信息");
        notice.setNoticeType(3);
        notice.setContent(extension.getContent());
        notice.setFrom(from3);
        notice.setStatus(1);
        notice.setNoticeTime(extension.getTimestamp());
        // userName is the sender's user name and charId the recipient's, both taken from the bare
        // addresses by StringUtil.getUserNameByJid.
        String userName = StringUtil.getUserNameByJid(from3);
        String charId = StringUtil.getUserNameByJid(to4);
        Log.i(TAG, "processPacket: getFrom_nickname=" + immessage.getFrom_nickname() + "--->" + immessage.getFrom_headimg());
        Log.i(TAG, "processPacket: getTo_nickname = " + immessage.getTo_nickname() + "--->" + immessage.getTo_headimg());
        Log.i(TAG, "processPacket: " + immessage.getContent());
        // Reloads the system sender list if it is empty, so the routing check below always runs
        // against the resource array.
        if (mMsgTypes == null || mMsgTypes.isEmpty()) {
            mMsgTypes = Arrays.asList(mContext.getResources().getStringArray(R.array.system_msg_type));
        }
        // Routing: a listed system sender goes to the system-row update, "eventsys" to the action
        // broadcast, and any other sender to private-chat storage.
        if (mMsgTypes.contains(userName)) {
            execteSystemMessage(userName, extension);

        } else {
            if (!"eventsys".equals(userName)) {
                SoloMsgManager manager = SoloMsgManager.getInstance(mContext);
                // The IMMessage and notice are saved on the calling thread, before the chat row
                // and contact work is queued.
                manager.saveIMMessage(immessage);
                noticeId = noticeManager.saveNotice(notice);
                // The third argument is the sender's user name, which executePrivateMessage
                // receives as charId, and the fourth is the recipient's, received as from.
                executePrivateMessage(extension, message, userName, charId);

            } else {
                YJLog.i(TAG, "user_action===========" + extension.getContent());
                // Action content is parsed as an ActionBean and sent as a broadcast extra; nothing
                // is stored and noticeId stays -1.
                ActionBean actionBean = GsonUtils.getInstance().fromJson(extension.getContent(), ActionBean.class);
                Intent intent = new Intent();
                intent.setAction("com.yunjin.panduola.user.action");
                intent.putExtra("actionBean", actionBean);
                mContext.sendBroadcast(intent);
            }
        }

        YJLog.i(TAG, "noticeId=======" + noticeId);
        // Runs only after a notice was stored; the sender's user name decides between a system
        // broadcast and an EventBus post.
        if (noticeId != -1) {
            //存数据库成功

            YJLog.i(TAG, "msg4==========" + from3);
            // 系统消息处理
            if (userName.equals("mishisys")) {// 系统消息

                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);

                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else if (userName.equals("dynamicsys")) {// 系统消息
                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);
                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else if (userName.equals("activitysys")) {// 系统消息
                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);
                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else if (userName.equals("applysys")) {// 系统消息
                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);
                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else if (userName.equals("invitesys")) {// 系统消息
                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);
                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else if (userName.equals("dealsys")) {// 系统消息
                Intent intent = new Intent(
                        "action_sys_msg");
                intent.putExtra("immessage.key", immessage);
                intent.putExtra("notice", notice);

                mContext.sendBroadcast(intent);
                if (YJApplication.isBackground)
                    setNotiType(R.mipmap.ic_launcher,
                            mContext.getResources().getString(R.string.new_message),
                            notice.getContent(), SystemActivity.class, from3);
            } else {

                // Any other stored private message is posted on the default EventBus for its
                // subscribers.
                EventBus.getDefault().post(immessage);
            }
        }


    }

    /**
     * Seeds the system message table for the user id read now; the query and the inserts run on
     * the background thread.
     */
    private void initSystemMsg() {
        if (yjp == null) {
            yjp = YJApplication.getInstance().getSp();
        }
        final String mUserid = yjp.getUserId();
        final SysMsgDao sysMgDao = MainAppDatabase.getInstance(mContext).getSysMgDao();//获取数据库信息
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                List<SystemMessageBean> messageBeans = sysMgDao.getAllMsgByUserId(mUserid);

                // With fewer than six rows for this user, or no result, every row from
                // SystemMessageBean.getData() is inserted, even if some rows already exist.
                if (null == messageBeans || messageBeans.size() < 6) {
                    List<SystemMessageBean> demo = SystemMessageBean.getData();
                    for (SystemMessageBean messageBean : demo) {
                        sysMgDao.insert(messageBean);
                    }
                }
            }
        });

    }

    /**
     * 私聊消息
     *
     * @param msg
     * @param message
     * @param charId
     */
    private void executePrivateMessage(final ExtensionMsgBody msg, final Message message, final String charId, final String from) {
        // Records a private message: stores a chat row, then creates or refreshes the contact,
        // then alerts the user. The database handle is taken on the calling thread, while all
        // queries run in the queued task.
        final MainAppDatabase database = MainAppDatabase.getInstance(mContext);
        if (mNotificationUtils == null) {
            mNotificationUtils = new NotificationUtils();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Dots are removed before parsing, e.g. "12.345" becomes 12345. If
                // StringUtil.isInteger rejects the result, the current time in milliseconds is
                // used.
                String timestamp = msg.getTimestamp().replace(".", "");

                long updoteTime;
                if (com.solnono.veil.tools.auxTools.StringUtil.isInteger(timestamp)) {
                    updoteTime = Long.parseLong(timestamp);
                } else {
                    updoteTime = System.currentTimeMillis();
                }
                Log.i(TAG, "run: charId=" + charId + "------>" + yjp.getUserId());
                ChatMessageDao dao = database.getChatMessageDao();
                ChatMessageBean chatMessageBean = ChatHelp.getChatMessageBean(msg, charId, message, charId, from);
                // A positive id means the chat row was inserted; only then is the contact list
                // touched.
                long id = dao.insertChatMessage(chatMessageBean);
                Log.i(TAG, "run: " + (id > 0));
                if (id > 0) {//存储数据到数据库成功之后，更新联系人位置
                    ContactsDao contacts = database.getContacts();
                    ContactsBean queryByCharId = contacts.queryByCharIdandUserId(charId, yjp.getUserId());
                    // A contact that does not exist for this sender and the current user is
                    // created, pointing at the new chat row.
                    if (null == queryByCharId) {
                        ContactsBean bean = new ContactsBean();
                        bean.setUid(charId);
                        bean.setMyUserid(yjp.getUserId());
                        bean.setMsg_id(id);
                        // Accounts that ChatHelp.isKeFu accepts get the largest long as their top
                        // time, and all others get 0.
                        if (ChatHelp.isKeFu(charId)) {
                            Log.i(TAG, "run: 是客服");
                            bean.setTheTopTime(Long.MAX_VALUE);
                        } else {
                            bean.setTheTopTime(0);
                        }
                        bean.setHeadImg(msg.getFrom_headimg());
                        bean.setNickname(msg.getFrom_nickname());
                        bean.setUpdateTime(updoteTime);
                        bean.setMsgType(message.getBody());
                        bean.setMsgContent(msg.getContent());
                        long l = contacts.insertContacts(bean);
                        if (l > 0) {
                            // A user state row with value 0 is added only when the contact insert
                            // returned a positive id.
                            long l1 = contacts.insertState(new UserStateBean(charId, 0));
                            Log.i(TAG, "run: 用户状态插入成功= " + l1);
                        }
                    } else {
                        queryByCharId.setHeadImg(msg.getFrom_headimg());
                        queryByCharId.setNickname(msg.getFrom_nickname());
                        queryByCharId.setMsgType(message.getBody());
                        queryByCharId.setMsgContent(msg.getContent());
                        queryByCharId.setUpdateTime(updoteTime);
                        queryByCharId.setMsg_id(id);
                        Log.i(TAG, "run: ---->" + ChatHelp.isKeFu(charId));
                        // An existing contact keeps its top time when ChatHelp.isTop accepts it;
                        // otherwise it is reset to 0. Name, avatar, last message, time and message
                        // id are refreshed either way.
                        if (!ChatHelp.isTop(queryByCharId.getTheTopTime())) {
                            queryByCharId.setTheTopTime(0);
                        }
                        contacts.updateContacts(queryByCharId);
                        Log.i(TAG, "run: 修改成功");
                    }
                }
                Log.i(TAG, "run: 数量=" + chatMessageBean.getChatMsgUnCount());
                // Alerts only when the unread count on the stored row is exactly 1, so further
                // messages from the same sender do not alert again.
                if (chatMessageBean.getChatMsgUnCount() == 1) {
                    //弹出消息提示 设置

                    String userInfo = MmkvUtils.getInstance().getString("FLAG_USER_BASIC_DATA");
                    // With no saved user profile, a notification is always sent, whether the app
                    // is in the foreground or not.
                    if (TextUtils.isEmpty(userInfo)) {
                        mNotificationUtils.sendMessage(msg.getFrom_nickname(), StringUtil.getImTypeValue(chatMessageBean.getChatMsgType(), chatMessageBean.getChatMsgContent()));
                    } else {
                        // In the background, the profile's chatOn flag must be 1 for a
                        // notification; in the foreground the device vibrates for 30 ms instead.
                        if (YJApplication.isBackground) {
                            BaseUserBean userBean = JSON.parseObject(userInfo, BaseUserBean.class);
                            if (null != userBean) {
                                int chatOn = userBean.getChatOn();
                                if (chatOn == 1) {
                                    mNotificationUtils.sendMessage(msg.getFrom_nickname(), StringUtil.getImTypeValue(chatMessageBean.getChatMsgType(), chatMessageBean.getChatMsgContent()));
                                }
                            }
                        } else {
                            if (mVibrator != null) {
                                mVibrator.vibrate(30);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 系统消息
     *
     * @param msgType           消息类型
     * @param extensionMsgBody
     */
    private void execteSystemMessage(final String msgType, final ExtensionMsgBody extensionMsgBody) {
        // Updates the system row for this message type and user. Only an existing row counts as a
        // new unread message and can trigger an alert.
        final SysMsgDao sysMgDao = MainAppDatabase.getInstance(mContext).getSysMgDao();
        if (mNotificationUtils == null) {
            mNotificationUtils = new NotificationUtils();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (yjp == null) {
                    yjp = YJApplication.getInstance().getSp();
                }
                String timestamp = extensionMsgBody.getTimestamp();
                Log.i(TAG, "run:timestamp= " + timestamp);
                // Same timestamp handling as private messages: dots removed, with current time as
                // fallback.
                timestamp = timestamp.replace(".", "");
                long time;
                if (com.solnono.veil.tools.auxTools.StringUtil.isInteger(timestamp)) {
                    time = Long.parseLong(timestamp);
                } else {
                    time = System.currentTimeMillis();
                }
                final String myId = yjp.getUserId();
                // The system row is looked up by type and current user id; seeding in
                // initSystemMsg normally supplies it.
                SystemMessageBean bean = sysMgDao.getSysMessagebyType(msgType, myId);
                if (null != bean) { //服务器传输消息
                    int msgUnCount = bean.getMsgUnCount();
                    // Adds one unread message, e.g. 2 becomes 3, and replaces the shown text, time
                    // and avatar with this message's.
                    msgUnCount++;
                    bean.setMsgInfo(extensionMsgBody.getContent());
                    bean.setMsgUnCount(msgUnCount);
                    bean.setMsgCreateTime(time);
                    bean.setUserId(myId);
                    bean.setImgHeadId(extensionMsgBody.getFrom_headimg());
                    sysMgDao.update(bean);
                    Log.i(TAG, "execteSystemMessage : 更新成功");
                    // In the background, a notification is sent unless a saved profile has all
                    // three alert flags off; in the foreground the device vibrates for 30 ms.
                    if (YJApplication.isBackground) {
                        String userInfo = MmkvUtils.getInstance().getString("FLAG_USER_BASIC_DATA");
                        if (TextUtils.isEmpty(userInfo)) {
                            mNotificationUtils.sendMessage(StringUtil.getMessageValue(bean.getMsgType()), bean.getMsgInfo());
                        } else {
                            BaseUserBean userBean = JSON.parseObject(userInfo, BaseUserBean.class);
                            if (null != userBean) {
                                int commentOn = userBean.getCommentOn();//评论
                                int dynamicOn = userBean.getDynamicOn();
                                int applyOn = userBean.getApplyOn();

                                // Any one of the comment, dynamic or apply flags set to 1 enables
                                // the notification for every system message type.
                                if (commentOn == 1 || dynamicOn == 1 || applyOn == 1) {
                                    mNotificationUtils.sendMessage(StringUtil.getMessageValue(bean.getMsgType()), bean.getMsgInfo());
                                }

                            }
                        }
                    } else {
                        if (mVibrator != null) {
                            mVibrator.vibrate(30);
                        }
                    }
                } else {
                    // With no row yet, a new one is inserted from this message and no alert is
                    // raised.
                    bean = new SystemMessageBean(extensionMsgBody.getContent(), 0, msgType, time, myId, extensionMsgBody.getFrom_headimg());

                    sysMgDao.insert(bean);

                }
            }
        });
    }

    private void setNotiType(int smallIcon, String ticker, String content, Class clazz, String from3) {
    }
}
