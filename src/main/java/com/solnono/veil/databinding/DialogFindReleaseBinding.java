/*
 * Holds typed references to the dialog_find_release views: a RelativeLayout root with a
 * MyImageView, a LinearLayout, two RelativeLayouts, a RecyclerView and two TextViews. Each inflate
 * overload inflates the layout and ends in bind, which checks the seven ids in declaration order.
 * bind calls the private constructor only when every lookup returns a view, so no instance ever
 * has a null field. Otherwise the first absent id becomes a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogFindReleaseBinding implements ViewBinding {
    /**
     * getRoot returns this as the same object bind received, cast to RelativeLayout.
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
    public final RecyclerView srcFindDialog;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments follow the same order as the lookups in bind.
     */
    private DialogFindReleaseBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
            @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
            @NonNull RelativeLayout rySure, @NonNull RecyclerView srcFindDialog,
            @NonNull TextView tvSure, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ly = ly;
        this.ryClose = ryClose;
        this.rySure = rySure;
        this.srcFindDialog = srcFindDialog;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFindReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFindReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_find_release, parent, false);
        // Adding after inflation keeps the inflated root, not the parent, as what bind gets, and
        // parent must be non-null when this runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFindReleaseBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.iv_close;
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

            // ry_sure and tv_sure are looked up separately, so the layout must contain both ids.
            id = R.id.ry_sure;
            RelativeLayout rySure = rootView.findViewById(id);
            if (rySure == null) {
                break missingId;
            }

            id = R.id.src_find_dialog;
            // A view found here that is not a RecyclerView fails the assignment cast with a
            // ClassCastException.
            RecyclerView srcFindDialog = rootView.findViewById(id);
            if (srcFindDialog == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogFindReleaseBinding((RelativeLayout) rootView, ivClose, ly, ryClose,
                    rySure, srcFindDialog, tvSure, tvTitle);
        }
        // Only the first missing id is reported. If ly is absent, the message names ly and the
        // five ids after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
