/*
 * Lists SecondJobClassificationBean names in a RecyclerView using item_two_job rows, with one row
 * highlighted as selected. The data arrives through addData rather than the constructor, so the
 * item count stays 0 until addData is called. The selected index and an optional
 * TwoJobClickListener are set separately and read each time a row is bound.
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
import com.solnono.veil.db.bean.SecondJobClassificationBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.TwoJobClickListener;

import java.util.List;

public class TwoJobAdapter extends RecyclerView.Adapter<TwoJobAdapter.ViewHolder>{

    private Context context;
    private List<SecondJobClassificationBean> secondJobClassificationBeans;
    private TwoJobClickListener itemClickListener;
    /**
     * -1 matches no row position, so nothing is highlighted at first.
     */
    private int selectedPosition = -1;

    /**
     * Stored only; the change shows after rows are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TwoJobAdapter(Context context) {
        this.context = context;
    }
    /**
     * Replaces the list reference without notifying the adapter; the caller must refresh for new
     * rows to appear.
     */
    public void addData(Context context, List<SecondJobClassificationBean> secondJobClassificationBeans){
        this.secondJobClassificationBeans = secondJobClassificationBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_job, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        // Relies on addData having supplied a list; with no list, getItemCount returns 0 and
        // binding is not reached.
        myViewHolder.setData(context,secondJobClassificationBeans.get(position),selectedPosition,position);
        if (null != itemClickListener) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the holder's current layout position but the bean read from the
                    // position captured at bind time.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView,myViewHolder.getLayoutPosition(),secondJobClassificationBeans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return secondJobClassificationBeans == null ? 0 : secondJobClassificationBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly;
        TextView tv_name;
        public ViewHolder(final View view) {
            super(view);
            ly = (LinearLayout) view.findViewById(R.id.ly);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
            public void setData(Context context, SecondJobClassificationBean favoriteSquareBean, int selectedPosition, int position) {
                if (!YJUtils.isBlankOrNull(favoriteSquareBean.getName())){
                tv_name.setText(favoriteSquareBean.getName());
                } else {
                tv_name.setText("");
                }
            // A selected row gets the shape_two_job background with white text, any other row
            // shape_first_job with black text. Both branches set both values, so a recycled row
            // never keeps the other state's look.
            if (selectedPosition == position) {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_two_job));
                tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_first_job));
                tv_name.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }


    // 提供set方法，在activity或者fragment中调用，用于接受点击事件

    public void setOnItemClickListener(TwoJobClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
