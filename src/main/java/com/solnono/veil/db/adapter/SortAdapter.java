package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solnono.veil.databinding.ItemCitySelecterBinding;
import com.solnono.veil.db.bean.CityListBean;

import java.util.List;

/**
 * 按拼音首字母排序的城市列表。The list must already be sorted by sort letter; the first city of
 * each letter shows that letter above it.
 */
public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityListBean> list;

    public SortAdapter(Context mContext, List<CityListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 数据变化时（如搜索过滤）更新列表
     */
    public void updateListView(List<CityListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ItemCitySelecterBinding binding;
        if (convertView == null) {
            binding = ItemCitySelecterBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemCitySelecterBinding) convertView.getTag();
        }
        CityListBean city = list.get(position);

        // 该字母的第一个城市显示字母分组
        int section = getSectionForPosition(position);
        if (section != -1 && position == getPositionForSection(section)) {
            binding.catalog.setVisibility(View.VISIBLE);
            binding.catalog.setText(city.getSortLetters());
        } else {
            binding.catalog.setVisibility(View.GONE);
        }
        binding.title.setText(city.getCityName());
        return convertView;
    }

    /**
     * Position of the first city filed under this letter (a char such as 'B' or '#'), or -1 when
     * there is none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (!TextUtils.isEmpty(sortStr) && Character.toUpperCase(sortStr.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The letter (as a char value) the city at this position is filed under, or -1 without one.
     */
    private int getSectionForPosition(int position) {
        String sortStr = list.get(position).getSortLetters();
        return TextUtils.isEmpty(sortStr) ? -1 : Character.toUpperCase(sortStr.charAt(0));
    }
}
