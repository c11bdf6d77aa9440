/*
 * Binds item_picture_image_grid: a SquareRelativeLayout2 root with an image view, two text views
 * and two LinearLayout containers. inflate builds the tree and passes it to bind. bind resolves
 * the five children by ID in a fixed order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.SquareRelativeLayout2;

public final class ItemPictureImageGridBinding implements ViewBinding {
    /**
     * Root of the grid cell, returned by getRoot as a SquareRelativeLayout2.
     */
    @NonNull
    private final SquareRelativeLayout2 rootView;

    @NonNull
    public final TextView check;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final ImageView picture;

    /**
     * The view with ID rl_duration must be a LinearLayout, because findViewById's generic result
     * is cast on assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout rlDuration;

    @NonNull
    public final TextView tvDuration;

    private ItemPictureImageGridBinding(@NonNull SquareRelativeLayout2 rootView,
            @NonNull TextView check, @NonNull LinearLayout llCheck, @NonNull ImageView picture,
            @NonNull LinearLayout rlDuration, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.check = check;
        this.llCheck = llCheck;
        this.picture = picture;
        this.rlDuration = rlDuration;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public SquareRelativeLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns this layout's root. A given parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_picture_image_grid, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureImageGridBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the view that was not found.
        int id;
        missingId: {
            id = R.id.check;
            TextView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.ll_check;
            LinearLayout llCheck = rootView.findViewById(id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageView picture = rootView.findViewById(id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.rl_duration;
            LinearLayout rlDuration = rootView.findViewById(id);
            if (rlDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a SquareRelativeLayout2.
            return new ItemPictureImageGridBinding((SquareRelativeLayout2) rootView, check, llCheck,
                    picture, rlDuration, tvDuration);
        }
        // For example, a tree lacking tv_duration passes the first four lookups, breaks on the
        // fifth, and reports that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
