/*
 * Inflates or wraps the activity_sign_up layout and exposes its ten required child views, under a
 * RelativeLayout root, as public final fields. Both inflate overloads end in bind, which looks up
 * each view by id in a fixed order and builds the binding only when all are found. A binding
 * cannot be changed once made, so it refers to the view tree it was bound to; a new tree needs a
 * new binding. The root must be a RelativeLayout, since bind casts it without checking.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View grayLayout;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivNoNet;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryPublish;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView srcFindList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull View grayLayout,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet,
      @NonNull RelativeLayout ry, @NonNull RelativeLayout ryPublish, @NonNull RelativeLayout ryTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView srcFindList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.grayLayout = grayLayout;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
    this.ry = ry;
    this.ryPublish = ryPublish;
    this.ryTitle = ryTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcFindList = srcFindList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because an attached inflate returns the
    // parent instead of the layout root, and bind needs the layout root. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gray_layout;
      // findViewById searches rootView and all its descendants. The generic result is cast at
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of returning null.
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

      id = R.id.src_find_list;
      RecyclerView srcFindList = rootView.findViewById(id);
      if (srcFindList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the bound view is a RelativeLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivitySignUpBinding((RelativeLayout) rootView, grayLayout, ivBack, ivNoData,
          ivNoNet, ry, ryPublish, ryTitle, smartRefreshLayout, srcFindList, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message. The last id assigned is
    // the one that failed: a tree that has the other nine views but lacks tv_title reports
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
