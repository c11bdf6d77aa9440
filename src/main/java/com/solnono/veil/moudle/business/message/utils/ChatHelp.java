/*
 * Static helpers for the chat layer. They turn XMPP addresses into bare ids and group ids, build
 * ChatMessageBean rows for received and sent messages, and write chat history and contact rows to
 * the Room database. Ids that contain "room" are treated as group chats by isKeFu, getGroupChatId
 * and splidGroupChatId. Database work is submitted to the disk-IO executor of an
 * AppExecutorsUtils, so executeMessage, updateUserName and updateUserState return before their
 * writes finish. getTime and executeTime turn a long into a dotted string and back, and isTop
 * judges a contact's top-time value by its number of characters.
 */
package com.solnono.veil.moudle.business.message.utils;

import android.text.TextUtils;
import android.util.Log;

import com.solnono.veil.db.room.ChatMessageDao;
import com.solnono.veil.db.room.ContactsDao;
import com.solnono.veil.db.room.MainAppDatabase;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.chat.chatpage.RoomChatActivity;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;
import com.solnono.veil.moudle.business.message.bean.ContactsBean;
import com.solnono.veil.moudle.business.message.bean.UserStateBean;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.AppManager;

import org.jivesoftware.smack.packet.Message;

public class ChatHelp {

    private static final String TAG = "ChatHelp";

    /**
     * Shared executor for updateUserName and updateUserState. executeMessage uses the executor
     * passed to it instead.
     */
    private static AppExecutorsUtils mExecutorsUtils = new AppExecutorsUtils();

    public ChatHelp() {
    }

    /**
     * 获取忽略IP的后缀
     *
     * @param chat
     * @return
     */
    public static String getConnectionIp(String chat) {
        // Appends "@" and a fixed host to a bare id. Calling split on the result gives back the
        // original chat value.
        return chat + "@203.0.113.10";
    }

    /**
     * 切割出账号
     *
     * @param account
     * @return
     */
    public static String split(String account) {
        // A null or empty account comes back as it is, so callers may still get null.
        if (TextUtils.isEmpty(account)) {
            return account;
        }
        if (!account.contains("@")) {
            return account;
        }
        // The account is cut at the first "@", so "abc@host/res" gives "abc".
        return account.substring(0, account.indexOf("@"));
    }

    /**
     * 群聊id
     *
     * @param destination
     * @return
     */
    public static String getGroupChatId(String destination) {
        // "room" anywhere in the id counts, not only as a prefix. "12" becomes "room12", and
        // "room12" is returned unchanged.
        if (destination.contains("room")) {
            return destination;
        } else {
            return "room" + destination;
        }
    }

    /**
     * 切割掉群聊
     *
     * @param destination
     * @return
     */
    public static String splidGroupChatId(String destination) {

        // This only applies to ids containing "room". The result is what follows "room", so
        // "room12" gives "12". All other ids come back unchanged.
        if (isKeFu(destination)) {
            return destination.substring(destination.indexOf("room") + 4);
        } else {
            return destination;
        }

    }

    /**
     * 获取一个有效消息
     *
     * @param exMsg   信息类
     * @param chatId  房间号
     * @param message
     * @param from
     * @param to
     */
    public static ChatMessageBean getChatMessageBean(ExtensionMsgBody exMsg, String chatId, Message message, String from,
                                                     String to) {
        // Builds the row for a received message. Send type 0 marks it as incoming, and the unread
        // count starts at 1.
        ChatMessageBean mChatMessageBean = new ChatMessageBean();
        mChatMessageBean.setChatSendType(0);
        mChatMessageBean.setChatId(chatId);
        YJApplication app = YJApplication.getInstance();
        mChatMessageBean.setChatMsgUnCount(1);
        /**
         *   登陆了  对方用户ChatActivity是启动的状态
         */
        if (AppManager.getInstance().hasActivity(ChatActivity.class) && TextUtils.equals(app.getImChatUser(), from)) {
            mChatMessageBean.setChatMsgUnCount(0);
        }

        // For groups, the current chat user is given the room prefix before the comparison. For
        // example, an imChatUser of "12" matches a from of "room12".
        if (AppManager.getInstance().hasActivity(RoomChatActivity.class) && TextUtils.equals(getGroupChatId(app.getImChatUser()), from)) {
            mChatMessageBean.setChatMsgUnCount(0);
        }

        Log.i(TAG, "getChatMessageBean: " + mChatMessageBean.getChatMsgUnCount());
        mChatMessageBean.setChatMsgContent(exMsg.getContent());
        // The Smack message body is stored as the message type, while the displayed content comes
        // from the extension body.
        mChatMessageBean.setChatMsgType(message.getBody());
        mChatMessageBean.setChatMsgFrom(from);
        mChatMessageBean.setChatMsgFromHeadimg(exMsg.getFrom_headimg());
        mChatMessageBean.setChatMsgFromNickname(exMsg.getFrom_nickname());
        mChatMessageBean.setChatMsgTo(to);
        mChatMessageBean.setChatMsgToHeadimg(exMsg.getTo_headimg());
        mChatMessageBean.setChatMsgToNickname(exMsg.getTo_nickname());
        return mChatMessageBean;
    }

    /**
     * 自己发出的消息，已读
     *
     * @param exMsg
     * @param message
     * @param from
     * @param to
     * @return
     */
    private static ChatMessageBean getChatMessageBean2(ExtensionMsgBody exMsg, Message message, String from,
                                                       String to) {
        // Builds the row for a message this user sent. The chat id is the recipient, send type is
        // 1 and the unread count is 0.
        ChatMessageBean mChatMessageBean = new ChatMessageBean();
        mChatMessageBean.setChatSendType(1);
        mChatMessageBean.setChatId(to);
        mChatMessageBean.setChatMsgUnCount(0);
        mChatMessageBean.setChatMsgContent(exMsg.getContent());
        mChatMessageBean.setChatMsgType(message.getBody());
        mChatMessageBean.setChatMsgFrom(from);
        mChatMessageBean.setChatMsgFromHeadimg(exMsg.getFrom_headimg());
        mChatMessageBean.setChatMsgFromNickname(exMsg.getFrom_nickname());
        mChatMessageBean.setChatMsgTo(to);
        mChatMessageBean.setChatMsgToHeadimg(exMsg.getTo_headimg());
        mChatMessageBean.setChatMsgToNickname(exMsg.getTo_nickname());
        return mChatMessageBean;
    }

    public void readMessage() {
    }

    /**
     * 执行已知消息处理
     *
     * @param mExecutorsUtils
     * @param msg
     * @param message
     * @param from
     * @param to
     */
    public static void executeMessage(AppExecutorsUtils mExecutorsUtils,
                                      ExtensionMsgBody msg,
                                      Message message,
                                      String from,
                                      String to) {
        // A null executor argument is replaced with a new one, so this method never uses the
        // shared static field.
        if (mExecutorsUtils == null) {
            mExecutorsUtils = new AppExecutorsUtils();
        }
        mExecutorsUtils
                .getDiskIO()
                .submit(new Runnable() {
                    @Override
                    public void run() {
                        // Domain parts are stripped so that the database keys are bare ids,
                        // matching what queryByCharId looks up.
                        final String fromTemp = split(from);
                        final String toTemp = split(to);

                        Log.i(TAG, "run: " + fromTemp + "====>" + toTemp);

                        MainAppDatabase db = MainAppDatabase.getInstance(YJApplication.getInstance());

                        ContactsDao contactsDao = db.getContacts();

                        ChatMessageDao chatMessageDao = db.getChatMessageDao();
                        /**
                         *   插入聊天表数据
                         */
                        ChatMessageBean chatMessageBean = getChatMessageBean2(msg, message, fromTemp, toTemp);

                        // One millisecond timestamp is taken here and used as the contact's update
                        // time on both the insert and the update path.
                        long second = System.currentTimeMillis();

                        // The returned row id of the history entry is stored in the contact's
                        // msg_id, so the contact points at its latest message.
                        long chatMessageTableId = chatMessageDao.insertChatMessage(chatMessageBean);

                        Log.i(TAG, "run: 插入到历史表是否成功: " + chatMessageTableId);

                        // For a sent message the conversation belongs to the recipient, so the
                        // contact is looked up by the recipient id.
                        ContactsBean tempContacts = contactsDao.queryByCharId(toTemp);
                        /**
                         *   如果没查询到 insert  联系人表数据
                         */
                        if (tempContacts == null) {
                            ContactsBean contactsBean = new ContactsBean();
                            contactsBean.setUid(toTemp);
                            contactsBean.setMyUserid(fromTemp);
                            contactsBean.setMsg_id(chatMessageTableId);

                            // A group contact gets Long.MAX_VALUE as its top time. That is 19
                            // digits, which isTop treats as pinned. Every other new contact gets
                            // 0.
                            if (isKeFu(toTemp)) {
                                contactsBean.setTheTopTime(Long.MAX_VALUE);
                            } else {
                                contactsBean.setTheTopTime(0);
                            }

                            contactsBean.setHeadImg(msg.getTo_headimg());
                            contactsBean.setNickname(msg.getTo_nickname());
                            contactsBean.setUpdateTime(second);
                            contactsBean.setMsgType(message.getBody());
                            contactsBean.setMsgContent(msg.getContent());
                            long contactId = contactsDao.insertContacts(contactsBean);
                            Log.i(TAG, "run: 新增聊天室:" + contactId);
                            // A state row with state 0 is added only when the contact insert
                            // returned a positive row id.
                            if (contactId > 0) {
                                UserStateBean stateBean = new UserStateBean(toTemp, 0);
                                contactsDao.insertState(stateBean);
                            }

                        } else {
                            /**
                             *   如果查询到 update 当前数据
                             */

                            tempContacts.setHeadImg(msg.getTo_headimg());
                            tempContacts.setNickname(msg.getTo_nickname());
                            tempContacts.setMsgType(message.getBody());
                            tempContacts.setMsgContent(msg.getContent());
                            tempContacts.setUpdateTime(second);

                            tempContacts.setMsg_id(chatMessageTableId);

                            // An existing top time keeps its value only if it has 13 or more
                            // characters; anything shorter is reset to 0.
                            if (!ChatHelp.isTop(tempContacts.getTheTopTime())) {
                                tempContacts.setTheTopTime(0);
                            }

                            Log.i(TAG, "run: 更新:" + contactsDao.updateContacts(tempContacts));
                        }

                    }
                });
    }

    /**
     * 更新用户备注
     *
     * @param userId
     * @param userNickName
     */
    public static void updateUserName(String userId, String userNickName) {
        Log.i(TAG, "updateUserName: " + userId + "----->" + userNickName);
        // The DAO is fetched on the calling thread, while the query and the update run on the
        // executor.
        ContactsDao contactsDao = MainAppDatabase.getInstance(YJApplication.getInstance()).getContacts();
        mExecutorsUtils
                .getDiskIO()
                .submit(new Runnable() {
                    @Override
                    public void run() {
                        ContactsBean tempContacts = contactsDao.queryByCharId(userId);
                        if (tempContacts != null) {
                            tempContacts.setRemark(userNickName);
                        }
                        Log.i(TAG, "updateUserName: " + contactsDao.updateContacts(tempContacts));
                    }
                });
    }

    /**
     * 更新用户状态
     * @param userId
     * @param state
     */
    public static void updateUserState(String userId, int state) {
        // Same pattern as updateUserName, but it works on the user-state table instead of the
        // contacts table.
        ContactsDao contactsDao = MainAppDatabase.getInstance(YJApplication.getInstance()).getContacts();
        mExecutorsUtils
                .getDiskIO()
                .submit(new Runnable() {
                    @Override
                    public void run() {
                        UserStateBean tempContacts = contactsDao.queryUserStateById(userId);
                        if (tempContacts != null) {
                            tempContacts.setState(state);
                        }
                        contactsDao.updateUserState(tempContacts);
                    }
                });
    }

    public static long getSecond() {
        // Whole seconds since the epoch; the millisecond part is dropped by integer division.
        long second = System.currentTimeMillis() / 1000;
        return second;
    }

    public static String getTime(long time) {
        // A dot is inserted before the last three digits, so 1700 gives "1.700". Values shorter
        // than four characters, such as 999, come back without a dot.
        String bff = String.valueOf(time);

        if (bff.length() < 4) {
            return bff;
        }

        StringBuilder builder = new StringBuilder(bff);
        builder.insert(bff.length() - 3, ".");
        return builder.toString();
    }

    public static long executeTime(String target) {
        // Every dot is removed and the rest is parsed, so "1.700" gives 1700. A string with no dot
        // is not parsed at all; the current time in milliseconds is returned instead.
        if (target.contains(".")) {
            return Long.parseLong(target.replace(".", ""));
        }
        return System.currentTimeMillis();
    }

    public static boolean isTop(long topId) {
        // The check counts the characters of the decimal form. A 13-digit millisecond timestamp
        // and Long.MAX_VALUE pass, while 0 fails.
        if (String.valueOf(topId).length() >= 13) {
            return true;
        }
        return false;
    }

    public static boolean isKeFu(String id) {
        // Any id containing "room" is treated as a group chat. splidGroupChatId and executeMessage
        // rely on the same test.
        if (id.contains("room")) {
            return true;
        }

        return false;
    }

}
