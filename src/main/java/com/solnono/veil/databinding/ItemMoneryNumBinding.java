/*
 * Wraps one inflated item_monery_num layout and keeps direct references to its image view and four
 * text views, so callers need no lookups of their own. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each child by ID, stops at the first one that is
 * absent, and otherwise builds the instance. bind can also be called on its own with a tree
 * inflated elsewhere. All fields are final, so a binding stays tied to the views it was built
 * with.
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

public final class ItemMoneryNumBinding implements ViewBinding {
    /**
     * Root LinearLayout, kept private and exposed only through the typed getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRedStyle;

    @NonNull
    public final TextView tvMonery2;

    @NonNull
    public final TextView tvShareMonery;

    @NonNull
    public final TextView tvShareNumb;

    @NonNull
    public final TextView tvShareReceive;

    private ItemMoneryNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRedStyle,
            @NonNull TextView tvMonery2, @NonNull TextView tvShareMonery,
            @NonNull TextView tvShareNumb, @NonNull TextView tvShareReceive) {
        this.rootView = rootView;
        this.ivRedStyle = ivRedStyle;
        this.tvMonery2 = tvMonery2;
        this.tvShareMonery = tvShareMonery;
        this.tvShareNumb = tvShareNumb;
        this.tvShareReceive = tvShareReceive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoneryNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching, so the returned root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoneryNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns the layout's own root rather than the parent. A
        // given parent only supplies layout params, and attaching happens in the step below.
        View root = inflater.inflate(R.layout.item_monery_num, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoneryNumBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; reaching the return
        // means every child was found.
        missingId: {
            id = R.id.ivRedStyle;
            ImageView ivRedStyle = rootView.findViewById(id);
            if (ivRedStyle == null) {
                break missingId;
            }

            id = R.id.tvMonery2;
            TextView tvMonery2 = rootView.findViewById(id);
            if (tvMonery2 == null) {
                break missingId;
            }

            id = R.id.tvShareMonery;
            TextView tvShareMonery = rootView.findViewById(id);
            if (tvShareMonery == null) {
                break missingId;
            }

            id = R.id.tvShareNumb;
            TextView tvShareNumb = rootView.findViewById(id);
            if (tvShareNumb == null) {
                break missingId;
            }

            id = R.id.tvShareReceive;
            TextView tvShareReceive = rootView.findViewById(id);
            if (tvShareReceive == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
            return new ItemMoneryNumBinding((LinearLayout) rootView, ivRedStyle, tvMonery2,
                    tvShareMonery, tvShareNumb, tvShareReceive);
        }
        // getResourceName gives the full package:type/entry name. For example, a tree without
        // tvShareNumb produces a message ending in that ID's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
