/*
 * Lists system message categories in a RecyclerView, one row per SystemMessageBean. Each row shows
 * a title chosen from the message type, an icon, the latest message text, a date and an unread
 * count. setData replaces the list and redraws all rows. A tap on a row is forwarded to the
 * listener set with setItemClickLstener. getDataByType lets callers look up the bean for one
 * message type.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.moudle.business.message.minteface.OnSystemMsgItemClickLstener;
import com.solnono.veil.moudle.business.message.systemmessage.bean.SystemMessageBean;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;

import java.util.List;

public class NewSysMsgAdapter extends RecyclerView.Adapter<NewSysMsgAdapter.NewSysMsgHolde> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private OnSystemMsgItemClickLstener itemClickLstener;

    public NewSysMsgAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public NewSysMsgHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewSysMsgHolde(
                mLayoutInflater.inflate(R.layout.item_new_sysmsg_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(NewSysMsgHolde holder, int position) {
        // The bean is captured per bind, so a tap reports the bean that was shown when the row was
        // bound.
        final SystemMessageBean bean = mDatas.get(position);
        holder.execute(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not at bind time, so it can be set
                // after the rows are drawn.
                if (itemClickLstener != null && bean != null) {
                    itemClickLstener.onSystemMsgItemClickLstener(bean);
                }
            }
        });
    }

    public void setItemClickLstener(OnSystemMsgItemClickLstener itemClickLstener) {
        this.itemClickLstener = itemClickLstener;
    }

    private List<SystemMessageBean> mDatas;

    /**
     * This stores the given list object itself and redraws every row, so later changes the caller
     * makes to that list show up on the next refresh.
     */
    public void setData(List<SystemMessageBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the first bean whose message type equals requestType, compared with TextUtils.equals
     * so null matches null. With no list it returns a new empty bean, but if the list exists and
     * nothing matches it returns null.
     */
    public SystemMessageBean getDataByType(String requestType) {
        if (mDatas == null) {
            return new SystemMessageBean();
        }
        SystemMessageBean bean = null;
        for (SystemMessageBean dBean : mDatas) {
            if (TextUtils.equals(dBean.getMsgType() ,requestType )) {
                bean = dBean;
                break;
            }
        }
        return bean;
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class NewSysMsgHolde extends RecyclerView.ViewHolder {
        ImageView iv_sys_msg_icon;
        TextView tv_sys_msg_title;
        TextView tv_sys_msg_info;   //消息内容
        TextView tv_sys_msg_time;
        TextView tv_sys_msg_count;

        public NewSysMsgHolde(View itemView) {
            super(itemView);
            iv_sys_msg_icon = itemView.findViewById(R.id.iv_sys_msg_icon);
            tv_sys_msg_title = itemView.findViewById(R.id.tv_sys_msg_title);
            tv_sys_msg_info = itemView.findViewById(R.id.tv_sys_msg_info);
            tv_sys_msg_time = itemView.findViewById(R.id.tv_sys_msg_time);
            tv_sys_msg_count = itemView.findViewById(R.id.tv_sys_msg_count);
        }

        /**
         * A null item leaves the holder's views as they were. Otherwise the title, icon, text,
         * time and unread badge are refreshed in that order.
         */
        public void execute(SystemMessageBean item) {
            if (item == null) {
                return;
            }

            String msgType = item.getMsgType();
            // msgType must not be null, because a switch on a null String throws
            // NullPointerException. Types not listed leave the title text as it was.
            switch (msgType) {
                case "mishisys": { //面纱消息
                    tv_sys_msg_title.setText("面纱消息");
                    break;
                }
                case "dynamicsys": {//动态消息
                    tv_sys_msg_title.setText("动态消息");
                    break;
                }
                case "activitysys": {//活动消息
                    tv_sys_msg_title.setText("活动消息");
                    break;
                }
                case "applysys": {//查看申请
                    tv_sys_msg_title.setText("查看申请");
                    break;
                }
                case "invitesys": {//邀请消息 约会消息
                    tv_sys_msg_title.setText("约会邀请");
                    break;
                }
                case "dealsys": {//成交消息 交易消息
                    tv_sys_msg_title.setText("交易提醒");
                    break;
                }
                default:
                    break;
            }

            GlideUtil.getInstance().loadCornerImage(itemView.getContext(), iv_sys_msg_icon, item.getImgHeadId());

            // Empty or null text clears the line, so a recycled row shows no text from an earlier
            // message.
            if (TextUtils.isEmpty(item.getMsgInfo())) {
                tv_sys_msg_info.setText(null);
            } else {
                tv_sys_msg_info.setText(item.getMsgInfo());
            }

            // A creation time of 0 hides the date with INVISIBLE, which keeps its space in the
            // layout. Any other value is formatted by DateUtil.judgmentDate with the MM-dd
            // pattern.
            if (item.getMsgCreateTime() == 0) {
                tv_sys_msg_time.setVisibility(View.INVISIBLE);
            } else {
                tv_sys_msg_time.setVisibility(View.VISIBLE);
                tv_sys_msg_time.setText(DateUtil.judgmentDate(item.getMsgCreateTime(), "MM-dd"));
            }

            // The badge appears only for a positive unread count, for example 5 shows 5. Zero or
            // negative counts hide it but keep its space.
            if (item.getMsgUnCount() > 0) {
                tv_sys_msg_count.setVisibility(View.VISIBLE);
                tv_sys_msg_count.setText("" + item.getMsgUnCount());
            } else {
                tv_sys_msg_count.setVisibility(View.INVISIBLE);
            }

        }
    }
}
