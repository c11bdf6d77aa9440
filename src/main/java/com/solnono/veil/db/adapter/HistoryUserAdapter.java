/*
 * Lists users with a head image, a nickname and a visit-time text that ends in 看过你. The list
 * arrives through addData, which only stores it and sends no notification. ViewHolder.setData
 * builds the head image address from a fixed server prefix and the header image id, loads it
 * through GlideUtil, and formats the create time with DateUtil.getTimeRange. A click passes the
 * item view, its layout position and the bean to UserListClickListener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.tools.auxTools.DateUtil;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.interfaceListener.UserListClickListener;

import java.util.List;

public class HistoryUserAdapter extends RecyclerView.Adapter<HistoryUserAdapter.ViewHolder> {

    private Context context;
    private List<UserListBean> userListBeans;
    private UserListClickListener itemClickListener;

    public HistoryUserAdapter(Context pContext) {
        this.context = pContext;
    }

    /**
     * Keeps the reference only; the context argument is unused and no notification is sent.
     */
    public void addData(Context pContext, List<UserListBean> userListBeans) {
        this.userListBeans = userListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_history, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(myViewHolder, context, userListBeans.get(position), position);

        // The click handler is attached only when a listener is set at bind time.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), userListBeans.get(position));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list, before addData, gives zero rows.
        return userListBeans == null ? 0 : userListBeans.size();
    }

    /**
     * 单击事件监听器
     */


    public void setOnItemClickListener(UserListClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_name, tv_visit_time;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_visit_time = view.findViewById(R.id.tv_visit_time);
        }

        public void setData(ViewHolder bean, Context pContext, UserListBean userj, int position) {
            // The id is appended as it is to a fixed address; a null id becomes the text "null".
            String headUrl = "http://app.example/appServer/app/common/image/get?id=" + userj.getHeaderImgId();
            GlideUtil.getInstance().loadHeadImage(pContext, iv_head, headUrl);
            tv_name.setText(userj.getNickName());

            // If getTimeRange throws for any reason, the raw createTime value is shown before the
            // suffix instead, so a bad timestamp never breaks the bind.
            try {
                tv_visit_time.setText(DateUtil.getTimeRange(userj.getCreateTime()) + "看过你");
            }catch (Exception e){
                tv_visit_time.setText(userj.getCreateTime() + "看过你");
            }
        }
    }
}
