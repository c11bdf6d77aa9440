package com.solnono.veil.moudle.business.message.minteface;

import com.solnono.veil.db.bean.SystemMessageChildBean;

/**
 * Item-click callback of a system message list, carrying the message, its type and its position.
 */
public interface OnMsgItemClickListener {

    void onMsgItemClickListener(SystemMessageChildBean bean, String messageType, int position);

}
