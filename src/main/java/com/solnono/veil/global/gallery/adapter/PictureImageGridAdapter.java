package com.solnono.veil.global.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solnono.veil.R;
import com.solnono.veil.databinding.ItemPictureCameraBinding;
import com.solnono.veil.databinding.ItemPictureImageGridBinding;
import com.solnono.veil.global.gallery.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 相册图片网格。The camera tile comes first when asked for (images only). In multi-select mode
 * (selectMode 1) each tile has a check box and the selection is capped; in single-select mode
 * (selectMode 2) there is no check box and a tap picks the item. Taps and selection changes go to
 * OnPhotoSelectChangedListener.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater inflater;
    private final boolean showCamera;
    private int selectMode;
    /**
     * 最多可选数量：混选时为 9，否则 9 减去已选的数量 inSize
     */
    private final int maxSelectNum;

    private ArrayList<LocalMedia> images = new ArrayList<>();
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();

    private OnPhotoSelectChangedListener imageSelectChangedListener;

    /**
     * @param showCamera whether the first tile opens the camera; only honoured for images (type 0)
     * @param selectMode 1 多选  2 单选
     * @param isMixture  mixed image and video picking, where the cap is 9 whatever inSize says
     * @param type       0 图片  1 视频
     * @param inSize     items already chosen before the gallery opened; they lower the cap
     */
    public PictureImageGridAdapter(Context context, boolean showCamera, int selectMode, boolean isMixture, int type, int inSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showCamera = showCamera && type == 0;
        this.selectMode = selectMode;
        this.maxSelectNum = isMixture ? 9 : 9 - inSize;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener imageSelectChangedListener) {
        this.imageSelectChangedListener = imageSelectChangedListener;
    }

    /**
     * Shows this list (kept by reference; null shows nothing) and redraws the grid.
     */
    public void bindImagesData(ArrayList<LocalMedia> images, int selectMode) {
        this.images = images == null ? new ArrayList<>() : images;
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with a copy of the given list, renumbers it from 1 and reports it
     * through onChange.
     */
    public void bindSelectImages(ArrayList<LocalMedia> images) {
        this.selectImages = images == null ? new ArrayList<>() : new ArrayList<>(images);
        subSelectPosition();
        notifyDataSetChanged();
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    /**
     * The list shown, without the camera tile.
     */
    public ArrayList<LocalMedia> getImages() {
        return images;
    }

    public ArrayList<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    @Override
    public int getItemViewType(int position) {
        if (showCamera && position == 0) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new CameraViewHolder(ItemPictureCameraBinding.inflate(inflater, parent, false));
        }
        return new PictureViewHolder(ItemPictureImageGridBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageSelectChangedListener != null) {
                        imageSelectChangedListener.onTakePhoto();
                    }
                }
            });
            return;
        }
        final PictureViewHolder viewHolder = (PictureViewHolder) holder;
        // Index in images, which is what the listener expects; the camera tile shifts it by one.
        final int index = showCamera ? position - 1 : position;
        final LocalMedia image = images.get(index);

        Glide.with(context)
                .load(image.getPath())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error))
                .into(viewHolder.binding.picture);

        if (image.getType() == 1) {
            viewHolder.binding.rlDuration.setVisibility(View.VISIBLE);
            viewHolder.binding.tvDuration.setText(timeParse(image.getDuration()));
        } else {
            viewHolder.binding.rlDuration.setVisibility(View.GONE);
        }

        if (selectMode == 2) {
            viewHolder.binding.llCheck.setVisibility(View.GONE);
        } else {
            viewHolder.binding.llCheck.setVisibility(View.VISIBLE);
            selectImage(viewHolder, indexOfSelected(image));
            viewHolder.binding.llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCheckboxState(image);
                }
            });
        }

        viewHolder.binding.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelectChangedListener != null) {
                    imageSelectChangedListener.onPictureClick(image, index, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    /**
     * Selects or deselects one item. A new pick beyond the cap only shows a toast. Items are
     * matched by path, since the same media can arrive as separate instances.
     */
    private void changeCheckboxState(LocalMedia image) {
        int selectedIndex = indexOfSelected(image);
        if (selectedIndex < 0) {
            if (selectImages.size() >= maxSelectNum) {
                Toast.makeText(context, context.getString(R.string.message_max_num, maxSelectNum), Toast.LENGTH_LONG).show();
                return;
            }
            selectImages.add(image);
            image.setNum(selectImages.size());
        } else {
            selectImages.remove(selectedIndex);
            subSelectPosition();
        }
        // The numbers on other tiles change after a removal, so the whole grid is redrawn.
        notifyDataSetChanged();
        if (imageSelectChangedListener != null) {
            imageSelectChangedListener.onChange(selectImages);
        }
    }

    /**
     * 选中时显示选择顺序
     */
    private void selectImage(PictureViewHolder holder, int selectedIndex) {
        boolean isChecked = selectedIndex >= 0;
        holder.binding.check.setSelected(isChecked);
        holder.binding.check.setBackgroundResource(isChecked ? R.mipmap.xuanzhong : R.mipmap.feixuanzhong);
        holder.binding.check.setText(isChecked ? String.valueOf(selectedIndex + 1) : "");
    }

    private int indexOfSelected(LocalMedia image) {
        for (int i = 0; i < selectImages.size(); i++) {
            LocalMedia media = selectImages.get(i);
            if (media.getPath() != null && media.getPath().equals(image.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 刷新选择顺序
     */
    private void subSelectPosition() {
        for (int index = 0; index < selectImages.size(); index++) {
            selectImages.get(index).setNum(index + 1);
        }
    }

    /**
     * Milliseconds as m:ss, e.g. 9500 as 0:09.
     */
    private static String timeParse(int duration) {
        int seconds = duration / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    static class CameraViewHolder extends RecyclerView.ViewHolder {
        final ItemPictureCameraBinding binding;

        CameraViewHolder(ItemPictureCameraBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        final ItemPictureImageGridBinding binding;

        PictureViewHolder(ItemPictureImageGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnPhotoSelectChangedListener {

        void onTakePhoto();

        void onChange(ArrayList<LocalMedia> selectImages);

        void onPictureClick(LocalMedia media, int position, View view);
    }
}
