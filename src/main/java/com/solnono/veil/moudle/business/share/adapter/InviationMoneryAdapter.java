/*
 * Feeds a RecyclerView with a pageable list of invitation earnings rows, each showing an avatar,
 * nickname and money text, and shows one placeholder row while the list is null or empty. setData
 * either takes the first page or appends later pages, and refreshData empties the list.
 * getItemViewType, getItemCount and onCreateViewHolder all use the same null-or-empty test, so the
 * placeholder view type and the count of 1 stay in step. A click on the placeholder's share view
 * is passed to the listener set through setmEmptyClickListener, if one is set.
 */
package com.solnono.veil.moudle.business.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.EmptyViewHolder;
import com.solnono.veil.db.bean.InvitationMoneryBean;
import com.solnono.veil.tools.auxTools.GlideUtil;

import java.util.List;

public class InviationMoneryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<InvitationMoneryBean> mDatas;

    public InviationMoneryAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties the list in place, so the next layout pass counts one row and shows the placeholder.
     * The list object here is the one first handed to setData, so that caller's list is emptied
     * too. Does nothing before the first setData.
     */
    public void refreshData() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * While the placeholder is showing, the count is 1 and the row types differ, so the first
     * non-empty page replaces the list and redraws everything. Later pages are appended instead:
     * with 10 rows and 5 new ones, startIndex is 10 and positions 10 to 14 are notified.
     */
    public void setData(List<InvitationMoneryBean> List) {
        if (mDatas == null || mDatas.isEmpty()) {
            this.mDatas = List;
            notifyDataSetChanged();
        } else {
            int startIndex = mDatas.size();
            mDatas.addAll(List);
            notifyItemRangeInserted(startIndex, List.size());
            notifyItemRangeChanged(startIndex, List.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 9999: empty placeholder view type
        if (viewType == 9999) {
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(R.layout.item_inviation_empty_layout, mLayoutInflater, viewGroup);
            return emptyViewHolder;
        }
        return new InviationViewHolder(mLayoutInflater.inflate(R.layout.item_inviation_monery, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only real rows index mDatas. They exist only when the list is non-empty, so position is
        // in range.
        if (holder instanceof InviationViewHolder) {
            InviationViewHolder viewHolder = (InviationViewHolder) holder;
            InvitationMoneryBean moneryBean = mDatas.get(position);
            GlideUtil.getInstance().loadCornerImage(mContext, viewHolder.icInviationIcon, moneryBean.getHeaderImgId());
            viewHolder.tvInviationName.setText(moneryBean.getNickName());
            viewHolder.tvInviationMonery.setText(moneryBean.getMoney());
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.jumoTo(R.id.tvShareInviation, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEmptyClickListener != null) {
                        mEmptyClickListener.itemClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Real rows keep the superclass default type 0. The value 9999 marks the placeholder and
        // must match the check in onCreateViewHolder.
        if (mDatas == null || mDatas.isEmpty()) {
            return 9999;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (mDatas == null || mDatas.isEmpty()) {
            return 1;
        }
        return mDatas.size();
    }

    class InviationViewHolder extends RecyclerView.ViewHolder {
        ImageView icInviationIcon;
        TextView tvInviationName, tvInviationMonery;

        public InviationViewHolder(View itemView) {
            super(itemView);
            icInviationIcon = itemView.findViewById(R.id.icInviationIcon);
            tvInviationName = itemView.findViewById(R.id.tvInviationName);
            tvInviationMonery = itemView.findViewById(R.id.tvInviationMonery);
        }
    }

    private EmptyClickListener mEmptyClickListener;

    public void setmEmptyClickListener(EmptyClickListener mEmptyClickListener) {
        this.mEmptyClickListener = mEmptyClickListener;
    }

    public interface EmptyClickListener {
        void itemClick();
    }
}
