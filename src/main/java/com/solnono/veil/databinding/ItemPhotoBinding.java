/*
 * Binds the item_photo layout: a FrameLayout root, an inner FrameLayout, a RoundImageView, a
 * MyImageView and a TextView. inflate builds the tree and passes it to bind. bind finds four
 * children by ID, reuses the root as frlRoot, and throws a NullPointerException naming the first
 * ID not found.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.RoundImageView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by the frl_icon_root ID, unlike frlRoot, which is taken from the root.
     */
    @NonNull
    public final FrameLayout frlIconRoot;

    /**
     * Same object as rootView; bind fills it from the root rather than by an ID lookup.
     */
    @NonNull
    public final FrameLayout frlRoot;

    @NonNull
    public final RoundImageView imageView;

    @NonNull
    public final MyImageView ivJf;

    @NonNull
    public final TextView tvIsMeself;

    private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frlIconRoot,
            @NonNull FrameLayout frlRoot, @NonNull RoundImageView imageView,
            @NonNull MyImageView ivJf, @NonNull TextView tvIsMeself) {
        this.rootView = rootView;
        this.frlIconRoot = frlIconRoot;
        this.frlRoot = frlRoot;
        this.imageView = imageView;
        this.ivJf = ivJf;
        this.tvIsMeself = tvIsMeself;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives this layout's root and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frl_icon_root;
            FrameLayout frlIconRoot = rootView.findViewById(id);
            if (frlIconRoot == null) {
                break missingId;
            }

            // Runs after the first lookup, so a root that is not a FrameLayout but contains
            // frl_icon_root fails here with ClassCastException.
            FrameLayout frlRoot = (FrameLayout) rootView;

            id = R.id.imageView;
            RoundImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_jf;
            MyImageView ivJf = rootView.findViewById(id);
            if (ivJf == null) {
                break missingId;
            }

            id = R.id.tv_is_meself;
            TextView tvIsMeself = rootView.findViewById(id);
            if (tvIsMeself == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as frlRoot.
            return new ItemPhotoBinding((FrameLayout) rootView, frlIconRoot, frlRoot, imageView,
                    ivJf, tvIsMeself);
        }
        // id holds whichever of the four lookups failed; the root cast in between never changes
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
