/*
 * Keeps one shared Smack XMPP connection and runs the app's chat work over it: connecting, logging
 * in, presence, one-to-one messages and a group room per user. The constructor reads the server
 * host and domain from the app's login preferences and connects at once through connIm. connIm
 * builds the connection on the disk I/O executor and blocks its caller until that task ends.
 * checkConnection is the usual gate: it reconnects a dropped connection and starts an asynchronous
 * login2 when the connection is up but not logged in, and updateUserState, findRoomjoin,
 * createRoom, exitRoom and createChat call it first. Listeners for private and room messages are
 * kept in fields, so adding one again replaces the old one; dissConnection removes them,
 * disconnects and clears the singleton, so the next getInstance builds a new manager.
 */
package com.solnono.veil.global.smack.smackManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.smack.listener.FriendChatMessageListener;
import com.solnono.veil.global.smack.listener.MultiChatMessageListener;
import com.solnono.veil.global.smack.listener.XmppConnectionListener;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionMsgBody;
import com.solnono.veil.moudle.business.chat.mymessage.ExtensionProviderMsgBody;
import com.solnono.veil.tools.auxTools.AppExecutorsUtils;
import com.solnono.veil.tools.auxTools.MmkvUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sasl.provided.SASLDigestMD5Mechanism;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.disco.packet.DiscoverItems;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.parts.Resourcepart;

public class XmppManager {

    /**
     * The chat domain of every JID: the login settings' xmpp_service_name, read when the manager is made.
     */
    private static String HOST_URL;
    /**
     * The chat server the connection goes to: the login settings' xmpp_host.
     */
    private static String SERVER_HOST;
    private static final String TAG = "XmppManager";
    /**
     * volatile is needed for double-checked locking, so a thread that reads a non-null instance
     * also sees it fully constructed.
     */
    private static volatile XmppManager instance;
    /**
     * One shared executor; connIm and login2 both submit their network work to its disk I/O pool.
     */
    private static AppExecutorsUtils executorsUtils = new AppExecutorsUtils();
    /**
     * The single connection every method works on; connIm and setConnection replace it and
     * dissConnection nulls it.
     */
    private XMPPTCPConnection mConnection;
    /**
     * Room message listener, kept so that a repeated addMultiChatListener removes the old
     * registration first; removeAllListener sets it back to null.
     */
    private MultiChatMessageListener mTaxiMultiListenerOn;
    private FriendChatMessageListener friendChatMessageListener;
    /**
     * Local part of the user's JID; addMultiChatListener takes it from the logged-in JID, login2
     * reads it from MMKV key "FLAG_USER_ID" when empty, and removeAllListener uses it to find the
     * room.
     */
    private String mUserId;

    /**
     * The unlocked check is the fast path; the second check inside the lock stops two threads that
     * both saw null from each building a manager, and with it a connection.
     */
    public static XmppManager getInstance() {
        if (instance == null) {
            synchronized (XmppManager.class) {
                if (instance == null) {
                    instance = new XmppManager();
                }
            }
        }
        return instance;
    }

    private XmppManager() {
        // The preferences file is "eim_login_set", and both keys fall back to the same default.
        // The static fields are rewritten whenever a manager is built, so changed settings apply
        // after dissConnection clears the instance.
        SharedPreferences loginSet = YJApplication.getAppContext().getSharedPreferences("eim_login_set", Context.MODE_PRIVATE);
        SERVER_HOST = loginSet.getString("xmpp_host", "203.0.113.10");
        HOST_URL = loginSet.getString("xmpp_service_name", "203.0.113.10");
        // In a new object mConnection is still null here, so the constructor always connects, and
        // the first getInstance call blocks until connIm's task finishes.
        if (mConnection == null || !mConnection.isConnected()) {
            mConnection = connIm();
        }
    }

    public void setConnection(XMPPConnection mConnection) {
        // The cast throws ClassCastException for any non-null connection that is not an
        // XMPPTCPConnection; the old connection is replaced without being shut down.
        this.mConnection = (XMPPTCPConnection)mConnection;
        Log.i(TAG, "setConnection: 设置: "+(mConnection == null));
    }

    /**
     * synchronized so that two callers cannot build two connections at once; the state check is
     * repeated inside the lock.
     */
    private synchronized XMPPTCPConnection connIm() {
        if (mConnection == null || !mConnection.isConnected()) {
            // The DNS lookup and connect run on the executor thread because Android forbids
            // network access on the main thread; the caller still waits on the Future below.
            Future<?> future = executorsUtils.getDiskIO().submit(() -> {
                try {
                    XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
                    builder.setHost(SERVER_HOST);
                    // TLS is required, so connecting fails if the server does not offer it. No
                    // presence is sent at login; updateUserState(0) announces the user.
                    builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
                    builder.setSendPresence(false);
                    // The host is resolved here, so a DNS failure lands in the catch below and no
                    // new connection is built.
                    builder.setHostAddress(InetAddress.getByName(SERVER_HOST));
                    builder.setPort(5222);
                    // Resource "phone" matches the "/phone" suffix that getJidAddress appends.
                    builder.setResource("phone");
                    builder.setXmppDomain(HOST_URL);

                    // Registering and blacklisting are static and affect every connection in the
                    // process. DIGEST-MD5 and SCRAM-SHA-1 are both blacklisted, so neither is
                    // chosen at login.
                    SASLAuthentication.registerSASLMechanism(new SASLDigestMD5Mechanism());
                    SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1");
                    SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");
                    // Automatic reconnection is disabled before the old connection shuts down, so
                    // ReconnectionManager cannot revive it once the new one replaces it.
                    if (mConnection != null) {
                        ReconnectionManager.getInstanceFor(mConnection).disableAutomaticReconnection();
                        mConnection.instantShutdown();
                    }
                    // The field is replaced before connect, so if connect fails it holds an
                    // unconnected connection, and the next isConnected check leads to another
                    // connIm.
                    mConnection = new XMPPTCPConnection(builder.build());

                    // With stream management off, a dropped session cannot be resumed and has to
                    // log in again.
                    mConnection.setUseStreamManagement(false);

                    //监听连接
                    XmppConnectionListener busXmppConnectionListener = new XmppConnectionListener();
                    // Each connIm builds a new connection, so this listener is added once to each
                    // connection.
                    mConnection.addConnectionListener(busXmppConnectionListener);

                    //启动断线重连
                    ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(mConnection);
                    reconnectionManager.enableAutomaticReconnection();
                    // Reconnection attempts come at a fixed 3-second delay.
                    reconnectionManager.setFixedDelay(3);
                    // Incoming stanzas with a "msg_body" element in namespace "jabber:client" are
                    // parsed by ExtensionProviderMsgBody. The registration is global and repeated
                    // on every connIm.
                    ProviderManager.addExtensionProvider("msg_body", "jabber:client", new ExtensionProviderMsgBody());
                    Log.i(TAG, "conn: 连接了吗 ");
                    // Connects only; logging in is left to login, login2 or checkConnection.
                    mConnection.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            try {
                // Waits for the task so that the field returned below reflects this attempt.
                future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The returned connection may be unconnected, or it may be the old one if the task failed
        // before replacing it.
        return mConnection;
    }

    public void connAdnLogin(String userId) {
        // Only reconnects when needed and never logs in; callers log in separately.
        if (mConnection == null || !mConnection.isConnected()) {
            mConnection = connIm();
            Log.i(TAG, "connAdnLogin: " + (mConnection==null));
        }
    }

    /**
     * Returns true as soon as the connection is up, even while the login2 started here is still
     * running, because login2 does not wait.
     */
    public boolean checkConnection() {
        if (mConnection == null || !mConnection.isConnected()) {
            mConnection = connIm();
        }
        if (mConnection == null) return false;
        if (mConnection.isConnected() && !mConnection.isAuthenticated()){
            login2();
        }
        if (mConnection.isConnected()) return true;
        // Reached only when connIm's attempt did not connect: this disconnects, tries connIm a
        // second time, and then tries a direct connect; it returns false only if that last connect
        // throws.
        mConnection.disconnect();
        mConnection = connIm();
        if (mConnection.isConnected()) {
            return true;
        }


        try {
            mConnection.connect();
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * The user id comes from MMKV when the field is empty. The login runs on the executor and is
     * not awaited, and failures are only printed.
     */
    public void login2() {
        if (TextUtils.isEmpty(mUserId))
        {
            mUserId = MmkvUtils.getInstance().getString("FLAG_USER_ID");
        }

        executorsUtils.getDiskIO().submit(()->{
            // Checked again on the worker thread, so a login that finished while the task was
            // queued is not repeated.
            if (!mConnection.isAuthenticated()) {
                try {
                    mConnection.login(mUserId, "YOUR_XMPP_PASSWORD");
                } catch (XMPPException | InterruptedException | IOException | SmackException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A missing or already authenticated connection is dropped and reconnected, and this call does
     * not log it in. Only an existing unauthenticated connection logs in here, as userId (the JID's local part).
     * Failures are only printed.
     */
    public void login(String userId) {
        try {
            if (mConnection == null || mConnection.isAuthenticated()) {
                Log.i(TAG, "login: 先断线再登录");
                if (mConnection != null) {
                    mConnection.disconnect();
                }
                mConnection = connIm();;
            } else {
                Log.i(TAG, "login: 正常登录");
                // This login runs on the caller's thread and blocks it until the server answers.
                mConnection.login(userId, "YOUR_XMPP_PASSWORD");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tries one direct connect when the connection exists but is down; false if it is null or
     * connect throws.
     */
    private boolean isConnected() {
        if (mConnection == null) return false;
        if (mConnection.isConnected()) {
            return true;
        } else {
            try {
                mConnection.connect();
                return true;
            } catch (Exception e) {
                return false;
            }

        }
    }

    /**
     * 操作用户的在线离线状态
     **/
    public boolean updateUserState(int flag) {
        // Flag 0 sends an available presence with mode available, and 1 sends unavailable. Any
        // other flag returns true without sending. It returns false when checkConnection fails or
        // the send throws.
        if (checkConnection()) {
            Presence presence;
            switch (flag) {
                case 0:
                    try {
                        presence = new Presence(Presence.Type.available);
                        presence.setMode(Presence.Mode.available);  //用户在线
                        mConnection.sendStanza(presence);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed send breaks out of the switch to the final return false.
                    break;
                case 1:
                    try {
                        presence = new Presence(Presence.Type.unavailable);
                        mConnection.sendStanza(presence);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    return true;
            }
        }
        return false;
    }

    public void addChatListener(XMPPConnection mConnection2) {
        // ChatManager is per connection, so the listener is added to the manager's current
        // connection and has to be added again after connIm makes a new one.
        ChatManager chatManager = ChatManager.getInstanceFor(mConnection);

        // 判断是否会出现重复添加情况
        if (friendChatMessageListener != null) {
            // Removing the previous listener before adding a new one keeps at most one
            // private-chat listener on the manager.
            chatManager.removeIncomingListener(friendChatMessageListener);
        }
        friendChatMessageListener = new FriendChatMessageListener();
        chatManager.addIncomingListener(friendChatMessageListener);
        Log.i(TAG, "addChatListener: 添加聊天监听");
    }

    public void addMultiChatListener(XMPPConnection mConnection) {
        // The id is taken from the connection's user, so the connection must already be logged in.
        // The listener goes on the room object before findRoomjoin decides whether to join.
        mUserId = XmppManager.getSubOpenfireId(mConnection);
        MultiUserChat chatRoom = getMultiUserChat(mUserId);
        //Check是否重复添加
        if (mTaxiMultiListenerOn != null) {
            chatRoom.removeMessageListener(mTaxiMultiListenerOn);

        }
        // The same listener object is reused across calls, so the removal above and this add leave
        // one registration.
        if (mTaxiMultiListenerOn == null) mTaxiMultiListenerOn = new MultiChatMessageListener();
        chatRoom.addMessageListener(mTaxiMultiListenerOn);
        Log.i(TAG, "addMultiChatListener: 添加聊天");
        findRoomjoin(mUserId);
    }

    /**
     * Returns the local part of the logged-in JID, e.g. "42@host/phone" gives "42". A value
     * without "@" is returned whole.
     */
    public static String getSubOpenfireId(XMPPConnection mConnection) {
        String userJid = mConnection.getUser().toString();
        if (!userJid.contains("@")) {
            return userJid;
        }
        return userJid.substring(0, userJid.indexOf("@"));
    }

    /**
     * Looks up the room for this user through getRoomJid, so it is the room "room<userId>" on the
     * group service.
     */
    public MultiUserChat getMultiUserChat(String userId) {
        MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(mConnection);
        MultiUserChat multiUserChat = multiUserChatManager.getMultiUserChat(getRoomJid(userId));
        return multiUserChat;
    }

    public void findRoomjoin(String userId) {
        if (checkConnection()) {
            Log.i(TAG, "findRoomjoin: 0");
            ServiceDiscoveryManager serviceDiscoveryManager = ServiceDiscoveryManager
                    .getInstanceFor(mConnection);
            DiscoverItems discoveredItems = null;

            try {
                // 查询房间需要使用群聊服务域名 "group.domain"
                String chatServiceName = String.format("%1$s.%2$s", "group", HOST_URL);
                Log.i(TAG, "findRoomjoin:"+chatServiceName);
                DomainBareJid domainBareJid =  JidCreate.domainBareFromOrNull(chatServiceName);
                Log.i(TAG, "findRoomjoin:"+domainBareJid.toString());
                if (domainBareJid == null) {
                    Log.i(TAG, "findRoomjoin: null");
                    return;
                }
                discoveredItems = serviceDiscoveryManager
                        .discoverItems(domainBareJid);
                Log.i(TAG, "findRoomjoin: 2");
                if (discoveredItems == null) {
                    return;
                }
                // Rooms are matched by the item's name, not its JID: for userId 42 an item named
                // "room42" must exist.
                List<DiscoverItems.Item> items = discoveredItems.getItems();
                if (items == null || items.isEmpty()) {
                    return;
                }
                Log.i(TAG, "findRoomjoin: 3");
                String room_Name = getRoomName(userId);
                // Joins only when that room is listed; a missing room is not created here, that is
                // createRoom's job.
                for (DiscoverItems.Item item : items) {
                    String item_Name = item.getName();
                    if (room_Name.equals(item_Name)) {
                        joinRoom(userId);
                        return;
                    }
                }
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
                Log.i(TAG, "join1: " + e.getMessage());
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
                Log.i(TAG, "join2: " + e.getMessage());
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                Log.i(TAG, "join3: " + e.getMessage());
            } catch (InterruptedException e) {
                Log.i(TAG, "join4: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }



    public String getRoomName(String userId) {
        return "room" + userId;
    }

    /**
     * The nickname in the room is the room name itself, e.g. "room42". Unlike the other room
     * methods it does not call checkConnection first, and errors are only printed.
     */
    public void joinRoom(String userId) {
        Resourcepart resourcepart = Resourcepart.fromOrNull(getRoomName(userId));
        try {
            MultiUserChat multiUserChat = getMultiUserChat(userId);
            multiUserChat.join(resourcepart);
            Log.i(TAG, "joinRoom: 加入房间成功");
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (MultiUserChatException.NotAMucServiceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and configures the room "room<userId>" on the group service, and does nothing if
     * this client has already joined it.
     */
    public void createRoom(String userId) {
        if (checkConnection()) {
            MultiUserChat currentMultiChat = getMultiUserChat(userId);
            if (currentMultiChat.isJoined()) {
                Log.i(TAG, "createRoom: 已经加入过了");
                return;
            }

            Log.i(TAG, "createRoom: " + currentMultiChat.toString());

            Log.i(TAG, "createRoom: 开始创建");
            Resourcepart resourcepart = Resourcepart.fromOrNull(getRoomName(userId));
            try {

                // 创建一个MultiUserChat
                currentMultiChat.createOrJoin(resourcepart);

                Log.i(TAG, "createRoom: 创建成功");
                Form form = currentMultiChat.getConfigurationForm();
                Form submitForm = form.createAnswerForm();

                // Hidden fields get their default answers so that the submitted form still carries
                // them.
                Iterator<FormField> fields = form.getFields().iterator();
                while (fields.hasNext()) {
                    FormField field = fields.next();
                    if (FormField.Type.hidden == field.getType() && field.getVariable() != null) {
                        // 设置默认值作为答案
                        submitForm.setDefaultAnswer(field.getVariable());
                    }
                }
                // The owner is the user's bare JID, e.g. "42@im", and the maximum number of users
                // is set to "10000".
                List owners = new ArrayList();
                owners.add(getOpenfireUser(userId));// 用户JID
                List maxhis = new ArrayList();
                maxhis.add("10000");// 房间最大人数
                submitForm.setAnswer("muc#roomconfig_maxusers", maxhis);
                submitForm.setAnswer("muc#roomconfig_roomowners", owners);
                submitForm.setAnswer("muc#roomconfig_membersonly", false); //仅限会员
                submitForm.setAnswer("muc#roomconfig_allowinvites", true); //允许被邀请
                submitForm.setAnswer("muc#roomconfig_enablelogging", true);//记录房间对话
                submitForm.setAnswer("x-muc#roomconfig_reservednick", true);//仅允许注册的昵称登录
                submitForm.setAnswer("x-muc#roomconfig_canchangenick", false);//允许使用者修改昵称
                submitForm.setAnswer("x-muc#roomconfig_registration", false);//允许使用者注册房间
                submitForm.setAnswer("muc#roomconfig_persistentroom", true); //永久房间
                submitForm.setAnswer("muc#roomconfig_publicroom", true); // 公共房间
                submitForm.setAnswer("muc#roomconfig_changesubject", true); // 允许改变房间主题
                // 发送定制好的表单到服务器
                currentMultiChat.sendConfigurationForm(submitForm);
                Log.i(TAG, "createRoom: 创建聊天室成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void exitRoom(String userId) {
        if (checkConnection()) {
            // Leaves the user's room; a failure is logged and does not stop the caller.
            MultiUserChat currentMultiChat = getMultiUserChat(userId);
            try {
                currentMultiChat.leave();
                Log.i(TAG, "exitRoom: 离开房间");
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "exitRoom: 离开房间失败");
            }
        }
    }

    /**
     * 移除所注册的服务监听器
     */
    public void removeAllListener() {

        //移除群聊监听器
        if (mTaxiMultiListenerOn != null) {
            if (!TextUtils.isEmpty(mUserId)) {
                MultiUserChat chatRoom = getMultiUserChat(mUserId);
                chatRoom.removeMessageListener(mTaxiMultiListenerOn);
            }
            mTaxiMultiListenerOn = null;
        }

        //移除聊天监听器
        ChatManager chatManager = ChatManager.getInstanceFor(mConnection);
        chatManager.removeIncomingListener(friendChatMessageListener);
    }

    /**
     * 退出聊天
     */
    public void dissConnection() {
        // Listeners are removed before disconnecting because removeAllListener looks up its
        // managers through mConnection.
        removeAllListener();
        Log.i(TAG, "dissConnection: "+(mConnection==null));
        if (mConnection != null) {
            mConnection.disconnect();
        }
        mConnection=null;
        // Clearing the singleton makes the next getInstance re-read the preferences and open a new
        // connection.
        instance = null;
    }


    public String getOpenfireUser(String userId) {
        // Bare JID of a user, e.g. "42" gives "42@im" when HOST_URL is "im".
        return  userId + "@" + HOST_URL;
    }

    public String getJidAddress(String userId) {
        // Full JID with the same "phone" resource that connIm sets.
        return  userId + "@" + HOST_URL +"/phone";
    }

    public String getRoomAddress(String userId) {

        return String.format("%1$s@%2$s.%3$s", "room"+userId, "group", HOST_URL);
    }
    public EntityBareJid getRoomJid(String userId) {
        String openfireUserName = getRoomAddress(userId);
        // Returns null when the string is not a valid JID, and getMultiUserChat passes that result
        // on as it is.
        EntityBareJid jid = JidCreate.entityBareFromUnescapedOrNull(openfireUserName);
        if (jid != null) {
            return jid;
        }
        return JidCreate.entityBareFromUnescapedOrNull(openfireUserName);
    }

    public EntityBareJid getJid(String userId) {
        String openfireUserName = getJidAddress(userId);
        // Gives null when parsing fails; the sendMessage variant that builds its own body and
        // createChat check for that and return early.
        EntityBareJid jid = JidCreate.entityBareFromUnescapedOrNull(openfireUserName);
        if (jid != null) {
            return jid;
        }
        return JidCreate.entityBareFromUnescapedOrNull(getJidAddress(userId));
    }


    /**
     * Sends a chat message through the chat with stranger, who is also set as its sender, with
     * user2 as the To address. The visible text sits in the ExtensionMsgBody, while the body holds
     * extensionContend. A delivery receipt request is attached, and any error is only printed.
     */
    public void sendMessage(String stranger, String user2, String content,String extensionContend,String to_nickname,String to_headimg) {
        try {
            ChatManager chatManager = ChatManager.getInstanceFor(mConnection);
            EntityBareJid jid = getJid(stranger);
            if (jid == null) {
                Log.i(TAG, "createChat: jid为null");
                return;
            }
            Chat chat = chatManager.chatWith(jid);
            ExtensionMsgBody extensionMsgBody = new ExtensionMsgBody();
            extensionMsgBody.setContent(content);
            extensionMsgBody.setTimestamp(getSendTime());
            extensionMsgBody.setMsg_isburn("0");
            extensionMsgBody.setFrom_headimg("From_12");
            extensionMsgBody.setFrom_nickname("From_name");

            extensionMsgBody.setTo_headimg(to_headimg);
            extensionMsgBody.setTo_nickname(to_nickname);
            Message message = new Message();
            message.setTo(getJid(user2));
            message.setFrom(getJid(stranger));
            message.setType(Message.Type.chat);
            message.setBody(extensionContend);
            message.addExtension(extensionMsgBody);

            // Asks the recipient's client to send back a delivery receipt for this stanza id.
            DeliveryReceiptRequest.addTo(message);
            message.getStanzaId();
            chat.send(message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns epoch milliseconds into seconds with three decimals, e.g. 1234567890123 becomes
     * "1234567890.123".
     */
    private String getSendTime() {
        String time = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder(time).insert(time.length()-3,".");
        return sb.toString();
    }

    /**
     * Sends a message the caller has already built through the chat with user2's JID; errors are
     * only printed.
     */
    public void sendMessage(String user2, Message message) {
        try {
            Log.i(TAG, "sendMessage: "+(mConnection==null));
            ChatManager chatManager = ChatManager.getInstanceFor(mConnection);
            Chat chat = chatManager.chatWith(getJid(user2));
            chat.send(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMutileMessage(String chatRoom, Message message) {
        try {
            Log.i(TAG, "sendMutileMessage: ");
            MultiUserChatManager multiUserChatManager = MultiUserChatManager.getInstanceFor(mConnection);
            EntityBareJid entityBareJid = getRoomJid(chatRoom);
            Log.i(TAG, "sendMutileMessage: " + entityBareJid.toString());
            MultiUserChat multiUserChat = multiUserChatManager.getMultiUserChat(entityBareJid);

            multiUserChat.sendMessage(message);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chat with user2 and sends it a fixed text message with a delivery receipt request,
     * addressed to and from the id "19".
     */
    public void createChat(String user2) {
        if (checkConnection()) {

            try {
                ChatManager chatManager = ChatManager.getInstanceFor(mConnection);
                EntityBareJid jid = getJid(user2);
                if (jid == null) {
                    return;
                }
                Log.i(TAG, "createChat: " + jid.toString());
                Chat chat = chatManager.chatWith(jid);

                ExtensionMsgBody extensionMsgBody = new ExtensionMsgBody();
                extensionMsgBody.setContent("内容");


                extensionMsgBody.setTimestamp(getSendTime());

                extensionMsgBody.setMsg_isburn("0");
                extensionMsgBody.setFrom_headimg("From_12");
                extensionMsgBody.setFrom_nickname("From_name");

                extensionMsgBody.setTo_headimg("To_13");
                extensionMsgBody.setTo_nickname("To_name");
                Message message = new Message();
                message.setTo(getJid("19"));
                message.setFrom(getJid("19"));
                message.setType(Message.Type.chat);
                message.setBody("msg_type_text");
                message.addExtension(extensionMsgBody);

                DeliveryReceiptRequest.addTo(message);
                chat.send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getOfflineMessage(XMPPConnection mConnection2) {
        try {
            // Uses the connection passed in rather than the field.
            OfflineMessageManager offlineMessageManager = new OfflineMessageManager(mConnection2);
            final List<Message> offlineMessageList = offlineMessageManager.getMessages();
            if (offlineMessageList.isEmpty()) {
                return;
            }
            Log.d(TAG, "getOfflineMessageCount:" + offlineMessageManager.getMessageCount());
            //获取了离线消息后可以删除。
            offlineMessageManager.deleteMessages();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "getOfflineMessage: " + e.getMessage());
        }


    }



}
