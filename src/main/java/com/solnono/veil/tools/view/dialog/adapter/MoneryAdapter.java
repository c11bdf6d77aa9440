/*
 * Fills an AdapterView with reward amounts; each row shows the amount text and a selected or
 * unselected icon. selectPosi holds the one chosen index, or -1 for none. setSelect only stores
 * that index, so the icons change only when the list redraws. getSelectItem returns the money
 * value of the chosen entry.
 */
package com.solnono.veil.tools.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnono.veil.R;
import com.solnono.veil.db.bean.ReWardBean;

import java.util.List;

public class MoneryAdapter extends BaseAdapter {

    private List<ReWardBean> mDatas;

    private int selectPosi = -1;

    private LayoutInflater mLayoutInflater;

    public MoneryAdapter(Context context, List<ReWardBean> data) {
        this.mDatas = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ReWardBean getItem(int position) {
        return mDatas.get(position);
    }

    public int getSelectItem() {
        // Valid only after setSelect has stored an index that lies inside the list.
        return mDatas.get(selectPosi).getMoney();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are recycled: a new row is inflated, and its holder stored as the tag, only when no
        // old view is passed in.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_give_reward, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (selectPosi == position) {
            holder.mRadioButton.setImageResource(R.mipmap.xuanzhong);
        } else {
            holder.mRadioButton.setImageResource(R.mipmap.feixuanzhong);
        }
        // Shows the amount followed by a fixed suffix text.
        holder.mTextView.setText(mDatas.get(position).getMoney() + "M\u5e01");
        return convertView;
    }

    public void setSelect(int position) {
        // Does not notify the list, so the icons update only on the next getView pass.
        selectPosi = position;
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    public class ViewHolder {
        public TextView mTextView;
        private ImageView mRadioButton;

        public ViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.tv_monery);
            mRadioButton = (ImageView) view.findViewById(R.id.rb_select_monery);
        }
    }

}
