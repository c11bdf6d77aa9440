/*
 * Shows FriendBean entries, each with its expect type name and a checked or unchecked icon, as a
 * multi-select list. The selection lives in mSelectItem, apart from the data list: selectItem
 * toggles a bean in or out, removeSelecrt only removes, and getmSelectItem returns the live list.
 * onBindViewHolder checks membership with contains, so a change in the selection shows only after
 * rows are rebound. A click does not change the selection in the adapter; it only passes the
 * position and bean to the listener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.FriendBean;
import com.solnono.veil.tools.interfaceListener.FriendObjectOnClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendObjectAdapter extends RecyclerView.Adapter<FriendObjectAdapter.ViewHolder> {

    private List<FriendBean> mDatas;
    private List<FriendBean> mSelectItem;  //  创建记录点击条目的List
    private Context context;

    public FriendObjectAdapter(Context pContext, List<FriendBean> fBean) {
        this.context = pContext;
        this.mDatas = fBean;
        // The capacity of 4 only sizes the list at first; it grows past that as needed. Membership
        // tests use equals, so a bean equal to a selected one counts as selected.
        mSelectItem = new ArrayList<>(4);
    }

    /**
     * Calling it twice with the same bean restores the earlier state, and nothing is notified.
     */
    public void selectItem(FriendBean fBean) {
        if (!mSelectItem.contains(fBean)) { // 记录所有点击的Item
            mSelectItem.add(fBean);
        } else {  // 如果已存在 则删除
            mSelectItem.remove(fBean);
        }
    }

    /**
     * Unlike selectItem, this never adds: a bean that is not selected is ignored.
     */
    public void removeSelecrt(FriendBean fBean) {
        if (mSelectItem.contains(fBean)) {
            mSelectItem.remove(fBean);
        }
    }

    /**
     * Returns the live list, so edits made by the caller change which rows onBindViewHolder shows
     * as selected.
     */
    public List<FriendBean> getmSelectItem() {
        return mSelectItem;
    }


    @Override
    public FriendObjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 单击事件监听器
     */
    private FriendObjectOnClickListener itemClickListener;


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FriendBean fBean = mDatas.get(position);
        holder.tv_name.setText(fBean.getExpectTypeName());

        // Both branches set the icon and the text color, so a recycled row always reflects the
        // current selection.
        if (mSelectItem.contains(fBean)) {
            holder.iv.setImageResource(R.mipmap.xuanzhong);

            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.login_color));
        } else {
            holder.iv.setImageResource(R.mipmap.feixuanzhong);

            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // The listener is read at click time, so one set after binding still receives clicks; the
        // position and bean are those captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当点击事件不为空时调用OnItemClickListener方法
                if (itemClickListener != null) {
                    itemClickListener.OnItemClickListener(position, fBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    public void setOnItemClickListener(FriendObjectOnClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        MyImageView iv;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv = view.findViewById(R.id.iv);
        }
    }
}
