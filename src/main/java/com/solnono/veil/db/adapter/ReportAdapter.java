/*
 * Shows report options as a RecyclerView list, one item_report row per ReportBean, with a name and
 * an icon that shows whether that row is the selected one. addData supplies the list,
 * setSelectedPosition stores the chosen index and setOnItemClickListener registers the
 * ReportOnClickListener. onBindViewHolder passes each bean and the selected index to
 * ViewHolder.setData. The click handler is attached during binding only when a listener is already
 * present.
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
import com.solnono.veil.db.bean.ReportBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.ReportOnClickListener;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {


    private ReportOnClickListener itemClickListener;


    private Context context;

    private List<ReportBean> rbs;

    /**
     * Index of the chosen row; -1 matches no position, so every row starts with the unselected
     * icon.
     */
    private int selectedPosition = -1;

    public ReportAdapter(Context context) {
        super();
        this.context = context;
    }


    /**
     * Replaces the list reference and redraws all rows; a null list gives a count of 0.
     */
    public void addData(List<ReportBean> rbs) {
        this.rbs = rbs;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index, so the icons change after the next refresh that rebinds rows.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context,rbs.get(position), selectedPosition, position);

        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reported position is the holder's layout position at tap time, and the
                    // bean is the one at the bind-time position.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), rbs.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rbs==null?0:rbs.size();
    }

    public void setOnItemClickListener(ReportOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }

        /**
         * Fills one row: the name, or an empty text when it is blank, then the selection icon.
         */
        public void setData(final Context context, final ReportBean bean, int selectedPosition, final int position) {

            // The name is set only when isBlankOrNull is false for it, otherwise it is cleared.
            if(!YJUtils.isBlankOrNull(bean.getName())){
                tv_name.setText(bean.getName());
            }else{
                tv_name.setText("");
            }
            // Exactly one of the two icons is set on every bind, so a recycled holder never keeps
            // another row's selection mark.
            if(selectedPosition==position){
                iv.setBackgroundResource(R.mipmap.xuanzhong);
            }else {
                iv.setBackgroundResource(R.mipmap.feixuanzhong);
            }

        }
    }


}
