/*
 * Callback that receives a Context together with a list of ChartHisBean entries in one call.
 */
package com.solnono.veil.tools.interfaceListener;

import android.content.Context;

import com.solnono.veil.global.gloadbean.ChartHisBean;

import java.util.List;

public interface NewChatNoticeListener {

    void getNewChatNotice(Context context,List<ChartHisBean> beanList);

}
