/*
 * Shows PhotoBean items as thumbnails in a RecyclerView built on BasePhotoAdapter, with at most
 * one row framed as selected. Data arrives through notifyDataSetChanged(List), which swaps in the
 * list and redraws every row. onBindViewHolder passes each bean with the selected index to
 * ViewHolder.setData, which loads the image with Glide and picks the frame drawable, and wires row
 * clicks to the registered listener.
 */
package com.solnono.veil.db.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.PhotoBean;
import com.solnono.veil.global.logger.YJLog;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.interfaceListener.PhotoOnItemClickListener;
import com.solnono.veil.tools.view.other.MyImageView;

import java.util.List;

/**
 * 图片 adapter
 */
public class PhotoAdapter extends BasePhotoAdapter<PhotoAdapter.ViewHolder> {
    private List<PhotoBean> photoList;
    private Context context;
    /**
     * -1 matches no position, so no thumbnail is framed as selected at first.
     */
    private int selectedPosition = -1;


    private PhotoOnItemClickListener itemClickListener;

    public PhotoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the index without notifying; the frame changes only when rows are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        YJLog.i("info", "choose2=========");
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the superclass; onCreateViewHolder ignores viewType and inflates
        // item_photo_view for every row.
        return super.getItemViewType(position);
    }

    @Override
    public void notifyDataSetChanged(List<PhotoBean> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_photo_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder myViewHolder, final int position) {
        myViewHolder.setData(context, photoList, photoList.get(position), selectedPosition, position);

        if (itemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reported position is read from the holder at click time, while the bean
                    // is the one at the position captured when this listener was created.
                    itemClickListener.OnItemClickListener(myViewHolder.itemView, myViewHolder.getLayoutPosition(), photoList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return photoList == null ? 0 : photoList.size();
    }

    public void setOnItemClickListener(PhotoOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly;
        MyImageView image_pre;
        RelativeLayout ry;

        public ViewHolder(View view) {
            super(view);
            ly = (LinearLayout) view.findViewById(R.id.ly);
            image_pre = (MyImageView) view.findViewById(R.id.image_pre);
            ry = (RelativeLayout) view.findViewById(R.id.ry);

        }

        public void setData(Context context, List<PhotoBean> list, PhotoBean photoBean, int selectedPosition, int position) {
            String xpath = photoBean.getPath();
            YJLog.i("info", "xpath=================" + xpath);
            // A path for which YJUtils.isBlankOrNull returns false is loaded by Glide. Otherwise
            // the row shows the "more" mipmap instead of a photo.
            if (!YJUtils.isBlankOrNull(xpath)) {
                Glide.with(context)
                        .load(photoBean.getPath())
                        .into(image_pre);
            } else {
                Glide.with(context)
                        .load(R.mipmap.more)
                        .into(image_pre);
            }
            // Only the row whose position equals selectedPosition gets shape_photo_choose; every
            // other row gets shape_photo_un, which also resets a recycled holder's frame.
            if (selectedPosition == position) {
                ry.setBackgroundResource(R.drawable.shape_photo_choose);
            } else {
                ry.setBackgroundResource(R.drawable.shape_photo_un);
            }
        }
    }

}
