/*
 * Binds item_photo_view: a LinearLayout root that holds a MyImageView and a RelativeLayout.
 * inflate creates the tree and passes it to bind. bind looks up image_pre and ry by ID, reuses the
 * root as ly, and throws a NullPointerException naming the first ID not found.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemPhotoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyImageView imagePre;

    /**
     * Same object as rootView; bind takes it from the root rather than from a lookup.
     */
    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final RelativeLayout ry;

    private ItemPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imagePre,
            @NonNull LinearLayout ly, @NonNull RelativeLayout ry) {
        this.rootView = rootView;
        this.imagePre = imagePre;
        this.ly = ly;
        this.ry = ry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is this layout's root; the parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_pre;
            MyImageView imagePre = rootView.findViewById(id);
            if (imagePre == null) {
                break missingId;
            }

            // This casts the root instead of looking it up. A root of another type fails here with
            // ClassCastException once image_pre has been found.
            LinearLayout ly = (LinearLayout) rootView;

            id = R.id.ry;
            RelativeLayout ry = rootView.findViewById(id);
            if (ry == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as ly.
            return new ItemPhotoViewBinding((LinearLayout) rootView, imagePre, ly, ry);
        }
        // If only the second lookup failed, id is R.id.ry, because the cast in between does not
        // change it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
