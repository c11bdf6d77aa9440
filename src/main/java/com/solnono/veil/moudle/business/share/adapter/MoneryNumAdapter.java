/*
 * Binds a RecyclerView of share red-packet tiers, one row per ShareRedMoneryNumBean, showing the
 * packet amount, the required share count and a state label. onBindViewHolder picks one of three
 * looks from two bean flags: not yet received and claimable, not yet received and still locked, or
 * already received. Tapping a row passes its bean to the OnShareItemClickListener set through
 * setShareItemClickListener, when one is set. The list comes from the constructor or from setDatas
 * and is only read here.
 */
package com.solnono.veil.moudle.business.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.ShareRedMoneryNumBean;
import com.solnono.veil.moudle.business.share.interfaces.OnShareItemClickListener;
import com.solnono.veil.tools.auxTools.StringUtil;

import java.util.List;

public class MoneryNumAdapter extends RecyclerView.Adapter<MoneryNumAdapter.MoneryNumViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnShareItemClickListener mShareItemClickListener;

    public void setShareItemClickListener(OnShareItemClickListener mShareItemClickListener) {
        this.mShareItemClickListener = mShareItemClickListener;
    }

    private List<ShareRedMoneryNumBean> mDatas;

    /**
     * Keeps the given list reference as is; a null list gives zero rows.
     */
    public MoneryNumAdapter(Context context, List<ShareRedMoneryNumBean> List) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mDatas = List;
    }

    /**
     * Replaces the whole list and redraws every row, with no range notifications.
     */
    public void setDatas(List<ShareRedMoneryNumBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MoneryNumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MoneryNumViewHolder(mLayoutInflater.inflate(R.layout.item_monery_num, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoneryNumViewHolder holder, int position) {
        ShareRedMoneryNumBean redMoneryNumBean = mDatas.get(position);

        //红包金额
        int monery = redMoneryNumBean.getMoney();
        // The amount is first formatted into a resource string, then passed through
        // StringUtil.getShareMonery in each branch before it is shown.
        String monery1 = mContext.getString(R.string.share_type_monery2, monery);
        //分享人数
        int num = redMoneryNumBean.getNumber();
        holder.mTvNumber.setText(mContext.getString(R.string.share_type_monery3, num));
        //0 未领取
        if (redMoneryNumBean.getIsReceive() == 0) {
            //是否可领取
            if (redMoneryNumBean.isSeceive()) {
                holder.tvMonery.setVisibility(View.INVISIBLE);
                holder.tvMonery2.setVisibility(View.VISIBLE);

                holder.tvMonery2.setText(StringUtil.getShareMonery(mContext, monery1, 2));
                holder.tvMonery2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB5845));
                holder.ivRedStyle.setImageResource(R.mipmap.icon_share_hbwl);
                holder.tvShareReceive.setText("立即领取");
                holder.tvShareReceive.setTextColor(ContextCompat.getColor(mContext, R.color.color_FB5845));
                holder.tvShareReceive.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_share_click_monery));
            } else {
                holder.tvMonery.setVisibility(View.VISIBLE);
                holder.tvMonery2.setVisibility(View.INVISIBLE);
                holder.tvMonery.setText(StringUtil.getShareMonery(mContext, monery1, 2));
                holder.ivRedStyle.setImageResource(R.mipmap.ic_monery_num);
                holder.tvShareReceive.setText("邀请好友解锁");
                holder.tvShareReceive.setBackground(null);
                holder.tvShareReceive.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        } else {
            //已领取
            holder.tvMonery.setVisibility(View.INVISIBLE);
            holder.tvMonery2.setVisibility(View.VISIBLE);
            holder.tvMonery2.setText(StringUtil.getShareMonery(mContext, monery1, 2));
            holder.tvMonery2.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            holder.ivRedStyle.setImageResource(R.mipmap.icon_share_hbyl);
            holder.tvShareReceive.setText("已领取");
            holder.tvShareReceive.setBackground(null);
            holder.tvShareReceive.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

        }
        // A new listener is set on each bind and captures this row's bean, so a recycled row never
        // reports the bean it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (mShareItemClickListener != null) {
                mShareItemClickListener.OnItemClickListener(redMoneryNumBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MoneryNumViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNumber;
        TextView tvMonery2, tvMonery, tvShareReceive;
        ImageView ivRedStyle;

        public MoneryNumViewHolder(View itemView) {
            super(itemView);
            mTvNumber = itemView.findViewById(R.id.tvShareNumb);
            tvMonery2 = itemView.findViewById(R.id.tvMonery2);
            tvMonery = itemView.findViewById(R.id.tvShareMonery);
            ivRedStyle = itemView.findViewById(R.id.ivRedStyle);
            tvShareReceive = itemView.findViewById(R.id.tvShareReceive);
        }
    }
}
