/*
 * Binds the item_monery_num_title layout, whose whole tree is a single TextView. The root and
 * tvShareSexLale are therefore the same object, and bind does no child lookups. inflate builds the
 * view and passes it to bind, which rejects null and casts.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemMoneryNumTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvShareSexLale;

    private ItemMoneryNumTitleBinding(@NonNull TextView rootView,
            @NonNull TextView tvShareSexLale) {
        this.rootView = rootView;
        this.tvShareSexLale = tvShareSexLale;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoneryNumTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoneryNumTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only lends layout params here. Attaching happens below, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_monery_num_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoneryNumTitleBinding bind(@NonNull View rootView) {
        // Casting null would succeed and produce a binding whose fields are null, so a null root
        // is rejected up front.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here; the same reference fills
        // both fields.
        TextView tvShareSexLale = (TextView) rootView;
        return new ItemMoneryNumTitleBinding((TextView) rootView, tvShareSexLale);
    }
}
