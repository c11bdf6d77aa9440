/*
 * Gives typed, direct references to the views of the activity_dt layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree from R.layout.activity_dt and
 * hands its root to bind. bind finds each of the 24 required child views by id, in a fixed order,
 * and passes them with the root to the private constructor. A missing child ends in a
 * NullPointerException naming its id, so an instance exists only when every field is filled. The
 * object keeps no other state, and every field is final and set once.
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

public final class ActivityDtBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to RelativeLayout, so a root of another class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class placed under the gray_layout id is accepted.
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
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryPublish;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * srcFilter and srcFindList are two separate RecyclerView instances; each needs its own layout
   * manager and adapter before it shows items.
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXb;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityDtBinding(@NonNull RelativeLayout rootView, @NonNull View grayLayout,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet,
      @NonNull MyImageView ivUpAll, @NonNull MyImageView ivUpDq, @NonNull MyImageView ivUpPublish,
      @NonNull MyImageView ivUpXb, @NonNull LinearLayout ly, @NonNull LinearLayout lyAll,
      @NonNull LinearLayout lyDq, @NonNull LinearLayout lyPublish, @NonNull LinearLayout lySex,
      @NonNull RelativeLayout ry, @NonNull RelativeLayout ryPublish, @NonNull RelativeLayout ryTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView srcFilter,
      @NonNull RecyclerView srcFindList, @NonNull TextView tvAll, @NonNull TextView tvDq,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull TextView tvXb) {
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
    this.tvTitle = tvTitle;
    this.tvXb = tvXb;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type and gives back the
   * same view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: with true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search from the wrong view. Passing the parent still
    // gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.activity_dt, parent, false);
    // Attaching is done by hand after inflation; parent must not be null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it has this layout's root class and
   * all the ids below.
   */
  @NonNull
  public static ActivityDtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the view that was not
    // found. findViewById searches the root and its descendants; a view of the wrong class under
    // an id fails with a ClassCastException at the assignment instead.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xb;
      TextView tvXb = rootView.findViewById(id);
      if (tvXb == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the root cast happens here, after the child
      // checks.
      return new ActivityDtBinding((RelativeLayout) rootView, grayLayout, ivBack, ivNoData, ivNoNet,
          ivUpAll, ivUpDq, ivUpPublish, ivUpXb, ly, lyAll, lyDq, lyPublish, lySex, ry, ryPublish,
          ryTitle, smartRefreshLayout, srcFilter, srcFindList, tvAll, tvDq, tvPublish, tvTitle,
          tvXb);
    }
    // Turns the numeric id into its full resource name: if gray_layout is found but iv_back is
    // not, the break leaves id at R.id.iv_back and the message ends in id/iv_back. getResourceName
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
