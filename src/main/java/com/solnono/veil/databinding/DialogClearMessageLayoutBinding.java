/*
 * Holds typed references to the views of the dialog_clear_message_layout layout: a
 * ConstraintLayout root and four TextViews. Either inflate overload inflates the layout and then
 * hands the root to bind, which callers may also use on a root they inflated themselves. bind
 * resolves the four ids one after another and throws on the first one missing, so an instance
 * exists only when all of its fields point at real views.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogClearMessageLayoutBinding implements ViewBinding {
    /**
     * This is the same object that bind was given. bind casts it to ConstraintLayout, so a root of
     * another view type fails with a ClassCastException once all four lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvClearMessageCan;

    @NonNull
    public final TextView tvClearMessageConfir;

    @NonNull
    public final TextView tvClearMessageInfo;

    @NonNull
    public final TextView tvClearMessageTitle;

    private DialogClearMessageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvClearMessageCan,
            @NonNull TextView tvClearMessageConfir,
            @NonNull TextView tvClearMessageInfo,
            @NonNull TextView tvClearMessageTitle) {
        this.rootView = rootView;
        this.tvClearMessageCan = tvClearMessageCan;
        this.tvClearMessageConfir = tvClearMessageConfir;
        this.tvClearMessageInfo = tvClearMessageInfo;
        this.tvClearMessageTitle = tvClearMessageTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClearMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached root: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogClearMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_clear_message_layout, parent, false);
        if (attachToParent) {
            // Runs only after inflation, so the view is added exactly once, and parent must be
            // non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClearMessageLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.tv_clear_message_can;
            // findViewById searches rootView and its descendants, and the result is cast to
            // TextView on assignment. A view with this id but of another class therefore throws
            // ClassCastException rather than breaking out.
            TextView tvClearMessageCan = rootView.findViewById(id);
            if (tvClearMessageCan == null) {
                break missingId;
            }

            id = R.id.tv_clear_message_confir;
            TextView tvClearMessageConfir = rootView.findViewById(id);
            if (tvClearMessageConfir == null) {
                break missingId;
            }

            id = R.id.tv_clear_message_info;
            TextView tvClearMessageInfo = rootView.findViewById(id);
            if (tvClearMessageInfo == null) {
                break missingId;
            }

            id = R.id.tv_clear_message_title;
            TextView tvClearMessageTitle = rootView.findViewById(id);
            if (tvClearMessageTitle == null) {
                break missingId;
            }

            return new DialogClearMessageLayoutBinding((ConstraintLayout) rootView,
                    tvClearMessageCan, tvClearMessageConfir, tvClearMessageInfo,
                    tvClearMessageTitle);
        }
        // Here id holds the first missing id, and getResourceName turns it into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
