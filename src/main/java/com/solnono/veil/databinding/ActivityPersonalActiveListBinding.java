/*
 * Inflates the activity_personal_active_list layout, or wraps a view tree already built from it,
 * and exposes its root RelativeLayout plus 21 descendant views as public final typed fields. Both
 * inflate overloads end in bind, which looks up each view by resource ID and passes them all to
 * the private constructor, so bind is the only path that creates an instance. Lookup stops at the
 * first absent view and throws a NullPointerException naming that ID, so a returned binding never
 * holds a null field. The object keeps no state beyond these references into the view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalActiveListBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; it is the exact view passed to bind, not a
     * copy.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so whatever class the layout uses for gray_layout is accepted
     * without a narrowing cast.
     */
    @NonNull
    public final View grayLayout;

    @NonNull
    public final MyImageView ivBack;

    @NonNull
    public final MyImageView ivNoData;

    @NonNull
    public final MyImageView ivNoNet;

    @NonNull
    public final MyImageView ivUpAll;

    @NonNull
    public final MyImageView ivUpDq;

    @NonNull
    public final MyImageView ivUpPublish;

    @NonNull
    public final MyImageView ivUpXb;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final LinearLayout lyAll;

    @NonNull
    public final LinearLayout lyDq;

    @NonNull
    public final LinearLayout lyPublish;

    @NonNull
    public final LinearLayout lySex;

    @NonNull
    public final RelativeLayout ryTitle;

    /**
     * Comes from the SmartRefreshLayout library; nothing here configures it, so refresh and load
     * behaviour are left entirely to the caller.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Neither RecyclerView gets an adapter or layout manager here; both stay empty until the
     * caller sets them up.
     */
    @NonNull
    public final RecyclerView srcFilter;

    @NonNull
    public final RecyclerView srcFindList;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDq;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvXb;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor stores references and validates nothing itself.
     */
    private ActivityPersonalActiveListBinding(@NonNull RelativeLayout rootView, @NonNull View grayLayout,
                                              @NonNull MyImageView ivBack, @NonNull MyImageView ivNoData,
                                              @NonNull MyImageView ivNoNet, @NonNull MyImageView ivUpAll,
                                              @NonNull MyImageView ivUpDq, @NonNull MyImageView ivUpPublish,
                                              @NonNull MyImageView ivUpXb, @NonNull LinearLayout ly,
                                              @NonNull LinearLayout lyAll, @NonNull LinearLayout lyDq,
                                              @NonNull LinearLayout lyPublish, @NonNull LinearLayout lySex,
                                              @NonNull RelativeLayout ryTitle,
                                              @NonNull SmartRefreshLayout smartRefreshLayout,
                                              @NonNull RecyclerView srcFilter, @NonNull RecyclerView srcFindList,
                                              @NonNull TextView tvAll, @NonNull TextView tvDq,
                                              @NonNull TextView tvPublish, @NonNull TextView tvXb) {
        this.rootView = rootView;
        this.grayLayout = grayLayout;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.ivNoNet = ivNoNet;
        this.ivUpAll = ivUpAll;
        this.ivUpDq = ivUpDq;
        this.ivUpPublish = ivUpPublish;
        this.ivUpXb = ivUpXb;
        this.ly = ly;
        this.lyAll = lyAll;
        this.lyDq = lyDq;
        this.lyPublish = lyPublish;
        this.lySex = lySex;
        this.ryTitle = ryTitle;
        this.smartRefreshLayout = smartRefreshLayout;
        this.srcFilter = srcFilter;
        this.srcFindList = srcFindList;
        this.tvAll = tvAll;
        this.tvDq = tvDq;
        this.tvPublish = tvPublish;
        this.tvXb = tvXb;
    }

    /**
     * The RelativeLayout return type narrows the ViewBinding contract, so callers can use the
     * root's RelativeLayout API without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
     * until the caller adds the root somewhere.
     */
    @NonNull
    public static ActivityPersonalActiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
     */
    @NonNull
    public static ActivityPersonalActiveListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater uses parent only to build matching LayoutParams;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_personal_active_list, parent, false);
        // Appends the root as the parent's last child, keeping the LayoutParams produced by the
        // inflate call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing, the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so this works on any tree that
     * contains these IDs; if an ID repeats, the first match in traversal order is used.
     */
    @NonNull
    public static ActivityPersonalActiveListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and identifies
        // which lookup failed.
        int id;
        // Every failed lookup breaks out with id still set, and the success path returns from
        // inside the block, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in this fixed order and the first null ends the search, so when several
            // views are absent only the first one in this order is reported.
            id = R.id.gray_layout;
            View grayLayout = rootView.findViewById(id);
            if (grayLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            // The generic findViewById result is cast to MyImageView on assignment, so a view with
            // this ID that has another class throws ClassCastException rather than the
            // missing-view exception.
            MyImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            MyImageView ivNoData = rootView.findViewById(id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.iv_no_net;
            MyImageView ivNoNet = rootView.findViewById(id);
            if (ivNoNet == null) {
                break missingId;
            }

            id = R.id.iv_up_all;
            MyImageView ivUpAll = rootView.findViewById(id);
            if (ivUpAll == null) {
                break missingId;
            }

            id = R.id.iv_up_dq;
            MyImageView ivUpDq = rootView.findViewById(id);
            if (ivUpDq == null) {
                break missingId;
            }

            id = R.id.iv_up_publish;
            MyImageView ivUpPublish = rootView.findViewById(id);
            if (ivUpPublish == null) {
                break missingId;
            }

            id = R.id.iv_up_xb;
            MyImageView ivUpXb = rootView.findViewById(id);
            if (ivUpXb == null) {
                break missingId;
            }

            id = R.id.ly;
            LinearLayout ly = rootView.findViewById(id);
            if (ly == null) {
                break missingId;
            }

            id = R.id.ly_all;
            LinearLayout lyAll = rootView.findViewById(id);
            if (lyAll == null) {
                break missingId;
            }

            id = R.id.ly_dq;
            LinearLayout lyDq = rootView.findViewById(id);
            if (lyDq == null) {
                break missingId;
            }

            id = R.id.ly_publish;
            LinearLayout lyPublish = rootView.findViewById(id);
            if (lyPublish == null) {
                break missingId;
            }

            id = R.id.ly_sex;
            LinearLayout lySex = rootView.findViewById(id);
            if (lySex == null) {
                break missingId;
            }

            id = R.id.ry_title;
            RelativeLayout ryTitle = rootView.findViewById(id);
            if (ryTitle == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.src_filter;
            RecyclerView srcFilter = rootView.findViewById(id);
            if (srcFilter == null) {
                break missingId;
            }

            id = R.id.src_find_list;
            RecyclerView srcFindList = rootView.findViewById(id);
            if (srcFindList == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_dq;
            TextView tvDq = rootView.findViewById(id);
            if (tvDq == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_xb;
            TextView tvXb = rootView.findViewById(id);
            if (tvXb == null) {
                break missingId;
            }

            // The cast succeeds only if the view given to bind is itself a RelativeLayout; a tree
            // with another root type passes every lookup and then fails here with
            // ClassCastException.
            return new ActivityPersonalActiveListBinding((RelativeLayout) rootView, grayLayout, ivBack, ivNoData,
                    ivNoNet, ivUpAll, ivUpDq, ivUpPublish, ivUpXb, ly, lyAll, lyDq, lyPublish, lySex, ryTitle,
                    smartRefreshLayout, srcFilter, srcFindList, tvAll, tvDq, tvPublish, tvXb);
        }
        // getResourceName returns a name of the form package:id/entry. For example, if gray_layout
        // is found but iv_back is not, id still holds R.id.iv_back, and that name ends in
        // id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed directly by that resource name, so the failing
        // view can be found in the layout without a stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
