/*
 * Lists province names from a list given at construction in a RecyclerView of item_province rows,
 * highlighting one selected row. onBindViewHolder passes each name, its position and the selected
 * index to ViewHolder.setData, which colors the row and writes the name, then wires row clicks to
 * the registered listener with the clicked name.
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
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.ProvinceOnClickListener;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {
    private List<String> provinceList;
    private Context context;
    /**
     * -1 matches no row, so every row starts with a white background and black text.
     */
    private int selectedPosition = -1;

    private ProvinceOnClickListener itemClickListener;

    public ProvinceAdapter(Context context, List<String> provinceList) {
        YJLog.i("info", "gh============");
        this.context = context;
        // The list is held by reference; a null list makes getItemCount report 0.
        this.provinceList = provinceList;
    }

    /**
     * Does not notify the adapter, so colors change only on rows bound afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_province, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, provinceList.get(position), position, selectedPosition);
        // A listener set after rows are bound reaches them only once they are rebound.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), provinceList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return provinceList == null ? 0 : provinceList.size();
    }

    public void setOnItemClickListener(ProvinceOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class, so each holder keeps a reference to its ProvinceAdapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly;
        TextView tv_province;

        public ViewHolder(View view) {
            super(view);
            ly = (LinearLayout) view.findViewById(R.id.ly);
            tv_province = (TextView) view.findViewById(R.id.tv_province);
        }

        public void setData(Context context, String province, int position, int selectedPosition) {
            // Both branches set background and text color, so a recycled holder never keeps a
            // previous row's highlight.
            if (selectedPosition == position) {
                ly.setBackgroundColor(context.getResources().getColor(R.color.login_color));
                tv_province.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
                tv_province.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The name is written only when YJUtils.isBlankOrNull returns false for it.
            if (!YJUtils.isBlankOrNull(province)) {
                tv_province.setText(province);
            }
        }
    }

}
