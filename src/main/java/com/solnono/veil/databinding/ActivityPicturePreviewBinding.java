/*
 * Exposes the activity_picture_preview layout's root RelativeLayout and 8 child views as typed
 * fields, one of them a ViewPagerFixed pager. As in the other bindings, inflate builds the tree
 * and bind resolves each view by ID, constructing the object only when all are present and
 * otherwise throwing a NullPointerException with the missing ID's name. Instances come only from
 * bind, and each one holds fixed view references and nothing else.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivityPicturePreviewBinding implements ViewBinding {
    /**
     * Same reference that bind received; getRoot hands it back without wrapping.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imgPreviewLeftBack;

    /**
     * Typed as ViewPagerFixed, so the preview_pager view must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPagerFixed previewPager;

    @NonNull
    public final RelativeLayout relBottomColumn;

    @NonNull
    public final RelativeLayout relIncludeVideoRoot;

    /**
     * Declared as ImageView, so whatever the layout puts under tv_preview_check must be an
     * ImageView or subclass for bind to succeed.
     */
    @NonNull
    public final ImageView tvPreviewCheck;

    @NonNull
    public final TextView tvPreviewOk;

    @NonNull
    public final TextView tvPreviewSelect;

    @NonNull
    public final TextView tvPreviewTitle;

    /**
     * Stores the 9 views in the order bind passes them; two RelativeLayout and three TextView
     * parameters share types, so a reordering still compiles but mislabels fields.
     */
    private ActivityPicturePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgPreviewLeftBack,
                                          @NonNull ViewPagerFixed previewPager,
                                          @NonNull RelativeLayout relBottomColumn,
                                          @NonNull RelativeLayout relIncludeVideoRoot,
                                          @NonNull ImageView tvPreviewCheck, @NonNull TextView tvPreviewOk,
                                          @NonNull TextView tvPreviewSelect, @NonNull TextView tvPreviewTitle) {
        this.rootView = rootView;
        this.imgPreviewLeftBack = imgPreviewLeftBack;
        this.previewPager = previewPager;
        this.relBottomColumn = relBottomColumn;
        this.relIncludeVideoRoot = relIncludeVideoRoot;
        this.tvPreviewCheck = tvPreviewCheck;
        this.tvPreviewOk = tvPreviewOk;
        this.tvPreviewSelect = tvPreviewSelect;
        this.tvPreviewTitle = tvPreviewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach: the caller places the root and supplies its LayoutParams.
     */
    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, which is dereferenced directly.
     */
    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates with attach off so parent only shapes LayoutParams; any attach is the explicit
        // addView that follows.
        View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view tree containing these IDs can be bound, whether or not it came from inflate.
     */
    @NonNull
    public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
        int id;
        // Holds the lookup sequence; leaving it by break carries the failing id to the error path,
        // and success returns from within.
        missingId: {
            id = R.id.img_preview_left_back;
            ImageButton imgPreviewLeftBack = rootView.findViewById(id);
            if (imgPreviewLeftBack == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            ViewPagerFixed previewPager = rootView.findViewById(id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.rel_bottom_column;
            RelativeLayout relBottomColumn = rootView.findViewById(id);
            if (relBottomColumn == null) {
                break missingId;
            }

            id = R.id.rel_include_video_root;
            RelativeLayout relIncludeVideoRoot = rootView.findViewById(id);
            if (relIncludeVideoRoot == null) {
                break missingId;
            }

            // A view found under this ID is still cast to ImageView on assignment, so a wrong
            // class fails here rather than being reported as missing.
            id = R.id.tv_preview_check;
            ImageView tvPreviewCheck = rootView.findViewById(id);
            if (tvPreviewCheck == null) {
                break missingId;
            }

            id = R.id.tv_preview_ok;
            TextView tvPreviewOk = rootView.findViewById(id);
            if (tvPreviewOk == null) {
                break missingId;
            }

            id = R.id.tv_preview_select;
            TextView tvPreviewSelect = rootView.findViewById(id);
            if (tvPreviewSelect == null) {
                break missingId;
            }

            id = R.id.tv_preview_title;
            TextView tvPreviewTitle = rootView.findViewById(id);
            if (tvPreviewTitle == null) {
                break missingId;
            }

            // Last check: rootView must itself be a RelativeLayout, or the cast throws
            // ClassCastException even though every child was found.
            return new ActivityPicturePreviewBinding((RelativeLayout) rootView, imgPreviewLeftBack, previewPager,
                    relBottomColumn, relIncludeVideoRoot, tvPreviewCheck, tvPreviewOk, tvPreviewSelect,
                    tvPreviewTitle);
        }
        // Names the first failed lookup. For example, if preview_pager is absent, id holds
        // R.id.preview_pager and the message ends with a name like package:id/preview_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
