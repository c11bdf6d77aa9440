/*
 * Holds typed references to the nine views of the dialog_fail_pay layout under a RelativeLayout
 * root: a MyImageView, a LinearLayout, three RelativeLayouts and four TextViews. The inflate
 * overloads inflate the layout and then call bind, which resolves the nine ids in declaration
 * order. The first id not found ends the lookup and raises a NullPointerException naming that id,
 * so a returned binding always has all nine fields set.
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
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogFailPayBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to RelativeLayout. findViewById also matches the view
     * it is called on, so each field is either a descendant of this root or the root itself.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyImageView ivClose;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final RelativeLayout ryClose;

    @NonNull
    public final RelativeLayout ryMember;

    @NonNull
    public final RelativeLayout ryPay;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvSure;

    /**
     * Private; bind supplies each argument only after checking it for null.
     */
    private DialogFailPayBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
            @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
            @NonNull RelativeLayout ryMember, @NonNull RelativeLayout ryPay,
            @NonNull TextView tvMember, @NonNull TextView tvNum, @NonNull TextView tvPay,
            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ly = ly;
        this.ryClose = ryClose;
        this.ryMember = ryMember;
        this.ryPay = ryPay;
        this.tvMember = tvMember;
        this.tvNum = tvNum;
        this.tvPay = tvPay;
        this.tvSure = tvSure;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFailPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFailPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fail_pay, parent, false);
        // Requires a non-null parent when true. The view is added after inflation so bind still
        // receives the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFailPayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id kept in 'id'.
        int id;
        missingId: {
            id = R.id.iv_close;
            // The found view is cast to MyImageView on assignment, so a view with id iv_close but
            // of another class throws ClassCastException instead of taking the break.
            MyImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // ly and ry_close also appear in other dialog layouts. findViewById searches only this
            // root's hierarchy, so the shared ids do not clash.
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

            id = R.id.ry_member;
            RelativeLayout ryMember = rootView.findViewById(id);
            if (ryMember == null) {
                break missingId;
            }

            id = R.id.ry_pay;
            RelativeLayout ryPay = rootView.findViewById(id);
            if (ryPay == null) {
                break missingId;
            }

            id = R.id.tv_member;
            TextView tvMember = rootView.findViewById(id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            return new DialogFailPayBinding((RelativeLayout) rootView, ivClose, ly, ryClose,
                    ryMember, ryPay, tvMember, tvNum, tvPay, tvSure);
        }
        // If every id up to tv_member is found but tv_num is absent, id holds tv_num and the
        // message names it. tv_pay and tv_sure are never looked up, so only one missing view is
        // ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
