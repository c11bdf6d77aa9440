/*
 * Binds the activity_personal_dynamics layout to an object that holds its root RelativeLayout and
 * 23 descendant views in public final typed fields. The inflate overloads build the view tree and
 * delegate to bind. bind resolves each view by resource ID and constructs the instance only once
 * all of them are found; otherwise it throws a NullPointerException naming the first absent ID. A
 * binding therefore either exists with every field non-null or is not created at all, and it holds
 * nothing but these view references.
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

public final class ActivityPersonalDynamicsBinding implements ViewBinding {
    /**
     * The exact view handed to bind, returned unchanged by getRoot and never replaced.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as View with no narrowing cast, so any view class with the gray_layout ID satisfies
     * the lookup.
     */
    @NonNull
    public final View grayLayout;

    /**
     * Each MyImageView field is filled by a generic findViewById call that casts on assignment, so
     * a differently typed view under the same ID fails with ClassCastException during bind.
     */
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
    public final RelativeLayout ry;

    /**
     * Found by the ry_publish ID, which is distinct from the ly_publish and tv_publish lookups, so
     * each of these three fields refers to its own view.
     */
    @NonNull
    public final RelativeLayout ryPublish;

    @NonNull
    public final RelativeLayout ryTitle;

    /**
     * Third-party SmartRefreshLayout; refresh listeners and settings are not touched here.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Both RecyclerViews are returned bare, with no adapter or layout manager, and show nothing
     * until the caller configures them.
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
     * Takes 24 views by position, and several share a type (four RelativeLayout, five
     * LinearLayout, four TextView), so swapping two same-typed arguments still compiles but binds
     * fields to the wrong views; the order must match the call in bind.
     */
    private ActivityPersonalDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull View grayLayout,
                                            @NonNull MyImageView ivBack, @NonNull MyImageView ivNoData,
                                            @NonNull MyImageView ivNoNet, @NonNull MyImageView ivUpAll,
                                            @NonNull MyImageView ivUpDq, @NonNull MyImageView ivUpPublish,
                                            @NonNull MyImageView ivUpXb, @NonNull LinearLayout ly,
                                            @NonNull LinearLayout lyAll, @NonNull LinearLayout lyDq,
                                            @NonNull LinearLayout lyPublish, @NonNull LinearLayout lySex,
                                            @NonNull RelativeLayout ry, @NonNull RelativeLayout ryPublish,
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
        this.ry = ry;
        this.ryPublish = ryPublish;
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
     * Narrows the ViewBinding return type to RelativeLayout, so no cast is needed at call sites.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater does not create LayoutParams for the root; they are resolved
     * when the caller later adds it to a container.
     */
    @NonNull
    public static ActivityPersonalDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityPersonalDynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, and parent only supplies LayoutParams; the real
        // attach is the explicit addView that follows, so both paths share one inflate call.
        View root = inflater.inflate(R.layout.activity_personal_dynamics, parent, false);
        // Adds the root at the end of the parent's children, using the LayoutParams derived from
        // parent above.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root may already be attached, so a failed lookup leaves the view in
        // parent while no binding is returned.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree, the root included, contains the required IDs, not only trees
     * produced by inflate.
     */
    @NonNull
    public static ActivityPersonalDynamicsBinding bind(@NonNull View rootView) {
        // Must live outside the labeled block so the ID of the failed lookup is still available
        // after the break.
        int id;
        // Breaking out of this block is the only way to reach the error code below; a complete
        // match returns from inside the block.
        missingId: {
            // Lookups are checked one by one in this order; with several views absent, the message
            // names only the earliest one.
            id = R.id.gray_layout;
            View grayLayout = rootView.findViewById(id);
            if (grayLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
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

            // The ry and ry_publish lookups sit between ly_sex and ry_title, which is their
            // position both in the reporting order and in the constructor's argument list.
            id = R.id.ry;
            RelativeLayout ry = rootView.findViewById(id);
            if (ry == null) {
                break missingId;
            }

            id = R.id.ry_publish;
            RelativeLayout ryPublish = rootView.findViewById(id);
            if (ryPublish == null) {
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

            // Casting rootView to RelativeLayout is the last check; a tree with every ID present
            // but another root class throws ClassCastException here instead of the missing-view
            // exception.
            return new ActivityPersonalDynamicsBinding((RelativeLayout) rootView, grayLayout, ivBack, ivNoData,
                    ivNoNet, ivUpAll, ivUpDq, ivUpPublish, ivUpXb, ly, lyAll, lyDq, lyPublish, lySex, ry, ryPublish,
                    ryTitle, smartRefreshLayout, srcFilter, srcFindList, tvAll, tvDq, tvPublish, tvXb);
        }
        // Reached only after a break, with id holding the failed lookup. For example, a missing
        // ry_publish gives a name of the form package:id/ry_publish.
        String missingId = rootView.getResources().getResourceName(id);
        // Produces "Missing required view with ID: " followed directly by that resource name, with
        // no separator added.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
