/*
 * Shows bill history in a RecyclerView, mixing year title rows and bill rows from one flat list
 * passed in through setDatas. getItemViewType picks the row kind from each bean: a non-empty title
 * gives a title row and anything else gives a bill row. With no data it reports 9999, which
 * onCreateViewHolder maps to EmptyViewHolder. onBindViewHolder then fills whichever holder was
 * created. setDatas only swaps the reference, so the caller has to notify the adapter for
 * RecyclerView to redraw.
 */
package com.solnono.veil.moudle.business.mine.function.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.adapter.EmptyViewHolder;
import com.solnono.veil.db.bean.BillListBean;

import java.util.List;

public class HistoryBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private Context mContext;
    private List<BillListBean> listBeans;

    public HistoryBillAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The 9999 case must match the value getItemViewType returns when there is no data. Any
        // other type that is not matched falls through to the bill row layout.
        switch (viewType) {
            case 9999:
                holder = new EmptyViewHolder(layoutInflater, parent);
                break;
            case TYPE_TITLE:
                holder = new BillTitleHolder(layoutInflater.inflate(R.layout.his_bill_data_view, parent, false));
                break;
            default:
                holder = new HistoryBillViewHolder(layoutInflater.inflate(R.layout.history_bill_item_view, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so EmptyViewHolder rows get no binding.
        if (holder instanceof BillTitleHolder) {
            ((BillTitleHolder) holder).tvTitle.setText(listBeans.get(position).getTitle());
        } else if (holder instanceof HistoryBillViewHolder) {
            HistoryBillViewHolder viewHolder = (HistoryBillViewHolder) holder;
            BillListBean bean = listBeans.get(position);
            // Rows whose trading text equals "收入" get one color on both the type and the amount.
            // Every other value, null included, gets the second color.
            if ("收入".equals(bean.getTrading())) {
                viewHolder.hb_type.setTextColor(Color.parseColor("#ffff4872"));
                viewHolder.hb_bills.setTextColor(Color.parseColor("#ffff4872"));
            } else {
                viewHolder.hb_type.setTextColor(Color.parseColor("#00BCC6"));
                viewHolder.hb_bills.setTextColor(Color.parseColor("#00BCC6"));
            }
            viewHolder.hb_type.setText(bean.getTrading());
            viewHolder.hb_pics.setText(bean.getWay());
            viewHolder.hb_time.setText(bean.getTime());
            // The amount is joined with a fixed suffix, so a money value of 20 shows as 20M币.
            viewHolder.hb_bills.setText(bean.getMoney() + "M币");

        }
    }

    public void setDatas(List<BillListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public int getItemCount() {
        // A null list yields one row so that the empty view can show. An empty but non-null list
        // yields zero rows.
        return listBeans == null ? 1 : listBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (listBeans != null && !listBeans.isEmpty()) {
            // A bean built with a year title returns TYPE_TITLE. A bean whose title is null or
            // empty returns TYPE_ITEM.
            return TextUtils.isEmpty(listBeans.get(position).getTitle()) ? TYPE_ITEM : TYPE_TITLE;
        }
        return 9999;
    }

    /**
     * Row type codes must differ from each other and from the 9999 empty code used above.
     */
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;

    static class BillTitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public BillTitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvYearTitle);
        }
    }

    static class HistoryBillViewHolder extends RecyclerView.ViewHolder {
        /**
         * These hold the type, way, amount and time views of one bill row, looked up once per
         * inflated view and reused on rebinding.
         */
        TextView hb_type, hb_pics, hb_bills, hb_time;

        public HistoryBillViewHolder(@NonNull View itemView) {
            super(itemView);
            hb_type = itemView.findViewById(R.id.hb_type);
            hb_pics = itemView.findViewById(R.id.hb_pics);
            hb_bills = itemView.findViewById(R.id.hb_bills);
            hb_time = itemView.findViewById(R.id.hb_time);
        }
    }

}
