/*
 * Binds item_picture_camera, whose root is a SquareRelativeLayout holding one ImageView found by
 * the camera ID. inflate builds the tree and hands it to bind. bind either builds the binding or
 * throws a NullPointerException naming the camera ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.SquareRelativeLayout;

public final class ItemPictureCameraBinding implements ViewBinding {
    /**
     * Typed as SquareRelativeLayout, so getRoot returns that type without a cast at the call site.
     */
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView camera;

    private ItemPictureCameraBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull ImageView camera) {
        this.rootView = rootView;
        this.camera = camera;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPictureCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the step below, so bind gets this layout's root; the parent
        // only lends layout params.
        View root = inflater.inflate(R.layout.item_picture_camera, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureCameraBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure message can only name camera.
        int id;
        missingId: {
            id = R.id.camera;
            ImageView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
            return new ItemPictureCameraBinding((SquareRelativeLayout) rootView, camera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
