/*
 * Callbacks used by the bill history presenter: loadDismiss with the page or -1, and the
 * accumulated list.
 */
package com.solnono.veil.moudle.business.mine.function.view;

import com.solnono.veil.db.bean.BillListBean;
import com.solnono.veil.global.baseActivity.BaseView;

import java.util.List;

public interface HistoryBillView extends BaseView {

    void loadDismiss(int dismiss);

    void loadSuccess(List<BillListBean> list);

}
