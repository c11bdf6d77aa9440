/*
 * Binds one item_new_sysmsg_layout item: a ConstraintLayout holding an image view and four text
 * views. inflate builds the view tree and passes it to bind. bind resolves the five children by ID
 * in a fixed order and builds the binding only when every one is present. A missing child ends in
 * a NullPointerException naming its resource. A layout edit that drops or renames one of these IDs
 * therefore fails at bind time rather than at first use of the field.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemNewSysmsgLayoutBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSysMsgIcon;

    @NonNull
    public final TextView tvSysMsgCount;

    @NonNull
    public final TextView tvSysMsgInfo;

    @NonNull
    public final TextView tvSysMsgTime;

    @NonNull
    public final TextView tvSysMsgTitle;

    private ItemNewSysmsgLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSysMsgIcon, @NonNull TextView tvSysMsgCount,
            @NonNull TextView tvSysMsgInfo, @NonNull TextView tvSysMsgTime,
            @NonNull TextView tvSysMsgTitle) {
        this.rootView = rootView;
        this.ivSysMsgIcon = ivSysMsgIcon;
        this.tvSysMsgCount = tvSysMsgCount;
        this.tvSysMsgInfo = tvSysMsgInfo;
        this.tvSysMsgTime = tvSysMsgTime;
        this.tvSysMsgTitle = tvSysMsgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewSysmsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container, so the caller must provide them
        // when it adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewSysmsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root. The parent's only role here is to
        // supply layout params.
        View root = inflater.inflate(R.layout.item_new_sysmsg_layout, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewSysmsgLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, and id still holds the lookup that
        // failed.
        missingId: {
            id = R.id.iv_sys_msg_icon;
            ImageView ivSysMsgIcon = rootView.findViewById(id);
            if (ivSysMsgIcon == null) {
                break missingId;
            }

            id = R.id.tv_sys_msg_count;
            TextView tvSysMsgCount = rootView.findViewById(id);
            if (tvSysMsgCount == null) {
                break missingId;
            }

            id = R.id.tv_sys_msg_info;
            TextView tvSysMsgInfo = rootView.findViewById(id);
            if (tvSysMsgInfo == null) {
                break missingId;
            }

            id = R.id.tv_sys_msg_time;
            TextView tvSysMsgTime = rootView.findViewById(id);
            if (tvSysMsgTime == null) {
                break missingId;
            }

            // This is the last lookup; control reaches the constructor only when it also succeeds.
            id = R.id.tv_sys_msg_title;
            TextView tvSysMsgTitle = rootView.findViewById(id);
            if (tvSysMsgTitle == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a ConstraintLayout.
            return new ItemNewSysmsgLayoutBinding((ConstraintLayout) rootView, ivSysMsgIcon,
                    tvSysMsgCount, tvSysMsgInfo, tvSysMsgTime, tvSysMsgTitle);
        }
        // For example, without tv_sys_msg_time, id stays R.id.tv_sys_msg_time and the message
        // gives that resource's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
