/*
 * Binds one item_picture_album_folder item: a RelativeLayout with two image views and three text
 * views. inflate builds the tree and hands it to bind. bind looks up all five children by ID and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find.
 * Calling bind directly on an already inflated tree skips inflation but runs the same checks.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemPictureAlbumFolderBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView imageNum;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvFolderName;

    @NonNull
    public final TextView tvImgNum;

    private ItemPictureAlbumFolderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView firstImage, @NonNull TextView imageNum, @NonNull ImageView ivMore,
            @NonNull TextView tvFolderName, @NonNull TextView tvImgNum) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.imageNum = imageNum;
        this.ivMore = ivMore;
        this.tvFolderName = tvFolderName;
        this.tvImgNum = tvImgNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With no attaching here, bind receives the layout's own root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_picture_album_folder, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureAlbumFolderBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so it names the view that caused the break.
        int id;
        missingId: {
            // Lookups run in the order first_image, image_num, iv_more, tv_folder_name,
            // tv_img_num. If two are missing, only the earlier one appears in the message.
            id = R.id.first_image;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.image_num;
            TextView imageNum = rootView.findViewById(id);
            if (imageNum == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView tvFolderName = rootView.findViewById(id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tv_img_num;
            TextView tvImgNum = rootView.findViewById(id);
            if (tvImgNum == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a RelativeLayout.
            return new ItemPictureAlbumFolderBinding((RelativeLayout) rootView, firstImage,
                    imageNum, ivMore, tvFolderName, tvImgNum);
        }
        // For example, without iv_more, id stays R.id.iv_more and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
