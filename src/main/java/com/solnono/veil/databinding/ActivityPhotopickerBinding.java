/*
 * Wraps the activity_photopicker layout: it inflates or accepts a view tree and exposes its root
 * RelativeLayout plus 10 child views, including two Buttons, a GridView and a TextView. inflate
 * delegates to bind, which resolves every view by ID and fails fast with a NullPointerException
 * naming the first missing one. Only bind calls the private constructor, so every instance has all
 * fields set, and the object holds no state besides these references.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityPhotopickerBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot returns this same reference.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both Button fields are cast on assignment from findViewById, so the layout must use Button
     * or a subclass for btnAlbum and btnPreview, or bind throws ClassCastException.
     */
    @NonNull
    public final Button btnAlbum;

    @NonNull
    public final Button btnPreview;

    /**
     * GridView returned without an adapter; it shows no cells until the caller attaches one.
     */
    @NonNull
    public final GridView grid;

    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final LinearLayout lyNum;

    @NonNull
    public final RelativeLayout photoPickerFooter;

    @NonNull
    public final RelativeLayout ry;

    @NonNull
    public final RelativeLayout ryChooseNum;

    @NonNull
    public final RelativeLayout ryTitle;

    @NonNull
    public final TextView tvChooseTotalNum;

    /**
     * Private and non-validating: bind has already confirmed that every view exists before calling
     * it, and the argument order must match that call.
     */
    private ActivityPhotopickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum,
                                       @NonNull Button btnPreview, @NonNull GridView grid, @NonNull MyImageView ivBack,
                                       @NonNull LinearLayout lyNum, @NonNull RelativeLayout photoPickerFooter,
                                       @NonNull RelativeLayout ry, @NonNull RelativeLayout ryChooseNum,
                                       @NonNull RelativeLayout ryTitle, @NonNull TextView tvChooseTotalNum) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnPreview = btnPreview;
        this.grid = grid;
        this.ivBack = ivBack;
        this.lyNum = lyNum;
        this.photoPickerFooter = photoPickerFooter;
        this.ry = ry;
        this.ryChooseNum = ryChooseNum;
        this.ryTitle = ryTitle;
        this.tvChooseTotalNum = tvChooseTotalNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no LayoutParams until it is placed in a
     * container.
     */
    @NonNull
    public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is used only to generate LayoutParams; the false flag defers attaching to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_photopicker, parent, false);
        // Attaches the root before binding, so a missing view still leaves the root inside parent
        // when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains these IDs, because findViewById also checks
     * rootView itself and all its descendants.
     */
    @NonNull
    public static ActivityPhotopickerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id unchanged; a full match returns from inside, so only
        // failures reach the lines after the block.
        missingId: {
            // The order of these checks decides which ID is reported when more than one view is
            // absent: the first null wins.
            id = R.id.btnAlbum;
            Button btnAlbum = rootView.findViewById(id);
            if (btnAlbum == null) {
                break missingId;
            }

            id = R.id.btnPreview;
            Button btnPreview = rootView.findViewById(id);
            if (btnPreview == null) {
                break missingId;
            }

            id = R.id.grid;
            GridView grid = rootView.findViewById(id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.iv_back;
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ly_num;
            LinearLayout lyNum = rootView.findViewById(id);
            if (lyNum == null) {
                break missingId;
            }

            id = R.id.photo_picker_footer;
            RelativeLayout photoPickerFooter = rootView.findViewById(id);
            if (photoPickerFooter == null) {
                break missingId;
            }

            id = R.id.ry;
            RelativeLayout ry = rootView.findViewById(id);
            if (ry == null) {
                break missingId;
            }

            id = R.id.ry_choose_num;
            RelativeLayout ryChooseNum = rootView.findViewById(id);
            if (ryChooseNum == null) {
                break missingId;
            }

            id = R.id.ry_title;
            RelativeLayout ryTitle = rootView.findViewById(id);
            if (ryTitle == null) {
                break missingId;
            }

            id = R.id.tv_choose_total_num;
            TextView tvChooseTotalNum = rootView.findViewById(id);
            if (tvChooseTotalNum == null) {
                break missingId;
            }

            // The explicit cast requires the bound root to be a RelativeLayout; any other root
            // class throws ClassCastException after all the lookups have passed.
            return new ActivityPhotopickerBinding((RelativeLayout) rootView, btnAlbum, btnPreview, grid, ivBack,
                    lyNum, photoPickerFooter, ry, ryChooseNum, ryTitle, tvChooseTotalNum);
        }
        // Turns the numeric id into its package:id/entry name. For example, a layout without
        // ly_num reports a name ending in id/ly_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
