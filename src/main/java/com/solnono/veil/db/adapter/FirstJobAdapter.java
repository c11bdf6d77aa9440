/*
 * Lists FirstJobClassificationBean names in a RecyclerView and marks the row at selectedPosition
 * with the shape_two_job background and white text, and every other row with shape_first_job and
 * black text. The caller stores the list with addData and the selection with setSelectedPosition;
 * neither sends a change notification, so the change shows when rows are next bound. Each bind
 * hands the selection and the row position to ViewHolder.setData. A click passes the item view,
 * its layout position and the bean to FirstJobClickListener.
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
import com.solnono.veil.db.bean.FirstJobClassificationBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FirstJobClickListener;

import java.util.List;

public class FirstJobAdapter extends RecyclerView.Adapter<FirstJobAdapter.ViewHolder> {

    private Context context;
    private List<FirstJobClassificationBean> firstJobClassificationBeans;
    /**
     * -1 matches no position, so all rows start unselected.
     */
    private int selectedPosition = -1;
    private FirstJobClickListener itemClickListener;

    public FirstJobAdapter(Context pContext) {
        this.context = pContext;
    }

    /**
     * Keeps the list reference only; the context argument is unused and no change notification is
     * sent.
     */
    public void addData(Context pContext, List<FirstJobClassificationBean> firstJobClassificationBeans) {
        this.firstJobClassificationBeans = firstJobClassificationBeans;
    }

    /**
     * Only stores the value; rows on screen keep their look until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_job, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, firstJobClassificationBeans.get(position), selectedPosition, position);

        // The click handler is attached only when a listener already exists at bind time; rows
        // bound before setOnItemClickListener stay without one.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, but the bean comes from the
                    // position captured at bind time.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), firstJobClassificationBeans.get(position));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list, before addData, means zero rows.
        return firstJobClassificationBeans == null ? 0 : firstJobClassificationBeans.size();
    }

    /**
     * 单击事件监听器
     */


    public void setOnItemClickListener(FirstJobClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ly;

        public ViewHolder(View view) {
            super(view);
            // ly is the row container whose background shows whether the row is selected.
            ly = view.findViewById(R.id.ly);
            tv_name = view.findViewById(R.id.tv_name);
        }

        public void setData(Context pContext, FirstJobClassificationBean firstJobClassificationBeans, int selectedPosition, int position) {
            // The name is set only when isBlankOrNull returns false, so a recycled row may keep a
            // previous name.
            if (!YJUtils.isBlankOrNull(firstJobClassificationBeans.getName())) {
                tv_name.setText(firstJobClassificationBeans.getName());
            }
            // Both branches set the background and the text color, so a recycled holder always
            // shows the current selection. Example: selectedPosition 0 gives the first row white
            // text on shape_two_job and every other row black text on shape_first_job.
            if (selectedPosition == position) {
                ly.setBackground(pContext.getResources().getDrawable(R.drawable.shape_two_job));
                tv_name.setTextColor(pContext.getResources().getColor(R.color.white));
            } else {
                ly.setBackground(pContext.getResources().getDrawable(R.drawable.shape_first_job));
                tv_name.setTextColor(pContext.getResources().getColor(R.color.black));
            }
        }
    }
}
