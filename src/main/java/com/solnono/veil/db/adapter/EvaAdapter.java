/*
 * Binds a list of EvaBean entries into RecyclerView rows showing each entry's title and count. The
 * row whose index equals selectedPosition gets the shape_eva_b background, and every other row
 * gets shape_eva_a. The adapter holds the list, the selected index and an optional
 * EvaClickListener, and reads all three on each bind. Row clicks are forwarded to the listener
 * together with the bean. exit() drops the list, the listener and the context, after which
 * getItemCount reports zero.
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
import com.solnono.veil.db.bean.EvaBean;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.EvaClickListener;

import java.util.List;

public class EvaAdapter extends RecyclerView.Adapter<EvaAdapter.ViewHolder> {

    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    private int selectedPosition = -1;
    private EvaClickListener itemClickListener;
    private List<EvaBean> ebs;

    private Context context;

    /**
     * This only stores the index. A row's background changes only when that row is bound again, so
     * a notify call must follow for the highlight to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public EvaAdapter(Context context, List<EvaBean> ebs) {
        this.context = context;
        this.ebs = ebs;
    }

    /**
     * Keeps the caller's list reference as it is, then rebinds every row.
     */
    public void setDatas(List<EvaBean> ebs) {
        this.ebs = ebs;
        notifyDataSetChanged();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evbs, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, ebs.get(position), selectedPosition, position);
        // The click listener is attached only if one was set before this bind, so rows bound
        // earlier get none until they are rebound. The bean comes from the bind-time position,
        // while the reported index is the holder's current layout position.
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), ebs.get(position));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return ebs == null ? 0 : ebs.size();
    }

    public void setOnItemClickListener(EvaClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * selectedPosition must be a valid index into ebs. With the default -1, or an index past the
     * end, List.get throws IndexOutOfBoundsException.
     */
    public EvaBean getSelectItem(){
        return  ebs.get(selectedPosition);
    }

    /**
     * The field holds the caller's own list, so clear() empties that list for the caller too
     * before the field is nulled.
     */
    public void exit() {
        if (ebs != null) {
            ebs.clear();
            ebs = null;
        }
        itemClickListener = null;
        context = null;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ly;
        TextView tv_num;
        TextView tv_name;


        public ViewHolder(View view) {
            super(view);

            ly = (LinearLayout) view.findViewById(R.id.ly);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_name = (TextView) view.findViewById(R.id.tv_name);



        }

        public void setData(Context context, EvaBean eb, int selectedPosition, int position) {
            // The title is written only when isBlankOrNull returns false. Otherwise the name
            // is cleared, so a recycled holder does not keep the previous row's name.
            if (!YJUtils.isBlankOrNull(eb.getTitle())) {
                tv_name.setText(eb.getTitle());
            } else {
                tv_name.setText("");
            }
            tv_num.setText(String.valueOf(eb.getCount()));
            if (selectedPosition == position) {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_eva_b));

            } else {
                ly.setBackground(context.getResources().getDrawable(R.drawable.shape_eva_a));
            }

        }
    }
}
