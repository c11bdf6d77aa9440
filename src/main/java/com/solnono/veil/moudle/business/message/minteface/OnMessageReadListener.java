package com.solnono.veil.moudle.business.message.minteface;

import com.solnono.veil.moudle.business.message.bean.ChatMessageBean;

/**
 * Called for a chat message row that still has unread messages, so they can be marked read.
 */
public interface OnMessageReadListener {

    void onMessageReadListener(ChatMessageBean bean);

}
