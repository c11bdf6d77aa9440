/*
 * Shows FindFilterBean names as filter tabs, each with an up or down arrow. The host supplies the
 * list through addData and, through updata, the index of the tab whose arrow may point up and
 * whether it does; both calls refresh every row. onBindViewHolder passes those two values into
 * ViewHolder.setData, which picks the arrow, handles row 0 specially and forwards row taps to the
 * FindFilterClickListener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.FindFilterBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.FindFilterClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

/**
 * @Title: 筛选界面 使用的 适配器
 */
public class FindFilterAdapter extends RecyclerView.Adapter<FindFilterAdapter.ViewHolder> {
    private List<FindFilterBean> findFilterBeans;
    private Context context;
    private boolean choose  = false;
    /**
     * -1 matches no row, so every arrow points down until updata picks one.
     */
    private int mDisplay = -1;
    public FindFilterAdapter(Context context) {
        this.context = context;
    }

    private FindFilterClickListener itemClickListener;

    public void addData(Context context, List<FindFilterBean> findFilterBeans) {
        this.findFilterBeans = findFilterBeans;
        notifyDataSetChanged();
    }
    /**
     * For example, updata(ctx, 2, true) turns row 2's arrow up and leaves all others down, while
     * updata(ctx, 2, false) turns every arrow down.
     */
    public void updata(Context context,int display,boolean choose) {
        mDisplay  = display;
        this.choose = choose;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_find_filter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder myViewHolder, final int position) {
        //获取当前条目数据
        myViewHolder.setData(context, findFilterBeans.get(position) , position,choose , mDisplay);
        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reports the layout position at tap time and the bean at the
                    // position captured during this bind.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), findFilterBeans.get(position));

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read it.
        return findFilterBeans == null ? 0 : findFilterBeans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_tv_name;
        MyImageView iv_up_down;
        ColorStateList defaultTextColors;

        public ViewHolder(View view) {
            super(view);
            iv_up_down = view.findViewById(R.id.iv_up_downs);
            item_tv_name = view.findViewById(R.id.item_tv_name);
            // Saved once so that other rows can return to the layout's own colours after this
            // holder was recoloured as row 0.
            defaultTextColors = item_tv_name.getTextColors();
        }

        public void setData(Context context, FindFilterBean findFilterBean, int position, boolean choose, int display) {
            YJLog.i("info","choose==========="+choose);
            if(position != display){
                YJLog.i("info","g1===========");
                iv_up_down.setImageResource(R.mipmap.index_down);
            }else {
                YJLog.i("info","g2===========");
                if(choose){
                    iv_up_down.setImageResource(R.mipmap.index_up);
                    YJLog.i("info","g3===========");
                }else {
                    iv_up_down.setImageResource(R.mipmap.index_down);
                    YJLog.i("info","g4===========");
                }

            }
            // Row 0 hides its arrow and uses the login_color colour; every other row restores
            // both, because the holder may have shown row 0 before.
            if(position ==0){
                iv_up_down.setVisibility(View.INVISIBLE);
                item_tv_name.setTextColor(context.getResources().getColor(R.color.login_color));
            } else {
                iv_up_down.setVisibility(View.VISIBLE);
                item_tv_name.setTextColor(defaultTextColors);
            }
            // The name is written only when it is not blank. Otherwise the old text
            // stays.
            if (!YJUtils.isBlankOrNull(findFilterBean.getName())) {
                item_tv_name.setText(findFilterBean.getName());
            }
        }

    }

    public void setOnItemClickListener(FindFilterClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
