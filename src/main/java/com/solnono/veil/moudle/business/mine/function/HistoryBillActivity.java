/*
 * Shows the history bill list through a presenter. Pull-to-refresh and load-more call
 * HistoryBillPresenter.getHistoryBillList with the page counter, and the presenter reports back
 * through the HistoryBillView methods loadSuccess and loadDismiss. BaseActivity supplies
 * mViewBinding and mPresenter from getViewBind and getPresenter. The autoRefresh call at the end
 * of onCreate starts the first load through onRefresh with page 0.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityHistorybillBinding;
import com.solnono.veil.db.bean.BillListBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.moudle.business.mine.function.adapter.HistoryBillAdapter;
import com.solnono.veil.moudle.business.mine.function.presenter.HistoryBillPresenter;
import com.solnono.veil.moudle.business.mine.function.view.HistoryBillView;
import com.solnono.veil.tools.view.auxViews.InDividerItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HistoryBillActivity extends BaseActivity<HistoryBillView, HistoryBillPresenter, ActivityHistorybillBinding> implements HistoryBillView {

    private static final String TAG = "HistoryBillActivity";
    private RecyclerView mRecycleView;
    private HistoryBillAdapter mAdapter;
    /**
     * Page last requested: set to 0 on refresh and raised by one for each load-more, with nothing
     * here undoing a failed load.
     */
    private  int page ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historybill;
    }

    @Override
    protected HistoryBillPresenter getPresenter() {
        return new HistoryBillPresenter();
    }

    @Override
    protected ActivityHistorybillBinding getViewBind() {
        return ActivityHistorybillBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new HistoryBillAdapter(this);
        mRecycleView = mViewBinding.mRecycleView;
        mRecycleView.addItemDecoration(new InDividerItemDecoration(this));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mViewBinding.mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0 ;
                mPresenter.getHistoryBillList(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++ ;
                mPresenter.getHistoryBillList(page);
            }
        });
        mViewBinding.mSmartRefresh.autoRefresh();
    }

    @Override
    public void loadDismiss(int num) {
        // The sign of num decides how the layout finishes. 0 ends a refresh, a positive value ends
        // a load-more that can continue, and a negative value ends loading with no more data.
        if (num==0){
            mViewBinding.mSmartRefresh.finishRefresh();
        }else if (num>0){
            mViewBinding.mSmartRefresh.finishLoadMore();
        }else {
            mViewBinding.mSmartRefresh.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void loadSuccess(List<BillListBean> billListBeans) {
        mAdapter.setDatas(billListBeans);
        // The whole list is redrawn after each delivered list, whatever changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter before super.onDestroy makes the RecyclerView release its
        // reference to it.
        mRecycleView.setAdapter(null);
        mAdapter = null;
        super.onDestroy();
    }
}
