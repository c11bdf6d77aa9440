/*
 * ListView adapter that shows each OptionObject's title in a row and colors one selected row.
 * setPosition and setData change that state and trigger a redraw.
 */
package com.solnono.veil.tools.view.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.menu.minterface.OptionObject;

import java.util.List;

public class NewQAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row; the start value -1 matches no row, so every row is drawn
     * black.
     */
    private int selectPosi = -1;
    private List<? extends OptionObject> strings;

    public NewQAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public NewQAdapter(Context context, List<? extends OptionObject> stringList) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        strings = stringList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before data is set.
        return strings == null ? 0 : strings.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public OptionObject getItem(int position) {
        return strings.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a new view stores its ViewHolder as its tag, and a reused view gets
        // the holder back instead of looking up tvTitle again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_menu_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The color is set on every bind because a recycled view keeps the color of the row it
        // showed before. For example, after setPosition(2), row 2 is login_color and rows 0, 1 and
        // 3 are black.
        if (selectPosi == position) {
            holder.mTextView.setTextColor((ContextCompat.getColor(convertView.getContext(), R.color.login_color)));
        } else {
            holder.mTextView.setTextColor((ContextCompat.getColor(convertView.getContext(), R.color.black)));
        }
        OptionObject str = strings.get(position);
        holder.mTextView.setText(str.getTitle());

        return convertView;
    }

    public class ViewHolder {
        public TextView mTextView;

        public ViewHolder(View view) {
            mTextView = view.findViewById(R.id.tvTitle);
        }
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    /**
     * Any index outside the list highlights nothing; notifyDataSetChanged redraws the rows so the
     * new color applies.
     */
    public void setPosition(int posi) {
        selectPosi = posi;
        notifyDataSetChanged();
    }

    public void setData(List<? extends OptionObject> data) {
        strings = data;
        notifyDataSetChanged();
    }
}
