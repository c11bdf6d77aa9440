/*
 * Holds typed references to the dialog_find_hd_layout views: a RelativeLayout root containing a
 * MyImageView, a LinearLayout, a RelativeLayout, a RecyclerView and a TextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the five ids in order and
 * builds the object only when all are present; otherwise it throws a NullPointerException that
 * names the first missing id.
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

public final class DialogFindHdLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyImageView ivClose;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final RelativeLayout ryClose;

    /**
     * Only a reference is kept here; the binding sets no adapter or layout manager on this
     * RecyclerView.
     */
    @NonNull
    public final RecyclerView srcFindDialog;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; each argument reaches it only after bind's null checks.
     */
    private DialogFindHdLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull MyImageView ivClose, @NonNull LinearLayout ly,
            @NonNull RelativeLayout ryClose, @NonNull RecyclerView srcFindDialog,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ly = ly;
        this.ryClose = ryClose;
        this.srcFindDialog = srcFindDialog;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFindHdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFindHdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout's root. When attaching is
        // asked for, it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_find_hd_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFindHdLayoutBinding bind(@NonNull View rootView) {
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

            id = R.id.src_find_dialog;
            // The match is cast to RecyclerView on assignment, so a view with this id but of
            // another class throws ClassCastException rather than taking the break.
            RecyclerView srcFindDialog = rootView.findViewById(id);
            if (srcFindDialog == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The final cast requires the layout's top view to be a RelativeLayout.
            return new DialogFindHdLayoutBinding((RelativeLayout) rootView, ivClose, ly, ryClose,
                    srcFindDialog, tvTitle);
        }
        // For example, if src_find_dialog is absent, id holds it and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
