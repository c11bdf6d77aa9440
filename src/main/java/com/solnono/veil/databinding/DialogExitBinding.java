/*
 * Holds typed references to the dialog_exit views: a LinearLayout root, two Buttons and one
 * TextView. inflate creates the hierarchy and passes its root to bind, which looks up bt_cancel2,
 * bt_exit2 and tv_hint2 in that order and throws on the first one absent.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final and set once in the constructor, so callers read it directly and cannot replace
     * it.
     */
    @NonNull
    public final Button btCancel2;

    @NonNull
    public final Button btExit2;

    @NonNull
    public final TextView tvHint2;

    private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel2,
            @NonNull Button btExit2, @NonNull TextView tvHint2) {
        this.rootView = rootView;
        this.btCancel2 = btCancel2;
        this.btExit2 = btExit2;
        this.tvHint2 = tvHint2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater, so the returned root is always the
        // inflated view and never the parent.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            // The view is looked up as a Button, so a view with this id but of another class fails
            // the assignment cast with a ClassCastException.
            id = R.id.bt_cancel2;
            Button btCancel2 = rootView.findViewById(id);
            if (btCancel2 == null) {
                break missingId;
            }

            id = R.id.bt_exit2;
            Button btExit2 = rootView.findViewById(id);
            if (btExit2 == null) {
                break missingId;
            }

            id = R.id.tv_hint2;
            TextView tvHint2 = rootView.findViewById(id);
            if (tvHint2 == null) {
                break missingId;
            }

            return new DialogExitBinding((LinearLayout) rootView, btCancel2, btExit2, tvHint2);
        }
        // Reached only through a break, with id naming the missing view; for example, it is
        // bt_exit2 when only the cancel button exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
