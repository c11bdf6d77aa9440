/*
 * Binds Baidu POI results to ListView rows from the same item layout as the suggestion list,
 * showing name, address and distance. Unlike the suggestion list, a tap here does not move the
 * selection. It only reports the position and PoiInfo, and the caller decides the mark through
 * setSelectedPosition and then refreshes. The static formatDistance turns two LatLng points into
 * display text and is shared with Adapter_CitySearchAddress in the same package.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.solnono.veil.databinding.ItemSearchAddressBinding;

import java.util.List;
import java.util.Locale;

/**
 * 地图周边地址列表：名称、地址和与当前位置的距离。The row at the selected position shows the
 * point mark, and a tap on a row goes to SearchAdressClickListener.
 */
public class Adapter_SearchAddress extends BaseAdapter {

    /**
     * Kept by reference; a null list shows no rows.
     */
    private List<PoiInfo> poiInfos;
    private Context context;
    private LatLng currentLatLng;
    /**
     * -1 matches no row, so nothing starts marked.
     */
    private int selectedPosition = -1;
    /**
     * Optional; taps are ignored while it is null.
     */
    private SearchAdressClickListener searchAdressClickListener;

    /**
     * @param currentLatLng the user's position; null leaves the distances empty
     */
    public Adapter_SearchAddress(List<PoiInfo> poiInfos, Context context, LatLng currentLatLng) {
        this.poiInfos = poiInfos;
        this.context = context;
        this.currentLatLng = currentLatLng;
    }

    public void setSearchAdressClickListener(SearchAdressClickListener searchAdressClickListener) {
        this.searchAdressClickListener = searchAdressClickListener;
    }

    /**
     * Stores the index only; the caller notifies the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        // Has no null or range check, so only positions below getCount() are valid.
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemSearchAddressBinding binding;
        // The binding is cached in the view tag, so recycled rows skip inflation.
        if (convertView == null) {
            binding = ItemSearchAddressBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSearchAddressBinding) convertView.getTag();
        }
        final PoiInfo info = poiInfos.get(position);
        binding.tvName.setText(info.getName());
        binding.tvAddress.setText(info.getAddress());
        // A null currentLatLng or POI location gives "", which leaves the distance text empty.
        binding.tvDistance.setText(formatDistance(currentLatLng, info.getLocation()));
        // The mark is shown only where the position equals the stored index; -1 or an index past
        // the end marks nothing.
        binding.ivPoint.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        // Rebound on every getView so that a recycled row reports its current position and
        // PoiInfo.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchAdressClickListener != null) {
                    searchAdressClickListener.SearchAdressListener(position, info);
                }
            }
        });
        return convertView;
    }

    /**
     * Straight-line distance between two points: "850m" below 1 km, "1.23km" from there on; empty
     * when either point is missing.
     */
    static String formatDistance(LatLng from, LatLng to) {
        // Either point missing means no distance can be measured, so the text stays empty.
        if (from == null || to == null) {
            return "";
        }
        // A one-element array receives only the distance in metres from Location.distanceBetween.
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        float meters = results[0];
        // For example, 850.4 m rounds to "850m", while 1234 m falls through to the km branch.
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        // The default locale picks the decimal mark, so 1234 m shows "1.23km" in an English locale
        // and "1,23km" where a comma is used.
        return String.format(Locale.getDefault(), "%.2fkm", meters / 1000f);
    }

    public interface SearchAdressClickListener {
        void SearchAdressListener(int position, PoiInfo info);
    }
}
