/*
 * Holds typed references to the dialog_give_reward_layout views: a LinearLayout root, a
 * FrameLayout, a ListView and two TextViews. Both inflate overloads inflate the layout and call
 * bind, which looks up fly_close_root, mListView, tv_monery_send and tv_monery_skip in that order.
 * bind creates the object only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogGiveRewardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flyCloseRoot;

    /**
     * The binding only stores this ListView and sets no adapter on it.
     */
    @NonNull
    public final ListView mListView;

    @NonNull
    public final TextView tvMonerySend;

    @NonNull
    public final TextView tvMonerySkip;

    /**
     * Private, so bind's null checks stand between callers and every field.
     */
    private DialogGiveRewardLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flyCloseRoot, @NonNull ListView mListView,
            @NonNull TextView tvMonerySend, @NonNull TextView tvMonerySkip) {
        this.rootView = rootView;
        this.flyCloseRoot = flyCloseRoot;
        this.mListView = mListView;
        this.tvMonerySend = tvMonerySend;
        this.tvMonerySkip = tvMonerySkip;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value the inflated root. The
        // optional addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_give_reward_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiveRewardLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.fly_close_root;
            FrameLayout flyCloseRoot = rootView.findViewById(id);
            if (flyCloseRoot == null) {
                break missingId;
            }

            id = R.id.mListView;
            // The result is cast to ListView on assignment, so a view with this id but of another
            // class throws ClassCastException instead of breaking out.
            ListView mListView = rootView.findViewById(id);
            if (mListView == null) {
                break missingId;
            }

            id = R.id.tv_monery_send;
            TextView tvMonerySend = rootView.findViewById(id);
            if (tvMonerySend == null) {
                break missingId;
            }

            id = R.id.tv_monery_skip;
            TextView tvMonerySkip = rootView.findViewById(id);
            if (tvMonerySkip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails after all four lookups succeed.
            return new DialogGiveRewardLayoutBinding((LinearLayout) rootView, flyCloseRoot,
                    mListView, tvMonerySend, tvMonerySkip);
        }
        // For example, if fly_close_root and mListView are found but tv_monery_send is missing, id
        // holds tv_monery_send and tv_monery_skip is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
