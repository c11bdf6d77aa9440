/*
 * Shows TimeBean entries as RecyclerView rows built from item_evbs, writing each title into tv_num
 * and marking one row as selected by its background. selectedPosition holds the selected row's
 * index and is compared with each row's position during binding. A TimeReleaseOnClickListener, if
 * set, receives the clicked view, its layout position and its bean.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.TimeBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.TimeReleaseOnClickListener;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder>{

    private Context context;
    private List<TimeBean> timeBeans;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private TimeReleaseOnClickListener itemClickListener;

    /**
     * Only stores the index; rows change background when they are next bound, so callers need to
     * refresh the adapter afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TimeAdapter(Context context, List<TimeBean> timeBeans) {
        this.context = context;
        this.timeBeans = timeBeans;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evbs, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context,timeBeans.get(position),selectedPosition,position);
        // The click handler is attached only when a listener was set before this row was bound.
        if (null != itemClickListener) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean comes from the position captured at bind time, while the reported
                    // position is the holder's current layout position.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView,myViewHolder.getLayoutPosition(),timeBeans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return timeBeans == null ? 0 : timeBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly;
        TextView tv_num;
        TextView tv_name;
        public ViewHolder(final View view) {
            super(view);
            ly = (LinearLayout) view.findViewById(R.id.ly);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
            public void setData(Context context, TimeBean timeBean, int selectedPosition, int position) {
                if (!YJUtils.isBlankOrNull(timeBean.getTitle())){
                tv_num.setText(timeBean.getTitle());
                } else {
                tv_num.setText("");
                }
            // The selected row uses shape_eva_b and every other row shape_eva_a; both branches set
            // a background, so a recycled row loses an old highlight.
            if (selectedPosition == position) {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_eva_b));
            } else {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_eva_a));
            }
        }
    }


    // 提供set方法，在activity或者fragment中调用，用于接受点击事件

    public void setOnItemClickListener(TimeReleaseOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
