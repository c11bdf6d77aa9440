package com.solnono.veil.moudle.business.message.minteface;

import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;

/**
 * Item-click callback of the system message summary rows.
 */
public interface OnSystemMsgItemClickLstener {

    void onSystemMsgItemClickLstener(SystemMessageBean sysMessageBean);

}
