/*
 * Shows reward amounts as a RecyclerView list, one item_reward row per ReWardBean, with one row
 * highlighted by a different background. addData supplies the list, setSelectedPosition sets the
 * highlighted index and setOnItemClickListener registers the ReWardOnClickListener.
 * onBindViewHolder passes each bean and the selected index to ViewHolder.setData, and attaches the
 * click handler only if a listener is already set.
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
import com.solnono.veil.db.bean.ReWardBean;
import com.solnono.veil.tools.interfaceListener.ReWardOnClickListener;

import java.util.List;

public class ReWardAdapter extends RecyclerView.Adapter<ReWardAdapter.ViewHolder> {


    private ReWardOnClickListener itemClickListener;


    private Context context;

    private List<ReWardBean> reWardBeans;

    /**
     * -1 matches no position, so no row is highlighted until a real index is stored.
     */
    private int selectedPosition = -1;

    public ReWardAdapter(Context context) {
        super();
        this.context = context;
    }


    /**
     * Despite the name this replaces the whole list reference instead of appending, then redraws
     * all rows.
     */
    public void addData(List<ReWardBean> reWardBeans) {
        this.reWardBeans = reWardBeans;
        notifyDataSetChanged();
    }

    /**
     * Stores the index without notifying, so the highlight moves only when rows are rebound by a
     * later refresh.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context,reWardBeans.get(position), selectedPosition, position);

        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean comes from the position captured at bind time; the position
                    // argument is the holder's layout position when tapped.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), reWardBeans.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return reWardBeans==null?0:reWardBeans.size();
    }

    public void setOnItemClickListener(ReWardOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ry;
        TextView tv_mb_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ry = (RelativeLayout) itemView.findViewById(R.id.ry);
            tv_mb_count = (TextView) itemView.findViewById(R.id.tv_mb_count);
        }

        public void setData(final Context context, final ReWardBean reWard, int selectedPosition, final int position) {

            // The amount is shown with an M币 suffix.
            tv_mb_count.setText(reWard.getMoney()+"M币");

            // Every bind sets one of the two backgrounds, which resets recycled holders to the
            // right state.
            if(selectedPosition==position){
                ry.setBackground(context.getResources().getDrawable(R.drawable.shape_reward_bg2));
            }else {
                ry.setBackground(context.getResources().getDrawable(R.drawable.shape_reward_bg1));
            }

        }
    }


}
