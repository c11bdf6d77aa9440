/*
 * Lists earning tasks, each with a status button, and reports taps through an OnComeTaskListener.
 * Each bound row reads one TaskBean in one of three states: done and received, done and not yet
 * received, or not done. Each state sets the button text, its colors and a click handler that
 * passes its own code to the listener. After a reward is claimed, resetState marks the bean
 * received and redraws that row. onDestory drops the listener, clears the list and the context,
 * after which getItemCount reports zero.
 */
package com.solnono.veil.moudle.business.mine.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.databinding.ItemTaskLayoutBinding;
import com.solnono.veil.db.bean.TaskBean;
import com.solnono.veil.tools.auxTools.StringUtil;
import com.solnono.veil.tools.interfaceListener.OnComeTaskListener;

import java.util.List;

public class MoneyTaskAdapter extends RecyclerView.Adapter<MoneyTaskAdapter.ViewHolder> {

    private static final String TAG = "MoneyTaskAdapter";
    private List<TaskBean> mList;
    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * The list is kept by reference, so the setReceive call in resetState and the clear in
     * onDestory also change the caller's list.
     */
    public MoneyTaskAdapter(List<TaskBean> list, Context context) {
        mList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTaskLayoutBinding binding = ItemTaskLayoutBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskBean earnBean = mList.get(position);
        // The info text is formatted from the coin amount, the done count and the required number.
        // findSearch receives the color, this text and a coin string built from the same getmCoin
        // value.
        String taskType = mContext.getString(R.string.string_task_info, earnBean.getmCoin(), earnBean.getDoneNum(), earnBean.getNumber());
        holder.mBinding.tvTaskInfo.setText(
                StringUtil.findSearch(
                        ContextCompat.getColor(mContext, R.color.login_color),
                        taskType,
                        mContext.getString(R.string.string_image_pay_monery, earnBean.getmCoin())));
        holder.mBinding.tvTaskTitle.setText(earnBean.getTaskContent());
        // Listener codes: a received task sends true and -2, an unclaimed one sends true and -1,
        // and an unfinished one sends false and its getWay() value.
        if (earnBean.isDone()) {
            holder.mBinding.tvButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            if (earnBean.isReceive()) {
                holder.mBinding.tvButton.setText("已领取");
                holder.mBinding.tvButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_fill_gray));
                // Every branch sets a new click listener, which replaces the one a recycled row
                // kept from its previous bean.
                holder.itemView.setOnClickListener(view -> {
                    // setOnComeTaskListener must be called before rows are tapped, because the
                    // field is used without a null check.
                    mOnComeTaskListener.onComeStartTask(true, earnBean.getId(), -2, position);
                });
            } else {
                holder.mBinding.tvButton.setText("待领取");
                holder.mBinding.tvButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_fill_login_color));
                holder.itemView.setOnClickListener(view -> {
                    mOnComeTaskListener.onComeStartTask(true, earnBean.getId(), -1, position);
                });
            }
        } else {
            holder.mBinding.tvButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_round_fill_e9f8f9_color));
            holder.mBinding.tvButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_29B9C4));
            holder.mBinding.tvButton.setText("去完成");
            holder.itemView.setOnClickListener(view -> {
                // The third argument here is the task's way rather than a negative code, so the
                // listener must read the first flag before the third argument.
                mOnComeTaskListener.onComeStartTask(false, earnBean.getId(), earnBean.getWay(), position);
            });
        }
    }

    /**
     * 领取完赚币以后重置表单
     */
    public void resetState(int position) {
        // Out-of-range positions, such as -1 or a value equal to the size, are ignored.
        if (position < 0 || position >= mList.size()) return;
        TaskBean earnBean = mList.get(position);
        if (earnBean != null) earnBean.setReceive(true);
        // notifyItemChanged makes RecyclerView run onBindViewHolder again, which now takes the
        // received branch if the bean is done.
        notifyItemChanged(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTaskLayoutBinding mBinding;

        public ViewHolder(ItemTaskLayoutBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public void setOnComeTaskListener(OnComeTaskListener onComeTaskListener) {
        this.mOnComeTaskListener = onComeTaskListener;
    }

    private OnComeTaskListener mOnComeTaskListener;

    @Override
    public int getItemCount() {
        // Returns zero once onDestory has nulled the list.
        return null == mList ? 0 : mList.size();
    }


    /**
     * After this call the adapter can no longer bind rows, because the context is null and the
     * shared list has been emptied.
     */
    public void onDestory() {
        if (mOnComeTaskListener != null)
            mOnComeTaskListener = null;
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        mContext = null;
    }
}
