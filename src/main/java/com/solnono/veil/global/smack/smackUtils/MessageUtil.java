/*
 * Hands private and group XMPP messages to XmppManager on pooled background threads, so callers
 * return at once, through one shared lazily created instance.
 */
package com.solnono.veil.global.smack.smackUtils;

import com.solnono.veil.global.smack.smackManager.XmppManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jivesoftware.smack.packet.Message;

public class MessageUtil {
    private static MessageUtil instance;
    /**
     * Because the method itself is synchronized, two first callers cannot create two instances.
     */
    public static synchronized MessageUtil getInstance(){
        if (instance == null) {
            synchronized (MessageUtil.class){
                instance = new MessageUtil();
            }
        }
        return instance;
    }
    /**
     * A cached pool reuses idle threads and adds new ones as needed, so several sends can run at
     * once and their delivery order is not fixed.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * 消息
     */
    public void sendMsgInfo(final Message mPacket, final String toJid) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                XmppManager.getInstance().sendMessage(toJid, mPacket);
            }
        });
    }

    /**
     * 群组消息
     * @param msg
     * @param groudName
     */
    public void sendGroupMsgInfo(final Message msg, final String groudName) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                XmppManager.getInstance().sendMutileMessage(groudName, msg);
            }
        });
    }

}
