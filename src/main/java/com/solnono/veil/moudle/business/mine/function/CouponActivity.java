/*
 * Shows the user's coupons. onCreate sets up the RecyclerView and asks the presenter for coupons
 * with the argument 0. The list comes back through showCoupons, the CommView callback, which
 * attaches a CouponAdapter over it.
 */
package com.solnono.veil.moudle.business.mine.function;

import android.os.Bundle;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ActivityCouponBinding;
import com.solnono.veil.db.bean.CouponBean;
import com.solnono.veil.global.baseActivity.BaseActivity;
import com.solnono.veil.global.baseActivity.CommPresenter;
import com.solnono.veil.global.baseActivity.CommView;
import com.solnono.veil.tools.view.auxViews.WrapContentLinearLayoutManager;
import com.solnono.veil.tools.view.dialog.adapter.CouponAdapter;

import java.util.List;

public class CouponActivity extends BaseActivity<CommView, CommPresenter, ActivityCouponBinding> implements CommView {

    @Override
    protected CommPresenter getPresenter() {
        return new CommPresenter();
    }

    @Override
    protected ActivityCouponBinding getViewBind() {
        return ActivityCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding.mRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mViewBinding.mRecycleView.setHasFixedSize(true);//设置固定大小，保持滑动流畅
        // Coupons are not loaded here. They arrive later in showCoupons, once the presenter
        // replies.
        mPresenter.queryCoupons(0);
    }

    @Override
    public void showCoupons(List<CouponBean> beans) {
        // Each delivery builds a new adapter over the list it is given and replaces any earlier
        // adapter, so the screen shows only the latest list.
        mViewBinding.mRecycleView.setAdapter(new CouponAdapter(this, beans));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

}
