/*
 * Shows recharge options as a RecyclerView list, one item_charge row per ChargeBean, and
 * highlights one row by swapping its backgrounds. The caller hands over the list with addData,
 * picks the highlighted index with setSelectedPosition and registers a ReChargeOnClickListener.
 * onBindViewHolder passes each bean and the selected index to ViewHolder.setData, which fills the
 * amount and price texts and picks the drawables. A click handler is attached only while binding,
 * so the listener has to be registered before rows are bound.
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
import com.solnono.veil.db.bean.ChargeBean;
import com.solnono.veil.tools.interfaceListener.ReChargeOnClickListener;

import java.util.List;

public class ReChargeAdapter extends RecyclerView.Adapter<ReChargeAdapter.ViewHolder> {


    private ReChargeOnClickListener itemClickListener;


    private Context context;

    private List<ChargeBean> chargeBeans;

    /**
     * Index of the highlighted row; -1 matches no adapter position, so nothing is highlighted
     * until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public ReChargeAdapter(Context context) {
        super();
        this.context = context;
    }


    /**
     * Keeps the given list reference rather than copying it, then redraws every row; a null list
     * makes getItemCount report 0.
     */
    public void addData(List<ChargeBean> chargeBeans) {
        this.chargeBeans = chargeBeans;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index, so rows show the new highlight when next bound; callers refresh the
     * adapter afterwards, for example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_charge, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context,chargeBeans.get(position), selectedPosition, position);

        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is read from the holder at click time, while the bean
                    // is taken from the position captured when this row was bound.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), chargeBeans.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return chargeBeans==null?0:chargeBeans.size();
    }

    public void setOnItemClickListener(ReChargeOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ry;
        TextView tv_mb_count,tv_price,tv_old_price;
        RelativeLayout ry_charge;

        public ViewHolder(View itemView) {
            super(itemView);
            ry = (RelativeLayout) itemView.findViewById(R.id.ry);
            tv_mb_count = (TextView) itemView.findViewById(R.id.tv_mb_count);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            ry_charge = (RelativeLayout) itemView.findViewById(R.id.ry_charge);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }

        public void setData(final Context context, final ChargeBean charge, int selectedPosition, final int position) {

            tv_mb_count.setText(charge.getTotal() +"M币");
            // An old price equal to 0 counts as no old price and empties the field; any other
            // value is shown after a ¥ sign.
            if(charge.getOldPrice()==0){
                tv_old_price.setText("");
            }else {
                tv_old_price.setText("¥"+charge.getOldPrice());
            }
            tv_price.setText("¥"+charge.getPrice());


            // Both the outer row and the inner ry_charge area switch drawables together, and each
            // bind sets one branch or the other, so a recycled holder never keeps a previous row's
            // highlight.
            if(selectedPosition==position){
                ry.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_bg2));
                ry_charge.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_click));
            }else {
                ry.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_bg1));
                ry_charge.setBackground(context.getResources().getDrawable(R.drawable.shape_charge_unclick));
            }


        }
    }
}
