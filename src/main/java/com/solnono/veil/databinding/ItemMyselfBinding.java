/*
 * Binds the item_myself layout: a RelativeLayout root that holds a name TextView and a nested
 * RelativeLayout. inflate builds the tree and hands it to bind. bind finds both children by ID and
 * throws a NullPointerException naming the first one missing.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemMyselfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final RelativeLayout ly;

    private ItemMyselfBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTvName,
            @NonNull RelativeLayout ly) {
        this.rootView = rootView;
        this.itemTvName = itemTvName;
        this.ly = ly;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyselfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so the returned view is the layout root, and parent
        // only lends layout params.
        View root = inflater.inflate(R.layout.item_myself, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyselfBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so the error message names whichever lookup failed.
        int id;
        missingId: {
            id = R.id.item_tv_name;
            TextView itemTvName = rootView.findViewById(id);
            if (itemTvName == null) {
                break missingId;
            }

            // Here ly comes from an ID lookup, whereas the ly and ry fields in the photo-view and
            // dynamic bindings reuse the root.
            id = R.id.ly;
            RelativeLayout ly = rootView.findViewById(id);
            if (ly == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemMyselfBinding((RelativeLayout) rootView, itemTvName, ly);
        }
        // If item_tv_name is missing, the second lookup never runs, so only that first ID is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
