/*
 * Supplies SysMessageBean rows to a RecyclerView. onCreateViewHolder inflates item_sys_msg_layout
 * without attaching it to the parent, and onBindViewHolder hands the holder the context, the bean
 * at that position and the position itself through setData. The constructor keeps the given list
 * by reference, so the row count follows that list.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.SysMessageBean;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

public class SysMessageAdapter extends RecyclerView.Adapter<SysMessageAdapter.ViewHolder>{
    private Context context;
    private List<SysMessageBean> sysMessageBeans;
    public SysMessageAdapter(Context context, List<SysMessageBean> sysMessageBeans) {
        this.context = context;
        this.sysMessageBeans = sysMessageBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sys_msg_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        // position indexes the held list directly, so it must be within the list's current size.
        myViewHolder.setData(context, sysMessageBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data does.
        return sysMessageBeans == null ? 0 : sysMessageBeans.size();
    }
    public void addData(Context context, List<SysMessageBean> sysMessageBeans){

    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ry;
        MyImageView iv_more ;
        public ViewHolder(View view) {
            super(view);
        }
        public void setData(final Context context, final SysMessageBean sysMessageBean, final int position){
        }
    }


}
