/*
 * Shows PopDtBean names in a RecyclerView and draws the row whose position equals selectedPosition
 * in login_color, and every other row in black. The caller hands in the list through addData,
 * which rebinds every visible row, and can set a selected position and a click listener.
 * onBindViewHolder passes the current selection into each ViewHolder.setData call, so a new
 * selection appears only on rows that are bound again. A click reports the item view, its layout
 * position and the bean.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.PopDtBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindPopClickListener;

import java.util.List;

public class FindPopAdapter extends RecyclerView.Adapter<FindPopAdapter.ViewHolder> {

    private Context context;
    private List<PopDtBean> pbs;
    private FindPopClickListener itemClickListener;

    /**
     * -1 matches no row position, so every row is drawn black until a selection is set.
     */
    private int selectedPosition = -1;

    public FindPopAdapter(Context pContext) {
        this.context = pContext;
    }

    /**
     * The context argument is ignored and only the list reference is kept; notifyDataSetChanged
     * then makes every visible row bind again.
     */
    public void addData(Context pContext, List<PopDtBean> pbs) {
        this.pbs = pbs;
        notifyDataSetChanged();
    }

    /**
     * Only stores the value; rows already on screen keep their colors until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_pop, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, selectedPosition, pbs.get(position), position);

        // The click handler is attached only if a listener was set before this row was bound, so a
        // listener set later reaches only rows bound after that.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reported position is the holder's current layout position, while the
                    // bean is looked up with the position captured when the row was bound.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), pbs.get(position));
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // A null list, before addData is called, gives zero rows, so onBindViewHolder is never
        // reached with a null list.
        return pbs == null ? 0 : pbs.size();
    }

    /**
     * 单击事件监听器
     */


    public void setOnItemClickListener(FindPopClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }

        public void setData(Context pContext, int selectedPosition, PopDtBean pbs, int position) {
            // The name is set only when isBlankOrNull returns false; otherwise a recycled row
            // keeps its old text.
            if (!YJUtils.isBlankOrNull(pbs.getName())) {
                tv_name.setText(pbs.getName());
                YJLog.i("info", "hhh============");
            }
            // Example: with selectedPosition 2, only the row at position 2 gets login_color, and
            // -1 leaves every row black; both branches set a color, so a recycled row never keeps
            // an old highlight.
            if (selectedPosition == position) {
                YJLog.i("info", "op1============");
                tv_name.setTextColor(pContext.getResources().getColor(R.color.login_color));
            } else {
                YJLog.i("info", "op2============");
                tv_name.setTextColor(pContext.getResources().getColor(R.color.black));
            }
        }
    }
}
