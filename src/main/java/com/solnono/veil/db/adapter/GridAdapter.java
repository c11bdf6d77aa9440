/*
 * Fills a grid with rounded images that GlideUtil loads from a list of URL strings, and reuses row
 * views through a ViewHolder stored as the view's tag. The close icon in item_image_view is hidden
 * on each bind, so the grid shows no close control.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.GlideUtil;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {
    private ArrayList<String> listUrls;
    private LayoutInflater inflater;
    private Context         mContext;

    public GridAdapter(Context pAppContext, ArrayList<String> listUrls) {
        this.listUrls = listUrls;
        this.mContext = pAppContext;
        inflater = LayoutInflater.from(pAppContext);
    }

    @Override
    public int getCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated and its holder attached with setTag only when no view is recycled; a
        // recycled view brings its holder back through getTag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_image_view, parent, false);

            holder.image = convertView.findViewById(R.id.imageView);
            holder.myImage_close = convertView.findViewById(R.id.myImage_close);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String url = listUrls.get(position);

        // Hidden on each bind, whatever state the recycled view came in with.
        holder.myImage_close.setVisibility(View.GONE);
        GlideUtil.getInstance().loadRoundImage(mContext, holder.image, url);


        return convertView;
    }

    class ViewHolder {
        MyImageView image;
        MyImageView myImage_close;
    }
}
