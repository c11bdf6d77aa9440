/*
 * Binds a list of PackpageSelectionBean packages to item_tcxz rows in a RecyclerView, showing each
 * row's time and price and, for limited offers, a struck-through regular price. addData replaces
 * the list and redraws all rows, and setSelectedPosition picks the highlighted row.
 * onBindViewHolder passes the bean, the selected index and the row's position to
 * ViewHolder.setData, which sets the price layout and background, then wires the row click to the
 * registered listener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.PackpageSelectionBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.PackpageSelectionOnClickListener;

import java.util.List;

public class PackpageSelectionAdapter extends RecyclerView.Adapter<PackpageSelectionAdapter.ViewHolder> {
    private List<PackpageSelectionBean> packpageSelectionBeans;
    private Context context;
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;


    private PackpageSelectionOnClickListener itemClickListener;

    public PackpageSelectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference rather than copying it, so later changes to that list show
     * up on the next bind; a null list makes getItemCount report 0.
     */
    public void addData(List<PackpageSelectionBean> packpageSelectionBeans) {
        this.packpageSelectionBeans = packpageSelectionBeans;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index without notifying, so rows already on screen keep their old background
     * until the caller notifies the adapter or they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tcxz, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, packpageSelectionBeans.get(position), selectedPosition, position);
        // The click handler is attached at bind time, so a listener registered after rows are
        // bound reaches those rows only when they are bound again.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), packpageSelectionBeans.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return packpageSelectionBeans == null ? 0 : packpageSelectionBeans.size();
    }


    public void setOnItemClickListener(PackpageSelectionOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly;
        TextView tv_time, tv_money,oldMonery;
        ImageView imgVipTuijian;

        public ViewHolder(View view) {
            super(view);
            ly = (LinearLayout) view.findViewById(R.id.ly);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            oldMonery = view.findViewById(R.id.tv_old_money);
            imgVipTuijian = (ImageView) view.findViewById(R.id.imgVipTuijian);
        }

        public void setData(Context context, PackpageSelectionBean packpageSelectionBean, int selectedPosition, int position) {
            // The time label is written only when YJUtils.isBlankOrNull returns false for the
            // time text.
            if (!YJUtils.isBlankOrNull(packpageSelectionBean.getVipTime())) {
                tv_time.setText(packpageSelectionBean.getVipTime());
            }
            // With getIsLimit() equal to 1 the main price shows getLimitMonth and getOneMonth
            // appears struck through in the second label; any other value shows getOneMonth alone
            // and hides the second label.
            if(packpageSelectionBean.getIsLimit()==1){
                tv_money.setText(context.getString(R.string.string_vip_monery,packpageSelectionBean.getLimitMonth()));
                oldMonery.setVisibility(View.VISIBLE);
                // The strike-through flag is ORed into the existing paint flags and is not cleared
                // in the other branch, which hides this label with GONE instead.
                oldMonery.getPaint().setFlags(oldMonery.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldMonery.setText(context.getString(R.string.string_vip_monery,packpageSelectionBean.getOneMonth()));
            }else{
                oldMonery.setVisibility(View.GONE);
                tv_money.setText(context.getString(R.string.string_vip_monery, packpageSelectionBean.getOneMonth()));
            }
           
            // Only the row at position 2, the third row, shows this image; other rows use
            // INVISIBLE, which keeps the image's space in the layout.
            if (position == 2) {
                imgVipTuijian.setVisibility(View.VISIBLE);
            } else {
                imgVipTuijian.setVisibility(View.INVISIBLE);
            }
            if (selectedPosition == position) {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_tcxz_x));
            } else {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_tcxz));
            }
        }
    }


}
