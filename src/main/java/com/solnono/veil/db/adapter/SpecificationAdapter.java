/*
 * Shows the names from a list of UserSpecificationBean in a RecyclerView, one item_myself row per
 * bean. onCreateViewHolder inflates a row and caches its views in ViewHolder, and onBindViewHolder
 * hands the bean at each position to setData. getItemCount sets how many positions exist and
 * treats a null list as empty.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserSpecificationBean;
import com.solnono.veil.tools.auxTools.YJUtils;

import java.util.List;

/**
 * 规定适配器
 * */
public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and read on each call, so a change to the list shows only after the
     * adapter is notified.
     */
    private List<UserSpecificationBean> userSpecificationBeans;


    public SpecificationAdapter(Context context, List<UserSpecificationBean> userSpecificationBeans) {
        this.context = context;
        this.userSpecificationBeans = userSpecificationBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myself, parent, false);
        ViewHolder rcvViewHolder = new ViewHolder(view);
        return rcvViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(context, userSpecificationBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return userSpecificationBeans == null ? 0 : userSpecificationBeans.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the views are looked up once at creation so
     * binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_tv_name;
        RelativeLayout ly;

        public ViewHolder(View itemView) {
            super(itemView);
            ly = itemView.findViewById(R.id.ly);
            item_tv_name = itemView.findViewById(R.id.item_tv_name);
        }

        /**
         * The name is written only when YJUtils.isBlankOrNull returns false for it. Otherwise the
         * view text is cleared. context and position are not used.
         */
        public void setData(Context context, UserSpecificationBean userSpecificationBean, int position) {
            if (!YJUtils.isBlankOrNull(userSpecificationBean.getName())) {
                item_tv_name.setText(userSpecificationBean.getName());
            } else {
                item_tv_name.setText("");
            }
        }
    }

}
