/*
 * Shows a list of options in a popup window, with each row showing the option's toString(). The
 * constructor and setList copy the given options into the window's own list, which the inner
 * adapter reads, and setList notifies the adapter after the copy. Clicks go straight to the
 * listener passed to the constructor, with the ListView position, which matches the list index.
 */
package com.solnono.veil.tools.view.auxViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.solnono.veil.databinding.SpinerItemLayoutBinding;
import com.solnono.veil.databinding.SpinerWindowLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选项弹窗：列表显示每个选项的 toString()，点击交给构造时传入的监听器
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private final LayoutInflater inflater;
    /**
     * The popup keeps its own copy, so later changes to a caller's list do not reach the adapter
     * until setList is called.
     */
    private final List<T> list = new ArrayList<>();
    private final SpinerAdapter adapter = new SpinerAdapter();

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        if (list != null) {
            this.list.addAll(list);
        }
        SpinerWindowLayoutBinding binding = SpinerWindowLayoutBinding.inflate(inflater);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(clickListener);
        setContentView(binding.getRoot());
        // The popup takes the size of its content in both directions.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a tap outside or the back key closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * Replaces the shown options.
     */
    public void setList(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    private class SpinerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SpinerItemLayoutBinding item;
            if (convertView == null) {
                item = SpinerItemLayoutBinding.inflate(inflater, parent, false);
                // Hidden once when the row is inflated; recycled rows keep that state.
                item.tvTy.setVisibility(View.GONE);
                // The binding is kept in the tag so a recycled row can be filled again without
                // inflating it anew.
                item.getRoot().setTag(item);
            } else {
                item = (SpinerItemLayoutBinding) convertView.getTag();
            }
            T option = list.get(position);
            // A null option shows as an empty row instead of throwing.
            item.tvName.setText(option == null ? "" : option.toString());
            return item.getRoot();
        }
    }
}
