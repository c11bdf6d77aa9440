/*
 * Holds typed references to the dialog_go views: a RelativeLayout root with a MyImageView, a
 * LinearLayout, two RelativeLayouts and a TextView. The inflate overloads inflate the layout and
 * pass its root to bind, which checks iv_close, ly, ry_close, ry_sure and tv_title in that order.
 * An instance exists only when all five are found; otherwise bind throws a NullPointerException
 * that names the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogGoBinding implements ViewBinding {
    /**
     * This is the same view object bind received, and getRoot hands it back typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyImageView ivClose;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final RelativeLayout ryClose;

    @NonNull
    public final RelativeLayout rySure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; reached only from bind after all five views are non-null.
     */
    private DialogGoBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
            @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
            @NonNull RelativeLayout rySure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ly = ly;
        this.ryClose = ryClose;
        this.rySure = rySure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_go, parent, false);
        // Adding here instead of in the inflater call means bind always gets the inflated root. A
        // null parent with attachToParent true fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.iv_close;
            // The result is cast to MyImageView on assignment, so a view with this id but of
            // another type throws ClassCastException rather than taking the break.
            MyImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ly;
            LinearLayout ly = rootView.findViewById(id);
            if (ly == null) {
                break missingId;
            }

            id = R.id.ry_close;
            RelativeLayout ryClose = rootView.findViewById(id);
            if (ryClose == null) {
                break missingId;
            }

            id = R.id.ry_sure;
            RelativeLayout rySure = rootView.findViewById(id);
            if (rySure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGoBinding((RelativeLayout) rootView, ivClose, ly, ryClose, rySure,
                    tvTitle);
        }
        // If ry_sure is the first id not found, id holds ry_sure and tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
