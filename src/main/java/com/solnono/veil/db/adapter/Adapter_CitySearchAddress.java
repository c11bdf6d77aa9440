/*
 * Binds Baidu keyword-suggestion results to ListView rows built from ItemSearchAddressBinding.
 * Each row shows the suggestion key, the city followed by the district, and a distance that
 * Adapter_SearchAddress.formatDistance computes from the position given at construction. The
 * adapter keeps the selection itself. A tap stores the row index, redraws every row so only that
 * row shows ivPoint, and then passes the index and item to the listener if one is set. After
 * destroy() the list is null, so getCount reports 0 and the list asks for no rows.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.solnono.veil.databinding.ItemSearchAddressBinding;

import java.util.List;

/**
 * 关键词搜索的地址建议列表：名称、城市区县和与当前位置的距离。A tap marks the row as selected and
 * goes to setSearchAdressListener.
 */
public class Adapter_CitySearchAddress extends BaseAdapter {

    /**
     * Held by reference and not copied, so changes the caller makes to this list show on the next
     * notifyDataSetChanged.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;
    private Context context;
    private LatLng currentLatLng;
    /**
     * -1 while no row has been tapped.
     */
    private int selectedPosition = -1;
    /**
     * Optional; while it is null a tap still moves the point mark but reports nothing.
     */
    private setSearchAdressListener searchAdressListener;

    /**
     * @param currentLatLng the user's position; null leaves the distances empty
     */
    public Adapter_CitySearchAddress(List<SuggestionResult.SuggestionInfo> suggestionInfos, Context context, LatLng currentLatLng) {
        this.suggestionInfos = suggestionInfos;
        this.context = context;
        this.currentLatLng = currentLatLng;
    }

    public void setSearchAdressClickListener(setSearchAdressListener searchAdressListener) {
        this.searchAdressListener = searchAdressListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Drops the list, context and listener when the screen goes away.
     */
    public void destroy() {
        suggestionInfos = null;
        context = null;
        searchAdressListener = null;
        selectedPosition = -1;
    }

    @Override
    public int getCount() {
        // Null both after destroy() and when the adapter was built with a null list; either way
        // there are no rows.
        return suggestionInfos == null ? 0 : suggestionInfos.size();
    }

    @Override
    public SuggestionResult.SuggestionInfo getItem(int position) {
        // Has no null or range check, so only positions below getCount() are valid.
        return suggestionInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than identifying a
        // suggestion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemSearchAddressBinding binding;
        // The binding rides in the view's tag, so a recycled row reuses its views instead of
        // inflating the layout again.
        if (convertView == null) {
            binding = ItemSearchAddressBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSearchAddressBinding) convertView.getTag();
        }
        final SuggestionResult.SuggestionInfo info = suggestionInfos.get(position);
        binding.tvName.setText(info.getKey());
        // Missing parts become "" so the concatenation never shows "null"; for example, city "北京市"
        // with a null district displays "北京市".
        String city = info.getCity() == null ? "" : info.getCity();
        String district = info.getDistrict() == null ? "" : info.getDistrict();
        binding.tvAddress.setText(city + district);
        // The address line collapses only when city and district are both missing or empty.
        binding.tvAddress.setVisibility(TextUtils.isEmpty(city + district) ? View.GONE : View.VISIBLE);
        binding.tvDistance.setText(Adapter_SearchAddress.formatDistance(currentLatLng, info.getPt()));
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // a row is selected.
        binding.ivPoint.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // A new listener is set on every bind so that a recycled view reports its current position
        // and item, not those of its earlier use.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before notifyDataSetChanged so that the redraw already reads
                // the new selection.
                selectedPosition = position;
                notifyDataSetChanged();
                if (searchAdressListener != null) {
                    searchAdressListener.adressListener(position, info);
                }
            }
        });
        return convertView;
    }

    public interface setSearchAdressListener {
        void adressListener(int position, SuggestionResult.SuggestionInfo info);
    }
}
