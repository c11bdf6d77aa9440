/*
 * Loads bill history page by page and flattens each year group into one list: a title bean
 * followed by that year's bills. The view receives this list through loadSuccess. Page 0 starts
 * over and later pages append. onCreate must run before any load, because it creates the list that
 * onDestory later clears and nulls.
 */
package com.solnono.veil.moudle.business.mine.function.presenter;

import android.text.TextUtils;

import com.solnono.veil.db.bean.BillListBean;
import com.solnono.veil.db.bean.HistoryBillBean;
import com.solnono.veil.global.baseActivity.BasePresenter;
import com.solnono.veil.moudle.business.mine.function.view.HistoryBillView;

import java.util.ArrayList;
import java.util.List;

public class HistoryBillPresenter extends BasePresenter<HistoryBillView> {

    private List<BillListBean> listBeans;

    @Override
    protected void onCreate() {
        super.onCreate();
        listBeans = new ArrayList<>();
    }

    public void getHistoryBillList(int page) {
        // Page 0 empties the list, while page 1 keeps the rows from page 0 and appends to them.
        if (page == 0) listBeans.clear();
        mApi.getHistoryBill(page).observe(getOwner(), apiResponse -> {
            List<HistoryBillBean> moneyServiceBeans = filterData(apiResponse);
            // The view always gets loadDismiss(page) first. A null or empty result then also gets
            // loadDismiss(-1).
            mView.loadDismiss(page);
            if (null == moneyServiceBeans || moneyServiceBeans.isEmpty()) {
                mView.loadDismiss(-1);
                return;
            }
            for (HistoryBillBean bean : moneyServiceBeans) {
                String yearTitle = bean.getYear();
                List<BillListBean> billBeans = bean.getBillList();
                // Groups with no year or no bills add nothing, not even a title.
                if (TextUtils.isEmpty(yearTitle)) continue;
                if (null == billBeans || billBeans.isEmpty()) continue;
                BillListBean titleBean = new BillListBean(yearTitle);
                // A title already in the list, as judged by BillListBean equality, is not added
                // again, for example a year that spans two pages.
                if (!listBeans.contains(titleBean)) {
                    listBeans.add(titleBean);
                }
                listBeans.addAll(billBeans);
                // This runs once per kept group with the same growing list, so the view can
                // refresh several times per page.
                mView.loadSuccess(listBeans);
            }

        });
    }

    @Override
    protected void onDestory() {
        super.onDestory();
        if (null != listBeans) {
            listBeans.clear();
            listBeans = null;
        }
    }
}
