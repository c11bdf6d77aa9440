/*
 * Holds typed references to the dialog_custom_layout views: a LinearLayout root and three
 * TextViews. The inflate overloads inflate the layout and delegate to bind, which checks the three
 * ids in order and builds the object only when every one is found.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogCustomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTakePhoto;

    @NonNull
    public final TextView tvTakePic;

    /**
     * Only bind calls this, after all three lookups have returned non-null views.
     */
    private DialogCustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvTakePhoto, @NonNull TextView tvTakePic) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTakePic = tvTakePic;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_layout, parent, false);
        // The view is attached here rather than by the inflater call, so inflate always hands bind
        // the inflated root itself and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            // tv_cancel is also an id in dialog_chat_setting. The lookup is confined to this
            // rootView's hierarchy, so the two layouts do not interfere.
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_take_photo;
            TextView tvTakePhoto = rootView.findViewById(id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            id = R.id.tv_take_pic;
            TextView tvTakePic = rootView.findViewById(id);
            if (tvTakePic == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new DialogCustomLayoutBinding((LinearLayout) rootView, tvCancel, tvTakePhoto,
                    tvTakePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
