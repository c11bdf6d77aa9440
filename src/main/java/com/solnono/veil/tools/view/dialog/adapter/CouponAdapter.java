/*
 * Binds a list of coupons into a RecyclerView and highlights at most one row. When the list is
 * null or empty, it shows a single placeholder row instead. The selection is kept in
 * selectPosition and changes only through setSelectPosition or resetPosition, and both of these
 * redraw every row. Tapping a row does not change the selection; it passes the coupon and its
 * position to the listener.
 */
package com.solnono.veil.tools.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ItemCouponLayoutBinding;
import com.solnono.veil.db.adapter.EmptyViewHolder;
import com.solnono.veil.db.bean.CouponBean;
import com.solnono.veil.tools.interfaceListener.OnSelectCouponListener;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CouponBean> mLists;
    private LayoutInflater mLayoutInflater;
    /**
     * -1 means no row is highlighted, because no adapter position is negative.
     */
    private int selectPosition = -1;

    private OnSelectCouponListener mOnSelectCouponListener;

    public void setOnSelectCouponListener(OnSelectCouponListener listener) {
        this.mOnSelectCouponListener = listener;
    }

    public CouponAdapter(Context mContext, List<CouponBean> data) {
        this.mLists = data;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 9999 is the view type of the empty placeholder
        if (viewType == 9999) {
            return new EmptyViewHolder(mLayoutInflater, parent);
        } else {
            ItemCouponLayoutBinding mBinding = ItemCouponLayoutBinding.inflate(mLayoutInflater, parent, false);
            return new CouponViewHolder(mBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders have nothing to bind, so only coupon rows are filled in.
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            CouponBean couponBean = mLists.get(position);
            // Shows the coupon amount followed by a fixed suffix character.
            viewHolder.mBinding.tvCouponMoney.setText(couponBean.getCouponMoney() + "\u5143");
            viewHolder.mBinding.tvCouponEndTime.setText(couponBean.getExpirationTime());

            // Each bind sets the icon again, because a recycled holder may still show the previous
            // row's state.
            if (selectPosition == position) {
                viewHolder.mBinding.ivCouponSelect.setImageResource(R.mipmap.ic_coupon_select);
            } else {
                viewHolder.mBinding.ivCouponSelect.setImageResource(R.mipmap.ic_coupon_un_select);
            }

            holder.itemView.setOnClickListener((view) -> {
                if (null != mOnSelectCouponListener) {
                    mOnSelectCouponListener.onSelectCoupon(couponBean, position);
                }
            });
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // Redraws every row, because both the old and the new highlighted row have to change.
        notifyDataSetChanged();
    }

    public void resetPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the placeholder still appears: 0 coupons give 1
        // row, and 3 coupons give 3 rows.
        return (mLists == null || mLists.isEmpty()) ? 1 : mLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: the single placeholder position maps to type 9999, which
        // onCreateViewHolder turns into an EmptyViewHolder.
        return (mLists == null || mLists.isEmpty()) ? 9999 : super.getItemViewType(position);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        ItemCouponLayoutBinding mBinding;

        public CouponViewHolder(ItemCouponLayoutBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }


}
